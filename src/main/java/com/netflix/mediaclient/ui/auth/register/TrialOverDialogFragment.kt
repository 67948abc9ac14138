/*
 * Shows a no-title dialog whose only action is a continue button; tapping it logs a navigation
 * event, passes the tap to the shared SdkAuthViewModel and closes the dialog. The view binding
 * lives only between onCreateView and onDestroyView, and the view model is looked up from the host
 * activity, not the fragment.
 */
package com.netflix.mediaclient.ui.auth.register

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.mediaclient.ui.auth.SdkAuthViewModel
import com.netflix.mediaclient.ui.auth.SdkAuthViewModelFactory
import com.netflix.mediaclient.ui.widget.NetflixDialogFragment
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.TrialOverLayoutBinding

class TrialOverDialogFragment : NetflixDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the `!!` reads in onCreateView and
     * onViewCreated fall inside the window where it is non-null.
     */
    private var _binding: TrialOverLayoutBinding? = null

    private lateinit var viewModel: SdkAuthViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TrialOverLayoutBinding.bind(inflater.inflate(R.layout.trial_over_layout, container, false))
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setStyle(STYLE_NO_TITLE, 0)

        val activity = requireActivity()
        val factory = SdkAuthViewModelFactory(activity)
        // Scoped to the activity, so this dialog receives the same SdkAuthViewModel instance that
        // other code using this activity's ViewModelProvider receives.
        viewModel = ViewModelProvider(activity, factory).get(SdkAuthViewModel::class.java)


        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Repeats the transparent background from onCreateView so it is also applied once the
        // dialog is showing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding!!.continueButton.setOnClickListener {
            with(Logger) {
                // The session is started and ended at once, recording a single Navigate from the
                // confirm button to the limited-access-end view.
                val session = startSession(
                    Navigate(
                        AppView.confirmButton,
                        AppView.limitedAccessEnd,
                        null,
                        null
                    )
                )
                endSession(session)
            }

            viewModel.handleTrialOverContinue(requireContext())
            // Dismisses only after the view model has been handed the context, because
            // requireContext() throws once the fragment is detached.
            dismiss()
        }
    }

    companion object {
        val TAG = "AccountFoundDialogFragment_TAG"
    }
}
