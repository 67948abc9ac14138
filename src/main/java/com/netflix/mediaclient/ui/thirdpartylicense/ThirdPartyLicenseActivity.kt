/*
 * Shows a scrollable screen of third-party licences built with Compose. The activity reads its
 * licence list from resources and, in onCreate, sets a chain of composables as its content: an
 * activity-environment provider, then the Hawkins theme, then a scaffold holding a top bar and a
 * column with one LicenseItem per licence. The activity object is passed down that chain so the
 * inner composables can read licenses and call finish from the back button. Other screens open it
 * through the companion startActivity, which attaches a session key to the intent.
 */
package com.netflix.mediaclient.ui.thirdpartylicense

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.cl.model.AppView
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.hawkins.consumer.component.icon.Icon
import com.netflix.hawkins.consumer.component.scaffold.HawkinsScaffold
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.R
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.theme.compose.HawkinsThemedContent

class ThirdPartyLicenseActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SignUpInfoActivity
    override val netflixActivityResult: NetflixActivityResult
        get() {
            return NetflixActivityResult.EndUiFlow
        }

    override val uiScreen: AppView
        get() {
            return AppView.signupPrompt
        }

    /**
     * Built lazily on first read, which happens inside setContent after super.onCreate, and then
     * kept for the life of this activity instance.
     */
    private val activityEnvironment: ActivityEnvironment by lazy { ActivityEnvironment.from(this) }

    /**
     * Parsed from resources on first read during the first composition and then cached, so
     * recompositions reuse the same list. It is internal rather than private because the top-level
     * composables in this file read it.
     */
    internal val licenses: List<License> by lazy { License.listFrom(resources) }

    companion object {
        /**
         * Pass newTask as true when context is not an Activity, since Android needs
         * FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
         */
        fun startActivity(context: Context, newTask: Boolean = false, netflixActivitySessionKey: String) {
            val intent = Intent(context, ThirdPartyLicenseActivity::class.java)

            // This assigns the flags rather than OR-ing them, which is the same thing here because
            // the new Intent starts with no flags.
            if (newTask) intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The key attached to the intent is the generator's output for the given string, not
            // the string itself.
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                NetflixActivitySessionKeyGenerator.generate(netflixActivitySessionKey)
            )
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity is set up first, so the lazy environment is first built from an
        // initialised activity when the content below reads it.
        super.onCreate(savedInstanceState)
        setContent {
            MetricsProvider(activityEnvironment, this)
        }
    }
}

@Composable
private fun MetricsProvider(activityEnvironment: ActivityEnvironment, activity: ThirdPartyLicenseActivity) {
    ProvideActivityEnvironment(
        activityEnvironment,
        content = { ThemeContent(activity) },
    )
}

@Composable
private fun ThemeContent(activity: ThirdPartyLicenseActivity) {
    HawkinsThemedContent(
        content = { theme ->
            ThemedContent(activity, theme)
        }
    )
}

@Composable
private fun ThemedContent(activity: ThirdPartyLicenseActivity, theme: Theme) {
    // The top bar, and below it the licences, one LicenseItem each.
    HawkinsScaffold(
        topBar = { ThirdPartyLicenseContent(activity) },
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Items appear in list order, spaced 24dp apart. An empty list leaves an empty
                // column under the bar. paddingValues keeps the first item clear of the top bar.
                activity.licenses.forEach { LicenseItem(it) }
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ThirdPartyLicenseContent(activity: ThirdPartyLicenseActivity) {
    TopAppBar(
        title = { Text(stringResource(R.string.third_party_licenses_screen_title)) },
        navigationIcon = { TopBarNavigation(activity) }
    )
}

@Composable
private fun TopBarNavigation(activity: ThirdPartyLicenseActivity) {
    // Closing this activity returns to whatever is beneath it in the task.
    IconButton(onClick = { activity.finish() }) {
        Icon(
            icon = HawkinsIcon.Back,
            contentDescription = stringResource(id = com.netflix.hawkins.R.string.hawkins_icon_button_content_description),
        )
    }
}
