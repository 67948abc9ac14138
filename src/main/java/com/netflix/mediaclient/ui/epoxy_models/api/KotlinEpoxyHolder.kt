/*
 * Stores the bound item view before calling onViewBound, so subclasses and view delegates can read
 * itemView once bindView has run.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder

abstract class KotlinEpoxyHolder : EpoxyHolder() {

  lateinit var itemView: View

  open fun onViewBound(itemView: View) {}

  final override fun bindView(itemView: View) {
    this.itemView = itemView
    onViewBound(itemView)
  }
}
