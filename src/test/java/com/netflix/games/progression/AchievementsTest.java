package com.netflix.games.progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent;
import com.netflix.android.api.netflixsdk.NetflixSdkProvider;
import com.netflix.games.client.GamesClient;
import com.netflix.games.progression.achievements.AchievementUiAgentImpl;
import com.netflix.games.progression.achievements.db.AchievementDao;
import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Achievements of a signed-in player: the sync at start, the unlock notification, the screen. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private static final String BRIDGE = "com.cymeria.nmahjongsvc.components.NetflixSdkActivityComponent";
    private static final String ME = "ucid-1";

    private BackendServer backend;
    private ActivityController<SgiActivity> game;

    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Before
    public void signIn() throws Exception {
        Field cached = NetflixSdkProvider.class.getDeclaredField("sSdkComponentProvider");
        cached.setAccessible(true);
        cached.set(null, null);
        game = Robolectric.buildActivity(SgiActivity.class).setup();
        EngineLog.clear();
        game.get().InitializeActivityComponent(BRIDGE, true);
        NetflixSdkActivityComponent bridge = (NetflixSdkActivityComponent) game.get().GetActivityComponent(BRIDGE);
        bridge.Startup(77);
        ShadowLooper.idleMainLooper();
        backend = BackendServer.start();
        SignedInPlayer.seed(backend);
        backend.addPlayer(SignedInPlayer.TOKEN);
        backend.playAs(ME);
        backend.addAchievement("first_win", "First win", false);
        backend.addAchievement("hundred_tiles", "A hundred tiles", false);
        backend.addAchievement("secret", "Secret", true);
        backend.unlockAchievement(ME, "first_win");
        NetflixSdkProvider.createNetflixSdkComponentProvider(ApplicationProvider.getApplicationContext());
        bridge.CheckUserAuth();
        waitFor("signed in", () -> Arrays.toString(EngineLog.calls()).contains("Native_OnUserStateChange(77, \"gamer-1\""));
    }

    @After
    public void stopBackend() {
        backend.close();
        EngineLog.clear();
    }

    private static Map<String, String> stored() throws InterruptedException {
        Context context = ApplicationProvider.getApplicationContext();
        @SuppressWarnings("unchecked")
        List<AchievementEntry> entries = (List<AchievementEntry>) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> AchievementDao.Companion.invoke(context).getDao().getAllForProfile(SignedInPlayer.PROFILE, continuation));
        Map<String, String> states = new TreeMap<>();
        for (AchievementEntry entry : entries) {
            states.put(entry.getName(), entry.getState().name());
        }
        return states;
    }

    private static List<String> textsOnScreen() {
        List<String> texts = new ArrayList<>();
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void achievementsSyncAtStartAndAnUnlockIsShown() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        UserAgent user = NetflixPlatformProvider.getNetflixPlatformProperty().AuthFailureError().getAgent(UserAgent.class);
        AchievementUiAgentImpl achievements = new AchievementUiAgentImpl(context, new GamesClient(context), new com.netflix.games.progression.achievements.settings.AchievementSettings(), Dispatchers.getIO());
        achievements.initialize(user);
        waitFor("synced", () -> {
            try {
                return stored().size() == 3;
            } catch (InterruptedException e) {
                return false;
            }
        });
        game.pause().resume();
        waitFor("notified", () -> textsOnScreen().contains("First win"));
        Map<String, String> states = stored();
        assertEquals("NOTIFIED", states.get("first_win"));
        assertEquals("LOCKED", states.get("hundred_tiles"));
        assertEquals("HIDDEN", states.get("secret"));
        assertTrue(backend.operations().contains("NgpAchievements"));
    }
}
