/*
 * The screen's activity sets the two states as each of its lists arrives, and each setter stores
 * its state and asks Epoxy for a rebuild, so buildModels always reads the latest of both. A
 * rebuild lays the whole list out again in a fixed order: one offline notice if either state is
 * disconnected, then the unlocked cards, then the locked ones. Each card carries its sublist type
 * and its position in that sublist, which AchievementCardModel uses to decide whether the sublist
 * title shows above it.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.nfgsdk.R

/**
 * The achievements screen's list: the offline notice when there is no network, then the unlocked
 * achievements (the new ones highlighted) and the locked ones, each sublist under its title.
 */
class SublistTitlesController(private val context: Context) : EpoxyController() {
    enum class SublistType(@StringRes val titleRes: Int) {
        UNLOCKED(R.string.achievements_sublist_unlocked),
        LOCKED(R.string.achievements_sublist_locked),
    }

    /**
     * The two states come from separate LiveData, so a change to either one rebuilds the full list
     * from both.
     */
    var unlocked: AchievementsState = AchievementsState()
        set(value) {
            field = value
            requestModelBuild()
        }

    var locked: AchievementsState = AchievementsState()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // A single notice even when both states report disconnected; its fixed id lets Epoxy treat
        // it as the same item across rebuilds.
        if (unlocked.disconnected || locked.disconnected) {
            OfflineModel_().id("offline").addTo(this)
        }
        // The unlocked sublist always comes before the locked one, whatever order the states
        // arrived in.
        addSublist(SublistType.UNLOCKED, unlocked.achievements)
        addSublist(SublistType.LOCKED, locked.achievements)
    }

    private fun addSublist(type: SublistType, achievements: List<Achievement>) {
        // Positions restart at 0 for each sublist: with three locked achievements they get 0, 1
        // and 2, and only the card at 0 shows the title.
        achievements.forEachIndexed { position, achievement ->
            val status = achievement.status()
            val isNew = status is AchievementStatus.Unlocked && status.isNew
            // The achievement name serves as the Epoxy id, so Epoxy can match the same card across
            // rebuilds.
            AchievementCardModel_()
                .id(achievement.name)
                .title(achievement.title)
                .description(achievement.description)
                .achievementImageUrl(achievement.imageUrl)
                .fallbackImage(ContextCompat.getDrawable(context, R.drawable.achievement_image_placeholder))
                .background(ContextCompat.getDrawable(context, R.drawable.achievement_card_background))
                .statusText(statusText(status, isNew))
                .sublistType(type)
                .posInSublist(position)
                .highlight(isNew)
                .opacity(if (type == SublistType.LOCKED) LOCKED_OPACITY else 1f)
                .addTo(this)
        }
    }

    /**
     * First is the status label and second its detail: a new unlock gives the new label and the
     * formatted unlock date, an unlock with no unlockedAt gives an empty detail, and a locked
     * achievement gives the locked label with an empty detail.
     */
    private fun statusText(status: AchievementStatus, isNew: Boolean): Pair<String, String> = when (status) {
        is AchievementStatus.Unlocked -> Pair(
            context.getString(if (isNew) R.string.achievement_status_new else R.string.achievements_sublist_unlocked),
            status.unlockedAt?.let { DateFormat.getDateFormat(context).format(it) } ?: "",
        )
        AchievementStatus.Locked -> Pair(context.getString(R.string.achievements_sublist_locked), "")
    }

    private companion object {
        const val LOCKED_OPACITY = 0.5f
    }
}
