/*
 * Declares the logging hooks that cloud-save requests call. Reads, writes and conflict resolutions
 * each get one call when a request is sent and one, with the response code name and text, when it
 * is answered.
 */
package com.netflix.nfgsdk.internal.cloudsave.d

import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveWriteType

/** Client logging of cloud-save requests: each is logged when sent and when answered. */
interface CloudSaveCl {
    fun valueOf(resolution: CloudSaveResolution, slotId: String?)

    fun AuthFailureError(resolution: CloudSaveResolution, requestGuid: String?, respCodeName: String, all: String?)

    fun values(readType: CloudSaveReadType, requestGuid: String?, data: ByteArray?)

    fun NetworkError(readType: CloudSaveReadType, requestGuid: String?, respCodeName: String, all: String?)

    /**
     * data defaults to null for writes such as deletes that send no payload.
     */
    fun valueOf(writeType: CloudSaveWriteType, requestGuid: String?, data: ByteArray? = null)

    fun valueOf(writeType: CloudSaveWriteType, requestGuid: String?, respCodeName: String, all: String?)
}
