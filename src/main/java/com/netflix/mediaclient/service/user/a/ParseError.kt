/*
 * Builds a GraphQL profile-switch request for one gamer profile and turns the server's reply into
 * a callback on the supplied listener. send writes the logIx query as JSON into an okio Buffer and
 * passes the text to NoConnectionError.valueOf to make the request body. AuthFailureError(String)
 * parses the reply text back into logIx.values, and JSONException(Any?) hands that result to the
 * private dispatcher. The dispatcher either reports success with a values record or builds an
 * error status with Request.values. JSONException(Status) logs a failure event and then calls the
 * listener with a null profile.
 */
package com.netflix.mediaclient.service.user.a

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.android.volley.VolleyError
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msl.a.NetworkError
import com.netflix.mediaclient.service.msl.a.NoConnectionError
import com.netflix.nfgsdk.internal.graphql.data.a.init
import com.netflix.nfgsdk.internal.graphql.data.a.removeContext
import com.netflix.nfgsdk.internal.graphql.data.a.removeIfExclusiveContext
import com.netflix.nfgsdk.internal.graphql.data.logIx

import okio.Buffer

class ParseError(profileId: String, loggingGuid: String?, responseCallback: JSONException) : NetworkError() {

    private val query: logIx

    private val responseCallback: JSONException

    init {
        this.responseCallback = responseCallback
        // A null loggingGuid reaches the query as an empty string, so the query always gets a
        // non-null value.
        query = logIx(profileId, loggingGuid ?: "")
    }

    /**
     * Gets the result of one switch: on success a status with a profile, and from
     * JSONException(Status) the failure status with a null profile.
     */
    interface JSONException {
        fun onProfileSwitchRequestDone(status: Status, profile: values?)
    }

    override fun ServerError(): Any {
        return com.netflix.mediaclient.net.JSONException.PROFILE_SWITCH
    }

    override fun send(): String {
        // The query is composed with empty custom scalar adapters, and the Buffer's UTF-8 text is
        // read out only after it has been fully written.
        Buffer()
            .also { query.composeJsonRequest(BufferedSinkJsonWriter(it), CustomScalarAdapters.Empty) }
            .let { return NoConnectionError.valueOf(it.readUtf8()) }
    }

    override fun canSendEvent(): String {
        return "FetchProfileDataMSLRequest"
    }

    override fun AuthFailureError(s: String): Any {
        return parseResponse(s)
    }

    override fun ExtLogger(): String {
        TODO("Not yet implemented")
    }

    override fun start(): Boolean {
        return true
    }

    override fun JSONException(o: Any?) {
        // The cast expects the logIx.values that AuthFailureError(String) returned, and any other
        // type throws ClassCastException.
        AuthFailureError(o as logIx.values)
    }

    private fun parseResponse(jsonString: String): logIx.values {
        try {
            // The reply is parsed with the same query object, so its fields map onto that query's
            // generated data types, and a null data section is turned into a VolleyError.
            Buffer()
                .writeUtf8(jsonString)
                .jsonReader()
                .let { query.parseJsonResponse(it, CustomScalarAdapters.Empty) }
                .data
                .let { return it ?: throw VolleyError("Empty response") }
        } catch (e: Throwable) {
            // Every failure, including the empty-response VolleyError just above, is rethrown
            // wrapped in a new VolleyError, so callers see one exception type.
            throw VolleyError(e)
        }
    }

    // Dispatches on the GraphQL type name of the switch-profile result.
    private fun AuthFailureError(result: logIx.values) {
        val typename = result.AuthFailureError()?.values()
        if (typename == removeContext.AuthFailureError().name) {
            // If the type name matches but there is no profile payload, the method returns without
            // calling the listener at all.
            val switchProfileInfo = result.AuthFailureError()?.JSONException() ?: return
            responseCallback.onProfileSwitchRequestDone(
                com.netflix.mediaclient.android.app.AuthFailureError.values,
                values(
                    switchProfileInfo.AuthFailureError().JSONException(),
                    switchProfileInfo.AuthFailureError().values(),
                    switchProfileInfo.JSONException().JSONException(),
                    switchProfileInfo.valueOf()?.JSONException()
                )
            )
            return
        }
        if (typename == init.valueOf().name) {
            // A missing error payload also returns silently, so no status is reported for that
            // reply.
            val profileError = result.AuthFailureError()?.NetworkError() ?: return
            JSONException(Request.values(profileError.JSONException(), profileError.valueOf()))
            return
        }
        // Any other type name, including null when the result field is absent, is reported as
        // UNKNOWN__ with no server message.
        JSONException(Request.values(removeIfExclusiveContext.UNKNOWN__, null))
    }

    override fun JSONException(status: Status) {
        // The event carries the name of status.valueOf() and the string form of its valueOf(),
        // with the last two Error fields left null.
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                ErrorType.profile,
                com.netflix.cl.model.game.Error(
                    status.valueOf().name,
                    status.valueOf().valueOf().toString(),
                    null,
                    null
                )
            )
        )
        responseCallback.onProfileSwitchRequestDone(status, null)
    }

    /**
     * Profile data handed to the listener on success; for example, JSONException() returns
     * gamerProfileId and values() returns accessToken.
     */
    data class values(
        private val gamerProfileId: String,
        private val loggingId: String,
        private val accessToken: String,
        private val ucid: String?
    ) {
        fun AuthFailureError(): String {
            return loggingId
        }

        fun JSONException(): String {
            return gamerProfileId
        }

        fun valueOf(): String? {
            return ucid
        }

        fun values(): String {
            return accessToken
        }

        override fun toString(): String {
            return "ProfileInfo {gamerProfileId=$gamerProfileId, loggingId=$loggingId, accessToken=$accessToken, ucid:$ucid}"
        }
    }
}
