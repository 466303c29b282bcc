// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt): test devices are not used.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
