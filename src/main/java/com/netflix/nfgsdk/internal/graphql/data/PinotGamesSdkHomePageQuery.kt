/*
 * Builds the pinotGamesSdkHomePage query for one page path, paginated by rows, cols and rowCursor.
 * serializeVariables writes those four variables. HomePageDataAdapter, exposed as an apollo3
 * adapter, reads the page and the global assets into Data. PINOT_SECTION_FRAGMENTS holds the
 * shared section, entity and action fragments and is appended to the document. The class doc says
 * SectionEdgeOperation reads them too, so an edit there reaches both operations.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.data.c.PinotGamesSdkHomePageQuery_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotPageFragment

/**
 * The games SDK's home page (root field pinotGamesSdkHomePage) for the page path of a menu, its
 * sections from [rowCursor] on ([rows] of them, each carousel with its first [cols] entities), and
 * the global assets (globalAssets: the games logo).
 */
class PinotGamesSdkHomePageQuery(
    val path: String,
    val rows: Int,
    val cols: Int,
    val rowCursor: String?,
) : Query<PinotGamesSdkHomePageQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * With rows = 5, cols = 10 and rowCursor = null, the server receives sections(first: 5, after:
     * null), and each carousel or list section receives entities(first: 10).
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("path").value(path)
        writer.name("rows").value(rows)
        writer.name("cols").value(cols)
        // rowCursor is always written: an explicit JSON null when absent, since the document
        // declares it as a nullable String.
        writer.name("rowCursor")
        if (rowCursor == null) writer.nullValue() else writer.value(rowCursor)
    }

    override fun adapter(): Adapter<Data> = PinotGamesSdkHomePageQuery_ResponseAdapter.HomePageDataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * gamePage is null when the server sends no page; assets and each element of it may also be
     * null.
     */
    data class Data(val gamePage: PinotGamesSdkHomePage?, val assets: List<GlobalAsset?>?) : Query.Data

    /**
     * pageFragment is nullable. In the document, the page fragment is spread next to __typename
     * and applies only to PinotPage.
     */
    data class PinotGamesSdkHomePage(val __typename: String, val pageFragment: PinotPageFragment?)

    /**
     * logo holds what the document selects as artwork { url } under globalAssets.
     */
    data class GlobalAsset(val unifiedEntityId: String, val logo: Artwork?)

    data class Artwork(val url: String?)

    companion object {
        const val OPERATION_ID: String = "pinotGamesSdkHomePage"

        const val OPERATION_NAME: String = "PinotGamesSdkHomePage"

        /** The section edge and what it holds, as [SectionEdgeOperation] reads them too. */
        const val PINOT_SECTION_FRAGMENTS: String =
            "fragment sectionEdge on PinotSectionEdge { id cursor node { __typename ...section } } " +
                "fragment section on PinotSection { id sectionId version loggingData { trackId feature } displayString " +
                "sectionTreatment { __typename } " +
                "... on PinotSingleItemSection { entity { __typename ...uiEntity } } " +
                "... on PinotCarouselSection { entities(first: \$cols) { __typename ...entityConnection } } " +
                "... on PinotListSection { entities(first: \$cols) { __typename ...entityConnection } } } " +
                "fragment entityConnection on PinotEntityConnection { totalCount edges { cursor node { __typename ...uiEntity } } " +
                "pageInfo { endCursor hasNextPage hasPreviousPage } } " +
                "fragment uiEntity on PinotUIEntity { " +
                "... on PinotAppIconEntityTreatment { entity { ...entity } } " +
                "... on PinotPlayGameBillboardEntityTreatment { entity { ...entity } background { url } " +
                "buttons { label action { ...action } } } } " +
                "fragment entity on PinotEntity { __typename action { ...action } ... on PinotGameEntity { " +
                "game { gameId gameName caption icon { url } app { name } playAction { appPackageName intent } } " +
                "tracking { details { trackId } } } } " +
                "fragment action on PinotAction { __typename ... on PinotNavigateToAppStoreAction { url } }"

        /**
         * To fetch the next rows, send the pageInfo.endCursor of the previous answer's sections as
         * rowCursor; hasNextPage tells whether there are more.
         */
        const val OPERATION_DOCUMENT: String =
            "query PinotGamesSdkHomePage(\$path: String!, \$rows: Int!, \$cols: Int!, \$rowCursor: String) { " +
                "pinotGamesSdkHomePage(path: \$path) { __typename ...page } " +
                "globalAssets { unifiedEntityId artwork { url } } } " +
                "fragment page on PinotPage { expiresTime id version sessionId displayString " +
                "trackingInfo { __typename requestId ... on PinotGamesSdkPageTrackingInfo { gameId gameUnifiedEntityId } } " +
                "sections(first: \$rows, after: \$rowCursor) { totalCount edges { __typename ...sectionEdge } " +
                "pageInfo { startCursor endCursor hasNextPage hasPreviousPage } } } " +
                PINOT_SECTION_FRAGMENTS
    }
}
