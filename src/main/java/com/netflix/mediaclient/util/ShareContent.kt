package com.netflix.mediaclient.util

import android.content.Context
import android.net.Uri
import com.netflix.games.sharing.ShareModalConfig

/** What a share sends: the message with its link, and the game's icon as the sheet's preview. */
object ShareContent {
    fun buildShareText(config: ShareModalConfig): String = "${config.message} ${config.url}"

    fun getPreviewImageUri(context: Context): Uri? =
        context.applicationInfo.icon.takeIf { it != 0 }?.let { Uri.parse("android.resource://${context.packageName}/$it") }
}
