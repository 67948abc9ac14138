/*
 * Shows an error screen built from a Status passed as a serializable extra. start packs the Status
 * into the intent, and onCreate reads it back, builds the message and makes the close button
 * finish the screen. The message prefers the Status's own text and otherwise picks a no-network or
 * generic string. ErrorFormatter then combines that message with the numeric status code.
 */
package com.netflix.mediaclient.ui.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ErrorFormatter
import com.netflix.nfgsdk.R

/** The SDK's error screen: why the SDK could not start or let the player in, with its error code. */
class SdkErrorActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SdkErrorActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.errorDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sdk_error)
        // A missing or non-Status extra gives null, which leads to the generic message and a null
        // code for the formatter.
        val status = @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_STATUS) as? Status
        requireViewById<TextView>(R.id.error_message).text = message(status)
        requireViewById<Button>(R.id.error_close).setOnClickListener { finish() }
    }

    private fun message(status: Status?): String {
        val message = status?.message
            ?: getString(if (status?.statusCode == StatusCode.NO_CONNECTIVITY) R.string.error_no_network_message else R.string.error_generic_message)
        return ErrorFormatter.formatError(this, message, status?.statusCode?.value?.toString())
    }

    companion object {
        private const val EXTRA_STATUS = "sdkErrorStatus"

        fun start(context: Context, status: Status, newTask: Boolean) {
            val intent = Intent(context, SdkErrorActivity::class.java).putExtra(EXTRA_STATUS, status)
            // Needed when the context is not an activity, since Android requires a new task to
            // start an activity from outside one.
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
