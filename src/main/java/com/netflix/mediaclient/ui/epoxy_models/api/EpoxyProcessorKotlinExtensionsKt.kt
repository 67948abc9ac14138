/*
 * Three inline builders: each makes a generated model, runs the caller's block on it to set its
 * attributes, then hands the model to add on the receiver.
 */
@file:JvmName("EpoxyProcessorKotlinExtensionsKt")

package com.netflix.mediaclient.ui.epoxy_models.api

import com.airbnb.epoxy.E_2

inline fun E_2.imageUrl(block: ImageUrlModelBuilder.() -> Unit) {
    add(ImageUrlModel_().apply {
        block(this)
    })
}

inline fun E_2.spacer(block: SpacerModelBuilder.() -> Unit) {
    add(SpacerModel_().apply {
        block(this)
    })
}

inline fun E_2.text(block: TextModelBuilder.() -> Unit) {
    add(TextModel_().apply {
        block(this)
    })
}
