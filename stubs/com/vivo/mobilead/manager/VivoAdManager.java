/*
 * Stand-in for vivo's ad SDK (not served): its set-up. Init answers success on the main thread; the hot
 * splash is only logged.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

import com.vivo.mobilead.AdStandIn;
import com.vivo.mobilead.model.VAdConfig;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        Log.d("VivoAd", "init mediaId=" + config.mediaId);
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                callback.suceess();
            }
        });
    }

    public void enableHotSplash(Application application, String positionId, int orientation) {
        Log.d("VivoAd", "hot splash enabled: " + positionId + ", orientation " + orientation);
    }
}
