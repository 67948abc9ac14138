package com.netflix.mediaclient.ui.identity.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.NetworkError

class InterstitialHandleCardFragment : Fragment() {
    private var binding: NetworkError? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A fresh binding is made on every onCreateView, so the image and texts below are set
        // again whenever the view is recreated.
        val handle =
            NetworkError.NetworkError(inflater, container)
        binding = handle
        handle.values.valueOf.setImageResource(
            R.drawable.super_gal
        )
        handle.values.ParseError.setText(
            getString(
                R.string.intersititial_handle_card_profile_name
            )
        )
        handle.values.AuthFailureError.setText(getString(R.string.handle_example_sassycat))
        handle.values.values.setVisibility(View.VISIBLE)
        return handle.JSONException()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so drop the binding to let the old view hierarchy be
        // collected.
        binding = null
    }

    companion object {
        val TAG: String = "InterstitialHandleCardFragment_TAG"
    }
}
