package com.netflix.mediaclient.ui.sign_up

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** How often the copy link's auto-login token is made anew (a token lasts a short while). */
const val tokenRefreshIntervalMs: Long = 5 * 60 * 1000L

/** How often the account is fetched again, to see whether the sign-up is done, when the configuration does not say. */
val DEFAULT_PROFILE_REFRESH_INTERVAL: Duration = 30.seconds

/** The copy-link step's texts, as the server's sign-up flow gives them (each may be missing). */
data class CopyLinkData(
    val signOut: String?,
    val title: String?,
    val description: String?,
    val features: List<String>?,
    val copyLinkInstruction: String?,
    val copyLink: String?,
    val doItLater: String?,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(signOut, title, description, copyLinkInstruction, copyLink, doItLater).forEach(dest::writeString)
        dest.writeStringList(features)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CopyLinkData> {
        override fun createFromParcel(source: Parcel): CopyLinkData {
            val texts = List(6) { source.readString() }
            return CopyLinkData(texts[0], texts[1], texts[2], source.createStringArrayList(), texts[3], texts[4], texts[5])
        }

        override fun newArray(size: Int): Array<CopyLinkData?> = arrayOfNulls(size)
    }
}

/** A text of the server, or the screen's own when the server gives none. */
data class FallbackString(val text: String?, @StringRes val fallback: Int) {
    @Composable
    fun resolve(): String = text ?: stringResource(fallback)
}

/** What the copy-link screen shows. */
data class CopyLinkUiModel(
    val signOut: FallbackString,
    val title: FallbackString,
    val description: FallbackString,
    val features: Iterable<Pair<HawkinsIcon, FallbackString>>,
    val copyLinkInstruction: FallbackString,
    val copyLink: FallbackString,
    val doItLater: FallbackString,
)

/** The screen's texts: the server's where it gave them, the screen's own otherwise. */
fun CopyLinkData?.toUiModel() = CopyLinkUiModel(
    FallbackString(this?.signOut, R.string.signup_copy_link_sign_out),
    FallbackString(this?.title, R.string.signup_copy_link_title),
    FallbackString(this?.description, R.string.signup_copy_link_description),
    (this?.features?.map { FallbackString(it, R.string.signup_copy_link_feature_games) }
        ?: listOf(FallbackString(null, R.string.signup_copy_link_feature_games), FallbackString(null, R.string.signup_copy_link_feature_no_ads)))
        .map { HawkinsIcon.Check to it },
    FallbackString(this?.copyLinkInstruction, R.string.signup_copy_link_instruction),
    FallbackString(this?.copyLink, R.string.signup_copy_link_copy),
    FallbackString(this?.doItLater, R.string.signup_copy_link_do_it_later),
)

/** The copy-link mode of a sign-up step, as the screen keeps it. */
fun ModeFields.OnNGPSignupCopyLinkMode?.toData(): CopyLinkData? = this?.let {
    CopyLinkData(signOut, title, description, planFeatures, copyLinkInstruction, copyLink, deferCopyLink)
}

/** What the copy-link screen asks of its activity. */
sealed class Event {
    object SignOutClick : Event()
    object DoItLaterClick : Event()
    object MemberRegistered : Event()
    data class OpenLink(val url: String) : Event()
}
