/*
 * Defines a closed set of named color tokens, each a singleton object carrying its token name, a
 * category and a color for the dark and the light theme. ColorToken holds only the name, Metric
 * adds the category and the per-theme map, and every token below extends Metric with literal
 * values. A caller picks an object and looks up its color by passing a ColorTheme to that map.
 * Nothing is computed or changed after construction. The category constants are imported by simple
 * name so each token can write COMPONENT, BORDER or FOUNDATIONAL without qualification.
 */
package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.ColorToken.Metric.Category.BORDER
import com.netflix.hawkins.consumer.tokens.ColorToken.Metric.Category.COMPONENT
import com.netflix.hawkins.consumer.tokens.ColorToken.Metric.Category.FOUNDATIONAL

sealed class ColorToken(@JvmField val name: String) {
    /**
     * Every token below passes a map with exactly two keys, ColorTheme.Dark and ColorTheme.Light,
     * so get with any theme not listed returns null. mapOf keeps insertion order, Dark before
     * Light, and if a key were listed twice the later value would win.
     */
    sealed class Metric(
        name: String,
        @JvmField val category: Category,
        // Color value of the token for each theme
        val histogramBuckets: Map<ColorTheme, Rgba>,
    ) : ColorToken(name) {

        /**
         * Each disabled token keeps the RGB of its enabled counterpart and uses 102 as the fourth
         * component in both themes; compare ButtonForegroundTertiary just below.
         */
        object ButtonForegroundTertiaryDisabled : Metric(
            name = "button--foreground-tertiary-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 102),
                    ColorTheme.Light to Rgba(0, 0, 0, 102),
                )
        )

        /**
         * Same values as ButtonForegroundSecondary, ButtonForegroundSupplemental and
         * ActionListItemForeground: white in Dark, black in Light, fourth component 255.
         */
        object ButtonForegroundTertiary : Metric(
            name = "button--foreground-tertiary",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 255),
                    ColorTheme.Light to Rgba(0, 0, 0, 255),
                )
        )

        /**
         * Primary tokens invert the secondary and tertiary pattern, giving black in Dark and white
         * in Light.
         */
        object ButtonIconForegroundPrimary : Metric(
            name = "button-icon--foreground-primary",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 255),
                    ColorTheme.Light to Rgba(255, 255, 255, 255),
                )
        )

        /**
         * Same values as Border and ButtonBorderSupplemental: grey 128 with fourth component 179
         * in Dark and 255 in Light, so the dark theme gets the lower value.
         */
        object ButtonIconBorderSupplemental : Metric(
            name = "button-icon--border-supplemental",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 179),
                    ColorTheme.Light to Rgba(128, 128, 128, 255),
                )
        )

        /**
         * Both themes share the triple 229, 9, 20, so switching theme leaves this border
         * unchanged.
         */
        object ButtonIconBorderBrand : Metric(
            name = "button-icon--border-brand",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(229, 9, 20, 255),
                    ColorTheme.Light to Rgba(229, 9, 20, 255),
                )
        )

        /**
         * The enabled supplemental border uses 179 and 255. The disabled one uses 102 for both
         * themes, so it no longer differs between Dark and Light.
         */
        object ButtonBorderSupplementalDisabled : Metric(
            name = "button--border-supplemental-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 102),
                    ColorTheme.Light to Rgba(128, 128, 128, 102),
                )
        )

        object ButtonForegroundSupplemental : Metric(
            name = "button--foreground-supplemental",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 255),
                    ColorTheme.Light to Rgba(0, 0, 0, 255),
                )
        )

        /**
         * Brand foreground is white in both themes, unlike secondary and tertiary, which switch to
         * black in Light; the disabled form only lowers the fourth component to 102.
         */
        object ButtonForegroundBrandDisabled : Metric(
            name = "button--foreground-brand-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 102),
                    ColorTheme.Light to Rgba(255, 255, 255, 102),
                )
        )

        object ButtonForegroundPrimary : Metric(
            name = "button--foreground-primary",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 255),
                    ColorTheme.Light to Rgba(255, 255, 255, 255),
                )
        )

        object ButtonForegroundBrand : Metric(
            name = "button--foreground-brand",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 255),
                    ColorTheme.Light to Rgba(255, 255, 255, 255),
                )
        )

        /**
         * Keeps the brand triple 229, 9, 20 of ButtonIconBorderBrand with 102 in place of 255.
         */
        object ButtonIconBorderBrandDisabled : Metric(
            name = "button-icon--border-brand-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(229, 9, 20, 102),
                    ColorTheme.Light to Rgba(229, 9, 20, 102),
                )
        )

        object ButtonForegroundSecondaryDisabled : Metric(
            name = "button--foreground-secondary-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 102),
                    ColorTheme.Light to Rgba(0, 0, 0, 102),
                )
        )

        object ButtonIconBorderSupplementalDisabled : Metric(
            name = "button-icon--border-supplemental-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 102),
                    ColorTheme.Light to Rgba(128, 128, 128, 102),
                )
        )

        /**
         * These BORDER tokens all use grey 128 and vary only the fourth component, Dark then
         * Light: Border 179 and 255, BorderSubtle 102 and 179, BorderDim 51 and 102. Each step is
         * lower on Dark than on Light.
         */
        object BorderSubtle : Metric(
            name = "border-subtle",
            category = BORDER,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 102),
                    ColorTheme.Light to Rgba(128, 128, 128, 179),
                )
        )

        /**
         * Dark uses 35, 35, 35 rather than 0. No other token in this set uses that value.
         */
        object ActionListItemSurface : Metric(
            name = "action-list-item--surface",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(35, 35, 35, 255),
                    ColorTheme.Light to Rgba(255, 255, 255, 255),
                )
        )

        /**
         * The FOUNDATIONAL black tokens are identical across themes and differ only in the fourth
         * component. It matches the suffix as a share of 255: T20 gives 0.2 × 255 = 51, and T30
         * gives 76.5, stored as 77.
         */
        object BlackT20 : Metric(
            name = "black-t20",
            category = FOUNDATIONAL,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 51),
                    ColorTheme.Light to Rgba(0, 0, 0, 51),
                )
        )

        /**
         * The end of the black series, with 255 in both themes.
         */
        object Black : Metric(
            name = "black",
            category = FOUNDATIONAL,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 255),
                    ColorTheme.Light to Rgba(0, 0, 0, 255),
                )
        )

        object ButtonForegroundSupplementalDisabled : Metric(
            name = "button--foreground-supplemental-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 102),
                    ColorTheme.Light to Rgba(0, 0, 0, 102),
                )
        )

        /**
         * Pressed uses 128 in both themes, which in Dark sits between the disabled 102 and the
         * enabled 179.
         */
        object ButtonBorderSupplementalPressed : Metric(
            name = "button--border-supplemental-pressed",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 128),
                    ColorTheme.Light to Rgba(128, 128, 128, 128),
                )
        )

        object ActionListItemForeground : Metric(
            name = "action-list-item--foreground",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 255),
                    ColorTheme.Light to Rgba(0, 0, 0, 255),
                )
        )

        /**
         * 0.5 × 255 = 127.5, stored as 128.
         */
        object BlackT50 : Metric(
            name = "black-t50",
            category = FOUNDATIONAL,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 128),
                    ColorTheme.Light to Rgba(0, 0, 0, 128),
                )
        )

        /**
         * Unlike the other BORDER tokens, this one is not grey 128: it switches from white in Dark
         * to black in Light at 102, like the disabled foregrounds.
         */
        object BorderHighlightDim : Metric(
            name = "border-highlight-dim",
            category = BORDER,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 102),
                    ColorTheme.Light to Rgba(0, 0, 0, 102),
                )
        )

        /**
         * 0.4 × 255 = 102, the same fourth component every disabled token uses.
         */
        object BlackT40 : Metric(
            name = "black-t40",
            category = FOUNDATIONAL,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 102),
                    ColorTheme.Light to Rgba(0, 0, 0, 102),
                )
        )

        object BorderDim : Metric(
            name = "border-dim",
            category = BORDER,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 51),
                    ColorTheme.Light to Rgba(128, 128, 128, 102),
                )
        )

        object Border : Metric(
            name = "border",
            category = BORDER,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 179),
                    ColorTheme.Light to Rgba(128, 128, 128, 255),
                )
        )

        object ButtonForegroundSecondary : Metric(
            name = "button--foreground-secondary",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 255),
                    ColorTheme.Light to Rgba(0, 0, 0, 255),
                )
        )

        object ButtonBorderSupplemental : Metric(
            name = "button--border-supplemental",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(128, 128, 128, 179),
                    ColorTheme.Light to Rgba(128, 128, 128, 255),
                )
        )

        /**
         * Keeps the colors of ActionListItemForeground and lowers the fourth component to 179 in
         * both themes.
         */
        object ActionListItemForegroundDescription : Metric(
            name = "action-list-item--foreground-description",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(255, 255, 255, 179),
                    ColorTheme.Light to Rgba(0, 0, 0, 179),
                )
        )

        object BlackT30 : Metric(
            name = "black-t30",
            category = FOUNDATIONAL,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 77),
                    ColorTheme.Light to Rgba(0, 0, 0, 77),
                )
        )

        /**
         * Follows the Primary inversion, black in Dark and white in Light, with the 102 shared by
         * every disabled token.
         */
        object ButtonForegroundPrimaryDisabled : Metric(
            name = "button--foreground-primary-disabled",
            category = COMPONENT,
            histogramBuckets =
                mapOf(
                    ColorTheme.Dark to Rgba(0, 0, 0, 102),
                    ColorTheme.Light to Rgba(255, 255, 255, 102),
                )
        )

        /**
         * Nine categories are declared, but the tokens in this file use only FOUNDATIONAL, BORDER
         * and COMPONENT. Ordinals follow declaration order, so inserting a constant shifts the
         * ordinal of every constant after it.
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
         * The empty companion gives a receiver for extension functions and properties declared on
         * Metric.Companion, which can then be called on Metric itself without an instance.
         */
        companion object
    }

}
