/*
 * Hosts the Compose moderation screen for a ModerationMessage passed in the intent, and serves as
 * the ModerationActionHandler that its view model calls back. onCreate reads the message, builds
 * the view model through its factory, points the model's handler at this activity, hooks the back
 * button and sets the content. start is the way in, since it puts the message extra that onCreate
 * requires. Back logs the press and closes without moving the task, while the model's close button
 * also sends the task to the background.
 */
package com.netflix.mediaclient.ui.moderation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.NetflixContainerWithSDKBackground
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.menu.MenuFragment
import com.netflix.mediaclient.ui.auth.SdkAuthRepository
import com.netflix.mediaclient.ui.moderation.models.ModerationMessage
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.theme.compose.HawkinsThemedContent

/**
 * Hosts the moderation screen over the game for the moderation the access check found, and does
 * what its buttons ask (the handler): re-checking the player's access, the community guidelines,
 * closing.
 */
class ModerationActivity : SdkBaseActivity(), ModerationActionHandler {
    private lateinit var model: ModerationViewModel
    private val moderationCL: ModerationCL = ModerationCLImpl()

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.Unknown
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    /**
     * Reads the lateinit model, so it can only be asked for after onCreate has set it.
     */
    override val uiScreen: AppView
        get() = model.appView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present, as start puts it; a missing one makes the non-null cast
        // throw.
        val message = intent.getSerializableExtra(EXTRA_MESSAGE) as ModerationMessage
        // May be null; the model then has no profile id to pass and no way to acknowledge a
        // warning.
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)
        val logoUrl = PreferenceUtils.getString(this, "netflixGameLogoUrlForDiscoveryMenu", null)
        // On recreation the provider returns the existing model and ignores the new factory's
        // arguments.
        model = ViewModelProvider(this, ModerationViewModelFactory(message, userAgent, moderationCL, this, logoUrl))
            .get(ModerationViewModel::class.java)
        // The model outlives a rotation: its buttons act on the screen now shown, not the destroyed one.
        model.handler = this
        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moderationCL.logBackButtonPressed(model.appView)
                dismiss(moveTaskToBack = false)
            }
        })
        setContent {
            HawkinsThemedContent {
                NetflixContainerWithSDKBackground { ModerationScreen(model) }
            }
        }
    }

    /**
     * Calls continueWithPlayerAccess on a new repository; this activity does not finish itself
     * here.
     */
    override fun checkPlayerAccess() = SdkAuthRepository().continueWithPlayerAccess()

    override fun showToast(messageResId: Int) = Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show()

    /** Opens the community guidelines in the browser (the menu's page). */
    override fun showCommunityGuidelines(playerId: String?) {
        // Logs the start first; the session is then closed as ended or failed, depending on
        // whether any app can handle the intent.
        val session = moderationCL.logNavigateStart(AppView.communityGuideline, model.appView, CommandValue.SelectCommand)
        val intent = Intent(Intent.ACTION_VIEW, MenuFragment.communityGuidelinesUri)
        // With no handler, startActivity would throw, so the failure is logged instead and nothing
        // opens.
        if (intent.resolveActivity(packageManager) == null) {
            moderationCL.logNavigateFailed(session, "no browser")
        } else {
            startActivity(intent)
            moderationCL.logNavigateEnd(session)
        }
    }

    override fun dismiss(moveTaskToBack: Boolean) {
        // moveTaskToBack(true) puts the whole task, game included, behind other apps before this
        // activity finishes.
        if (moveTaskToBack) moveTaskToBack(true)
        finish()
    }

    companion object {
        private const val EXTRA_MESSAGE = "moderation_message"

        fun start(context: Context, message: ModerationMessage, netflixActivitySessionKey: String, newTask: Boolean) {
            val intent = Intent(context, ModerationActivity::class.java).putExtra(EXTRA_MESSAGE, message)
            // Required when context is not an activity, since Android needs a new task to start an
            // activity from such a context.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            context.startActivity(intent)
        }
    }
}
