package com.google.ads.mediation.admob;

/** Stand-in for the AdMob mediation adapter, used only as a class token for network extras. */
public class AdMobAdapter
{
}
