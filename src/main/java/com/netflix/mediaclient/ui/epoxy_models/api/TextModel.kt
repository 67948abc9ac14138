/*
 * Shows text in a text view, preferring a string resource over raw text, and keeps a sticky flag
 * through the StickyHeader getter and setter. The holder uses a child with the text id or else the
 * item view itself. Unbind clears the click listener that bind sets.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
    class Holder : KotlinEpoxyHolder() {
        lateinit var textView: NetflixTextView
            private set

        override fun onViewBound(itemView: View) {
            // If no child has the text id, the item view itself is cast, which throws when it is
            // not that text view type.
            textView = itemView.findViewById<NetflixTextView>(R.id.text) ?: itemView as NetflixTextView
        }
    }

    @EpoxyAttribute
    var text: CharSequence? = null

    @EpoxyAttribute
    @StringRes
    var stringId: Int = -1

    @EpoxyAttribute
    var onClick: View.OnClickListener? = null

    @EpoxyAttribute
    var linksClickable: Boolean = false

    private var sticky = false

    override fun getDefaultLayout() = R.layout.epoxy_text_model

    override fun isSticky(): Boolean {
        return sticky
    }

    override fun setSticky(isSticky: Boolean) {
        sticky = isSticky
    }

    override fun bind(holder: Holder) {
        // stringId is used only when positive, so the default -1 or a 0 falls back to text;
        // stringId 5 loads resource 5 and ignores text.
        holder.textView.text = if (stringId > 0) {
            holder.textView.resources.getString(stringId)
        } else {
            text
        }
        holder.textView.setOnClickListener(onClick)
        holder.textView.isFocusable = true
        // Links are clickable only when linksClickable is set; otherwise the movement method is
        // reset to null, so a reused view does not keep one from an earlier bind.
        holder.textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
    }

    override fun unbind(holder: Holder) {
        holder.textView.setOnClickListener(null)
        super.unbind(holder)
    }
}
