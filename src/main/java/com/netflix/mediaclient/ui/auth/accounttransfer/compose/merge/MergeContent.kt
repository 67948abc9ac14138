/*
 * Lays out the account-merge screen as a scrollable, horizontally centred column holding a title,
 * the guest-to-member profile pair and a primary continue button. Data comes in from
 * TransferInfoData and MergeState. Clicks go out through onMergeClick, and the button's onSuccess
 * callback is forwarded as onAnimationFinish, so the caller drives the state and this composable
 * only reflects it. The button reads two MergeState flags. With isInProgress true and isConfirmed
 * false, it is disabled and full width, with no spinner. Once isConfirmed is true, it shows
 * loading with its text hidden. The tag constants at the end name the screen, the title and the
 * button for test lookups.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
fun MergeContent(
    data: TransferInfoData,
    mergeState: MergeState,
    onMergeClick: () -> Unit,
    onAnimationFinish: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the scroll position survives recomposition as the merge state changes.
    val scrollState = rememberScrollState()
    // The outer box carries the screen-level test tag, and the column inside does the layout.
    Box(
        modifier = modifier.withTestTag(TEST_TAG_ACCOUNT_MERGE)
    ) {
        // Vertical scrolling keeps the button reachable when the content is taller than the
        // available height, as on small screens or with large font scales.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .align(Alignment.TopCenter)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The title gets 32dp of side padding on top of the column's 16dp, so its text sits
            // 48dp in from each edge of the box.
            HawkinsText(
                text = stringResource(R.string.guest_mode_transfer_title_merge),
                textAlign = TextAlign.Center,
                style = Token.Typography.LargeBold,
                modifier = Modifier
                    .fillMaxWidth()
                    .withTestTag(TEST_TAG_ACCOUNT_MERGE_TITLE)
                    .padding(horizontal = 32.dp)
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Names and avatars come straight from the transfer data. Blank names are replaced
            // with fallbacks inside MergeProfiles.
            MergeProfiles(
                guestData = data.guestData,
                memberData = data.memberData,
                modifier = Modifier.padding(vertical = 24.dp)
            )
            // Enabled only while the merge is neither running nor confirmed, so the primary action
            // is offered once per merge. Width is capped at 272dp but fills narrower screens. The
            // merge's success animation ends with onAnimationFinish.
            ActionButton(
                text = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
                onClick = onMergeClick,
                modifier = Modifier
                    .widthIn(max = 272.dp)
                    .fillMaxWidth(),
                buttonType = HawkinsButtonType.Primary,
                enabled = !mergeState.isInProgress && !mergeState.isConfirmed,
                loading = mergeState.isConfirmed,
                fullWidth = mergeState.isInProgress,
                properties = ActionButtonProperties(hideTextWhenShowingLoading = true),
                label = TEST_TAG_ACCOUNT_MERGE_CONTINUE,
                onSuccess = onAnimationFinish
            )
        }
    }
}

/**
 * Changing these strings changes the tags that any lookup by test tag must match.
 */
const val TEST_TAG_ACCOUNT_MERGE = "test_tag_account_merge"

const val TEST_TAG_ACCOUNT_MERGE_TITLE = "test_tag_account_merge_title"

const val TEST_TAG_ACCOUNT_MERGE_CONTINUE = "test_tag_account_merge_continue"
