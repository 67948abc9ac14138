package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.config.LandingScreen
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The menu over the game: the discovery home of the type that the intent names (the access flow's
 * home or profile gate before play), the discovery home after play when the access button opens it
 * and the SDK configuration turns the discovery home on, else [MenuFragment].
 */
class MenuActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.MenuActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.netflixGameMenu

    private val menuFragment: MenuFragment?
        get() = supportFragmentManager.findFragmentByTag(MenuFragment.TAG) as? MenuFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated menu gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            @Suppress("DEPRECATION")
            val type = intent.getSerializableExtra(EXTRA_MENU_SETTING_TYPE) as? MenuSettingType
            val transaction = supportFragmentManager.beginTransaction()
            if (type != null || isDiscoveryHomeEnabled()) {
                val fragment = type?.let(DiscoveryMenuFragment::newInstance) ?: DiscoveryMenuFragment()
                transaction.replace(android.R.id.content, fragment, DiscoveryMenuFragment.TAG)
            } else {
                transaction.replace(android.R.id.content, MenuFragment.newInstance(), MenuFragment.TAG)
            }
            transaction.commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                menuFragment?.onActivityBackPressed()
                finish()
            }
        })
    }

    /** Tells the hosted fragment when the device's network comes or goes. */
    override fun onNetworkChange() {
        // Only a fragment whose view exists has its view models to tell.
        (supportFragmentManager.findFragmentByTag(DiscoveryMenuFragment.TAG) as? DiscoveryMenuFragment)
            ?.takeIf { it.view != null }?.onNetworkChange()
        menuFragment?.takeIf { it.view != null }?.onNetworkChange()
    }

    /** Whether the SDK configuration lands the player on the discovery home. */
    private fun isDiscoveryHomeEnabled(): Boolean = NetflixPlatformProvider.netflixPlatformProperty?.AuthFailureError()
        ?.getAgent(SdkConfigAgent::class.java)?.landingScreen == LandingScreen.DISCOVERY_HOME

    companion object {
        private const val EXTRA_MENU_SETTING_TYPE = "MenuSettingType"

        fun startMenuSettingsActivity(
            context: Context,
            netflixActivitySessionKey: String? = null,
            menuSettingType: MenuSettingType? = null,
        ) {
            val intent = Intent(context, MenuActivity::class.java)
            menuSettingType?.let { intent.putExtra(EXTRA_MENU_SETTING_TYPE, it) }
            // Outside an activity the menu needs a task of its own.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            netflixActivitySessionKey?.let { NetflixActivity.addNetflixActivitySessionKey(intent, it) }
            context.startActivity(intent)
        }
    }
}
