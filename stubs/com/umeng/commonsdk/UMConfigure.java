/*
 * Stand-in for Umeng's analytics set-up (served only as an AAR, its server not reachable here): it
 * logs what it would send.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
        Log.d("Umeng", "preInit appKey=" + appKey + ", channel=" + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("Umeng", "init appKey=" + appKey + ", channel=" + channel + ", deviceType=" + deviceType);
    }
}
