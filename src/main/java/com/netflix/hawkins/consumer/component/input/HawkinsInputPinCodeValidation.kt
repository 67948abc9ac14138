package com.netflix.hawkins.consumer.component.input

sealed class HawkinsInputPinCodeValidation(val message: String) {
    /**
     * Only the subclass name is printed, so the carried message never appears in logs or string
     * output.
     */
    override fun toString(): String = this::class.java.simpleName

    object None : HawkinsInputPinCodeValidation(message = "")
    class Error(value: String) : HawkinsInputPinCodeValidation(message = value)
    class Success(value: String) : HawkinsInputPinCodeValidation(message = value)
    class Warning(value: String) : HawkinsInputPinCodeValidation(message = value)
}
