package com.netflix.mediaclient.service.deviceauth.esn

/** The device has no Widevine DRM. */
class WidevineNotSupportedException : Exception("Widevine is not supported")

/** The device's Widevine DRM gives no device ID. */
class WidevinePluginBadStateException : Exception("Widevine plugin in bad state")
