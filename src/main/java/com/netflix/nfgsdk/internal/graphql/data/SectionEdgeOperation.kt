package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.b.asApollo3
import com.netflix.nfgsdk.internal.graphql.data.c.NetflixAppPlatformNetflixAppPlatformImpl
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionEdgeFragment

/**
 * A section edge by id (root field pinotSectionEdgeById): the id is the cursor that a section's
 * entities ended with, so the section comes with its next [cols] entities.
 */
class SectionEdgeOperation(val id: String, val cols: Int) : Query<SectionEdgeOperation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("id").value(id)
        writer.name("cols").value(cols)
    }

    override fun adapter(): Adapter<Data> = NetflixAppPlatformNetflixAppPlatformImpl.SectionEdgeDataAdapter.asApollo3()

    // Only the normalized cache reads the selections, and the SDK runs without one.
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val pinotSectionEdgeById: CompositeMetrics?) : Query.Data

    data class CompositeMetrics(val __typename: String, val fragment: SectionEdgeFragment)

    companion object {
        const val OPERATION_ID: String = "pinotSectionEdgeById"

        const val OPERATION_NAME: String = "PinotSectionEdgeById"

        const val OPERATION_DOCUMENT: String =
            "query PinotSectionEdgeById(\$id: ID!, \$cols: Int!) { pinotSectionEdgeById(id: \$id) { __typename ...sectionEdge } } " +
                PinotGamesSdkHomePageQuery.PINOT_SECTION_FRAGMENTS
    }
}
