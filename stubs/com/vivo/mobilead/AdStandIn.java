/*
 * Stand-in for vivo's ad SDK (not served): what its ads share. An ad fills while the device is online and fails
 * while it is not, and the listener hears of it on the main thread, as from the SDK.
 */
package com.vivo.mobilead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class AdStandIn {
    public static final int NO_NETWORK = 402;
    public static final String NO_NETWORK_MSG = "network unavailable";

    /**
     * Posts filled while the device is online, else failed.
     */
    public static void load(Context context, String what, Runnable filled, Runnable failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        Log.d("VivoAd", what + (online ? ": filled" : ": " + NO_NETWORK_MSG));
        post(online ? filled : failed);
    }

    /**
     * Runs the step on the main thread.
     */
    public static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
