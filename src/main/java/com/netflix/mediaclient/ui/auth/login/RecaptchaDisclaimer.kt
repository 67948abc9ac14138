package com.netflix.mediaclient.ui.auth.login

import android.content.Context
import android.util.AttributeSet
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

/**
 * The sign-in form's notice that reCAPTCHA protects it; shown when the sign-in configuration names
 * a reCAPTCHA site.
 */
class RecaptchaDisclaimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NetflixTextView(context, attrs, defStyleAttr) {
    init {
        setText(R.string.login_recaptcha_disclaimer)
    }
}
