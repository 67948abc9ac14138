package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * A profile of the account as the account requests return it, with the fields that the profile
 * model (UserProfileImpl) reads. The requests that return it are not in this build.
 */
interface ProfileFragment {
    fun guid(): String
    fun ucid(): String
    fun name(): String?
    fun isKids(): Boolean?
    fun isPinLocked(): Boolean?
    fun isPrimary(): Boolean?
    fun primaryLanguage(): String?
    fun avatar(): Avatar?
    fun gamerHandle(): GamerHandle?
    fun gameLanguages(): GameLanguages?
    fun handleSettings(): HandleSettings?

    interface Avatar { fun image(): Image? }
    interface Image { fun url(): String? }
    interface GamerHandle { fun details(): Details? }
    interface Details { fun fullHandle(): String? }
    interface GameLanguages { fun preferredLanguage(): String?; fun defaultLanguage(): String? }
    interface HandleSettings { fun data(): Data? }
    interface Data { fun handle(): Handle? }
    interface Handle { fun configuration(): Configuration? }
    interface Configuration { fun minLength(): Int?; fun maxLength(): Int?; fun pattern(): String?; fun isRequired(): Boolean }
}
