/*
 * Shows a leaderboard card with no data bound in code. onCreateView inflates the layout through
 * its generated binding, stores it and returns its root. onDestroyView then clears the stored
 * binding.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialLeaderboardCardBinding

class InterstitialLeaderboardCardFragment : Fragment() {
    private var binding: InterstitialLeaderboardCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val leaderboard = InterstitialLeaderboardCardBinding.inflate(inflater, container)
        binding = leaderboard
        return leaderboard.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled once the view is destroyed so a fragment kept alive, for example on the back
        // stack, does not retain the old view hierarchy.
        binding = null
    }

    companion object {
        val TAG: String = "InterstitialLeaderboardCardFragment_TAG"
    }
}
