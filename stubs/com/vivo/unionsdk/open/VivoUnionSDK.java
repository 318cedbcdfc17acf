/*
 * Stand-in for vivo's union SDK (not served): init logs; exit shows a plain confirm/cancel dialog
 * that answers the callback.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class VivoUnionSDK {
    /**
     * initSdk here only writes its arguments to the log, while vivo's union SDK uses this call to
     * set itself up for the given app id.
     */
    public static void initSdk(Context context, String appId, boolean debug) {
        Log.d("VivoUnion", "initSdk appId=" + appId + ", debug=" + debug);
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitConfirm();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExitCancel();
                    }
                })
                .show();
    }
}
