package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener: does nothing unless overridden. */
public class AdListener {
    public void onAdClosed() {
    }
}
