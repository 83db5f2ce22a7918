/*
 * Asks the Consent SDK for the user's ad consent status for a single publisher ID, and only when
 * that status is UNKNOWN builds a consent form offering personalized and non-personalized ads.
 * Calls run in order: initialise starts an asynchronous status request, its callback may call
 * displayConsentForm, and that method loads the form, which is shown only once its loaded callback
 * fires. resetConsent clears the consent data the SDK has stored.
 */
package com.calsanix.BUSINESSDIRESA.CalculadoraAreas;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class SolitudDeConsentimiento
{
    private final Context context;
    private static final String PUBLISHER_ID = "pub-0000000000000000";
    private static final String PRIVACY_URL = "https://apps-privacy.example/p/privacy-policy.html";
    private ConsentForm consentForm;

    public SolitudDeConsentimiento( Context context )
    {
        this.context = context;
    }


    public void initialise()
    {
        ConsentInformation consentInformation = ConsentInformation.getInstance( context );
        // requestConsentInfoUpdate takes an array, so the single ID is wrapped in a one-element
        // array.
        String[] publisherIds = { PUBLISHER_ID };
        consentInformation.requestConsentInfoUpdate( publisherIds , new ConsentInfoUpdateListener()
        {
            @Override
            public void onConsentInfoUpdated( ConsentStatus consentStatus )
            {
                // Only UNKNOWN triggers the form; a stored PERSONALIZED or NON_PERSONALIZED choice
                // leaves it unshown.
                if ( consentStatus == ConsentStatus.UNKNOWN )
                {
                    displayConsentForm();
                }
            }

            // A failed update is ignored, so no form appears and no retry is made.
            @Override
            public void onFailedToUpdateConsentInfo( String errorDescription )
            {

            }
        });
    }


    public void resetConsent()
    {
        ConsentInformation.getInstance( context ).reset();
    }


    private void displayConsentForm()
    {
        // The builder receives getPrivacyUrl's result, which is null if the address cannot be
        // parsed.
        consentForm = new ConsentForm.Builder( context , getPrivacyUrl() )
                .withListener( new ConsentFormListener()
                {
                    @Override
                    public void onConsentFormLoaded()
                    {
                        // Any exception from show is swallowed, so a failed show leaves the form
                        // unseen without stopping the app.
                        try{
                            consentForm.show();
                        } catch (Exception ignored) {}
                    }

                    @Override
                    public void onConsentFormOpened()
                    {
                    }

                    @Override
                    public void onConsentFormClosed( ConsentStatus consentStatus, Boolean userPrefersAdFree )
                    {
                        // Only a non-personalized choice is handled; it builds an AdRequest
                        // carrying the AdMob extra npa set to "1", the flag for non-personalized
                        // ads.
                        if ( consentStatus == ConsentStatus.NON_PERSONALIZED )
                        {
                            // solicitud de anuncios no personalizados
                            Bundle extras = new Bundle();
                            extras.putString( "npa" , "1" );
                            AdRequest request = new AdRequest.Builder()
                                    .addNetworkExtrasBundle( AdMobAdapter.class , extras )
                                    .build();
                        }
                    }

                    @Override
                    public void onConsentFormError( String errorDescription )
                    {}
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is asynchronous. consentForm is assigned before load runs, so
        // onConsentFormLoaded can read the field to show the form.
        consentForm.load();
    }


    /**
     * Parses PRIVACY_URL; on MalformedURLException it prints the stack trace and returns null.
     */
    private URL getPrivacyUrl()
    {
        URL url = null;
        try
        {
            url = new URL( PRIVACY_URL );
        } catch ( MalformedURLException e )
        {
            e.printStackTrace();
        }
        return url;
    }


}
