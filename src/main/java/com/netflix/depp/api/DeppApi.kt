package com.netflix.depp.api

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/** Data that a renderer draws: a page. */
interface ElementData

/** A section of a page. */
interface SectionData

/** Renders a page as a lazy list, or adds its sections to an enclosing list. */
interface ElementRenderer {
    @Composable
    fun Render(host: ElementHost, environment: ElementEnvironment, data: ElementData, modifier: Modifier)

    fun addItems(host: ElementHost, environment: ElementEnvironment, data: ElementData, scope: LazyListScope, modifier: Modifier): SectionResult
}

/** Whether a page or section is complete, or still has content to load. */
enum class SectionResult { Pending, Done }

/** The screen that shows a page: it renders the sections and follows the list's scrolling. */
interface ElementHost {
    fun addSection(environment: ElementEnvironment, scope: LazyListScope, section: ServerElementSectionData): SectionResult

    /** Asks for the page's further sections as the list comes near its end. */
    @Composable
    fun ObserveListState(environment: ElementEnvironment, pageData: ServerElementPageData, state: LazyListState)
}

/** How the host shows pages. */
interface ElementEnvironment {
    fun isPagingDisabled(): Boolean
}

/** Renders one section, or adds its items to the page's list. */
interface SectionRenderer {
    @Composable
    fun render(context: SectionContext, observers: SectionObservers, section: SectionData, modifier: Modifier)

    fun addItems(context: SectionContext, observers: SectionObservers, section: SectionData, scope: LazyListScope, modifier: Modifier): LazySectionResult
}

/** How many list items a section took. */
enum class LazySectionResult { SingleItem }

/** What the entities of a section render with. */
class SectionContext(val renderContext: RenderContext)

/** Who is told of a section's events (its end reached, an entity seen or clicked). */
class SectionObservers(val dispatcher: UiEventDispatcher)

/** What an entity renders with: where its events go. */
class RenderContext(val onEvent: (UiEvent) -> Unit)

/** An event of a rendered element: a click on an entity, an entity shown, or a list's end reached. */
class UiEvent(val source: Any, val type: Type) {
    enum class Type { Click, Impression, ScrollToEnd }
}

fun interface UiEventDispatcher {
    fun onEvent(event: UiEvent)
}
