package com.netflix.nfgsdk.internal.graphql.data.c

/** Something that a user's web credentials may allow (UserCredentialRegistry.isAllowed). */
interface valueOf
