package com.netflix.nfgsdk.internal.storage

import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

/** Where a storage reads and writes (content URIs) and the executor it does it on. */
class StorageConfig(
    val platformClientContext: PlatformClientContext,
    val uris: List<Uri>,
    val executor: ExecutorService,
)
