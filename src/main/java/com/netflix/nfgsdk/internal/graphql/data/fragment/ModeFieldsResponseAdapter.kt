/*
 * Reads and writes the JSON for one polymorphic object: a required __typename plus up to six
 * variant field sets, each built from nested text, description, input-field and consent objects.
 * ModeFieldsAdapter is the entry point. After reading __typename it runs one h_2.b check per
 * variant, and for each check that passes it calls reader.c() and hands the reader to that
 * variant's adapter. Variant adapters read their keys in a loop driven by RESPONSE_NAMES and pass
 * each nested object to a leaf adapter further down. Most leaf adapters read __typename, call
 * reader.c(), then give the same reader to an adapter from another fragment's response adapter.
 * Every adapter here is an object holding only an immutable RESPONSE_NAMES list, so all per-call
 * data lives in locals.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.type.FeatureIcon
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.FeatureIconAdapter
import n2.b_2
import n2.c_2
import n2.h_2

/**
 * JSON adapters for the [ModeFields] fragment and its nested selections.
 */
object ModeFieldsResponseAdapter {

  /**
   * Entry adapter for the whole selection. fromJson returns a ModeFields whose typename is always
   * set; each of its six variant properties is filled only when that variant's h_2.b check passed.
   * toJson writes typename, then the fields of every non-null variant.
   */
  object ModeFieldsAdapter : Adapter<ModeFields> {
    /**
     * Only __typename is read at this level; variant fields are read by the variant adapters after
     * the checks below. Branch 0 of the when matches the first entry here, so the list order and
     * the branch numbers must change together.
     */
    val RESPONSE_NAMES =
      listOf("__typename")

    /**
     * Gets its result in three phases: read __typename, run the six variant checks in a fixed
     * order, then build ModeFields from whichever variants were read. The checks need the
     * typename, so they cannot start until the loop has finished.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields {
      var typename: String? = null

      // Each time branch 0 is taken, typename is overwritten, so the last value read is kept. Any
      // other index from reader.W ends the loop.
      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with an IllegalStateException whose message is "__typename
      // was not found", before any variant is read. The leaf adapters below use c_2.a instead, and
      // they check only after delegating.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // For every matching type condition the reader is rewound and the same object is read again.
      var registration: ModeFields.OnNGPSignupRegistrationMode? = null

      // Each check passes h_2.b the variant's type-condition name, customScalarAdapters.c, the
      // typename just read, customScalarAdapters.d and null, and only a true result leads to a
      // variant read. For example, if the typename read is "NGPSignupCopyLinkMode" and only the
      // last of the six checks returns true, registration through accountConfirm stay null and
      // only copyLink is built.
      val checkFeatureOnNGPSignupRegistrationMode = h_2.b(h_2.e("NGPSignupRegistrationMode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
      if (checkFeatureOnNGPSignupRegistrationMode) {
        // reader.c() is called right before each variant adapter, the same way the leaf adapters
        // call it before delegating. A new variant block needs the same call in the same place.
        reader.c()
        // RegistrationModeAdapter has no required key of its own, so registration is non-null
        // whenever this check passed, even if none of its eight keys was read.
        registration = RegistrationModeAdapter.fromJson(reader, customScalarAdapters)
      }

      var orderConfirm: ModeFields.OnNGPSignupOrderConfirmMode? = null

      // The checks are independent ifs, not else-ifs. If h_2.b returns true for several names,
      // more than one variant is filled for the same typename.
      val checkFeatureOnNGPSignupOrderConfirmMode = h_2.b(h_2.e("NGPSignupOrderConfirmMode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
      if (checkFeatureOnNGPSignupOrderConfirmMode) {
        reader.c()
        orderConfirm = OrderConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      }

      var membershipActive: ModeFields.OnNGPSignupMembershipActiveMode? = null

      // Of the six variants, only this one has a required field. MembershipActiveModeAdapter
      // throws via c_2.a when account is missing, and AccountAdapter throws when ownerGuid is
      // missing, so a passing check here can end the whole read with an exception.
      val checkFeatureOnNGPSignupMembershipActiveMode = h_2.b(h_2.e("NGPSignupMembershipActiveMode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
      if (checkFeatureOnNGPSignupMembershipActiveMode) {
        reader.c()
        membershipActive = MembershipActiveModeAdapter.fromJson(reader, customScalarAdapters)
      }

      var returningAccount: ModeFields.OnNGPSignupReturningAccountMode? = null

      val checkFeatureOnNGPSignupReturningAccountMode = h_2.b(h_2.e("NGPSignupReturningAccountMode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
      if (checkFeatureOnNGPSignupReturningAccountMode) {
        reader.c()
        returningAccount = ReturningAccountModeAdapter.fromJson(reader, customScalarAdapters)
      }

      var accountConfirm: ModeFields.OnNGPSignupAccountConfirmMode? = null

      // AccountConfirmModeAdapter has the longest key list, with nine entries. Its index 8,
      // "accept", is the only field of any variant read through AcceptAdapter.
      val checkFeatureOnNGPSignupAccountConfirmMode = h_2.b(h_2.e("NGPSignupAccountConfirmMode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
      if (checkFeatureOnNGPSignupAccountConfirmMode) {
        reader.c()
        accountConfirm = AccountConfirmModeAdapter.fromJson(reader, customScalarAdapters)
      }

      var copyLink: ModeFields.OnNGPSignupCopyLinkMode? = null

      // This is the last of the six checks. The blocks run in the same order as the null checks in
      // toJson below, and a new variant needs a block in both places.
      val checkFeatureOnNGPSignupCopyLinkMode = h_2.b(h_2.e("NGPSignupCopyLinkMode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
      if (checkFeatureOnNGPSignupCopyLinkMode) {
        reader.c()
        copyLink = CopyLinkModeAdapter.fromJson(reader, customScalarAdapters)
      }

      // All six variant properties may be null here. A ModeFields with only typename set means no
      // check passed, and it is returned as a normal result, not an error.
      return ModeFields(
        typename = typename,
        registration = registration,
        orderConfirm = orderConfirm,
        membershipActive = membershipActive,
        returningAccount = returningAccount,
        accountConfirm = accountConfirm,
        copyLink = copyLink
      )
    }

    /**
     * Writes only keys and values, with no enclosing object of its own; the surrounding object
     * must already be open on the writer. __typename goes first, then the fields of each non-null
     * variant, flattened onto the same level with no key of their own.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields
    ) {
      // __typename is written first and unconditionally. Every typename-bearing adapter in this
      // object also writes it ahead of its fragment or variant keys.
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)
      // Null variants are skipped entirely, unlike inside the variant adapters, which write every
      // key even when its value is null. If two variants are non-null, both write their keys into
      // the same object, so shared names such as "title" appear once per variant.
      if (value.registration != null) {
        RegistrationModeAdapter.toJson(writer, customScalarAdapters, value.registration)
      }
      if (value.orderConfirm != null) {
        OrderConfirmModeAdapter.toJson(writer, customScalarAdapters, value.orderConfirm)
      }
      if (value.membershipActive != null) {
        MembershipActiveModeAdapter.toJson(writer, customScalarAdapters, value.membershipActive)
      }
      if (value.returningAccount != null) {
        ReturningAccountModeAdapter.toJson(writer, customScalarAdapters, value.returningAccount)
      }
      if (value.accountConfirm != null) {
        AccountConfirmModeAdapter.toJson(writer, customScalarAdapters, value.accountConfirm)
      }
      if (value.copyLink != null) {
        CopyLinkModeAdapter.toJson(writer, customScalarAdapters, value.copyLink)
      }
    }
  }

  /**
   * Reads a label object: its own __typename plus the fields of the shared text fragment, which
   * TextFragmentResponseAdapter.TextAdapter reads from the same object. AcceptAdapter uses it for
   * the accept button's label.
   */
  object AcceptLabelAdapter : Adapter<ModeFields.AcceptLabel> {
    val RESPONSE_NAMES =
      listOf("__typename")

    /**
     * Works in three steps that most leaf adapters below repeat: read __typename, call reader.c(),
     * then delegate to the fragment adapter. The typename null check comes last.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AcceptLabel {
      var typename: String? = null

      // Index 0 is the only handled key; any other result from reader.W leaves the loop through
      // the labelled break.
      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // reader.c() sits between the typename loop and the fragment read in every adapter of this
      // shape. Keep it directly before the delegation when editing any of them.
      reader.c()

      // The text fragment is parsed from the same JSON object that supplied __typename. Its result
      // is stored whole in the value property.
      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      // Checked only after the fragment read. For an object without __typename, any failure inside
      // the fragment adapter surfaces first, and only a successful fragment read reaches this
      // c_2.a throw.
      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.AcceptLabel(
        typename = typename,
        value = _value
      )
    }

    /**
     * Mirrors fromJson: writes __typename, then lets the text fragment adapter write its own keys
     * beside it. Both end up in one JSON object, with no nested key for the fragment.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.AcceptLabel
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Same shape as AcceptLabelAdapter, but it produces ContinueLabel. ContinueButtonAdapter is its
   * only user in this object.
   */
  object ContinueLabelAdapter : Adapter<ModeFields.ContinueLabel> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ContinueLabel {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.ContinueLabel(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.ContinueLabel
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads a button-like object with one optional key, label. Unlike the leaf adapters, it has no
   * __typename step, no reader.c() call and no required field, so a missing label gives
   * Accept(label = null).
   */
  object AcceptAdapter : Adapter<ModeFields.Accept> {
    val RESPONSE_NAMES =
      listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Accept {
      var label: ModeFields.AcceptLabel? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // The label adapter is wrapped as b_2.b(b_2.c(X, true)). Across this object, that form
          // is used for exactly the adapters that read __typename and call reader.c(). Plain-field
          // adapters such as this one are wrapped as b_2.d(X, false, 1, null). Keep that pairing
          // when adding a field.
          0 -> label = b_2.b(b_2.c(AcceptLabelAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop's result is the only input, so a label key that never appears leaves label null.
      return ModeFields.Accept(
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.Accept
    ) {
      // The key is written even when value.label is null. The wrapper chain matches the one
      // fromJson uses, so change both together.
      writer.name("label")
      b_2.b(b_2.c(AcceptLabelAdapter, true)).toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Same shape as AcceptAdapter, for the submit button, with its label read by SubmitLabelAdapter.
   * RegistrationModeAdapter reads it under the key "submit".
   */
  object SubmitAdapter : Adapter<ModeFields.Submit> {
    val RESPONSE_NAMES =
      listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Submit {
      var label: ModeFields.SubmitLabel? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> label = b_2.b(b_2.c(SubmitLabelAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.Submit(
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.Submit
    ) {
      writer.name("label")
      b_2.b(b_2.c(SubmitLabelAdapter, true)).toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Same shape again, for the continue button, with its label read by ContinueLabelAdapter.
   * ReturningAccountModeAdapter reads it under the JSON key "continue".
   */
  object ContinueButtonAdapter : Adapter<ModeFields.ContinueButton> {
    val RESPONSE_NAMES =
      listOf("label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ContinueButton {
      var label: ModeFields.ContinueLabel? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> label = b_2.b(b_2.c(ContinueLabelAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.ContinueButton(
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.ContinueButton
    ) {
      writer.name("label")
      b_2.b(b_2.c(ContinueLabelAdapter, true)).toJson(writer, customScalarAdapters, value.label)
    }
  }

  /**
   * Leaf adapter for the sign-out text of the copy-link variant. It reads __typename first, then
   * the text fragment from the same object, and checks for a missing typename last.
   */
  object SignOutAdapter : Adapter<ModeFields.SignOut> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SignOut {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.SignOut(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.SignOut
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf adapter whose delegated fragment is a consent rather than text. After __typename and
   * reader.c(), ConsentFragmentResponseAdapter.ConsentAdapter reads the rest into the consent
   * property. AccountConfirmModeAdapter reads a single one of these under "primaryConsent".
   */
  object PrimaryConsentAdapter : Adapter<ModeFields.PrimaryConsent> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PrimaryConsent {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _consent = ConsentFragmentResponseAdapter.ConsentAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.PrimaryConsent(
        typename = typename,
        consent = _consent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.PrimaryConsent
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      ConsentFragmentResponseAdapter.ConsentAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }

  /**
   * Reads one entry of the planFeatures list, with two optional keys: icon through
   * FeatureIconAdapter and description through UtilityDescriptionAdapter. It has no __typename of
   * its own, which matches the b_2.d wrapping it gets in CopyLinkModeAdapter.
   */
  object PlanFeatureAdapter : Adapter<ModeFields.PlanFeature> {
    /**
     * Index 0 is icon and index 1 is description. For an entry holding only a description, icon
     * stays null and description is built by the nested leaf adapter.
     */
    val RESPONSE_NAMES =
      listOf("icon", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.PlanFeature {
      var icon: FeatureIcon? = null
      var description: ModeFields.UtilityDescription? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // icon is the only field in this object read through an adapter from the type package.
          // It is wrapped by b_2.b alone, with no b_2.c or b_2.d layer.
          0 -> icon = b_2.b(FeatureIconAdapter).fromJson(reader, customScalarAdapters)
          1 -> description = b_2.b(b_2.c(UtilityDescriptionAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.PlanFeature(
        icon = icon,
        description = description
      )
    }

    /**
     * Writes both keys in RESPONSE_NAMES order, each one even when its value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.PlanFeature
    ) {
      writer.name("icon")
      b_2.b(FeatureIconAdapter).toJson(writer, customScalarAdapters, value.icon)
      writer.name("description")
      b_2.b(b_2.c(UtilityDescriptionAdapter, true)).toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Leaf adapter for one element of the registration consents list. It has the same
   * consent-fragment shape as PrimaryConsentAdapter, but RegistrationModeAdapter reads it as a
   * list entry.
   */
  object RegistrationConsentAdapter : Adapter<ModeFields.RegistrationConsent> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationConsent {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _consent = ConsentFragmentResponseAdapter.ConsentAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.RegistrationConsent(
        typename = typename,
        consent = _consent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.RegistrationConsent
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      ConsentFragmentResponseAdapter.ConsentAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }

  /**
   * Reads the account object, where ownerGuid is required and isNonMember is optional. An object
   * carrying only isNonMember leaves ownerGuid null, so fromJson throws via c_2.a naming
   * "ownerGuid". One carrying only ownerGuid returns an Account with isNonMember = null.
   */
  object AccountAdapter : Adapter<ModeFields.Account> {
    val RESPONSE_NAMES =
      listOf("ownerGuid", "isNonMember")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Account {
      var ownerGuid: String? = null
      var isNonMember: Boolean? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // ownerGuid is read through b_2.a, the same adapter every __typename in this object
          // uses; isNonMember is read through b_2.l.
          0 -> ownerGuid = b_2.a.fromJson(reader, customScalarAdapters)
          1 -> isNonMember = b_2.l.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // This is the only required-field check in this object that is not about __typename. It runs
      // after the whole loop, so it fires only when branch 0 was never taken.
      if (ownerGuid == null) {
        throw c_2.a(reader, "ownerGuid")
      }

      return ModeFields.Account(
        ownerGuid = ownerGuid,
        isNonMember = isNonMember
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.Account
    ) {
      // Writes both keys in RESPONSE_NAMES order. A null isNonMember is passed to b_2.l as it
      // stands.
      writer.name("ownerGuid")
      b_2.a.toJson(writer, customScalarAdapters, value.ownerGuid)
      writer.name("isNonMember")
      b_2.l.toJson(writer, customScalarAdapters, value.isNonMember)
    }
  }

  /**
   * Leaf adapter for one element of the account-confirm consents list, with the consent fragment
   * read after __typename and reader.c(). It differs from PrimaryConsentAdapter only in the type
   * it builds.
   */
  object AccountConfirmConsentAdapter : Adapter<ModeFields.AccountConfirmConsent> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmConsent {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _consent = ConsentFragmentResponseAdapter.ConsentAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.AccountConfirmConsent(
        typename = typename,
        consent = _consent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.AccountConfirmConsent
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      ConsentFragmentResponseAdapter.ConsentAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
  }

  /**
   * Leaf adapter for the submit button's label, reached through SubmitAdapter. It reads the text
   * fragment after __typename.
   */
  object SubmitLabelAdapter : Adapter<ModeFields.SubmitLabel> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.SubmitLabel {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.SubmitLabel(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.SubmitLabel
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the order-confirm variant's only field, its title.
   */
  object OrderConfirmTitleAdapter : Adapter<ModeFields.OrderConfirmTitle> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OrderConfirmTitle {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.OrderConfirmTitle(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OrderConfirmTitle
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf adapter whose fragment is an input field:
   * InputFieldFragmentResponseAdapter.InputFieldAdapter reads the rest of the object into
   * inputField. RegistrationModeAdapter reads it under "password", and RegistrationEmailAdapter is
   * the other adapter of this shape.
   */
  object PasswordAdapter : Adapter<ModeFields.Password> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.Password {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _inputField = InputFieldFragmentResponseAdapter.InputFieldAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.Password(
        typename = typename,
        inputField = _inputField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.Password
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      InputFieldFragmentResponseAdapter.InputFieldAdapter.toJson(writer, customScalarAdapters, value.inputField)
    }
  }

  /**
   * Leaf text adapter for the registration variant's title.
   */
  object RegistrationTitleAdapter : Adapter<ModeFields.RegistrationTitle> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationTitle {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.RegistrationTitle(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.RegistrationTitle
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the registration variant's description. Unlike the returning-account and
   * account-confirm descriptions, it delegates to the text fragment, not the description fragment.
   */
  object RegistrationDescriptionAdapter : Adapter<ModeFields.RegistrationDescription> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationDescription {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.RegistrationDescription(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.RegistrationDescription
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter reached only through PlanFeatureAdapter's description key, so it runs once
   * for each plan-feature entry that carries a description.
   */
  object UtilityDescriptionAdapter : Adapter<ModeFields.UtilityDescription> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.UtilityDescription {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.UtilityDescription(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.UtilityDescription
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the returning-account variant's title.
   */
  object ReturningAccountTitleAdapter : Adapter<ModeFields.ReturningAccountTitle> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningAccountTitle {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.ReturningAccountTitle(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.ReturningAccountTitle
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf adapter that delegates to DescriptionFragmentResponseAdapter.DescriptionAdapter instead
   * of the text fragment. The result is still stored in a property named value, so the property
   * name alone does not tell which fragment backs it.
   */
  object ReturningAccountDescriptionAdapter : Adapter<ModeFields.ReturningAccountDescription> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.ReturningAccountDescription {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = DescriptionFragmentResponseAdapter.DescriptionAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.ReturningAccountDescription(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.ReturningAccountDescription
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      DescriptionFragmentResponseAdapter.DescriptionAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the account-confirm variant's title.
   */
  object AccountConfirmTitleAdapter : Adapter<ModeFields.AccountConfirmTitle> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmTitle {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.AccountConfirmTitle(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.AccountConfirmTitle
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Description-fragment leaf for the account-confirm variant, built the same way as
   * ReturningAccountDescriptionAdapter.
   */
  object AccountConfirmDescriptionAdapter : Adapter<ModeFields.AccountConfirmDescription> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmDescription {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = DescriptionFragmentResponseAdapter.DescriptionAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.AccountConfirmDescription(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.AccountConfirmDescription
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      DescriptionFragmentResponseAdapter.DescriptionAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the copy-link variant's title.
   */
  object CopyLinkTitleAdapter : Adapter<ModeFields.CopyLinkTitle> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkTitle {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.CopyLinkTitle(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.CopyLinkTitle
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the copy-link description. Unlike the two description-fragment adapters
   * above, it uses the text fragment.
   */
  object CopyLinkDescriptionAdapter : Adapter<ModeFields.CopyLinkDescription> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkDescription {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.CopyLinkDescription(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.CopyLinkDescription
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the account-confirm disclaimer, read at index 2 of that variant.
   */
  object AccountConfirmDisclaimerAdapter : Adapter<ModeFields.AccountConfirmDisclaimer> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmDisclaimer {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.AccountConfirmDisclaimer(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.AccountConfirmDisclaimer
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Input-field leaf for the registration email, built like PasswordAdapter: __typename,
   * reader.c(), then the input-field fragment into inputField.
   */
  object RegistrationEmailAdapter : Adapter<ModeFields.RegistrationEmail> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationEmail {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _inputField = InputFieldFragmentResponseAdapter.InputFieldAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.RegistrationEmail(
        typename = typename,
        inputField = _inputField
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.RegistrationEmail
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      InputFieldFragmentResponseAdapter.InputFieldAdapter.toJson(writer, customScalarAdapters, value.inputField)
    }
  }

  /**
   * Leaf text adapter for one entry of the registration footerLines list, so it runs once per list
   * element.
   */
  object RegistrationFooterLineAdapter : Adapter<ModeFields.RegistrationFooterLine> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.RegistrationFooterLine {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.RegistrationFooterLine(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.RegistrationFooterLine
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for one entry of the account-confirm footerLines list.
   */
  object AccountConfirmFooterLineAdapter : Adapter<ModeFields.AccountConfirmFooterLine> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.AccountConfirmFooterLine {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.AccountConfirmFooterLine(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.AccountConfirmFooterLine
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the copy-link instruction text.
   */
  object CopyLinkInstructionAdapter : Adapter<ModeFields.CopyLinkInstruction> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLinkInstruction {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.CopyLinkInstruction(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.CopyLinkInstruction
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the copyLink key inside the copy-link variant. It shares a name with the
   * copyLink property of ModeFields, but it builds ModeFields.CopyLink, a text holder, not the
   * variant.
   */
  object CopyLinkAdapter : Adapter<ModeFields.CopyLink> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.CopyLink {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.CopyLink(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.CopyLink
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Leaf text adapter for the deferCopyLink key of the copy-link variant.
   */
  object DeferCopyLinkAdapter : Adapter<ModeFields.DeferCopyLink> {
    val RESPONSE_NAMES =
      listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.DeferCopyLink {
      var typename: String? = null

      loop@while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      reader.c()

      val _value = TextFragmentResponseAdapter.TextAdapter.fromJson(reader, customScalarAdapters)

      if (typename == null) {
        throw c_2.a(reader, "__typename")
      }

      return ModeFields.DeferCopyLink(
        typename = typename,
        value = _value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.DeferCopyLink
    ) {
      writer.name("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.typename)

      TextFragmentResponseAdapter.TextAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads the registration variant. All eight keys are optional, so the result is built from
   * whatever subset arrives. For example, an object with only "email" and "submit" yields a value
   * with those two set and the other six null.
   */
  object RegistrationModeAdapter : Adapter<ModeFields.OnNGPSignupRegistrationMode> {
    /**
     * Branch numbers 0 to 7 follow this order exactly, so index 4 is consents and index 7 is
     * footerLines. toJson writes keys in the same order, so inserting a name means renumbering the
     * when and adding a writer.name step.
     */
    val RESPONSE_NAMES =
      listOf("title", "description", "email", "password", "consents", "submit", "privacyStatementURL", "footerLines")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupRegistrationMode {
      var title: ModeFields.RegistrationTitle? = null
      var description: ModeFields.RegistrationDescription? = null
      var email: ModeFields.RegistrationEmail? = null
      var password: ModeFields.Password? = null
      var consents: List<ModeFields.RegistrationConsent>? = null
      var submit: ModeFields.Submit? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.RegistrationFooterLine>? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          // title, description, email and password all take the b_2.c(X, true) form, because each
          // of those adapters reads __typename and calls reader.c().
          0 -> title = b_2.b(b_2.c(RegistrationTitleAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> description = b_2.b(b_2.c(RegistrationDescriptionAdapter, true)).fromJson(reader, customScalarAdapters)
          2 -> email = b_2.b(b_2.c(RegistrationEmailAdapter, true)).fromJson(reader, customScalarAdapters)
          3 -> password = b_2.b(b_2.c(PasswordAdapter, true)).fromJson(reader, customScalarAdapters)
          // The element adapter is wrapped by b_2.c(..., true), then b_2.a, then b_2.b, and the
          // result is assigned to a List<RegistrationConsent>?. Each list entry is therefore read
          // by RegistrationConsentAdapter.
          4 -> consents = b_2.b(b_2.a(b_2.c(RegistrationConsentAdapter, true))).fromJson(reader, customScalarAdapters)
          // submit takes the b_2.d(X, false, 1, null) form, following the pairing rule:
          // plain-field adapters such as SubmitAdapter get b_2.d, and __typename adapters get
          // b_2.c.
          5 -> submit = b_2.b(b_2.d(SubmitAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          // privacyStatementURL is a plain String? read directly by b_2.i, with no nested object
          // and no wrapper.
          6 -> privacyStatementURL = b_2.i.fromJson(reader, customScalarAdapters)
          7 -> footerLines = b_2.b(b_2.a(b_2.c(RegistrationFooterLineAdapter, true))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every property passes through as read; this adapter makes no null checks, so any null
      // comes straight from a key that was absent.
      return ModeFields.OnNGPSignupRegistrationMode(
        title = title,
        description = description,
        email = email,
        password = password,
        consents = consents,
        submit = submit,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines
      )
    }

    /**
     * Writes all eight keys in RESPONSE_NAMES order, each one even when its value is null, using
     * the same wrapper chain as the matching fromJson branch.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OnNGPSignupRegistrationMode
    ) {
      writer.name("title")
      b_2.b(b_2.c(RegistrationTitleAdapter, true)).toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      b_2.b(b_2.c(RegistrationDescriptionAdapter, true)).toJson(writer, customScalarAdapters, value.description)
      writer.name("email")
      b_2.b(b_2.c(RegistrationEmailAdapter, true)).toJson(writer, customScalarAdapters, value.email)
      writer.name("password")
      b_2.b(b_2.c(PasswordAdapter, true)).toJson(writer, customScalarAdapters, value.password)
      writer.name("consents")
      b_2.b(b_2.a(b_2.c(RegistrationConsentAdapter, true))).toJson(writer, customScalarAdapters, value.consents)
      writer.name("submit")
      b_2.b(b_2.d(SubmitAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.submit)
      writer.name("privacyStatementURL")
      b_2.i.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      b_2.b(b_2.a(b_2.c(RegistrationFooterLineAdapter, true))).toJson(writer, customScalarAdapters, value.footerLines)
    }
  }

  /**
   * Reads the order-confirm variant, whose only key is title. A missing title leaves it null
   * without error.
   */
  object OrderConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupOrderConfirmMode> {
    val RESPONSE_NAMES =
      listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupOrderConfirmMode {
      var title: ModeFields.OrderConfirmTitle? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> title = b_2.b(b_2.c(OrderConfirmTitleAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.OnNGPSignupOrderConfirmMode(
        title = title
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OnNGPSignupOrderConfirmMode
    ) {
      writer.name("title")
      b_2.b(b_2.c(OrderConfirmTitleAdapter, true)).toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads the membership-active variant, the one variant with a required field. account is read
   * through b_2.d without the outer b_2.b used everywhere else, and a null check after the loop
   * throws via c_2.a naming "account".
   */
  object MembershipActiveModeAdapter : Adapter<ModeFields.OnNGPSignupMembershipActiveMode> {
    val RESPONSE_NAMES =
      listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupMembershipActiveMode {
      var account: ModeFields.Account? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> account = b_2.d(AccountAdapter, false, 1, null).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Runs only after the loop. An account object without ownerGuid throws inside AccountAdapter
      // first; this check covers the case where branch 0 was never taken.
      if (account == null) {
        throw c_2.a(reader, "account")
      }

      return ModeFields.OnNGPSignupMembershipActiveMode(
        account = account
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OnNGPSignupMembershipActiveMode
    ) {
      writer.name("account")
      // Uses the same b_2.d chain without b_2.b as fromJson, which keeps both directions in step.
      b_2.d(AccountAdapter, false, 1, null).toJson(writer, customScalarAdapters, value.account)
    }
  }

  /**
   * Reads the returning-account variant: title from the text fragment, description from the
   * description fragment, and the continue button. The JSON key is "continue" while the Kotlin
   * property is continueButton, and both fromJson and toJson use the JSON spelling.
   */
  object ReturningAccountModeAdapter : Adapter<ModeFields.OnNGPSignupReturningAccountMode> {
    val RESPONSE_NAMES =
      listOf("title", "description", "continue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupReturningAccountMode {
      var title: ModeFields.ReturningAccountTitle? = null
      var description: ModeFields.ReturningAccountDescription? = null
      var continueButton: ModeFields.ContinueButton? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> title = b_2.b(b_2.c(ReturningAccountTitleAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> description = b_2.b(b_2.c(ReturningAccountDescriptionAdapter, true)).fromJson(reader, customScalarAdapters)
          // Index 2 maps "continue" to continueButton through ContinueButtonAdapter. That is a
          // plain-field adapter, so it takes the b_2.d form under the pairing rule.
          2 -> continueButton = b_2.b(b_2.d(ContinueButtonAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.OnNGPSignupReturningAccountMode(
        title = title,
        description = description,
        continueButton = continueButton
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OnNGPSignupReturningAccountMode
    ) {
      writer.name("title")
      b_2.b(b_2.c(ReturningAccountTitleAdapter, true)).toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      b_2.b(b_2.c(ReturningAccountDescriptionAdapter, true)).toJson(writer, customScalarAdapters, value.description)
      // Writes "continue", the JSON key, not the property name continueButton.
      writer.name("continue")
      b_2.b(b_2.d(ContinueButtonAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.continueButton)
    }
  }

  /**
   * Reads the account-confirm variant, with nine optional keys: title, description and disclaimer
   * leaves, a single primaryConsent, a consents list, two URL strings, a footerLines list and the
   * accept button. Nothing is required, so any key missing from the object stays null in the
   * result.
   */
  object AccountConfirmModeAdapter : Adapter<ModeFields.OnNGPSignupAccountConfirmMode> {
    val RESPONSE_NAMES =
      listOf("title", "description", "disclaimer", "primaryConsent", "consents", "termsOfUseURL", "privacyStatementURL", "footerLines", "accept")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupAccountConfirmMode {
      var title: ModeFields.AccountConfirmTitle? = null
      var description: ModeFields.AccountConfirmDescription? = null
      var disclaimer: ModeFields.AccountConfirmDisclaimer? = null
      var primaryConsent: ModeFields.PrimaryConsent? = null
      var consents: List<ModeFields.AccountConfirmConsent>? = null
      var termsOfUseURL: String? = null
      var privacyStatementURL: String? = null
      var footerLines: List<ModeFields.AccountConfirmFooterLine>? = null
      var accept: ModeFields.Accept? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> title = b_2.b(b_2.c(AccountConfirmTitleAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> description = b_2.b(b_2.c(AccountConfirmDescriptionAdapter, true)).fromJson(reader, customScalarAdapters)
          2 -> disclaimer = b_2.b(b_2.c(AccountConfirmDisclaimerAdapter, true)).fromJson(reader, customScalarAdapters)
          // primaryConsent is a single object read by PrimaryConsentAdapter, while consents at
          // index 4 is a list of AccountConfirmConsent. Both delegate to the same consent fragment
          // adapter.
          3 -> primaryConsent = b_2.b(b_2.c(PrimaryConsentAdapter, true)).fromJson(reader, customScalarAdapters)
          4 -> consents = b_2.b(b_2.a(b_2.c(AccountConfirmConsentAdapter, true))).fromJson(reader, customScalarAdapters)
          // termsOfUseURL and privacyStatementURL are both plain strings read by b_2.i at adjacent
          // indices 5 and 6. Swapping the two names in RESPONSE_NAMES would swap the values with
          // no error raised.
          5 -> termsOfUseURL = b_2.i.fromJson(reader, customScalarAdapters)
          6 -> privacyStatementURL = b_2.i.fromJson(reader, customScalarAdapters)
          7 -> footerLines = b_2.b(b_2.a(b_2.c(AccountConfirmFooterLineAdapter, true))).fromJson(reader, customScalarAdapters)
          // accept is last, at index 8, and like submit and continue it takes the b_2.d form.
          8 -> accept = b_2.b(b_2.d(AcceptAdapter, false, 1, null)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.OnNGPSignupAccountConfirmMode(
        title = title,
        description = description,
        disclaimer = disclaimer,
        primaryConsent = primaryConsent,
        consents = consents,
        termsOfUseURL = termsOfUseURL,
        privacyStatementURL = privacyStatementURL,
        footerLines = footerLines,
        accept = accept
      )
    }

    /**
     * Writes the nine keys in the same order as RESPONSE_NAMES, null values included.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OnNGPSignupAccountConfirmMode
    ) {
      writer.name("title")
      b_2.b(b_2.c(AccountConfirmTitleAdapter, true)).toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      b_2.b(b_2.c(AccountConfirmDescriptionAdapter, true)).toJson(writer, customScalarAdapters, value.description)
      writer.name("disclaimer")
      b_2.b(b_2.c(AccountConfirmDisclaimerAdapter, true)).toJson(writer, customScalarAdapters, value.disclaimer)
      writer.name("primaryConsent")
      b_2.b(b_2.c(PrimaryConsentAdapter, true)).toJson(writer, customScalarAdapters, value.primaryConsent)
      writer.name("consents")
      b_2.b(b_2.a(b_2.c(AccountConfirmConsentAdapter, true))).toJson(writer, customScalarAdapters, value.consents)
      writer.name("termsOfUseURL")
      b_2.i.toJson(writer, customScalarAdapters, value.termsOfUseURL)
      writer.name("privacyStatementURL")
      b_2.i.toJson(writer, customScalarAdapters, value.privacyStatementURL)
      writer.name("footerLines")
      b_2.b(b_2.a(b_2.c(AccountConfirmFooterLineAdapter, true))).toJson(writer, customScalarAdapters, value.footerLines)
      writer.name("accept")
      b_2.b(b_2.d(AcceptAdapter, false, 1, null)).toJson(writer, customScalarAdapters, value.accept)
    }
  }

  /**
   * Reads the copy-link variant, with seven optional keys. Six are single text leaves.
   * planFeatures is the only list here whose element adapter reads plain fields, so its entries
   * are wrapped with b_2.d rather than b_2.c.
   */
  object CopyLinkModeAdapter : Adapter<ModeFields.OnNGPSignupCopyLinkMode> {
    val RESPONSE_NAMES =
      listOf("title", "description", "planFeatures", "copyLinkInstruction", "copyLink", "deferCopyLink", "signOut")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModeFields.OnNGPSignupCopyLinkMode {
      var title: ModeFields.CopyLinkTitle? = null
      var description: ModeFields.CopyLinkDescription? = null
      var planFeatures: List<ModeFields.PlanFeature>? = null
      var copyLinkInstruction: ModeFields.CopyLinkInstruction? = null
      var copyLink: ModeFields.CopyLink? = null
      var deferCopyLink: ModeFields.DeferCopyLink? = null
      var signOut: ModeFields.SignOut? = null

      while (true) {
        when (reader.W(RESPONSE_NAMES)) {
          0 -> title = b_2.b(b_2.c(CopyLinkTitleAdapter, true)).fromJson(reader, customScalarAdapters)
          1 -> description = b_2.b(b_2.c(CopyLinkDescriptionAdapter, true)).fromJson(reader, customScalarAdapters)
          // For a planFeatures array of two entries, PlanFeatureAdapter runs twice, and each
          // entry's description runs UtilityDescriptionAdapter once more. An entry with neither
          // key still yields a PlanFeature with icon and description null.
          2 -> planFeatures = b_2.b(b_2.a(b_2.d(PlanFeatureAdapter, false, 1, null))).fromJson(reader, customScalarAdapters)
          3 -> copyLinkInstruction = b_2.b(b_2.c(CopyLinkInstructionAdapter, true)).fromJson(reader, customScalarAdapters)
          // copyLink here is a CopyLink text holder read by CopyLinkAdapter. It is separate from
          // the copyLink variant property that ModeFieldsAdapter fills.
          4 -> copyLink = b_2.b(b_2.c(CopyLinkAdapter, true)).fromJson(reader, customScalarAdapters)
          5 -> deferCopyLink = b_2.b(b_2.c(DeferCopyLinkAdapter, true)).fromJson(reader, customScalarAdapters)
          6 -> signOut = b_2.b(b_2.c(SignOutAdapter, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ModeFields.OnNGPSignupCopyLinkMode(
        title = title,
        description = description,
        planFeatures = planFeatures,
        copyLinkInstruction = copyLinkInstruction,
        copyLink = copyLink,
        deferCopyLink = deferCopyLink,
        signOut = signOut
      )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order, including those whose value is null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ModeFields.OnNGPSignupCopyLinkMode
    ) {
      writer.name("title")
      b_2.b(b_2.c(CopyLinkTitleAdapter, true)).toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      b_2.b(b_2.c(CopyLinkDescriptionAdapter, true)).toJson(writer, customScalarAdapters, value.description)
      writer.name("planFeatures")
      b_2.b(b_2.a(b_2.d(PlanFeatureAdapter, false, 1, null))).toJson(writer, customScalarAdapters, value.planFeatures)
      writer.name("copyLinkInstruction")
      b_2.b(b_2.c(CopyLinkInstructionAdapter, true)).toJson(writer, customScalarAdapters, value.copyLinkInstruction)
      writer.name("copyLink")
      b_2.b(b_2.c(CopyLinkAdapter, true)).toJson(writer, customScalarAdapters, value.copyLink)
      writer.name("deferCopyLink")
      b_2.b(b_2.c(DeferCopyLinkAdapter, true)).toJson(writer, customScalarAdapters, value.deferCopyLink)
      // signOut is the last key written, matching its index 6 on the read side.
      writer.name("signOut")
      b_2.b(b_2.c(SignOutAdapter, true)).toJson(writer, customScalarAdapters, value.signOut)
    }
  }
}
