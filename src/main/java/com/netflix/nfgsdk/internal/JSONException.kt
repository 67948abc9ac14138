/*
 * Writes every entry of the private SharedPreferences file "nfxpref" to the debug log under one
 * tag, as key: value lines after a header line that says whether the store holds anything.
 */
package com.netflix.nfgsdk.internal

import android.content.Context
import android.util.Log

internal class JSONException {

    companion object {
        private const val TAG = "AutomationUtils"

        private val preferenceKeys =
            listOf(
                "stack",
                "country",
                "language",
                "pft_id",
                "pft_scenario",
                "network_speed",
            )

        /**
         * Logs all keys and values of data stored that are in SharedPreferences file
         */
        fun logPreferences(context: Context) {
            val sharedPreferences = context.getSharedPreferences("nfxpref", Context.MODE_PRIVATE)
            val preferences = sharedPreferences.all

            if (preferences.isEmpty()) {
                Log.d(TAG, "Preferences map is empty")
            } else {
                Log.d(TAG, "Logging preferences map:")
            }

            // On an empty map the loop runs zero times, so the empty notice is the only line
            // logged.
            for ((key, value) in preferences) {
                Log.d(TAG, "$key: $value")
            }
        }
    }
}
