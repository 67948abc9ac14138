/*
 * Shows a social card built purely from its layout. onCreateView inflates it through the generated
 * binding, stores the binding and returns its root, while onDestroyView nulls the binding when the
 * view goes away.
 */
package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.databinding.InterstitialSocialCardBinding

class InterstitialSocialCardFragment : Fragment() {
    private var binding: InterstitialSocialCardBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val social =
            InterstitialSocialCardBinding.inflate(inflater, container)
        // The stored binding is valid only while the view exists. onDestroyView resets it to null.
        binding = social
        return social.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        val TAG: String = "InterstitialSocialCardFragment_TAG"
    }
}
