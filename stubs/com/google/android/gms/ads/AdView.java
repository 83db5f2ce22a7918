package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for a banner view: no ad is fetched. A load shows a plain grey strip of the banner's
 * size, and is refused, as the real view does, while no size has been set.
 */
public class AdView extends View
{
    private String adUnitId;
    private AdSize adSize;

    public AdView( Context context )
    {
        super( context );
    }

    public void setAdUnitId( String adUnitId )
    {
        this.adUnitId = adUnitId;
    }

    public void setAdSize( AdSize adSize )
    {
        this.adSize = adSize;
    }

    public void loadAd( AdRequest adRequest )
    {
        if ( adSize == null )
        {
            throw new IllegalStateException( "The ad size must be set before loadAd is called." );
        }
        Log.i( "AdView" , "loadAd " + adUnitId );
        setMinimumHeight( (int) ( adSize.height * getResources().getDisplayMetrics().density ) );
        setBackgroundColor( Color.LTGRAY );
        requestLayout();
    }

    @Override
    protected void onMeasure( int widthMeasureSpec , int heightMeasureSpec )
    {
        super.onMeasure( widthMeasureSpec , MeasureSpec.makeMeasureSpec( getSuggestedMinimumHeight() , MeasureSpec.EXACTLY ) );
    }
}
