package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every direct subclass must be declared in this package and module, and a `when` over
 * the subtypes can be exhaustive without an else branch.
 */
sealed class DesignToken {

    /** Color token with one RGBA value per theme. */
    sealed class ColorToken(
        val metricName: String,
        val category: TokenCategory,
        val values: Map<Theme, RgbaColor>
    ): DesignToken() {

        /**
         * Each token is a singleton object, so it is compared by identity. The `values` map is
         * built with `mapOf`, so a repeated Theme key would silently keep only the last value.
         * Lookup for a theme missing from the map returns null. Alpha 51 of 255 is 20% opacity.
         */
        object BlackT20: ColorToken(
            metricName = "black-t20",
            category = TokenCategory.FOUNDATIONAL,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 51),
                Theme.Light to RgbaColor(0, 0, 0, 51),
            )
        )
        /**
         * Dark is more opaque than Light here: 102/255 is 40%, while 77/255 is about 30% (76.5
         * rounded).
         */
        object ButtonSurfaceSecondary: ColorToken(
            metricName = "button--surface-secondary",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 102),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        object ButtonSurfaceSecondaryDisabled: ColorToken(
            metricName = "button--surface-secondary-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 51),
                Theme.Light to RgbaColor(128, 128, 128, 26),
            )
        )
        object ButtonSurfaceSecondaryPressed: ColorToken(
            metricName = "button--surface-secondary-pressed",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 51),
            )
        )
        object ButtonSurfaceSecondaryRipple: ColorToken(
            metricName = "button--surface-secondary-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        /**
         * Light is fully transparent (alpha 0), so the RGB channels have no visible effect in that
         * theme. Dark alpha 179/255 is about 70%.
         */
        object ButtonSurfaceSupplemental: ColorToken(
            metricName = "button--surface-supplemental",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(22, 22, 22, 179),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )
        object ButtonSurfaceSupplementalDisabled: ColorToken(
            metricName = "button--surface-supplemental-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(22, 22, 22, 102),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )
        /**
         * Light has no resting fill (see ButtonSurfaceSupplemental), so this 26/255 (about 10%)
         * grey is the only light-theme pressed feedback apart from the ripple.
         */
        object ButtonSurfaceSupplementalPressed: ColorToken(
            metricName = "button--surface-supplemental-pressed",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(22, 22, 22, 128),
                Theme.Light to RgbaColor(128, 128, 128, 26),
            )
        )
        object ButtonSurfaceSupplementalRipple: ColorToken(
            metricName = "button--surface-supplemental-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        /**
         * Both themes are fully transparent, so the pressed and ripple tokens below are the only
         * visible fills for this surface.
         */
        object ButtonSurfaceTertiary: ColorToken(
            metricName = "button--surface-tertiary",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 0),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )
        object ButtonSurfaceTertiaryPressed: ColorToken(
            metricName = "button--surface-tertiary-pressed",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 51),
                Theme.Light to RgbaColor(128, 128, 128, 51),
            )
        )
        object ButtonSurfaceTertiaryRipple: ColorToken(
            metricName = "button--surface-tertiary-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        object CheckboxBorder: ColorToken(
            metricName = "checkbox--border",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 179),
                Theme.Light to RgbaColor(128, 128, 128, 179),
            )
        )
        object CheckboxBorderDisabled: ColorToken(
            metricName = "checkbox--border-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 51),
                Theme.Light to RgbaColor(128, 128, 128, 102),
            )
        )
        /**
         * These values are identical to CheckboxForegroundMessageError, so the border and the
         * error message render in the same red.
         */
        object CheckboxBorderError: ColorToken(
            metricName = "checkbox--border-error",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(235, 57, 66, 255),
                Theme.Light to RgbaColor(193, 17, 25, 255),
            )
        )
        /**
         * This is inverted against the theme, black in Dark and white in Light. It contrasts with
         * CheckboxSurfaceSelected, which is white in Dark and black in Light.
         */
        object CheckboxForeground: ColorToken(
            metricName = "checkbox--foreground",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 255),
                Theme.Light to RgbaColor(255, 255, 255, 255),
            )
        )
        object CheckboxForegroundDescription: ColorToken(
            metricName = "checkbox--foreground-description",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 179),
                Theme.Light to RgbaColor(0, 0, 0, 179),
            )
        )
        /**
         * Disabled variants reuse the enabled RGB at alpha 102, which is 40% of 255. For example,
         * CheckboxForegroundDescription uses 179 (about 70%).
         */
        object CheckboxForegroundDescriptionDisabled: ColorToken(
            metricName = "checkbox--foreground-description-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(0, 0, 0, 102),
            )
        )
        object CheckboxForegroundLabel: ColorToken(
            metricName = "checkbox--foreground-label",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 255),
                Theme.Light to RgbaColor(0, 0, 0, 255),
            )
        )
        object CheckboxForegroundLabelDisabled: ColorToken(
            metricName = "checkbox--foreground-label-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(0, 0, 0, 102),
            )
        )
        object CheckboxForegroundMessageError: ColorToken(
            metricName = "checkbox--foreground-message-error",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(235, 57, 66, 255),
                Theme.Light to RgbaColor(193, 17, 25, 255),
            )
        )
        object CheckboxSurfaceRipple: ColorToken(
            metricName = "checkbox--surface-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        object CheckboxSurfaceSelected: ColorToken(
            metricName = "checkbox--surface-selected",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 255),
                Theme.Light to RgbaColor(0, 0, 0, 255),
            )
        )
        object CheckboxSurfaceSelectedDisabled: ColorToken(
            metricName = "checkbox--surface-selected-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(0, 0, 0, 102),
            )
        )
        /**
         * Dark uses translucent white, while Light uses the mid grey 128,128,128 at about 70%. The
         * themes therefore differ in hue as well as in opacity.
         */
        object ChipBorder: ColorToken(
            metricName = "chip--border",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(128, 128, 128, 179),
            )
        )
        object ChipBorderDisabled: ColorToken(
            metricName = "chip--border-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 51),
                Theme.Light to RgbaColor(128, 128, 128, 102),
            )
        )
        object ChipForeground: ColorToken(
            metricName = "chip--foreground",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 179),
                Theme.Light to RgbaColor(0, 0, 0, 179),
            )
        )
        object ChipForegroundDisabled: ColorToken(
            metricName = "chip--foreground-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(0, 0, 0, 102),
            )
        )
        /**
         * This is inverted against the theme, like CheckboxForeground, so that it reads on a
         * light-in-Dark selected fill.
         */
        object ChipForegroundSelected: ColorToken(
            metricName = "chip--foreground-selected",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 255),
                Theme.Light to RgbaColor(255, 255, 255, 255),
            )
        )
        object ChipForegroundSelectedDisabled: ColorToken(
            metricName = "chip--foreground-selected-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 102),
                Theme.Light to RgbaColor(255, 255, 255, 102),
            )
        )
        /**
         * This is fully transparent in both themes, so the chip shows only its border and
         * foreground.
         */
        object ChipSurface: ColorToken(
            metricName = "chip--surface",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 0),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )

        /**
         * The declaration order fixes each constant's `ordinal` and `compareTo`, so inserting or
         * reordering entries changes those values. Only FOUNDATIONAL and COMPONENT are assigned by
         * the tokens in this file.
         */
        enum class TokenCategory {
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
    }
}
