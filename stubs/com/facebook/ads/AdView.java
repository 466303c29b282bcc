// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt): the banner is a plain,
// empty view that shows no ad; it loads at once and tells its listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    public void loadAd(AdViewLoadConfig config) {
        if (config.mAdListener != null) {
            config.mAdListener.onAdLoaded(this);
        }
    }

    public void destroy() {
    }

    public class AdViewLoadConfig {
        private AdListener mAdListener;

        public AdViewLoadConfig withAdListener(AdListener adListener) {
            mAdListener = adListener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
