package com.google.android.play.core.review;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play's in-app review: no store is reached. Each step logs and completes at once.
 */
public class ReviewManager
{
    public Task<ReviewInfo> requestReviewFlow()
    {
        Log.i( "ReviewManager" , "requestReviewFlow" );
        return new Task<>( new ReviewInfo() );
    }

    public Task<Void> launchReviewFlow( Activity activity , ReviewInfo reviewInfo )
    {
        Log.i( "ReviewManager" , "launchReviewFlow" );
        return new Task<>( null );
    }
}
