package com.netflix.nfgsdk.internal.storage

import android.content.Context
import android.net.Uri
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ExecutorService

/**
 * An abstract base class designed to hold common values that more specific storage subclasses
 * may use.
 */
abstract class AbstractStorage(private val config: StorageConfig) {
    /**
     * These values are read from config once, at construction; later changes to config's
     * properties are not picked up here.
     */
    val platformContext: PlatformClientContext = config.platformClientContext
    val context: Context = platformContext.context
    val uris: List<Uri> = config.uris
    val packageName: String = platformContext.context.packageName
    val executor: ExecutorService = config.executor

    abstract fun storageName(): String
}
