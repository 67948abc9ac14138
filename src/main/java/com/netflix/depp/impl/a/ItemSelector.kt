/*
 * Reports a key into a flow, exposed read-only by keys(), once report finds it among the
 * LazyListState's visible items; the emitted set makes each key go out at most once per instance.
 */
package com.netflix.depp.impl.a

import flows.FlowBuilders
import flows.FlowFactory
import flows.ReadOnlyFlow

import androidx.compose.foundation.lazy.LazyListState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemSelector(
  private val lazyListState: LazyListState,
  validMetrics: Set<VisibilityCondition>
) : KeyTracker {
  private val flow = FlowFactory.create<Any>(capacity = 1)
  private val sharedFlow = FlowBuilders.readOnly(mutableFlow = flow)
  /**
   * Keys already sent; they are checked and filled only inside report.
   */
  private val emitted = mutableSetOf<Any>()
  private val emittedSnapshot: Set<Any> = emitted.toSet()
  private val conditions = validMetrics.toMutableSet()

  override fun keys(): ReadOnlyFlow = sharedFlow

  override suspend fun report(key: Any) = withContext(Dispatchers.a()) {
    if (!emitted.contains(key)) {
      val visibleItems = lazyListState.layoutInfo.visibleItemsInfo
      // Without conditions every visible item counts; otherwise an item counts when any condition is met
      val lazyListItemInfosVisible = if (conditions.isEmpty()) {
        visibleItems
      } else {
        // The lambda ignores the item, so the filter keeps either every visible item or none,
        // depending only on the conditions for this key.
        visibleItems.filter { _ ->
          conditions.any { condition ->
            condition.isMet(lazyListState, key)
          }
        }
      }

      if (lazyListItemInfosVisible.any { it.key == key }) {
        emitted.add(key)
        flow.emit(key)
      }
    }
    Unit
  }
}
