package com.netflix.mediaclient.service.webclient.model.leafs

import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

/**
 * The account as a profile refresh returns it: its owner and its profiles. (AccountData, built
 * from the GraphQL account fragment, holds the same once the account requests are in the build.)
 */
class CompositeMetrics(val ownerGuid: String, val userProfiles: List<UserProfile>)
