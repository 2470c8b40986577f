package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for Google Mobile Ads' banner: no ad server is here, so the banner shows nothing. */
public class AdView extends View {
    public AdView(Context pContext, AttributeSet pAttributeSet) {
        super(pContext, pAttributeSet);
    }

    public void loadAd(AdRequest pAdRequest) {
    }
}
