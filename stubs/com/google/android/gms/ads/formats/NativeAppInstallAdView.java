// Stand-in for the unavailable Google Mobile Ads SDK: there is no ad server here, so no ad ever loads.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {
    private View iconView;
    private View starRatingView;
    private View priceView;
    private MediaView mediaView;

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * The body is empty in this stub, while the real view registers the ad with itself.
     */
    public void setNativeAd(NativeAppInstallAd ad) {
    }
}
