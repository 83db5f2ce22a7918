package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads initialisation status: it carries nothing. */
public interface InitializationStatus
{
}
