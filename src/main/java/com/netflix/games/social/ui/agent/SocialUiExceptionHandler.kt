/*
 * Acts as a coroutine exception handler that logs a failed coroutine's exception message under the
 * social UI agent tag.
 */
package com.netflix.games.social.ui.agent

import com.netflix.mediaclient.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SocialUiExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the message is logged: the stack trace and the context are dropped.
        Log.e("nf_socialUiAgentImpl", "SocialUiAgent Failed: ${exception.message}", null)
    }
}
