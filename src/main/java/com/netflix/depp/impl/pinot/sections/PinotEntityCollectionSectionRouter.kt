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
 * Renders server-driven sections: a row of entities or a single item, each one lazy item.
 */
internal class PinotEntityCollectionSectionRouter : SectionRenderer {
  @Composable
  private fun renderSection(
    context: SectionContext,
    observers: SectionObservers,
    section: ServerElementSectionData,
    modifier: Modifier,
  ) {
    // A row with no entities draws nothing. A single-item section always renders.
    when (section) {
      is ServerElementSectionData.CarouselSectionData -> if (section.items.isNotEmpty()) {
        CarouselSection(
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
      is ServerElementSectionData.SingleItemSectionData,
      is ServerElementSectionData.CarouselSectionData,
      -> {
        // Both kinds share one contentType, so the lazy list can reuse one kind's composition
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
