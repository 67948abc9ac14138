package com.netflix.games.social.ui.sheets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.games.social.db.SocialRelationship
import com.netflix.nfgsdk.R

/** The label of the player's relationship to the current player, null for none. */
@Composable
fun relationshipLabel(relationship: SocialRelationship): String? = when (relationship) {
    SocialRelationship.CONNECTED -> stringResource(R.string.social_relationship_friends)
    SocialRelationship.OUTGOING_INVITE -> stringResource(R.string.social_relationship_invite_sent)
    SocialRelationship.INCOMING_INVITE -> stringResource(R.string.social_relationship_invite_received)
    SocialRelationship.BLOCKED -> stringResource(R.string.social_relationship_blocked)
    else -> null
}
