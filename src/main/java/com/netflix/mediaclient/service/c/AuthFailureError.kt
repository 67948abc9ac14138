/*
 * Holds an optional JSONException in a companion; valueOf returns it when set, otherwise returns
 * the fallback object from the d package.
 */
package com.netflix.mediaclient.service.c

class AuthFailureError {
    companion object NetworkError {
        private var instance: JSONException? = null

        fun valueOf(): JSONException {
            if (values() != null) {
                return values() as JSONException
            }
            return com.netflix.mediaclient.service.c.d.valueOf.valueOf
        }

        fun values(): JSONException? {
            return instance
        }
    }
}
