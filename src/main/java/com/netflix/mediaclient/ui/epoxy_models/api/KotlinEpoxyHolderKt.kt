@file:JvmName("KotlinEpoxyHolderKt")

package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Looks up the view bound to a property. The view ID should be the same as is declared in your XML layout.
 *
 * Note that if the view is not found the app will crash with an exception.
 */
private fun <V : View> findRequiredView(findView: (KotlinEpoxyHolder, Int) -> View?, @IdRes id: Int, host: KotlinEpoxyHolder, property: KProperty<*>): V {
    // A missing view throws here; the cast to V is unchecked, so a wrong view type only fails
    // where the view is used.
    return (findView.invoke(host, id)
            ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")) as V
}

/**
 * As opposed to [findRequiredView], this will not crash if the view is not found. The return type is nullable as a result.
 */
private fun <V : View> findOptionalView(findView: (KotlinEpoxyHolder, Int) -> View?, @IdRes id: Int, host: KotlinEpoxyHolder, property: KProperty<*>) =
    findView.invoke(host, id) as V?

/**
 * Bind multiple views to the list
 */
private fun <V : View> findRequiredViews(ids: IntArray, findView: (KotlinEpoxyHolder, Int) -> View?, host: KotlinEpoxyHolder, property: KProperty<*>) =
    ids.map { findRequiredView<V>(findView, it, host, property) }

/**
 * Bind multiple views to the list. Null views will be filtered out.
 */
private fun <V : View> findOptionalViews(ids: IntArray, findView: (KotlinEpoxyHolder, Int) -> View?, host: KotlinEpoxyHolder, property: KProperty<*>) =
    ids.map { findOptionalView<V>(findView, it, host, property) }.filterNotNull()

private fun findView(holder: KotlinEpoxyHolder, viewId: Int): View? = holder.itemView.findViewById(viewId)

/**
 * Falls back to the item view itself when no child has the ID, so a layout whose root is the
 * target still resolves.
 */
private fun findViewOrItemView(holder: KotlinEpoxyHolder, viewId: Int): View =
    holder.itemView.findViewById(viewId) ?: holder.itemView

fun <V : View> KotlinEpoxyHolder.bindOptionalView(@IdRes id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V?> {
    // The lookup runs on first read and is cached per delegate, so itemView must be bound before
    // the property is read.
    return Lazy { host, property ->
        findOptionalView({ host, viewId -> findView(host, viewId) }, id, host, property)
    }
}

/**
 * Bind multiple optional views to the list. Null views will be filtered out.
 */
fun <V : View> KotlinEpoxyHolder.bindOptionalViews(@IdRes vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
    return Lazy { host, property ->
        findOptionalViews(ids, { host, viewId -> findView(host, viewId) }, host, property)
    }
}

fun <V : View> KotlinEpoxyHolder.bindRequiredView(
    @IdRes id: Int,
    orItemView: Boolean = false,
): ReadOnlyProperty<KotlinEpoxyHolder, V> {
    // With orItemView true the lookup never returns null, so the not-found exception cannot occur.
    return if (orItemView) {
        Lazy { host, property ->
            findRequiredView({ host, viewId -> findViewOrItemView(host, viewId) }, id, host, property)
        }
    } else {
        Lazy { host, property ->
            findRequiredView({ host, viewId -> findView(host, viewId) }, id, host, property)
        }
    }
}

/**
 * Bind multiple views to the list
 */
fun <V : View> KotlinEpoxyHolder.bindRequiredViews(@IdRes vararg ids: Int): ReadOnlyProperty<KotlinEpoxyHolder, List<V>> {
    // Throws on the first missing ID; an empty ids array yields an empty list.
    return Lazy { host, property ->
        findRequiredViews(ids, { host, viewId -> findView(host, viewId) }, host, property)
    }
}
