/*
 * Holds a user's id with an optional public identity, whose optional handle carries an optional
 * full handle string. All three classes define equals, hashCode and toString over every property,
 * so instances compare by content. PublicUser equality reaches down through PublicIdentity and
 * Handle to the full handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.m_2

class PublicUser (
    val id: String,
    val publicIdentity: PublicIdentity?
) : m_2 {

    class Handle (
        val fullHandle: String?
    ) {
        override fun toString(): String {
            return "Handle(fullHandle=${fullHandle})"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Handle) return false
            if (fullHandle != o.fullHandle) return false
            return true
        }

        override fun hashCode(): Int {
            // A null fullHandle hashes to 0 through Kotlin's nullable hashCode, which matches
            // equals treating two nulls as equal.
            return fullHandle.hashCode()
        }
    }

    class PublicIdentity (
        val __typename: String,
        val handle: Handle?
    ) {

        override fun toString(): String {
            return "PublicIdentity(__typename=${__typename}, handle=${handle})"
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is PublicIdentity) return false
            if (__typename != o.__typename) return false
            if (handle != o.handle) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Uses the usual 31-multiplier mix; a null handle contributes 0, so the result is then
            // 31 times the typename hash.
            result = 31 * result + handle.hashCode()
            return result
        }
    }

    override fun toString(): String {
        return "PublicUser(id=${id}, publicIdentity=${publicIdentity})"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PublicUser) return false
        if (id != o.id) return false
        if (publicIdentity != o.publicIdentity) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + publicIdentity.hashCode()
        return result
    }
}
