/*
 * Stand-in for vivo's ad SDK (not served): a native express ad. loadAd: ready
 * with a placeholder view, then shown; with no network it fails.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(activity, "native express " + params.positionId, new Runnable() {
            @Override
            public void run() {
                VivoNativeExpressView view = new VivoNativeExpressView(activity, params.nativeExpressWidth,
                        params.nativeExpressHeight);
                listener.onAdReady(view);
                // Shown straight after ready in this stub; with vivo's SDK the show event comes
                // only once the app puts the view on screen.
                listener.onAdShow(view);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(new VivoAdError(AdStandIn.NO_NETWORK, AdStandIn.NO_NETWORK_MSG));
            }
        });
    }
}
