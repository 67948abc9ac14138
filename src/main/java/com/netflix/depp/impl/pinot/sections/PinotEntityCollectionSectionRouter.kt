package com.netflix.depp.impl.pinot.sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.LazySectionResult
import com.netflix.depp.api.SectionContext
import com.netflix.depp.api.SectionData
import com.netflix.depp.api.SectionObservers
import com.netflix.depp.api.SectionRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

/**
 * Renders server-driven sections. Grid and list sections expand into lazy items; every other kind
 * takes exactly one item.
 */
internal class PinotEntityCollectionSectionRouter : SectionRenderer {
  @Composable
  private fun renderSection(
    context: SectionContext,
    observers: SectionObservers,
    section: ServerElementSectionData,
    modifier: Modifier,
  ) {
    // Carousel, grid and list sections with no entries draw nothing. Single-item and group
    // sections always render.
    when (section) {
      is ServerElementSectionData.CarouselSectionData -> if (section.items().isNotEmpty()) {
        CarouselSection(
          context = context,
          observers = observers,
          section = section,
        )
      }

      is ServerElementSectionData.GridSectionData -> if (section.entities().isNotEmpty()) {
        GridSection(
          context = context,
          observers = observers,
          section = section,
        )
      }

      is ServerElementSectionData.ListSectionData -> if (section.items().isNotEmpty()) {
        ListSection(
          context = context,
          observers = observers,
          section = section,
        )
      }

      is ServerElementSectionData.SingleItemSectionData -> SingleItemSection(
        context = context,
        observers = observers,
        section = section,
      )

      is ServerElementSectionData.GroupSectionData -> GroupSection(
        context = context,
        observers = observers,
        section = section,
      )
    }
  }

  /**
   * The section must be a ServerElementSectionData. Any other SectionData makes the cast throw
   * ClassCastException.
   */
  @Composable
  override fun render(
    context: SectionContext,
    observers: SectionObservers,
    section: SectionData,
    modifier: Modifier,
  ) {
    renderSection(
      context = context,
      observers = observers,
      section = section as ServerElementSectionData,
      modifier = modifier,
    )
  }

  override fun addItems(
    context: SectionContext,
    observers: SectionObservers,
    section: SectionData,
    scope: LazyListScope,
    modifier: Modifier,
  ): LazySectionResult {
    // Same precondition as render: a non-ServerElementSectionData section throws here.
    val castedSection = section as ServerElementSectionData
    return when (castedSection) {
      is ServerElementSectionData.GridSectionData -> gridSectionItems(
        scope = scope,
        context = context,
        observers = observers,
        section = castedSection,
      )

      is ServerElementSectionData.ListSectionData -> listSectionItems(
        scope = scope,
        context = context,
        observers = observers,
        section = castedSection,
      )

      is ServerElementSectionData.SingleItemSectionData,
      is ServerElementSectionData.CarouselSectionData,
      is ServerElementSectionData.GroupSectionData,
      -> {
        // All three kinds share one contentType, so the lazy list can reuse one kind's composition
        // for another.
        scope.item(contentType = "PinotEntityCollectionSectionRouter") {
          renderSection(context, observers, castedSection, Modifier)
        }
        // Tells the caller that exactly one lazy item was added for this section.
        LazySectionResult.SingleItem
      }
    }
  }
}
