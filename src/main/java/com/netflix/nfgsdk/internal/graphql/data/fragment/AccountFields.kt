/*
 * Holds an account's owner GUID, optional non-member flag, profiles and optional membership status
 * as a value type whose equality, hash and text form use all four properties. Each nested Profile
 * pairs a __typename string with a ProfileFragment and is compared and hashed the same way.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus

class AccountFields(
  val ownerGuid: String,
  val isNonMember: Boolean?,
  val profiles: List<Profile>,
  val membershipStatus: MembershipStatus?
) : m_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccountFields) return false
    if (ownerGuid != other.ownerGuid) return false
    if (isNonMember != other.isNonMember) return false
    // List equality compares element by element, so this relies on Profile.equals.
    if (profiles != other.profiles) return false
    if (membershipStatus != other.membershipStatus) return false
    return true
  }

  /**
   * Folds each property into the total with multiplier 31 in declaration order, using 0 for nulls;
   * with isNonMember and membershipStatus null the result is ((h(ownerGuid)*31)*31 +
   * h(profiles))*31.
   */
  override fun hashCode(): Int {
    var _hash = 0
    _hash = 31 * _hash + ownerGuid.hashCode()
    _hash = 31 * _hash + (isNonMember?.hashCode() ?: 0)
    _hash = 31 * _hash + (profiles.hashCode() ?: 0)
    _hash = 31 * _hash + (membershipStatus?.hashCode() ?: 0)
    return _hash
  }

  override fun toString(): String =
      "AccountFields(ownerGuid=$ownerGuid, isNonMember=$isNonMember, profiles=$profiles, membershipStatus=$membershipStatus)"

  class Profile(
    val __typename: String,
    val profileFields: ProfileFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Profile) return false
      if (__typename != other.__typename) return false
      if (profileFields != other.profileFields) return false
      return true
    }

    /**
     * Gives 31*h(__typename) + h(profileFields).
     */
    override fun hashCode(): Int {
      var _hash = 0
      _hash = 31 * _hash + __typename.hashCode()
      _hash = 31 * _hash + profileFields.hashCode()
      return _hash
    }

    override fun toString(): String = "Profile(__typename=$__typename, profileFields=$profileFields)"
  }
}
