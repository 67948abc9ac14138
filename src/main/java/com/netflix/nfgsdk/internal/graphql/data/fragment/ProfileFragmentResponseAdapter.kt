/*
 * Converts profile data between JSON and ProfileFragment objects, with one Adapter object per
 * nested type. ProfileFragmentAdapter is the entry point. Its fromJson reads the top-level fields
 * and hands each nested object (icon, publicIdentity, publicIdentityConfiguration, ngpPlayer) to
 * the matching adapter, which may delegate further down, such as Icon to Image or PublicIdentity
 * to Handle. Each fromJson reads fields in a loop keyed by a name's position in its RESPONSE_NAMES
 * list, and each toJson writes its own names back in list order. The two configuration adapters
 * first read __typename, then pick subtype adapters through type checks.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.i_2
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import n2.b_2
import n2.c_2
import n2.h_2

/**
 * Holds no fields of its own, and the nested adapter objects carry only their constant
 * RESPONSE_NAMES lists, so parses share nothing beyond those lists.
 */
object ProfileFragmentResponseAdapter {
  /**
   * Reads and writes the object holding a profile's fullHandle; PublicIdentityAdapter reaches it
   * under the key handle.
   */
  object HandleAdapter : Adapter<ProfileFragment.Handle> {
    /**
     * The position of each name in this list is the number the when in fromJson matches on, here
     * and in every adapter below, so reordering a list without renumbering its branches would
     * store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "fullHandle"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.Handle {
      // Stays null if the key is never matched, and the constructor takes that null as is, since
      // no fallback is applied to this field.
      var fullHandle: String? = null
      while (true) {
        // Result 0 stores the field and any other result ends the loop; if 0 came back twice, the
        // later value would overwrite the earlier one.
        when (reader.W(RESPONSE_NAMES)) {
          0 -> fullHandle = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.Handle(
        fullHandle = fullHandle
      )
    }

    /**
     * The name is written even when fullHandle is null, and the null value is handed to b_2.i.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.Handle) {
      writer.name("fullHandle")
      b_2.i.toJson(writer, customScalarAdapters, value.fullHandle)
    }
  }

  /**
   * Reads the profile's publicIdentity object, whose only field, handle, is passed on to
   * HandleAdapter.
   */
  object PublicIdentityAdapter : Adapter<ProfileFragment.PublicIdentity> {
    val RESPONSE_NAMES: List<String> = listOf(
      "handle"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.PublicIdentity {
      var handle: ProfileFragment.Handle? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // The handle adapter is built from HandleAdapter on each call, and toJson builds it with
          // the same expression, so reads and writes use matching wrappers.
          0 -> handle = b_2.b(b_2.c(HandleAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.PublicIdentity(
        handle = handle
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.PublicIdentity) {
      writer.name("handle")
      b_2.b(b_2.c(HandleAdapter)).toJson(writer, customScalarAdapters, value.handle)
    }
  }

  /**
   * Reads a configuration whose concrete fields depend on __typename; UpiConfigurationAdapter
   * reaches it under handleConfiguration.
   */
  object HandleConfigurationAdapter : Adapter<ProfileFragment.HandleConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.HandleConfiguration {
      var __typename: String? = null
      // This first loop collects only __typename, leaving the type-specific fields to the subtype
      // adapters below.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type name must be known before the checks below can run, so a missing one fails here
      // with IllegalStateException rather than yielding a partly filled object.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For each matching type, the object is read again with that type's fields
      var upiHandleConfiguration: ProfileFragment.UpiHandleConfiguration? = null
      // These are separate ifs rather than else-if, so none, one or both subtype objects can end
      // up filled. For example, a __typename that passes only the first check gives
      // upiHandleConfiguration set and featureConfigurationUnavailable null.
      if (h_2.b(h_2.e("UPIHandleConfiguration"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        upiHandleConfiguration = UpiHandleConfigurationAdapter.fromJson(reader, customScalarAdapters)
      }

      var featureConfigurationUnavailable: ProfileFragment.FeatureConfigurationUnavailable? = null
      if (h_2.b(h_2.e("FeatureConfigurationUnavailable"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        featureConfigurationUnavailable = FeatureConfigurationUnavailableAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProfileFragment.HandleConfiguration(
        __typename = __typename,
        upiHandleConfiguration = upiHandleConfiguration,
        featureConfigurationUnavailable = featureConfigurationUnavailable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.HandleConfiguration) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The subtype adapter is called without a writer.name of its own, so its fields land beside
      // __typename in the same object, and a null subtype writes nothing.
      value.upiHandleConfiguration?.let {
        UpiHandleConfigurationAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.featureConfigurationUnavailable?.let {
        FeatureConfigurationUnavailableAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  /**
   * Uses the same two-step read as HandleConfigurationAdapter for the top-level
   * publicIdentityConfiguration field, with UPIConfiguration and FeatureUnavailable as its
   * subtypes.
   */
  object PublicIdentityConfigurationAdapter : Adapter<ProfileFragment.PublicIdentityConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.PublicIdentityConfiguration {
      var __typename: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // As with HandleConfigurationAdapter, the subtype checks need a non-null __typename, so
      // absence stops the read here.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For each matching type, the object is read again with that type's fields
      var upiConfiguration: ProfileFragment.UpiConfiguration? = null
      // A passing UPIConfiguration check hands the object to UpiConfigurationAdapter, whose
      // handleConfiguration field leads back into HandleConfigurationAdapter.
      if (h_2.b(h_2.e("UPIConfiguration"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        upiConfiguration = UpiConfigurationAdapter.fromJson(reader, customScalarAdapters)
      }

      var featureUnavailable: ProfileFragment.FeatureUnavailable? = null
      if (h_2.b(h_2.e("FeatureUnavailable"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
        reader.c()
        featureUnavailable = FeatureUnavailableAdapter.fromJson(reader, customScalarAdapters)
      }

      return ProfileFragment.PublicIdentityConfiguration(
        __typename = __typename,
        upiConfiguration = upiConfiguration,
        featureUnavailable = featureUnavailable
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.PublicIdentityConfiguration) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The subtype fields follow __typename in the current object, since no separate name is
      // written for them.
      value.upiConfiguration?.let {
        UpiConfigurationAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.featureUnavailable?.let {
        FeatureUnavailableAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object UpiConfigurationAdapter : Adapter<ProfileFragment.UpiConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "handleConfiguration"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.UpiConfiguration {
      var handleConfiguration: ProfileFragment.HandleConfiguration? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // In this file the extra true passed to b_2.c appears only with the two adapters whose
          // fromJson reads __typename and then reads again by subtype.
          0 -> handleConfiguration = b_2.b(b_2.c(HandleConfigurationAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.UpiConfiguration(
        handleConfiguration = handleConfiguration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.UpiConfiguration) {
      writer.name("handleConfiguration")
      b_2.b(b_2.c(HandleConfigurationAdapter, true)).toJson(writer, customScalarAdapters, value.handleConfiguration)
    }
  }

  /**
   * Holds the handle rules: minimum and maximum length, a pattern string, and whether a handle is
   * required.
   */
  object UpiHandleConfigurationAdapter : Adapter<ProfileFragment.UpiHandleConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf(
      "handleMinLength",
      "handleMaxLength",
      "handlePattern",
      "isHandleRequired"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.UpiHandleConfiguration {
      var handleMinLength: Int? = null
      var handleMaxLength: Int? = null
      var handlePattern: String? = null
      var isHandleRequired: Boolean? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> handleMinLength = b_2.k.fromJson(reader, customScalarAdapters)
          1 -> handleMaxLength = b_2.k.fromJson(reader, customScalarAdapters)
          2 -> handlePattern = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> isHandleRequired = b_2.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isHandleRequired is the one field here without a plain null default. When it was never
      // read, the constructor gets c_2.a(reader, "isHandleRequired") instead, while the lengths
      // and pattern may stay null.
      return ProfileFragment.UpiHandleConfiguration(
        handleMinLength = handleMinLength,
        handleMaxLength = handleMaxLength,
        handlePattern = handlePattern,
        isHandleRequired = isHandleRequired ?: c_2.a(reader, "isHandleRequired")
      )
    }

    /**
     * The lengths and the pattern are written even when null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.UpiHandleConfiguration) {
      writer.name("handleMinLength")
      b_2.k.toJson(writer, customScalarAdapters, value.handleMinLength)
      writer.name("handleMaxLength")
      b_2.k.toJson(writer, customScalarAdapters, value.handleMaxLength)
      writer.name("handlePattern")
      b_2.i.toJson(writer, customScalarAdapters, value.handlePattern)
      writer.name("isHandleRequired")
      b_2.f.toJson(writer, customScalarAdapters, value.isHandleRequired)
    }
  }

  /**
   * Holds the reason string for the FeatureUnavailable subtype of PublicIdentityConfiguration; a
   * missing reason stays null.
   */
  object FeatureUnavailableAdapter : Adapter<ProfileFragment.FeatureUnavailable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.FeatureUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> reason = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.FeatureUnavailable(
        reason = reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.FeatureUnavailable) {
      writer.name("reason")
      b_2.i.toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * Entry adapter for the whole profile: scalar fields are read directly, and the four nested
   * objects go through IconAdapter, PublicIdentityAdapter, PublicIdentityConfigurationAdapter and
   * NgpPlayerAdapter.
   */
  object ProfileFragmentAdapter : Adapter<ProfileFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "guid",
      "userId",
      "name",
      "isAccountOwner",
      "isKids",
      "isPinLocked",
      "primaryLanguage",
      "icon",
      "publicIdentity",
      "publicIdentityConfiguration",
      "ngpPlayer"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment {
      var guid: String? = null
      var userId: String? = null
      var name: String? = null
      var isAccountOwner: Boolean? = null
      var isKids: Boolean? = null
      var isPinLocked: Boolean? = null
      var primaryLanguage: String? = null
      var icon: ProfileFragment.Icon? = null
      var publicIdentity: ProfileFragment.PublicIdentity? = null
      var publicIdentityConfiguration: ProfileFragment.PublicIdentityConfiguration? = null
      var ngpPlayer: ProfileFragment.NgpPlayer? = null
      while (true) {
        // Indexes 0 to 10 follow RESPONSE_NAMES. For example, a key at position 9,
        // publicIdentityConfiguration, goes through the wrapped
        // PublicIdentityConfigurationAdapter, which itself reads __typename first.
        when (reader.W(RESPONSE_NAMES)) {
          0 -> guid = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> userId = b_2.a.fromJson(reader, customScalarAdapters)
          2 -> name = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> isAccountOwner = b_2.l.fromJson(reader, customScalarAdapters)
          4 -> isKids = b_2.l.fromJson(reader, customScalarAdapters)
          5 -> isPinLocked = b_2.l.fromJson(reader, customScalarAdapters)
          6 -> primaryLanguage = b_2.i.fromJson(reader, customScalarAdapters)
          7 -> icon = b_2.b(b_2.c(IconAdapter)).fromJson(reader, customScalarAdapters)
          8 -> publicIdentity = b_2.b(b_2.c(PublicIdentityAdapter)).fromJson(reader, customScalarAdapters)
          9 -> publicIdentityConfiguration = b_2.b(b_2.c(PublicIdentityConfigurationAdapter, true)).fromJson(reader, customScalarAdapters)
          10 -> ngpPlayer = b_2.b(b_2.c(NgpPlayerAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // guid and userId are the only profile fields that fall back to c_2.a with their own name
      // when unread. Every other field may stay null, so a response with no icon key gives icon =
      // null.
      return ProfileFragment(
        guid = guid ?: c_2.a(reader, "guid"),
        userId = userId ?: c_2.a(reader, "userId"),
        name = name,
        isAccountOwner = isAccountOwner,
        isKids = isKids,
        isPinLocked = isPinLocked,
        primaryLanguage = primaryLanguage,
        icon = icon,
        publicIdentity = publicIdentity,
        publicIdentityConfiguration = publicIdentityConfiguration,
        ngpPlayer = ngpPlayer
      )
    }

    /**
     * Writes all eleven names in RESPONSE_NAMES order, including those whose value is null, and
     * wraps the nested adapters with the same expressions fromJson uses.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment) {
      writer.name("guid")
      b_2.a.toJson(writer, customScalarAdapters, value.guid)
      writer.name("userId")
      b_2.a.toJson(writer, customScalarAdapters, value.userId)
      writer.name("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.name("isAccountOwner")
      b_2.l.toJson(writer, customScalarAdapters, value.isAccountOwner)
      writer.name("isKids")
      b_2.l.toJson(writer, customScalarAdapters, value.isKids)
      writer.name("isPinLocked")
      b_2.l.toJson(writer, customScalarAdapters, value.isPinLocked)
      writer.name("primaryLanguage")
      b_2.i.toJson(writer, customScalarAdapters, value.primaryLanguage)
      writer.name("icon")
      b_2.b(b_2.c(IconAdapter)).toJson(writer, customScalarAdapters, value.icon)
      writer.name("publicIdentity")
      b_2.b(b_2.c(PublicIdentityAdapter)).toJson(writer, customScalarAdapters, value.publicIdentity)
      writer.name("publicIdentityConfiguration")
      b_2.b(b_2.c(PublicIdentityConfigurationAdapter, true)).toJson(writer, customScalarAdapters, value.publicIdentityConfiguration)
      writer.name("ngpPlayer")
      b_2.b(b_2.c(NgpPlayerAdapter)).toJson(writer, customScalarAdapters, value.ngpPlayer)
    }
  }

  /**
   * Both language fields fall back to c_2.a with their names when unread, though the ngpPlayer
   * object itself may be absent from the profile.
   */
  object NgpPlayerAdapter : Adapter<ProfileFragment.NgpPlayer> {
    val RESPONSE_NAMES: List<String> = listOf(
      "preferredLanguageForGame",
      "defaultLanguageForGame"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.NgpPlayer {
      var preferredLanguageForGame: String? = null
      var defaultLanguageForGame: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> preferredLanguageForGame = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> defaultLanguageForGame = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.NgpPlayer(
        preferredLanguageForGame = preferredLanguageForGame ?: c_2.a(reader, "preferredLanguageForGame"),
        defaultLanguageForGame = defaultLanguageForGame ?: c_2.a(reader, "defaultLanguageForGame")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.NgpPlayer) {
      writer.name("preferredLanguageForGame")
      b_2.a.toJson(writer, customScalarAdapters, value.preferredLanguageForGame)
      writer.name("defaultLanguageForGame")
      b_2.a.toJson(writer, customScalarAdapters, value.defaultLanguageForGame)
    }
  }

  /**
   * An icon only wraps an Image, so an icon object with no image key yields Icon(image = null).
   */
  object IconAdapter : Adapter<ProfileFragment.Icon> {
    val RESPONSE_NAMES: List<String> = listOf(
      "image"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.Icon {
      var image: ProfileFragment.Image? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> image = b_2.b(b_2.c(ImageAdapter)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.Icon(
        image = image
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.Icon) {
      writer.name("image")
      b_2.b(b_2.c(ImageAdapter)).toJson(writer, customScalarAdapters, value.image)
    }
  }

  /**
   * Reads the icon image's url; a missing url leaves it null.
   */
  object ImageAdapter : Adapter<ProfileFragment.Image> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.Image {
      var url: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> url = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.Image(
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.Image) {
      writer.name("url")
      b_2.i.toJson(writer, customScalarAdapters, value.url)
    }
  }

  /**
   * Has the same single reason field as FeatureUnavailableAdapter, but serves the
   * FeatureConfigurationUnavailable subtype chosen in HandleConfigurationAdapter.
   */
  object FeatureConfigurationUnavailableAdapter : Adapter<ProfileFragment.FeatureConfigurationUnavailable> {
    val RESPONSE_NAMES: List<String> = listOf(
      "reason"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: i_2): ProfileFragment.FeatureConfigurationUnavailable {
      var reason: String? = null
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> reason = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileFragment.FeatureConfigurationUnavailable(
        reason = reason
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: i_2, `value`: ProfileFragment.FeatureConfigurationUnavailable) {
      writer.name("reason")
      b_2.i.toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
