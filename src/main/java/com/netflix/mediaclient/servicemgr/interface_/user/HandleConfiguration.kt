/*
 * Immutable handle rules: length bounds, a required pattern, and whether a handle is required.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

data class HandleConfiguration(val minLength: Int,
                               val maxLength: Int,
                               val pattern: String,
                               val isHandleRequired: Boolean = false)
