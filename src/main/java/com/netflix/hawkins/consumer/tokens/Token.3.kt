package com.netflix.hawkins.consumer.tokens

/**
 * Every concrete token is an object, so each one is a singleton compared by identity, and a `when`
 * over the sealed type is exhaustive. Adding a token forces exhaustive `when` expressions to add a
 * branch.
 */
public sealed class Token(name: String) {
  /**
   * Names are kebab-case, and a double hyphen separates the component from its property, as in
   * "button--space-top".
   */
  public sealed class Dimension(name: String, tier: Dimension.Tier, value: Int) : Token(name) {
    public object ButtonSpaceBottomSmall : Dimension("button--space-bottom-small", Dimension.Tier.COMPONENT, 6)

    public object ButtonSpaceHorizontal : Dimension("button--space-horizontal", Dimension.Tier.COMPONENT, 16)

    public object ButtonSpaceHorizontalLarge : Dimension("button--space-horizontal-large", Dimension.Tier.COMPONENT, 20)

    public object ButtonSpaceHorizontalSmall : Dimension("button--space-horizontal-small", Dimension.Tier.COMPONENT, 12)

    public object ButtonSpaceTop : Dimension("button--space-top", Dimension.Tier.COMPONENT, 8)

    public object ButtonSpaceTopLarge : Dimension("button--space-top-large", Dimension.Tier.COMPONENT, 10)

    public object ButtonSpaceTopSmall : Dimension("button--space-top-small", Dimension.Tier.COMPONENT, 5)

    public object CheckboxSpaceBetweenText : Dimension("checkbox--space-between-text", Dimension.Tier.COMPONENT, 4)

    public object CheckboxSpaceBetweenValidationIconMessage : Dimension("checkbox--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    public object CheckboxSpaceTextTop : Dimension("checkbox--space-text-top", Dimension.Tier.COMPONENT, 10)

    public object InputCopyLinkBorderRadius : Dimension("input-copy-link--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputPhoneNumberBorderRadius : Dimension("input-phone-number--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputPhoneNumberBorderWidth : Dimension("input-phone-number--border-width", Dimension.Tier.COMPONENT, 1)

    /**
     * Deprecation uses the default warning level, so callers still compile. The message points
     * them to the new names.
     */
    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
    public object InputPhoneNumberSpaceBetweenAccessoryText : Dimension("input-phone-number--space-between-accessory-text", Dimension.Tier.COMPONENT, 8)

    public object InputPhoneNumberSpaceBetweenValidationIconMessage : Dimension("input-phone-number--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    /**
     * Phone-number spacing repeats the plain input values (20, 16, 16, 12, 8, 4) in separate
     * objects, so editing one family leaves the other unchanged.
     */
    public object InputPhoneNumberSpaceHorizontal : Dimension("input-phone-number--space-horizontal", Dimension.Tier.COMPONENT, 20)

    public object InputPhoneNumberSpaceHorizontalSmall : Dimension("input-phone-number--space-horizontal-small", Dimension.Tier.COMPONENT, 16)

    public object InputPhoneNumberSpaceValidationIconVertical : Dimension("input-phone-number--space-validation-icon-vertical", Dimension.Tier.COMPONENT, 2)

    public object InputPhoneNumberSpaceValidationTop : Dimension("input-phone-number--space-validation-top", Dimension.Tier.COMPONENT, 6)

    public object InputPhoneNumberSpaceVertical : Dimension("input-phone-number--space-vertical", Dimension.Tier.COMPONENT, 16)

    public object InputPhoneNumberSpaceVerticalFilled : Dimension("input-phone-number--space-vertical-filled", Dimension.Tier.COMPONENT, 8)

    public object InputPhoneNumberSpaceVerticalFilledSmall : Dimension("input-phone-number--space-vertical-filled-small", Dimension.Tier.COMPONENT, 4)

    public object InputPhoneNumberSpaceVerticalSmall : Dimension("input-phone-number--space-vertical-small", Dimension.Tier.COMPONENT, 12)

    public object InputTextAreaBorderRadius : Dimension("input-text-area--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputTextAreaBorderWidth : Dimension("input-text-area--border-width", Dimension.Tier.COMPONENT, 1)

    @Deprecated(message = "Deprecated token, check new names here:\"http://docs.example/token-migration\")")
    public object InputTextAreaSpaceBetweenAccessoryText : Dimension("input-text-area--space-between-accessory-text", Dimension.Tier.COMPONENT, 12)

    public object InputTextAreaSpaceBetweenValidationIconMessage : Dimension("input-text-area--space-between-validation-icon-message", Dimension.Tier.COMPONENT, 4)

    public object InputTextAreaSpaceHorizontal : Dimension("input-text-area--space-horizontal", Dimension.Tier.COMPONENT, 20)

    public object InputTextAreaSpaceValidationIconVertical : Dimension("input-text-area--space-validation-icon-vertical", Dimension.Tier.COMPONENT, 2)

    public object InputTextAreaSpaceValidationTop : Dimension("input-text-area--space-validation-top", Dimension.Tier.COMPONENT, 6)

    public object InputTextAreaSpaceVertical : Dimension("input-text-area--space-vertical", Dimension.Tier.COMPONENT, 16)

    public object InputTextAreaSpaceVerticalFilled : Dimension("input-text-area--space-vertical-filled", Dimension.Tier.COMPONENT, 8)

    public object InputBorderRadius : Dimension("input--border-radius", Dimension.Tier.COMPONENT, 4)

    public object InputBorderWidth : Dimension("input--border-width", Dimension.Tier.COMPONENT, 1)

    public object InputSpaceBetweenIconText : Dimension("input--space-between-icon-text", Dimension.Tier.COMPONENT, 8)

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
     * Kept empty so callers can declare extensions on Dimension.Companion.
     */
    public companion object

    /**
     * Appending keeps existing ordinals, but inserting or reordering changes ordinal and compareTo
     * results.
     */
    public enum class Tier {
      FOUNDATIONAL,
      COMPONENT,
      BORDERRADIUS,
    }
  }

  public sealed class Typography(
    name: String,
    @JvmField public val category: Typography.Category,
    public val fontFamily: Typography.FontFamily,
    public val fontWeight: Int,
    public val fontSize: Int,
    public val lineHeight: Int,
  ) : Token(name) {
    /**
     * Kept empty so callers can declare extensions on Typography.Companion.
     */
    public companion object

    public enum class FontFamily {
      NETFLIX_SANS,
    }

    public enum class Category {
      HEADING,
      BODY,
      COMPONENT,
    }

    /**
     * Every style here keeps line height at 1.5 times font size: 14 gives 21 and 16 gives 24. Keep
     * that ratio when adding or editing a size.
     */
    public object ActionListItemTextDescription : Typography("action-list-item--text-description", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 400, 14, 21)

    public object ActionListItemTextLabelSmall : Typography("action-list-item--text-label-small", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    public object BannerTextHeadline : Typography("banner--text-headline", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    /**
     * Body styles have no component prefix, so their names carry no double hyphen.
     */
    public object BodySmall : Typography("body-small", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 400, 14, 21)

    /**
     * Heavy variants differ from their base only in weight, 500 against 400 on the CSS numeric
     * scale. Size and line height stay the same.
     */
    public object BodySmallHeavy : Typography("body-small-heavy", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 500, 14, 21)

    public object BodyStandard : Typography("body-standard", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 400, 16, 24)

    public object BodyStandardHeavy : Typography("body-standard-heavy", Typography.Category.BODY, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)

    public object ButtonText : Typography("button--text", Typography.Category.COMPONENT, Typography.FontFamily.NETFLIX_SANS, 500, 16, 24)
  }
}
