/*
 * Defines a closed set of icons, each a singleton carrying a name, a category and four drawable
 * resources, one for each size from extra small to large. Because the base is sealed, a when over
 * IconKind can cover Eye, Profiles and ShieldCheckmark without an else branch. Each object
 * overrides equals with a type check and hashCode with a fixed constant.
 */
package com.netflix.hawkins.consumer.component.iconset

import com.netflix.nfgsdk.R

sealed class IconKind(
    val name: String,
    val category: Category,
    val extraSmallRes: Int,
    val smallRes: Int,
    val mediumRes: Int,
    val largeRes: Int,
) {
    /**
     * Grouping for icons: of its twelve entries, Eye uses TOGGLE, Profiles uses USER and
     * ShieldCheckmark uses FILE.
     */
    enum class Category {
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER,
    }

    /**
     * The empty companion lets extension functions be declared on IconKind.Companion.
     */
    companion object

    object Eye : IconKind(
        name = "eye",
        category = Category.TOGGLE,
        extraSmallRes = R.drawable.ej_hawkins_eye_extra_small,
        smallRes = R.drawable.ej_hawkins_eye_small,
        mediumRes = R.drawable.ej_hawkins_eye_medium,
        largeRes = R.drawable.ej_hawkins_eye_large,
    ) {
        /**
         * Eye is a singleton, so the type check only ever matches that one instance, and equals
         * agrees with identity.
         */
        override fun equals(other: Any?): Boolean = this === other || other is Eye

        /**
         * A fixed constant keeps the hash the same on every run and consistent with equals.
         */
        override fun hashCode(): Int = -594051978

        override fun toString(): String = "getMetric"
    }

    object Profiles : IconKind(
        name = "profiles",
        category = Category.USER,
        extraSmallRes = R.drawable.ej_hawkins_profiles_extra_small,
        smallRes = R.drawable.ej_hawkins_profiles_small,
        mediumRes = R.drawable.ej_hawkins_profiles_medium,
        largeRes = R.drawable.ej_hawkins_profiles_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is Profiles

        override fun hashCode(): Int = -414032699

        override fun toString(): String = "diff"
    }

    object ShieldCheckmark : IconKind(
        name = "shield-checkmark",
        category = Category.FILE,
        extraSmallRes = R.drawable.ej_hawkins_shield_checkmark_extra_small,
        smallRes = R.drawable.ej_hawkins_shield_checkmark_small,
        mediumRes = R.drawable.ej_hawkins_shield_checkmark_medium,
        largeRes = R.drawable.ej_hawkins_shield_checkmark_large,
    ) {
        override fun equals(other: Any?): Boolean = this === other || other is ShieldCheckmark

        override fun hashCode(): Int = -1821040335

        override fun toString(): String = "set"
    }
}
