/*
 * Stand-in for vivo's ad SDK (not served): a rewarded video ad. loadAd: loaded, or failed with no network;
 * showAd: started, completed, reward verified, closed after completion.
 */
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdStandIn;

public class VivoVideoAd {
    private final Activity activity;
    private final VideoAdParams params;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(activity, "video " + params.positionId, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoad();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(AdStandIn.NO_NETWORK_MSG);
            }
        });
    }

    public void showAd(Activity activity) {
        AdStandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onRewardVerify();
                listener.onVideoCloseAfterComplete();
            }
        });
    }
}
