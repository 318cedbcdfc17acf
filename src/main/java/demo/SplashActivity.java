/*
 * Shows a splash ad on start and then opens MainActivity. onCreate requests the ad with the splash
 * id and orientation from Params and a fetch timeout of 3000. With no ad or a load error the
 * activity moves on at once; after dismissal it goes through next(), which uses canJump so the
 * switch happens only while the activity is in the foreground. onPause clears canJump and onResume
 * sets it, so a dismissal that arrives while paused completes on the next resume.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.util.VADLog;

import xnhdAPI.AdManager;

public class SplashActivity extends Activity {
    private SplashAdListener listener;
    private VivoSplashAd vivoSplashAd;

    /**
     * 是否可以跳转
     */
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = new SplashAdListener() {
            @Override
            public void onADDismissed() {
                VADLog.d(Params.TAG, "onADDismissed");
                showTip("广告消失");
                next();
            }

            @Override
            public void onNoAD(AdError adError) {
                VADLog.d(Params.TAG, "onNoAD:" + adError.getErrorMsg());
                showTip("没有广告：" + adError.getErrorMsg());
                // No ad skips the canJump check and leaves at once.
                toNextActivity();
            }

            @Override
            public void onADPresent() {
                VADLog.d(Params.TAG, "onADPresent");
                showTip("广告展示成功");
            }

            @Override
            public void onADClicked() {
                VADLog.d(Params.TAG, "onADClicked");
                showTip("广告被点击");
            }
        };

        // The listener is created first because fetchSplashAD hands it to the ad object.
        fetchSplashAD(this, Params.splashId);
    }

    /**
     * 为开屏页面拉取广告
     *
     * @param activity
     * @param splashId
     */
    private void fetchSplashAD(Activity activity, String splashId) {
        try {
            SplashAdParams.Builder builder = new SplashAdParams.Builder(splashId);
            builder.setFetchTimeout(3000);
            builder.setAppTitle(Params.getAppName()); // 填写应用名称
            builder.setAppDesc("打发时间的好游戏"); // 填写应用简介
            builder.setSplashOrientation(Params.direction); // 设置开屏方向
            SplashAdParams splashAdParams = builder.build();
            vivoSplashAd = new VivoSplashAd(activity, listener, splashAdParams);
            vivoSplashAd.loadAd();
        } catch (Exception e) {
            Log.e("----------", "error", e);
            e.printStackTrace();
            // A failure to build or load the ad goes straight on, so the app is not left on an
            // empty splash screen.
            toNextActivity();
        }

    }

    /**
     * 可跳转时跳转，否则标记为可跳转
     */
    private void next() {
        // Dismissed while resumed: canJump is already true from onResume, so it leaves now;
        // dismissed while paused: canJump becomes true and onResume then calls next() again to
        // leave.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * 跳转到下一Activity
     */
    private void toNextActivity() {
        if (vivoSplashAd != null) {
            vivoSplashAd.close();
        }
        // Finishing before starting MainActivity keeps the splash out of the back stack.
        finish();
        // Marks the splash ad as shown, so MainActivity does not open it again in this process.
        AdManager.setNeedShowSplash();
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the activity as not in the foreground, so a dismissal now only records that it may
        // leave.
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        // Set after the check so a first resume with no dismissal only marks the activity as in
        // the foreground.
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events are consumed, so they cannot close the splash.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTip(String msg) {
        Log.d(Params.TAG, msg);
    }
}
