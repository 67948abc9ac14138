package com.netflix.mediaclient.util

import com.google.gson.Gson

/** The SDK's one Gson instance. */
object Request {
    private val gson = Gson()

    @JvmStatic
    fun values(): Gson = gson
}
