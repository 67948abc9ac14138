/*
 * Writes the variables of a PinotGameDetailPageQuery as five named JSON entries in a fixed order.
 * gameId comes first, then four image-parameter inputs: the icon, billboard background, landscape
 * billboard background and trailer still image.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsInputAdapter
import n2.b_2

object PinotGameDetailPageVariables {
    @JvmStatic
    fun toJson(
        writer: JsonWriter,
        query: PinotGameDetailPageQuery,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("gameId")
        // gameId goes through b_2.b. Each image parameter below uses ImageParamsInputAdapter
        // wrapped by b_2.d(…, false, 1, null), so changing a variable's type means changing its
        // adapter here.
        b_2.b.toJson(writer, customScalarAdapters, query.gameId)

        writer.name("imageParamsForGamesIcon")
        b_2.d(ImageParamsInputAdapter, false, 1, null).toJson(
            writer,
            customScalarAdapters,
            query.imageParamsForGamesIcon
        )

        writer.name("imageParamsForGamesBillboardBackground")
        b_2.d(ImageParamsInputAdapter, false, 1, null).toJson(
            writer,
            customScalarAdapters,
            query.imageParamsForGamesBillboardBackground
        )

        writer.name("imageParamsForLandscapeGamesBillboardBackground")
        b_2.d(ImageParamsInputAdapter, false, 1, null).toJson(
            writer,
            customScalarAdapters,
            query.imageParamsForLandscapeGamesBillboardBackground
        )

        writer.name("imageParamsForGamesTrailerStillImage")
        b_2.d(ImageParamsInputAdapter, false, 1, null).toJson(
            writer,
            customScalarAdapters,
            query.imageParamsForGamesTrailerStillImage
        )
    }
}
