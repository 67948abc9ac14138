package com.netflix.games.social.ui.components.sections.addfriends

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.netflix.mediaclient.ui.common.compose.width_narrowed_content

/** A row of a social list: full width, or centred at the narrowed content width on a wide screen. */
@Composable
fun AddFriendsSection(isWideScreen: Boolean, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(if (isWideScreen) Modifier.widthIn(max = width_narrowed_content) else Modifier) {
            content()
        }
    }
}
