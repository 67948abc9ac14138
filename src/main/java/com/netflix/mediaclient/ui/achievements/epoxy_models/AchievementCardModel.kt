/*
 * The controller fills a card's fields through AchievementCardModel_, then bind copies them onto
 * the Holder's views, which onViewBound looked up once for each item view. Because Epoxy recycles
 * item views, bind sets every view on each call, including the title's visibility either way.
 * unbind clears the card's image load before the view is reused. A listener, when set, is told of
 * success each time the card binds.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * An achievement's card on the achievements screen; the first card of a sublist carries the
 * sublist's title above it.
 */
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {
    /**
     * Views are looked up once for each item view; requireViewById throws if the card layout lacks
     * one of these ids.
     */
    class Holder : KotlinEpoxyHolder() {
        lateinit var card: View
        lateinit var sublistTitle: TextView
        lateinit var image: ImageView
        lateinit var title: TextView
        lateinit var description: TextView
        lateinit var status: TextView
        lateinit var statusDetail: TextView

        override fun onViewBound(itemView: View) {
            card = itemView.requireViewById(R.id.achievement_card)
            sublistTitle = itemView.requireViewById(R.id.achievement_sublist_title)
            image = itemView.requireViewById(R.id.achievement_image)
            title = itemView.requireViewById(R.id.achievement_title)
            description = itemView.requireViewById(R.id.achievement_description)
            status = itemView.requireViewById(R.id.achievement_status)
            statusDetail = itemView.requireViewById(R.id.achievement_status_detail)
        }
    }

    var achievementImageUrl: String? = null
    var fallbackImage: Drawable? = null
    var title: String? = null
    var description: String? = null
    /** The status and its detail (such as when it was unlocked). */
    var statusText: Pair<String, String>? = null
    var background: Drawable? = null
    /**
     * Null hides the sublist title whatever the position.
     */
    var sublistType: SublistTitlesController.SublistType? = null
    var opacity: Float = 1f
    var highlight: Boolean = false
    /**
     * Only 0 shows the title; the controller numbers each sublist from 0.
     */
    var posInSublist: Int = 0
    /**
     * Told Success on each bind, as soon as the image load starts, not when it finishes.
     */
    var renderCompletionListener: RenderCompletionListener? = null

    override fun getDefaultLayout() = R.layout.achievement_card

    override fun bind(holder: Holder) {
        val type = sublistType
        // For example, the second unlocked card has posInSublist 1 and gets GONE; setting it both
        // ways matters, since a recycled view may still show a title from an earlier card.
        holder.sublistTitle.visibility = if (type != null && posInSublist == 0) View.VISIBLE else View.GONE
        type?.let { holder.sublistTitle.setText(it.titleRes) }
        holder.card.background = background
        holder.card.alpha = opacity
        holder.title.text = title
        holder.description.text = description
        holder.status.text = statusText?.first
        holder.statusDetail.text = statusText?.second
        // The fallback drawable stands in while the image loads and replaces it if the load fails.
        Glide.with(holder.image).load(achievementImageUrl).placeholder(fallbackImage).error(fallbackImage).into(holder.image)
        renderCompletionListener?.onRenderComplete(RenderCompletionReason.Success)
    }

    override fun unbind(holder: Holder) {
        // Cancels any pending load, so a late image cannot land on a card the view is later bound
        // to.
        Glide.with(holder.image).clear(holder.image)
        super.unbind(holder)
    }
}
