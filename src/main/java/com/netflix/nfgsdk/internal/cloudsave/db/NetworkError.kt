package com.netflix.nfgsdk.internal.cloudsave.db

/**
 * Local and remote copy of a slot.
 */
data class NetworkError internal constructor (val local: Slot?, val remote: Slot?) {
    /**
     * Either copy may be null and then prints as null.
     */
    override fun toString(): String = "SlotTuple(local=$local, remote=$remote)"
}
