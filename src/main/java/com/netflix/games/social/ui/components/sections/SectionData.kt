package com.netflix.games.social.ui.components.sections

import O5.c_2

/**
 * One section of the social players list.
 */
data class SectionData(
    val sectionType: SectionType,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
    val items: c_2
)
