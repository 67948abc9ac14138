/*
 * Turns the discovery home's user actions into client-logging events. Impressions become Presented
 * events, and clicks, redirects, detail-page openings and commands become Selected events. Page
 * requests and errors go only to the device log, under one tag. Callers depend on the DiscoveryCl
 * interface, and DiscoveryClImpl fixes the parent view to the game menu, which its commands report
 * as their container.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.mediaclient.Log

/** The view in which the discovery home's commands are given. */
data class CommonCommandFields(val parentView: AppView)

/** The discovery home's client logging: page requests, errors, impressions, clicks and commands. */
interface DiscoveryCl {
    val commonCommandFields: CommonCommandFields

    fun logPageRequest()

    fun logError(message: String)

    fun logImpression(trackingInfo: TrackingInfo)

    fun logImpression(appView: AppView)

    fun logClick(trackingInfo: TrackingInfo, commonCommandFields: CommonCommandFields)

    /** A click that leaves the SDK (to the store or the Netflix app). */
    fun logRedirect(trackingInfo: TrackingInfo)

    /** A click that opens a game's details page. */
    fun logDisplayPageAction(trackingInfo: TrackingInfo)

    fun logCommand(appView: AppView, commandValue: CommandValue)
}

class DiscoveryClImpl : DiscoveryCl {
    /**
     * The parent view that logCommand reports. A caller of logClick passes its own fields, which
     * may name another view.
     */
    override val commonCommandFields = CommonCommandFields(AppView.netflixGameMenu)

    override fun logPageRequest() = Log.debug(TAG, "Discovery page requested")

    override fun logError(message: String) = Log.warn(TAG, message)

    /**
     * A game tile's impression is always logged against the box-art view, carrying the tile's
     * tracking info.
     */
    override fun logImpression(trackingInfo: TrackingInfo) = Logger.logEvent(Presented(AppView.boxArt, false, trackingInfo))

    override fun logImpression(appView: AppView) = Logger.logEvent(Presented(appView, false, null))

    /**
     * Uses the parent view of the fields passed in, not this logger's own commonCommandFields.
     */
    override fun logClick(trackingInfo: TrackingInfo, commonCommandFields: CommonCommandFields) =
        Logger.logEvent(Selected(AppView.boxArt, commonCommandFields.parentView, CommandValue.SelectCommand, trackingInfo))

    /**
     * Redirects and detail-page actions log the same Selected event as a click from the game menu,
     * so only the tracking info tells the three apart.
     */
    override fun logRedirect(trackingInfo: TrackingInfo) =
        Logger.logEvent(Selected(AppView.boxArt, AppView.netflixGameMenu, CommandValue.SelectCommand, trackingInfo))

    override fun logDisplayPageAction(trackingInfo: TrackingInfo) =
        Logger.logEvent(Selected(AppView.boxArt, AppView.netflixGameMenu, CommandValue.SelectCommand, trackingInfo))

    /**
     * Commands carry no tracking info: the given view is the one selected, with the home's parent
     * view around it.
     */
    override fun logCommand(appView: AppView, commandValue: CommandValue) =
        Logger.logEvent(Selected(appView, commonCommandFields.parentView, commandValue, null))

    private companion object {
        const val TAG = "nf_discovery_cl"
    }
}
