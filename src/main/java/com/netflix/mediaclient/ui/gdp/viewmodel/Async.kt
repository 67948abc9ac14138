/*
 * Sealed loading lifecycle whose states all return their held value when invoked; Loading and Fail
 * may carry an earlier value.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * Represents a lifecycle where a value [T] is loaded.
 */
sealed class Async<T>(private val value: T?) {
    open operator fun invoke(): T? = value

    object Uninitialized : Async<Nothing>(null)

    data class Loading<T>(private val value: T? = null) : Async<T>(value)

    data class Success<T>(private val value: T) : Async<T>(value) {
        /**
         * Narrows the return type from T? to T.
         */
        override operator fun invoke(): T = value
    }

    data class Fail<T>(val error: Throwable, private val value: T? = null) : Async<T>(value)
}
