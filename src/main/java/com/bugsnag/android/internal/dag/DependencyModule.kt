/*
 * Registers lazy values through future and later forces them all in one background task, so their
 * initializers can run off the calling thread.
 */
package com.bugsnag.android.internal.dag

import com.bugsnag.android.BackgroundTaskService
import com.bugsnag.android.TaskType

@Suppress("VariableNaming")
internal abstract class DependencyModule {
    private val lazyDependencies = mutableListOf<Lazy<Any?>>()

    fun <T> future(initializer: () -> T): Lazy<T> {
        return lazy(initializer)
            .also {
                @Suppress("UNCHECKED_CAST")
                lazyDependencies.add(it as Lazy<Any?>)
            }
    }

    fun resolveDependencies(
        bgTaskService: BackgroundTaskService,
        taskType: TaskType,
    ) {
        runCatching {
            val resolveTask = Runnable {
                for (dependency in lazyDependencies) {
                    dependency.value
                }
            }

            // get blocks the caller until every registered value is built, and runCatching
            // discards any failure from submitting, running or waiting.
            bgTaskService.submitTask(taskType, resolveTask).get()
        }
    }
}
