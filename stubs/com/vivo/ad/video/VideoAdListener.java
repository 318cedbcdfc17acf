/*
 * Stand-in for vivo's ad SDK (not served): the events of a rewarded video ad.
 */
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String message);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoClose(int playTime);

    void onVideoCloseAfterComplete();

    void onVideoError(String message);

    void onRewardVerify();

    void onFrequency();

    void onNetError(String message);

    void onVideoCached();

    void onRequestLimit();
}
