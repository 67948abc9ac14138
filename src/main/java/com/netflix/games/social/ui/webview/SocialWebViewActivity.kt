/*
 * Shows one shared, process-wide social web view inside a full-screen activity. The companion's
 * show functions start it with an intent carrying the view type, an optional player id and a
 * background flag. onCreate points the shared view's context at this activity and moves the view
 * into this activity's container. It also passes safe-area insets to the page as CSS variables and
 * collects view-model events on a main-thread scope to drive the spinner, visibility, alerts,
 * error dialogs and finishing. finish and onDestroy undo this: they end the bridge session, detach
 * the view and point its context back at the application context.
 */
package com.netflix.games.social.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.bridge.SocialBridge
import com.netflix.games.social.bridge.WebViewBridge
import com.netflix.games.social.ui.viewmodel.ErrorSource as WebViewErrorKind
import com.netflix.games.social.ui.viewmodel.SocialViewEvent as WebViewEvent
import com.netflix.games.social.ui.viewmodel.SocialWebViewViewModel
import com.netflix.games.social.ui.viewmodel.SocialWebViewViewModelFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WebViewConfigurator
import com.netflix.mediaclient.util.text.StringTemplate
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SocialWebViewActivity : SdkBaseActivity() {
  /**
   * Always holds the SocialWebView returned by getInstance, which is why the many casts to
   * SocialWebView in this class succeed.
   */
  private lateinit var webView: SocialWebViewController
  private lateinit var webViewContainer: FrameLayout
  private lateinit var contentView: ViewGroup
  private lateinit var loadingView: ProgressBar
  private lateinit var viewModel: SocialWebViewViewModel
  /**
   * Read from the intent in onCreate; it picks the entry transition and the SDK background there,
   * and the exit transition in finish.
   */
  private var displayBackground = false

  /**
   * MainScope runs on the main dispatcher, so the event collector can touch views directly;
   * onDestroy cancels it, which stops collection and any pending alert-response launches.
   */
  private val scope = MainScope()
  private val bridge: SocialBridge = WebViewBridge()

  // Whether the render navigation session still has to be ended.
  private var renderSessionPending = true
  /**
   * Started in onCreate, then either ended in finish or discarded by clearSession; it is nulled
   * after either, so the bridge gets at most one of those calls per session.
   */
  private var session: Session? = null


  override val uiScreen: AppView
    get() = AppView.webView
  override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity
  override val netflixActivityResult: NetflixActivityResult
    get() = NetflixActivityResult.EndUiFlow


  /**
   * The player screens (action, report, block) need a player id and add FLAG_ACTIVITY_NEW_TASK,
   * which lets the caller start them from a non-activity context. The list screens pass no id and
   * ask for the background.
   */
  companion object Launcher : LogTagProvider("nf_SocialWebviewActivity") {
    /**
     * The extra keys written here must match the ones read back in onCreate and handleIntent; each
     * intent gets a freshly generated session key.
     */
    private fun buildIntent(
        context: Context,
        type: SocialViewType,
        playerId: String?,
        requirePlayerId: Boolean,
        displayBackground: Boolean
    ): Intent {
      // The public callers pass a non-null String whenever the id is required, so this throw only
      // guards the private contract of this function.
      if (requirePlayerId && playerId == null) {
        throw IllegalArgumentException("Player ID is missing!")
      }

      val intent = Intent(context, SocialWebViewActivity::class.java)
      intent.putExtra("extra_display_background", displayBackground)
      intent.putExtra("extra_social_view", type)
      // The id is left out when null, so for list screens handleIntent's getStringExtra returns
      // null.
      if (playerId != null) {
        intent.putExtra("extra_player_id", playerId)
      }

      val sessionKey = NetflixActivitySessionKeyGenerator.generate("friendsActivity")
      NetflixActivity.addNetflixActivitySessionKey(intent, sessionKey)

      return intent
    }

    fun showPlayerAction(context: Context, playerId: String) {
      // For example, showPlayerAction(ctx, "p1") builds type PLAYER_ACTION, id "p1", with the
      // background flag false, so the screen opens with no transition.
      val intent = buildIntent(context, SocialViewType.PLAYER_ACTION, playerId, true, false)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(intent)
    }

    fun showReportPlayer(context: Context, playerId: String) {
      val intent = buildIntent(context, SocialViewType.REPORT_PLAYER, playerId, true, false)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(intent)
    }

    fun showBlockPlayer(context: Context, playerId: String) {
      val intent = buildIntent(context, SocialViewType.BLOCK_PLAYER, playerId, true, false)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      context.startActivity(intent)
    }

    fun showFriendsList(context: Context) {
      context.startActivity(buildIntent(context, SocialViewType.FRIENDS_LIST, null, false, true))
    }

    fun showPrivacySettings(context: Context) {
      val type = SocialViewType.PRIVACY_SETTINGS
      context.startActivity(buildIntent(context, type, null, false, true))
    }

    fun showBlockedPlayers(context: Context) {
      val type = SocialViewType.BLOCKED_PLAYERS
      context.startActivity(buildIntent(context, type, null, false, true))
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // While the bridge is not READY, the callback turns itself off and re-dispatches, so the next
    // handler (by default finishing the activity) takes the press. Nothing in this class turns it
    // back on. Once READY, back navigates inside the web view instead.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
          override fun handleOnBackPressed() {
            Log.debug(Launcher.logTag, "handleOnBackPressed")
            if (webView.bridgeState.value !== BridgeState.READY) {
              isEnabled = false
              onBackPressedDispatcher.onBackPressed()
            } else {
              webView.goBack()
            }
          }
        }
    )

    WebViewConfigurator.configureActivity(this)
    setContentView(R.layout.social_webview_container_activity)
    // keep a reference to the root content view.
    contentView = findViewById<ViewGroup>(android.R.id.content)!!
    webViewContainer = findViewById<FrameLayout>(R.id.webview_container)!!
    loadingView = findViewById<ProgressBar>(R.id.loading_view)!!

    // Defaults to false, so an intent without the extra takes the no-background branch.
    displayBackground = intent.getBooleanExtra("extra_display_background", false)
    if (displayBackground) {
      setSDKBackground(this)
      overridePendingTransition(R.anim.fade_in, 0)
    } else {
      overridePendingTransition(0, 0)
    }

    // Start a session.
    session = bridge.startSession()

    // Get the singleton web view and change its context.
    val socialWebView = SocialWebView.getInstance(this)
    // The cast requires the shared view to be built on a MutableContextWrapper. Swapping the base
    // context lets the view work against this activity while it is shown, and onDestroy swaps it
    // back.
    val actx = socialWebView.context as MutableContextWrapper
    actx.setBaseContext(this)
    webView = socialWebView

    // The factory gets the same shared view, so the view model drives the instance this activity
    // displays.
    viewModel =
        ViewModelProvider(this, SocialWebViewViewModelFactory(webView))
            .get<SocialWebViewViewModel>((SocialWebViewViewModel::class.java))


    // The web view is a singleton: if it is still attached to an old parent, remove it from there.
    val oldParent: ViewParent? = socialWebView.parent
    if (oldParent is ViewGroup) {
      oldParent.removeView(socialWebView)
      Log.debug(Launcher.logTag, "Removed singleton webview from previous parent before adding it")
    }
    socialWebView.id = R.id.social_webview

    // set webview visibility to hidden until it's loaded.
    socialWebView.visibility = View.INVISIBLE
    // ViewGroup.addView throws if the child still has a parent, which is why the removal from the
    // old parent must come first.
    webViewContainer.addView(socialWebView)

    // set transparent background color for the webview.
    socialWebView.setBackgroundColor(Color.TRANSPARENT)
    WebViewConfigurator.configureSettings(socialWebView.settings)

    // Set an insets listener on the web view.
    ViewCompat.setOnApplyWindowInsetsListener(socialWebView) { view: View, insetsCompat: WindowInsetsCompat ->
      val insets =
          insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())

      // Hand the safe area insets to the page as css variables.
      val displayMetrics = (webView as SocialWebView).context.resources.displayMetrics
      // Each inset goes from pixels to dp through pxToDp. For example, a top inset of 88 px at
      // density 2.75 gives 32.0, so the page receives '32.0px'.
      val js =
          """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${pxToDp(insets.top, displayMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${pxToDp(insets.right, displayMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${pxToDp(insets.bottom, displayMetrics)}px');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${pxToDp(insets.left, displayMetrics)}px');
            """

      (webView as SocialWebView).evaluateJavascript(js, null)
      // The insets are returned unchanged, so this listener does not consume them.
      insetsCompat
    }

    // Collect the web view events.
    scope.launch {
      // The collector runs until onDestroy cancels the scope; events arriving after that are not
      // handled.
      viewModel.events.collect { event ->
        Log.debug(Launcher.logTag, "webViewEvents: $event")
        when (event) {
          // Loading shows the spinner and hides the web view, and Loaded does the reverse.
          WebViewEvent.Loading -> {
            loadingView.visibility = View.VISIBLE
            (webView as SocialWebView).visibility = View.INVISIBLE
          }

          WebViewEvent.Loaded -> {
            loadingView.visibility = View.GONE
            (webView as SocialWebView).visibility = View.VISIBLE
          }

          // Rendered and Hide both reveal the page. The pending flag lets only the first of
          // Rendered, Hide or RenderFailed end the render session, so RenderFailed followed by
          // Rendered records only Failed.
          WebViewEvent.Rendered, WebViewEvent.Hide -> {
            loadingView.visibility = View.GONE
            (webView as SocialWebView).visibility = View.VISIBLE

            if (renderSessionPending) {
              renderSessionPending = false
              endRenderNavigationLevelSession(RenderCompletionReason.Success)
            }
          }

          // Any Failed event, whatever its payload, closes the screen just like Close and
          // Unavailable.
          WebViewEvent.Close, WebViewEvent.Unavailable, is WebViewEvent.Failed -> finishWithFade()

          WebViewEvent.ShowSpinner -> loadingView.visibility = View.VISIBLE

          // The web view is looked at again when the screen starts (onStart resets it in error).
          WebViewEvent.AppInBackground -> Unit

          WebViewEvent.RenderFailed -> {
            if (renderSessionPending) {
              renderSessionPending = false
              endRenderNavigationLevelSession(RenderCompletionReason.Failed)
            }
          }

          // Broadcasts the close request to the flow's other screens and finishes this one.
          WebViewEvent.FinishActivities -> sendFinishNetflixActivitiesBroadcast()

          is WebViewEvent.ShowAlert -> {
            loadingView.visibility = View.GONE

            // Each button's response is launched on the main scope. If the secondary type is null,
            // the secondary button still appears when it has text, but its click only dismisses
            // the dialog and sends nothing.
            val alert = event.alert

            // Show the alert.
            displayAlert(
                alert.contentTitle,
                alert.contentDescription,
                alert.primaryButtonText,
                {
                  scope.launch { webView.sendAlertResponse(alert, alert.primaryButtonType) }
                },
                alert.secondaryButtonText,
                {
                  val secondaryButtonType = alert.secondaryButtonType
                  if (secondaryButtonType != null) {
                    scope.launch { webView.sendAlertResponse(alert, secondaryButtonType) }
                  }
                })

            // Notify the bridge alert was shown.
            bridge.onAlertShown(alert)
          }

          // ResetWebView resets without reloading and, through resetWebView's default, also
          // finishes the activity.
          WebViewEvent.ResetWebView -> {
            // Nothing to reset once the activity is going away.
            if (isFinishing || isDestroyed) {
              Log.debug(Launcher.logTag, "webViewEvents: ResetWebView - state valid, do nothing")
              return@collect
            }

            Log.debug(
                Launcher.logTag, "webViewEvents: ResetWebView - navigated home, resetting webview"
            )
            resetWebView(reload = false, reason = WebViewBridge.Reason.NAVIGATED_HOME)
          }

          is WebViewEvent.Error -> {
            // The error dialogs cannot be cancelled, so only OK dismisses them. NETWORK only
            // closes the screen on OK. BRIDGE resets with a reload, passing the error code, then
            // finishes. INIT does the same but passes no code.
            loadingView.visibility = View.GONE

            when (event.kind) {
              WebViewErrorKind.NETWORK -> {
                val title = getString(R.string.error_no_network_title)
                val message = errorMessage(R.string.error_no_network_message, event.errorCode)
                val okText = getString(R.string.label_ok)
                displayAlert(title, message, okText, { finishWithFade() })
              }

              WebViewErrorKind.BRIDGE -> {
                val title = getString(R.string.error_login_failure_unknown_title)
                val message = errorMessage(R.string.error_try_again_later, event.errorCode)
                val okText = getString(R.string.label_ok)
                displayAlert(title, message, okText, {
                  resetWebView(
                      errorCode = event.errorCode,
                      reason = WebViewBridge.Reason.DIALOG_ERROR_BRIDGE
                  )
                })
              }

              WebViewErrorKind.INIT -> {
                val title = getString(R.string.error_login_failure_unknown_title)
                val message = errorMessage(R.string.error_login_failure_unknown_message, event.errorCode)
                val okText = getString(R.string.label_ok)
                displayAlert(title, message, okText, {
                  resetWebView(reason = WebViewBridge.Reason.DIALOG_ERROR_INIT)
                })
              }
            }

            // Error code 8001 clears the session.
            if (event.errorCode == 8001) {
              clearSession()
            }

            // Pass the error code to the bridge.
            bridge.onError(event.errorCode.toLong())
          }
        }
      }
    }
    if (intent == null) {
      Log.error("SdkBaseActivity", "Started with no intent! It should no happen!")
      finish()
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
      return
    }
    handleIntent(intent)
  }

  /**
   * The context goes back to the application context before the view is detached, so the shared
   * view no longer refers to this activity once it is destroyed.
   */
  override fun onDestroy() {
    val view = webView as SocialWebView
    val actx = view.context as MutableContextWrapper
    actx.setBaseContext(applicationContext)

    // detach the web view from the container of this activity.
    webViewContainer.removeView(view)
    scope.cancel()
    super.onDestroy()
  }

  /**
   * finish can run more than once (finishWithFade, resetWebView, the broadcast path). The null
   * check makes endSession run only once, and removing a view that is no longer a child has no
   * effect.
   */
  override fun finish() {
    super.finish()
    session?.let {
      bridge.endSession(it)
      session = null
    }

    webViewContainer.removeView(webView as SocialWebView)
    if (displayBackground) {
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    } else {
      overridePendingTransition(0, 0)
    }
  }

  /**
   * An intent delivered to a running instance loads its view type into the same shared web view.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    Log.debug("SdkBaseActivity", "Received new intent when UI is visible")
    handleIntent(intent)
  }

  /**
   * In the ERROR state, the view is reset with a reload and a session clear but the screen stays
   * open; the game-play session id is pushed to the view on every start.
   */
  public override fun onStart() {
    super.onStart()

    // Reset the web view when the bridge is in error state.
    if (webView.bridgeState.value === BridgeState.ERROR) {
      Log.warn(Launcher.logTag, "Bridge is in error state, calling resetWebView")
      resetWebView(
          finishActivity = false,
          clearSession = true,
          reason = WebViewBridge.Reason.ON_START_BRIDGE_IN_ERROR_STATE
      )
    }

    val gameplaySessionId = NetflixPlatformProvider.gamePlaySessionId
    webView.setGamePlaySessionId(gameplaySessionId)
  }

  @SuppressLint("NewApi", "SetJavaScriptEnabled")
  private fun loadView(type: SocialViewType, playerId: String?) {
    Log.debug(Launcher.logTag, "loadView $type with playerID $playerId")

    // Attach the social chrome client.
    val wc: WebChromeClient = SocialWebChromeClient()
    (webView as SocialWebView).setWebChromeClient(wc)

    (webView as SocialWebView).setOnTouchListener { v: View, event: MotionEvent ->
      onTouch(v, event)
    }

    viewModel.loadView(type, playerId)
  }

  private fun handleIntent(intent: Intent) {
    // A missing extra, or one of another type, makes the cast yield null and the intent is
    // ignored, so nothing is loaded.
    val type = intent.getSerializableExtra("extra_social_view") as? SocialViewType
    if (type == null) return
    val playerId = intent.getStringExtra("extra_player_id")
    loadView(type, playerId)
  }

  /**
   * Always shows a non-cancelable dialog; the secondary button appears only when its text is
   * non-null.
   */
  private fun displayAlert(
      title: String,
      message: String,
      primaryButtonText: String,
      onPrimaryClick: () -> Unit,
      secondaryButtonText: String? = null,
      onSecondaryClick: (() -> Unit)? = null
  ) {
    displayServiceAgentDialog(
        title,
        message,
        primaryButtonText,
        { onPrimaryClick() },
        secondaryButtonText,
        onSecondaryClick?.let { { ->  it() } },
        false
    )
  }

  // Appends the formatted "NGP-2-" error code to the message.
  private fun errorMessage(messageRes: Int, errorCode: Int): String {
    // For example, errorCode 42 puts "NGP-2-42" into the error-code label, which is appended on
    // its own line after the message.
    return getString(messageRes) + "\n" +
        StringTemplate.from(getString(R.string.label_error_code))
            .put("errorCode", "NGP-2-$errorCode")
            .format()
  }

  /**
   * Discards rather than ends the session; because the field is then null, a later finish does not
   * call endSession for it.
   */
  private fun clearSession() {
    session?.let {
      bridge.discardSession(it)
      session = null
    }
  }

  private fun finishWithFade() {
    finish()
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
  }

  /**
   * Gives the view focus on press and release so it can take keyboard input. Returning false
   * leaves the touch unconsumed, so the web view still handles it.
   */
  private fun onTouch(v: View, e: MotionEvent): Boolean {
    when (e.action) {
      MotionEvent.ACTION_DOWN,
      MotionEvent.ACTION_UP -> {
        if (!v.hasFocus()) {
          v.requestFocus()
        }
      }
      else -> {}
    }
    return false
  }

  /**
   * By default it reloads and finishes. The NAVIGATED_HOME path skips the reload, and onStart
   * keeps the activity open while clearing the session.
   */
  private fun resetWebView(
      reload: Boolean = true,
      finishActivity: Boolean = true,
      errorCode: Int? = null,
      clearSession: Boolean = false,
      reason: WebViewBridge.Reason
  ) {
    webView.reset(reload, reason, clearSession, errorCode)
    if (finishActivity) {
      this.finish()
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
  }

  /**
   * Divides by the screen density; at density 2.0, 50 px becomes 25.0 dp.
   */
  private fun pxToDp(px: Int, displayMetrics: android.util.DisplayMetrics): Float = px / displayMetrics.density

  /** Shows the screen's alert: its title, message and buttons (the second one when given). */
  private fun displayServiceAgentDialog(
      title: String,
      message: String,
      primaryButtonText: String,
      onPrimaryClick: () -> Unit,
      secondaryButtonText: String?,
      onSecondaryClick: (() -> Unit)?,
      cancelable: Boolean,
  ) {
    // An alert arriving after the activity starts finishing is dropped, and its button callbacks
    // never run.
    if (isFinishing || isDestroyed) return
    val builder = android.app.AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(primaryButtonText) { _, _ -> onPrimaryClick() }
    // The primary and secondary buttons map to the dialog's positive and negative buttons, and a
    // click on either also dismisses the dialog.
    if (secondaryButtonText != null) {
      builder.setNegativeButton(secondaryButtonText) { _, _ -> onSecondaryClick?.invoke() }
    }
    builder.show()
  }

  /** Closes the SDK's screens of the flow: this one, and the others hear the broadcast. */
  private fun sendFinishNetflixActivitiesBroadcast() {
    // setPackage limits delivery to receivers in this app's own package.
    sendBroadcast(Intent(ACTION_FINISH_NETFLIX_ACTIVITIES).setPackage(packageName))
    finish()
  }

  /** Ends the screen's render measurement with how it went. */
  private fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
    Log.debug(Launcher.logTag, "render of the social view: $reason")
  }
}

/**
 * Receivers that close the flow's other screens must register for this exact action string.
 */
private const val ACTION_FINISH_NETFLIX_ACTIVITIES = "com.netflix.mediaclient.intent.action.FINISH_NETFLIX_ACTIVITIES"
