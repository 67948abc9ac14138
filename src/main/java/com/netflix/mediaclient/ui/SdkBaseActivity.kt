package com.netflix.mediaclient.ui

/**
 * Base of the SDK's own screens; the app-visibility tracker counts them to tell when SDK UI shows.
 */
abstract class SdkBaseActivity : NetflixActivity()
