package com.netflix.mediaclient.ui.auth

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The sign-in screen's state: the sign-in configuration (what the welcome offers, the rules of
 * the email and password), and signing in with them; once signed in to a profile, the player's
 * access is checked again (an account of several profiles goes to the profile gate first).
 */
class SdkAuthViewModel(private val authRepository: AuthRepository = SdkAuthRepository()) : ViewModel() {
    sealed interface LoginState {
        object Idle : LoginState
        object InProgress : LoginState
        data class Failed(val status: Status) : LoginState
        /** Signed in; with [profileChosen] false the account has several profiles, of which the player picks one. */
        data class SignedIn(val profileChosen: Boolean) : LoginState
    }

    private val userAgent: UserAgent?
        get() = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()?.getAgent(UserAgent::class.java)

    private val loginConfigData = MutableLiveData<NgpLoginConfigurationQuery.NgpLoginConfiguration?>()
    private val loginStateData = MutableLiveData<LoginState>(LoginState.Idle)

    /** The sign-in configuration once fetched (null if it could not be). */
    val loginConfig: LiveData<NgpLoginConfigurationQuery.NgpLoginConfiguration?>
        get() = loginConfigData

    val loginState: LiveData<LoginState>
        get() = loginStateData

    private val trialOverDoneData = MutableLiveData(false)

    /** Whether the player went on from the trial-over notice (its screen then closes). */
    val trialOverDone: LiveData<Boolean>
        get() = trialOverDoneData

    /**
     * The trial-over notice's Continue: the player goes on to finish signing up, on the sign-up
     * page (behind the parental gate where the game asks for it at sign-up).
     */
    fun handleTrialOverContinue(context: Context) {
        viewModelScope.launch {
            SdkAuthActivity.openBehindGate(context, PlayerGateLocation.SIGN_UP, Uri.parse(SdkAuthActivity.SIGN_UP_URL))
            trialOverDoneData.value = true
        }
    }

    fun loadLoginConfig() {
        if (loginConfigData.value != null) return
        val agent = userAgent ?: return loginConfigData.setValue(null)
        agent.getNgpLoginConfiguration(object : UserAgent.NgpLoginConfigCallback {
            override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) =
                loginConfigData.postValue(response.ngpLoginConfiguration)

            override fun onLoginConfigFail(res: Status) = loginConfigData.postValue(null)
        })
    }

    /** Whether [email] passes the configuration's rule for a login id. */
    fun isValidEmail(email: String): Boolean {
        val rule = loginConfigData.value?.userLoginId
        if (email.length < (rule?.minLength ?: 1) || email.length > (rule?.maxLength ?: Int.MAX_VALUE)) return false
        return rule?.validationPattern?.let { Regex(it).matches(email) } ?: email.contains('@')
    }

    /** The configuration's bounds of a password's length. */
    fun passwordLength(): IntRange {
        val rule = loginConfigData.value?.password
        return (rule?.minLength ?: 1)..(rule?.maxLength ?: Int.MAX_VALUE)
    }

    fun login(email: String, password: String) {
        val agent = userAgent ?: return
        loginStateData.value = LoginState.InProgress
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                agent.loginUser(LoginParams(email.trim(), password, Locale.getDefault().country.ifEmpty { null }))
            }
            if (!result.status.isSuccess) {
                loginStateData.value = LoginState.Failed(result.status)
                return@launch
            }
            loginStateData.value = LoginState.SignedIn(result.profileId != null)
            if (result.profileId != null) authRepository.continueWithPlayerAccess()
        }
    }

    companion object {
        /** The message of a failed sign-in, in the screen's words. */
        fun messageOf(status: Status): Int = when (status.statusCode) {
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD -> com.netflix.nfgsdk.R.string.login_error_incorrect_password
            StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID -> com.netflix.nfgsdk.R.string.login_error_unknown_email
            StatusCode.USER_SIGNIN_FAILURE_SIGNUP_REQUIRED -> com.netflix.nfgsdk.R.string.login_error_signup_required
            else -> com.netflix.nfgsdk.R.string.login_error_general
        }
    }
}

/** Makes the sign-in screen's view model, shared by the screen and its dialogs. */
class SdkAuthViewModelFactory(@Suppress("unused") private val activity: FragmentActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SdkAuthViewModel() as T
}
