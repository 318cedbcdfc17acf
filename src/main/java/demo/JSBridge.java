package demo;

/**
 * What the game's script calls on the loading splash, by reflection and from its own thread.
 */
public class JSBridge {

    public static MainActivity mMainActivity = null;

    /**
     * Called by the game once it has loaded; the splash is dismissed on the UI thread.
     */
    public static void hideSplash() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
}
