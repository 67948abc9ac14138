/*
 * Each override here does nothing and returns Unit, so a screen driven by this handler shows no
 * toast or guidelines and never dismisses.
 */
package com.netflix.mediaclient.ui.moderation

class ModerationScreenPreviewButtonHandler : ModerationActionHandler {
    override fun checkPlayerAccess() = Unit

    override fun showToast(messageResId: Int) = Unit

    override fun showCommunityGuidelines(playerId: String?) = Unit

    override fun dismiss(moveTaskToBack: Boolean) = Unit
}
