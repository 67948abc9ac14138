package com.netflix.depp.impl.pinot.model

import com.netflix.depp.api.ElementData
import com.netflix.nfgsdk.internal.graphql.data.SectionEdgeOperation
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment

/** A server-driven page as the renderer shows it. */
sealed class ServerElementPageData : ElementData {

    /**
     * A page as far as it has loaded: the page fragment that the server sent last (its section
     * connection says whether more sections follow, and from which cursor) and the sections of
     * all the fragments so far.
     */
    class PageData(
        val pageFragment: PinotPageFragment,
        val sections: List<ServerElementSectionData>,
    ) : ServerElementPageData() {

        constructor(pageFragment: PinotPageFragment) : this(pageFragment, null)

        /** The next fragment of the page after the sections of [previous]. */
        constructor(pageFragment: PinotPageFragment, previous: PageData?) : this(
            pageFragment,
            (previous?.sections ?: emptyList()) + sectionsOf(pageFragment, previous?.sections?.size ?: 0),
        )
    }
}

private fun sectionsOf(page: PinotPageFragment, firstRow: Int): List<ServerElementSectionData> {
    val requestId = page.error.trackingInfo?.requestId ?: ""
    var row = firstRow
    return page.sections?.edges.orEmpty().mapNotNull { it.sectionEdgeFragment.node?.section }
        .mapNotNull { section -> ServerElementSectionData.of(section, requestId, row)?.also { row++ } }
}

/**
 * The page with the section [sectionId] followed by the entities that [newPageData] brings (the
 * same section edge, from the cursor that the section's entities ended with).
 */
fun ServerElementPageData.PageData.updateSection(
    sectionId: String,
    newPageData: SectionEdgeOperation.Data,
): ServerElementPageData.PageData {
    val update = newPageData.pinotSectionEdgeById?.fragment?.node?.section ?: return this
    return ServerElementPageData.PageData(
        pageFragment,
        sections.map { section ->
            if (section is ServerElementSectionData.CarouselSectionData && section.sectionId == sectionId) section.append(update) else section
        },
    )
}
