/*
 * Stand-in for vivo's ad SDK (not served): a banner ad. Its view is a plain placeholder; it loads as it is
 * made, and is ready and shown, or fails with no network; destroy takes its view away.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        adView = new View(activity);
        adView.setBackgroundColor(Color.rgb(240, 200, 40));
        AdStandIn.load(activity, "banner " + params.positionId + ", refresh " + params.refreshIntervalSeconds + " s",
                new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdReady();
                        listener.onAdShow();
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdFailed(new VivoAdError(AdStandIn.NO_NETWORK, AdStandIn.NO_NETWORK_MSG));
                    }
                });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}
