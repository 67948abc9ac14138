/*
 * Renders a titled input for finding a player by game handle, and sends a search event when the
 * keyboard's search action fires on nonblank text. Two remembered values drive the field: the
 * typed text and searchClicked, which typing sets true and the search action sets false. The
 * input's validation is derived from the passed SearchState and that flag through validate. Errors
 * therefore show only after a search is submitted and clear as soon as the user edits. Validate
 * maps just two failure codes to messages, and every other case yields a default with an empty
 * message.
 */
package com.netflix.games.social.ui.components.addfriends

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.SearchState
import com.netflix.games.social.ui.components.common.SectionTitle
import com.netflix.games.social.ui.model.event.SocialUiEvent
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.games.social.network.SocialErrors
import com.netflix.hawkins.consumer.component.input.Input
import com.netflix.hawkins.consumer.component.input.ValidationState
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

@Composable
internal fun AddFriendsContent(
    uiEventHandler: UiEventHandler,
    state: SearchState<Unit>,
    modifier: Modifier = Modifier,
) {
    var searchByHandleText by remember { mutableStateOf("") }
    // True while the user has edited since the last search action, which hides any validation
    // message.
    var searchClicked by remember { mutableStateOf(false) }
    // Resolved here during composition because validate is a plain function and cannot call
    // stringResource.
    val searchByHandleNotFoundError =
        stringResource(R.string.social_add_friends_screen_handle_not_found_error)
    val cannotSearchForSelfError =
        stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)
    // Keyed on state and searchClicked, so a new state or flag value rebuilds the derived
    // validation. For example, a Failed PLAYER_NOT_FOUND state with the flag false gives an Error,
    // and typing one character flips the flag and gives Default("").
    val validation by remember(
        state,
        searchClicked,
    ) {
        derivedStateOf {
            state.validate(
                searchByHandleNotFoundError,
                cannotSearchForSelfError,
                searchClicked,
            )
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionTitle(text = stringResource(R.string.social_add_friends_find_by_game_handle))
        Spacer(Modifier.Companion.size(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 82.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Input(
                modifier = Modifier
                    .weight(1f)
                    .withTestTag("test_tag_search_by_handle_input_field"),
                value = searchByHandleText,
                onValueChange = {
                    searchClicked = true
                    searchByHandleText = it
                },
                label = stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
                trailingContent = {
                    if (state == SearchState.Idle) {
                        // The handle icon appears only while the state is Idle, so it disappears
                        // once a search is searching, loaded or failed.
                        Icon(
                            icon = HawkinsIcon.GameHandle,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape),
                        )
                    }
                },
                validation = validation,
                keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    searchClicked = false
                    if (searchByHandleText.isNotBlank()) {
                        // Blank text sends no event, but the flag was already reset. After a
                        // failed search, clearing the field and pressing search shows the old
                        // error again because the state is still Failed.
                        uiEventHandler.onUiEvent(SocialUiEvent.SearchByHandle(searchByHandleText))
                    }
                }),
                interactionSource = remember { MutableInteractionSource() },
            )
        }
    }
}

/**
 * Validation checks on search result for search by handle.
 *
 * @see SearchState
 */
private fun SearchState<Unit>.validate(
    handleNotFoundMessage: String,
    cannotSearchForSelfMesssage: String,
    searchClicked: Boolean,
): ValidationState {
    // Checks whether the input is valid based on its state.
    return if (searchClicked) {
        // While the handle is being edited, clear the input validation.
        ValidationState.Default(message = "")
    } else {
        // Reached only after a search action, so the message reflects the latest SearchState the
        // caller passed in.
        when (this) {
            is SearchState.Failed -> {
                when {
                    // Codes are compared in order, and a failure with any other code falls through
                    // to a default with no message.
                    error.code == SocialErrors.PLAYER_NOT_FOUND -> {
                        ValidationState.Error(message = handleNotFoundMessage)
                    }

                    error.code == SocialErrors.CANNOT_SEARCH_FOR_SELF -> {
                        ValidationState.Error(message = cannotSearchForSelfMesssage)
                    }

                    else -> ValidationState.Default(message = "")
                }
            }

            is SearchState.Loaded<*>,
            SearchState.Searching,
            SearchState.Idle,
            -> {
                // Loaded, Searching and Idle all clear the message, so a successful lookup adds no
                // validation text.
                ValidationState.Default(message = "")
            }
        }
    }
}
