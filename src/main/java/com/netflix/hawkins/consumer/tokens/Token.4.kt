package com.netflix.hawkins.consumer.tokens

/**
 * Root of every design token. Being sealed, its subclasses must sit in this package and module, so
 * any exhaustive `when` over Token must gain a branch when a new subtype is added.
 */
public sealed class Token {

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
     * Line height is 1.5 times size for sizes 12 to 20. Here 18 gives 27, 16 gives 24 and 14 gives
     * 21. Keep that ratio when adding a size in this range.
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
     * Deprecated entries still compile and only warn their callers. Their values repeat live
     * entries: this one matches checkbox_text_label at 500 weight, 16 size and 24 line height, and
     * the _large and _small variants equal button_text_large and button_text_small. Because these
     * are plain objects without equals overrides, they still never compare equal to those live
     * entries.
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
     * The deprecated *_small button variants carry these same values. Moving a caller from one to
     * this changes nothing visible.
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
     * For size 13, 1.5 times 13 is 19.5, so the line height is rounded to 20. The 13-size entries,
     * such as legal and the message tokens, all use 20 and should stay consistent.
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
     * From size 24 upward, line height is 1.25 times size: 44 gives 55, 40 gives 50, 36 gives 45,
     * 32 gives 40, 28 gives 35 and 24 gives 30.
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
     * This has the same weight, size and line height as header_standard but falls under COMPONENT.
     * Category cannot be inferred from the metrics, so set it per entry.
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

    public object input_pin_code_text_small : Typography(
      token = "input-pin-code--text-small",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 500,
      size = 24,
      lineHeight = 30,
    )

    /**
     * The token string puts "--" between the component and its part, while the object name turns
     * both "-" and "--" into "_". Read `token` for the external name rather than rebuilding it
     * from the object name, because that mapping cannot be reversed.
     */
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

    public object input_text_label_filled : Typography(
      token = "input--text-label-filled",
      category = Category.COMPONENT,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 12,
      lineHeight = 18,
    )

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

    public object subheader_large : Typography(
      token = "subheader-large",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 700,
      size = 28,
      lineHeight = 35,
    )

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
     * This is identical in every metric to text_link_text. The two differ only by object identity
     * and `token`, so lookups by value cannot tell them apart.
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
     * At size 20 the 1.5 ratio still applies, giving 30. The 1.25 ratio begins only at 24, where
     * title_large_heavy also lands on 30.
     */
    public object title : Typography(
      token = "title",
      category = Category.HEADING,
      fontFamily = FontFamily.NETFLIX_SANS,
      weight = 400,
      size = 20,
      lineHeight = 30,
    )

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
     * This is an empty companion so extension functions and properties can be declared on
     * Typography.Companion and called as Typography.name.
     */
    public companion object

    /**
     * Grouping of each token. Any exhaustive `when` over this enum needs a new branch when a case
     * is added.
     */
    public enum class Category {
      HEADING,
      BODY,
      COMPONENT,
    }

    /**
     * This is the only font family, so every entry above uses it. A second family would also need
     * to be handled wherever FontFamily is mapped to a concrete font.
     */
    public enum class FontFamily {
      NETFLIX_SANS,
    }
  }
}
