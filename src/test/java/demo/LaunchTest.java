/*
 * Covers process start and launch. This includes the meta-data read and SDK setup done as the
 * application starts, the loading splash over the engine view, and the agreement and permission
 * flow. It also covers SplashActivity, which shows the splash ad and then returns to MainActivity,
 * and the key store. idleFor moves the main looper's clock forward by the splash ad's show time so
 * that its timer fires.
 */
package demo;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.vivo.mobilead.splash.VivoSplashAd;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import xnhdAPI.AdManager;
import xnhdAPI.ApkManager;

public class LaunchTest extends FreshProcess {

    @Test
    public void processStartReadsMetaDataAndStartsTheSdks() throws Exception {
        // Starting the process reads the meta-data and sets up the platform SDK at once, while
        // analytics waits for agreement. The ad SDK is only marked set up once the main looper has
        // run.
        startProcess();
        assertEquals("union-app-id", Params.APP_ID);
        assertEquals("ad-media-id", Params.AD_APPID);
        assertEquals(2, Params.direction);
        assertTrue(Params.platFormSdkInited);
        assertFalse(Params.UmengInited);
        assertFalse(Params.adSdkInited);
        idle();
        assertTrue(Params.adSdkInited);
        assertTrue(logs("VivoAd").contains("hot splash enabled: splash-position-id, orientation 2"));
    }

    @Test
    public void firstLaunchShowsTheEngineUnderTheLoadingSplash() throws Exception {
        startProcess();
        // Without agreement, no permission is requested and no video is loaded; the engine view is
        // the only content child, and the loading splash dialog covers it.
        MainActivity activity = launch(new Intent());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(logs("LayaEngine").get(0).startsWith("init(3): loading http://stand.alone.version/index.html"));
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(logs(Params.TAG).contains("getVersionName:1.0.3"));
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals(0, AdManager.getVideoShow());
    }

    @Test
    public void theGamesLoadedCallHidesTheLoadingSplash() throws Exception {
        startProcess();
        launch(new Intent());
        // hideSplash posts the dismissal to the UI thread, and the idle inside fromGameThread runs
        // it.
        fromGameThread(JSBridge::hideSplash);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void agreementIsKeptAndPreloadsTheAds() throws Exception {
        startProcess();
        launch(new Intent());
        // Agreement from the game followed by backGameInit preloads both the interstitial and a
        // video.
        fromGameThread(ApkManager::onUserAgreed);
        fromGameThread(ApkManager::backGameInit);
        assertTrue(AdManager.getInterstitialShow());
        assertEquals(1, AdManager.getVideoShow());

        // In the next process the stored agreement is read back, and analytics is set up as the
        // process starts.
        startProcess();
        assertTrue(Params.getUserAgreed());
        assertTrue(Params.UmengInited);
    }

    @Test
    public void grantedPermissionsShowTheSplashAdOnceThenTheGame() throws Exception {
        Params.setUserAgreed();
        startProcess();
        // With agreement given but the permissions not held, launch asks for both permissions
        // together.
        MainActivity activity = launch(new Intent());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE}, asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Once both are granted, MainActivity starts SplashActivity and finishes, because the
        // splash ad has not been shown in this process yet.
        activity.onRequestPermissionsResult(1024, asked, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        Intent splashAd = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashAd.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashAd).setup().get();
        // After the show time passes, SplashActivity starts MainActivity again, which now stays,
        // keeps the loading splash up and preloads the interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.SHOW_MILLIS));
        MainActivity game = launch(shadowOf(splash).getNextStartedActivity());
        assertFalse(game.isFinishing());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(AdManager.getInterstitialShow());
    }

    @Test
    public void aDeniedPermissionOpensSettingsAndIsNotAskedAgainForADay() throws Exception {
        Params.setUserAgreed();
        startProcess();
        MainActivity activity = launch(new Intent());
        // A denial stores a time under the permission's name, shows a toast and opens the app's
        // details settings, yet the engine view is still added.
        activity.onRequestPermissionsResult(1024, new String[] {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE},
                new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        assertTrue(activity.getKeyLong(READ_PHONE_STATE) > 0);
        assertEquals("应用缺少必要的权限！请点击\"授权\"，打开所需要的权限。", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.velvenia.apk", settings.getDataString());
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());

        // Keys hold seconds: 60*60*24 = 86400 s is one day, and one more second puts this denial
        // just past a day ago. So the next launch asks for WRITE_EXTERNAL_STORAGE again but not
        // READ_PHONE_STATE, which was denied just now.
        activity.setKeyLong(WRITE_EXTERNAL_STORAGE, System.currentTimeMillis() / 1000 - 60 * 60 * 24 - 1);
        MainActivity again = launch(new Intent());
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE},
                shadowOf(again).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void theSplashAdWaitsWhilePausedAndSwallowsBackAndHome() throws Exception {
        startProcess();
        launch(new Intent());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // Back and home presses are consumed while the splash ad is up.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        // While paused, the passing show time starts nothing; on resume it goes on to MainActivity
        // and marks the splash ad as shown for this process.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VivoSplashAd.SHOW_MILLIS));
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.resume();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AdManager.getNeedShowSplash());
    }

    @Test
    public void withNoSplashAdTheGameStarts() throws Exception {
        startProcess();
        launch(new Intent());
        // With no network the splash ad cannot load, so SplashActivity finishes and starts
        // MainActivity at once.
        setNetwork(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyStoreKeepsAndClearsValues() throws Exception {
        startProcess();
        MainActivity activity = launch(new Intent());
        activity.setKeyLong("level", 42);
        assertEquals(42, activity.getKeyLong("level"));
        // After clearData the key reads -1, the value given for a key that is not stored.
        activity.clearData();
        assertEquals(-1, activity.getKeyLong("level"));
    }
}
