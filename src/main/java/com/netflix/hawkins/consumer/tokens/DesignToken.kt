/*
 * Defines the design tokens as sealed hierarchies of singleton objects, plus the Rgba value they
 * hold. There are two parallel colour families. ColorToken carries metricName, a TokenCategory and
 * a map from theme to colour, and its objects are built through either of its two constructors.
 * Color carries a name, its own Category and a map from theme to Rgba. DimensionToken pairs a name
 * and a DimensionCategory with an Int size. Every property is a val and every map comes from
 * mapOf, so nothing here changes after an object is first initialised, and reads need no
 * particular order.
 */
package com.netflix.hawkins.consumer.tokens

/**
 * Sealed, so every direct subclass must be declared in this package and module, and a `when` over
 * the subtypes can be exhaustive without an else branch.
 *
 * Every colour below lists both Theme.Dark and Theme.Light; a lookup in colors for a theme a token
 * does not list returns null, so a new token should give a value for each.
 *
 * Sealed, so every token is one of the nested objects and a `when` over it can be exhaustive. Java
 * sees the name getter as `name()`.
 */
sealed class DesignToken {

    /** Color token with one RGBA value per theme. */
    sealed class ColorToken(
        val metricName: String,
        val category: TokenCategory,
        val values: Map<Theme, Rgba>
    ): DesignToken() {

        /**
         * Both themes hold the same value, so the theme never changes this token. The
         * named-argument form passes a TokenCategory and so goes straight to the primary
         * constructor.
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
         * The grey is the same in both themes and only the alpha changes: 102 in Dark and 77 in
         * Light.
         */
        object ButtonSurfaceSecondary: ColorToken(
            metricName = "button--surface-secondary",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 102),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        /**
         * The disabled state keeps the base grey at a lower alpha than the base token: 51 instead
         * of 102 in Dark, and 26 instead of 77 in Light.
         */
        object ButtonSurfaceSecondaryDisabled: ColorToken(
            metricName = "button--surface-secondary-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 51),
                Theme.Light to RgbaColor(128, 128, 128, 26),
            )
        )
        /**
         * The pressed alpha sits between the base and disabled values in each theme: 77 in Dark
         * and 51 in Light.
         */
        object ButtonSurfaceSecondaryPressed: ColorToken(
            metricName = "button--surface-secondary-pressed",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 51),
            )
        )
        /**
         * Unlike the other secondary states, the ripple holds the same alpha, 77, in both themes.
         */
        object ButtonSurfaceSecondaryRipple: ColorToken(
            metricName = "button--surface-secondary-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        /**
         * The Light value is zero in all four channels, including alpha, while Dark is a grey of
         * 22 at alpha 179.
         */
        object ButtonSurfaceSupplemental: ColorToken(
            metricName = "button--surface-supplemental",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(22, 22, 22, 179),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )
        /**
         * Disabled keeps the all-zero Light value of the base supplemental token and lowers the
         * Dark alpha from 179 to 102.
         */
        object ButtonSurfaceSupplementalDisabled: ColorToken(
            metricName = "button--surface-supplemental-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(22, 22, 22, 102),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )
        /**
         * In Light, the pressed state switches to grey 128 at alpha 26. The base and disabled
         * supplemental tokens are all zero in Light, so this is a different colour, not only a
         * different alpha.
         */
        object ButtonSurfaceSupplementalPressed: ColorToken(
            metricName = "button--surface-supplemental-pressed",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(22, 22, 22, 128),
                Theme.Light to RgbaColor(128, 128, 128, 26),
            )
        )
        /**
         * Its values equal those of the secondary and tertiary ripples. It is still a separate
         * object, so an identity check or a `when` branch tells the three apart.
         */
        object ButtonSurfaceSupplementalRipple: ColorToken(
            metricName = "button--surface-supplemental-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        /**
         * All channels are zero in both themes, the same values that ChipSurface and Transparent
         * hold.
         */
        object ButtonSurfaceTertiary: ColorToken(
            metricName = "button--surface-tertiary",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 0),
                Theme.Light to RgbaColor(0, 0, 0, 0),
            )
        )
        /**
         * Pressed and ripple for the tertiary button differ only in alpha, 51 against 77, and
         * neither depends on the theme.
         */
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
        /**
         * The same grey at alpha 179 in both themes, the same values as InputPinCodeBorder in the
         * Color family.
         */
        object CheckboxBorder: ColorToken(
            metricName = "checkbox--border",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 179),
                Theme.Light to RgbaColor(128, 128, 128, 179),
            )
        )
        /**
         * Here the Light disabled alpha, 102, is higher than the Dark one, 51, the reverse of the
         * button disabled tokens.
         */
        object CheckboxBorderDisabled: ColorToken(
            metricName = "checkbox--border-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 51),
                Theme.Light to RgbaColor(128, 128, 128, 102),
            )
        )
        /**
         * Error colours change their RGB per theme and keep full alpha 255 in both.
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
         * This is black in Dark and white in Light, the reverse of CheckboxSurfaceSelected. Each
         * theme therefore pairs opposite values for the mark and the filled box.
         */
        object CheckboxForeground: ColorToken(
            metricName = "checkbox--foreground",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 255),
                Theme.Light to RgbaColor(255, 255, 255, 255),
            )
        )
        /**
         * Description text uses white in Dark and black in Light at alpha 179. The label token
         * below uses the same RGB at full alpha.
         */
        object CheckboxForegroundDescription: ColorToken(
            metricName = "checkbox--foreground-description",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 179),
                Theme.Light to RgbaColor(0, 0, 0, 179),
            )
        )
        /**
         * The disabled description and the disabled label both drop to alpha 102, so in each theme
         * the two disabled states give the same colour.
         */
        object CheckboxForegroundDescriptionDisabled: ColorToken(
            metricName = "checkbox--foreground-description-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(0, 0, 0, 102),
            )
        )
        /**
         * Full alpha, 255, in each theme. Only the alpha separates the label from its description
         * and disabled variants.
         */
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
        /**
         * Same values as CheckboxBorderError, kept as a separate token so each can be changed on
         * its own.
         */
        object CheckboxForegroundMessageError: ColorToken(
            metricName = "checkbox--foreground-message-error",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(235, 57, 66, 255),
                Theme.Light to RgbaColor(193, 17, 25, 255),
            )
        )
        /**
         * Ripple grey at alpha 77, identical in both themes, like the button ripples.
         */
        object CheckboxSurfaceRipple: ColorToken(
            metricName = "checkbox--surface-ripple",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(128, 128, 128, 77),
                Theme.Light to RgbaColor(128, 128, 128, 77),
            )
        )
        /**
         * Opposite of CheckboxForeground in each theme, with full alpha.
         */
        object CheckboxSurfaceSelected: ColorToken(
            metricName = "checkbox--surface-selected",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 255),
                Theme.Light to RgbaColor(0, 0, 0, 255),
            )
        )
        /**
         * The selected colour at alpha 102, the disabled alpha used across the checkbox tokens.
         */
        object CheckboxSurfaceSelectedDisabled: ColorToken(
            metricName = "checkbox--surface-selected-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(0, 0, 0, 102),
            )
        )
        /**
         * Unlike most pairs here, the RGB also changes with the theme: white at alpha 102 in Dark,
         * and grey 128 at alpha 179 in Light.
         */
        object ChipBorder: ColorToken(
            metricName = "chip--border",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 102),
                Theme.Light to RgbaColor(128, 128, 128, 179),
            )
        )
        /**
         * The disabled border halves the Dark alpha, from 102 to 51, and lowers the Light alpha
         * from 179 to 102.
         */
        object ChipBorderDisabled: ColorToken(
            metricName = "chip--border-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(255, 255, 255, 51),
                Theme.Light to RgbaColor(128, 128, 128, 102),
            )
        )
        /**
         * Same values as CheckboxForegroundDescription, under a different name and object.
         */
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
         * The selected foreground inverts the base chip foreground: black in Dark and white in
         * Light at full alpha.
         */
        object ChipForegroundSelected: ColorToken(
            metricName = "chip--foreground-selected",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 255),
                Theme.Light to RgbaColor(255, 255, 255, 255),
            )
        )
        /**
         * The inverted selected colour at alpha 102.
         */
        object ChipForegroundSelectedDisabled: ColorToken(
            metricName = "chip--foreground-selected-disabled",
            category = TokenCategory.COMPONENT,
            values = mapOf(
                Theme.Dark to RgbaColor(0, 0, 0, 102),
                Theme.Light to RgbaColor(255, 255, 255, 102),
            )
        )
        /**
         * Its values equal those of Transparent, but it is its own object with its own metricName
         * and category.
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
         * The same nine constant names, in the same order, as ColorCategory and Color.Category.
         * The secondary constructor below matches by name, not by ordinal, so the order here can
         * change without effect as long as the names stay.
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

        /**
         * Turns a ColorCategory into a TokenCategory by its constant name: ColorCategory.BORDER
         * gives "BORDER", which gives TokenCategory.BORDER. If a ColorCategory constant had no
         * TokenCategory constant of the same name, valueOf would throw IllegalArgumentException
         * when a token using it is first initialised.
         */
        constructor(
            name: String,
            session: ColorCategory,
            // Color values for each theme.
            themeValues: Map<Theme, Rgba>
        ) : this(name, TokenCategory.valueOf(session.name), themeValues)

    /**
     * This enum is nested in ColorToken despite its indentation, so the objects below refer to it
     * without qualification. In the shown code it is used only as the input to the secondary
     * constructor.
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
     * Passing a ColorCategory as the second positional argument selects the secondary constructor,
     * so this token's category becomes TokenCategory.COMPONENT. It is still nested in ColorToken,
     * so its full name is DesignToken.ColorToken.ActionListItemForegroundDescription.
     */
    object ActionListItemForegroundDescription : ColorToken(
      "action-list-item--foreground-description", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(255, 255, 255, 179), Theme.Light to Rgba(0, 0, 0, 179))
    )

    /**
     * Has the same metricName, "black-t20", and the same values as BlackT20 above, so anything
     * keyed by metricName meets two ColorToken objects with that key.
     */
    object Black20 : ColorToken(
      "black-t20", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 51), Theme.Light to Rgba(0, 0, 0, 51))
    )

    object Black30 : ColorToken(
      "black-t30", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 77), Theme.Light to Rgba(0, 0, 0, 77))
    )

    /**
     * Alpha 128 is about half of 255 (128/255 ≈ 0.50). Black30 uses 77 (≈ 0.30) and Black20 uses
     * 51 (0.20).
     */
    object Black50 : ColorToken(
      "black-t50", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 128), Theme.Light to Rgba(0, 0, 0, 128))
    )

    /**
     * The Light alpha, 179, is higher than the Dark one, 102, for the same grey.
     */
    object BorderSubtle : ColorToken(
      "border-subtle", ColorCategory.BORDER, mapOf(Theme.Dark to Rgba(128, 128, 128, 102), Theme.Light to Rgba(128, 128, 128, 179))
    )

    /**
     * Both themes use black, and only the opacity differs: 179 in Dark against 102 in Light.
     */
    object SurfaceOverlay : ColorToken(
      "surface-overlay", ColorCategory.SURFACE, mapOf(Theme.Dark to Rgba(0, 0, 0, 179), Theme.Light to Rgba(0, 0, 0, 102))
    )

    /**
     * The same RGB in both themes, which is also the value of Color.LoaderSurfaceAndroidBrand.
     */
    object SurfaceProductBrand : ColorToken(
      "surface-product-brand", ColorCategory.SURFACE, mapOf(Theme.Dark to Rgba(229, 9, 20, 255), Theme.Light to Rgba(229, 9, 20, 255))
    )

    /**
     * The same RGB as the Dark value of the input success message tokens, but here it applies to
     * both themes.
     */
    object SurfaceSystemSuccess : ColorToken(
      "surface-system-success", ColorCategory.SURFACE, mapOf(Theme.Dark to Rgba(43, 184, 113, 255), Theme.Light to Rgba(43, 184, 113, 255))
    )

    /**
     * Primary links use full alpha, 255. The disabled variant drops to 102 and the pressed variant
     * to 179, with the RGB unchanged.
     */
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
     * The secondary disabled and pressed variants change their RGB instead of their alpha, which
     * stays 255. The Light disabled value equals the Dark base value.
     */
    object TextLinkForegroundSecondaryDisabled : ColorToken(
      "text-link--foreground-secondary-disabled", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(29, 82, 157, 255), Theme.Light to Rgba(68, 142, 244, 255))
    )

    object TextLinkForegroundSecondaryPressed : ColorToken(
      "text-link--foreground-secondary-pressed", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(105, 168, 255, 255), Theme.Light to Rgba(29, 82, 157, 255))
    )

    /**
     * Black in both themes, while TooltipSurface changes with the theme, so the text colour stays
     * fixed while its background shifts.
     */
    object TooltipForeground : ColorToken(
      "tooltip--foreground", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(0, 0, 0, 255), Theme.Light to Rgba(0, 0, 0, 255))
    )

    object TooltipSurface : ColorToken(
      "tooltip--surface", ColorCategory.COMPONENT, mapOf(Theme.Dark to Rgba(242, 242, 242, 255), Theme.Light to Rgba(229, 229, 229, 255))
    )

    /**
     * All four channels are zero in both themes.
     */
    object Transparent : ColorToken(
      "transparent", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(0, 0, 0, 0), Theme.Light to Rgba(0, 0, 0, 0))
    )

    object White : ColorToken(
      "white", ColorCategory.FOUNDATIONAL, mapOf(Theme.Dark to Rgba(255, 255, 255, 255), Theme.Light to Rgba(255, 255, 255, 255))
    )

    /**
     * White at alpha 77. White70 and White80 below use 179 and 204 for the same white.
     */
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

    /** Colour token with its RGBA value for the dark and the light theme. */
    sealed class Color(val name: String, val category: Category, val colors: Map<Theme, Rgba>) : DesignToken() {

        /** Group a colour token belongs to. */
        enum class Category {
            /**
             * Color.Category is a separate enum from TokenCategory and ColorCategory. The three
             * match only by constant name, and Color objects take Category directly, with no
             * constructor conversion.
             */
            FOUNDATIONAL,SURFACE,FOREGROUND,BORDER,
            COMPONENT,ON_SURFACE,DECORATIVE,INTERACTIVE,ELEVATION
        }

        /**
         * This has the same simple name and values as ColorToken.BlackT20, but it is a different
         * class, so code must qualify which one it means.
         */
        object BlackT20: Color("black-t20", Category.FOUNDATIONAL,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 51),
                Theme.Light to Rgba(0, 0, 0, 51)))

        object InputForegroundLabel: Color("input--foreground-label", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 179),
                Theme.Light to Rgba(0, 0, 0, 179)))

        object InputForegroundLabelDisabled: Color("input--foreground-label-disabled", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 102),
                Theme.Light to Rgba(0, 0, 0, 102)))

        /**
         * The checking message uses the plain foreground, white in Dark and black in Light at full
         * alpha, unlike the coloured error, success and warning messages.
         */
        object InputForegroundMessageChecking: Color("input--foreground-message-checking", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        /**
         * The error pair here matches the checkbox and pin-code error values.
         */
        object InputForegroundMessageError: Color("input--foreground-message-error", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255)))

        /**
         * Success changes its RGB per theme. Its Dark value equals SurfaceSystemSuccess.
         */
        object InputForegroundMessageSuccess: Color("input--foreground-message-success", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(43, 184, 113, 255),
                Theme.Light to Rgba(12, 136, 73, 255)))

        object InputForegroundMessageWarning: Color("input--foreground-message-warning", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(216, 157, 49, 255),
                Theme.Light to Rgba(159, 108, 15, 255)))

        /**
         * The same grey at alpha 179 in both themes. The error, success and warning variants below
         * replace the grey with the status colours.
         */
        object InputPinCodeBorder: Color("input-pin-code--border", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 179),
                Theme.Light to Rgba(128, 128, 128, 179)))

        object InputPinCodeBorderError: Color("input-pin-code--border-error", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(235, 57, 66, 255),
                Theme.Light to Rgba(193, 17, 25, 255)))

        /**
         * The focused border is solid white in Dark and solid black in Light.
         */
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
         * The Dark surface is a translucent grey of 22 at alpha 179, while the Light surface is
         * opaque white.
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
         * The same RGB in both themes, matching SurfaceProductBrand.
         */
        object LoaderSurfaceAndroidBrand: Color("loader--surface-android-brand", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(229, 9, 20, 255),
                Theme.Light to Rgba(229, 9, 20, 255)))

        /**
         * The Dark alpha, 102, is twice the Light alpha, 51, for the same grey.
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

        /**
         * Unlike InputSurface, the Dark modal surface is fully opaque at alpha 255.
         */
        object ModalSurface: Color("modal--surface", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(255, 255, 255, 255)))

        /**
         * A foundational colour that is identical in both themes.
         */
        object Pink400: Color("pink-400", Category.FOUNDATIONAL,
            mapOf(Theme.Dark to Rgba(231, 80, 148, 255),
                Theme.Light to Rgba(231, 80, 148, 255)))

        object SheetForeground: Color("sheet--foreground", Category.COMPONENT,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        /**
         * Black in Dark and white in Light. SurfaceHighlight below is its exact inverse.
         */
        object Surface: Color("surface", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(0, 0, 0, 255),
                Theme.Light to Rgba(255, 255, 255, 255)))

        object SurfaceHighlight: Color("surface-highlight", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(255, 255, 255, 255),
                Theme.Light to Rgba(0, 0, 0, 255)))

        object SurfaceHighlightDim: Color("surface-highlight-dim", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(128, 128, 128, 51),
                Theme.Light to Rgba(128, 128, 128, 26)))

        /**
         * SurfaceLow and SurfaceMid step away from Surface in each theme: Dark goes 0 → 22 → 35
         * and Light goes 255 → 242 → 229.
         */
        object SurfaceLow: Color("surface-low", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(22, 22, 22, 255),
                Theme.Light to Rgba(242, 242, 242, 255)))

        object SurfaceMid: Color("surface-mid", Category.SURFACE,
            mapOf(Theme.Dark to Rgba(35, 35, 35, 255),
                Theme.Light to Rgba(229, 229, 229, 255)))
    }

  sealed class DimensionToken(
    val name: String,
    @JvmField val kind: DimensionCategory,
    @get:JvmName("size") val size: Int
  ) : DesignToken() {
    /**
     * These categories belong to DimensionToken alone and have no name-based link to the colour
     * enums.
     */
    enum class DimensionCategory {
      FOUNDATIONAL,
      COMPONENT,
      BORDERRADIUS
    }

    /**
     * This companion has no members. It gives DimensionToken.Companion as a receiver for extension
     * functions.
     */
    companion object

    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/tokens-migration\")")
    object ButtonBorderRadiusLarge : DimensionToken("button--border-radius-large", DimensionCategory.COMPONENT, 4)

    /**
     * Also size 4, so moving to ButtonBorderRadius keeps the same value.
     */
    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/tokens-migration\")")
    object ButtonBorderRadiusSmall : DimensionToken("button--border-radius-small", DimensionCategory.COMPONENT, 4)

    object ButtonBorderRadius : DimensionToken("button--border-radius", DimensionCategory.COMPONENT, 4)

    object ButtonBorderWidth : DimensionToken("button--border-width", DimensionCategory.COMPONENT, 1)

    /**
     * All three button-icon radius tokens hold 9999, whatever their size suffix.
     */
    object ButtonIconBorderRadius : DimensionToken("button-icon--border-radius", DimensionCategory.COMPONENT, 9999)

    object ButtonIconBorderRadiusLarge : DimensionToken("button-icon--border-radius-large", DimensionCategory.COMPONENT, 9999)

    object ButtonIconBorderRadiusSmall : DimensionToken("button-icon--border-radius-small", DimensionCategory.COMPONENT, 9999)

    object ButtonIconBorderWidth : DimensionToken("button-icon--border-width", DimensionCategory.COMPONENT, 1)

    /**
     * The small variant holds the same size, 8, as the default, and only the large variant
     * differs, at 12.
     */
    object ButtonIconSpace : DimensionToken("button-icon--space", DimensionCategory.COMPONENT, 8)

    object ButtonIconSpaceLarge : DimensionToken("button-icon--space-large", DimensionCategory.COMPONENT, 12)

    object ButtonIconSpaceSmall : DimensionToken("button-icon--space-small", DimensionCategory.COMPONENT, 8)

    object ButtonSpaceBetweenIconText : DimensionToken("button--space-between-icon-text", DimensionCategory.COMPONENT, 8)

    /**
     * The bottom space is 8, and the large variant below raises it to 11.
     */
    object ButtonSpaceBottom : DimensionToken("button--space-bottom", DimensionCategory.COMPONENT, 8)

    object ButtonSpaceBottomLarge : DimensionToken("button--space-bottom-large", DimensionCategory.COMPONENT, 11)
  }
}

    /**
     * Four Int channels with no range check: every value shown lies between 0 and 255, but a value
     * such as 300 would be stored as given. As a data class, two Rgba values with equal channels
     * are equal even when they come from different tokens. JvmName makes Java call red() and the
     * other channels without a get prefix.
     */
    data class Rgba(
      @get:JvmName("red") val red: Int,
      @get:JvmName("green") val green: Int,
      @get:JvmName("blue") val blue: Int,
      @get:JvmName("alpha") val alpha: Int,
    ) {
      /**
       * Replaces the class name in the generated text while equals, hashCode and copy stay as
       * generated. For example, Rgba(0, 0, 0, 51) prints "Values(red=0, green=0, blue=0,
       * alpha=51)".
       */
      override fun toString(): String = "Values(red=$red, green=$green, blue=$blue, alpha=$alpha)"
    }
