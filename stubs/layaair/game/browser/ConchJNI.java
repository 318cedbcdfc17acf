/*
 * Stand-in for the LayaAir engine's script entry (not served): it logs the script that the game
 * would run.
 */
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static void RunJS(String script) {
        Log.d("ConchJNI", "RunJS: " + script);
    }
}
