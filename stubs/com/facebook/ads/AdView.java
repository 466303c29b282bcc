// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt): the banner is a plain,
// empty view that shows no ad.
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

    public void loadAd() {
    }

    public void destroy() {
    }

    public class AdViewLoadConfig {
        public AdViewLoadConfig withAdListener(AdListener adListener) {
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
