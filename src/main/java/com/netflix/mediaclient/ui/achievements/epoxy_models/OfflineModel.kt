package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.nfgsdk.R

/** The achievements screen's notice that it is offline and shows what was stored. */
abstract class OfflineModel : EpoxyModelWithHolder<OfflineModel.Holder>() {
    class Holder : KotlinEpoxyHolder()

    override fun getDefaultLayout() = R.layout.achievements_offline
}
