package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK entry point: no ad network is reached. Initialising only
 * logs and reports completion.
 */
public class MobileAds
{
    public static void initialize( Context context , OnInitializationCompleteListener listener )
    {
        Log.i( "MobileAds" , "initialize" );
        listener.onInitializationComplete( new InitializationStatus() {} );
    }
}
