package com.netflix.hawkins.consumer.tokens

/**
 * Every colour below lists both Theme.Dark and Theme.Light; a lookup in colors for a theme a token
 * does not list returns null, so a new token should give a value for each.
 */
sealed class DesignToken {

    /** Colour token with its RGBA value for the dark and the light theme. */
    sealed class Color(val name: String, val category: Category, val colors: Map<Theme, Rgba>) : DesignToken() {

        /** Group a colour token belongs to. */
        enum class Category {
            /**
             * Ordinal values follow this declaration order, so reordering the constants changes
             * any ordinal-based sort or storage.
             */
            FOUNDATIONAL,SURFACE,FOREGROUND,BORDER,
            COMPONENT,ON_SURFACE,DECORATIVE,INTERACTIVE,ELEVATION
        }

        /**
         * The last component is on a 0–255 scale: 51 of 255 is 20%, which matches the "t20" in the
         * name. The value is the same in both themes.
         */
        object BlackT20: Color("black-t20", Category.FOUNDATIONAL,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 51),
                Theme.Light to Rgba(0, 0, 0, 51)))

        /**
         * 179 of 255 is about 70%. Both themes keep the same alpha and swap only the base, white
         * on dark and black on light.
         */
        object InputForegroundLabel: Color("input--foreground-label", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179)))

        /**
         * 102 of 255 is 40%, the lower alpha used by the disabled tokens here.
         */
        object InputForegroundLabelDisabled: Color("input--foreground-label-disabled", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)))

        object InputForegroundMessageChecking: Color("input--foreground-message-checking", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        object InputForegroundMessageError: Color("input--foreground-message-error", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255)))

        object InputForegroundMessageSuccess: Color("input--foreground-message-success", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255)))

        object InputForegroundMessageWarning: Color("input--foreground-message-warning", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255)))

        object InputPinCodeBorder: Color("input-pin-code--border", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 179),
                Theme.Light to Rgba(128, 128, 128, 179)))

        object InputPinCodeBorderError: Color("input-pin-code--border-error", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255)))

        object InputPinCodeBorderFocused: Color("input-pin-code--border-focused", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        object InputPinCodeBorderSuccess: Color("input-pin-code--border-success", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255)))

        object InputPinCodeBorderWarning: Color("input-pin-code--border-warning", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255)))

        object InputPinCodeForeground: Color("input-pin-code--foreground", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        object InputPinCodeForegroundDisabled: Color("input-pin-code--foreground-disabled", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)))

        object InputPinCodeForegroundMessageError: Color("input-pin-code--foreground-message-error", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255)))

        object InputPinCodeForegroundMessageSuccess: Color("input-pin-code--foreground-message-success", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255)))

        object InputPinCodeForegroundMessageWarning: Color("input-pin-code--foreground-message-warning", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255)))

        /**
         * Unlike most pairs here, the alpha differs by theme: translucent (179) on dark, opaque
         * (255) on light.
         */
        object InputSurface: Color("input--surface", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 179),
                Theme.Light to Rgba(255, 255, 255, 255)))

        object InputTextAreaForegroundDescription: Color("input-text-area--foreground-description", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179)))

        object LoaderSurfaceAndroid: Color("loader--surface-android", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        /**
         * Unlike LoaderSurfaceAndroid, this value does not change with the theme.
         */
        object LoaderSurfaceAndroidBrand: Color("loader--surface-android-brand", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255)))

        /**
         * Alpha differs by theme: 102 (40%) on dark and 51 (20%) on light.
         */
        object ModalBorder: Color("modal--border", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 102),
                Theme.Light to Rgba(128, 128, 128, 51)))

        object ModalForeground: Color("modal--foreground", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179)))

        object ModalForegroundHeadline: Color("modal--foreground-headline", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        object ModalSurface: Color("modal--surface", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(255, 255, 255, 255)))

        object Pink400: Color("pink-400", Category.FOUNDATIONAL,
            mapOf(Theme.Dark to Rgba(231, 80, 148, 255),
                Theme.Light to Rgba(231, 80, 148, 255)))

        object SheetForeground: Color("sheet--foreground", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        object Surface: Color("surface", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(255, 255, 255, 255)))

        object SurfaceHighlight: Color("surface-highlight", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        /**
         * Alpha differs by theme: 51 (20%) on dark and 26 (about 10%) on light, over the same mid
         * grey.
         */
        object SurfaceHighlightDim: Color("surface-highlight-dim", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 51),
                Theme.Light to Rgba(128, 128, 128, 26)))

        object SurfaceLow: Color("surface-low", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(242, 242, 242, 255)))

        object SurfaceMid: Color("surface-mid", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(35, 35, 35, 255),
                Theme.Light to Rgba(229, 229, 229, 255)))
    }
}
