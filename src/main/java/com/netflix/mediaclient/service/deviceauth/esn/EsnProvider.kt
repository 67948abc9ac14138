package com.netflix.mediaclient.service.deviceauth.esn

/** The device's ESN, its identity for the server. */
interface EsnProvider {
    fun getEsn(): String

    /** The ESN stored at the last migration (Utilities.storeEsn), or null if none was. */
    val storedEsn: String?
}
