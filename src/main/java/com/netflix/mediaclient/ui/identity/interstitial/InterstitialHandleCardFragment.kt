/*
 * Shows a static sample profile card. onCreateView inflates the layout through its generated
 * binding. It then fills the nested avatar with a fixed image, name and handle taken from
 * resources, and returns the root view. onDestroyView drops the stored binding again.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.InterstitialHandleCardBinding

class InterstitialHandleCardFragment : Fragment() {
    private var binding: InterstitialHandleCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val handle =
            InterstitialHandleCardBinding.inflate(inflater, container)
        // The binding is held only from here until onDestroyView, because the fragment instance
        // can outlive its view.
        binding = handle
        handle.profileAvatar.avatar.setImageResource(
            R.drawable.super_gal
        )
        handle.profileAvatar.profileName.setText(
            getString(
                R.string.intersititial_handle_card_profile_name
            )
        )
        handle.profileAvatar.profileHandle.setText(getString(R.string.handle_example_sassycat))
        // Set explicitly so the handle shows whatever visibility the layout gives it by default.
        handle.profileAvatar.profileHandle.setVisibility(View.VISIBLE)
        return handle.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = "InterstitialHandleCardFragment_TAG"
    }
}
