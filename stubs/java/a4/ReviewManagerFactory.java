/*
 * Stand-in for the Play Store's in-app review service, which cannot run here, under the scrambled
 * name of the review library's factory that RateAndReview calls. create() hands out the review
 * library's own FakeReviewManager, whose request and launch complete without showing anything;
 * after a test's failNextRequest(code), the next manager's requests fail with that ReviewException
 * error code instead.
 */
package a4;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.model.ReviewErrorCode;
import com.google.android.play.core.review.testing.FakeReviewManager;

public class ReviewManagerFactory {
    private static int s_nextErrorCode = ReviewErrorCode.NO_ERROR;

    /** Test hook: the next manager's requests fail with this ReviewErrorCode. */
    public static void failNextRequest(int errorCode) {
        s_nextErrorCode = errorCode;
    }

    public static ReviewManager create(Context context) {
        int errorCode = s_nextErrorCode;
        s_nextErrorCode = ReviewErrorCode.NO_ERROR;
        if (errorCode == ReviewErrorCode.NO_ERROR) {
            return new FakeReviewManager(context);
        }
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forException(new ReviewException(errorCode));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Tasks.forException(new ReviewException(errorCode));
            }
        };
    }
}
