// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt): nothing to initialise.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
