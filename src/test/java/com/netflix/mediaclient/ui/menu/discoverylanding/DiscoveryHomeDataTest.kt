package com.netflix.mediaclient.ui.menu.discoverylanding

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cymeria.engine.framework.SgiActivity
import com.cymeria.engine.standin.EngineLog
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.games.discovery.cl.DiscoveryClImpl
import com.netflix.games.discovery.uiInfra.controller.DiscoveryUiController
import com.netflix.games.discovery.uiInfra.provider.provideDiscoveryRepo
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.InternetState
import com.netflix.mediaclient.service.configuration.ConfigurationAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.standin.BackendServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The discovery home's data as its view model loads it: offline then online, and paging as the lists scroll. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryHomeDataTest {
    private val backend = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!

    @Before
    fun signIn() {
        PreferenceUtils.putString(app, ConfigurationAgent.BASE_URL_SETTING, backend.url())
        backend.addAccount("mei@example.com", "secret", "Mei")
        NetflixSdkProvider::class.java.getDeclaredField("sSdkComponentProvider").apply { isAccessible = true }.set(null, null)
        val game = Robolectric.buildActivity(SgiActivity::class.java).setup().get()
        game.InitializeActivityComponent(BRIDGE, true)
        val bridge = game.GetActivityComponent(BRIDGE) as NetflixSdkActivityComponent
        bridge.Startup(77)
        bridge.CheckUserAuth()
        // The game features agent hands the discovery the platform's user agent as it starts.
        val platform = NetflixPlatformProvider.netflixPlatformProperty!!
        idleUntil { DiscoveryUiController.userAgent?.let { it === platform.AuthFailureError().getAgent(UserAgent::class.java) } == true }
        val userAgent = DiscoveryUiController.userAgent!!
        val login = CoroutineScope(Dispatchers.IO).async {
            userAgent.loginUser(LoginParams("mei@example.com", "secret"))
            userAgent.selectProfile(backend.profileGuid("Mei"), null)
        }
        idleUntil { login.isCompleted && userAgent.userType != null }

        backend.addGame(1, "Mahjong Garden", "com.example.mahjong.garden")
        (2..14).forEach { backend.addGame(it, "Game $it", "com.example.game$it") }
        backend.addBillboardSection("current", 1)
        backend.addGamesSection("popular", "Popular", (2..14).toList())
        (1..5).forEach { backend.addGamesSection("row$it", "Row $it", listOf(it + 1)) }
        setOnline(true)
    }

    @After
    fun stop() {
        backend.close()
        EngineLog.clear()
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 2000) {
            if (done()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun setOnline(online: Boolean) {
        if (!online) {
            shadowOf(connectivity).setActiveNetworkInfo(null)
            return
        }
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun homeViewModel(type: MenuSettingType) =
        DiscoveryViewModelFactory(provideDiscoveryRepo(), DiscoveryClImpl(), type).create(DiscoveryViewModel::class.java)

    @Test
    fun offlineTheHomeIsOfflineAndLoadsOnceTheNetworkIsBack() {
        setOnline(false)
        val home = homeViewModel(MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
        home.onNetworkChange(app)
        ShadowLooper.idleMainLooper()
        assertEquals(InternetState.OFFLINE, home.internetState.value)
        assertEquals(emptyList<String>(), backend.homePagePaths())

        setOnline(true)
        home.onNetworkChange(app)
        idleUntil { home.discoveryViewState.value.pageLoadingState == LoadingState.IDLE }
        assertEquals(InternetState.ONLINE, home.internetState.value)
        assertEquals("Mahjong Garden", home.currentGameState.value.title)
        assertEquals(listOf("gamesSdkHomePrePlay"), backend.homePagePaths())
    }

    @Test
    fun scrollingLoadsARowsNextGamesAndThePagesNextSections() {
        val home = homeViewModel(MenuSettingType.DISCOVERY_HOME_POST_PLAY)
        home.onNetworkChange(app)
        idleUntil { home.discoveryViewState.value.data != null }
        val page = home.discoveryViewState.value.data!!
        assertEquals(5, page.sections.size)
        val row = page.sections[1] as ServerElementSectionData.CarouselSectionData
        assertEquals(10, row.items.size)

        home.fetchMoreGamesForSection(row)
        idleUntil { (home.discoveryViewState.value.data!!.sections[1] as ServerElementSectionData.CarouselSectionData).items.size == 13 }
        home.fetchMoreSection(home.discoveryViewState.value.data!!)
        idleUntil { home.discoveryViewState.value.data!!.sections.size == 7 }
        assertEquals(listOf("gamesSdkHomePostPlay", "gamesSdkHomePostPlay"), backend.homePagePaths())
    }

    private companion object {
        const val BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent"
    }
}
