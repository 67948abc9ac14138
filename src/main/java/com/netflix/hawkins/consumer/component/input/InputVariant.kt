/*
 * Three input variants, two carrying integer values and one a singleton; toString prints only the
 * subclass name.
 */
package com.netflix.hawkins.consumer.component.input

sealed class InputVariant {
    override fun toString(): String = this::class.java.simpleName

    class WithHint(val value: Int, val hint: Int?) : InputVariant()
    class Simple(val value: Int = 3) : InputVariant()

    /** The standard layout of an input. */
    object Standard : InputVariant()
}
