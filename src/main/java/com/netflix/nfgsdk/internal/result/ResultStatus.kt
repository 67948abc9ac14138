package com.netflix.nfgsdk.internal.result

/** Whether a request of the SDK worked. */
enum class ResultStatus {
    Ok,
    Error,
}
