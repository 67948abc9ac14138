package com.netflix.mediaclient.service.net.request.priority

/** How urgent a request to the backend is. */
enum class RequestPriority {
    LOW,
    NORMAL,
    HIGH,
}
