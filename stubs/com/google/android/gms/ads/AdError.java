package com.google.android.gms.ads;

/** Stand-in for an ad error. The stand-in ads never fail, so none is made. */
public class AdError
{
}
