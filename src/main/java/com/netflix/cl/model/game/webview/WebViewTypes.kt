package com.netflix.cl.model.game.webview

/** The button that closed an alert of the social page. */
enum class AlertActionType {
    cancel,
    confirm,
}

/** Which way a bridge message went. */
enum class BridgeMessageDirection {
    nativeToWeb,
    webToNative,
}

/** Why the social web view failed. */
enum class ErrorReason {
    initializationError,
    unrecoverableError,
    failedToLoad,
    didNotReceiveURLLoaded,
    missingAutoLoginToken,
    didNotReceiveWebBridgeReady,
    timedOut,
    invalidState,
}
