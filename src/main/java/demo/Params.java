/*
 * Process-wide static state: configuration that AdApplication reads from manifest metadata, SDK
 * init flags, and lazily cached app name, id and version. The user-agreement flag is kept as a
 * decimal number in a private file named by userAgreedKey, read once and cached by getUserAgreed
 * and written by setUserAgreed. File access goes through AdApplication.myAdAPP, while the name, id
 * and version getters read from the activity held in MainActivity.myMainActivity, so each needs
 * its holder set first.
 */
package demo;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Params {
    public static String TAG = "GameLog";

    public static String applicationId = null;
    public static String splashId = null;
    public static String umengChannel = null;
    public static String umengKey = null;
    public static String APP_KEY = "";
    public static String APP_ID = "";
    public static String AD_APPID = "";
    /**
     * Stays -1 until AdApplication.onCreate sets 1 or 2.
     */
    public static int direction = -1;
    public static String appName = null;
    public static int versionCode = 0;
    public static String versionName = null;
    public static boolean adSdkInited = false;
    public static boolean platFormSdkInited = false;

    /**
     * Once true, getUserAgreed returns the cached value without touching the file.
     */
    private static boolean userAgreeKeyReaded = false;
    public static String userAgreedKey = "userAgreed";
    public static boolean UmengInited = false;
    public static boolean userAgreed = false;

    public static boolean getUserAgreed() {
        if (!userAgreeKeyReaded) {
            // A stored "1" gives 1 > 0, so true; a missing or unparsable file gives -1, so false.
            userAgreed = getKeyLong(userAgreedKey) > 0;
            userAgreeKeyReaded = true;
        }
        return userAgreed;
    }

    public static boolean setUserAgreed() {
        // The cached value becomes true even if the write fails; if no read has happened yet, a
        // later getUserAgreed still reads the file and replaces it.
        setKeyLong(userAgreedKey, 1);
        userAgreed = true;
        return userAgreed;
    }

    /**
     * Private mode overwrites the file, not appends to it. Write failures are only
     * printed, so the flag may not persist.
     */
    public static void setKeyLong(String keyName, long keyValue) {
        try (FileOutputStream out = AdApplication.myAdAPP.openFileOutput(keyName, Context.MODE_PRIVATE)) {
            out.write(String.valueOf(keyValue).getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole file as text in 1024-byte chunks and parses it as a long; a missing file,
     * read error or non-numeric text each print a stack trace and give -1.
     */
    public static long getKeyLong(String keyName) {
        try (FileInputStream in = AdApplication.myAdAPP.openFileInput(keyName)) {
            byte[] buf = new byte[1024];
            int hasRead = 0;
            StringBuilder builder = new StringBuilder();
            while ((hasRead = in.read(buf)) != -1) {
                builder.append(new String(buf, 0, hasRead));
            }
            return Long.parseLong(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * One metadata lookup on the current activity fills both applicationId and appName, so a later
     * getAppName can return without a lookup.
     */
    public static String getApplicationId() {
        if (applicationId != null) {
            Log.d(TAG, "Application_Id:" + applicationId);
            return applicationId;
        }
        try {
            // If the lookup fails, applicationId stays null and the next call tries again.
            ActivityInfo ai = MainActivity.myMainActivity.getPackageManager().getActivityInfo(MainActivity.myMainActivity.getComponentName(), PackageManager.GET_META_DATA);
            applicationId = ai.metaData.getString("Application_Id");
            appName = ai.metaData.getString("appname");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "Application_Id:" + applicationId);
        return applicationId;
    }

    public static String getAppName() {
        if (appName != null) {
            Log.d(TAG, "AppName:" + appName);
            return appName;
        }
        try {
            ActivityInfo ai = MainActivity.myMainActivity.getPackageManager().getActivityInfo(MainActivity.myMainActivity.getComponentName(), PackageManager.GET_META_DATA);
            appName = ai.metaData.getString("appname");
            applicationId = ai.metaData.getString("Application_Id");
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "AppName NameNotFoundException");
            e.printStackTrace();
        }
        Log.d(TAG, "AppName:" + appName);
        return appName;
    }

    /**
     * A null versionName means not loaded; the same lookup also fills versionCode.
     */
    public static String getVersionName() {
        if (versionName != null) {
            return versionName;
        }

        try {
            PackageManager pm = MainActivity.myMainActivity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MainActivity.myMainActivity.getPackageName(), 0);
            versionName = pi.versionName;
            // getLongVersionCode exists from API 28; its value is cast to int, e.g. 3 stays 3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode() {
        // Zero or below counts as not loaded, so the lookup repeats on every call while the code
        // is 0.
        if (versionCode > 0) {
            return versionCode;
        }
        try {
            PackageManager pm = MainActivity.myMainActivity.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(MainActivity.myMainActivity.getPackageName(), 0);
            versionName = pi.versionName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pi.getLongVersionCode();
            } else {
                versionCode = pi.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
