package com.netflix.mediaclient.ui.epoxy_models.api

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A general purpose lazy property that uses a backing field to store the value.
 */
internal class Lazy<T, V>(
    private val initializer: (T, KProperty<*>) -> V,
) : ReadOnlyProperty<T, V> {

    object EMPTY

    /**
     * EMPTY marks a value not yet computed, so a null result is still cached and the initializer
     * runs once.
     */
    private var cachedValue: Any? = EMPTY

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (cachedValue == EMPTY) {
            cachedValue = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return cachedValue as V
    }
}
