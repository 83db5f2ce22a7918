package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the consent library's status store: no consent server is asked. The status is kept
 * in the app's own preferences, UNKNOWN until a consent form is answered or after reset().
 */
public class ConsentInformation
{
    private static final String KEY = "consent_status";
    private final SharedPreferences preferences;

    private ConsentInformation( Context context )
    {
        preferences = context.getSharedPreferences( "consent_stand_in" , Context.MODE_PRIVATE );
    }

    public static ConsentInformation getInstance( Context context )
    {
        return new ConsentInformation( context.getApplicationContext() );
    }

    public void requestConsentInfoUpdate( String[] publisherIds , ConsentInfoUpdateListener listener )
    {
        listener.onConsentInfoUpdated( getConsentStatus() );
    }

    public void reset()
    {
        setConsentStatus( ConsentStatus.UNKNOWN );
    }

    ConsentStatus getConsentStatus()
    {
        return ConsentStatus.valueOf( preferences.getString( KEY , ConsentStatus.UNKNOWN.name() ) );
    }

    void setConsentStatus( ConsentStatus status )
    {
        preferences.edit().putString( KEY , status.name() ).apply();
    }
}
