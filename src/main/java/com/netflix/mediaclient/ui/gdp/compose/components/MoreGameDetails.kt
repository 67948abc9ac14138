/*
 * Renders a game's extra-details section as a header followed by label/value rows, one for each
 * field of MoreGameDetailsData that holds usable data. MoreGameDetails decides which fields
 * qualify and how to summarize them, then passes each to MetricEntry. MetricEntry routes a row to
 * an expandable variant when a list is supplied and to a plain variant otherwise. Each expandable
 * row keeps its own open/closed flag in saveable state, starting collapsed. The age-rating icon is
 * looked up once per advisory value and passed down as a drawable resource id.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.divider.HawkinsDivider
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token as HawkinsTokens
import com.netflix.hawkins.consumer.tokens.compose.resolveColor
import com.netflix.mediaclient.ui.gdp.viewmodel.MoreGameDetailsData
import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisoryProvider
import com.netflix.mediaclient.util.format.MessageFormatter
import com.netflix.nfgsdk.R
import java.util.Locale

/**
 * Extra details section of the game details page; each available field is shown as one metric entry.
 */
@Composable
fun MoreGameDetails(
    data: MoreGameDetailsData,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        HawkinsText(
            text = stringResource(R.string.extra_details_header),
            modifier = Modifier.padding(bottom = 8.dp),
            style = HawkinsTokens.Typography.Header,
        )

        // Copying the property into a local lets the null-or-empty check smart-cast it to String
        // for MetricEntry; the same pattern repeats for the other string fields.
        val genre = data.genre
        if (!genre.isNullOrEmpty()) {
            MetricEntry(
                title = stringResource(R.string.gdp_more_data_genre),
                value = genre,
            )
        }

        val certification = data.certification
        if (!certification.isNullOrEmpty()) {
            // The context is read here because the calculation lambda of remember cannot read
            // composition locals such as LocalContext.current.
            val context = LocalContext.current
            // Keyed on data.advisory, so the provider lookup reruns only when the advisory object
            // changes, not on every recomposition.
            val icon = remember(data.advisory) {
                ContentAdvisoryProvider.getProvider(data.advisory.advisoryBoard)
                    .getRatingIconResource(context, data.advisory, true)
            }
            // When iconRes is non-null, the row shows the icon plus certificationDescription
            // instead of the certification text. The row is expandable only when
            // certificationDescriptions is non-null.
            MetricEntry(
                title = stringResource(R.string.gdp_more_data_age_rating),
                value = certification,
                list = data.certificationDescriptions,
                icon = data.certificationContentDescription,
                iconRes = icon,
                contentDescription = data.certificationDescription
            )
        }

        // A null modes list shows no row. For ["Solo", "Online", "Co-op"], first_item is "Solo"
        // and quantity is 2, and the resource string turns them into the summary.
        data.modes?.let { modes ->
            val valueString = when (modes.size) {
                // An empty list yields null, so the check below skips the row.
                0 -> null
                1 -> modes[0]
                else -> MessageFormatter.from(stringResource(R.string.gdp_modes_tile))
                    .arg("first_item", modes[0])
                    .quantity(modes.size - 1)
                    .format()
            }
            // Only expand if more than one, keeping single value inline
            val itemsToShow: List<String>? = if (modes.size > 1) modes else null
            // valueString is null only for an empty list.
            if (valueString != null) {
                MetricEntry(
                    title = stringResource(R.string.gdp_more_data_modes),
                    value = valueString,
                    list = itemsToShow
                )
            }
        }
        // The row appears only when more than one player is supported. For example, a max of 1 is
        // skipped, while a min of 1 and a max of 4 are both passed as format arguments.
        data.maxNumberOfPlayers?.let {
            if (it > 1) {
                MetricEntry(
                    title = stringResource(R.string.gdp_more_data_number_of_players),
                    value = MessageFormatter.from(stringResource(R.string.gdp_number_of_players))
                        .arg("min", data.minNumberOfPlayers)
                        .arg("max", it)
                        .format()
                )
            }
        }

        val connectivityRequirement = data.connectivityRequirements
        if (!connectivityRequirement.isNullOrEmpty()) {
            // Text longer than 15 characters is hidden behind the details label and revealed on
            // expansion. For example, a 20-character requirement becomes value "details" with a
            // one-item list, while "Online" stays inline.
            if (connectivityRequirement.length > 15) {
                MetricEntry(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = stringResource(R.string.label_details),
                    list = listOf(connectivityRequirement)
                )
            } else {
                MetricEntry(
                    title = stringResource(R.string.gdp_more_data_connectivity),
                    value = connectivityRequirement
                )
            }
        }

        val compatibilityRequirement = data.compatibilityRequirements
        // Unlike connectivity, compatibility text always goes behind the details label, whatever
        // its length.
        if (!compatibilityRequirement.isNullOrEmpty()) {
            MetricEntry(
                title = stringResource(R.string.gdp_more_data_compatibility),
                value = stringResource(R.string.label_details),
                list = listOf(compatibilityRequirement)
            )
        }

        val languageList = data.allLanguages
        // The result is null when there are no languages, so the row below is skipped.
        val formattedLanguageString = if (!languageList.isNullOrEmpty()) {
            when (languageList.size) {
                // The full list is still passed below, so even a single language gives an
                // expandable row holding that one entry.
                1 -> languageList[0] // Only one language, show it directly
                else -> MessageFormatter.from(stringResource(R.string.values_list_summary))
                    .arg("first_item", languageList[0])
                    .quantity(languageList.size - 1)
                    .format()
            }
        } else {
            null
        }

        // This also skips the row when the only language is an empty string.
        if (!formattedLanguageString.isNullOrEmpty()) {
            MetricEntry(
                title = stringResource(R.string.gdp_more_data_languages),
                value = formattedLanguageString,
                list = data.allLanguages
            )
        }

        // A null value means unknown and shows no row. True and false map to the localized yes and
        // no labels.
        data.controllerSupport?.let {
            val supportValue = if (it) {
                stringResource(R.string.label_yes)
            } else {
                stringResource(R.string.label_no)
            }
            MetricEntry(
                title = stringResource(R.string.gdp_more_data_controller_support),
                value = supportValue
            )
        }

        data.developer?.let {
            if (it.isNotEmpty()) {
                MetricEntry(
                    title = stringResource(R.string.gdp_more_data_developer),
                    value = it
                )
            }
        }

        data.version?.let {
            if (it.isNotEmpty()) {
                MetricEntry(
                    title = stringResource(R.string.gdp_more_data_version),
                    value = it
                )
            }
        }
        // Formatting with the default locale lets the year's digits follow the device locale.
        // showDivider = true here suppresses the divider under this last row, because the entry
        // composables draw HawkinsDivider only when the flag is false.
        data.releaseYear?.let {
            MetricEntry(
                title = stringResource(R.string.gdp_more_data_release_year),
                value = String.format(Locale.getDefault(), "%d", it),
                showDivider = true
            )
        }

        // Bottom space after the last row, which has no divider beneath it.
        Spacer(modifier = Modifier.size(8.dp))
    }
}

/**
 * Any non-null list, even an empty one, selects the expandable variant. A null list gives a static
 * row. All other parameters are forwarded unchanged.
 */
@Composable
private fun MetricEntry(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    list: List<String>? = null,
    showDivider: Boolean = false,
    icon: String? = null,
    @DrawableRes iconRes: Int? = null,
    contentDescription: String? = null
) {
    if (list != null) {
        MetricEntryWithList(
            title = title,
            value = value,
            modifier = modifier,
            list = list,
            showDivider = showDivider,
            icon = icon,
            iconRes = iconRes,
            contentDescription = contentDescription
        )
    } else {
        MetricEntryText(
            title = title,
            value = value,
            modifier = modifier,
            showDivider = showDivider,
            icon = icon,
            iconRes = iconRes,
            contentDescription = contentDescription
        )
    }
}

@Composable
private fun MetricEntryWithList(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    list: List<String>? = null,
    showDivider: Boolean = false,
    icon: String? = null,
    @DrawableRes iconRes: Int? = null,
    contentDescription: String? = null
) {
    // rememberSaveable keeps the expanded flag across configuration changes. Each entry sits at
    // its own call site, so rows expand independently.
    var expanded: Boolean by rememberSaveable { mutableStateOf(false) }
    // Arrow shows the action a tap performs: collapse when open, expand when closed
    val arrowIcon = (if (expanded) HawkinsIcon.CollapseArrow else HawkinsIcon.ExpandArrow).standardRes()
    // The click toggle is attached to the whole Column, so tapping the expanded list area also
    // collapses the row.
    val rowModifier = modifier.clickable {
        expanded = !expanded
    }

    Column(modifier = rowModifier.fillMaxWidth()) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp, horizontal = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HawkinsText(
                text = title,
                color = HawkinsTokens.Color.Text,
                style = HawkinsTokens.Typography.TextXs,
                maxLines = 1,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With an icon present, value is not rendered. Only the image and the optional
                // contentDescription text appear before the arrow.
                if (iconRes != null) {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = icon,
                        modifier = Modifier.padding(end = 4.dp),
                    )
                    contentDescription?.let {
                        HawkinsText(
                            text = it,
                            color = HawkinsTokens.Color.TextSecondary,
                            style = HawkinsTokens.Typography.TextXs
                        )
                    }
                } else {
                    HawkinsText(
                        text = value,
                        color = HawkinsTokens.Color.TextSecondary,
                        style = HawkinsTokens.Typography.TextXs
                    )
                }
                Spacer(
                    modifier = Modifier.size(4.dp),
                )
                // The arrow reuses icon as its accessibility description, the same text given to
                // the rating image, and is null for rows without one.
                Icon(
                    painter = painterResource(arrowIcon),
                    contentDescription = icon,
                    tint = resolveColor(HawkinsTokens.Color.Text),
                )
            }
        }

        // Fade and size change run together over 75 ms in both directions. The bottom padding
        // applies to the animated container.
        AnimatedVisibility(
            visible = expanded,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            enter = fadeIn(animationSpec = keyframes { durationMillis = 75 }) +
                    expandVertically(
                        animationSpec = keyframes { durationMillis = 75 },
                    ),
            exit = fadeOut(animationSpec = keyframes { durationMillis = 75 }) +
                    shrinkVertically(
                        animationSpec = keyframes { durationMillis = 75 },
                    ),
        ) {
            Column {
                // Each list item is rendered as its own text line, in list order.
                list?.forEach { item ->
                    HawkinsText(
                        text = item,
                        color = HawkinsTokens.Color.TextSecondary,
                        style = HawkinsTokens.Typography.TextXs,
                    )
                }
            }
        }

        // The divider is drawn only when showDivider is false.
        if (!showDivider) {
            HawkinsDivider()
        }
    }
}

@Composable
private fun MetricEntryText(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    icon: String? = null,
    @DrawableRes iconRes: Int? = null,
    contentDescription: String? = null
) {
    // This variant has no click handling or expansion state. It is a single fixed row with the
    // same header layout as the expandable variant.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        HawkinsText(
            text = title,
            color = HawkinsTokens.Color.Text,
            style = HawkinsTokens.Typography.TextXs,
            maxLines = 1,
        )
        // The inner Row uses the default top alignment, unlike the centered inner Row of the
        // expandable variant.
        Row {
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = icon,
                    modifier = Modifier.padding(end = 4.dp),
                )
                if (contentDescription != null) {
                    HawkinsText(
                        text = contentDescription,
                        color = HawkinsTokens.Color.TextSecondary,
                        style = HawkinsTokens.Typography.TextXs
                    )
                }
            } else {
                HawkinsText(
                    text = value,
                    color = HawkinsTokens.Color.TextSecondary,
                    style = HawkinsTokens.Typography.TextXs
                )
            }
        }
    }
    // The divider is emitted after the Row rather than inside it, so the caller's Column stacks it
    // as a separate child below the row.
    if (!showDivider) {
        HawkinsDivider()
    }
}
