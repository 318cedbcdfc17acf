package demo;

import android.app.Activity;
import android.app.Dialog;

import com.velvenia.apk.R;

/**
 * The loading splash, shown full screen over the engine view until the game has loaded.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
