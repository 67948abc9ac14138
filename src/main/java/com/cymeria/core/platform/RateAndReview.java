/*
 * Runs the in-app review prompt and reports one status code to native code per attempt.
 * TryShowInAppRatingPrompt moves to the UI thread, and RequestReview first asks the ReviewManager
 * for a ReviewInfo. Only when that succeeds does it launch the review flow with the ReviewInfo. A
 * successful launch reports 0; a failure at either step goes through CompletedWithException, which
 * logs the failing step and reports the exception's error code.
 */
package com.cymeria.core.platform;

import a4.ReviewManagerFactory;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

public class RateAndReview
{

	public static void TryShowInAppRatingPrompt()
	{
		Logger.i("RateAndReview.TryShowInAppRatingPrompt");
		// The activity is read before posting, so the review runs against the activity that was
		// current at call time.
		Activity activity =  SgiActivity.GetActivity();
		activity.runOnUiThread(new Runnable() 
		{            
			@Override
			public void run() 
			{   
				RequestReview( activity );
			}
		});
	}
	
	private static void CompletedWithException( ReviewException ex, String requestType )
	{
		String errorMessage = ex.getMessage();
		// The code passed to native comes from the ReviewException, letting native code tell
		// failure kinds apart from the 0 sent on full success.
		int errorCode = ex.getErrorCode();		

	    Logger.e("RateAndReview.CompletedWithException -- %s error '%s', errorCode %d", requestType, errorMessage, errorCode);
		Native_TryShowInAppRatingPromptComplete( errorCode );
	}

	private static void RequestReview( Activity activity )
	{
		ReviewManager reviewManager = ReviewManagerFactory.create(activity);
		Task<ReviewInfo> requestReviewFlowTask = reviewManager.requestReviewFlow();
		requestReviewFlowTask.addOnCompleteListener( task -> {
		    if ( task.isSuccessful() )
			{
			    // Request successful, we can launch the review flow
		    	Logger.i("RateAndReview.RequestReview -- requestReviewFlow successful.  Calling launchReviewFlow.");
			  
				ReviewInfo reviewInfo = task.getResult();
				Task<Void> launchReviewFlowTask = reviewManager.launchReviewFlow( activity, reviewInfo );
				launchReviewFlowTask.addOnCompleteListener( subtaskResult -> {
					// The flow has finished. 
					if ( subtaskResult.isSuccessful() )
					{
						Logger.i("RateAndReview.RequestReview -- launchReviewFlow done");
						Native_TryShowInAppRatingPromptComplete( 0 );
					}			
					else
					{
						ReviewException ex = (ReviewException) subtaskResult.getException();
						CompletedWithException( ex, "launchReviewFlow" );
					}
				});
			}			
			else
			{
				ReviewException ex = (ReviewException) task.getException();
				CompletedWithException( ex, "requestReviewFlow" );
			}
		});
	}

	private static native void Native_TryShowInAppRatingPromptComplete( int errorCode );
};
