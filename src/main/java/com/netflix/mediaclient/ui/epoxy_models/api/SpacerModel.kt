/*
 * Renders a plain view whose size, visibility, click listener and measuring flag come from model
 * attributes. The holder gives that view a fixed id as soon as it is bound.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
    @EpoxyAttribute
    var height: Int? = null

    @EpoxyAttribute
    var width: Int? = null

    @EpoxyAttribute
    var visibility: Int = View.VISIBLE

    @EpoxyAttribute
    var optInMeasuring: Boolean = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    override fun createNewHolder(parent: ViewParent) = object : KotlinEpoxyHolder() {
        override fun onViewBound(itemView: View) {
            itemView.id = R.id.spacer
        }
    }

    override fun getDefaultLayout() = R.layout.epoxy_basic_view

    override fun bind(holder: KotlinEpoxyHolder) {
        // Stores the flag as a view tag under a resource key, so it stays on the view itself.
        holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
        holder.itemView.visibility = visibility
        // A null width or height keeps the layout's current value, e.g. width 20 with a null
        // height changes only the width. requestLayout then applies the change.
        width?.apply { holder.itemView.layoutParams.width = this }
        height?.apply { holder.itemView.layoutParams.height = this }
        holder.itemView.requestLayout()
        holder.itemView.setOnClickListener(clickListener)
    }
}
