/*
 * Holds an app's id and key version as a value whose equality compares appId and appKeyVersion.
 */
package com.netflix.nfgsdk.internal

/**
 * NFG SDK specific information about the APP
 */
internal class ServerError(val appId: String, val appKeyVersion: String) {

    /**
     * Fixed at 1 for every instance, so hashCode may mix it in while equals skips it without
     * breaking the equal-hash rule.
     */
    val keyVersion: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerError) return false
        if (appId != other.appId) return false
        if (appKeyVersion != other.appKeyVersion) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + keyVersion.hashCode()
        result = 31 * result + appKeyVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "TestAppIdentity(appId=$appId, keyVersion=$keyVersion, appKeyVersion=$appKeyVersion)"
    }

}
