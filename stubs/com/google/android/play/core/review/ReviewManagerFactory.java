package com.google.android.play.core.review;

import android.content.Context;

/** Stand-in for the factory of Play's review manager. */
public class ReviewManagerFactory
{
    public static ReviewManager create( Context context )
    {
        return new ReviewManager();
    }
}
