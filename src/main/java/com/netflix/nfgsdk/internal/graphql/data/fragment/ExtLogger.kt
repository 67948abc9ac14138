/*
 * ExtLogger and its nested classes are immutable value holders: an id plus optional
 * public-identity and profile-icon parts. Each class defines equals, hashCode and toString by hand
 * from its constructor fields. equals compares fields in declaration order with Kotlin ==, and
 * hashCode folds the same fields with a multiplier of 31. Because both use the same fields, equal
 * objects always produce equal hash codes.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

class ExtLogger(
  val id: kotlin.String,
  val publicIdentity: PublicIdentity?,
  val profileIcon: ProfileIcon?,
) : m_2 {


  /**
   * Fields are compared in declaration order, and the method returns at the first difference. Two
   * null nullable fields count as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Kotlin classes are final by default, so this check accepts only ExtLogger instances.
    if (other !is ExtLogger) return false

    val l_id = this.id
    val r_id = other.id
    if (l_id != r_id) {
      return false
    }

    val l_publicIdentity = this.publicIdentity
    val r_publicIdentity = other.publicIdentity
    if (l_publicIdentity != r_publicIdentity) {
      return false
    }

    val l_profileIcon = this.profileIcon
    val r_profileIcon = other.profileIcon
    if (l_profileIcon != r_profileIcon) {
      return false
    }

    return true
  }

  /**
   * With both nullable parts null, the result is id.hashCode() * 961. For example, id "a" gives 97
   * * 961 = 93217.
   */
  override fun hashCode(): Int {
    var __amp_result = 0
    __amp_result = __amp_result * 31 + this.id.hashCode()
    __amp_result = __amp_result * 31 + (if (this.publicIdentity != null) this.publicIdentity.hashCode() else 0)
    __amp_result = __amp_result * 31 + (if (this.profileIcon != null) this.profileIcon.hashCode() else 0)
    return __amp_result
  }

  override fun toString(): String = """PlayerFields(id=${ this.id }, publicIdentity=${ this.publicIdentity }, profileIcon=${ this.profileIcon })"""


  /**
   * A null fullHandle hashes to 0, and two Handles with null fullHandle are equal.
   */
  class Handle(val fullHandle: kotlin.String?) {


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Handle) return false

      val l_fullHandle = this.fullHandle
      val r_fullHandle = other.fullHandle
      if (l_fullHandle != r_fullHandle) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var __amp_result = 0
      __amp_result = __amp_result * 31 + (if (this.fullHandle != null) this.fullHandle.hashCode() else 0)
      return __amp_result
    }

    override fun toString(): String = """Handle(fullHandle=${ this.fullHandle })"""


  }


  /**
   * url is typed Any, so equality and hashing use whatever equals and hashCode the url object
   * itself defines.
   */
  class OnNGPPlayer_ProfileIcon(val url: Any) {


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer_ProfileIcon) return false

      val l_url = this.url
      val r_url = other.url
      if (l_url != r_url) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var __amp_result = 0
      __amp_result = __amp_result * 31 + this.url.hashCode()
      return __amp_result
    }

    override fun toString(): String = """OnNGPPlayer_ProfileIcon(url=${ this.url })"""

    companion object {
      const val TYPE_ID: Int = 8
    }
  }


  class OnNGPPlayer_ProfileIconUnavailableError(val message: kotlin.String) {


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnNGPPlayer_ProfileIconUnavailableError) return false

      val l_message = this.message
      val r_message = other.message
      if (l_message != r_message) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var __amp_result = 0
      __amp_result = __amp_result * 31 + this.message.hashCode()
      return __amp_result
    }

    override fun toString(): String = """OnNGPPlayer_ProfileIconUnavailableError(message=${ this.message })"""


  }


  /**
   * __typename is always compared and hashed. Each of the two optional variants adds 0 to the hash
   * when it is null.
   */
  class ProfileIcon(
    val __typename: kotlin.String,
    val onNGPPlayer_ProfileIcon: OnNGPPlayer_ProfileIcon?,
    val onNGPPlayer_ProfileIconUnavailableError: OnNGPPlayer_ProfileIconUnavailableError?,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileIcon) return false

      val l___typename = this.__typename
      val r___typename = other.__typename
      if (l___typename != r___typename) {
        return false
      }

      val l_onNGPPlayer_ProfileIcon = this.onNGPPlayer_ProfileIcon
      val r_onNGPPlayer_ProfileIcon = other.onNGPPlayer_ProfileIcon
      if (l_onNGPPlayer_ProfileIcon != r_onNGPPlayer_ProfileIcon) {
        return false
      }

      val l_onNGPPlayer_ProfileIconUnavailableError = this.onNGPPlayer_ProfileIconUnavailableError
      val r_onNGPPlayer_ProfileIconUnavailableError = other.onNGPPlayer_ProfileIconUnavailableError
      if (l_onNGPPlayer_ProfileIconUnavailableError != r_onNGPPlayer_ProfileIconUnavailableError) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var __amp_result = 0
      __amp_result = __amp_result * 31 + this.__typename.hashCode()
      __amp_result = __amp_result * 31 + (if (this.onNGPPlayer_ProfileIcon != null) this.onNGPPlayer_ProfileIcon.hashCode() else 0)
      __amp_result = __amp_result * 31 + (if (this.onNGPPlayer_ProfileIconUnavailableError != null) this.onNGPPlayer_ProfileIconUnavailableError.hashCode() else 0)
      return __amp_result
    }

    override fun toString(): String = """ProfileIcon(__typename=${ this.__typename }, onNGPPlayer_ProfileIcon=${ this.onNGPPlayer_ProfileIcon }, onNGPPlayer_ProfileIconUnavailableError=${ this.onNGPPlayer_ProfileIconUnavailableError })"""

    companion object {
      const val TYPE_ID: Int = 8
    }
  }


  /**
   * PublicIdentity(null) and PublicIdentity(Handle(null)) both hash to 0 but are not equal,
   * because equals compares null against a Handle.
   */
  class PublicIdentity(val handle: Handle?) {


    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PublicIdentity) return false

      val l_handle = this.handle
      val r_handle = other.handle
      if (l_handle != r_handle) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var __amp_result = 0
      __amp_result = __amp_result * 31 + (if (this.handle != null) this.handle.hashCode() else 0)
      return __amp_result
    }

    override fun toString(): String = """PublicIdentity(handle=${ this.handle })"""


  }
}
