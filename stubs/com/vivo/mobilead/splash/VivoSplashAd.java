/*
 * Stand-in for vivo's ad SDK (not served): a splash ad. Loaded, it shows a plain placeholder over the
 * activity for SHOW_MILLIS, then is dismissed; with no network there is no ad. close() ends it.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoSplashAd {
    public static final long SHOW_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        AdStandIn.load(activity, "splash " + params.positionId + " (" + params.appTitle + ", " + params.appDesc
                + ", orientation " + params.splashOrientation + ")", new Runnable() {
            @Override
            public void run() {
                adView = new View(activity);
                adView.setBackgroundColor(Color.rgb(230, 120, 30));
                activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
                listener.onADPresent();
                // Dismissed after the fixed SHOW_MILLIS, whatever the fetch timeout; vivo's splash
                // ends after its own countdown or when the user skips it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listener.onADDismissed();
                    }
                }, SHOW_MILLIS);
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdStandIn.NO_NETWORK_MSG));
            }
        });
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }
}
