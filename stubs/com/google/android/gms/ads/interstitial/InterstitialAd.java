package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for an interstitial ad: no ad is fetched or drawn. A load delivers an ad on the main
 * thread, as the real one does; showing it logs and reports it shown, then dismissed.
 */
public class InterstitialAd
{
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd( String adUnitId )
    {
        this.adUnitId = adUnitId;
    }

    public static void load( Context context , String adUnitId , AdRequest adRequest , InterstitialAdLoadCallback loadCallback )
    {
        Log.i( "InterstitialAd" , "load " + adUnitId );
        new Handler( Looper.getMainLooper() ).post( () -> loadCallback.onAdLoaded( new InterstitialAd( adUnitId ) ) );
    }

    public void setFullScreenContentCallback( FullScreenContentCallback callback )
    {
        this.callback = callback;
    }

    public void show( Activity activity )
    {
        Log.i( "InterstitialAd" , "show " + adUnitId );
        if ( callback != null )
        {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
