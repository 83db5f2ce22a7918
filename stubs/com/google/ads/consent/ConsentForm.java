package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;

import java.net.URL;

/**
 * Stand-in for the consent library's form: a plain dialog that offers the options the builder
 * enabled and keeps the chosen status in ConsentInformation.
 */
public class ConsentForm
{
    private final Builder builder;

    private ConsentForm( Builder builder )
    {
        this.builder = builder;
    }

    /**
     * Reports the form loaded at once, on the calling thread, whereas the library's form loads its
     * page first and reports later or reports an error.
     */
    public void load()
    {
        builder.listener.onConsentFormLoaded();
    }

    public void show()
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder( builder.context )
                .setTitle( "Anuncios" )
                .setMessage( "¿Qué anuncios prefiere ver? " + builder.privacyUrl )
                .setCancelable( false );
        if ( builder.personalized )
        {
            dialog.setPositiveButton( "Personalizados" , ( d , w ) -> close( ConsentStatus.PERSONALIZED ) );
        }
        if ( builder.nonPersonalized )
        {
            dialog.setNegativeButton( "No personalizados" , ( d , w ) -> close( ConsentStatus.NON_PERSONALIZED ) );
        }
        dialog.show();
        builder.listener.onConsentFormOpened();
    }

    private void close( ConsentStatus status )
    {
        ConsentInformation.getInstance( builder.context ).setConsentStatus( status );
        // userPrefersAdFree is always false here, whereas the library reports the user's ad-free
        // choice.
        builder.listener.onConsentFormClosed( status , false );
    }

    public static class Builder
    {
        private final Context context;
        private final URL privacyUrl;
        private ConsentFormListener listener = new ConsentFormListener() {};
        private boolean personalized;
        private boolean nonPersonalized;

        public Builder( Context context , URL privacyUrl )
        {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener( ConsentFormListener listener )
        {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption()
        {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption()
        {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build()
        {
            return new ConsentForm( this );
        }
    }
}
