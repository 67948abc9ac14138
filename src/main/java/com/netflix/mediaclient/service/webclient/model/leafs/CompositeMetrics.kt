package com.netflix.mediaclient.service.webclient.model.leafs

/** The account as a profile refresh returns it, under the name the user agent's result uses. */
typealias CompositeMetrics = AccountData
