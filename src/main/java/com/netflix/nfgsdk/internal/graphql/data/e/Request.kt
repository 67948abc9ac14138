/*
 * Builds the compiled Apollo selection trees for two GraphQL operations once, when the object is
 * initialized, and hands them out through static getters. The init block assembles the delete-slot
 * tree from the inside out: snapshot fragment, conflict-error branch, success branch, typed
 * result, then the root field that binds the variables slotName and snapShotId. The name of that
 * root argument is produced at run time by decrypt. Init calls AuthFailureError first so decrypt
 * reads set key fields. The nested ResourceLocationType object builds the leaderboard tree in the
 * same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import android.view.ViewConfiguration

import com.a.c.NoConnectionError
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.a.logE
import com.netflix.nfgsdk.internal.graphql.data.a.logEvent
import com.netflix.nfgsdk.internal.graphql.data.a.resetState
import com.netflix.nfgsdk.internal.graphql.data.a.start

/**
 * As a Kotlin object, init runs once on first access. After that, values() returns the same
 * prebuilt list to every caller, and no list is reassigned.
 */
object Request {
    // Obfuscation counters and string-decoding keys
    private var controlFlowBase: Int = 0
    /**
     * decryptCharKey, decryptLongKey and decryptIntKey are XORed into every character that decrypt
     * outputs, and AuthFailureError assigns all three.
     */
    private var decryptCharKey: Char = '\u0000'
    private var decryptLongKey: Long = 0L
    private var decryptIntKey: Int = 0
    /**
     * controlFlowState is set from controlFlowBase plus a constant, reduced modulo 128, in init
     * and in values().
     */
    private var controlFlowState: Int = 1

    /**
     * Holds the compiled selections of the `ngpProgress_deleteSlot` field. The field takes one
     * input argument built from `$slotName` (as `slotClientId`) and `$snapShotId`
     * (as `currentSnapshotId`):
     * ```graphql
     * ngpProgress_deleteSlot(...) {
     *   __typename
     *   ... on NGPProgress_SlotConflictError {
     *     currentSnapshot {
     *       __typename
     *       ... on NGPProgress_Snapshot {
     *         ...NGPProgress_Snapshot
     *       }
     *     }
     *   }
     *   ... on NGPProgress_DeleteSlotSuccess {
     *     slotClientId
     *     lastSnapshotId
     *   }
     * }
     * ```
     */
    @JvmField
    val NetworkError: Request = this

    /**
     * The inner lists are declared before the outer ones and assigned in that order in init,
     * because each outer builder receives the finished inner list. Each val must be assigned
     * exactly once there.
     */
    private val snapshotSelections: List<CompiledSelection>

    private val conflictErrorSelections: List<CompiledSelection>

    private val deleteSuccessSelections: List<CompiledSelection>

    private val resultSelections: List<CompiledSelection>

    private val rootSelections: List<CompiledSelection>

    init {
        // This call must come first so that the key fields hold their values before decrypt builds
        // the root argument name below.
        AuthFailureError()
        // scalars supplies the type for every __typename field, and notNull marks each of those
        // fields non-null.
        val scalars = com.netflix.nfgsdk.internal.graphql.data.a.logVx.values
        snapshotSelections = listOf(
            CompiledField.Builder("__typename", scalars.values().notNull()).build(),
            CompiledFragment.Builder(
                "NGPProgress_Snapshot",
                listOf("NGPProgress_Snapshot")
            )
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.ParseError.AuthFailureError())
                .build()
        )
        // currentSnapshot is left nullable (no notNull), and its subtree is snapshotSelections, so
        // a conflict error can carry the snapshot through the NGPProgress_Snapshot fragment.
        conflictErrorSelections = listOf(
            CompiledField.Builder(
                "currentSnapshot",
                resetState.valueOf.JSONException()
            )
                .selections(snapshotSelections)
                .build()
        )
        val idTypes = com.netflix.nfgsdk.internal.graphql.data.a.Request.ResourceLocationType.NetworkError
        // Both ids in the success branch use the same type from idTypes, and both are marked
        // non-null.
        deleteSuccessSelections = listOf(
            CompiledField.Builder(
                "slotClientId",
                idTypes.NetworkError().notNull()
            )
                .build(),
            CompiledField.Builder(
                "lastSnapshotId",
                idTypes.NetworkError().notNull()
            )
                .build()
        )
        resultSelections = listOf(
            CompiledField.Builder(
                "__typename",
                scalars.values().notNull()
            ).build(),
            CompiledFragment.Builder(
                "NGPProgress_SlotConflictError",
                listOf("NGPProgress_SlotConflictError")
            )
                .selections(conflictErrorSelections)
                .build(),
            CompiledFragment.Builder(
                "NGPProgress_DeleteSlotSuccess",
                listOf("NGPProgress_DeleteSlotSuccess")
            )
                .selections(deleteSuccessSelections)
                .build()
        )
        // The root field has a single argument. Its name comes from decrypt, and its value is an
        // object that maps the input keys slotClientId and currentSnapshotId to the variables
        // slotName and snapShotId. The char key is the key repeat timeout shifted right by 16 plus
        // 3292, and the shift is the maximum drawing cache size shifted right by 24, both read
        // from ViewConfiguration during init.
        rootSelections = listOf(
            CompiledField.Builder(
                "ngpProgress_deleteSlot",
                logEvent.NetworkError.NetworkError()
            )
                .arguments(
                    listOf(
                        CompiledArgument(
                            decrypt(
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3292).toChar(),
                                "",
                                "",
                                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                                ""
                            ).intern(),
                            mapOf(
                                "slotClientId" to CompiledVariable("slotName"),
                                "currentSnapshotId" to CompiledVariable("snapShotId")
                            )
                        )
                    )
                )
                .selections(resultSelections)
                .build()
        )
        // With controlFlowBase at 0, next is 117 and controlFlowState becomes 117 % 128 = 117.
        // Because 117 is odd, the NullPointerException is not thrown; a base that made next even
        // would make the object's initialization fail.
        val next = controlFlowBase + 117
        controlFlowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Returns the root delete-slot list built in init. The counter updates around it only change
     * controlFlowState (with a base of 0 it ends at 33 % 128 = 33) and do not affect the list
     * returned.
     */
    @JvmStatic
    fun values(): List<CompiledSelection> {
        val base = controlFlowBase
        val first = base + 51
        controlFlowState = first % 128
        val firstParity = first % 2
        val list: List<CompiledSelection> = rootSelections
        val second = base + 33
        controlFlowState = second % 128
        val secondParity = second % 2
        return list
    }

    // Decodes an obfuscated string literal
    private fun decrypt(key: Char, seed: String?, state: String?, shift: Int, data: String?): String {
        // Runs a keystream over data. work starts as a copy of seed with key XORed into its first
        // char, and mix starts as a copy of state with the low 16 bits of shift added to its third
        // char. Indexing reaches slot 3, so seed and state need at least four chars, and all three
        // strings are dereferenced with !!.
        val dataChars: CharArray? = data?.toCharArray()
        val stateChars: CharArray? = state?.toCharArray()
        val seedChars: CharArray? = seed?.toCharArray()
        // The loop position and the last generated char are kept in shared fields of
        // NoConnectionError, so the whole decode holds a lock on NoConnectionError.NetworkError to
        // stop concurrent decodes from moving each other's position.
        return synchronized(NoConnectionError.NetworkError) {
            val work: CharArray = seedChars!!.copyOf()
            val mix: CharArray = stateChars!!.copyOf()
            work[0] = (key.code xor work[0].code).toChar()
            mix[2] = mix[2] + (shift and 0xFFFF)
            val length = dataChars!!.size
            val result = CharArray(length)
            NoConnectionError.AuthFailureError = 0
            while (NoConnectionError.AuthFailureError < length) {
                val index: Int = NoConnectionError.AuthFailureError
                // The indices rotate through four slots: index 0 gives mixIndex 2 and targetIndex
                // 3, index 1 gives 3 and 0, and index 5 gives 3 and 0 again.
                val mixIndex = (index + 2) % 4
                val targetIndex = (index + 3) % 4
                // nextChar is (work[index % 4] * 32718 + mix[mixIndex]) modulo 65535, which always
                // fits in a 16-bit char.
                val nextChar = ((work[index % 4].code * 32718 + mix[mixIndex].code) % 65535).toChar()
                NoConnectionError.valueOf = nextChar
                // The carry into mix reads work[targetIndex] before the next line overwrites it
                // with nextChar. Swapping these two lines would change every later output char.
                mix[targetIndex] = ((work[targetIndex].code * 32718 + mix[mixIndex].code) / 65535).toChar()
                work[targetIndex] = nextChar
                val position: Int = NoConnectionError.AuthFailureError
                // Each output char is the data char XORed with the freshly stored work char and
                // with the three key fields, then truncated back to 16 bits.
                result[position] = (dataChars[position].code.toLong()
                    xor work[targetIndex].code.toLong()
                    xor decryptLongKey
                    xor decryptIntKey.toLong()
                    xor decryptCharKey.code.toLong()).toInt().toChar()
                NoConnectionError.AuthFailureError = position + 1
            }
            String(result)
        }
    }

    /**
     * Assigns the three key fields that decrypt reads; init calls it before the root argument name
     * is built.
     */
    @JvmStatic
    fun AuthFailureError() {
        decryptIntKey = 0
        decryptCharKey = '\u5934'
        decryptLongKey = 0L
    }

    /**
     * Holds the compiled selections of the `ngpLeaderboard` query field.
     */
    object ResourceLocationType {
        /**
         * Self reference, exposed as a static field for Java callers in the same way as
         * Request.NetworkError.
         */
        @JvmField
        val valueOf: ResourceLocationType = this

        private val entriesSelections: List<CompiledSelection>

        private val leaderboardSelections: List<CompiledSelection>

        private val resultSelections: List<CompiledSelection>

        private val rootSelections: List<CompiledSelection>

        init {
            val scalars = com.netflix.nfgsdk.internal.graphql.data.a.logVx.values
            // Built from the inside out, as in Request: the entries connection fragment first,
            // then the NGPLeaderboard fields, then the __typename-plus-fragment result, then the
            // root field.
            entriesSelections = listOf(
                CompiledField.Builder("__typename", scalars.values().notNull()).build(),
                CompiledFragment.Builder(
                    "NGPLeaderboard_EntriesConnection",
                    listOf("NGPLeaderboard_EntriesConnection")
                )
                    .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.a.NetworkError.NetworkError())
                    .build()
            )
            // name is non-null. topEntries stays nullable and passes the maxEntries variable as
            // its argument named first.
            leaderboardSelections = listOf(
                CompiledField.Builder(
                    "name",
                    com.netflix.nfgsdk.internal.graphql.data.a.Request.ResourceLocationType.NetworkError.NetworkError().notNull()
                )
                    .build(),
                CompiledField.Builder(
                    "topEntries",
                    logE.AuthFailureError.values()
                )
                    .arguments(listOf(CompiledArgument("first", CompiledVariable("maxEntries"))))
                    .selections(entriesSelections)
                    .build()
            )
            resultSelections = listOf(
                CompiledField.Builder(
                    "__typename",
                    scalars.values().notNull()
                ).build(),
                CompiledFragment.Builder(
                    "NGPLeaderboard",
                    listOf("NGPLeaderboard")
                )
                    .selections(leaderboardSelections)
                    .build()
            )
            // The root ngpLeaderboard field binds the leaderboardName variable to the argument of
            // the same name.
            rootSelections = listOf(
                CompiledField.Builder(
                    "ngpLeaderboard",
                    start.JSONException.JSONException()
                )
                    .arguments(
                        listOf(
                            CompiledArgument(
                                "leaderboardName",
                                CompiledVariable("leaderboardName")
                            )
                        )
                    )
                    .selections(resultSelections)
                    .build()
            )
        }

        /**
         * Returns the shared root list; unlike Request.values(), it writes no counters.
         */
        @JvmStatic
        fun NetworkError(): List<CompiledSelection> {
            return rootSelections
        }
    }
}
