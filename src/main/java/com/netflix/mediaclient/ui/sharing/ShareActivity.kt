package com.netflix.mediaclient.ui.sharing

import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import android.os.Handler
import android.os.Looper
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.netflix.games.internal.Clock
import com.netflix.games.sharing.DefaultShareResultRelay
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.games.sharing.ShareResultRelay
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ShareContent
import kotlin.properties.Delegates

/**
 * Activity that launches the system [Intent.ACTION_CHOOSER] share sheet,
 * waits for a result (either via [ShareResultReceiver] or the activity result of the launcher),
 * computes a [ShareResult], relays it, and then finishes.
 *
 * Metrics relayed from this Activity are threaded through:
 * - [relayMetrics] receives the result or the error
 * - [startTime] is measured against the moment this Activity observes the result
 * - [transactionId] is passed along with every relayed event
 *
 * Exists to allow us to track whether our user successfully shared something or canceled out of the
 * sharing sheet.
 *
 * API < 31 infers the [ShareResult] from the chosen component, clipboard timestamp, and clipboard content
 * API >= 31 infers the [ShareResult] from the chosen component or the result code
 */
class ShareActivity : AppCompatActivity() {
    /**
     * Set before any early return so that later focus gains, including the one when the share
     * sheet closes, never relaunch the sheet or relay a second error.
     */
    private var hasLaunched = false
    private var pendingClip: ClipData? = null
    private var shareResult: ShareResult? = null // null until a share result has been received from any source and handled

    /* Set in [onCreate] and [onWindowFocusChanged] respectively */
    private lateinit var launcher: ActivityResultLauncher<Intent>
    private lateinit var shareConfig: ShareModalConfig

    /* Share metrics */
    private val relayMetrics: ShareResultRelay = DefaultShareResultRelay()
    /**
     * Reading this before it is assigned throws IllegalStateException. The missing-extras path
     * runs before assignment, so it computes latency from cachedStartTime instead.
     */
    private var startTime by Delegates.notNull<Long>()
    private var transactionId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleResult(it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Called on every focus change; only the first focus gain launches the share sheet.
        if (hasLaunched || !hasFocus) return
        hasLaunched = true

        // Cache the clipboard state so we can compare on result
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            pendingClip = ContextCompat.getSystemService(this, ClipboardManager::class.java)?.primaryClip
        }

        val shareMessage = intent.getStringExtra(KEY_SHARE_MESSAGE)
        val shareUrl = intent.getStringExtra(KEY_SHARE_URL)
        // If the caller passed no start time, this falls back to now, so the relayed latency is
        // near zero rather than missing.
        val cachedStartTime = intent.getLongExtra(KEY_SHARE_START_TIME, Clock.now())
        val cachedTransactionId = intent.getStringExtra(KEY_SHARE_TRANSACTION_ID)

        // Both extras are required to build ShareModalConfig. Without them no sheet is shown and
        // only an error is relayed.
        if (shareMessage == null || shareUrl == null) {
            val msg = "Failed to read ShareModalConfig from ShareActivity intent. Received: " +
                "shareMessage=$shareMessage, shareUrl=$shareUrl"
            Log.warn(TAG, msg)
            relayMetrics.relayShareResult(
                errorMessage = msg,
                latencyMillis = Clock.now() - cachedStartTime,
                transactionId = cachedTransactionId ?: getTransactionIdOrDefault(),
            )
            finishWithTransition()
            return
        }

        // This must be assigned before the launch below, because handleResult rebuilds the share
        // text from it for the clipboard comparison.
        shareConfig = ShareModalConfig(
            message = shareMessage,
            url = shareUrl,
        )
        startTime = cachedStartTime
        transactionId = cachedTransactionId ?: ""

        Log.d(TAG, "Launching share sheet with config $shareConfig")

        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = PLAIN_TEXT_MIME_TYPE
            putExtra(Intent.EXTRA_TEXT, ShareContent.buildShareText(shareConfig))
            // Optional preview image for the share sheet
            ShareContent.getPreviewImageUri(applicationContext)?.let { uri ->
                clipData = ClipData.newUri(applicationContext.contentResolver, "sharePreview", uri)
                // Lets the share sheet read the preview image
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }

        // FLAG_MUTABLE lets the chooser fill its result extras into the broadcast. Request code 0
        // with FLAG_UPDATE_CURRENT means every launch reuses the same PendingIntent.
        val callback = PendingIntent.getBroadcast(
            applicationContext,
            0,
            Intent(applicationContext, ShareResultReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )
        val chooser = Intent.createChooser(sendIntent, null, callback.intentSender)
        // Set before launching so that a broadcast arriving ahead of the activity result still
        // reaches this instance. The callback is static, so only the most recent ShareActivity
        // receives results.
        ShareResultReceiver.shareCallback = {
            deliverResult(it)
        }

        // If the launch fails, neither result path will ever fire, so the error is relayed and the
        // activity finishes here.
        try {
            launcher.launch(chooser)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to launch share sheet", e)
            val latencyMillis = Clock.now() - startTime
            relayMetrics.relayShareResult(
                errorMessage = e.localizedMessage ?: "Failed to launch share sheet: $e",
                latencyMillis = latencyMillis,
                transactionId = getTransactionIdOrDefault(),
            )
            finishWithTransition()
        }
    }

    private fun getTransactionIdOrDefault(): String =
        transactionId.ifEmpty { DEFAULT_TRANSACTION_ID }

    /** Final common path shared by the [ShareResultReceiver] and activity result paths */
    private fun completeShare(computedResult: ShareResult) {
        // Recorded before relaying so that handleResult skips a result the receiver already
        // delivered.
        shareResult = computedResult
        relayMetrics.relayShareResult(
            computedResult,
            latencyMillis = Clock.now() - startTime,
            transactionId = getTransactionIdOrDefault(),
        )
    }

    /**
     * Clears the result callback and the cached result, makes the window untouchable and
     * unfocusable, and finishes once the transition animation time has passed.
     */
    private fun finishWithTransition() {
        // Clearing the static callback stops a late broadcast from reaching this finishing
        // instance.
        ShareResultReceiver.shareCallback = null
        shareResult = null
        // Blocks input and focus during the delay before finish.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        )
        // For example, a 400 ms animation time at scale 0.5 gives a 200 ms delay. With scale 0,
        // finish is posted with no delay.
        val delay = (resources.getInteger(android.R.integer.config_mediumAnimTime) *
                Settings.Global.getFloat(
                    contentResolver,
                    Settings.Global.TRANSITION_ANIMATION_SCALE,
                    1.0f,
                )
                ).toLong()
        // Medium animation time scaled by the system transition animation scale
        Handler(Looper.getMainLooper()).postDelayed(
            this::finish,
            delay,
        )
    }

    /**
     * If the [ShareResultReceiver] has not delivered a result, infer the share result from the
     * activity result or, before API 31, from the clipboard
     */
    private fun handleResult(activityResult: ActivityResult) {
        // Non-null only when the receiver has already completed the share, so the receiver's
        // result takes precedence.
        if (shareResult == null) {
            Log.d(TAG, "Received share result from ActivityResult $activityResult, handling")
            val intent = activityResult.data
            val componentName = intent?.let { IntentCompat.getParcelableExtra(it, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java) }
            val packageName = componentName?.packageName
            // A chosen component in the result wins on every API level.
            val result: ShareResult = if (packageName != null) {
                // nonnull ComponentName with a non-null package name
                ShareResult.Shared(packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // With no chosen component, RESULT_OK counts as a copy and any other code as a
                // cancel.
                if (activityResult.resultCode == Activity.RESULT_OK) ShareResult.Copied else ShareResult.Cancelled
            } else {
                val clipboard = ContextCompat.getSystemService(this, ClipboardManager::class.java)
                val newClip = clipboard?.primaryClip
                // pendingClip is captured only below API 31, matching the only branch that reads
                // it.
                val pendingClip = this.pendingClip

                // Android has no listener for clipboard changes, so the clipboard state is cached when
                // the share sheet launches and compared after the share sheet closes.
                // If the clip timestamp changed and the clipboard holds our share text, it was copied.
                if (
                    pendingClip?.description?.timestamp != newClip?.description?.timestamp
                ) {
                    // Only the first item is compared. A changed clip holding other text, or no
                    // text at all, counts as Cancelled.
                    val clipboardText = newClip?.getItemAt(0)?.text?.toString()
                    if (clipboardText == ShareContent.buildShareText(shareConfig)) {
                        ShareResult.Copied
                    } else {
                        ShareResult.Cancelled
                    }
                } else {
                    ShareResult.Cancelled
                }
            }
            completeShare(result)
        } else {
            Log.d(
                TAG,
                "Received share result from ActivityResult $activityResult " +
                    "but already handled by ShareResultReceiver, skipping ",
            )
        }

        // Runs whether or not this result was handled, so the activity always finishes once the
        // launcher result arrives.
        finishWithTransition()
    }

    /**
     * Does not finish the activity; finishing is left to handleResult.
     */
    private fun deliverResult(result: ShareResult) {
        // The activity result path checks [shareResult], so a result handled here is not handled twice.
        Log.debug(TAG, "Received share result from ShareResultReceiver, handling")
        completeShare(result)
    }

    companion object {
        private const val TAG = "nf_ShareActivity"
        private const val PLAIN_TEXT_MIME_TYPE = "text/plain"
        private const val KEY_SHARE_MESSAGE = "share_message"
        private const val KEY_SHARE_URL = "share_url"
        private const val KEY_SHARE_START_TIME = "share_start_time"
        private const val KEY_SHARE_TRANSACTION_ID = "share_transaction_id"
        private const val DEFAULT_TRANSACTION_ID = "failed-to-relay-start-transaction-id"

        fun launch(context: Context, config: ShareModalConfig, startTime: Long, transactionId: String) {
            val intent = Intent(context, ShareActivity::class.java)
            // Required when context is not an Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(KEY_SHARE_MESSAGE, config.message)
            intent.putExtra(KEY_SHARE_URL, config.url)
            intent.putExtra(KEY_SHARE_START_TIME, startTime)
            intent.putExtra(KEY_SHARE_TRANSACTION_ID, transactionId)
            context.startActivity(intent)
        }
    }
}
