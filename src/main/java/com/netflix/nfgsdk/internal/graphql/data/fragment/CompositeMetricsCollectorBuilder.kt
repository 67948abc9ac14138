/*
 * Reads and writes PinotAction values through Apollo Adapter objects, one per action kind.
 * PinotActionAdapter reads __typename first. Then, for each of six type names whose h_2.b check
 * passes, it calls reader.c() and passes the same reader and context to that kind's adapter. Each
 * kind's adapter reads an id, and NavigateToAppStore also reads a packageName. toJson follows the
 * same path, writing __typename and then each non-null part in the same fixed order, without
 * opening or closing a JSON object itself.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

object CompositeMetricsCollectorBuilder {

    object PinotActionAdapter: Adapter<PinotAction> {
        /**
         * Index 0 of this list is the only result the loop below treats as a field; the five
         * single-id adapters further down follow the same pattern.
         */
        val responseNames = listOf("__typename")

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction {

            var __typename: String? = null
            // Loops while W returns 0, the position of "__typename" in responseNames, and any
            // other result ends the loop; if the name comes more than once, the last value read
            // wins.
            while(reader.W(responseNames) == 0) {
                __typename = b_2.a.fromJson(reader, context)
            }
            // Throws IllegalStateException with this message when no __typename was read, before
            // any sub-adapter runs, so every type check below gets a non-null name.
            checkNotNull(__typename) {
                "__typename was not found"
            }
            // The checks below are separate ifs, not else-if, so each is evaluated on its own, and
            // every part whose check fails stays null.
            var startGame: PinotAction.StartGame? = null
            var resumeGame: PinotAction.ResumeGame? = null
            var navigateToAchievements: PinotAction.NavigateToAchievements? = null
            var navigateToAppStore: PinotAction.NavigateToAppStore? = null
            var navigateToNetflixApp: PinotAction.NavigateToNetflixApp? = null
            var navigateToDisplayPage: PinotAction.NavigateToDisplayPage? = null

            // Each type-specific part is read again from the start when the typename satisfies its condition
            if(h_2.b(h_2.e("PinotStartGameAction"), context.c, __typename, context.d, null)) {
                reader.c()
                startGame = StartGameAdapter.fromJson(reader, context)
            }
            if(h_2.b(h_2.e("PinotResumeGameAction"), context.c, __typename, context.d, null)) {
                reader.c()
                resumeGame = ResumeGameAdapter.fromJson(reader, context)
            }
            if(h_2.b(h_2.e("PinotNavigateToAchievementsAction"), context.c, __typename, context.d, null)) {
                reader.c()
                navigateToAchievements = NavigateToAchievementsAdapter.fromJson(reader, context)
            }
            if(h_2.b(h_2.e("PinotNavigateToAppStoreAction"), context.c, __typename, context.d, null)) {
                reader.c()
                navigateToAppStore = NavigateToAppStoreAdapter.fromJson(reader, context)
            }
            if(h_2.b(h_2.e("PinotNavigateToNetflixAppAction"), context.c, __typename, context.d, null)) {
                reader.c()
                navigateToNetflixApp = NavigateToNetflixAppAdapter.fromJson(reader, context)
            }
            if(h_2.b(h_2.e("PinotNavigateToDisplayPageAction"), context.c, __typename, context.d, null)) {
                reader.c()
                navigateToDisplayPage = NavigateToDisplayPageAdapter.fromJson(reader, context)
            }

            // Passes the typename and all six parts in constructor order; for example,
            // "PinotResumeGameAction" passing only its own check yields resumeGame set and the
            // other five parts null.
            return PinotAction(__typename, startGame, resumeGame, navigateToAchievements, navigateToAppStore, navigateToNetflixApp, navigateToDisplayPage)

        }

        /**
         * Writes only names and values, with no begin or end of object, so the caller must open
         * the enclosing object before this and close it afterwards.
         */
        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction) {
            writer.name("__typename")
            val typename = value.__typename
            b_2.a.toJson(writer, context, typename)
            // A null part is skipped entirely and writes no key, and each present part adds its
            // fields directly at this level, in the same order as fromJson reads them.
            value.startGame?.let {
                StartGameAdapter.toJson(writer, context, value = it)
            }
            value.resumeGame?.let {
                ResumeGameAdapter.toJson(writer, context, value = it)
            }
            value.navigateToAchievements?.let {
                NavigateToAchievementsAdapter.toJson(writer, context, value = it)
            }
            value.navigateToAppStore?.let {
                NavigateToAppStoreAdapter.toJson(writer, context, value = it)
            }
            value.navigateToNetflixApp?.let {
                NavigateToNetflixAppAdapter.toJson(writer, context, value = it)
            }
            value.navigateToDisplayPage?.let {
                NavigateToDisplayPageAdapter.toJson(writer, context, value = it)
            }
        }
    }
    /**
     * This adapter and the ResumeGame, NavigateToAchievements, NavigateToNetflixApp and
     * NavigateToDisplayPage adapters share one shape, a single id read and written through b_2.a,
     * and differ only in the type they build.
     */
    object StartGameAdapter: Adapter<PinotAction.StartGame> {
        val responseNames = listOf("id")

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction.StartGame {

            var id: String? = null
            while(reader.W(responseNames) == 0) {
                id = b_2.a.fromJson(reader, context)
            }
            // Only when no id was read is c_2.a called with the reader and the field name "id"; a
            // present id goes on unchanged.
            if(id == null) {
                c_2.a(reader, "id")
            }
            return PinotAction.StartGame(id)

        }

        /**
         * Writes just the id pair with no enclosing object, which matches how
         * PinotActionAdapter.toJson places the part inside its own object.
         */
        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction.StartGame) {
            writer.name("id")
            val id = value.id
            b_2.a.toJson(writer, context, id)
        }
    }
    /**
     * Same shape as StartGameAdapter, building a ResumeGame.
     */
    object ResumeGameAdapter: Adapter<PinotAction.ResumeGame> {
        val responseNames = listOf("id")

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction.ResumeGame {

            var id: String? = null
            while(reader.W(responseNames) == 0) {
                id = b_2.a.fromJson(reader, context)
            }
            if(id == null) {
                c_2.a(reader, "id")
            }
            return PinotAction.ResumeGame(id)

        }

        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction.ResumeGame) {
            writer.name("id")
            val id = value.id
            b_2.a.toJson(writer, context, id)
        }
    }
    /**
     * Same shape as StartGameAdapter, building a NavigateToAchievements.
     */
    object NavigateToAchievementsAdapter: Adapter<PinotAction.NavigateToAchievements> {
        val responseNames = listOf("id")

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction.NavigateToAchievements {

            var id: String? = null
            while(reader.W(responseNames) == 0) {
                id = b_2.a.fromJson(reader, context)
            }
            if(id == null) {
                c_2.a(reader, "id")
            }
            return PinotAction.NavigateToAchievements(id)

        }

        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction.NavigateToAchievements) {
            writer.name("id")
            val id = value.id
            b_2.a.toJson(writer, context, id)
        }
    }
    object NavigateToAppStoreAdapter: Adapter<PinotAction.NavigateToAppStore> {
        /**
         * The index of each name here is the branch number the when below matches, so reordering
         * this list would send id and packageName to the wrong adapters.
         */
        val responseNames = listOf(
            "id",
            "packageName"
        )

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction.NavigateToAppStore {

            var id: String? = null
            var packageName: String? = null

            // Loops until W returns something other than 0 or 1, so the two fields may arrive in
            // either order, and a repeated field keeps its last value.
            while(true) {
                when(reader.W(responseNames)) {
                0 -> id = b_2.a.fromJson(reader, context)
                // packageName goes through b_2.i instead of b_2.a and has no null check after the
                // loop, so the action is still built when it stays null.
                1 -> packageName = b_2.i.fromJson(reader, context)
                else -> break
                }
            }

            // Only id is required; with id "x" and no packageName, the result is
            // NavigateToAppStore("x", null).
            if(id == null) {
                c_2.a(reader, "id")
            }
            return PinotAction.NavigateToAppStore(id, packageName)
        }

        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction.NavigateToAppStore) {
            writer.name("id")
            val id = value.id
            b_2.a.toJson(writer, context, id)
            // The packageName key is written even when its value is null, so it always follows id
            // in the output.
            writer.name("packageName")
            val packageName = value.packageName
            b_2.i.toJson(writer, context, packageName)
        }
    }
    /**
     * Same shape as StartGameAdapter, building a NavigateToNetflixApp.
     */
    object NavigateToNetflixAppAdapter: Adapter<PinotAction.NavigateToNetflixApp> {
        val responseNames = listOf("id")

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction.NavigateToNetflixApp {

            var id: String? = null
            while(reader.W(responseNames) == 0) {
                id = b_2.a.fromJson(reader, context)
            }
            if(id == null) {
                c_2.a(reader, "id")
            }
            return PinotAction.NavigateToNetflixApp(id)

        }

        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction.NavigateToNetflixApp) {
            writer.name("id")
            val id = value.id
            b_2.a.toJson(writer, context, id)
        }
    }
    /**
     * Same shape as StartGameAdapter, building a NavigateToDisplayPage.
     */
    object NavigateToDisplayPageAdapter: Adapter<PinotAction.NavigateToDisplayPage> {
        val responseNames = listOf("id")

        override fun fromJson(reader: JsonReader, context: i_2): PinotAction.NavigateToDisplayPage {

            var id: String? = null
            while(reader.W(responseNames) == 0) {
                id = b_2.a.fromJson(reader, context)
            }
            if(id == null) {
                c_2.a(reader, "id")
            }
            return PinotAction.NavigateToDisplayPage(id)

        }

        /**
         * Writes the single id pair, as each of the other single-id adapters here does.
         */
        override fun toJson(writer: JsonWriter, context: i_2, value: PinotAction.NavigateToDisplayPage) {
            writer.name("id")
            val id = value.id
            b_2.a.toJson(writer, context, id)
        }
    }
}
