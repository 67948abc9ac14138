/*
 * Checks the result code the engine hears after asking for the in-app rating prompt: 0 when the
 * review flow completes, and -1 when the review request is made to fail first.
 */
package com.cymeria.core.platform;

import static org.junit.Assert.assertArrayEquals;

import a4.ReviewManagerFactory;

import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.standin.EngineLog;
import com.google.android.play.core.review.model.ReviewErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** B7: the engine asks for the rating prompt and hears back the flow's result code. */
@RunWith(RobolectricTestRunner.class)
public class RateAndReviewTest {
    /**
     * Runs before each test: it builds SgiActivity and then clears the log, so only the prompt's
     * callback remains to compare.
     */
    @Before
    public void launch() {
        Robolectric.buildActivity(SgiActivity.class).setup();
        EngineLog.clear();
    }

    @Test
    public void completedReviewFlowReportsZero() {
        RateAndReview.TryShowInAppRatingPrompt();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[] {"RateAndReview.Native_TryShowInAppRatingPromptComplete(0)"}, EngineLog.calls());
    }

    @Test
    public void failedReviewRequestReportsItsErrorCode() {
        // The failure is set before the prompt is asked for, so it applies to this request, and
        // the engine then hears -1 instead of 0.
        ReviewManagerFactory.failNextRequest(ReviewErrorCode.PLAY_STORE_NOT_FOUND);
        RateAndReview.TryShowInAppRatingPrompt();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[] {"RateAndReview.Native_TryShowInAppRatingPromptComplete(-1)"}, EngineLog.calls());
    }
}
