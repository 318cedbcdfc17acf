/*
 * At process start, onCreate reads the Umeng key and channel, platform and ad ids, splash id and
 * screen orientation from the application's manifest metadata into Params, pre-initialises Umeng,
 * then calls sdkInit. sdkInit does full Umeng init only when a stored user agreement exists, then
 * initialises the platform SDK and, when an ad media id is set, the ad manager and hot splash. The
 * ad SDK reports back asynchronously and sets Params.adSdkInited on success. Params reaches this
 * instance through the static myAdAPP for its file storage.
 */
package demo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class AdApplication extends Application {

    /**
     * Set at the start of onCreate; Params.getKeyLong and setKeyLong open files through this
     * instance, so they need onCreate to have run.
     */
    public static AdApplication myAdAPP = null;

    @Override
    public void onCreate() {
        super.onCreate();
        myAdAPP = this;
        Log.d(Params.TAG, "AppCreate");

        try {
            // GET_META_DATA is needed for metaData to be filled; every value below comes from
            // meta-data entries of the application element.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Params.umengKey = appInfo.metaData.getString("umeng1");
            Params.umengChannel = appInfo.metaData.getString("umengChannel");
            Log.d(Params.TAG, "SBUmeng key>>>>>>" + Params.umengKey + ", channel >>> " + Params.umengChannel);
            Log.d(Params.TAG, "userAgreed:" + Params.getUserAgreed());

            // preInit runs whether or not the user has agreed; the full UMConfigure.init waits in
            // initUmengSDK.
            UMConfigure.preInit(this, Params.umengKey, Params.umengChannel);

            Params.APP_KEY = appInfo.metaData.getString("bbke");
            Params.APP_ID = appInfo.metaData.getString("aaid");
            if (Params.APP_ID.indexOf("/") == 0) {
                Params.APP_ID = Params.APP_ID.substring(1);
            } else {
                Params.APP_ID = Params.APP_ID.substring(1);
            }

            Params.AD_APPID = appInfo.metaData.getString("AdAppId");
            Log.d(Params.TAG, "AppCreate,AD_APPID:" + Params.AD_APPID);
            Log.d(Params.TAG, "AppCreate,APP_ID:" + Params.APP_ID);

            Params.splashId = appInfo.metaData.getString("splash");

            String screenMode = appInfo.metaData.getString("screenMode");
            // Only the exact value "landscape" gives 2; any other value gives 1, and this number
            // is later passed as the splash and hot-splash orientation.
            if (screenMode.equals("landscape")) {
                Params.direction = 2;
            } else {
                Params.direction = 1;
            }

            sdkInit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Repeated calls return early once Params.UmengInited is set, so UMConfigure.init runs once
     * per process.
     */
    public void initUmengSDK() {
        Log.d(Params.TAG, "initUmengSDK:" + Params.UmengInited);
        if (Params.UmengInited) {
            return;
        }

        UMConfigure.init(this, Params.umengKey, Params.umengChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
        Params.UmengInited = true;
        Log.d(Params.TAG, "initUmengSDK finished");
    }

    public void sdkInit() {
        // The guard is set only after the platform init call returns, so later calls, including
        // any from elsewhere, do nothing.
        if (Params.platFormSdkInited) {
            Log.d(Params.TAG, "sdkInited=true!!!");
            return;
        }

        Log.d(Params.TAG, "userAgreed:" + Params.getUserAgreed());

        // Without a stored agreement Umeng stays pre-initialised only; this method does not retry,
        // so initUmengSDK must be called again once agreement is stored.
        if (Params.getUserAgreed()) {
            initUmengSDK();
        } else {
            Log.d(Params.TAG, "UMConfigure.Init undo");
        }

        Log.d(Params.TAG, "initSdk userAgreed:" + Params.getUserAgreed());

        try {
            Log.d(Params.TAG, "VivoUnionSDK.initSdk:" + Params.APP_ID);

            VivoUnionSDK.initSdk(this, Params.APP_ID, false);

            // If initSdk throws, this flag stays false and a later sdkInit call tries the whole
            // setup again.
            Params.platFormSdkInited = true;
            Log.d(Params.TAG, "initSdk 2");

            // An empty AdAppId skips all ad setup, hot splash included.
            if (Params.AD_APPID.length() > 0) {

                Log.d(Params.TAG, "VivoAdManager.getInstance().init:" + Params.AD_APPID);

                // The controller lets the ad SDK use wifi state, phone state, external writes and
                // location, but the app supplies no IMEI or location of its own.
                VAdConfig vAdConfig = new VAdConfig.Builder()
                        .setMediaId(Params.AD_APPID)
                        .setCustomController(new VCustomController() {
                            @Override
                            public boolean isCanUseWifiState() {
                                return true;
                            }

                            @Override
                            public String getImei() {
                                return null;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return true;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return true;
                            }

                            @Override
                            public VLocation getLocation() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return true;
                            }
                        })
                        .build();

                VivoAdManager.getInstance().init(this, vAdConfig, new VInitCallback() {
                    @Override
                    public void suceess() {
                        Log.d(Params.TAG, "VivoAdManager.getInstance().init suceess");
                        VOpenLog.d("SDKInit", "suceess");
                        // Set only in this callback, so it can still be false after sdkInit
                        // returns; on failure it stays false.
                        Params.adSdkInited = true;
                    }

                    @Override
                    public void failed(@NonNull VivoAdError vivoAdError) {
                        Log.d(Params.TAG, "VivoAdManager.getInstance().init failed:" + vivoAdError.toString());
                        VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                    }
                });

                // Called right after init without waiting for its callback, using the splash id
                // and direction read in onCreate.
                VivoAdManager.getInstance().enableHotSplash(this, Params.splashId, Params.direction);

                Log.d(Params.TAG, "AppCreate,VivoAdManager finished...");
            }


        } catch (Exception e) {
            // Any exception from platform or ad setup is only logged; onCreate carries on
            // normally.
            Log.d(Params.TAG, "Exception:", e);
        }
    }

    public void showSplash() {

    }

    /**
     * Ends the process outright, so all static state in Params, including the init flags, is lost.
     */
    public void killMyself() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
