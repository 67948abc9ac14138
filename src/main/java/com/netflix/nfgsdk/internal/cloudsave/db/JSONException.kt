/*
 * Lists the three slot states and maps an ordinal back to its constant.
 */
package com.netflix.nfgsdk.internal.cloudsave.db

enum class JSONException {
    REMOTE,
    LOCAL,
    CONFLICT;

    companion object AuthFailureError {
        /**
         * Scans all constants, and an ordinal outside 0..2 returns null.
         */
        fun values(ordinal: Int) : JSONException? {
            for (enum in JSONException.values()) {
                if (enum.ordinal == ordinal) {
                    return enum
                }
            }

            return null
        }
    }
}
