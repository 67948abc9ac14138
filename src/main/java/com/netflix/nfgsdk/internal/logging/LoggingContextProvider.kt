package com.netflix.nfgsdk.internal.logging

/** What adds the caller's logging context to its events; the client-logging contexts are global here. */
interface LoggingContextProvider
