package demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import xnhdAPI.AdManager;
import xnhdAPI.ApkManager;

/**
 * Robolectric keeps the app's statics from one test to the next: each test starts a new process
 * with startProcess, which sets them back as a process starts them, clears the log and runs
 * AdApplication again.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FreshProcess {

    static void startProcess() throws Exception {
        ShadowLog.clear();
        setStatic(Params.class, "userAgreeKeyReaded", false);
        setStatic(MainActivity.class, "adSwitch", false);
        Params.userAgreed = Params.UmengInited = Params.platFormSdkInited = Params.adSdkInited = false;
        Params.applicationId = Params.appName = Params.versionName = null;
        Params.versionCode = 0;
        MainActivity.isFromGameCenter = false;
        AdManager.needShowSplash = true;
        AdManager.bannerAdShow = AdManager.interstitialShow = AdManager.videoComplete = false;
        AdManager.videoShow = 0;
        AdManager.nativeAdParam = "";
        ApkManager.backBtnPress = false;
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** An agreed launch with the permissions granted, after the splash ad of this process. */
    static MainActivity launchGame() throws Exception {
        Params.setUserAgreed();
        startProcess();
        AdManager.setNeedShowSplash();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return launch(new Intent());
    }

    static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls as the game's script does, from the engine's thread. */
    static void fromGameThread(Runnable call) throws InterruptedException {
        Thread game = new Thread(call);
        game.start();
        game.join();
        idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** What the game has been told through the engine's script entry. */
    static List<String> toGame() {
        return logs("ConchJNI");
    }

    /** Sets the device's network, null for none; returns the one it had. */
    static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo was = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return was;
    }

    static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
