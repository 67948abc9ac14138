package com.netflix.games.internal.command

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A receiver of commands that a developer's tool broadcasts to the game (adb); each command runs
 * off the main thread with the platform it acts on.
 */
abstract class CommandReceiver(private val tag: String) {
    fun tag(): String = tag

    abstract fun intentFilters(): List<IntentFilter>

    abstract suspend fun onReceive(context: Context, manager: NetflixPlatform, intent: Intent)

    /** The SDK's command receivers, registered with the app when the platform is made. */
    companion object Registry {
        private val receivers: List<CommandReceiver> get() = listOf(AccessCommandReceiver)

        fun registerAll(context: Context, platform: NetflixPlatform) {
            receivers.forEach { receiver ->
                val broadcastReceiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        Log.d(receiver.tag(), "Received ${intent.action}")
                        CoroutineScope(Dispatchers.IO).launch { receiver.onReceive(context, platform, intent) }
                    }
                }
                receiver.intentFilters().forEach {
                    ContextCompat.registerReceiver(context, broadcastReceiver, it, ContextCompat.RECEIVER_EXPORTED)
                }
            }
        }
    }
}
