/*
 * Converts achievement status objects between JSON and typed values. LockedAdapter and
 * UnlockedAdapter each read and write the fields of one concrete status, while
 * AchievementDataAdapter handles the wrapper that carries __typename. On read, the wrapper first
 * reads __typename; then, for each type check that passes, it calls reader.c() and hands the same
 * reader to the matching inner adapter's read. On write, it emits __typename and then the fields
 * of whichever inner values are non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

public object AchievementDataAdapters {
  public object LockedAdapter : Adapter<AchievementStatus.Locked> {

    /**
     * Order matters: entry 0 is "isHidden", which pairs with branch 0 in read below, so reordering
     * this list changes which branch stores which value.
     */
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "isHidden"
    )

    public val VERSION: Int = 8

    override public fun fromJson(reader: JsonReader, customScalarAdapters: i_2): AchievementStatus.Locked =
        read(reader, customScalarAdapters)

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: AchievementStatus.Locked,
    ): Unit = write(writer, customScalarAdapters, `value`)

    public fun read(reader: JsonReader, customScalarAdapters: i_2): AchievementStatus.Locked {
      var _isHidden: Boolean? = null
      // The loop stops at the first W result other than 0; if 0 comes back more than once, the
      // last stored value wins.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> _isHidden = b_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isHidden has no default: when nothing was stored, c_2.a is called with the field name
      // before construction.
      if (_isHidden == null) {
        c_2.a(reader, "isHidden")
      }
      return AchievementStatus.Locked(
        isHidden = _isHidden
        ,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: AchievementStatus.Locked,
    ) {
      // isHidden is written on every call, with no null check.
      writer.name("isHidden")
      b_2.f.toJson(writer, customScalarAdapters, value.isHidden)
    }
  }

  public object UnlockedAdapter : Adapter<AchievementStatus.Unlocked> {

    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "unlockedAt",
      "markedReadAt"
    )

    public val VERSION: Int = 8

    override public fun fromJson(reader: JsonReader, customScalarAdapters: i_2): AchievementStatus.Unlocked =
        read(reader, customScalarAdapters)

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: AchievementStatus.Unlocked,
    ): Unit = write(writer, customScalarAdapters, `value`)

    public fun read(reader: JsonReader, customScalarAdapters: i_2): AchievementStatus.Unlocked {
      var _unlockedAt: Any? = null
      var _markedReadAt: Any? = null
      // Same loop shape as LockedAdapter.read: result 0 stores unlockedAt, 1 stores markedReadAt,
      // and any other result ends the loop.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> _unlockedAt = b_2.g.fromJson(reader, customScalarAdapters)
          1 -> _markedReadAt = b_2.m.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only unlockedAt is required; markedReadAt may stay null and is passed to the constructor
      // as null.
      if (_unlockedAt == null) {
        c_2.a(reader, "unlockedAt")
      }
      return AchievementStatus.Unlocked(
        unlockedAt = _unlockedAt
        ,
        markedReadAt = _markedReadAt
        ,
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: AchievementStatus.Unlocked,
    ) {
      // Both fields are written on every call, markedReadAt included even when null, each through
      // its own b_2 member (g and m).
      writer.name("unlockedAt")
      b_2.g.toJson(writer, customScalarAdapters, value.unlockedAt)
      writer.name("markedReadAt")
      b_2.m.toJson(writer, customScalarAdapters, value.markedReadAt)
    }
  }

  public object AchievementDataAdapter : Adapter<AchievementStatus> {

    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename"
    )

    public val VERSION: Int = 8

    override public fun fromJson(reader: JsonReader, customScalarAdapters: i_2): AchievementStatus =
        read(reader, customScalarAdapters)

    override public fun toJson(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: AchievementStatus,
    ): Unit = write(writer, customScalarAdapters, `value`)

    public fun read(reader: JsonReader, customScalarAdapters: i_2): AchievementStatus {
      // Both inner values start null and stay null unless their type check passes, so a typename
      // matching neither check yields a status with both inner values null.
      var __typename: String? = null
      var onNGPAchievement_Unlocked: AchievementStatus.Unlocked? = null
      var onNGPAchievement_Locked: AchievementStatus.Locked? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename no inner type can be chosen, so this read fails with
      // IllegalStateException rather than calling c_2.a as the inner adapters do.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For each matching type, rewind the reader and read that type's fields
      if (h_2.b(h_2.e("NGPAchievement_Unlocked"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPAchievement_Unlocked = UnlockedAdapter.read(reader, customScalarAdapters)
      }

      // The two checks are independent: if both pass, both inner reads run and both inner values
      // are filled from the same object.
      if (h_2.b(h_2.e("NGPAchievement_Locked"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        onNGPAchievement_Locked = LockedAdapter.read(reader, customScalarAdapters)
      }

      return AchievementStatus(
        __typename = __typename,
        onNGPAchievement_Unlocked = onNGPAchievement_Unlocked,
        onNGPAchievement_Locked = onNGPAchievement_Locked
      )
    }

    public fun write(
      writer: JsonWriter,
      customScalarAdapters: i_2,
      `value`: AchievementStatus,
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Inner fields go into the same JSON object straight after __typename, with no key of their
      // own; if both inner values are set, unlocked fields are written before locked ones.
      if (value.onNGPAchievement_Unlocked != null) {
        UnlockedAdapter.write(writer, customScalarAdapters, value.onNGPAchievement_Unlocked)
      }
      if (value.onNGPAchievement_Locked != null) {
        LockedAdapter.write(writer, customScalarAdapters, value.onNGPAchievement_Locked)
      }
    }
  }
}
