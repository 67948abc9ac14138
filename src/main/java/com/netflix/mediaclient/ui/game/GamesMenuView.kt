/*
 * Renders the games menu badge: the current profile's avatar plus a localized welcome line.
 * Assigning userAgent records the profile guid for a logged-in user and binds the current profile.
 * The expand method then scales the view in and can show the welcome text for three seconds. Each
 * time its window becomes visible, the view re-checks the agent, removing itself after logout and
 * rebinding with a welcome when the profile guid changed.
 */
package com.netflix.mediaclient.ui.game

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.text.Html
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.netflix.mediaclient.service.InitializationAgentResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserLocaleRepository
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.R
import java.util.Locale

class GamesMenuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Guid of the last bound profile; onWindowVisibilityChanged compares against it to detect a
     * profile switch.
     */
    private var currentProfileGuid: String? = null
    var avatar: ImageView
    private var welcomeMessage: TextView
    var userAgent: UserAgent? = null
        set(value) {
            field = value
            val userAgent = value ?: return

            if (userAgent.isUserLoggedIn) {
                currentProfileGuid = userAgent.currentProfileGuid
            }

            val currentProfile = userAgent.currentProfile ?: return
            bindProfile(currentProfile)
        }

    /**
     * Skips binding when the host activity is gone; any exception is logged and swallowed, which
     * can leave the avatar loaded but the text stale.
     */
    private fun bindProfile(profile: UserProfile) {
        try {
            if (InitializationAgentResult.isActivityGone(context)) {
                return
            }

            val context = context ?: return
            Glide.with(context)
                    .load(profile.avatarUrl)
                    .into(avatar)
            val locale = UserLocaleRepository.from(context).currentLocale
            // The welcome text uses the user's locale, not the view's configuration.
            val resources = localizedResources(context, locale.locale)
            welcomeMessage.text = Html.fromHtml(resources.getString(
                    R.string.welcome_header,
                    profile.profileName))
            avatar.contentDescription = welcomeMessage.text
        } catch (e: Exception) {
            Log.e(TAG, "updateView: $e", e)
        }

    }

    /**
     * Copies this view's configuration and swaps only the locale, so other settings such as
     * density carry over into the returned resources.
     */
    private fun localizedResources(context: Context, locale: Locale): Resources {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration).resources
    }

    init {
        val menuView = com.netflix.nfgsdk.databinding.valueOf.values(LayoutInflater.from(context))
        id = R.id.netflix_menu_view
        avatar = menuView.JSONException
        avatar.clipToOutline = true
        welcomeMessage = menuView.valueOf
        // translationZ raises the view above its siblings, and it starts GONE until expand is
        // called.
        translationZ = 1f
        visibility = View.GONE
        addView(menuView.values())
    }

    fun expand(showWelcomeMessage: Boolean = false, animate: Boolean = true) {
        // Starting from scale 0 lets the animation grow the view to full size; with animate false
        // the zero duration jumps straight to scale 1.
        scaleX = 0f
        scaleY = 0f
        visibility = View.VISIBLE
        avatar.visibility = View.VISIBLE

        if (showWelcomeMessage) {
            welcomeMessage.apply {
                visibility = View.VISIBLE
                // The delayed hide runs on this view's queue, so the text disappears three seconds
                // after each welcome expand.
                this@GamesMenuView.postDelayed({
                    welcomeMessage.setVisibility(View.GONE)

                }, ANIMATE_COLLAPSE_TIME_MS)
            }
        } else welcomeMessage.visibility = View.GONE

        animate().apply {
            scaleX(1f)
            scaleY(1f)
            if (!animate) {
                duration = 0
            }
        }.start()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Only a change to visible triggers the checks; a null agent means no profile was ever
        // set.
        if (visibility == View.VISIBLE) {
            val userAgent = userAgent ?: return
            if (!userAgent.isUserLoggedIn) {
                (parent as? ViewGroup)?.removeView(this)
                return
            }

            // Example: if guid A was bound and the user switched to B, B's profile is rebound and
            // the menu expands with the welcome text; an unchanged guid does nothing.
            if (userAgent.currentProfileGuid != currentProfileGuid) {
                val profile = userAgent.currentProfile ?: return
                currentProfileGuid = userAgent.currentProfileGuid
                bindProfile(profile)
                expand(true)
            }
        }
    }

    companion object {
        const val TAG = "GamesMenuView"

        // time the welcome message stays visible
        const val ANIMATE_COLLAPSE_TIME_MS = 3000L
    }
}
