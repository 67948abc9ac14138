/*
 * Models two ways a page shows an entity, an app icon and a billboard with buttons, and converts
 * them to and from JSON through plain maps. Reading calls readFields on the already opened object
 * and then builds the types from its map with entity, action and artwork. Writing turns the types
 * back into maps with entityMap and actionMap and passes them to writeFields. readFields and
 * writeFields are internal and the game details adapters of this package use them too, so a change
 * to them affects those adapters as well.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.m_2

/** A treatment of an entity: how a page shows it. */
interface PinotEntityTreatment {
    val entity: PinotEntity?
}

/** An app-icon tile of a game (PinotAppIconEntityTreatment). */
data class AppIconEntityTreatment(override val entity: PinotEntity?) : PinotEntityTreatment, m_2

/** The billboard of a game (PinotPlayGameBillboardEntityTreatment): its background and buttons. */
data class PlayGameBillboardEntityTreatment(
    override val entity: PinotEntity?,
    val background: PinotEntity.Artwork?,
    val buttons: List<ActionFragment>,
) : PinotEntityTreatment, m_2

/**
 * The entity that a treatment shows: the action that a tap on it takes, and for a game entity
 * (`... on PinotGameEntity`) the game and its tracking details.
 */
data class PinotEntity(val __typename: String, val action: PinotAction?, val onGame: OnGame?) {
    data class OnGame(val game: Game?, val tracking: Tracking?)

    data class Game(
        val gameId: Int,
        val gameName: String,
        val caption: String?,
        val icon: Artwork?,
        val app: App?,
        val playAction: PlayAction?,
    )

    data class App(val name: String?)

    /** How the game starts: its package, and the intent URI that opens it (if it has one). */
    data class PlayAction(val appPackageName: String, val intent: String?)

    data class Tracking(val details: Details?)

    data class Details(val trackId: Int?)

    data class Artwork(val url: String?)
}

/** A Pinot action by its type name, with the URL of a navigation to the app store. */
data class PinotAction(val typename: String, val fragment: Fragment) {
    data class Fragment(val onAppStoreAction: OnAppStoreAction?)

    data class OnAppStoreAction(val url: String?)
}

/** A button of a billboard (PinotHawkinsButton): its label and action. */
data class ActionFragment(val label: String?, val actionData: PinotAction)

object AppIconEntityTreatmentAdapters {
    object AppIconEntityTreatmentAdapter {
        /**
         * A missing or null entity gives a treatment whose entity is null.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            AppIconEntityTreatment(entity(readFields(reader)["entity"]))

        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppIconEntityTreatment) =
            writeFields(writer, mapOf("entity" to value.entity?.let(::entityMap)))
    }
}

object PlayGameBillboardEntityTreatmentAdapters {
    object PlayGameBillboardEntityTreatmentAdapter {
        /**
         * An absent or null buttons field reads as an empty list. Every button must be an object
         * with an action, and a button without one makes the !! throw.
         */
        fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayGameBillboardEntityTreatment {
            val fields = readFields(reader)
            return PlayGameBillboardEntityTreatment(
                entity(fields["entity"]),
                artwork(fields["background"]),
                (fields["buttons"] as List<*>? ?: emptyList<Any>()).map {
                    val button = it as Map<*, *>
                    ActionFragment(button["label"] as String?, action(button["action"])!!)
                },
            )
        }

        /**
         * Only the background's url is written, the one field artwork reads back.
         */
        fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayGameBillboardEntityTreatment) =
            writeFields(
                writer,
                mapOf(
                    "entity" to value.entity?.let(::entityMap),
                    "background" to value.background?.let { mapOf("url" to it.url) },
                    "buttons" to value.buttons.map { mapOf("label" to it.label, "action" to actionMap(it.actionData)) },
                ),
            )
    }
}

// The treatments' fields follow __typename in the object that the treatment adapter rewound, so
// each is read as a plain value and the types are built from those.
internal fun readFields(reader: JsonReader): Map<String, Any?> {
    // Reads names and values until hasNext is false, leaving the end of the object to the caller.
    // LinkedHashMap keeps the server's order, and a name that appears twice keeps its later value.
    val fields = LinkedHashMap<String, Any?>()
    while (reader.hasNext()) {
        // With CustomScalarAdapters.Empty every value stays plain JSON: objects become maps,
        // arrays become lists, and custom scalars are not converted.
        fields[reader.nextName()] = NullableAnyAdapter.fromJson(reader, CustomScalarAdapters.Empty)
    }
    return fields
}

/**
 * Writes in the map's iteration order, which for the mapOf maps passed here is insertion order.
 * Null values are written as JSON null, not left out.
 */
internal fun writeFields(writer: JsonWriter, fields: Map<String, Any?>) {
    fields.forEach { (name, value) ->
        writer.name(name)
        NullableAnyAdapter.toJson(writer, CustomScalarAdapters.Empty, value)
    }
}

private fun artwork(value: Any?) = (value as Map<*, *>?)?.let { PinotEntity.Artwork(it["url"] as String?) }

/**
 * Only the app-store type gets its url: {"__typename":"PinotNavigateToAppStoreAction","url":"u"}
 * gives OnAppStoreAction("u"). Any other type gives a Fragment whose onAppStoreAction is null and
 * ignores url. __typename is required.
 */
private fun action(value: Any?) = (value as Map<*, *>?)?.let {
    PinotAction(
        it["__typename"] as String,
        PinotAction.Fragment(
            if (it["__typename"] == "PinotNavigateToAppStoreAction") PinotAction.OnAppStoreAction(it["url"] as String?) else null,
        ),
    )
}

private fun entity(value: Any?): PinotEntity? {
    val entity = value as Map<*, *>? ?: return null
    // onGame is built only for PinotGameEntity. For any other type, game and tracking are ignored
    // even when present.
    val onGame = if (entity["__typename"] == "PinotGameEntity") {
        val game = entity["game"] as Map<*, *>?
        val tracking = entity["tracking"] as Map<*, *>?
        PinotEntity.OnGame(
            game?.let {
                // gameId and gameName are required, and once playAction is present its
                // appPackageName is required too.
                val app = it["app"] as Map<*, *>?
                val playAction = it["playAction"] as Map<*, *>?
                PinotEntity.Game(
                    (it["gameId"] as Number).toInt(),
                    it["gameName"] as String,
                    it["caption"] as String?,
                    artwork(it["icon"]),
                    app?.let { PinotEntity.App(app["name"] as String?) },
                    playAction?.let { PinotEntity.PlayAction(playAction["appPackageName"] as String, playAction["intent"] as String?) },
                )
            },
            tracking?.let {
                // A tracking object with no details gives Tracking(null).
                PinotEntity.Tracking((it["details"] as Map<*, *>?)?.let { details -> PinotEntity.Details((details["trackId"] as Number?)?.toInt()) })
            },
        )
    } else {
        null
    }
    return PinotEntity(entity["__typename"] as String, action(entity["action"]), onGame)
}

/**
 * url is written for every action, null unless the action is the app-store kind. action() reads it
 * back only for that type, so the round trip keeps it.
 */
private fun actionMap(action: PinotAction) =
    mapOf("__typename" to action.typename, "url" to action.fragment.onAppStoreAction?.url)

/**
 * Puts game and tracking at the top level of the entity, where entity() looks for them, and writes
 * both as null when onGame is absent.
 */
private fun entityMap(entity: PinotEntity): Map<String, Any?> = mapOf(
    "__typename" to entity.__typename,
    "action" to entity.action?.let(::actionMap),
    "game" to entity.onGame?.game?.let {
        mapOf(
            "gameId" to it.gameId,
            "gameName" to it.gameName,
            "caption" to it.caption,
            "icon" to it.icon?.let { icon -> mapOf("url" to icon.url) },
            "app" to it.app?.let { app -> mapOf("name" to app.name) },
            "playAction" to it.playAction?.let { play -> mapOf("appPackageName" to play.appPackageName, "intent" to play.intent) },
        )
    },
    "tracking" to entity.onGame?.tracking?.let { mapOf("details" to it.details?.let { details -> mapOf("trackId" to details.trackId) }) },
)
