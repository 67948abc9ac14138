/*
 * Turns cloud-save reads, writes and conflict resolutions into analytics events and passes each
 * one to Logger.logEvent, keeping no state between calls. The companion object implements
 * CloudSaveCl. Read calls build CloudSaveReadRequest events and write calls build
 * CloudSaveWriteRequest events, either as sent (with the payload length and no response code) or
 * as received (with the response code name and the response text length). The two resolution
 * methods only pick a write type from the CloudSaveResolution and forward it to another valueOf
 * overload.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.CloudSaveReadRequest
import com.netflix.cl.model.event.discrete.game.CloudSaveWriteRequest
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType
import com.netflix.nfgsdk.internal.cloudsave.e.ServerError

internal class CloudSaveClLogger {

    companion object JSONException : CloudSaveCl {
        override fun valueOf(resolution: CloudSaveResolution, slotId: String?) {
            // Only KEEP_REMOTE maps to resolveSlotRemote, and every other resolution value is
            // logged as resolveSlotLocal.
            val method =
                if (resolution == CloudSaveResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote
                else CloudSaveWriteType.resolveSlotLocal

            valueOf(method, slotId)
        }

        override fun AuthFailureError(resolution: CloudSaveResolution, requestGuid: String?, respCodeName: String, all: String?) {
            val method =
                if (resolution == CloudSaveResolution.KEEP_REMOTE) CloudSaveWriteType.resolveSlotRemote
                else CloudSaveWriteType.resolveSlotLocal

            // This goes to the four-argument write overload below, so a resolution response is
            // logged as a received CloudSaveWriteRequest.
            valueOf(method, requestGuid, respCodeName, all)
        }

        override fun values(readType: CloudSaveReadType, requestGuid: String?, data: ByteArray?) {
            // Length comes from what ServerError.toBase64 returns for data, not from the byte
            // count; a null result logs a null length.
            val length = ServerError.toBase64(data)?.length?.toDouble()
            // The last argument is null because a sent event has no response code yet.
            val requestSent = CloudSaveReadRequest(length, CloudSaveRequestStatus.sent, readType, requestGuid, null)
            Logger.logEvent(requestSent)
        }

        override fun NetworkError(readType: CloudSaveReadType, requestGuid: String?, respCodeName: String, all: String?) {
            // The length here is the character count of the response text all, or null when all is
            // null.
            val requestReceived = CloudSaveReadRequest(all?.length?.toDouble(), CloudSaveRequestStatus.received, readType, requestGuid, respCodeName)
            Logger.logEvent(requestReceived)
        }

        override fun valueOf(writeType: CloudSaveWriteType, requestGuid: String?, data: ByteArray?) {
            val length = ServerError.toBase64(data)?.length?.toDouble()
            val requestSent = CloudSaveWriteRequest(length, CloudSaveRequestStatus.sent, writeType, requestGuid, null)
            Logger.logEvent(requestSent)
        }

        override fun valueOf(writeType: CloudSaveWriteType, requestGuid: String?, respCodeName: String, all: String?) {
            val requestReceived = CloudSaveWriteRequest(all?.length?.toDouble(), CloudSaveRequestStatus.received, writeType, requestGuid, respCodeName)
            Logger.logEvent(requestReceived)
        }
    }
}
