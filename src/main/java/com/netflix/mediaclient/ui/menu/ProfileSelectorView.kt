/*
 * Fills this layout with one inflated item per profile. It also keeps each item in a map keyed by
 * profile GUID, so the highlight can move later without rebuilding the views. A tap on an item
 * reports the profile and its avatar view to the single listener.
 */
package com.netflix.mediaclient.ui.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.databinding.ProfileViewBinding

/** The account's profiles side by side, the current one highlighted; a tap selects one. */
class ProfileSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    fun interface OnProfileSelectedListener {
        fun onProfileSelected(profileInfo: UserProfile, avatarView: View?)
    }

    /**
     * Read when a tap happens, not when items are built, so a listener set after setProfiles still
     * receives taps; while null, taps are dropped.
     */
    private var listener: OnProfileSelectedListener? = null
    /**
     * Insertion-ordered; a duplicate GUID overwrites the earlier entry, so that earlier item stays
     * on screen but is never updated by the highlight again.
     */
    private val items = LinkedHashMap<String, ProfileViewBinding>()

    fun setProfileSelectedListener(listener: OnProfileSelectedListener) {
        this.listener = listener
    }

    /**
     * Starts by clearing both the views and the map, so a repeated call replaces the items rather
     * than appending to them.
     */
    fun setProfiles(profiles: List<UserProfile>, currentProfile: UserProfile) {
        removeAllViews()
        items.clear()
        for (profile in profiles) {
            val item = ProfileViewBinding.inflate(LayoutInflater.from(context))
            item.profileName.text = profile.profileName
            item.profileHandle.text = profile.fullHandle
            // A null or empty handle hides the whole handle container, not only its text.
            item.profileHandleContainer.visibility = if (profile.fullHandle.isNullOrEmpty()) View.GONE else View.VISIBLE
            item.avatarPinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
            item.avatar.showImage(profile.avatarUrl)
            item.root.setOnClickListener { listener?.onProfileSelected(profile, item.avatar) }
            items[profile.profileGuid] = item
            addView(item.root)
        }
        // If the current profile's GUID matches no item, every item ends up unselected and dimmed.
        updateUIForSelectedProfile(currentProfile.profileGuid)
    }

    fun updateUIForSelectedProfile(profileGuid: String) {
        for ((guid, item) in items) {
            item.root.isSelected = guid == profileGuid
            // With three profiles and the second one current, the alphas come out 0.6, 1 and 0.6.
            item.root.alpha = if (guid == profileGuid) 1f else 0.6f
        }
    }
}
