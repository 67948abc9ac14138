/*
 * Seeds a local backend with three achievements before sign-in: one already unlocked for the test
 * player, one locked and one hidden. One helper reads the stored achievement states through the
 * DAO on the IO dispatcher, sorted by name. Another collects every TextView's text from all
 * attached windows, found by reflection on the window manager's view list. The first test waits
 * for the startup sync, brings the game back to the foreground to get the unlock notice, taps it,
 * and checks that the achievements activity is started and the state becomes NOTIFIED. The second
 * test opens the achievements screen from the menu online and then offline. It checks the order of
 * entries, the hidden entry, the New badge, and the read state stored locally and on the backend.
 */
package com.netflix.games.progression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.games.SignedInGame;
import com.netflix.nfgsdk.internal.SignedInPlayer;
import com.netflix.games.progression.achievements.db.AchievementDao;
import com.netflix.games.progression.achievements.db.AchievementEntry;
import com.netflix.mediaclient.ui.achievements.AchievementsActivity;
import com.netflix.mediaclient.ui.menu.MenuActivity;
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel;
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModelFactory;
import com.netflix.mediaclient.ui.menu.menu2.MenuUiEvent;
import com.netflix.standin.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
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
        // The true flag makes this one hidden: the tests expect its stored state to be HIDDEN and
        // its name never to appear on screen.
        backend.addAchievement("secret", "Secret", true);
        // Unlocked on the backend before signIn, so the startup sync already finds first_win
        // unlocked, and the notice is shown for it.
        backend.unlockAchievement(SignedInGame.ME, "first_win");
        game.signIn(backend);
    }

    @After
    public void stopBackend() {
        backend.close();
        EngineLog.clear();
    }

    /**
     * Runs the suspending DAO query under runBlocking on the IO dispatcher and maps each entry's
     * name to its state's enum name. The TreeMap sorts by name, and a duplicate name keeps the
     * later entry's state.
     */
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
        // The private mViews list holds the root of every attached window, so views in windows
        // that no test activity holds are searched too.
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            collect(root, texts);
        }
        return texts;
    }

    /**
     * Depth-first: a TextView's text is added before any child is visited, so texts come out in
     * tree order, which the indexOf comparisons in the second test rely on.
     */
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
    public void achievementsSyncAtStartAndAnUnlockIsShownWhoseTapOpensTheScreen() throws Exception {
        // Three stored entries means every seeded achievement, the hidden one included, has been
        // synced. An interrupted read counts as not yet, so polling simply continues.
        SignedInGame.waitFor("synced", () -> {
            try {
                return stored().size() == 3;
            } catch (InterruptedException e) {
                return false;
            }
        });
        // The notice is awaited only after this pause and resume of the game's activity.
        game.game.pause().resume();
        SignedInGame.waitFor("notified", () -> textsOnScreen().contains("First win"));
        // A tap on the notice opens the achievements screen, which the manifest declares.
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).checkActivities(true);
        ArrayList<View> found = new ArrayList<>();
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            root.findViewsWithText(found, "First win", View.FIND_VIEWS_WITH_TEXT);
        }
        // The match is the text view itself; climbing parents until one has a click listener
        // reaches the notice's clickable container.
        View notice = found.get(0);
        while (!notice.hasOnClickListeners()) notice = (View) notice.getParent();
        notice.performClick();
        // The start is recorded on the game's own activity, so that activity's shadow is queried
        // rather than the application's.
        assertEquals(AchievementsActivity.class.getName(), Shadows.shadowOf(game.game.get()).getNextStartedActivity().getComponent().getClassName());
        // The notice shows first; its state is stored after it.
        SignedInGame.waitFor("stored as notified", () -> {
            try {
                return "NOTIFIED".equals(stored().get("first_win"));
            } catch (InterruptedException e) {
                return false;
            }
        });
        // Neither of these was unlocked on the backend, so after the sync they stay LOCKED and
        // HIDDEN.
        Map<String, String> states = stored();
        assertEquals("LOCKED", states.get("hundred_tiles"));
        assertEquals("HIDDEN", states.get("secret"));
        assertTrue(backend.operations().contains("NgpAchievements"));
    }

    /** The player opens the menu and taps its achievements entry. */
    private static ActivityController<AchievementsActivity> openScreen() {
        // Robolectric records started activities but does not launch them. So the menu's view
        // model gets the achievements event, the main looper is idled so the start is recorded,
        // and the menu is torn down before the captured intent launches the screen.
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class).setup();
        new ViewModelProvider(menu.get(), new MenuSettingsViewModelFactory()).get(MenuSettingsViewModel.class)
                .getUiEventHandler().onUiEvent(MenuUiEvent.MenuItemAchievementsClicked.INSTANCE);
        ShadowLooper.idleMainLooper();
        Intent opened = Shadows.shadowOf(menu.get()).getNextStartedActivity();
        menu.pause().stop().destroy();
        return Robolectric.buildActivity(AchievementsActivity.class, opened).setup();
    }

    @Test
    public void theScreenListsUnlockedAndLockedOnesMarksNewOnesReadAndShowsItsOfflineState() throws Exception {
        SignedInGame.waitFor("synced", () -> {
            try {
                return stored().size() == 3;
            } catch (InterruptedException e) {
                return false;
            }
        });
        Context context = ApplicationProvider.getApplicationContext();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Internet plus validated on the active network is the online case: the offline banner
        // must not show.
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
        ActivityController<AchievementsActivity> screen = openScreen();
        SignedInGame.waitFor("listed", () -> textsOnScreen().contains("A hundred tiles"));
        List<String> texts = textsOnScreen();
        // Expected tree order: the Unlocked header, first_win followed by its New badge, then the
        // Locked header and hundred_tiles.
        assertTrue(texts.indexOf("Unlocked") < texts.indexOf("First win"));
        assertTrue(texts.indexOf("First win") < texts.indexOf("New"));
        assertTrue(texts.indexOf("New") < texts.indexOf("Locked"));
        assertTrue(texts.indexOf("Locked") < texts.indexOf("A hundred tiles"));
        assertFalse(texts.contains("Secret"));
        assertFalse(texts.contains("You're offline. These are the achievements last synced."));

        // The read state is awaited, locally and on the backend, only after the screen has been
        // destroyed.
        screen.pause().stop().destroy();
        SignedInGame.waitFor("marked read", () -> {
            try {
                return "READ".equals(stored().get("first_win"));
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertTrue(backend.isAchievementRead(SignedInGame.ME, "first_win"));
        assertTrue(backend.operations().contains("NgpAchievementMarkAsRead"));

        // A capabilities object with none set means no internet. The reopened screen shows the
        // offline text and the last synced list, and first_win, now read, has no New badge.
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        screen = openScreen();
        SignedInGame.waitFor("offline", () -> textsOnScreen().contains("You're offline. These are the achievements last synced."));
        texts = textsOnScreen();
        assertTrue(texts.contains("First win"));
        assertFalse(texts.contains("New"));
        screen.pause().stop().destroy();
    }
}
