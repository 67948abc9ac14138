/*
 * Shows the in-game social bottom sheets for one player, chosen by intent extras that start
 * writes. onCreate reads the player id, app view and workflow type from the intent and obtains a
 * SocialViewModel. On first creation only, it tells the view model which sheet to show. The
 * Compose tree wraps SocialBottomSheets in the activity environment, the theme and a transparent
 * surface, and passes override params only for the block and report confirmations. A
 * lifecycle-bound coroutine collects the view model's end-of-flow signal and finishes the activity
 * through FinishCollector.
 */
package com.netflix.games.social

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.netflix.cl.model.AppView
import com.netflix.environment.ActivityEnvironment
import com.netflix.environment.ProvideActivityEnvironment
import com.netflix.theme.compose.HawkinsThemedContent
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.di.SocialModule
import com.netflix.games.social.ui.screens.SocialBottomSheets
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.games.social.ui.viewmodel.SocialViewModelFactory
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.interfaceConfig
import kotlinx.coroutines.launch

/**
 * Primary entry point to the in-game social surface.
 * Activity is started by other Activities when need to display some social surface, and will handle this by displaying corresponding social component.
 */
class InGameSocialActivity : SdkBaseActivity() {
    private val activityEnvironment: ActivityEnvironment by lazy { ActivityEnvironment.from(this) }
    /**
     * Stays uninitialized when onCreate exits early for a missing player id; no UI or collector
     * that reads it is set up on that path.
     */
    private lateinit var viewModel: SocialViewModel
    private val socialRepo: SocialRepo = SocialModule.provideSocialRepo()

    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.InGameSocialActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    /**
     * Reads the APP_VIEW extra on each access and throws if the extra is absent or names no
     * AppView constant.
     */
    override val uiScreen: AppView
        get() = AppView.valueOf(appViewName(intent))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        interfaceConfig(this)

        // Null when the intent has no SOCIAL_PLAYER_ID extra; the activity then closes before it
        // builds the view model or any UI.
        val socialPlayerId = socialPlayerId(intent)
        if (socialPlayerId == null) {
            Log.error(TAG, "Unable to start InGameSocialActivity: playerId is null")
            finish()
            return
        }
        // The provider keeps one instance across configuration changes, so the factory and
        // uiScreen only build it on first creation.
        viewModel = ViewModelProvider(this, SocialViewModelFactory(socialRepo, uiScreen)).get(SocialViewModel::class.java)
        // WorkflowType does not override toString, so the name that start writes parses back here;
        // a missing extra throws instead.
        val workflowType = WorkflowType.valueOf(workflowTypeName(intent))
        // Runs only on first creation, because after a configuration change the retained view
        // model already holds the sheet and calling again would issue the show request a second
        // time.
        if (savedInstanceState == null) {
            when (workflowType) {
                WorkflowType.SOCIAL_PLAYER -> viewModel.showSocialPlayer(socialPlayerId)
                WorkflowType.BLOCK_CONFIRMATION -> viewModel.showBlockConfirmation(socialPlayerId, viewModel.appView())
                WorkflowType.REPORT_CONFIRMATION -> viewModel.showReportConfirmation(socialPlayerId, viewModel.appView())
            }
        }
        setContent { Content(workflowType) }

        // Closes the activity once the view model signals the end of the flow
        lifecycleScope.launch {
            // lifecycleScope cancels this collection when the activity is destroyed, so a
            // recreated activity starts its own collector on the same view model.
            viewModel.getEndOfFlowUiFlow().collect(FinishCollector(this@InGameSocialActivity))
        }
    }

    @Composable
    private fun Content(workflowType: WorkflowType) {
        ProvideActivityEnvironment(activityEnvironment) {
            Body(workflowType)
        }
    }

    @Composable
    private fun Body(workflowType: WorkflowType) {
        HawkinsThemedContent {
            Frame(it, workflowType)
        }
    }

    @Composable
    private fun Frame(theme: Theme, workflowType: WorkflowType) {
        Surface(color = Color.Transparent) {
            Sheets(workflowType)
        }
    }

    @Composable
    private fun Sheets(workflowType: WorkflowType) {
        // Confirmation workflows get EndOfFlowOverrideParams with every flag at its default of
        // true, while the social player workflow passes null.
        val endOfFlowOverrideParams = when (workflowType) {
            WorkflowType.REPORT_CONFIRMATION, WorkflowType.BLOCK_CONFIRMATION -> EndOfFlowOverrideParams()
            WorkflowType.SOCIAL_PLAYER -> null
        }
        SocialBottomSheets(viewModel, sheetOptions = endOfFlowOverrideParams)
    }

    /**
     * @param closeClick overrides finish behavior in the close button clicks
     * @param primaryActionSuccess overrides finish behavior case when primary action is successfully finished.
     * @param secondaryActionClick overrides finish behavior in the secondary action clicks
     */
    data class EndOfFlowOverrideParams(
        val closeClick: Boolean = true,
        val primaryActionSuccess: Boolean = true,
        val secondaryActionClick: Boolean = true,
    )

    /**
     * The constant names are the values stored in the IN_GAME_WORKFLOW_TYPE extra and parsed back
     * by valueOf in onCreate.
     */
    enum class WorkflowType {
        BLOCK_CONFIRMATION,
        REPORT_CONFIRMATION,
        SOCIAL_PLAYER,
    }

    companion object {
        private fun socialPlayerId(intent: Intent): String? =
            intent.getStringExtra(InGameSocialActivity.SOCIAL_PLAYER_ID)
        /**
         * The !! turns a missing extra into a NullPointerException instead of a null passed to
         * AppView.valueOf.
         */
        private fun appViewName(intent: Intent): String =
            intent.getStringExtra(InGameSocialActivity.APP_VIEW)!!
        private fun workflowTypeName(intent: Intent): String =
            intent.getStringExtra(InGameSocialActivity.IN_GAME_WORKFLOW_TYPE)!!

        /**
         * Puts every extra that onCreate reads on the intent, so an activity launched here never
         * takes the null player id exit.
         */
        fun start(
            context: Context,
            socialPlayerId: String,
            appView: AppView,
            workflowType: WorkflowType,
            newTask: Boolean
        ) {
            Intent(context, InGameSocialActivity::class.java)
                .apply {
                    putExtra(APP_VIEW, appView.toString())
                    putExtra(IN_GAME_WORKFLOW_TYPE, workflowType.toString())
                    putExtra(SOCIAL_PLAYER_ID, socialPlayerId)
                    // Android requires FLAG_ACTIVITY_NEW_TASK when context is not an Activity, and
                    // setFlags replaces any existing flags, none of which are set before this
                    // point.
                    if (newTask) {
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    NetflixActivity.addNetflixActivitySessionKey(
                        this,
                        NetflixActivitySessionKeyGenerator.generate(SESSION_KEY),
                    )
                }
                .also(context::startActivity)
        }

        /**
         * The extra keys are prefixed with the class name so they do not clash with other extras
         * on the same intent.
         */
        private const val APP_VIEW = "InGameSocialActivity.APP_VIEW"
        private const val IN_GAME_WORKFLOW_TYPE = "InGameSocialActivity.IN_GAME_WORKFLOW_TYPE"
        private const val SOCIAL_PLAYER_ID = "InGameSocialActivity.SOCIAL_PLAYER_ID"
        private const val SESSION_KEY = "inGameSocialActivity"
        private const val TAG = "InGameSocialActivity"
    }
}
