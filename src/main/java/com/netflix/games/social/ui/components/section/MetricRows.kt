package com.netflix.games.social.ui.components.section

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.components.section.containers.ContainerRow
import com.netflix.games.social.ui.components.section.rows.ElementRow
import com.netflix.games.social.ui.components.section.rows.MetricRow
import com.netflix.games.social.ui.components.section.rows.RowContainer
import com.netflix.games.social.ui.components.section.widgets.WidgetRow
import com.netflix.games.social.ui.models.MetricItem
import com.netflix.games.social.ui.models.MetricModel
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.impression
import labels.MetricLabel

/**
 * Adds this section's header item and, when shown, one lazy item per model. If the section has no
 * title and is collapsed with no horizontal weight, it adds nothing at all.
 */
fun LazyListScope.metricList(
    section: MetricSection,
    metricDetails: Map<String, MetricLabel>,
    eventHandler: UiEventHandler,
    clEventHandler: ClEventHandler,
    parentView: AppView,
    state: LazyListState,
    onMetricImpression: (MetricModel, Int) -> Unit,
    isForegroundRender: Boolean,
    metricLabel: ((SectionType) -> Unit)?,
    modifier: Modifier,
    horizontalWeightAssigned: Boolean
) {
    val title = section.titleRes()
    if (title != null) {
        // The key embeds the section type, so two sections of the same type in one list would
        // clash on duplicate keys.
        item(
            key = "header: ${section.type()}",
            contentType = "header row"
        ) {
            // An expanded section's header is not clickable
            val onClick: (() -> Unit)? =
                if (section.isExpanded()) {
                    // A null onClick leaves the header with no click action.
                    null
                } else remember(metricLabel, section) {
                    { metricLabel?.invoke(section.type()) }
                }
            RowContainer.container(
                isForegroundRender
            ) {
                val headerModifier = modifier.animateItem()
                SectionHeader.header(
                    stringResource(id = title),
                    headerModifier,
                    onClick,
                    horizontalWeightAssigned
                )
            }
        }
    }
    // Rows are emitted only when horizontal weight is assigned or the section is expanded.
    // Otherwise only the header is shown.
    if (horizontalWeightAssigned || section.isExpanded()) {
        val models = section.items()
        // Keys come from trackingId() and must be unique across the whole LazyList, including
        // other sections, because Compose rejects duplicate keys. The index counts from 0 within
        // this section, not within the full list.
        itemsIndexed(
            items = models,
            key = { _, model ->
                model.trackingId()
            },
            contentType = { _, _ ->
                "player row ${section.type()}"
            }
        ) { index, model ->
            when (model) {
                is MetricItem.Element -> {
                    RowContainer.container(
                        isForegroundRender,
                    ) {
                        // The callback is remembered on listener, model and index, so a moved row
                        // reports its new position. The tracking id string passed back is ignored.
                        // The element and this section-relative index are reported instead.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.element(),
                                        index
                                    )
                                }
                            }
                        )

                        // metricDetails may lack this id; the row then receives null.
                        ElementRow.elementRow(
                            model.element(),
                            metricDetails[model.element().id()],
                            eventHandler,
                            clEventHandler,
                            parentView,
                            impressionModifier
                        )
                    }
                }

                is MetricItem.Metric -> {
                    RowContainer.container(
                        isForegroundRender,
                    ) {
                        // Same impression wiring as for elements, reporting the metric model.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.metric(),
                                        index
                                    )
                                }
                            }
                        )

                        // Metric rows take no metricDetails entry or click-logging handler.
                        MetricRow.metricRow(
                            model.metric(),
                            eventHandler,
                            impressionModifier
                        )
                    }
                }

                is MetricItem.Container -> {
                    RowContainer.container(
                        isForegroundRender,
                    ) {
                        // Same impression wiring, reporting the container model.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.container(),
                                        index
                                    )
                                }
                            }
                        )

                        ContainerRow.containerRow(
                            model.container(),
                            metricDetails[model.container().id()],
                            eventHandler,
                            clEventHandler,
                            parentView,
                            impressionModifier
                        )
                    }
                }

                is MetricItem.Widget -> {
                    RowContainer.container(
                        isForegroundRender,
                    ) {
                        // Same impression wiring, reporting the widget model.
                        val impressionModifier = modifier.animateItem().impression(
                            model.trackingId(),
                            state,
                            remember(onMetricImpression, model, index) {
                                { _: String ->
                                    onMetricImpression(
                                        model.widget(),
                                        index
                                    )
                                }
                            }
                        )

                        WidgetRow.widgetRow(
                            model.widget(),
                            metricDetails[model.widget().id()],
                            eventHandler,
                            clEventHandler,
                            parentView,
                            impressionModifier
                        )
                    }
                }
            }
        }
    }
}
