/*
 * Stand-in for vivo's ad SDK (not served): an interstitial ad. load: ready, or failed with no
 * network; showAd: shown, then closed.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final InterstitialAdParams params;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        AdStandIn.load(activity, "interstitial " + params.positionId, new Runnable() {
            @Override
            public void run() {
                listener.onAdReady();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new VivoAdError(AdStandIn.NO_NETWORK, AdStandIn.NO_NETWORK_MSG));
            }
        });
    }

    public void showAd() {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                // Closed straight after being shown, with nothing on screen; vivo's real
                // interstitial closes only when the user dismisses it.
                listener.onAdClosed();
            }
        });
    }
}
