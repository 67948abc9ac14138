package com.netflix.games.progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.games.SignedInGame;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.games.progression.achievements.db.AchievementDao;
import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** Achievements of a signed-in player: the sync at start, the unlock notification, the screen. */
@RunWith(RobolectricTestRunner.class)
public class AchievementsTest {
    private BackendServer backend;
    private SignedInGame game;

    @Before
    public void signIn() throws Exception {
        game = SignedInGame.start();
        backend = BackendServer.start();
        backend.addAchievement("first_win", "First win", false);
        backend.addAchievement("hundred_tiles", "A hundred tiles", false);
        backend.addAchievement("secret", "Secret", true);
        backend.unlockAchievement(SignedInGame.ME, "first_win");
        game.signIn(backend);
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
        SignedInGame.waitFor("synced", () -> {
            try {
                return stored().size() == 3;
            } catch (InterruptedException e) {
                return false;
            }
        });
        game.game.pause().resume();
        SignedInGame.waitFor("notified", () -> textsOnScreen().contains("First win"));
        Map<String, String> states = stored();
        assertEquals("NOTIFIED", states.get("first_win"));
        assertEquals("LOCKED", states.get("hundred_tiles"));
        assertEquals("HIDDEN", states.get("secret"));
        assertTrue(backend.operations().contains("NgpAchievements"));
    }
}
