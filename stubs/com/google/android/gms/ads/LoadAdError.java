package com.google.android.gms.ads;

/** Stand-in for an error while loading an ad. */
public class LoadAdError extends AdError
{
}
