// Stand-in for the unavailable Google Mobile Ads SDK: there is no ad server here, so no ad ever loads.
// Only its class is used, as the key of a network extras bundle.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
