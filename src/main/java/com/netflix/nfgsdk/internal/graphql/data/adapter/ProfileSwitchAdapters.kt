/*
 * Converts the profile-switch mutation response between JSON and the ProfileSwitchMutation model
 * classes, with one nested adapter object per response type. Reading starts at
 * ProfileSwitchAdapter, which hands the ngpProfileSwitch object to ProfileSwitchResultAdapter.
 * That adapter reads __typename first, then passes the same reader on to the success or failure
 * adapter, and those call the token, profile, user and localized-string adapters for their nested
 * objects. Each fromJson collects fields in a loop keyed by position in its RESPONSE_NAMES list
 * and builds the model once the loop ends, while each toJson writes the same names in the same
 * order. All adapters are stateless singleton objects, so they keep nothing between calls.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.AuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.LocalizedString
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.NgpProfile
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.ProfileSwitch
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.ProfileSwitchFailure
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.ProfileSwitchResult
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.ProfileSwitchSuccess
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation.Token
import com.netflix.nfgsdk.internal.graphql.data.type.d.FetchPlayerErrorAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.FetchPlayerAutoGenHandlesError

import n2.b_2
import n2.c_2
import n2.h_2

object ProfileSwitchAdapters {
    /**
     * Adapter for the top-level data object, whose only field is ngpProfileSwitch.
     */
    object ProfileSwitchAdapter : Adapter<ProfileSwitch> {
        /**
         * The when branch numbers in fromJson follow the order of this list, so reordering or
         * adding names needs matching branch changes.
         */
        @JvmField
        val RESPONSE_NAMES = listOf(
            "ngpProfileSwitch"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitch {
            var ngpProfileSwitch: ProfileSwitchResult? = null
            // Runs until reader.W yields an index with no when branch; a field absent from the
            // JSON leaves its variable null.
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> ngpProfileSwitch = b_2.b(b_2.c(ProfileSwitchResultAdapter, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // ngpProfileSwitch is passed as read, with no fallback, so a missing field produces a
            // ProfileSwitch with a null result rather than an error.
            return ProfileSwitch(
                ngpProfileSwitch = ngpProfileSwitch
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitch) {
            writer.name("ngpProfileSwitch")
            // Writes through the same b_2 wrapping that fromJson reads with, so the nullable value
            // goes through unchanged.
            b_2.b(b_2.c(ProfileSwitchResultAdapter, true)).toJson(writer, customScalarAdapters, value.ngpProfileSwitch)
        }
    }

    /**
     * Reads a union-style result where the __typename value decides which of success and failure
     * gets filled.
     */
    object ProfileSwitchResultAdapter : Adapter<ProfileSwitchResult> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "__typename"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchResult {
            var __typename: String? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // No branch can be chosen without __typename, so a missing value fails here with
            // IllegalStateException instead of returning a partial result.
            if (__typename == null) {
                throw IllegalStateException("__typename was not found")
            }
            // Only the member whose type matches __typename is read
            return ProfileSwitchResult(
                typename = __typename,
                success = h_2.b(h_2.e("NGPProfileSwitchSuccess"), customScalarAdapters.falseVariables, __typename,
                        customScalarAdapters.deferredFragmentIdentifiers, null)
                        .let{
                            // When the check against "NGPProfileSwitchSuccess" is true, reader.c()
                            // runs first and the success adapter then reads its fields from the
                            // same reader; otherwise success stays null.
                            if(it) {
                                reader.c()
                                ProfileSwitchSuccessAdapter.fromJson(reader, customScalarAdapters)
                            } else null
                        },
                failure = h_2.b(h_2.e("NGPProfileSwitchFailure"), customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null)
                    .let{
                        // The failure check runs on its own after the success check, with its own
                        // reader.c() call before the failure adapter reads; a false check leaves
                        // failure null.
                        if(it) {
                            reader.c()
                            ProfileSwitchFailureAdapter.fromJson(reader, customScalarAdapters)
                        } else null
                    })
        }


        /**
         * The fields of whichever member is non-null are written inline into the same object after
         * __typename, with no name of their own, mirroring how fromJson reads them from the same
         * reader.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchResult) {
            writer.name("__typename")
            b_2.a.toJson(writer, customScalarAdapters, value.typename)
            if (value.success != null) {
                ProfileSwitchSuccessAdapter.toJson(writer, customScalarAdapters, value.success)
            }
            if (value.failure != null) {
                ProfileSwitchFailureAdapter.toJson(writer, customScalarAdapters, value.failure)
            }
        }
    }

    /**
     * Reads the success case, where accessToken and ngpProfile are required and
     * ngpAuthenticatedUser is optional.
     */
    object ProfileSwitchSuccessAdapter : Adapter<ProfileSwitchSuccess> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "accessToken",
            "ngpProfile",
            "ngpAuthenticatedUser"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchSuccess {
            var accessToken: Token? = null
            var ngpProfile: NgpProfile? = null
            var ngpAuthenticatedUser: AuthenticatedUser? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // Index 0 is "accessToken", 1 is "ngpProfile" and 2 is "ngpAuthenticatedUser",
                    // as in RESPONSE_NAMES; only the optional user field gets the extra b_2.b
                    // wrapper.
                    0 -> accessToken = b_2.d(TokenAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                    1 -> ngpProfile = b_2.d(NgpProfileAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
                    2 -> ngpAuthenticatedUser = b_2.b(b_2.d(AuthenticatedUserAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Required fields fall back to c_2.a with their name when unread: JSON holding only
            // accessToken and ngpAuthenticatedUser leaves ngpProfile null, so c_2.a(reader,
            // "ngpProfile") is called, while a missing ngpAuthenticatedUser just stays null.
            return ProfileSwitchSuccess(
                accessToken = accessToken ?: c_2.a(reader, "accessToken"),
                ngpProfile = ngpProfile ?: c_2.a(reader, "ngpProfile"),
                ngpAuthenticatedUser = ngpAuthenticatedUser
            )
        }

        /**
         * All three names are written in RESPONSE_NAMES order, each with the same adapter chain
         * that fromJson uses for it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchSuccess) {
            writer.name("accessToken")
            b_2.d(TokenAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.accessToken)
            writer.name("ngpProfile")
            b_2.d(NgpProfileAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.ngpProfile)
            writer.name("ngpAuthenticatedUser")
            b_2.b(b_2.d(AuthenticatedUserAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
        }
    }

    /**
     * Reads the failure case, where reason is required and localizedString is optional.
     */
    object ProfileSwitchFailureAdapter : Adapter<ProfileSwitchFailure> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "reason",
            "localizedString"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileSwitchFailure {
            var reason: FetchPlayerAutoGenHandlesError? = null
            var localizedString: LocalizedString? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    // reason is read straight through FetchPlayerErrorAdapter, with no b_2
                    // wrapping, unlike the object field below.
                    0 -> reason = FetchPlayerErrorAdapter.fromJson(reader, customScalarAdapters)
                    1 -> localizedString = b_2.b(b_2.d(LocalizedStringAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // If reason was never read, c_2.a(reader, "reason") is called; localizedString stays
            // null when absent.
            return ProfileSwitchFailure(
                reason = reason ?: c_2.a(reader, "reason"),
                localizedString = localizedString
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ProfileSwitchFailure) {
            writer.name("reason")
            FetchPlayerErrorAdapter.toJson(writer, customScalarAdapters, value.reason)
            writer.name("localizedString")
            b_2.b(b_2.d(LocalizedStringAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.localizedString)
        }
    }

    /**
     * Token holds one required string field, token.
     */
    object TokenAdapter : Adapter<Token> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "token"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Token {
            var token: String? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> token = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A response without "token" ends in c_2.a(reader, "token") rather than a Token with a
            // null value.
            return Token(
                token = token ?: c_2.a(reader, "token")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Token) {
            writer.name("token")
            b_2.a.toJson(writer, customScalarAdapters, value.token)
        }
    }

    /**
     * LocalizedString holds one optional string, read through b_2.i instead of the b_2.a used for
     * the required strings in this file.
     */
    object LocalizedStringAdapter : Adapter<LocalizedString> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "value"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
            var value: String? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // There is no c_2.a fallback here, so a missing "value" gives a LocalizedString whose
            // value is null.
            return LocalizedString(
                value = value
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LocalizedString) {
            writer.name("value")
            b_2.i.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads one required id; NgpProfileAdapter below has the same shape.
     */
    object AuthenticatedUserAdapter : Adapter<AuthenticatedUser> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticatedUser {
            var id: String? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing id ends in c_2.a(reader, "id").
            return AuthenticatedUser(
                id = id ?: c_2.a(reader, "id")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthenticatedUser) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
        }
    }

    /**
     * Same single required id field as AuthenticatedUserAdapter, but builds an NgpProfile.
     */
    object NgpProfileAdapter : Adapter<NgpProfile> {
        @JvmField
        val RESPONSE_NAMES = listOf(
            "id"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpProfile {
            var id: String? = null
            loop@while (true) {
                when (reader.W(RESPONSE_NAMES)) {
                    0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // A missing id ends in c_2.a(reader, "id"), as in AuthenticatedUserAdapter.
            return NgpProfile(
                id = id ?: c_2.a(reader, "id")
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpProfile) {
            writer.name("id")
            b_2.a.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
