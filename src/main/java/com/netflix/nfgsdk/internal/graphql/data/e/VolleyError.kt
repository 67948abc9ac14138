/*
 * Builds the compiled Apollo selection tree for the SSO login result shown in the KDoc below, once
 * on first access, and returns it through AuthFailureError(). The init block assigns the lists
 * from the innermost out: account fragment, success branch, localized value, failure branch, typed
 * result, then the root field, because each builder takes a finished inner list. At execution the
 * result resolves by __typename to either NGPSSOLoginSuccess or NGPSSOLoginFailure. The root field
 * binds the ssoToken variable, and the nested value field binds locale.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.NetflixAppPlatform.NetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.a.isDisabled

object VolleyError {
    /**
     * Holds the compiled selections of the SSO login mutation field, which takes `ssoToken`:
     * ```graphql
     * (ssoToken: $ssoToken) {
     *   __typename
     *   ... on NGPSSOLoginSuccess {
     *     account {
     *       __typename
     *       ... on Account {
     *         ...Account
     *       }
     *     }
     *   }
     *   ... on NGPSSOLoginFailure {
     *     cause
     *     localizedString {
     *       value(locale: $locale)
     *     }
     *   }
     * }
     * ```
     */
    @JvmField
    val NetworkError: VolleyError = this

    private val accountSelections: List<CompiledSelection>

    private val successSelections: List<CompiledSelection>

    private val localizedValueSelections: List<CompiledSelection>

    private val failureSelections: List<CompiledSelection>

    private val resultSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    init {
        val scalars = com.netflix.nfgsdk.internal.graphql.data.a.logVx.values
        // The account subtree is a non-null __typename plus the selections of the Account
        // fragment, and it is used under the success branch's account field.
        accountSelections = listOf(
            CompiledField.Builder("__typename", scalars.values().notNull()).build(),
            CompiledFragment.Builder(
                "Account",
                listOf("Account")
            )
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.JSONException.NetworkError())
                .build()
        )
        // account is marked non-null in the success branch, and its subtree is accountSelections.
        successSelections = listOf(
            CompiledField.Builder(
                "account",
                com.netflix.nfgsdk.internal.graphql.data.a.JSONException.AuthFailureError.NetworkError().notNull()
            )
                .selections(accountSelections)
                .build()
        )
        // value is the only field that reads the locale variable, and unlike the __typename fields
        // it stays nullable.
        localizedValueSelections = listOf(
            CompiledField.Builder(
                "value",
                scalars.values()
            )
                .arguments(listOf(CompiledArgument("locale", CompiledVariable("locale"))))
                .build()
        )
        // cause is non-null, while localizedString is nullable and selects only value.
        failureSelections = listOf(
            CompiledField.Builder(
                "cause",
                NetflixAppPlatformImpl.AuthFailureError.NetworkError().notNull()
            )
                .build(),
            CompiledField.Builder(
                "localizedString",
                com.netflix.nfgsdk.internal.graphql.data.a.logV.valueOf.NetworkError()
            )
                .selections(localizedValueSelections)
                .build()
        )
        resultSelections = listOf(
            CompiledField.Builder(
                "__typename",
                scalars.values().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPSSOLoginSuccess",
                listOf("NGPSSOLoginSuccess")
            )
                .selections(
                    successSelections
                )
                .build(),
            CompiledFragment.Builder(
                "NGPSSOLoginFailure",
                listOf("NGPSSOLoginFailure")
            )
                .selections(
                    failureSelections
                )
                .build()
        )
        // The root field passes ssoToken as a variable reference, so the actual token comes from
        // the operation's variables at execution time.
        rootSelections = listOf(
            CompiledField.Builder(
                "",
                isDisabled.valueOf.JSONException()
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            "ssoToken",
                            CompiledVariable("ssoToken")
                        )
                    )
                )
                .selections(
                    resultSelections
                )
                .build()
        )
    }

    /**
     * Returns the same prebuilt root list on every call; nothing is rebuilt.
     */
    @JvmStatic
    fun AuthFailureError(): List<CompiledSelection> {
        return rootSelections
    }
}
