// Stand-in for the Facebook Audience Network SDK (an ad service is not rebuilt): the ad type that listeners are told of.
package com.facebook.ads;

public interface Ad {
}
