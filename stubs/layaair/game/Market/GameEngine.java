/*
 * Stand-in for the LayaAir engine (not served). It keeps its options, asks the runtime proxy for
 * its cache at init and logs what it would load; its view is a plain placeholder where the game
 * would be drawn. It runs no game script.
 */
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "LayaEngine";
    private final Context mContext;
    private final Map<String, String> mOptions = new HashMap<String, String>();
    private IPluginRuntimeProxy mProxy;
    private View mView;

    public GameEngine(Context context) {
        mContext = context;
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        mProxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        mOptions.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        Log.d(TAG, "init(" + threadMode + "): loading " + mOptions.get("gameUrl") + ", options " + mOptions
                + ", cache " + mProxy.getCacheDir());
        mView = new View(mContext);
        mView.setBackgroundColor(Color.rgb(16, 16, 32));
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        Log.d(TAG, "pause");
    }

    @Override
    public void game_plugin_onResume() {
        Log.d(TAG, "resume");
    }

    @Override
    public void game_plugin_onDestory() {
        Log.d(TAG, "destroy");
    }
}
