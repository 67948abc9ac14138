/*
 * Binds an image URL, optional background color, accessibility description and click listener onto
 * a reused image view. Unbind undoes the listener, background and image state, so nothing carries
 * over to the next item bound to that holder.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
  class Holder : KotlinEpoxyHolder() {
    val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
  }

  @EpoxyAttribute
  var url: String? = null

  @EpoxyAttribute
  var onClick: View.OnClickListener? = null

  @EpoxyAttribute
  @ColorInt
  var backgroundColor: Int? = null

  @EpoxyAttribute
  var contentDescription: CharSequence? = null

  override fun getDefaultLayout() = R.layout.epoxy_image_url_model

  override fun bind(holder: Holder) {
    super.bind(holder)

    // A null or blank URL only clears the image, and the background is set only when an image is
    // shown.
    if (url.isNullOrBlank()) {
      holder.imageView.clearImage()
    } else {
      holder.imageView.showImage(url)
      holder.imageView.background = backgroundColor?.let { ColorDrawable(it) }
    }

    // Only a described image is exposed to accessibility and given the click listener; without a
    // description no listener is attached here.
    contentDescription?.let {
      holder.imageView.contentDescription = it
      holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
      holder.imageView.setOnClickListener(onClick)
    } ?: run {
      holder.imageView.contentDescription = null
      holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
  }

  /**
   * Clears the listener and background, then runs the view's recycle hook, before the base unbind.
   */
  override fun unbind(holder: Holder) {
    holder.imageView.setOnClickListener(null)
    holder.imageView.background = null
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }
}
