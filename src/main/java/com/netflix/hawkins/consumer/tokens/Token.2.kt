package com.netflix.hawkins.consumer.tokens

import com.netflix.hawkins.consumer.tokens.ColorMode.Dark
import com.netflix.hawkins.consumer.tokens.ColorMode.Light

// Color tokens: each object carries a token name, a category and an RGBA color
// for the dark and the light color mode.
sealed class Token {

    /**
     * Each token object lists both Dark and Light, so looking up colors by either mode finds an
     * entry. Map.get on a mode an object leaves out returns null. Because the class is sealed, its
     * subclasses are fixed at compile time, so a when over them can be exhaustive.
     */
    sealed class ColorToken(
        val tokenName: String,
        val category: Category,
        val colors: Map<ColorMode, RgbaColor>
    ) : Token() {

        /**
         * The companion is empty so that other files can attach extension functions and properties
         * to Token.ColorToken.Companion.
         */
        companion object {}

        /**
         * The trailing semicolon ends the entry list, leaving room for members after the entries.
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
         * Alpha uses the 0–255 scale: 51 is 0.2 × 255, which is 20% opacity.
         */
        object BlackT20 : Token.ColorToken("black-t20", Category.FOUNDATIONAL, mapOf(
            Dark to RgbaColor(0, 0, 0, 51),
            Light to RgbaColor(
                r = 0, g = 0, b = 0,
                alpha = 51
            ),
        ))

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
         * With alpha 0 the surface draws nothing in either mode, so the zero RGB channels have no
         * visible effect.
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
         * Selected chips invert with the mode, opaque white on dark and opaque black on light,
         * which is the same pair as Foreground.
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
         * The two modes use different opacities here: 102 (40%) in dark and 128 (about 50%) in
         * light.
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
         * The dark value repeats Gray900's channels as literals instead of referring to Gray900,
         * so editing Gray900 leaves this color unchanged.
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
         * The light value equals GrayT40 and the dark value of DividerBorderHigh. It is written
         * out again rather than shared, so the three must be edited together to stay in step.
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
         * Opacity differs by mode: 128 (about 50%) in dark and 153 (60%) in light.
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
         * The reverse of Foreground: black in dark mode, white in light mode.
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
         * Identical in both modes.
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
         * Foundational colors carry identical values in both modes. Values that differ by mode
         * appear only among the component and foreground tokens.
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
         * 26 is 10% of 255 (25.5), rounded to a whole channel value.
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

        /**
         * Light mode uses a darker variant of the status color (193, 17, 25 versus 235, 57, 66).
         * The success and warning borders follow the same pattern.
         */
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

        /**
         * The dark value repeats Green400's channels literally.
         */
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
         * Same values as ForegroundSubtle, kept as a separate literal.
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
}
