package com.google.android.play.core.review;

/** Stand-in for the token of one in-app review flow. */
public class ReviewInfo
{
}
