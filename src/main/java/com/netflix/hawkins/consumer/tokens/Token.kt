/*
 * Declares a closed catalogue of design values as singletons under one sealed root: per-theme RGBA
 * colors, spacing and border sizes in dp, and text metrics. Each kind has two layers. Table
 * objects hold literal values. Semantic objects, named for screen use, borrow a table value: a
 * color reuses its map, and a text style copies its metrics through the secondary constructor.
 * Alias holders forward through getters to the same singletons, so an alias is identical to its
 * target. All properties are vals and each object initializes on first access, so declaration
 * order matters only if two objects read each other while initializing.
 */
package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.Theme.Dark
import com.netflix.hawkins.consumer.tokens.Theme.Light

/**
 * Hawkins design tokens. Each color token holds its RGBA value for the dark and the light theme.
 *
 * Every concrete token is an object, so each one is a singleton compared by identity, and a `when`
 * over the sealed type is exhaustive. Adding a token forces exhaustive `when` expressions to add a
 * branch.
 *
 * Root of every design token. Being sealed, its subclasses must sit in this package and module, so
 * any exhaustive `when` over Token must gain a branch when a new subtype is added.
 */
sealed class Token {

  /**
   * Color table keyed by Theme: every object hands this constructor a name string, a category and
   * a map from Theme to Rgba. The three properties are open, but no object here overrides them, so
   * colors on a semantic object returns the very map its source table object built. Indexing the
   * map by a theme gives a nullable Rgba. Each table object below fills both Dark and Light, so
   * colors[Theme.Dark] is non-null for them and for every semantic object that borrows one of
   * their maps.
   */
  sealed class Color(
    open val name: String,
    open val category: Category,
    open val colors: Map<Theme, Rgba>
  ) : Token() {
    /**
     * Categories are only stored on each token and nothing in this file branches on them. This
     * enum is a separate type from ColorToken.Category further down even though the constants
     * match, so Color.Category.FOREGROUND never equals ColorToken.Category.FOREGROUND and one
     * cannot be passed where the other is expected. Adding or moving a constant shifts the
     * ordinals of those after it.
     */
    enum class Category {
      FOUNDATIONAL,
      SURFACE,
      FOREGROUND,
      BORDER,
      COMPONENT,
      ON_SURFACE,
      DECORATIVE,
      INTERACTIVE,
      ELEVATION,
    }

    /**
     * Black at alpha 51 in both themes; on the 0 to 255 channel scale every value here stays
     * within, 51 is 20% opacity. ColorToken.BlackT20 further down carries the same name string and
     * channels but is a distinct object of a different type, so the two never compare equal.
     */
    object BlackT20 : Color(
      name = "black-t20",
      category = Category.FOUNDATIONAL,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 51,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 51,
        )
      )
    )

    /**
     * Disabled content of the primary icon button, inverted against its container. The dark theme
     * draws black at alpha 102 (40% of 255) because ButtonIconSurfacePrimary is white in that
     * theme, and the light theme flips both to white on black. PrimaryDisabledContent passes this
     * same map through.
     */
    object ButtonIconForegroundPrimaryDisabled : Color(
      name = "button-icon--foreground-primary-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        )
      )
    )

    /**
     * Opaque white in the dark theme and opaque black in the light one.
     * ButtonIconForegroundSupplemental and ButtonIconForegroundTertiary hold the same pair, but
     * they are separate objects, so editing one leaves the others and the semantic objects built
     * on them unchanged.
     */
    object ButtonIconForegroundSecondary : Color(
      name = "button-icon--foreground-secondary",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255,
        )
      )
    )

    /**
     * Disabled entries in this table keep their enabled RGB and lower only the alpha, from 255 to
     * 102, about 40% opacity. For example, white 255,255,255 at 255 becomes white at 102 here. The
     * supplemental and tertiary disabled foregrounds follow the same rule.
     */
    object ButtonIconForegroundSecondaryDisabled : Color(
      name = "button-icon--foreground-secondary-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        )
      )
    )

    /**
     * SupplementalAndBrandContent reads this map, so brand icon buttons draw their content with
     * this supplemental value too; changing it recolors both button types at once.
     */
    object ButtonIconForegroundSupplemental : Color(
      name = "button-icon--foreground-supplemental",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255,
        )
      )
    )

    /**
     * BrandDisabledContent reads this map as well, so the supplemental and brand disabled icon
     * contents stay identical while both point here: white at 102 in the dark theme and black at
     * 102 in the light one.
     */
    object ButtonIconForegroundSupplementalDisabled : Color(
      name = "button-icon--foreground-supplemental-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        )
      )
    )

    /**
     * The same values as the secondary and supplemental foregrounds; TertiaryContent passes this
     * map through.
     */
    object ButtonIconForegroundTertiary : Color(
      name = "button-icon--foreground-tertiary",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255,
        )
      )
    )

    /**
     * Alpha 102 in both themes like the other disabled foregrounds; TertiaryDisabledContent reads
     * it.
     */
    object ButtonIconForegroundTertiaryDisabled : Color(
      name = "button-icon--foreground-tertiary-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        )
      )
    )

    /**
     * Holds the same values as the other disabled icon foregrounds, white at 102 in the dark theme
     * and black at 102 in the light one, as an object of its own.
     */
    object ButtonIconStackedForegroundDisabled : Color(
      name = "button-icon-stacked--foreground-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        )
      )
    )

    /**
     * In the dark theme this is a near-black 22,22,22 at alpha 179, about 70%, so some of what
     * lies beneath shows through. In the light theme alpha is 0, so the container is fully
     * transparent and its RGB has no visible effect. BrandContainer reads this map.
     */
    object ButtonIconSurfaceBrand : Color(
      name = "button-icon--surface-brand",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 179,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 0,
        )
      )
    )

    /**
     * The disabled form lowers the dark alpha from 179 to 102 and leaves the light theme
     * transparent.
     */
    object ButtonIconSurfaceBrandDisabled : Color(
      name = "button-icon--surface-brand-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 0,
        )
      )
    )

    /**
     * Ripple overlays here use mid-gray 128 at alpha 77, about 30% of 255, in both themes, so they
     * tint a light or a dark background the same way. The secondary, supplemental and tertiary
     * ripples below repeat this exact value as separate objects.
     */
    object ButtonIconSurfaceBrandRipple : Color(
      name = "button-icon--surface-brand-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        )
      )
    )

    /**
     * Opaque white in the dark theme and opaque black in the light one. The primary container
     * inverts with the theme, which is why the matching content and ripple entries invert the
     * other way.
     */
    object ButtonIconSurfacePrimary : Color(
      name = "button-icon--surface-primary",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255,
        )
      )
    )

    /**
     * The same RGB as the enabled primary surface, with alpha dropped to 102.
     */
    object ButtonIconSurfacePrimaryDisabled : Color(
      name = "button-icon--surface-primary-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        )
      )
    )

    /**
     * A ripple over the primary surface uses the opposite colour at alpha 77: black on the white
     * dark-theme container and white on the black light-theme one, so the press stays visible
     * against it.
     */
    object ButtonIconSurfacePrimaryRipple : Color(
      name = "button-icon--surface-primary-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 77,
        )
      )
    )

    /**
     * Here the themes differ only in alpha: gray 128 at 102 in the dark theme and at 77 in the
     * light one.
     */
    object ButtonIconSurfaceSecondary : Color(
      name = "button-icon--surface-secondary",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        )
      )
    )

    /**
     * Disabled lowers each theme's alpha: dark goes from 102 to 51 (40% to 20%) and light from 77
     * to 26 (30% to about 10%).
     */
    object ButtonIconSurfaceSecondaryDisabled : Color(
      name = "button-icon--surface-secondary-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 51,
        ),
        Theme.Light to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 26,
        )
      )
    )

    /**
     * The same gray 128 at alpha 77 as the brand ripple, read by SecondaryRipple.
     */
    object ButtonIconSurfaceSecondaryRipple : Color(
      name = "button-icon--surface-secondary-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        )
      )
    )

    /**
     * The same values as ButtonIconSurfaceBrand, transparent in the light theme;
     * SupplementalContainer reads this map.
     */
    object ButtonIconSurfaceSupplemental : Color(
      name = "button-icon--surface-supplemental",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 179,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 0,
        )
      )
    )

    /**
     * Matches the brand disabled surface: 22,22,22 at 102 in the dark theme and transparent in the
     * light one.
     */
    object ButtonIconSurfaceSupplementalDisabled : Color(
      name = "button-icon--surface-supplemental-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 22,
          green = 22,
          blue = 22,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 0,
        )
      )
    )

    /**
     * Gray 128 at alpha 77 in both themes, read by SupplementalRipple.
     */
    object ButtonIconSurfaceSupplementalRipple : Color(
      name = "button-icon--surface-supplemental-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        )
      )
    )

    /**
     * Alpha 0 in both themes, so the tertiary icon-button container shows no fill; only its
     * ripple, the next entry, appears on press.
     */
    object ButtonIconSurfaceTertiary : Color(
      name = "button-icon--surface-tertiary",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 0,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 0,
        )
      )
    )

    /**
     * The standard gray ripple, read by TertiaryRipple.
     */
    object ButtonIconSurfaceTertiaryRipple : Color(
      name = "button-icon--surface-tertiary-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 128,
          green = 128,
          blue = 128,
          alpha = 77,
        )
      )
    )

    /**
     * Brand red 229,9,20, opaque and the same in both themes. ForegroundProductBrand in the
     * ColorToken table holds the same channels as a separate object.
     */
    object ButtonSurfaceBrand : Color(
      name = "button--surface-brand",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 255,
        )
      )
    )

    /**
     * The same red at alpha 102, about 40%.
     */
    object ButtonSurfaceBrandDisabled : Color(
      name = "button--surface-brand-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 102,
        )
      )
    )

    /**
     * The pressed brand surface differs per theme. The dark theme swaps to a darker opaque red
     * 153,22,29. The light theme keeps the base red and lowers alpha to 179, letting the
     * background blend in.
     */
    object ButtonSurfaceBrandPressed : Color(
      name = "button--surface-brand-pressed",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 153,
          green = 22,
          blue = 29,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 229,
          green = 9,
          blue = 20,
          alpha = 179,
        )
      )
    )

    /**
     * Black at 77 in the dark theme and white at 77 in the light one; ButtonBrandRipple reads this
     * map.
     */
    object ButtonSurfaceBrandRipple : Color(
      name = "button--surface-brand-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 77,
        )
      )
    )

    /**
     * The same channels as ButtonIconSurfacePrimary but a separate object; ButtonPrimaryBackground
     * reads this one, so icon buttons and buttons can be changed independently.
     */
    object ButtonSurfacePrimary : Color(
      name = "button--surface-primary",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 255,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 255,
        )
      )
    )

    /**
     * White at 102 in the dark theme and black at 102 in the light one, read by
     * ButtonPrimaryBackgroundDisabled.
     */
    object ButtonSurfacePrimaryDisabled : Color(
      name = "button--surface-primary-disabled",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 102,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 102,
        )
      )
    )

    /**
     * The pressed primary surface keeps the RGB and lowers alpha to 179, about 70%, in both
     * themes.
     */
    object ButtonSurfacePrimaryPressed : Color(
      name = "button--surface-primary-pressed",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 179,
        ),
        Theme.Light to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 179,
        )
      )
    )

    /**
     * The inverse of the primary surface at alpha 77, the same rule as the icon-button primary
     * ripple, read by ButtonPrimaryRipple.
     */
    object ButtonSurfacePrimaryRipple : Color(
      name = "button--surface-primary-ripple",
      category = Category.COMPONENT,
      colors = mapOf(
        Theme.Dark to Rgba(
          red = 0,
          green = 0,
          blue = 0,
          alpha = 77,
        ),
        Theme.Light to Rgba(
          red = 255,
          green = 255,
          blue = 255,
          alpha = 77,
        )
      )
    )


    // Semantic colours: the names the components and screens use, each made from the values of a
    // token of the tables (this class, Token.ColorToken, DesignToken, ColorToken).

    /** Text drawn with no colour given. */
    object Default : Color("default", Category.FOREGROUND, ColorToken.Foreground.colors)

    // Icon buttons, by button type.
    object PrimaryContainer : Color("icon-button-primary-container", Category.COMPONENT, ButtonIconSurfacePrimary.colors)
    /**
     * The fully qualified path bypasses the nested Token.ColorToken, which the bare name
     * ColorToken resolves to anywhere inside Token. It reads histogramBuckets of a Metric entry
     * and passes that value as this token's map. Every fully qualified reference below works the
     * same way.
     */
    object PrimaryContent : Color("icon-button-primary-content", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconForegroundPrimary.histogramBuckets)
    /**
     * Semantic icon-button colours pass another object's map straight through, so their values
     * follow that table entry. For example, PrimaryDisabledContainer draws white at alpha 102 in
     * the dark theme because ButtonIconSurfacePrimaryDisabled does.
     */
    object PrimaryDisabledContainer : Color("icon-button-primary-disabled-container", Category.COMPONENT, ButtonIconSurfacePrimaryDisabled.colors)
    object PrimaryDisabledContent : Color("icon-button-primary-disabled-content", Category.COMPONENT, ButtonIconForegroundPrimaryDisabled.colors)
    object PrimaryRipple : Color("icon-button-primary-ripple", Category.COMPONENT, ButtonIconSurfacePrimaryRipple.colors)
    object SecondaryContainer : Color("icon-button-secondary-container", Category.COMPONENT, ButtonIconSurfaceSecondary.colors)
    object SecondaryContent : Color("icon-button-secondary-content", Category.COMPONENT, ButtonIconForegroundSecondary.colors)
    object SecondaryDisabledContainer : Color("icon-button-secondary-disabled-container", Category.COMPONENT, ButtonIconSurfaceSecondaryDisabled.colors)
    object SecondaryDisabledContent : Color("icon-button-secondary-disabled-content", Category.COMPONENT, ButtonIconForegroundSecondaryDisabled.colors)
    object SecondaryRipple : Color("icon-button-secondary-ripple", Category.COMPONENT, ButtonIconSurfaceSecondaryRipple.colors)
    /**
     * TertiaryContainer inherits alpha 0 in both themes from ButtonIconSurfaceTertiary, so a
     * tertiary icon button shows only its content and, on press, TertiaryRipple.
     */
    object TertiaryContainer : Color("icon-button-tertiary-container", Category.COMPONENT, ButtonIconSurfaceTertiary.colors)
    object TertiaryContent : Color("icon-button-tertiary-content", Category.COMPONENT, ButtonIconForegroundTertiary.colors)
    object TertiaryDisabledContent : Color("icon-button-tertiary-disabled-content", Category.COMPONENT, ButtonIconForegroundTertiaryDisabled.colors)
    object TertiaryRipple : Color("icon-button-tertiary-ripple", Category.COMPONENT, ButtonIconSurfaceTertiaryRipple.colors)
    /**
     * The supplemental and brand containers read maps with equal values: 22,22,22 at 179 in the
     * dark theme and transparent in the light one. Each points at its own table object, so
     * changing one table entry changes only its own container.
     */
    object SupplementalContainer : Color("icon-button-supplemental-container", Category.COMPONENT, ButtonIconSurfaceSupplemental.colors)
    object SupplementalDisabledContainer : Color("icon-button-supplemental-disabled-container", Category.COMPONENT, ButtonIconSurfaceSupplementalDisabled.colors)
    object SupplementalDisabledContent : Color("icon-button-supplemental-disabled-content", Category.COMPONENT, ButtonIconForegroundSupplementalDisabled.colors)
    object SupplementalRipple : Color("icon-button-supplemental-ripple", Category.COMPONENT, ButtonIconSurfaceSupplementalRipple.colors)
    /**
     * The category is stored as given, not taken from the source, so this object is BORDER even
     * though its map comes from a button-icon entry. Code that filters tokens by category sees
     * BORDER.
     */
    object SupplementalBorder : Color("icon-button-supplemental-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconBorderSupplemental.histogramBuckets)
    object SupplementalDisabledBorder : Color("icon-button-supplemental-disabled-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconBorderSupplementalDisabled.histogramBuckets)
    /**
     * One content colour serves two button types: supplemental and brand icon buttons both draw
     * content from ButtonIconForegroundSupplemental, opaque white in the dark theme and opaque
     * black in the light one.
     */
    object SupplementalAndBrandContent : Color("icon-button-supplemental-brand-content", Category.COMPONENT, ButtonIconForegroundSupplemental.colors)
    object BrandContainer : Color("icon-button-brand-container", Category.COMPONENT, ButtonIconSurfaceBrand.colors)
    object BrandDisabledContainer : Color("icon-button-brand-disabled-container", Category.COMPONENT, ButtonIconSurfaceBrandDisabled.colors)
    /**
     * Brand disabled content reads the supplemental disabled map: white at 102 in the dark theme
     * and black at 102 in the light one.
     */
    object BrandDisabledContent : Color("icon-button-brand-disabled-content", Category.COMPONENT, ButtonIconForegroundSupplementalDisabled.colors)
    /**
     * BrandRipple reads the brand ripple map, gray 128 at alpha 77 in both themes.
     */
    object BrandRipple : Color("icon-button-brand-ripple", Category.COMPONENT, ButtonIconSurfaceBrandRipple.colors)
    /** The brand border, red in both themes (icon buttons, chips). */
    object BrandBorder : Color("brand-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconBorderBrand.histogramBuckets)
    /**
     * ButtonBrandBorder and ButtonBrandBorderDisabled further down read the same two sources as
     * BrandBorder and this object. The two pairs therefore carry equal values as distinct objects,
     * and a change to either source moves both pairs.
     */
    object BrandDisabledBorder : Color("brand-disabled-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconBorderBrandDisabled.histogramBuckets)
    /**
     * StandardBorder and LinkBorder read the same Border entry.
     */
    object StandardBorder : Color("standard-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.Border.histogramBuckets)

    // Buttons, by button type.
    object ButtonPrimaryBackground : Color("button-primary-background", Category.COMPONENT, ButtonSurfacePrimary.colors)
    /**
     * Button colours come from three places: this class's own table for the primary and brand
     * backgrounds and ripples, DesignToken.ColorToken entries for the other types' backgrounds and
     * ripples, and fully qualified Metric entries for foregrounds and borders.
     */
    object ButtonPrimaryBackgroundDisabled : Color("button-primary-background-disabled", Category.COMPONENT, ButtonSurfacePrimaryDisabled.colors)
    object ButtonPrimaryForeground : Color("button-primary-foreground", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundPrimary.histogramBuckets)
    object ButtonPrimaryForegroundDisabled : Color("button-primary-foreground-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundPrimaryDisabled.histogramBuckets)
    object ButtonPrimaryRipple : Color("button-primary-ripple", Category.COMPONENT, ButtonSurfacePrimaryRipple.colors)
    /**
     * The DesignToken.ColorToken sources expose their map as values rather than colors. Whatever
     * that property returns is passed unchanged as this object's map.
     */
    object ButtonSecondaryBackground : Color("button-secondary-background", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceSecondary.values)
    object ButtonSecondaryBackgroundDisabled : Color("button-secondary-background-disabled", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceSecondaryDisabled.values)
    object ButtonSecondaryForeground : Color("button-secondary-foreground", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundSecondary.histogramBuckets)
    object ButtonSecondaryForegroundDisabled : Color("button-secondary-foreground-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundSecondaryDisabled.histogramBuckets)
    object ButtonSecondaryRipple : Color("button-secondary-ripple", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceSecondaryRipple.values)
    object ButtonTertiaryBackground : Color("button-tertiary-background", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceTertiary.values)
    object ButtonTertiaryForeground : Color("button-tertiary-foreground", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundTertiary.histogramBuckets)
    object ButtonTertiaryForegroundDisabled : Color("button-tertiary-foreground-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundTertiaryDisabled.histogramBuckets)
    object ButtonTertiaryRipple : Color("button-tertiary-ripple", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceTertiaryRipple.values)
    object ButtonSupplementalBackground : Color("button-supplemental-background", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceSupplemental.values)
    object ButtonSupplementalBackgroundDisabled : Color("button-supplemental-background-disabled", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceSupplementalDisabled.values)
    object ButtonSupplementalForeground : Color("button-supplemental-foreground", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundSupplemental.histogramBuckets)
    object ButtonSupplementalForegroundDisabled : Color("button-supplemental-foreground-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundSupplementalDisabled.histogramBuckets)
    object ButtonSupplementalRipple : Color("button-supplemental-ripple", Category.COMPONENT, DesignToken.ColorToken.ButtonSurfaceSupplementalRipple.values)
    /**
     * Supplemental button borders, enabled and disabled, are tagged COMPONENT here, unlike the
     * icon-button border objects above, which are BORDER.
     */
    object ButtonSupplementalBorder : Color("button-supplemental-border", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonBorderSupplemental.histogramBuckets)
    object ButtonSupplementalBorderDisabled : Color("button-supplemental-border-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonBorderSupplementalDisabled.histogramBuckets)
    /**
     * Brand button backgrounds read the opaque brand red and the alpha-102 brand red from the
     * table above, identical in both themes.
     */
    object ButtonBrandBackground : Color("button-brand-background", Category.COMPONENT, ButtonSurfaceBrand.colors)
    object ButtonBrandBackgroundDisabled : Color("button-brand-background-disabled", Category.COMPONENT, ButtonSurfaceBrandDisabled.colors)
    object ButtonBrandForeground : Color("button-brand-foreground", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundBrand.histogramBuckets)
    object ButtonBrandForegroundDisabled : Color("button-brand-foreground-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonForegroundBrandDisabled.histogramBuckets)
    /**
     * Black at 77 in the dark theme and white at 77 in the light one, from
     * ButtonSurfaceBrandRipple.
     */
    object ButtonBrandRipple : Color("button-brand-ripple", Category.COMPONENT, ButtonSurfaceBrandRipple.colors)
    /**
     * These read the same icon-button brand border sources as BrandBorder and BrandDisabledBorder.
     */
    object ButtonBrandBorder : Color("button-brand-border", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconBorderBrand.histogramBuckets)
    object ButtonBrandBorderDisabled : Color("button-brand-border-disabled", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ButtonIconBorderBrandDisabled.histogramBuckets)

    // Surfaces.
    object Background : Color("background", Category.SURFACE, DesignToken.Color.Surface.colors)
    /**
     * Five surface names share SurfaceLow: BackgroundElevated, BackgroundSecondary,
     * BackgroundMuted, SectionBackground and Surface. Editing that one entry moves all five
     * together.
     */
    object BackgroundElevated : Color("background-elevated", Category.SURFACE, DesignToken.Color.SurfaceLow.colors)
    object BackgroundSecondary : Color("background-secondary", Category.SURFACE, DesignToken.Color.SurfaceLow.colors)
    object BackgroundMuted : Color("background-muted", Category.SURFACE, DesignToken.Color.SurfaceLow.colors)
    object SectionBackground : Color("section-background", Category.SURFACE, DesignToken.Color.SurfaceLow.colors)
    object Surface : Color("surface", Category.SURFACE, DesignToken.Color.SurfaceLow.colors)
    /**
     * Cards and avatar placeholders share SurfaceMid.
     */
    object CardBackground : Color("card-background", Category.SURFACE, DesignToken.Color.SurfaceMid.colors)
    object AvatarPlaceholder : Color("avatar-placeholder", Category.SURFACE, DesignToken.Color.SurfaceMid.colors)
    /**
     * SheetBackground reads the nested ColorToken.DialogSurface, opaque 22,22,22 in the dark theme
     * and opaque white in the light one. DialogBackground reads DesignToken's ModalSurface, so
     * sheets and dialogs follow separate sources.
     */
    object SheetBackground : Color("sheet-background", Category.SURFACE, ColorToken.DialogSurface.colors)
    object DialogBackground : Color("dialog-background", Category.SURFACE, DesignToken.Color.ModalSurface.colors)
    /**
     * The navigation bar, toolbar, presence background, gradient base, pager gradient and status
     * dot ring all share Surface with Background, so they always match it.
     */
    object NavigationBar : Color("navigation-bar", Category.SURFACE, DesignToken.Color.Surface.colors)
    object ToolbarBackground : Color("toolbar-background", Category.SURFACE, DesignToken.Color.Surface.colors)
    object PresenceBackground : Color("presence-background", Category.SURFACE, DesignToken.Color.Surface.colors)
    /**
     * BadgeBackground reads ColorToken.ForegroundProductBrand, brand red 229,9,20 and opaque in
     * both themes, and is tagged FOREGROUND as that source is.
     */
    object BadgeBackground : Color("badge-background", Category.FOREGROUND, ColorToken.ForegroundProductBrand.colors)
    object GradientBase : Color("gradient-base", Category.SURFACE, DesignToken.Color.Surface.colors)
    object GradientOverlay : Color("gradient-overlay", Category.SURFACE, DesignToken.ColorToken.SurfaceOverlay.values)
    object PagerGradient : Color("pager-gradient", Category.SURFACE, DesignToken.Color.Surface.colors)
    /**
     * The shimmer reads DesignToken's SurfaceHighlightDim; Transparent, on the next line, reads a
     * DesignToken.ColorToken entry and is tagged FOUNDATIONAL.
     */
    object ShimmerColor : Color("shimmer-color", Category.SURFACE, DesignToken.Color.SurfaceHighlightDim.colors)
    object Transparent : Color("transparent", Category.FOUNDATIONAL, DesignToken.ColorToken.Transparent.values)

    // Text and icons on the surfaces.
    object Foreground : Color("foreground", Category.FOREGROUND, ColorToken.Foreground.colors)
    /**
     * OnSurface, Primary, Text, TextPrimary, Title, TitleText, HeadingText, SectionTitle,
     * ProfileNameText, the icon names and ButtonForeground all read ColorToken.Foreground, as
     * Default does: opaque white in the dark theme and opaque black in the light one.
     */
    object OnSurface : Color("on-surface", Category.FOREGROUND, ColorToken.Foreground.colors)
    object Primary : Color("primary", Category.FOREGROUND, ColorToken.Foreground.colors)
    /**
     * ForegroundSubtle holds alpha 179, about 70%, in both themes, white in dark and black in
     * light. The secondary, label, body, description, handle and evidence names below share that
     * one map.
     */
    object Secondary : Color("secondary", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    /**
     * Unlike Foreground and ForegroundSubtle, ForegroundDim's alpha differs by theme: white at 128
     * (about 50%) in the dark theme and black at 153 (60%) in the light one. Tertiary, Subdued,
     * OnlyYouDotRing and ButtonContentDisabled read it too.
     */
    object Tertiary : Color("tertiary", Category.FOREGROUND, ColorToken.ForegroundDim.colors)
    object Subdued : Color("subdued", Category.FOREGROUND, ColorToken.ForegroundDim.colors)
    object Text : Color("text", Category.FOREGROUND, ColorToken.Foreground.colors)
    object TextPrimary : Color("text-primary", Category.FOREGROUND, ColorToken.Foreground.colors)
    object TextSecondary : Color("text-secondary", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object TextLabel : Color("text-label", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object LabelText : Color("label-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object Title : Color("title", Category.FOREGROUND, ColorToken.Foreground.colors)
    object TitleText : Color("title-text", Category.FOREGROUND, ColorToken.Foreground.colors)
    object HeadingText : Color("heading-text", Category.FOREGROUND, ColorToken.Foreground.colors)
    object SectionTitle : Color("section-title", Category.FOREGROUND, ColorToken.Foreground.colors)
    object BodyText : Color("body-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object Description : Color("description", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object DescriptionText : Color("description-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object SecondaryText : Color("secondary-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object SecondaryForeground : Color("secondary-foreground", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object ProfileNameText : Color("profile-name-text", Category.FOREGROUND, ColorToken.Foreground.colors)
    object HandleForeground : Color("handle-foreground", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object PlayingText : Color("playing-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object OnlyYouText : Color("only-you-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object EvidenceText : Color("evidence-text", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object EvidenceIcon : Color("evidence-icon", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object IconPrimary : Color("icon-primary", Category.FOREGROUND, ColorToken.Foreground.colors)
    object IconColor : Color("icon-color", Category.FOREGROUND, ColorToken.Foreground.colors)
    object FeatureIcon : Color("feature-icon", Category.FOREGROUND, ColorToken.Foreground.colors)
    object CardIndicatorTint : Color("card-indicator-tint", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    /**
     * N0 reads DesignToken's White entry.
     */
    object N0 : Color("n-0", Category.FOUNDATIONAL, DesignToken.ColorToken.White.values)
    /**
     * N8 gets Gray400, opaque 196,196,196 in both themes, the same map OnlyYouDot uses.
     */
    object N8 : Color("n-8", Category.FOUNDATIONAL, ColorToken.Gray400.colors)

    // Borders.
    object Border : Color("border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.BorderSubtle.histogramBuckets)
    /**
     * LinkBorder reads the Border entry that StandardBorder also uses, while Border and
     * ContainerBorder read BorderSubtle.
     */
    object LinkBorder : Color("link-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.Border.histogramBuckets)
    object ContainerBorder : Color("container-border", Category.BORDER, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.BorderSubtle.histogramBuckets)

    // Presence and status dots.
    object StatusAvailable : Color("status-available", Category.FOUNDATIONAL, ColorToken.Green400.colors)
    /**
     * StatusAway reads the input warning message colour. StatusAvailable, StatusDot, StatusDotFill
     * and OnlyFriendsDot all read Green400, opaque 43,184,113 in both themes, so those four dots
     * always look alike.
     */
    object StatusAway : Color("status-away", Category.FOREGROUND, DesignToken.Color.InputForegroundMessageWarning.colors)
    object StatusDot : Color("status-dot", Category.FOUNDATIONAL, ColorToken.Green400.colors)
    object StatusDotFill : Color("status-dot-fill", Category.FOUNDATIONAL, ColorToken.Green400.colors)
    /**
     * The ring around a status dot takes the Surface colour, the same as Background.
     */
    object StatusDotRing : Color("status-dot-ring", Category.SURFACE, DesignToken.Color.Surface.colors)
    object OnlyFriendsDot : Color("only-friends-dot", Category.FOUNDATIONAL, ColorToken.Green400.colors)
    /**
     * OnlyYouDot is opaque gray 196,196,196 from Gray400, and its ring is ForegroundDim, so the
     * ring's alpha changes with the theme.
     */
    object OnlyYouDot : Color("only-you-dot", Category.FOUNDATIONAL, ColorToken.Gray400.colors)
    object OnlyYouDotRing : Color("only-you-dot-ring", Category.FOREGROUND, ColorToken.ForegroundDim.colors)

    // Rows of sheets and lists (full-width buttons).
    object ButtonSurface : Color("button-surface", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ActionListItemSurface.histogramBuckets)
    /**
     * List-row content reads a Metric entry, but its disabled form reads ColorToken.ForegroundDim
     * and is tagged FOREGROUND rather than COMPONENT.
     */
    object ButtonContent : Color("button-content", Category.COMPONENT, com.netflix.hawkins.consumer.tokens.ColorToken.Metric.ActionListItemForeground.histogramBuckets)
    object ButtonContentDisabled : Color("button-content-disabled", Category.FOREGROUND, ColorToken.ForegroundDim.colors)
    /**
     * Row ripples reuse the chip ripple, gray 128 at alpha 77 in both themes.
     */
    object ButtonRipple : Color("button-ripple", Category.COMPONENT, ColorToken.ChipSurfaceRipple.colors)
    object ButtonForeground : Color("button-foreground", Category.FOREGROUND, ColorToken.Foreground.colors)

    // PIN code cells and their messages.
    object CellContent : Color("cell-content", Category.COMPONENT, DesignToken.Color.InputPinCodeForeground.colors)
    /**
     * The muted cell content and DisabledMessage share InputPinCodeForegroundDisabled, so both
     * change together.
     */
    object CellContentMuted : Color("cell-content-muted", Category.COMPONENT, DesignToken.Color.InputPinCodeForegroundDisabled.colors)
    /**
     * Valid, focused, error and warning cells each read their own PIN-code border entry from
     * DesignToken.Color.
     */
    object ValidCell : Color("valid-cell", Category.COMPONENT, DesignToken.Color.InputPinCodeBorder.colors)
    object ValidCellActive : Color("valid-cell-active", Category.COMPONENT, DesignToken.Color.InputPinCodeBorderFocused.colors)
    object ErrorCell : Color("error-cell", Category.COMPONENT, DesignToken.Color.InputPinCodeBorderError.colors)
    object WarningCell : Color("warning-cell", Category.COMPONENT, DesignToken.Color.InputPinCodeBorderWarning.colors)
    /**
     * DisabledCell borrows the general ColorToken.InputBorderDisabled, gray 128 at alpha 102 in
     * both themes, which BorderDisabled below also reads.
     */
    object DisabledCell : Color("disabled-cell", Category.COMPONENT, ColorToken.InputBorderDisabled.colors)
    object ValidMessage : Color("valid-message", Category.COMPONENT, DesignToken.Color.InputPinCodeForegroundMessageSuccess.colors)
    object ErrorMessage : Color("error-message", Category.COMPONENT, DesignToken.Color.InputPinCodeForegroundMessageError.colors)
    object WarningMessage : Color("warning-message", Category.COMPONENT, DesignToken.Color.InputPinCodeForegroundMessageWarning.colors)
    object DisabledMessage : Color("disabled-message", Category.COMPONENT, DesignToken.Color.InputPinCodeForegroundDisabled.colors)
    // Inputs.
    object ForegroundPrimary : Color("input-foreground-primary", Category.FOREGROUND, ColorToken.InputForegroundFilled.colors)
    /**
     * Among the input foregrounds, ForegroundPrimary uses ColorToken.InputForegroundFilled (opaque
     * white or black) and ForegroundInactive uses its alpha-102 disabled form. The label, message
     * and disabled-label colours come from DesignToken.Color.
     */
    object ForegroundSecondary : Color("input-foreground-secondary", Category.FOREGROUND, DesignToken.Color.InputForegroundLabel.colors)
    object ForegroundInactive : Color("input-foreground-inactive", Category.FOREGROUND, ColorToken.InputForegroundFilledDisabled.colors)
    object ForegroundDisabled : Color("input-foreground-disabled", Category.FOREGROUND, DesignToken.Color.InputForegroundLabelDisabled.colors)
    /**
     * Its name string has no input- prefix, unlike its neighbours, and it reads the same
     * ForegroundSubtle map as Secondary.
     */
    object ForegroundSubtle : Color("foreground-subtle", Category.FOREGROUND, ColorToken.ForegroundSubtle.colors)
    object ForegroundInfo : Color("input-foreground-info", Category.FOREGROUND, DesignToken.Color.InputForegroundMessageChecking.colors)
    object ForegroundError : Color("input-foreground-error", Category.FOREGROUND, DesignToken.Color.InputForegroundMessageError.colors)
    object ForegroundWarning : Color("input-foreground-warning", Category.FOREGROUND, DesignToken.Color.InputForegroundMessageWarning.colors)
    object ForegroundSuccess : Color("input-foreground-success", Category.FOREGROUND, DesignToken.Color.InputForegroundMessageSuccess.colors)
    object ContainerBackground : Color("input-container-background", Category.SURFACE, DesignToken.Color.InputSurface.colors)
    /**
     * Input borders read the nested ColorToken table: the default is gray 128 at 179, the disabled
     * form gray 128 at 102, and focus is opaque white in the dark theme and opaque black in the
     * light one.
     */
    object BorderDefault : Color("input-border-default", Category.BORDER, ColorToken.InputBorder.colors)
    /**
     * Error, warning and success borders are opaque in both themes but darker in the light one.
     * Error goes from 235,57,66 in dark to 193,17,25 in light, warning from 216,157,49 to
     * 159,108,15, and success from 43,184,113 to 12,136,73.
     */
    object BorderError : Color("input-border-error", Category.BORDER, ColorToken.InputBorderError.colors)
    object BorderWarning : Color("input-border-warning", Category.BORDER, ColorToken.InputBorderWarning.colors)
    object BorderSuccess : Color("input-border-success", Category.BORDER, ColorToken.InputBorderSuccess.colors)
    object BorderFocused : Color("input-border-focused", Category.BORDER, ColorToken.InputBorderFocused.colors)
    object BorderDisabled : Color("input-border-disabled", Category.BORDER, ColorToken.InputBorderDisabled.colors)
    /** Support text under a text area. */
    object Support : Color("input-support", Category.FOREGROUND, DesignToken.Color.InputTextAreaForegroundDescription.colors)

    // Links, by variant, with their pressed and disabled states.
    object LinkPrimary : Color("link-primary", Category.INTERACTIVE, DesignToken.ColorToken.TextLinkForegroundPrimary.values)
    /**
     * Each link variant has base, pressed and disabled colours, all read from
     * DesignToken.ColorToken values and tagged INTERACTIVE.
     */
    object LinkPrimaryPressed : Color("link-primary-pressed", Category.INTERACTIVE, DesignToken.ColorToken.TextLinkForegroundPrimaryPressed.values)
    object LinkPrimaryDisabled : Color("link-primary-disabled", Category.INTERACTIVE, DesignToken.ColorToken.TextLinkForegroundPrimaryDisabled.values)
    object LinkSecondary : Color("link-secondary", Category.INTERACTIVE, DesignToken.ColorToken.TextLinkForegroundSecondary.values)
    object LinkSecondaryPressed : Color("link-secondary-pressed", Category.INTERACTIVE, DesignToken.ColorToken.TextLinkForegroundSecondaryPressed.values)
    object LinkSecondaryDisabled : Color("link-secondary-disabled", Category.INTERACTIVE, DesignToken.ColorToken.TextLinkForegroundSecondaryDisabled.values)

    // Dividers and chips.
    object DividerLow : Color("divider-low", Category.BORDER, ColorToken.DividerBorderLow.colors)
    /**
     * Dividers use gray 128 with a higher alpha in the light theme than in the dark one: low is 51
     * in dark and 102 in light, and high is 102 in dark and 179 in light.
     */
    object DividerHigh : Color("divider-high", Category.BORDER, ColorToken.DividerBorderHigh.colors)
    /**
     * The selected chip surface is opaque white in the dark theme and opaque black in the light
     * one; chip content, selected content and border come from DesignToken.ColorToken.
     */
    object ChipSelected : Color("chip-selected", Category.COMPONENT, ColorToken.ChipSurfaceSelected.colors)
    object ChipContent : Color("chip-content", Category.COMPONENT, DesignToken.ColorToken.ChipForeground.values)
    object ChipContentSelected : Color("chip-content-selected", Category.COMPONENT, DesignToken.ColorToken.ChipForegroundSelected.values)
    object ChipBorder : Color("chip-border", Category.BORDER, DesignToken.ColorToken.ChipBorder.values)

    // Spinners.
    object Spinner : Color("spinner", Category.COMPONENT, DesignToken.Color.LoaderSurfaceAndroid.colors)
    /**
     * The plain and brand spinners read the two Android loader surfaces of DesignToken.Color.
     */
    object SpinnerBrand : Color("spinner-brand", Category.COMPONENT, DesignToken.Color.LoaderSurfaceAndroidBrand.colors)
  }

  /** Other names of colour tokens of [Color], as some components and screens name them. */
  object Colors {
    /**
     * Getters with no backing field return the Color singleton on every read, so
     * Token.Colors.Primary === Token.Color.Primary holds. Touching Colors does not initialize any
     * Color object; each one initializes only when its alias is first read.
     */
    val BrandBorder: Color get() = Color.BrandBorder
    val StandardBorder: Color get() = Color.StandardBorder
    val Support: Color get() = Color.Support
    /**
     * Primary here is the colour backed by ColorToken.Foreground, not the text style
     * Typography.Primary of the same name.
     */
    val Primary: Color get() = Color.Primary
    val Secondary: Color get() = Color.Secondary
    /**
     * SheetBackground forwards to the colour backed by ColorToken.DialogSurface.
     */
    val SheetBackground: Color get() = Color.SheetBackground
    val TitleText: Color get() = Color.TitleText
    /**
     * The four button aliases forward to the list-row colours ButtonSurface, ButtonContent,
     * ButtonContentDisabled and ButtonRipple, not to the ButtonPrimary or ButtonBrand colours.
     */
    val ButtonSurface: Color get() = Color.ButtonSurface
    val ButtonContent: Color get() = Color.ButtonContent
    val ButtonContentDisabled: Color get() = Color.ButtonContentDisabled
    val ButtonRipple: Color get() = Color.ButtonRipple
  }

  /** Other names of colour tokens of [Color]: the palette's steps. */
  object Palette {
    /**
     * Subtle forwards to Color.Secondary, so it draws white at alpha 179 in the dark theme and
     * black at 179 in the light one.
     */
    val Subtle: Color get() = Color.Secondary
  }

  /** Other names of text styles of [Typography], as some screens name them. */
  object Style {
    /**
     * These getters return Typography singletons. H5 carries subtitle_heavy metrics: weight 500,
     * size 18 and line height 27.
     */
    val H5: Typography get() = Typography.H5
    /**
     * Semibold gives 500, 16 and 24 from BodyStandardHeavy; Medium gives 500, 14 and 21 from
     * BodySmallHeavy.
     */
    val Semibold: Typography get() = Typography.Semibold
    val Medium: Typography get() = Typography.Medium
    /**
     * Message is BodySmall at 400, 14 and 21; Subtitle has the same subtitle_heavy metrics as H5.
     */
    val Message: Typography get() = Typography.Message
    val Subtitle: Typography get() = Typography.Subtitle
  }

  /** Other names of text styles of [Typography], as the components name them. */
  object TextStyles {
    /**
     * ButtonLabel resolves to ActionListItemTextLabelSmall metrics, 500, 16 and 24; SectionLabel
     * resolves to caption_heavy, 500, 12 and 18.
     */
    val ButtonLabel: Typography get() = Typography.ButtonLabel
    val SectionLabel: Typography get() = Typography.SectionLabel
  }

  /** Size steps of sized components (chips). */
  enum class Sizing {
    /**
     * Ordinals follow declaration order, Small 0 and Standard 1, so compareTo, values() order and
     * anything stored by ordinal change if the constants are reordered.
     */
    Small,
    Standard,
  }

// Color tokens: each object carries a token name, a category and an RGBA color
// for the dark and the light color mode.
    sealed class ColorToken(
        val tokenName: String,
        val category: Category,
        val colors: Map<ColorMode, Rgba>
    ) : Token() {

        /**
         * An empty companion gives a receiver for companion extensions, so code elsewhere can add
         * functions that are called as Token.ColorToken.someName().
         */
        companion object {}

        /**
         * A separate enum from Color.Category with the same constants. The trailing semicolon ends
         * the constant list; it is only required if members follow.
         */
        enum class Category {
            FOUNDATIONAL,
            SURFACE,
            FOREGROUND,
            BORDER,
            COMPONENT,
            ON_SURFACE,
            DECORATIVE,
            INTERACTIVE,
            ELEVATION,
            ;
        }

        /**
         * The first pair uses positional arguments and the second named ones; both give channels
         * and alpha on 0 to 255. mapOf keeps the last value when a key repeats, so a second Dark
         * entry would silently replace the first rather than fail.
         */
        object BlackT20 : Token.ColorToken("black-t20", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(0, 0, 0, 51),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 51
            ),
        ))

        /**
         * The disabled chip border differs by theme: white at 51 in the dark theme and gray 128 at
         * 102 in the light one.
         */
        object ChipBorderDisabled : Token.ColorToken("chip--border-disabled", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 51
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
        ))

        /**
         * Alpha 0 in both themes, so a disabled chip surface shows no fill.
         */
        object ChipSurfaceDisabled : Token.ColorToken("chip--surface-disabled", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 0
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 0
            ),
        ))

        /**
         * Read by Color.ButtonRipple, so chip and list-row ripples share gray 128 at alpha 77.
         */
        object ChipSurfaceRipple : Token.ColorToken("chip--surface-ripple", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 77
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 77
            ),
        ))

        /**
         * Read by Color.ChipSelected: opaque white in the dark theme and opaque black in the light
         * one.
         */
        object ChipSurfaceSelected : Token.ColorToken("chip--surface-selected", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 255
            ),
        ))

        /**
         * The selected-disabled alpha differs by theme: 102 (40%) on white in dark and 128 (about
         * 50%) on black in light.
         */
        object ChipSurfaceSelectedDisabled : Token.ColorToken("chip--surface-selected-disabled", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 102
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 128
            ),
        ))

        /**
         * Read by Color.SheetBackground.
         */
        object DialogSurface : Token.ColorToken("dialog--surface", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 22, g = 22, b = 22,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 255
            ),
        ))

        /**
         * Read by Color.DividerHigh; its alpha is 102 in the dark theme and 179 in the light one.
         */
        object DividerBorderHigh : Token.ColorToken("divider--border-high", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 179
            ),
        ))

        /**
         * Read by Color.DividerLow; its alpha is 51 in the dark theme and 102 in the light one.
         */
        object DividerBorderLow : Token.ColorToken("divider--border-low", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 51
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
        ))

        /**
         * The base text colour, read by Color.Default and by most of the text and icon names in
         * Color.
         */
        object Foreground : Token.ColorToken("foreground", Category.FOREGROUND, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 255
            ),
        ))

        /**
         * The dim text colour; its alpha is 128 in the dark theme and 153 in the light one, so it
         * reads as about 50% and 60% respectively.
         */
        object ForegroundDim : Token.ColorToken("foreground-dim", Category.FOREGROUND, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 128
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 153
            ),
        ))

        /**
         * Highlight inverts Foreground: opaque black in the dark theme and opaque white in the
         * light one.
         */
        object ForegroundHighlight : Token.ColorToken("foreground-highlight", Category.FOREGROUND, mapOf(
            Dark to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 255
            ),
        ))

        /**
         * The same channels as the brand button surfaces in Color, opaque in both themes;
         * Color.BadgeBackground reads it.
         */
        object ForegroundProductBrand : Token.ColorToken("foreground-product-brand", Category.FOREGROUND, mapOf(
            Dark to RgbaColor(
                r = 229, g = 9, b = 20,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 229, g = 9, b = 20,
                alpha = 255
            ),
        ))

        /**
         * Alpha 179 in both themes; InputForegroundDescription holds the same values as a separate
         * object.
         */
        object ForegroundSubtle : Token.ColorToken("foreground-subtle", Category.FOREGROUND, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 179
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 179
            ),
        ))

        /**
         * The gray steps are opaque and identical in both themes, and the channel value falls as
         * the step number rises: 400 is 196, 600 is 65, 700 is 45, 800 is 35 and 900 is 22.
         */
        object Gray400 : Token.ColorToken("gray-400", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 196, g = 196, b = 196,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 196, g = 196, b = 196,
                alpha = 255
            ),
        ))

        object Gray600 : Token.ColorToken("gray-600", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 65, g = 65, b = 65,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 65, g = 65, b = 65,
                alpha = 255
            ),
        ))

        object Gray700 : Token.ColorToken("gray-700", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 45, g = 45, b = 45,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 45, g = 45, b = 45,
                alpha = 255
            ),
        ))

        object Gray800 : Token.ColorToken("gray-800", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 35, g = 35, b = 35,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 35, g = 35, b = 35,
                alpha = 255
            ),
        ))

        /**
         * Gray900's 22,22,22 matches the dark DialogSurface and the dark brand icon-button surface
         * channels, though those entries hold their own values.
         */
        object Gray900 : Token.ColorToken("gray-900", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 22, g = 22, b = 22,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 22, g = 22, b = 22,
                alpha = 255
            ),
        ))

        /**
         * Translucent gray 128 at alpha 26, about 10%, in both themes; GrayT40 below holds the
         * same gray at 102, or 40%.
         */
        object GrayT10 : Token.ColorToken("gray-t10", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 26
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 26
            ),
        ))

        object GrayT40 : Token.ColorToken("gray-t40", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
        ))

        /**
         * Green400 is read by the available and only-friends status dots, and its channels equal
         * the dark success border.
         */
        object Green400 : Token.ColorToken("green-400", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 43, g = 184, b = 113,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 43, g = 184, b = 113,
                alpha = 255
            ),
        ))

        /**
         * Green500 at 10,163,86 has every channel lower than Green400's, so it is the darker
         * green.
         */
        object Green500 : Token.ColorToken("green-500", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(
                r = 10, g = 163, b = 86,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 10, g = 163, b = 86,
                alpha = 255
            ),
        ))

        /**
         * The default input border, gray 128 at alpha 179 in both themes, read by
         * Color.BorderDefault.
         */
        object InputBorder : Token.ColorToken("input--border", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 179
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 179
            ),
        ))

        /**
         * Read by Color.BorderDisabled and Color.DisabledCell.
         */
        object InputBorderDisabled : Token.ColorToken("input--border-disabled", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
            Light to RgbaColor(
                r = 128, g = 128, b = 128,
                alpha = 102
            ),
        ))

        object InputBorderError : Token.ColorToken("input--border-error", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 235, g = 57, b = 66,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 193, g = 17, b = 25,
                alpha = 255
            ),
        ))

        /**
         * The focused border inverts with the theme, as Foreground does.
         */
        object InputBorderFocused : Token.ColorToken("input--border-focused", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 255
            ),
        ))

        object InputBorderSuccess : Token.ColorToken("input--border-success", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 43, g = 184, b = 113,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 12, g = 136, b = 73,
                alpha = 255
            ),
        ))

        object InputBorderWarning : Token.ColorToken("input--border-warning", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 216, g = 157, b = 49,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 159, g = 108, b = 15,
                alpha = 255
            ),
        ))

        /**
         * The same values as ForegroundSubtle, held as a separate object.
         */
        object InputForegroundDescription : Token.ColorToken("input--foreground-description", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 179
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 179
            ),
        ))

        /**
         * Filled input text, read by Color.ForegroundPrimary.
         */
        object InputForegroundFilled : Token.ColorToken("input--foreground-filled", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 255
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 255
            ),
        ))

        /**
         * Filled-disabled text at alpha 102, read by Color.ForegroundInactive.
         */
        object InputForegroundFilledDisabled : Token.ColorToken("input--foreground-filled-disabled", Category.COMPONENT, mapOf(
            Dark to RgbaColor(
                r = 255, g = 255, b = 255,
                alpha = 102
            ),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 102
            ),
        ))
    }

  /**
   * Spacing and border sizes as whole numbers. The value property is private, so callers read it
   * through value(); Kotlin lets a property and a function share a name. Every object below is
   * tagged Tier.COMPONENT.
   */
  public sealed class Dimension(public val name: String, public val tier: Dimension.Tier, private val value: Int) : Token() {
    /** The token value, in dp. */
    public fun value(): Int = value

    /**
     * Small buttons are the only ones here with a bottom spacing token, 6.
     */
    public object ButtonSpaceBottomSmall : Dimension("button--space-bottom-small", Dimension.Tier.COMPONENT, 6)

    /**
     * Horizontal button padding steps by 4: 12 small, 16 standard, 20 large.
     */
    public object ButtonSpaceHorizontal : Dimension("button--space-horizontal", Dimension.Tier.COMPONENT, 16)

    public object ButtonSpaceHorizontalLarge : Dimension("button--space-horizontal-large", Dimension.Tier.COMPONENT, 20)

    public object ButtonSpaceHorizontalSmall : Dimension("button--space-horizontal-small", Dimension.Tier.COMPONENT, 12)

    /**
     * Top padding steps 5 small, 8 standard, 10 large.
     */
    public object ButtonSpaceTop : Dimension("button--space-top", Dimension.Tier.COMPONENT, 8)

    public object ButtonSpaceTopLarge : Dimension("button--space-top-large", Dimension.Tier.COMPONENT, 10)

    public object ButtonSpaceTopSmall : Dimension("button--space-top-small", Dimension.Tier.COMPONENT, 5)

    /**
     * Checkbox gaps: 4 between text lines and between a validation icon and its message, and 10
     * above the text.
     */
    public object CheckboxSpaceBetweenText : Dimension("checkbox--space-between-text", Dimension.Tier.COMPONENT, 4)

    public object CheckboxSpaceBetweenValidationIconMessage : Dimension("checkbox--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    public object CheckboxSpaceTextTop : Dimension("checkbox--space-text-top", Dimension.Tier.COMPONENT, 10)

    /**
     * Every input family here uses a border radius of 4 and a border width of 1.
     */
    public object InputCopyLinkBorderRadius : Dimension("input-copy-link--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputPhoneNumberBorderRadius : Dimension("input-phone-number--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputPhoneNumberBorderWidth : Dimension("input-phone-number--border-width", Dimension.Tier.COMPONENT, 1)

    /**
     * Deprecated at the default WARNING level, so existing uses still compile but warn; deleting
     * the object would turn those warnings into errors.
     */
    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
    public object InputPhoneNumberSpaceBetweenAccessoryText : Dimension("input-phone-number--space-between-accessory-text", Dimension.Tier.COMPONENT, 8)

    public object InputPhoneNumberSpaceBetweenValidationIconMessage : Dimension("input-phone-number--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    /**
     * Phone-number spacing mirrors the general input: horizontal 20, or 16 when small.
     */
    public object InputPhoneNumberSpaceHorizontal : Dimension("input-phone-number--space-horizontal", Dimension.Tier.COMPONENT, 20)

    public object InputPhoneNumberSpaceHorizontalSmall : Dimension("input-phone-number--space-horizontal-small", Dimension.Tier.COMPONENT, 16)

    public object InputPhoneNumberSpaceValidationIconVertical : Dimension("input-phone-number--space-validation-icon-vertical", Dimension.Tier.COMPONENT, 2)

    public object InputPhoneNumberSpaceValidationTop : Dimension("input-phone-number--space-validation-top", Dimension.Tier.COMPONENT, 6)

    /**
     * The filled state reduces vertical padding from 16 to 8 in the standard size and from 12 to 4
     * in the small size.
     */
    public object InputPhoneNumberSpaceVertical : Dimension("input-phone-number--space-vertical", Dimension.Tier.COMPONENT, 16)

    public object InputPhoneNumberSpaceVerticalFilled : Dimension("input-phone-number--space-vertical-filled", Dimension.Tier.COMPONENT, 8)

    public object InputPhoneNumberSpaceVerticalFilledSmall : Dimension("input-phone-number--space-vertical-filled-small", Dimension.Tier.COMPONENT, 4)

    public object InputPhoneNumberSpaceVerticalSmall : Dimension("input-phone-number--space-vertical-small", Dimension.Tier.COMPONENT, 12)

    public object InputTextAreaBorderRadius : Dimension("input-text-area--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputTextAreaBorderWidth : Dimension("input-text-area--border-width", Dimension.Tier.COMPONENT, 1)

    /**
     * Deprecated like the phone-number accessory gap, but this one is 12 rather than 8.
     */
    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
    public object InputTextAreaSpaceBetweenAccessoryText : Dimension("input-text-area--space-between-accessory-text", Dimension.Tier.COMPONENT, 12)

    public object InputTextAreaSpaceBetweenValidationIconMessage : Dimension("input-text-area--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    /**
     * Text-area spacing matches the general input's standard sizes: horizontal 20, vertical 16 and
     * filled vertical 8.
     */
    public object InputTextAreaSpaceHorizontal : Dimension("input-text-area--space-horizontal", Dimension.Tier.COMPONENT, 20)

    public object InputTextAreaSpaceValidationIconVertical : Dimension("input-text-area--space-validation-icon-vertical", Dimension.Tier.COMPONENT, 2)

    public object InputTextAreaSpaceValidationTop : Dimension("input-text-area--space-validation-top", Dimension.Tier.COMPONENT, 6)

    public object InputTextAreaSpaceVertical : Dimension("input-text-area--space-vertical", Dimension.Tier.COMPONENT, 16)

    public object InputTextAreaSpaceVerticalFilled : Dimension("input-text-area--space-vertical-filled", Dimension.Tier.COMPONENT, 8)

    public object InputBorderRadius : Dimension("input--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputBorderWidth : Dimension("input--border-width", Dimension.Tier.COMPONENT, 1)

    /**
     * 8 between an icon and the input text.
     */
    public object InputSpaceBetweenIconText : Dimension("input--space-between-icon-text", Dimension.Tier.COMPONENT, 8)

    /**
     * Validation spacing is the same in all three input families: 4 between the icon and the
     * message, 2 vertical around the icon and 6 above the validation row.
     */
    public object InputSpaceBetweenValidationIconMessage : Dimension("input--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    public object InputSpaceHorizontal : Dimension("input--space-horizontal", Dimension.Tier.COMPONENT, 20)

    public object InputSpaceHorizontalSmall : Dimension("input--space-horizontal-small", Dimension.Tier.COMPONENT, 16)

    public object InputSpaceValidationIconVertical : Dimension("input--space-validation-icon-vertical", Dimension.Tier.COMPONENT, 2)

    public object InputSpaceValidationTop : Dimension("input--space-validation-top", Dimension.Tier.COMPONENT, 6)

    public object InputSpaceVertical : Dimension("input--space-vertical", Dimension.Tier.COMPONENT, 16)

    public object InputSpaceVerticalFilled : Dimension("input--space-vertical-filled", Dimension.Tier.COMPONENT, 8)

    public object InputSpaceVerticalFilledSmall : Dimension("input--space-vertical-filled-small", Dimension.Tier.COMPONENT, 4)

    public object InputSpaceVerticalSmall : Dimension("input--space-vertical-small", Dimension.Tier.COMPONENT, 12)

    /**
     * An empty companion that gives a receiver for companion extensions on Dimension.
     */
    public companion object

    /**
     * BORDERRADIUS is a constant of its own beside FOUNDATIONAL and COMPONENT, and ordinals follow
     * this order.
     */
    public enum class Tier {
      FOUNDATIONAL,
      COMPONENT,
      BORDERRADIUS,
    }
  }


  // Typography tokens: name, category, font family, weight, font size and line height.
  public sealed class Typography(
    public val token: String,
    public val category: Category,
    public val fontFamily: FontFamily,
    public val weight: Int,
    public val size: Int,
    public val lineHeight: Int
  ) : Token() {


    /**
     * The positional order is token, category, family, weight, size and line height. Weights are
     * numeric font weights on the usual 100 to 900 scale. For these body and component styles the
     * line height is 1.5 times the size, so 14 gives 21.
     */
    public object ActionListItemTextDescription : Typography("action-list-item--text-description", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 400, 14, 21)

    /**
     * ActionListItemTextLabelSmall, at 500, 16 and 24, backs Typography.ButtonLabel and the
     * TextStyles.ButtonLabel alias.
     */
    public object ActionListItemTextLabelSmall : Typography("action-list-item--text-label-small", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    public object BannerTextHeadline : Typography("banner--text-headline", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * BodySmall backs Description, CompactDescription, Small, Size14Regular, Message, Secondary
     * and Handle.
     */
    public object BodySmall : Typography("body-small", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 400, 14, 21)

    public object BodySmallHeavy : Typography("body-small-heavy", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 500, 14, 21)

    /**
     * BodyStandard backs Default, Body, Body1, BodyText, WideDescription and Instruction.
     */
    public object BodyStandard : Typography("body-standard", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 400, 16, 24)

    public object BodyStandardHeavy : Typography("body-standard-heavy", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * ButtonText has the same metrics as button_text_primary but is a separate, non-deprecated
     * object.
     */
    public object ButtonText : Typography("button--text", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * The named-argument form; inside this class, Category and FontFamily resolve to its own
     * nested enums.
     */
    public object button_text_large : Typography(
      token = "button--text-large",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    /**
     * The deprecated brand, primary, secondary, supplemental and tertiary button styles repeat the
     * three non-deprecated sizes at weight 500: 14 with 21, 16 with 24 and 18 with 27.
     */
    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_brand : Typography(
      token = "button--text-brand",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 16,
      lineHeight = 24,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_brand_large : Typography(
      token = "button--text-brand-large",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_brand_small : Typography(
      token = "button--text-brand-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_primary : Typography(
      token = "button--text-primary",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 16,
      lineHeight = 24,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_primary_large : Typography(
      token = "button--text-primary-large",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_primary_small : Typography(
      token = "button--text-primary-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_secondary : Typography(
      token = "button--text-secondary",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 16,
      lineHeight = 24,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_secondary_large : Typography(
      token = "button--text-secondary-large",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_secondary_small : Typography(
      token = "button--text-secondary-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    /**
     * button_text_small, ButtonText and button_text_large cover sizes 14, 16 and 18.
     */
    public object button_text_small : Typography(
      token = "button--text-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_supplemental : Typography(
      token = "button--text-supplemental",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 16,
      lineHeight = 24,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_supplemental_large : Typography(
      token = "button--text-supplemental-large",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_supplemental_small : Typography(
      token = "button--text-supplemental-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_tertiary : Typography(
      token = "button--text-tertiary",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 16,
      lineHeight = 24,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_tertiary_large : Typography(
      token = "button--text-tertiary-large",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    @Deprecated(message = "Deprecated token, check new names here:\"http://go.example/ahawkinsmigration\")")
    public object button_text_tertiary_small : Typography(
      token = "button--text-tertiary-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    /**
     * caption and the semantic Caption further down both carry the token "caption" with equal
     * metrics, but they are different objects, so an identity or equality check between them is
     * false.
     */
    public object caption : Typography(
      token = "caption",
      category = Category.BODY,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 12,
      lineHeight = 18,
    )

    public object caption_heavy : Typography(
      token = "caption-heavy",
      category = Category.BODY,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 12,
      lineHeight = 18,
    )

    public object checkbox_text_label : Typography(
      token = "checkbox--text-label",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    /**
     * Size 13 gets line height 20, which is 1.5 times 13, or 19.5, rounded up.
     */
    public object checkbox_text_message : Typography(
      token = "checkbox--text-message",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 13,
      lineHeight = 20,
    )

    public object chip_text : Typography(
      token = "chip--text",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 16,
      lineHeight = 24,
    )

    public object chip_text_small : Typography(
      token = "chip--text-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    /**
     * Display and header styles use a tighter ratio, 1.25: 44 to 55, 40 to 50, 36 to 45 and 32 to
     * 40.
     */
    public object display_large : Typography(
      token = "display-large",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 900,
      size = 44,
      lineHeight = 55,
    )

    public object display_standard : Typography(
      token = "display-standard",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 900,
      size = 40,
      lineHeight = 50,
    )

    public object header_large : Typography(
      token = "header-large",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 900,
      size = 36,
      lineHeight = 45,
    )

    public object header_standard : Typography(
      token = "header-standard",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 700,
      size = 32,
      lineHeight = 40,
    )

    /**
     * The PIN-code text has the same metrics as header_standard, 700, 32 and 40, but is tagged
     * COMPONENT.
     */
    public object input_pin_code_text : Typography(
      token = "input-pin-code--text",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 700,
      size = 32,
      lineHeight = 40,
    )

    public object input_pin_code_text_message : Typography(
      token = "input-pin-code--text-message",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 13,
      lineHeight = 20,
    )

    /**
     * The small PIN-code text is 500, 24 and 30, the 1.25 ratio.
     */
    public object input_pin_code_text_small : Typography(
      token = "input-pin-code--text-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 24,
      lineHeight = 30,
    )

    public object input_text_area_text_filled : Typography(
      token = "input-text-area--text-filled",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    public object input_text_area_text_label : Typography(
      token = "input-text-area--text-label",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    public object input_text_area_text_label_filled : Typography(
      token = "input-text-area--text-label-filled",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 12,
      lineHeight = 18,
    )

    public object input_text_area_text_message : Typography(
      token = "input-text-area--text-message",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 13,
      lineHeight = 20,
    )

    public object input_text_filled : Typography(
      token = "input--text-filled",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    public object input_text_label : Typography(
      token = "input--text-label",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    /**
     * A filled label shrinks from 16 and 24 to 12 and 18. LabelCollapsed uses this object and
     * LabelExpanded uses input_text_label.
     */
    public object input_text_label_filled : Typography(
      token = "input--text-label-filled",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 12,
      lineHeight = 18,
    )

    /**
     * The legal style is 400, 13 and 20, and legal_heavy raises only the weight; Info and
     * Supplemental copy legal.
     */
    public object legal : Typography(
      token = "legal",
      category = Category.BODY,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 13,
      lineHeight = 20,
    )

    public object legal_heavy : Typography(
      token = "legal-heavy",
      category = Category.BODY,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 13,
      lineHeight = 20,
    )

    public object modal_text_body : Typography(
      token = "modal--text-body",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    public object modal_text_headline : Typography(
      token = "modal--text-headline",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 24,
      lineHeight = 30,
    )

    public object sheet_text_headline : Typography(
      token = "sheet--text-headline",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 24,
      lineHeight = 30,
    )

    /**
     * subheader_large backs H1: 700, 28 and 35.
     */
    public object subheader_large : Typography(
      token = "subheader-large",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 700,
      size = 28,
      lineHeight = 35,
    )

    /**
     * The standard subheader has weight 400 and the heavy one 500, both at 24 and 30.
     */
    public object subheader_standard : Typography(
      token = "subheader-standard",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 24,
      lineHeight = 30,
    )

    public object subheader_standard_heavy : Typography(
      token = "subheader-standard-heavy",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 24,
      lineHeight = 30,
    )

    /**
     * subtitle_heavy backs H5, Header, Heading, SectionTitle, Subtitle, SubtitleText and
     * PagerHeadingStyle.
     */
    public object subtitle_heavy : Typography(
      token = "subtitle-heavy",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 18,
      lineHeight = 27,
    )

    public object text_link_text : Typography(
      token = "text-link--text",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    /**
     * Pressed link text has the same metrics as text_link_text.
     */
    public object text_link_text_pressed : Typography(
      token = "text-link--text-pressed",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 16,
      lineHeight = 24,
    )

    /**
     * The token "title" also belongs to the semantic Title below, which has modal_text_headline
     * metrics, 500, 24 and 30, instead of these 400, 20 and 30. A lookup by token string alone
     * cannot tell the two apart.
     */
    public object title : Typography(
      token = "title",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 20,
      lineHeight = 30,
    )

    /**
     * title_heavy backs H2, BarTitleStyle and LargeBold.
     */
    public object title_heavy : Typography(
      token = "title-heavy",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 20,
      lineHeight = 30,
    )

    public object title_large_heavy : Typography(
      token = "title-large-heavy",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 24,
      lineHeight = 30,
    )

    /**
     * Tooltip text is 14 and 21, at weight 400 here and 500 in the heavy form.
     */
    public object tooltip_text : Typography(
      token = "tooltip--text",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 14,
      lineHeight = 21,
    )

    public object tooltip_text_heavy : Typography(
      token = "tooltip--text-heavy",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 14,
      lineHeight = 21,
    )

    /**
     * An empty companion that gives a receiver for companion extensions on Typography.
     */
    public companion object

    /**
     * Semantic styles copy the category of their source, so H1 is HEADING and ButtonLabel is
     * COMPONENT.
     */
    public enum class Category {
      HEADING,
      BODY,
      COMPONENT,
    }

    /**
     * There is a single family constant, and every style here passes it.
     */
    public enum class FontFamily {
      NETFLIX_SANS,
    }

    /** A semantic style named [token] with the metrics of the table style [of]. */
    constructor(token: String, of: Typography) :
      this(token, of.category, of.fontFamily, of.weight, of.size, of.lineHeight)

    // Semantic styles: the names the components and screens use, each with the metrics of a
    // style of the table above.

    /** Text with no style given. */
    public object Default : Typography("default", BodyStandard)

    // Headings.
    public object H1 : Typography("h-1", subheader_large)
    /**
     * The secondary constructor copies the source's category and metrics when this object first
     * initializes. Both sides are vals, so the copy cannot go stale. H2 matches title_heavy, 500,
     * 20 and 30, in every metric, but the two are different objects.
     */
    public object H2 : Typography("h-2", title_heavy)
    public object H5 : Typography("h-5", subtitle_heavy)
    /**
     * Title and Headline copy equal metrics, 500, 24 and 30, from the modal and sheet headlines.
     */
    public object Title : Typography("title", modal_text_headline)
    public object Headline : Typography("headline", sheet_text_headline)
    /**
     * Header, Heading, SectionTitle, Subtitle, SubtitleText and PagerHeadingStyle all copy
     * subtitle_heavy, 500, 18 and 27.
     */
    public object Header : Typography("header", subtitle_heavy)
    public object Heading : Typography("heading", subtitle_heavy)
    public object SectionTitle : Typography("section-title", subtitle_heavy)
    public object Subtitle : Typography("subtitle", subtitle_heavy)
    public object SubtitleText : Typography("subtitle-text", subtitle_heavy)
    public object BarTitleStyle : Typography("bar-title-style", title_heavy)
    public object PagerHeadingStyle : Typography("pager-heading-style", subtitle_heavy)
    public object LargeBold : Typography("large-bold", title_heavy)

    // Body text.
    public object Body : Typography("body", BodyStandard)
    /**
     * These body names all copy BodyStandard, 400, 16 and 24.
     */
    public object Body1 : Typography("body-1", BodyStandard)
    public object BodyText : Typography("body-text", BodyStandard)
    public object WideDescription : Typography("wide-description", BodyStandard)
    public object Instruction : Typography("instruction", BodyStandard)
    public object Description : Typography("description", BodySmall)
    public object CompactDescription : Typography("compact-description", BodySmall)
    public object Small : Typography("small", BodySmall)
    /**
     * Size14Regular is BodySmall: size 14, weight 400, line height 21.
     */
    public object Size14Regular : Typography("size-1-4-regular", BodySmall)
    public object Message : Typography("message", BodySmall)
    public object Secondary : Typography("secondary", BodySmall)
    public object Handle : Typography("handle", BodySmall)
    /**
     * SmallBold and Medium share BodySmallHeavy, 500, 14 and 21.
     */
    public object SmallBold : Typography("small-bold", BodySmallHeavy)
    public object Medium : Typography("medium", BodySmallHeavy)
    /**
     * Semibold, Primary, ProfileNameStyle and PlayerName take BodyStandardHeavy, 500, 16 and 24.
     */
    public object Semibold : Typography("semibold", BodyStandardHeavy)
    public object Primary : Typography("primary", BodyStandardHeavy)
    public object ProfileNameStyle : Typography("profile-name-style", BodyStandardHeavy)
    public object PlayerName : Typography("player-name", BodyStandardHeavy)
    /**
     * CaptionText, TextXs, StatusStyle and Evidence copy caption, 400, 12 and 18.
     */
    public object CaptionText : Typography("caption-text", caption)
    public object TextXs : Typography("text-xs", caption)
    public object StatusStyle : Typography("status-style", caption)
    public object Evidence : Typography("evidence", caption)
    /**
     * BadgeLabel and SectionLabel copy caption_heavy, which keeps size 12 and raises the weight to
     * 500.
     */
    public object BadgeLabel : Typography("badge-label", caption_heavy)
    public object SectionLabel : Typography("section-label", caption_heavy)
    /**
     * Info and Supplemental copy legal: 400, 13 and 20.
     */
    public object Info : Typography("info", legal)
    public object Supplemental : Typography("supplemental", legal)

    // Labels of buttons and list rows.
    public object ButtonLabel : Typography("button-label", ActionListItemTextLabelSmall)
    // Inputs and text areas.
    public object Caption : Typography("caption", caption)
    /**
     * The input styles use 16 and 24 for the filled text and the expanded label, and 12 and 18 for
     * the collapsed label.
     */
    public object InputText : Typography("input-text", input_text_filled)
    public object LabelExpanded : Typography("input-label-expanded", input_text_label)
    public object LabelCollapsed : Typography("input-label-collapsed", input_text_label_filled)
    /**
     * The text-area styles mirror the input ones: 16 and 24 for the input and the label, and 12
     * and 18 for the raised label.
     */
    public object Input : Typography("text-area-input", input_text_area_text_filled)
    public object Label : Typography("text-area-label", input_text_area_text_label)
    public object LabelRaised : Typography("text-area-label-raised", input_text_area_text_label_filled)
    /**
     * Support copies input_text_area_text_message, 400, 13 and 20. Color.Support is a separate
     * colour token whose name string is input-support, not text-area-support.
     */
    public object Support : Typography("text-area-support", input_text_area_text_message)
  }
}
