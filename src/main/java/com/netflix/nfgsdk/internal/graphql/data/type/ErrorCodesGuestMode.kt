/*
 * Exposes shared argument definitions named sectionVersion, first and after, plus one value built
 * from the name PinotCarouselSection and three types.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.n_2


class ErrorCodesGuestMode {
    companion object {
        val sectionVersion: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("sectionVersion").build();

        val first: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build();

        val after: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("after").build();

        /**
         * The list is built when the companion initializes, so CloudSaveReadType.putMetric() runs
         * at that point, between the reads of SectionInterface.type and CarouselInterface.type.
         */
        val carouselSection: n_2 = n_2.a_2("PinotCarouselSection").b(listOf(SectionInterface.type, CloudSaveReadType.putMetric(), CarouselInterface.type)).a();
    }
}
