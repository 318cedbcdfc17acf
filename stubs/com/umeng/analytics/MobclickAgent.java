/*
 * Stand-in for Umeng's analytics (served only as an AAR, its server not reachable here): it logs
 * what it would send.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public static void onResume(Context context) {
        Log.d("Umeng", "onResume " + context.getClass().getName());
    }

    public static void onPause(Context context) {
        Log.d("Umeng", "onPause " + context.getClass().getName());
    }

    public static void reportError(Context context, String error) {
        Log.d("Umeng", "reportError " + error);
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("Umeng", "onEvent " + eventId);
    }
}
