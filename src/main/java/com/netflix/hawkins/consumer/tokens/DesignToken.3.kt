package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every token is one of the nested objects and a `when` over it can be exhaustive. Java
 * sees the name getter as `name()`.
 */
sealed class DesignToken(
  @get:JvmName("name") val name: String
) {
  /**
   * Every shown token gives both Dark and Light. A theme left out of `themeValues` makes a map
   * lookup return null, not a default.
   */
  sealed class ColorToken(
    name: String,
    @JvmField val session: ColorCategory,
    // Color values for each theme.
    val themeValues: Map<Theme, Rgba>
  ) : DesignToken(name) {
    /**
     * Declaration order fixes `ordinal` and `values()`. Adding a constant in the middle shifts the
     * ordinals of those after it.
     */
    enum class ColorCategory {
      FOUNDATIONAL,
      SURFACE,
      FOREGROUND,
      BORDER,
      COMPONENT,
      ON_SURFACE,
      DECORATIVE,
      INTERACTIVE,
      ELEVATION
    }

    /**
     * The constructor does not check ranges. Every shown channel is 0..255, where alpha 255 is
     * opaque and 0 is fully transparent.
     */
    data class Rgba(
      @get:JvmName("red") val red: Int,
      @get:JvmName("green") val green: Int,
      @get:JvmName("blue") val blue: Int,
      @get:JvmName("alpha") val alpha: Int,
    ) {
      /**
       * This replaces the data-class default, so the text starts with "Values(" rather than
       * "Rgba(". Equality and hashing still use all four fields.
       */
      override fun toString(): String = "Values(red=$red, green=$green, blue=$blue, alpha=$alpha)"
    }

    /**
     * An alpha of 179 is about 70% opacity (179 / 255 ≈ 0.70).
     */
    object ActionListItemForegroundDescription : ColorToken(
      "action-list-item--foreground-description", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
    )

    /**
     * An alpha of 51 is 20% (51 / 255); 77 is about 30% and 128 about 50%.
     */
    object Black20 : ColorToken(
      "black-t20", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 51), Theme.Light to Rgba(0, 0, 0, 51))
    )

    object Black30 : ColorToken(
      "black-t30", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 77), Theme.Light to Rgba(0, 0, 0, 77))
    )

    object Black50 : ColorToken(
      "black-t50", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 128), Theme.Light to Rgba(0, 0, 0, 128))
    )

    /**
     * The two themes differ only in alpha: about 40% in Dark (102) and about 70% in Light (179).
     */
    object BorderSubtle : ColorToken(
      "border-subtle", ColorCategory.BORDER, mapOf(Theme.Dark to Rgba(128, 128, 128, 102), Theme.Light to Rgba(128, 128, 128, 179))
    )

    object SurfaceOverlay : ColorToken(
      "surface-overlay", ColorCategory.SURFACE, mapOf(Theme.Dark to Rgba(0, 0, 0, 179), Theme.Light to Rgba(0, 0, 0, 102))
    )

    object SurfaceProductBrand : ColorToken(
      "surface-product-brand", ColorCategory.SURFACE, mapOf(Theme.Dark to Rgba(229, 9, 20, 255), Theme.Light to Rgba(229, 9, 20, 255))
    )

    object SurfaceSystemSuccess : ColorToken(
      "surface-system-success", ColorCategory.SURFACE, mapOf(Theme.Dark to Rgba(43, 184, 113, 255), Theme.Light to Rgba(43, 184, 113, 255))
    )

    object TextLinkForegroundPrimary : ColorToken(
      "text-link--foreground-primary", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(0, 0, 0, 255))
    )

    object TextLinkForegroundPrimaryDisabled : ColorToken(
      "text-link--foreground-primary-disabled", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(255, 255, 255, 102), Theme.Light to Rgba(0, 0, 0, 102))
    )

    object TextLinkForegroundPrimaryPressed : ColorToken(
      "text-link--foreground-primary-pressed", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
    )

    object TextLinkForegroundSecondary : ColorToken(
      "text-link--foreground-secondary", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(68, 142, 244, 255), Theme.Light to Rgba(29, 99, 196, 255))
    )

    /**
     * Dark's disabled value equals Light's pressed value, and Light's disabled value equals Dark's
     * normal value.
     */
    object TextLinkForegroundSecondaryDisabled : ColorToken(
      "text-link--foreground-secondary-disabled", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(29, 82, 157, 255), Theme.Light to Rgba(68, 142, 244, 255))
    )

    object TextLinkForegroundSecondaryPressed : ColorToken(
      "text-link--foreground-secondary-pressed", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(105, 168, 255, 255), Theme.Light to Rgba(29, 82, 157, 255))
    )

    object TooltipForeground : ColorToken(
      "tooltip--foreground", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(0, 0, 0, 255), Theme.Light to Rgba(0, 0, 0, 255))
    )

    object TooltipSurface : ColorToken(
      "tooltip--surface", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(242, 242, 242, 255), Theme.Light to Rgba(229, 229, 229, 255))
    )

    /**
     * Alpha is 0, so the RGB channels have no visible effect.
     */
    object Transparent : ColorToken(
      "transparent", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 0), Theme.Light to Rgba(0, 0, 0, 0))
    )

    object White : ColorToken(
      "white", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(255, 255, 255, 255))
    )

    object White30 : ColorToken(
      "white-t30", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(255, 255, 255, 77), Theme.Light to Rgba(255, 255, 255, 77))
    )

    object White70 : ColorToken(
      "white-t70", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(255, 255, 255, 179))
    )

    object White80 : ColorToken(
      "white-t80", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(255, 255, 255, 204), Theme.Light to Rgba(255, 255, 255, 204))
    )
  }

  sealed class DimensionToken(
    name: String,
    @JvmField val kind: DimensionCategory,
    @get:JvmName("size") val size: Int
  ) : DesignToken(name) {
    enum class DimensionCategory {
      FOUNDATIONAL,
      COMPONENT,
      BORDERRADIUS
    }

    /**
     * This empty companion lets extension members be declared on `DimensionToken.Companion`.
     */
    companion object

    /**
     * This keeps the same size (4) as `ButtonBorderRadius`, so switching to that token leaves the
     * rendered value unchanged.
     */
    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/tokens-migration\")")
    object ButtonBorderRadiusLarge : DimensionToken("button--border-radius-large", DimensionCategory.COMPONENT, 4)

    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/tokens-migration\")")
    object ButtonBorderRadiusSmall : DimensionToken("button--border-radius-small", DimensionCategory.COMPONENT, 4)

    object ButtonBorderRadius : DimensionToken("button--border-radius", DimensionCategory.COMPONENT, 4)

    object ButtonBorderWidth : DimensionToken("button--border-width", DimensionCategory.COMPONENT, 1)

    object ButtonIconBorderRadius : DimensionToken("button-icon--border-radius", DimensionCategory.COMPONENT, 9999)

    object ButtonIconBorderRadiusLarge : DimensionToken("button-icon--border-radius-large", DimensionCategory.COMPONENT, 9999)

    object ButtonIconBorderRadiusSmall : DimensionToken("button-icon--border-radius-small", DimensionCategory.COMPONENT, 9999)

    object ButtonIconBorderWidth : DimensionToken("button-icon--border-width", DimensionCategory.COMPONENT, 1)

    object ButtonIconSpace : DimensionToken("button-icon--space", DimensionCategory.COMPONENT, 8)

    object ButtonIconSpaceLarge : DimensionToken("button-icon--space-large", DimensionCategory.COMPONENT, 12)

    object ButtonIconSpaceSmall : DimensionToken("button-icon--space-small", DimensionCategory.COMPONENT, 8)

    object ButtonSpaceBetweenIconText : DimensionToken("button--space-between-icon-text", DimensionCategory.COMPONENT, 8)

    object ButtonSpaceBottom : DimensionToken("button--space-bottom", DimensionCategory.COMPONENT, 8)

    object ButtonSpaceBottomLarge : DimensionToken("button--space-bottom-large", DimensionCategory.COMPONENT, 11)
  }
}
