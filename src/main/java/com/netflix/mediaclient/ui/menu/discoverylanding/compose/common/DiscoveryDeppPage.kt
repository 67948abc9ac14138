/*
 * Renders the discovery home's server page and bridges its UI events to the menu's event handler.
 * DiscoveryDeppPage shows a shimmer while the state has no page data. Otherwise it hands the data
 * to a remembered PageRenderer, with a DiscoveryElementHost acting as both host and environment.
 * The host routes each section through an entity-collection router and turns clicks, impressions
 * and row ends into Event values. It also watches the list's scroll position to request the next
 * sections.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.netflix.depp.api.ElementEnvironment
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.RenderContext
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionObservers
import com.netflix.depp.api.SectionResult
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.ShimmerPlaceholder
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.pinot.page.PageRenderer
import com.netflix.depp.impl.pinot.sections.PinotEntityCollectionSectionRouter
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.util.withTestTag
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * The server's page of the discovery home: its sections handed to depp's page renderer, whose
 * events (an entity seen or clicked, a row's or the list's end reached) go to [handler]. Until the
 * first sections arrive it shows the loading shimmer.
 */
@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    pagerGradientColor: List<Color> = listOf(Color.Transparent, Color.Transparent),
) {
    val pageData = state.data
    // The gradient goes onto the caller's modifier before the branch, so the shimmer and the
    // rendered page share the same background.
    val background = modifier.background(Brush.verticalGradient(pagerGradientColor))
    // Only missing data shows the shimmer; the loading state is not read here, so a page that
    // already has data keeps showing it while more loads.
    if (pageData == null) {
        Box(background.padding(contentPadding).withTestTag("DiscoveryDeppPage_loading")) {
            ShimmerPlaceholder(Modifier.fillMaxWidth())
        }
        return
    }
    val context = LocalContext.current
    // Rebuilt when the handler or context changes, so events never reach a stale handler;
    // otherwise one host, with its router and observers, lasts across recompositions.
    val host = remember(handler, context) { DiscoveryElementHost(handler, context) }
    // Remembered with no keys, so the same renderer is reused for as long as this call stays in
    // the composition.
    val renderer = remember { PageRenderer() }
    // The host is passed twice, once as the element host and once as its environment.
    renderer.RenderWithPadding(host, host, pageData, contentPadding, background.withTestTag("DiscoveryDeppPage"))
}

/** Hosts the page for the discovery home: routes its sections and turns their events into the home's. */
private class DiscoveryElementHost(
    private val handler: DiscoveryMenuFragmentEventHandler,
    private val context: Context,
) : ElementHost, ElementEnvironment {
    private val router = PinotEntityCollectionSectionRouter()
    /**
     * Both the section context and the observers forward to onEvent, so every event from any
     * section arrives at one method.
     */
    private val sectionContext = SectionContext(RenderContext(::onEvent))
    private val observers = SectionObservers(::onEvent)

    /**
     * Each event type expects a particular kind of source; an event whose source is of another
     * kind produces no call to the handler.
     */
    private fun onEvent(event: UiEvent) {
        val source = event.source
        when (event.type) {
            UiEvent.Type.Click -> if (source is ServerElementEntityData) {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.EntityClicked(source, context))
            }
            UiEvent.Type.Impression -> if (source is ServerElementEntityData) {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.EntityImpression(source))
            }
            UiEvent.Type.ScrollToEnd -> if (source is ServerElementSectionData) {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(source))
            }
        }
    }

    override fun isPagingDisabled(): Boolean = false

    override fun addSection(environment: ElementEnvironment, scope: LazyListScope, section: ServerElementSectionData): SectionResult {
        // Every section goes through the same router with a plain Modifier, whatever its kind, and
        // is always reported as Done.
        router.addItems(sectionContext, observers, section, scope, Modifier)
        return SectionResult.Done
    }

    /** Near the list's end, while the server has more sections, asks once for the page's next ones. */
    @Composable
    override fun ObserveListState(environment: ElementEnvironment, pageData: ServerElementPageData, state: LazyListState) {
        // Any page data other than PageData installs no watch.
        val page = pageData as? ServerElementPageData.PageData ?: return
        // Only an explicit true starts the watch; a null or false hasNextPage means no request is
        // ever made for this page.
        if (page.pageFragment.sections?.pageInfo?.hasNextPage != true) return
        // Keyed on the page, so a new page value after a fetch cancels this watch and starts
        // another; within one page the request is sent at most once.
        LaunchedEffect(page) {
            snapshotFlow {
                // The index is -1 when nothing is visible, so an empty list (total 0) gives -1 >=
                // -2 and fires at once; with 20 items it fires once index 18 is the last one
                // visible.
                val last = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                last >= state.layoutInfo.totalItemsCount - 2
            }.filter { it }.first()
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(page))
        }
    }
}
