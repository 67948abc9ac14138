package com.netflix.games.social.ui.components.sections

import com.netflix.games.social.ui.models.SocialListItem

/**
 * One section of the social players list.
 */
data class SectionData(
    val sectionType: SectionType,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
    val items: List<SocialListItem>
)
