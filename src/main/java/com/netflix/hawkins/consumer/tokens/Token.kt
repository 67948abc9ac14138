package com.netflix.hawkins.consumer.tokens

/**
 * Hawkins design tokens. Each color token holds its RGBA value for the dark and the light theme.
 */
sealed class Token {

  /**
   * Every object supplies an entry for both Theme.Dark and Theme.Light. A lookup in colors for a
   * theme that has no entry yields null, so a new token needs both entries. Names join the
   * component and the property with "--", for example "button-icon--surface-brand".
   */
  sealed class Color(
    open val name: String,
    open val category: Category,
    open val colors: Map<Theme, Rgba>
  ) : Token() {
    /**
     * Each token carries exactly one category. All button tokens in this file use COMPONENT.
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
     * Both themes share the same value: black at alpha 51, which is 20% of 255.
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
     * Disabled tokens keep the enabled RGB and set alpha to 102, which is 40% of 255 (102 / 255 =
     * 0.4). Here the enabled primary foreground is not shown, but the two themes swap black and
     * white compared with the secondary tokens below.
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
     * Channels run from 0 to 255. The dark theme uses white and the light theme black, so the
     * foreground contrasts with the theme's background.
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
     * In the light theme this surface is fully transparent (alpha 0), so the button shows whatever
     * lies behind it. In the dark theme it is a near-black fill at alpha 179, about 70% of 255.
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
     * Mid-gray at alpha 77 in both themes. The secondary, supplemental and tertiary icon ripples
     * use this same value.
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
     * Ripple colors invert the surface they sit on: the dark theme, whose primary surface is
     * opaque white, gets black at alpha 77 (about 30%), and the light theme gets white at 77.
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
     * Secondary surfaces are less opaque in the light theme than in the dark: alpha 77 (30%)
     * against 102 (40%).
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
     * Each theme's disabled alpha is about half its enabled secondary alpha: 102 becomes 51 in the
     * dark theme, and 77 becomes 26 in the light.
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
     * Fully transparent in both themes. Only its ripple, a gray at alpha 77, gives visible
     * feedback.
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
     * The brand fill is identical and opaque in both themes. Only its disabled and pressed
     * variants vary the alpha.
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
     * Keeps the brand RGB at alpha 102 (40%) in both themes, following the same rule as the other
     * disabled tokens.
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
     * Pressed is not derived the same way in both themes: the dark value is a separate opaque
     * color (153, 22, 29), while the light value keeps the brand RGB and lowers alpha to 179,
     * about 70% of 255.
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
     * Uses the same inverted black/white ripple at alpha 77 as the primary button, not a tint of
     * the brand red.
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
     * Pressed keeps the primary RGB of each theme and drops alpha from 255 to 179, about 70%.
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
     * Matches ButtonSurfaceBrandRipple, the inverse of the primary surface at alpha 77.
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

  }
}
