package com.netflix.nfgsdk.internal.graphql.data.type.d

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.type.onFriendRemoved
import n2.a_2
import n2.b_2
import r2.f_2
import r2.g_2

/**
 * Adapter for an input object: it can only be written, so reading one always throws.
 */
object DiscreteEventTracked : a_2<onFriendRemoved> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): onFriendRemoved {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: g_2, customScalarAdapters: CustomScalarAdapters, `value`: onFriendRemoved) {
        // Each of the eight fields is checked on its own: absent ones are skipped and present ones
        // are written in this fixed order. Property names do not match the keys, for example
        // equals is written as "reason", so check the key when moving a block.
        if (value.`CompositeMetrics` is Optional.Present) {
            writer.name("gameId")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.`CompositeMetrics`)
        }
        if (value.`putMetric` is Optional.Present) {
            writer.name("playerProfileId")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.`putMetric`)
        }
        if (value.`diff` is Optional.Present) {
            writer.name("playerUCID")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.`diff`)
        }
        if (value.`set` is Optional.Present) {
            writer.name("gameHandle")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.`set`)
        }
        if (value.`getMetric` is Optional.Present) {
            writer.name("gameName")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.`getMetric`)
        }
        if (value.`equals` is Optional.Present) {
            writer.name("reason")
            b_2.e(b_2.i).toJson(writer, customScalarAdapters, value.`equals`)
        }
        // The two isInappropriate flags use b_2.l, not the b_2.i used by the six fields above.
        if (value.`setIsValid` is Optional.Present) {
            writer.name("isInappropriateBehavior")
            b_2.e(b_2.l).toJson(writer, customScalarAdapters, value.`setIsValid`)
        }
        if (value.`isValid` is Optional.Present) {
            writer.name("isInappropriateGameHandle")
            b_2.e(b_2.l).toJson(writer, customScalarAdapters, value.`isValid`)
        }
    }
}
