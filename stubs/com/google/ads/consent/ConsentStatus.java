package com.google.ads.consent;

/** Stand-in for the consent library's answer. */
public enum ConsentStatus
{
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
