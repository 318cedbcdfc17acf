/*
 * Stand-in for vivo's ad SDK (not served): the video ad's hold on the activity's events.
 */
package com.vivo.ad.video;

public interface ActivityBridge {
    void onPause();

    void onResume();

    boolean onBackPressed();
}
