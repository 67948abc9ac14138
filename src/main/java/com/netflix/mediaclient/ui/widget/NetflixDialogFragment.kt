package com.netflix.mediaclient.ui.widget

import androidx.fragment.app.DialogFragment

/** Base of the SDK's dialogs. */
open class NetflixDialogFragment : DialogFragment()
