package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The fields of a sign-up step's mode, as far as the sign-up screens read them: the texts of the
 * copy-link mode (NGPSignupCopyLinkMode). No reply fills them in this build: the flow state's
 * adapters (SignupFlowStateAdapters, ModeFieldsResponseAdapter) need the obfuscator's strings.
 */
class ModeFields(val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?) {
    class OnNGPSignupCopyLinkMode(
        val title: String?,
        val description: String?,
        val planFeatures: List<String>?,
        val copyLinkInstruction: String?,
        val copyLink: String?,
        val deferCopyLink: String?,
        val signOut: String?,
    )
}
