/*
 * Shows the incoming-invite count badge for a menu entry, and draws nothing when the count is zero
 * or negative.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.games.social.ui.components.common.IncomingInviteCountBadge

@Composable
fun MenuStatusCounts(
    count: Int,
    modifier: Modifier = Modifier
) {
    if (count > 0) {
        IncomingInviteCountBadge(
            count,
            modifier
        )
    }
}
