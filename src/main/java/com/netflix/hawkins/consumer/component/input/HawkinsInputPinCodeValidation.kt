package com.netflix.hawkins.consumer.component.input

sealed class HawkinsInputPinCodeValidation(val value: String) {
    /**
     * Only the subclass name is printed, so the carried value never appears in logs or string
     * output.
     */
    override fun toString(): String = this::class.java.simpleName

    object None : HawkinsInputPinCodeValidation(value = "")
    class Error(value: String) : HawkinsInputPinCodeValidation(value = value)
    class Success(value: String) : HawkinsInputPinCodeValidation(value = value)
    class Warning(value: String) : HawkinsInputPinCodeValidation(value = value)
}
