package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netflix.cl.model.AppView
import com.netflix.games.NetflixGames
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.games.progression.achievements.uiInfra.provider.AchievementsRepoProvider
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The achievements screen of the games menu: the player's unlocked achievements (the new ones
 * highlighted, and marked read once the player leaves the screen) and the locked ones, from what
 * the achievements agent stores, with a notice while there is no network.
 */
class AchievementsActivity : SdkBaseActivity() {
    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow
    override val uiScreen = AppView.netflixGameMenu

    private lateinit var viewModel: AchievementsViewModel
    private val newAchievements = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.achievements_activity)
        requireViewById<android.view.View>(R.id.achievements_close).setOnClickListener { finish() }
        val controller = SublistTitlesController(this)
        requireViewById<RecyclerView>(R.id.achievements_list).apply {
            layoutManager = LinearLayoutManager(this@AchievementsActivity)
            adapter = controller.adapter
            addItemDecoration(GlowShadowItemDecoration(this@AchievementsActivity))
        }
        viewModel = ViewModelProvider(this, AchievementsViewModelFactory(AchievementsRepoProvider.provideAchievementsRepo()))[AchievementsViewModel::class.java]
        viewModel.unlockedAchievements.observe(this) { state ->
            state.achievements.forEach { achievement ->
                val status = achievement.status()
                if (status is AchievementStatus.Unlocked && status.isNew) newAchievements.add(achievement.name)
            }
            controller.unlocked = state
        }
        viewModel.lockedAchievements.observe(this) { controller.locked = it }
        viewModel.fetchAchievements()
    }

    override fun onStart() {
        super.onStart()
        onNetworkChange()
    }

    override fun onNetworkChange() {
        viewModel.handleNetworkChange(!NetworkUtils.isConnected(this))
    }

    override fun onStop() {
        super.onStop()
        // The player has seen the new unlocks: they are marked read, on the server too.
        val seen = newAchievements.toList()
        newAchievements.clear()
        val agent = NetflixGames.getInstance().achievementApi
        if (seen.isNotEmpty() && agent != null) {
            CoroutineScope(Dispatchers.IO).launch { agent.acknowledgeAchievements(seen) }
        }
    }

    companion object {
        /** Opens the screen, as the menu's and the discovery home's achievements entries do. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AchievementsActivity::class.java)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
