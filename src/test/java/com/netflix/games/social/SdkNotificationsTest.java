package com.netflix.games.social;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cymeria.engine.standin.EngineLog;
import com.netflix.games.social.db.SocialNotificationState;
import com.netflix.games.social.db.SocialPlayerEntry;
import com.netflix.mediaclient.util.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** The SDK's in-game notifications (enable_sdk_notifications): a friend request received, at start or pushed from a new player, is shown over the game once. */
@RunWith(RobolectricTestRunner.class)
public class SdkNotificationsTest {
    private SocialApp app;

    @After
    public void stop() {
        app.backend.close();
        EngineLog.clear();
    }

    private static boolean onScreen(String text) {
        List<View> roots = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) {
            if (contains(root, text)) return true;
        }
        return false;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static SocialNotificationState state(String player) throws InterruptedException {
        SocialPlayerEntry entry = (SocialPlayerEntry) BuildersKt.runBlocking(Dispatchers.getIO(),
                (scope, continuation) -> SocialApp.social().getSocialDatabaseManager().getEntry(SocialApp.ME, player, continuation));
        return entry == null ? null : entry.getNotificationState();
    }

    /** The popups wait for the game's activity to settle and show one at a time: a loaded machine needs longer. */
    private static void awaitOnScreen(String text) throws InterruptedException {
        for (int i = 0; i < 3 && !onScreen(text); i++) {
            try {
                SocialApp.await(() -> onScreen(text));
            } catch (AssertionError timedOut) {
                if (i == 2) throw timedOut;
            }
        }
    }

    @Test
    public void aFriendRequestReceivedIsShownOverTheGameOnce() throws Exception {
        PreferenceUtils.putString(ApplicationProvider.getApplicationContext(), "enable_sdk_notifications", "true");
        app = new SocialApp();
        app.backend.enableSocial("SOCIAL_MODE_LITE");
        app.backend.addPublicUser("gamer-2", "Kai#2222");
        app.backend.invite("gamer-2", SocialApp.ME);
        app.start(true);

        awaitOnScreen("Kai#2222 sent you a friend request");
        SocialApp.await(() -> {
            try {
                return state("gamer-2") == SocialNotificationState.NOTIFIED;
            } catch (InterruptedException e) {
                return false;
            }
        });
        assertEquals(SocialNotificationState.NOTIFIED, state("gamer-2"));

        // An invitation pushed from a player whom the store has never seen shows its notice too, once the
        // first notice's time (4 s on the main looper's clock) and cooldown are over.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        app.backend.addPublicUser("gamer-3", "Lin#3333");
        SocialApp.await(() -> app.backend.realtimeTopics(SocialApp.ME).size() == 7);
        app.backend.invite("gamer-3", SocialApp.ME);
        awaitOnScreen("Lin#3333 sent you a friend request");
    }
}
