package com.netflix.mediaclient.ui.auth.login.phone

import android.content.Context
import android.util.AttributeSet
import com.netflix.mediaclient.ui.widget.NetflixTextView

/**
 * The sign-in form's country of a phone number: its code and phone prefix. Signing in takes an
 * email here, so the form keeps the picker hidden and sends the country it holds (the device's).
 */
class CountryFlagPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NetflixTextView(context, attrs, defStyleAttr) {
    var phoneCode: PhoneCode? = null
        private set

    fun setPhoneCode(code: PhoneCode) {
        phoneCode = code
        text = listOfNotNull(code.countryCode, code.phoneCodePrefix).joinToString(" ")
    }
}
