package com.netflix.mediaclient.ui.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/** The menu over the game, which the access button opens: it hosts [MenuFragment]. */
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
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, MenuFragment.newInstance(), MenuFragment.TAG)
                .commit()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                menuFragment?.onActivityBackPressed()
                finish()
            }
        })
    }

    companion object {
        fun startMenuSettingsActivity(context: Context, netflixActivitySessionKey: String? = null) {
            val intent = Intent(context, MenuActivity::class.java)
            // Outside an activity the menu needs a task of its own.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            netflixActivitySessionKey?.let { NetflixActivity.addNetflixActivitySessionKey(intent, it) }
            context.startActivity(intent)
        }
    }
}
