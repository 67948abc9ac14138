/*
 * Paints a blurred glow behind highlighted achievement cards in a RecyclerView. The paint and
 * corner radius are built once in the constructor. onDraw then walks the attached children and
 * looks up each one's Epoxy model. For each highlighted AchievementCardModel_ it draws a rounded
 * rectangle at the inner card's bounds, taking the glow's alpha from the model's opacity. Because
 * this happens in onDraw rather than onDrawOver, the glow is painted before the item views and so
 * sits beneath them.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyViewHolder
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.nfgsdk.R
import androidx.core.content.ContextCompat

class GlowShadowItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    companion object : LogTag("GrowShadowItemDecoration")

    private val glowPaint = Paint().apply {
        color = ContextCompat.getColor(
            context,
            R.color.achievement_card_glow_shadow
        )
        /**
         * The 10dp blur radius is converted with the system display metrics and truncated to whole
         * pixels. OUTER blurs only outside the shape, so the glow does not tint the card's own
         * area.
         */
        maskFilter = BlurMaskFilter(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                Resources.getSystem().displayMetrics
            ).toInt().toFloat(),
            BlurMaskFilter.Blur.OUTER
        )
    }
    /**
     * The card's corner radius plus 2dp, with the dp part truncated to whole pixels before the
     * sum.
     */
    private val cornerRadius =
        (context.resources.getDimensionPixelSize(R.dimen.achievement_card_corner_radius) + TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            Resources.getSystem().displayMetrics
        ).toInt()).toFloat()

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        // Without an Epoxy controller adapter there are no models to inspect, so nothing is drawn.
        val adapter = (parent.adapter as? EpoxyControllerAdapter) ?: return

        for (i in 0 until parent.childCount) {
            val currentView = parent.getChildAt(i)

            // A position of -1 skips only this child; later children still get their glow.
            val position = parent.getChildAdapterPosition(currentView).takeIf { it != -1 } ?: continue

            (adapter.getModelAtPosition(position) as? AchievementCardModel_)?.let {
                if (it.highlight) {
                    // Opacity is scaled to the 0 to 255 alpha range; for example, 0.5 gives 127.
                    // The one shared paint is set again for each highlighted card.
                    glowPaint.alpha = (it.opacity() * 255).toInt()
                    // The card is reached through the view holder; if the holder is not an
                    // AchievementCardModel.Holder, this child gets no glow.
                    val view =
                        ((parent.getChildViewHolder(currentView) as? EpoxyViewHolder)?.holder as? AchievementCardModel.Holder)?.card

                    if (view != null) {
                        // view's left and top are relative to its parent, currentView:
                        val left = view.left + currentView.left
                        val top = view.top + currentView.top
                        val right = view.right + currentView.left
                        val bottom = view.bottom + currentView.top
                        c.drawRoundRect(
                            left.toFloat(),
                            top.toFloat(),
                            right.toFloat(),
                            bottom.toFloat(),
                            cornerRadius,
                            cornerRadius,
                            glowPaint
                        )
                    }
                }
            }
        }
    }
}
