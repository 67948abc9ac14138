/*
 * Converts the CheckAccessQuery response between JSON and its Kotlin model classes through a set
 * of stateless Adapter objects, one per model type. Reading starts at AccessCheckAdapter, which
 * passes ngpCheckAccess to NgpCheckAccessAdapter. That adapter reads __typename and, after h_2.b
 * tests on it, continues into AccessTokenAdapter or ActionAdapter, which lead on to the limits,
 * token, text and enforcement adapters. Adapters that branch on a type name call reader.c() and
 * then hand the same reader to a nested adapter; when writing, they emit __typename and let the
 * nested value write its own fields into the same object. Missing required fields fail a check
 * after the read loop; optional fields stay null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.CheckAccessQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixTraceEventTypeSample as AccessDeniedAction
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LimitsExceededReasonAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TraceEventTypeSampleAdapter as AccessDeniedActionAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.LimitsExceededReason
import n2.b_2
import n2.c_2
import n2.h_2

/**
 * The suppressions cover the __typename locals and the backticked `value` names used throughout
 * the read and write methods below.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
/**
 * Holds no state of its own; each nested adapter is a singleton with a fixed RESPONSE_NAMES list,
 * and the adapters refer to one another directly.
 */
public object CheckAccessQueryResponseAdapter {
    /**
     * Reads an enforcement record whose kind comes from __typename: the base fields come first,
     * then each of the ban, suspension and warning parts is filled by its own adapter when h_2.b
     * accepts the matching type name.
     */
    public object EnforcementAdapter : Adapter<CheckAccessQuery.Enforcement> {
        /**
         * The when branches below are numbered in the same order as these names, so reordering the
         * list without the branches would put values into the wrong variables.
         */
        public val RESPONSE_NAMES: List<String> = listOf("__typename", "enforcementId")

        /**
         * The loop runs until reader.W gives something other than 0 or 1; a repeated index
         * overwrites the earlier value. __typename is needed before any kind test because each
         * h_2.b call receives it.
         */
        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.Enforcement {
            var __typename: String? = null
            var enforcementId: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> enforcementId = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Without __typename no kind test can run, so a missing one fails here with an
            // IllegalStateException carrying a fixed message rather than the c_2.a text used for
            // the other fields.
            check(__typename != null) {
                "__typename was not found"
            }

            // The three kind tests are separate ifs, not an else-if chain, so every part that
            // h_2.b accepts gets parsed. For example, if only the suspension test passes, ban and
            // warning stay null and only SuspensionAdapter reads.
            val ban = if (h_2.b(
                    h_2.e("NGPEnforcement_Ban"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                // In every type branch of this file, reader.c() sits immediately before the nested
                // fromJson; keep the two paired when adding a branch.
                reader.c()

                BanAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            val suspension = if (h_2.b(
                    h_2.e("NGPEnforcement_Suspension"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                reader.c()

                SuspensionAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            val warning = if (h_2.b(
                    h_2.e("NGPEnforcement_Warning"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                reader.c()

                WarningAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // enforcementId is checked only after the kind parts are read, so a record that passes
            // a type test still fails here if the base field was never seen; c_2.a builds the
            // message from the reader and the field name.
            check(enforcementId != null) {
                c_2.a(reader, "enforcementId")
            }

            return CheckAccessQuery.Enforcement(
                __typename = __typename!!,
                enforcementId = enforcementId!!,
                ban = ban,
                suspension = suspension,
                warning = warning
            )
        }

        /**
         * Writes the base fields by name, then lets each present part write into the same object.
         * BanAdapter, SuspensionAdapter and WarningAdapter call writer.name themselves, so nothing
         * is named here for them, and a null part writes nothing.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Enforcement,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("enforcementId")
            b_2.a.toJson(writer, customScalarAdapters, value.enforcementId)

            value.ban?.let {
                BanAdapter.toJson(writer, customScalarAdapters, it)
            }

            value.suspension?.let {
                SuspensionAdapter.toJson(writer, customScalarAdapters, it)
            }

            value.warning?.let {
                WarningAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Ban part: enforcementId is its only field and it is required.
     */
    public object BanAdapter : Adapter<CheckAccessQuery.Ban> {
        public val RESPONSE_NAMES: List<String> = listOf("enforcementId")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CheckAccessQuery.Ban {
            var enforcementId: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enforcementId = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A ban without enforcementId throws IllegalStateException through check, with the
            // message built by c_2.a.
            check(enforcementId != null) {
                c_2.a(reader, "enforcementId")
            }

            return CheckAccessQuery.Ban(
                enforcementId = enforcementId!!
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Ban,
        ) {
            writer.name("enforcementId")
            b_2.a.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * Suspension part: enforcementId and restrictedUntil are both required. restrictedUntil is
     * typed Any and goes through b_2.g rather than the b_2.a used for string fields, so its
     * runtime type is whatever that adapter returns.
     */
    public object SuspensionAdapter : Adapter<CheckAccessQuery.Suspension> {
        public val RESPONSE_NAMES: List<String> = listOf("enforcementId", "restrictedUntil")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.Suspension {
            var enforcementId: String? = null
            var restrictedUntil: Any? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enforcementId = b_2.a.fromJson(reader, customScalarAdapters)
                    1 -> restrictedUntil = b_2.g.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            check(enforcementId != null) {
                c_2.a(reader, "enforcementId")
            }

            // Example: an object holding only enforcementId passes the first check and fails here,
            // with restrictedUntil named in the message.
            check(restrictedUntil != null) {
                c_2.a(reader, "restrictedUntil")
            }

            return CheckAccessQuery.Suspension(
                enforcementId = enforcementId!!,
                restrictedUntil = restrictedUntil!!
            )
        }

        /**
         * Writes both names in RESPONSE_NAMES order; restrictedUntil goes back through b_2.g, the
         * same adapter that read it.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Suspension,
        ) {
            writer.name("enforcementId")
            b_2.a.toJson(writer, customScalarAdapters, value.enforcementId)

            writer.name("restrictedUntil")
            b_2.g.toJson(writer, customScalarAdapters, value.restrictedUntil)
        }
    }

    /**
     * Same shape as BanAdapter: a single required enforcementId.
     */
    public object WarningAdapter : Adapter<CheckAccessQuery.Warning> {
        public val RESPONSE_NAMES: List<String> = listOf("enforcementId")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): CheckAccessQuery.Warning {
            var enforcementId: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> enforcementId = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            check(enforcementId != null) {
                c_2.a(reader, "enforcementId")
            }

            return CheckAccessQuery.Warning(
                enforcementId = enforcementId!!
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Warning,
        ) {
            writer.name("enforcementId")
            b_2.a.toJson(writer, customScalarAdapters, value.enforcementId)
        }
    }

    /**
     * Root of the response. Its single field ngpCheckAccess goes through NgpCheckAccessAdapter
     * wrapped in b_2.c and b_2.b. No check follows the loop, so a response without that field
     * gives an AccessCheck whose ngpCheckAccess is null.
     */
    public object AccessCheckAdapter : Adapter<CheckAccessQuery.AccessCheck> {
        public val RESPONSE_NAMES: List<String> = listOf("ngpCheckAccess")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.AccessCheck {
            var ngpCheckAccess: CheckAccessQuery.NgpCheckAccess? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> ngpCheckAccess = b_2.b(b_2.c(NgpCheckAccessAdapter, true)).fromJson(reader,
                          customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckAccessQuery.AccessCheck(
                ngpCheckAccess = ngpCheckAccess
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.AccessCheck,
        ) {
            writer.name("ngpCheckAccess")
            // Always writes the ngpCheckAccess name and passes the possibly null value to the same
            // wrapped adapter chain used for reading, so both directions stay in step.
            b_2.b(b_2.c(NgpCheckAccessAdapter, true)).toJson(writer, customScalarAdapters,
                  value.ngpCheckAccess)
        }
    }

    /**
     * Chooses between an access grant and an access-denied result through h_2.b tests on
     * __typename against NGPAccess and NGPAccessDeniedError.
     */
    public object NgpCheckAccessAdapter : Adapter<CheckAccessQuery.NgpCheckAccess> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.NgpCheckAccess {
            var __typename: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }

            // As in EnforcementAdapter, the two tests run independently. When neither passes, the
            // result holds only __typename with accessToken and denied both null, so callers can't
            // assume either one is set.
            val accessToken = if (h_2.b(
                    h_2.e("NGPAccess"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                reader.c()

                AccessTokenAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            // The denied result is read by ActionAdapter, so the access-denied fields end up in a
            // CheckAccessQuery.Action stored as denied.
            val denied = if (h_2.b(
                    h_2.e("NGPAccessDeniedError"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                reader.c()

                ActionAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return CheckAccessQuery.NgpCheckAccess(
                __typename = __typename!!,
                accessToken = accessToken,
                denied = denied
            )
        }

        /**
         * __typename is written first; AccessTokenAdapter or ActionAdapter then add their own
         * named fields to the same object.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.NgpCheckAccess,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            value.accessToken?.let {
                AccessTokenAdapter.toJson(writer, customScalarAdapters, it)
            }

            value.denied?.let {
                ActionAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Access-grant fields: only limits is required, while ngpTokenExpirationEpoch and
     * renewedAccessToken may be absent and then stay null.
     */
    public object AccessTokenAdapter : Adapter<CheckAccessQuery.AccessToken> {
        public val RESPONSE_NAMES: List<String> = listOf("ngpTokenExpirationEpoch",
                "renewedAccessToken", "limits")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.AccessToken {
            var ngpTokenExpirationEpoch: Double? = null
            var renewedAccessToken: CheckAccessQuery.RenewedToken? = null
            var limits: CheckAccessQuery.LimitsResult? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> ngpTokenExpirationEpoch = b_2.j.fromJson(reader, customScalarAdapters)
                    // renewedAccessToken goes through RenewedTokenAdapter wrapped by b_2.d and
                    // b_2.b; inside it, RenewedTokenAdapter still requires token.
                    1 -> renewedAccessToken = b_2.b(b_2.d(RenewedTokenAdapter)).fromJson(
                          reader, customScalarAdapters)
                    2 -> limits = b_2.c(LimitsResultAdapter, true).fromJson(reader,
                          customScalarAdapters)
                    else -> break@loop
                }
            }

            // Example: an object with only ngpTokenExpirationEpoch and renewedAccessToken fails
            // here, while one with only limits succeeds and leaves the other two null.
            check(limits != null) {
                c_2.a(reader, "limits")
            }

            return CheckAccessQuery.AccessToken(
                ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
                renewedAccessToken = renewedAccessToken,
                limits = limits!!
            )
        }

        /**
         * Writes all three names even when the optional values are null, handing each value to the
         * same adapter chain that reads it.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.AccessToken,
        ) {
            writer.name("ngpTokenExpirationEpoch")
            b_2.j.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)

            writer.name("renewedAccessToken")
            b_2.b(b_2.d(RenewedTokenAdapter)).toJson(writer, customScalarAdapters,
                  value.renewedAccessToken)

            writer.name("limits")
            b_2.c(LimitsResultAdapter, true).toJson(writer, customScalarAdapters, value.limits)
        }
    }

    /**
     * Access-denied details. action is required and is read through AccessDeniedActionAdapter, the
     * import alias of TraceEventTypeSampleAdapter, into the alias AccessDeniedAction for
     * NetflixTraceEventTypeSample; localizedString and player are optional.
     */
    public object ActionAdapter : Adapter<CheckAccessQuery.Action> {
        public val RESPONSE_NAMES: List<String> = listOf("action", "localizedString", "player")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.Action {
            var action: AccessDeniedAction? = null
            var localizedString: CheckAccessQuery.Localized? = null
            var player: CheckAccessQuery.ActiveEnforcement? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> action = AccessDeniedActionAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = b_2.b(b_2.d(LocalizedAdapter)).fromJson(reader,
                          customScalarAdapters)
                    // player is a CheckAccessQuery.ActiveEnforcement, which leads back to
                    // EnforcementAdapter, so a denial can carry an enforcement record.
                    2 -> player = b_2.b(b_2.d(ActiveEnforcementAdapter)).fromJson(reader,
                          customScalarAdapters)
                    else -> break@loop
                }
            }

            // Only action is checked; a denial without localizedString or player still parses.
            check(action != null) {
                c_2.a(reader, "action")
            }

            return CheckAccessQuery.Action(
                action = action!!,
                localizedString = localizedString,
                player = player
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Action,
        ) {
            // Written through AccessDeniedActionAdapter, the same adapter fromJson
            // uses.
            writer.name("action")
            AccessDeniedActionAdapter.toJson(writer, customScalarAdapters,
                  value.action)

            writer.name("localizedString")
            b_2.b(b_2.d(LocalizedAdapter)).toJson(writer, customScalarAdapters,
                  value.localizedString)

            writer.name("player")
            b_2.b(b_2.d(ActiveEnforcementAdapter)).toJson(writer, customScalarAdapters,
                  value.player)
        }
    }

    /**
     * Holds one optional string read through b_2.i. No check follows the loop, so an absent value
     * gives a Localized whose value is null.
     */
    public object LocalizedAdapter : Adapter<CheckAccessQuery.Localized> {
        public val RESPONSE_NAMES: List<String> = listOf("value")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.Localized {
            var `value`: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> `value` = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckAccessQuery.Localized(
                `value` = `value`
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Localized,
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.`value`)
        }
    }

    /**
     * Reads the same field in the same way as LocalizedAdapter but builds a
     * CheckAccessQuery.ValueHolder. LimitsExceededErrorAdapter uses this adapter while
     * ActionAdapter uses LocalizedAdapter, so a change to one doesn't reach the other.
     */
    public object ValueHolderAdapter : Adapter<CheckAccessQuery.ValueHolder> {
        public val RESPONSE_NAMES: List<String> = listOf("value")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.ValueHolder {
            var `value`: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> `value` = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckAccessQuery.ValueHolder(
                `value` = `value`
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.ValueHolder,
        ) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.`value`)
        }
    }

    /**
     * Decides between granted limits and a limits-exceeded error through h_2.b tests on __typename
     * against NGPLimits and NGPLimitsExceededError; granted limits are read by TokenAdapter into a
     * CheckAccessQuery.Token.
     */
    public object LimitsResultAdapter : Adapter<CheckAccessQuery.LimitsResult> {
        public val RESPONSE_NAMES: List<String> = listOf("__typename")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.LimitsResult {
            var __typename: String? = null

            while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            check(__typename != null) {
                "__typename was not found"
            }

            // A __typename that passes neither test leaves limits and exceeded null, yet the
            // result is still returned, so AccessTokenAdapter's required limits counts as present
            // because the LimitsResult object itself exists.
            val limits = if (h_2.b(
                    h_2.e("NGPLimits"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                reader.c()

                TokenAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            val exceeded = if (h_2.b(
                    h_2.e("NGPLimitsExceededError"),
                    customScalarAdapters.c,
                    __typename!!,
                    customScalarAdapters.d,
                    null
                )) {
                reader.c()

                LimitsExceededErrorAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

            return CheckAccessQuery.LimitsResult(
                __typename = __typename!!,
                limits = limits,
                exceeded = exceeded
            )
        }

        /**
         * After __typename, TokenAdapter writes ngpToken and LimitsExceededErrorAdapter writes
         * reason and localizedString into this same object.
         */
        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.LimitsResult,
        ) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.__typename)

            value.limits?.let {
                TokenAdapter.toJson(writer, customScalarAdapters, it)
            }

            value.exceeded?.let {
                LimitsExceededErrorAdapter.toJson(writer, customScalarAdapters, it)
            }
        }
    }

    /**
     * Both fields are optional. reason uses LimitsExceededReasonAdapter wrapped only by b_2.b, and
     * localizedString uses ValueHolderAdapter, so an empty object gives an error with both fields
     * null.
     */
    public object LimitsExceededErrorAdapter : Adapter<CheckAccessQuery.LimitsExceededError> {
        public val RESPONSE_NAMES: List<String> = listOf("reason", "localizedString")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.LimitsExceededError {
            var reason: LimitsExceededReason? = null
            var localizedString: CheckAccessQuery.ValueHolder? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> reason = b_2.b(LimitsExceededReasonAdapter).fromJson(reader,
                          customScalarAdapters)
                    1 -> localizedString = b_2.b(b_2.d(ValueHolderAdapter)).fromJson(reader,
                          customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckAccessQuery.LimitsExceededError(
                reason = reason,
                localizedString = localizedString
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.LimitsExceededError,
        ) {
            writer.name("reason")
            b_2.b(LimitsExceededReasonAdapter).toJson(writer, customScalarAdapters, value.reason)

            writer.name("localizedString")
            b_2.b(b_2.d(ValueHolderAdapter)).toJson(writer, customScalarAdapters,
                  value.localizedString)
        }
    }

    /**
     * Granted limits carry a single required ngpToken string.
     */
    public object TokenAdapter : Adapter<CheckAccessQuery.Token> {
        public val RESPONSE_NAMES: List<String> = listOf("ngpToken")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.Token {
            var ngpToken: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> ngpToken = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Reached only when the NGPLimits test passed in LimitsResultAdapter; if ngpToken is
            // missing, this check throws with the c_2.a message.
            check(ngpToken != null) {
                c_2.a(reader, "ngpToken")
            }

            return CheckAccessQuery.Token(
                ngpToken = ngpToken!!
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.Token,
        ) {
            writer.name("ngpToken")
            b_2.a.toJson(writer, customScalarAdapters, value.ngpToken)
        }
    }

    /**
     * Wraps an optional enforcement record through the same b_2.b and b_2.c chain that
     * AccessCheckAdapter uses for ngpCheckAccess; when the field is absent, activeEnforcement is
     * left null.
     */
    public object ActiveEnforcementAdapter : Adapter<CheckAccessQuery.ActiveEnforcement> {
        public val RESPONSE_NAMES: List<String> = listOf("activeEnforcement")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.ActiveEnforcement {
            var activeEnforcement: CheckAccessQuery.Enforcement? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> activeEnforcement = b_2.b(b_2.c(EnforcementAdapter, true)).fromJson(reader,
                          customScalarAdapters)
                    else -> break@loop
                }
            }

            return CheckAccessQuery.ActiveEnforcement(
                activeEnforcement = activeEnforcement
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.ActiveEnforcement,
        ) {
            writer.name("activeEnforcement")
            b_2.b(b_2.c(EnforcementAdapter, true)).toJson(writer, customScalarAdapters,
                  value.activeEnforcement)
        }
    }

    /**
     * Renewed token with one required token string. It is reached from AccessTokenAdapter's
     * optional renewedAccessToken, so this check fires when that object is present but lacks
     * token.
     */
    public object RenewedTokenAdapter : Adapter<CheckAccessQuery.RenewedToken> {
        public val RESPONSE_NAMES: List<String> = listOf("token")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: i_2):
                CheckAccessQuery.RenewedToken {
            var token: String? = null

            loop@ while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> token = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            check(token != null) {
                c_2.a(reader, "token")
            }

            return CheckAccessQuery.RenewedToken(
                token = token!!
            )
        }

        public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: i_2,
            `value`: CheckAccessQuery.RenewedToken,
        ) {
            writer.name("token")
            b_2.a.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
