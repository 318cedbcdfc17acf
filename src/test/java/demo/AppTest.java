/*
 * Covers the app calls the game makes through ApkManager, plus MainActivity's dialogs, manifest
 * data, analytics gating and system UI flags. Each test calls startProcess first to reset the
 * statics. fromGameThread runs a call on a separate thread, joins it, then idles the main looper,
 * so calls that post to the UI thread take effect before the asserts. answerLatestDialog presses a
 * button on the newest AlertDialog and idles.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import xnhdAPI.ApkManager;

public class AppTest extends FreshProcess {

    @Test
    public void exitDialogCancelClearsTheBackFlagAndConfirmEndsTheProcess() throws Exception {
        startProcess();
        MainActivity activity = launch(new Intent());
        ApkManager.setBackBtnPress(true);
        // The game sets the back flag and then asks for the exit dialog; cancelling it clears the
        // flag and leaves the activity running.
        fromGameThread(ApkManager::PressBack);
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ApkManager.getBackBtnPress());
        assertFalse(activity.isFinishing());

        // A hardware back press also opens an exit dialog, and confirming it finishes the activity
        // and kills the process.
        activity.onBackPressed();
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void gameCenterLaunchIsKnownAndTheJumpOpensTheGameCenter() throws Exception {
        startProcess();
        launch(new Intent());
        assertFalse(ApkManager.IsFromGameCenter());
        // A fromPackage extra naming the game center package marks the launch as coming from it,
        // while the plain launch above leaves the flag false.
        MainActivity activity = launch(new Intent().putExtra("fromPackage", "com.vivo.game"));
        assertTrue(ApkManager.IsFromGameCenter());

        // The jump intent's URI is built from the applicationId, and the HostName meta-data fills
        // the privilege_start_uri extra.
        ApkManager.JumpToGameCenter();
        Intent jump = shadowOf(activity).getNextStartedActivity();
        assertEquals("vivogame://game.vivo.com/openjump?j_type=1&pkgName=game-package-name"
                + "&t_from=Privilege_game-package-name", jump.getDataString());
        assertEquals("game://game-host-name", jump.getStringExtra("privilege_start_uri"));

        PackageManager packageManager = activity.getPackageManager();
        ActivityInfo info = packageManager.getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        // Once the HostName meta-data is blanked and the activity info is put back,
        // JumpToGameCenter starts no activity.
        info.metaData.putString("HostName", "");
        shadowOf(packageManager).addOrUpdateActivity(info);
        ApkManager.JumpToGameCenter();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void analyticsAreSentOnlyAfterAgreement() throws Exception {
        startProcess();
        ActivityController<MainActivity> before = Robolectric.buildActivity(MainActivity.class).setup();
        ApkManager.reportJSError("ReferenceError");
        before.pause();
        // Before agreement only preInit reaches the analytics log; the error report and the pause
        // are not sent.
        assertEquals(Arrays.asList("preInit appKey=umeng-app-key, channel=vivo"), logs("Umeng"));

        // The agreement is stored, and startProcess clears userAgreeKeyReaded, so the new process
        // reads it back and runs init, the openApp event, resume, the error report and pause in
        // that order.
        Params.setUserAgreed();
        startProcess();
        ActivityController<MainActivity> after = Robolectric.buildActivity(MainActivity.class).setup();
        ApkManager.reportJSError("TypeError");
        after.pause();
        assertEquals(Arrays.asList("preInit appKey=umeng-app-key, channel=vivo",
                "init appKey=umeng-app-key, channel=vivo, deviceType=1", "onEvent openApp",
                "onResume demo.MainActivity", "reportError TypeError", "onPause demo.MainActivity"),
                logs("Umeng"));
    }

    @Test
    public void appInfoComesFromTheManifest() throws Exception {
        startProcess();
        MainActivity activity = launch(new Intent());
        // The app name, id and version are read from the package's manifest data.
        assertEquals("Game", activity.getAppName());
        assertEquals("game-package-name", activity.getApplicationId());
        assertEquals("1.0.3", Params.getVersionName());
        assertEquals(3, Params.getVersionCode());
    }

    @Test
    public void networkDialogYesOpensWirelessSettingsAndNoFinishes() throws Exception {
        startProcess();
        MainActivity activity = launch(new Intent());
        // The positive button opens the wireless settings for a result under the request code
        // passed in (7 here); the negative button finishes the activity.
        activity.settingNetwork(activity, 7);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(7, settings.requestCode);
        assertFalse(activity.isFinishing());

        activity.settingNetwork(activity, 7);
        answerLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemUiIsFullscreenAtLaunchAndAgainFromTheGameThread() throws Exception {
        startProcess();
        MainActivity activity = launch(new Intent());
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        View decor = activity.getWindow().getDecorView();
        // Only these three bits are compared, so any other flags set on the decor view do not
        // affect the check.
        int fullscreen = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        assertEquals(fullscreen, decor.getSystemUiVisibility() & fullscreen);
        // The flags are cleared by hand, then restored by the game-thread call; its UI work runs
        // during the idle inside fromGameThread.
        decor.setSystemUiVisibility(0);
        fromGameThread(ApkManager::adjustSystemUI_byPandQ);
        assertEquals(fullscreen, decor.getSystemUiVisibility() & fullscreen);
    }

    /**
     * Clicks a button of the most recently shown AlertDialog, then runs the main looper so the
     * click's work finishes.
     */
    private static void answerLatestDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }
}
