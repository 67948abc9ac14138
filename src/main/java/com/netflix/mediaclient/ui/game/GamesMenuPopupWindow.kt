/*
 * Shows a floating games menu over an activity's content root and keeps it attached across
 * activity recreation. The show method registers application-wide lifecycle callbacks once and
 * records the host activity's hash code. It then builds a GamesMenuView and places it by Location.
 * When the host saves state, that hash code goes into the Bundle, and a recreated activity
 * carrying the same value gets the popup again under its own hash code. Destroying the tracked
 * activity dismisses the popup, and the callbacks are removed only when that activity is
 * finishing.
 */
package com.netflix.mediaclient.ui.game

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.netflix.mediaclient.android.app.BaseActivityLifecycleCallbacks
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.menu.MenuActivity
import com.netflix.nfgsdk.R

class GamesMenuPopupWindow constructor(context: Context) : PopupWindow() {
  private val application: Application = context.applicationContext as Application
  private val menuMargin: Int = context.resources.getDimensionPixelSize(R.dimen.menu_margin)
  /**
   * Hash code of the activity the popup belongs to; -1 until show or a restore sets it.
   */
  private var activityHashCode = -1

  // set once the activity lifecycle callbacks are registered
  private var registered = false
  /**
   * Placement last given to setupMenu; NONE until show supplies one, then reused when the popup is
   * re-shown after recreation.
   */
  private var location: Location = Location.NONE
  private var userAgent: UserAgent? = null
  private val applicationLifecycleCallbacks = object : BaseActivityLifecycleCallbacks() {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
      // Only a recreated activity has saved state, so a first launch never reopens the popup here.
      if (savedInstanceState != null) {
        val activityHashCode = savedInstanceState.getInt(EXTRA_ACTIVITY_HASH_CODE)
        if (activityHashCode == this@GamesMenuPopupWindow.activityHashCode) {
          showInActivity(activity)
        }
      }
    }

    override fun onActivityDestroyed(activity: Activity) {
      val hashCode = activity.hashCode()
      if (hashCode == activityHashCode) {
        dismiss()
        // A destroy without finishing, as in recreation, keeps the callbacks so onActivityCreated
        // can restore the popup.
        if (activity.isFinishing) {
          application.unregisterActivityLifecycleCallbacks(this)
          registered = false
        }
      }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
      val hashCode = activity.hashCode()
      if (hashCode == activityHashCode) {
        outState.putInt(EXTRA_ACTIVITY_HASH_CODE, hashCode)
      }
    }
  }

  init {
    width = ViewGroup.LayoutParams.WRAP_CONTENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    isFocusable = false
  }

  /**
   * Agent and placement are stored before the early returns, so a later showAt can retry; a new
   * content view is set only for a logged-in user, otherwise the previous one stays.
   */
  private fun setupMenu(context: Context, userAgent: UserAgent?, location: Location) {
    this.userAgent = userAgent
    this.location = location
    val nonNullUserAgent = userAgent ?: return

    val finalUserAgent = if (nonNullUserAgent.isUserLoggedIn) {
      nonNullUserAgent
    } else {
      return
    }

    val menuView = GamesMenuView(context)
    menuView.userAgent = finalUserAgent
    menuView.setOnClickListener(::openMenuSettings)
    // The posted block runs later, so isShowing and firstShow are read then, not when setupMenu
    // runs; firstShow is companion state shared by every popup until reset.
    menuView.post {
      // the welcome message only shows on the first expand; animate only while not yet showing
      menuView.expand(firstShow, !isShowing)
      firstShow = false
    }

    @Suppress("DEPRECATION")
    contentView = menuView
  }

  /**
   * Rebuilds the menu for the anchor's context on every show, so the view made in show is replaced
   * by one built here.
   */
  private fun showAt(view: View, location: Location) {
    setupMenu(view.context, userAgent, location)
    showAtLocation(view, location.gravity, location.x, location.y)
  }

  fun show(userAgent: UserAgent?, activity: Activity, location: Int) {
    // Callbacks are registered at most once per popup; registered is cleared when the host activity finishes.
    if (!registered) {
      application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
      registered = true
      activityHashCode = activity.hashCode()
    }

    setupMenu(activity, userAgent, Location.create(location, menuMargin))

    showInActivity(activity)
  }

  data class Location(var gravity: Int, var x: Int, var y: Int) {
    companion object {
      val NONE = Location(-1, -1, -1)


      // 1: top left, 3: bottom left, 4: bottom right, 5: right and vertically centered, otherwise top right
      fun create(location: Int, margin: Int): Location {
        // Example: location 5 with margin 16 gives RIGHT|CENTER_VERTICAL at x 16, y 0; location 2
        // falls to else, giving TOP|RIGHT at x 16, y 16.
        return Location(
            when (location) {
              1 -> Gravity.TOP or Gravity.LEFT
              3 -> Gravity.BOTTOM or Gravity.LEFT
              4 -> Gravity.BOTTOM or Gravity.RIGHT
              5 -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
              else -> Gravity.TOP or Gravity.RIGHT
            }, margin, if (location == 5) 0 else margin
        )
      }
    }
  }

  private fun showInActivity(activity: Activity) {
    activityHashCode = activity.hashCode()
    // showAtLocation needs the root attached to a window, so an unattached root defers the show to
    // a listener that removes itself after firing once.
    val rootView = activity.findViewById<View>(android.R.id.content)!!
    if (rootView.isAttachedToWindow) {
      showAt(rootView, location)
    } else {
      rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
          showAt(rootView, location)
          rootView.removeOnAttachStateChangeListener(this)
        }

        override fun onViewDetachedFromWindow(v: View) {}
      })
    }
  }

  companion object {
    private var firstShow = true
    const val EXTRA_ACTIVITY_HASH_CODE = "gamesMenuPopupWindow:activityHashCode"

    /**
     * Makes the next expanded menu show the welcome message again.
     */
    fun reset() {
      firstShow = true
    }

    private fun openMenuSettings(view: View) {
      MenuActivity.startMenuSettingsActivity(view.context)
    }
  }
}
