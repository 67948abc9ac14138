package com.netflix.mediaclient.service.user

import android.content.Context
import java.util.Locale

/** The locale in which the SDK shows its texts to the player: the one the device is set to. */
class UserLocaleRepository private constructor(private val context: Context) {
    data class UserLocale(val locale: Locale)

    val currentLocale: UserLocale
        get() = UserLocale(context.resources.configuration.locales[0])

    companion object {
        fun from(context: Context) = UserLocaleRepository(context.applicationContext)
    }
}
