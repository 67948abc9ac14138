package com.netflix.games.social

import com.netflix.games.social.db.SocialDatabaseManager
import com.netflix.nfgsdk.internal.graphql.client.GraphQlClient

/** What the social service asks of the social controller: its switches, store, network and event handlers. */
interface Feature {
    fun isSocialEnabled(): Boolean

    fun isReportEnabled(): Boolean

    fun isBlockEnabled(): Boolean

    fun socialDbService(): SocialDatabaseManager

    fun networkCollector(): GraphQlClient

    fun addEventHandler(handler: SocialEventHandler)

    fun removeEventHandler(handler: SocialEventHandler)
}
