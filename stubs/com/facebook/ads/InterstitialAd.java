// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt): an interstitial that
// loads at once and, when shown, is displayed and dismissed at once, telling its listener each step.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        mListener = config.mAdListener;
        loadAd();
    }

    public void loadAd() {
        mLoaded = true;
        if (mListener != null) {
            mListener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public void show() {
        mLoaded = false;
        if (mListener != null) {
            mListener.onInterstitialDisplayed(this);
            mListener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        mListener = null;
    }

    public class InterstitialLoadAdConfig {
        private InterstitialAdListener mAdListener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener adListener) {
            mAdListener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
