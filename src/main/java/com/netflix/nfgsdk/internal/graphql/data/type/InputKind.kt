/*
 * Keeps two descriptors, both built once at companion load: an Apollo argument definition named
 * "locale" and a u_2 made by a_2("LocalizedString").a(). Each getter returns its own shared
 * instance.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import n2.u_2

class InputKind {
    companion object {
        private val locale: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("locale").build()
        private val localizedString: u_2 = u_2.a_2("LocalizedString").a()

        val localeArgument: CompiledArgumentDefinition
            get() {
                return locale
            }

        val type: u_2
            get() {
                return localizedString
            }
    }
}
