/*
 * Turns server page data into lazy-list content made of sections. Both composable entry points
 * remember a LazyListState, fill a LazyColumn from the page, and then give that same state to the
 * host's ObserveListState. resolveMetric adds the sections one by one through the host. It stops
 * at the first pending section, and it also reports Pending when the fragment announces a next
 * page and paging is enabled. The private list builders answer a Pending result by appending one
 * placeholder item, while addItems hands the result back to its caller.
 */
package com.netflix.depp.impl.pinot.page

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementData
import com.netflix.depp.api.ElementEnvironment
import com.netflix.depp.api.ElementHost
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.SectionResult
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.depp.impl.placeholder.PagePlaceholders

internal class PageRenderer : ElementRenderer {

    // Renders the page's sections in a scrollable list with the given content padding.
    @Composable
    fun RenderWithPadding(
        host: ElementHost,
        environment: ElementEnvironment,
        pageData: ServerElementPageData,
        spacing: PaddingValues,
        modifier: Modifier = Modifier,
    ) {
        // Remembered so the scroll position survives recomposition; the same object is passed to
        // the host below.
        val state: LazyListState = rememberLazyListState()
        LazyColumn(modifier.fillMaxSize(), state, spacing) {
            addPageItems(host = host, environment = environment, pageData = pageData, scope = this)
        }
        // Gets the very state that drives the LazyColumn above, so what the host sees matches this
        // list.
        host.ObserveListState(environment, pageData, state)
    }

    // Renders the page's sections in a scrollable list.
    @Composable
    override fun Render(
        host: ElementHost,
        environment: ElementEnvironment,
        data: ElementData,
        modifier: Modifier,
    ) {
        // The cast throws ClassCastException if data is any other ElementData type.
        pageContent(
            host = host,
            environment = environment,
            pageData = data as ServerElementPageData,
            modifier = modifier,
        )
    }

    // Adds the page's sections to an enclosing lazy list and reports whether content is still pending.
    override fun addItems(
        host: ElementHost,
        environment: ElementEnvironment,
        data: ElementData,
        scope: LazyListScope,
        modifier: Modifier,
    ): SectionResult {
        // Same cast rule as Render; no placeholder is added here, so the caller decides what to do
        // with Pending.
        return resolveMetric(host, environment, data as ServerElementPageData, scope, modifier)
    }

    // The list always fills the available space; the passed modifier is not applied.
    @Composable
    private fun pageContent(
        host: ElementHost,
        environment: ElementEnvironment,
        pageData: ServerElementPageData,
        modifier: Modifier,
    ) {
        val state: LazyListState = rememberLazyListState()
        LazyColumn(Modifier.fillMaxSize(), state) {
            addSectionItems(host = host, environment = environment, pageData = pageData, scope = this)
        }
        host.ObserveListState(environment, pageData, state)
    }

    // Appends the page sections and, while content is pending, a trailing placeholder item.
    private fun addPageItems(
        host: ElementHost,
        environment: ElementEnvironment,
        pageData: ServerElementPageData,
        scope: LazyListScope,
    ) {
        // resolveMetric has already added the sections into scope; on Done nothing else is
        // appended. Example: with three sections where the second reports Pending, the third is
        // skipped and the placeholder follows.
        if (resolveMetric(host, environment, pageData, scope, Modifier) != SectionResult.Pending) {
            return
        }

        scope.item {
            pageItem(data = pageData, scope = this)
        }
    }

    // Appends the page sections and, while content is pending, a trailing placeholder item.
    private fun addSectionItems(
        host: ElementHost,
        environment: ElementEnvironment,
        pageData: ServerElementPageData,
        scope: LazyListScope,
    ) {
        if (resolveMetric(host, environment, pageData, scope, Modifier) != SectionResult.Pending) {
            return
        }

        scope.item {
            sectionItem(data = pageData, scope = this)
        }
    }

    @Composable
    private fun LazyItemScope.pageItem(data: ServerElementPageData, scope: LazyItemScope) {
        // Shows the pending placeholder for the whole page data.
        PagePlaceholders.pending().Content(data, Modifier)
    }

    @Composable
    private fun LazyItemScope.sectionItem(data: ServerElementPageData, scope: LazyItemScope) {
        PagePlaceholders.pending().Content(data, Modifier)
    }

    // Adds every section; the result is pending if a section is pending or another page can still follow.
    private fun resolveMetric(
        host: ElementHost,
        environment: ElementEnvironment,
        pageData: ServerElementPageData,
        scope: LazyListScope,
        modifier: Modifier,
    ): SectionResult {
        // A when used as a value must be exhaustive, so this single branch compiles only if
        // PageData is the sole subtype; the local name shadows the parameter.
        val pageData: ServerElementPageData.PageData = when (pageData) {
            is ServerElementPageData.PageData -> pageData
        }

        // forEach is inline, so the return inside exits resolveMetric itself at the first pending
        // section.
        pageData.sections.forEach { section: ServerElementSectionData ->
            if (host.addSection(environment, scope, section) == SectionResult.Pending) {
                return SectionResult.Pending
            }
        }

        return when {
            // A missing sections or pageInfo makes the chain null, which is not true, so the
            // result is Done. With hasNextPage true, disabled paging gives Done and enabled paging
            // gives Pending.
            pageData.pageFragment.sections?.pageInfo?.hasNextPage == true &&
                !environment.isPagingDisabled() -> {
                SectionResult.Pending
            }

            else -> SectionResult.Done
        }
    }
}
