package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for an ad request: no ad network reads it, so it holds nothing. */
public class AdRequest
{
    public static class Builder
    {
        public Builder addNetworkExtrasBundle( Class<?> adapter , Bundle bundle )
        {
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
