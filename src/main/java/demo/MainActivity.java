/*
 * Hosts a game engine view in one activity and wires ad, exit and analytics calls around it.
 * onCreate reads orientation and ad position ids from manifest meta-data and measures the screen.
 * initAd then uses the user-agreement flag and a runtime permission check to decide whether to
 * turn on the shared static adSwitch, before starting the engine through gameInit or handing off
 * to a splash activity. Public show, hide and load methods post runnables to the UI thread through
 * ApkManager.myApp, and those runnables act only while adSwitch is true and the matching id is
 * non-empty. Ad listeners reload after close or failure, using two Timers for delayed video and
 * native retries, which onDestroy and exitMyself cancel.
 */
package demo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.velvenia.apk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;

import org.json.JSONException;
import org.json.JSONObject;

import xnhdAPI.AdManager;
import xnhdAPI.ApkManager;

public class MainActivity extends Activity {

	/**
	 * The engine plugin and its runtime proxy stay null until initEngine creates them.
	 */
	private IPlugin mPlugin = null;
	private IPluginRuntimeProxy mProxy = null;
	/**
	 * Becomes true only at the end of initEngine. onPause, onResume and onDestroy forward to
	 * mPlugin only when it is set, because mPlugin is null before then.
	 */
	boolean isLoad = false;
	boolean isExit = false;

	/**
	 * Set in onCreate so other classes can reach the running instance. A later onCreate replaces
	 * it.
	 */
	public static MainActivity myMainActivity;

	public static final int AR_CHECK_UPDATE = 1;
	/**
	 * Gate for the ad paths. It is set by userAgreed, by the pre-M branch of initAd, and once
	 * permissions are settled. Being static, it keeps its value across instances of this activity
	 * within the process.
	 */
	private static boolean adSwitch = false;
	/**
	 * Pixel width and density ratio are captured once in onCreate and used only to size the
	 * banner.
	 */
	private static int screenWidth;
	private static float screenDensity;
	Runnable onUserAgreed = new Runnable() {

		@Override
		public void run() {
			userAgreed();
		}
	};

	/**
	 * Records agreement through Params, then sets adSwitch on the UI thread. It creates no ad
	 * objects; interstitial and video ads are only built when gameInit later runs initVivoAd, for
	 * example through backGameInit.
	 */
	public void onUserAgreed() {
		Log.d(Params.TAG, "onUserAgreed");
		Params.setUserAgreed();
		this.runOnUiThread(onUserAgreed);
	}

	public void userAgreed() {
		Log.d(Params.TAG, "userAgreed");
		adSwitch = true;
	}

	/**
	 * Posted by backGameInit so gameInit always runs on the UI thread.
	 */
	Runnable gameInitThread = new Runnable() {

		@Override
		public void run() {
			gameInit();
		}
	};
	/**
	 * Makes initVivoAd run its body once per instance.
	 */
	private boolean isAdInited = false;
	/**
	 * Makes engine startup happen once, and also stops showSplashAdOrGameInit from launching the
	 * splash activity once the game is running.
	 */
	private boolean mainActivityAlreadyStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(Params.TAG, "MainActivity.onCreate");

		// Both static references are set before anything else, so the code below and the ad paths
		// can reach this instance through ApkManager.myApp.
		myMainActivity = this;
		ApkManager.myApp = this;
		super.onCreate(savedInstanceState);
		if(Params.getUserAgreed()){
			// The open-app analytics event is sent here only if agreement was already stored from
			// an earlier run.
			ApkManager.updateUmengOpenApp();
		}
		// 严苛模式，违规仅记录到Logcat
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
				.penaltyLog().build());

		// Portrait is the fallback when the meta-data lookup fails.
		int deviceOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
		try {
			ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			String screenOrientation = appInfo.metaData.getString("screenMode");
			// The splash id is read from application meta-data here rather than in initAd.
			// initAd's emptiness check and showSplashAdOrGameInit both read it.
			SPLASH_POSITION_ID = appInfo.metaData.getString("splash");
			
			
			
			// Only the exact value "landscape" selects sensor landscape; any other value keeps
			// sensor portrait.
			if (screenOrientation.equals("landscape")) {
				deviceOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
			} else {
				deviceOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		setRequestedOrientation(deviceOrientation);

		Point size = new Point();
		Display display = getWindowManager().getDefaultDisplay();
		
		display.getSize(size);
		// getSize gives the usable width in pixels, for example 1080 on a 1080-pixel-wide portrait
		// screen.
		screenWidth = size.x;
		
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Density is the dp-to-pixel ratio, for example 3.0, so 60 dp becomes 180 pixels.
		screenDensity = dm.density;
		// requestFeature must come before any content view is set. The first setContentView
		// happens later, in initEngine.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		adjustSystemUI();
		



		JSBridge.mMainActivity = this;

		Log.d(Params.TAG, "getApplicationId:"+Params.getApplicationId());
		Log.d(Params.TAG, "getAppName:"+Params.getAppName());
		Log.d(Params.TAG, "getVersionName:"+Params.getVersionName());
		Log.d(Params.TAG, "getVersionCode:"+Params.getVersionCode());
		
		// initAd may finish this activity and start the splash activity instead.
		// checkStartFromGameCenter still runs afterwards on the launching intent.
		initAd();
		checkStartFromGameCenter(getIntent());
	}
	
	/**
	 * Created and shown in gameInit while the engine loads.
	 */
	public static SplashDialog mSplashDialog;
	
	/**
	 * Set to true only when the launching intent matches the check below. Nothing in this class
	 * resets it to false.
	 */
	public static boolean isFromGameCenter = false;
	
	public boolean IsFromGameCenter(){
		Log.d(Params.TAG,"IsFromGameCenter:"+isFromGameCenter);
		return isFromGameCenter;
	}
	/**
	 * Matches only when the intent carries a fromPackage extra equal to the given package name. A
	 * null intent or a missing extra returns false.
	 */
	private boolean checkStartFromGameCenter(Intent intent){
		if(intent!=null&&"com.vivo.game".equals(intent.getStringExtra("fromPackage"))){
			isFromGameCenter = true;
			Log.d(Params.TAG,"isFromGameCenter");
			return isFromGameCenter;
		}
		Log.d(Params.TAG,"!isFromGameCenter");
		return false;
	}
	
	/**
	 * Reads activity-level meta-data, not application-level. The result is "" only when the
	 * component lookup fails.
	 */
	public String getAppName() {
		String appName = "";
		try {
			ActivityInfo appInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
			appName = appInfo.metaData.getString("appname");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.i(Params.TAG, "AppName:" + appName);
		return appName;
	}
	
	public String getApplicationId() {
		String applicationId = "";
		try {
			ActivityInfo appInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
			applicationId = appInfo.metaData.getString("Application_Id");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		Log.i(Params.TAG, "Application_Id:" + applicationId);
		return applicationId;
	}
	
	public void JumpToGameCenter() {
		String Application_Id = "";
		String HostName = "";
		try {
			ActivityInfo appInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
			Application_Id = appInfo.metaData.getString("Application_Id");
			HostName = appInfo.metaData.getString("HostName");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (Application_Id.length() > 0 && HostName.length() > 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri
					.parse("vivogame://game.vivo.com/openjump?j_type=1&pkgName="
							+ Application_Id + "&t_from=Privilege_"
							+ Application_Id));
			intent.putExtra("privilege_start_uri", "game://"+HostName);
			startActivity(intent);
		}

		Log.i(Params.TAG, "Application_Id:" + Application_Id);
		Log.i(Params.TAG, "HostName:" + HostName);
	}

	/**
	 * The first call shows the splash dialog and starts the engine. Later calls skip straight to
	 * the ad check.
	 */
	public void gameInit() {
		if(!mainActivityAlreadyStarted){
			mainActivityAlreadyStarted = true;
			mSplashDialog = new SplashDialog(this);
			mSplashDialog.showSplash();
			initEngine();
		}
		// initVivoAd runs only after agreement and is itself one-shot.
		if(Params.getUserAgreed()){
			initVivoAd();
		}
	}

	/**
	 * The flag is set before the ads are created. If adSwitch is still false at this point, both
	 * creators do nothing, and later calls will not retry.
	 */
	public void initVivoAd() {
		if (isAdInited) {
			return;
		}
		isAdInited = true;
		
		initInterstitialAd();
		requestVideoAD();
	}

	/**
	 * Runs on the UI thread of ApkManager.myApp, which onCreate set to this activity.
	 */
	public void backGameInit() {
		ApkManager.myApp.runOnUiThread(gameInitThread);
	}

	/**
	 * Loads the four remaining ad ids from activity meta-data. It then either starts the game
	 * without ads or moves on to the permission step.
	 */
	public void initAd(){
		Log.d(Params.TAG, "initAd,isUserAgreed:" + Params.getUserAgreed());
		try {
			ActivityInfo appInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
			BANNER_POSITION_ID = appInfo.metaData.getString("banner");
			INTERSTITIAL_POSITION_ID = appInfo.metaData.getString("interstitial");
			VIDEO_POSITION_ID = appInfo.metaData.getString("video");
			NATIVE_POSITION_ID = appInfo.metaData.getString("native");
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Ads are skipped when the user has not agreed, or when the banner, interstitial, splash
		// and native ids are all empty. The video id is not part of this check. adSwitch stays
		// false on this path until userAgreed, so every ad method below does nothing until then.
		if (!Params.getUserAgreed()
				|| ((BANNER_POSITION_ID.length() <= 0) 
				&& INTERSTITIAL_POSITION_ID.length() <= 0 
				&& SPLASH_POSITION_ID.length() <= 0
				&& NATIVE_POSITION_ID.length() <= 0))
		{
			gameInit();
			return;
		}
		// Below M, permissions are granted at install time, so ads switch on at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		}
		else {
			adSwitch = true;
			showSplashAdOrGameInit();
		}
		
	}
	
	/**
	 * The splash activity is used only when the user has agreed, the engine has not started, a
	 * splash id exists and AdManager asks for a splash. In that case this activity finishes. Every
	 * other case starts the engine here.
	 */
	private void showSplashAdOrGameInit() {
		if( Params.getUserAgreed() && !mainActivityAlreadyStarted && SPLASH_POSITION_ID.length() > 0 && AdManager.getNeedShowSplash())
		{
			startActivity(new Intent(MainActivity.this, SplashActivity.class));
            finish();
		}
		else
		{
			gameInit();
		}
	}
	
	/**
	 * A missing permission is requested again only if it was never denied (stored value -1) or was
	 * last denied more than 86400 seconds ago, which is 60*60*24, compared in the seconds used by
	 * getCurrentTime. For example, a denial at time t blocks re-asking until after t+86400. If
	 * every missing permission was denied within the last day, the list is empty, and ads switch
	 * on anyway.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		long deniedTime, now;
		now = getCurrentTime();
		List<String> lackedPermission = new ArrayList<String>();
		// 校验是否已具有读取手机状态权限
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			deniedTime = getKeyLong(Manifest.permission.READ_PHONE_STATE);
			Log.d(Params.TAG, "::checkSelfPermission(android.permission.READ_PHONE_STATE," + deniedTime + ","+(now-deniedTime)+");");
			if (deniedTime <= 0 || (now-deniedTime)>60*60*24) {
				lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
			}
		}

		// 校验是否已具有外部写入权限
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			deniedTime = getKeyLong(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			Log.d(Params.TAG, "::checkSelfPermission(android.permission.WRITE_EXTERNAL_STORAGE," + deniedTime + ","+(now-deniedTime)+");");
			if (deniedTime <= 0 || (now-deniedTime)>60*60*24) {
				lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}

		// 申请权限
		if (lackedPermission.size() == 0) {
			adSwitch = true;
			// 权限都已经有了
			showSplashAdOrGameInit();
		} else {
			// 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// Request code 1024 is the one onRequestPermissionsResult accepts as a success path.
			requestPermissions(requestPermissions, 1024);
			
		}
	}

	/**
	 * An empty result array counts as all granted.
	 */
	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each denied permission gets its denial time in seconds stored under its own name.
	 * checkAndRequestPermission reads that time back to wait a day before asking again. The i <
	 * permissions.length guard keeps the two arrays aligned.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		Log.d(Params.TAG, "onRequestPermissionsResult,requestCode:"+requestCode);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
				if(i<permissions.length){
					setKeyLong(permissions[i], getCurrentTime());	
				}
			}
		}
		// On any denial, or on a request code other than 1024, the user is sent to this app's
		// details screen, and the game starts with ads still switched off.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			adSwitch = true;
			//权限都行重新执行广告位校验
			showSplashAdOrGameInit();
		} else {
			Toast.makeText(this, "应用缺少必要的权限！请点击\"授权\"，打开所需要的权限。",
					Toast.LENGTH_LONG).show();
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
			// The game still starts while the settings screen opens, with adSwitch left unchanged.
			gameInit();
			
			
		}
		
	}
	
	/**
	 * Clears the whole "gamedata" file, including stored denial times, so both permissions become
	 * eligible to be asked again.
	 */
	public void clearData() {
		Log.d(Params.TAG, "::clearData");
		SharedPreferences pref = getSharedPreferences("gamedata", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.clear();
		editor.commit();
	}
	
	public void setKeyLong(String key,long val) {
		Log.d(Params.TAG, "::setKeyLong("+key+","+val+");");
		SharedPreferences pref = getSharedPreferences("gamedata", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong(key,val);
		editor.commit();
	}

	/**
	 * -1 means no value was stored. The permission check treats that as never denied.
	 */
	public long getKeyLong(String key) {
		SharedPreferences pref = getSharedPreferences("gamedata", Context.MODE_PRIVATE);
		return pref.getLong(key,-1);
	}
	/**
	 * Seconds since the epoch, the unit used for the stored denial times.
	 */
	private long getCurrentTime() {
		return System.currentTimeMillis()/1000;
	}

	/**
	 * The proxy and options must be set before game_plugin_init. setContentView replaces the whole
	 * content, so banner and native views added later with addContentView stack on top of the
	 * engine view. isLoad is set last, so lifecycle forwarding starts only once the plugin exists.
	 */
	public void initEngine() {

		mProxy = new RuntimeProxy(this);
		mPlugin = new GameEngine(this);
		mPlugin.game_plugin_set_runtime_proxy(mProxy);
		mPlugin.game_plugin_set_option("localize", "true");
		mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.html");
		mPlugin.game_plugin_init(3);

		setContentView(mPlugin.game_plugin_get_view());
		isLoad = true;
	}

	/**
	 * The context must be an Activity, because both buttons cast it. "Yes" opens wireless settings
	 * with networkCode as the request code; on API 10 and below it uses an explicit settings
	 * component. "No" finishes that activity. The dialog ignores touches outside it.
	 */
	public void settingNetwork(final Context context, final int networkCode) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
		builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {

					Intent intent = null;
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
						intent = new Intent(
								Settings.ACTION_WIRELESS_SETTINGS);
					} else {
						intent = new Intent();
						ComponentName comp = new ComponentName(
								"com.android.settings", "com.android.settings.WirelessSettings");
						intent.setComponent(comp);
						intent.setAction("android.intent.action.VIEW");
					}
					((Activity) context).startActivityForResult(intent,
							networkCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				((Activity) context).finish();
			}
		});
		AlertDialog alert = builder.create();
		alert.setCanceledOnTouchOutside(false);
		alert.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The bridge is paused before the engine; analytics calls are skipped until Params reports
		// the agent initialized.
		if(null!=mActivityBridge) {
			mActivityBridge.onPause();
		}
		if (isLoad) {
			mPlugin.game_plugin_onPause();
		}
		if(!Params.UmengInited){
			return;
		}
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		if(null!=mActivityBridge) {
			mActivityBridge.onResume();
		}
		
		if (isLoad) {
			mPlugin.game_plugin_onResume();
		}
		if(!Params.UmengInited){
			return;
		}
		MobclickAgent.onResume(this);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling drops any pending delayed video reload or native retry. Setting the field to
		// null lets onDestroy and exitMyself both run without cancelling twice.
		if (timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		// Cancelling an already cancelled Timer is allowed, so this line is harmless after
		// exitMyself.
		nativeTimer.cancel();
		if (isLoad) {
			mPlugin.game_plugin_onDestory();
		}
		if(null!=mActivityBridge) {
			mActivityBridge.onPause();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The bridge gets first chance to consume back. Otherwise the exit dialog decides: cancel
	 * clears ApkManager's back-press flag, and confirm exits.
	 */
	@Override
	public void onBackPressed() {
		if(null != mActivityBridge && mActivityBridge.onBackPressed()){
			//返回了
		} else {
			VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {
	            @Override
	            public void onExitCancel() {
	            	ApkManager.setBackBtnPress(false);
	            }

	            @Override
	            public void onExitConfirm() {
	                exitMyself();
	            }
	        });
		}
	}
	
	/**
	 * Cancels both timers so no delayed video or native load runs, then finishes and asks
	 * AdAplication's instance to end the process.
	 */
	public void exitMyself(){
		if (timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
		nativeTimer.cancel();
		finish();
		AdApplication.myAdAPP.killMyself();
	}
	
	/**
	 * Lets callers off the UI thread open the same exit dialog as the back key.
	 */
	public void PressBack() {
		ApkManager.myApp.runOnUiThread(PressBackThread);
	}
	
	Runnable PressBackThread = new Runnable() {
		@Override
		public void run() {
			showExitDialog();
		}
	};
	public void showExitDialog()
	{
		VivoUnionSDK.exit(MainActivity.this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            	ApkManager.setBackBtnPress(false);
            }

            @Override
            public void onExitConfirm() {
            	exitMyself();
            }
        });
	}
	private ActivityBridge mActivityBridge;
	/**
	 * Results from settingNetwork's startActivityForResult arrive here and are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	/**
	 * Empty defaults keep the length checks valid before initAd fills them. Because they are
	 * static, they are shared by every instance of this activity.
	 */
	private static String BANNER_POSITION_ID = "";
	private static String INTERSTITIAL_POSITION_ID = "";
	private static String SPLASH_POSITION_ID = "";
	private static String NATIVE_POSITION_ID = "";
	private static String VIDEO_POSITION_ID = "";
/***  普通横幅广告 ***/
	
	private VivoBannerAd mBannerAd = null;
	private View bannerView = null;
	/**
	 * Each call rebuilds the banner: initBannerAd destroys any previous ad before creating a new
	 * one.
	 */
	public void showBannerAD(){
		if(BANNER_POSITION_ID.length()>0){
			ApkManager.myApp.runOnUiThread(showBannerThread);
		}
	}
	public void  hideBannerAd(){
		ApkManager.myApp.runOnUiThread(hideBannerThread);
	}
	Runnable showBannerThread = new Runnable() {
		@Override
		public void run() {
			initBannerAd();
		}
	};
	/**
	 * The banner is made INVISIBLE, not GONE. showVivoBannerAd only reveals GONE views, so a
	 * hidden banner returns only when showBannerAD builds a new one.
	 */
	Runnable hideBannerThread = new Runnable() {
		@Override
		public void run() {
			try {
				if(adSwitch&&BANNER_POSITION_ID.length()>0){
					
					if(bannerView!=null){
						bannerView.setVisibility(View.INVISIBLE);
						
					}
					AdManager.setBannerAdShow(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * The new view is pinned to the bottom and added as GONE. The listener's onAdReady reveals it
	 * through showVivoBannerAd, so nothing shows before an ad is ready.
	 */
	private void initBannerAd() {
		try {
			if(adSwitch&&BANNER_POSITION_ID.length()>0){
				if(this.mBannerAd!=null){
					 Log.d(Params.TAG,"destroy banner");
					this.mBannerAd.destroy();
					this.mBannerAd = null;
				}
				if(this.mBannerAd==null){
					 Log.d(Params.TAG,"init banner");
					 BannerAdParams.Builder builder=new BannerAdParams.Builder(BANNER_POSITION_ID);
					//可选参数, 设置广告轮播时间，单位秒
					 builder.setRefreshIntervalSeconds(30);
					 mBannerAd = new VivoBannerAd(MainActivity.this, builder.build(), mBannerAdListener);
					 bannerView = mBannerAd.getAdView();
					 // The height is 60 dp, rounded down to whole pixels. The width is the screen
					 // width captured in onCreate.
					 FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MainActivity.screenWidth, (int)(60*MainActivity.screenDensity));
					 params.gravity = Gravity.BOTTOM;
					 this.addContentView(bannerView, params);
					 bannerView.setVisibility(View.GONE);
					AdManager.setBannerAdShow(false);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
			
	}
	private IAdListener mBannerAdListener = new IAdListener() {
		@Override
		public void onAdShow() {
			Log.i(Params.TAG, "Banner onAdShow");
		}
		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			Log.i(Params.TAG, "Banner onAdFailed reason: " +vivoAdError);
		}
		@Override
		public void onAdReady() {
			Log.i(Params.TAG, "Banner onAdReady");
			showVivoBannerAd();
		}
		@Override
		public void onAdClick() {
			Log.i(Params.TAG, "Banner onAdClick");
		}
		@Override
		public void onAdClosed() {
			Log.i(Params.TAG, "Banner onAdClosed");
		}
	};

	/**
	 * Only a GONE view is revealed, which is the state initBannerAd leaves before the first ad is
	 * ready.
	 */
	private void showVivoBannerAd(){
		if(bannerView!=null&&bannerView.getVisibility()==View.GONE){
			bannerView.setVisibility(View.VISIBLE);
			AdManager.setBannerAdShow(true);
		}
	}

	/*** 插屏广告 ***/

	private VivoInterstitialAd mInterstitialAd = null;
	/**
	 * Shows the ad when AdManager says one is ready; otherwise it loads one instead, so a later
	 * call can show it.
	 */
	Runnable interstitialThread = new Runnable() {
		@Override
		public void run() {
			try{
				if(adSwitch){
					Log.i(Params.TAG, "Interstitial showAd()");
					if(mInterstitialAd!=null){
						if(AdManager.getInterstitialShow()){
							mInterstitialAd.showAd();
						}else{

							MainActivity.this.loadInterstitialAd();
						}
					}
				}
			}
			catch(Exception e){
				Log.i(Params.TAG, "Interstitial showAd() Exception");
				e.printStackTrace();
			}
		}
	};
	
	Runnable loadInterstitialThread = new Runnable() {
		@Override
		public void run() {
			try{
				if(adSwitch){
					Log.i(Params.TAG, "loadInterstitialThread");
					if(mInterstitialAd!=null){

						mInterstitialAd.load();
					}
				}
			}
			catch(Exception e){
				Log.i(Params.TAG, "loadInterstitialThread Exception");		
				e.printStackTrace();
			}
		}
	};
	/**
	 * loadFailedCount counts consecutive failures and resets on ready. The first and second
	 * failures each trigger a reload; the third stops retrying. JS receives 0 on every failure and
	 * 1 on close.
	 */
	private IAdListener mInterstitialListener = new IAdListener() {
		private int loadFailedCount=0;
		@Override
		public void onAdShow() {
			if(MainActivity.this.bannerView!=null){
				// Hiding the banner as INVISIBLE means it stays hidden after the interstitial
				// closes, until showBannerAD is called again.
				MainActivity.this.bannerView.setVisibility(View.INVISIBLE);
			}
			Log.i(Params.TAG, "Interstitial onAdShow");
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			AdManager.InterstitialCallbackToJs(0);
			Log.i(Params.TAG, "Interstitial onAdFailed reason: " + vivoAdError);
			loadFailedCount++;
			if(loadFailedCount<3){
				Log.i(Params.TAG, "Interstitial onAdFailed try: " + loadFailedCount);
				loadInterstitialAd();
			}
		}

		@Override
		public void onAdReady() {
			loadFailedCount=0;
			AdManager.setInterstitialShow(true);
			Log.i(Params.TAG, "Interstitial onAdReady");
		}

		@Override
		public void onAdClick() {
			Log.i(Params.TAG, "onAdClick");
			loadInterstitialAd();
		}

		@Override
		public void onAdClosed() {
			// Clears the ready flag, then preloads the next ad so a later show can succeed.
			AdManager.setInterstitialShow(false);
			AdManager.InterstitialCallbackToJs(1);
			Log.i(Params.TAG, "Interstitial onAdClosed");
			loadInterstitialAd();
		}
	};
	public void loadInterstitialAd(){
		if(INTERSTITIAL_POSITION_ID.length()>0){
			ApkManager.myApp.runOnUiThread(loadInterstitialThread);
		}
	}
	public void showInterstitialAD(){
		if(INTERSTITIAL_POSITION_ID.length()>0){
			ApkManager.myApp.runOnUiThread(interstitialThread);
		}
	}
	/**
	 * Reuses an existing ad object and only loads again. Both adSwitch and a non-empty id are
	 * required.
	 */
	public void initInterstitialAd() {
		if(adSwitch&&INTERSTITIAL_POSITION_ID.length()>0){
			//可选参数
			InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(INTERSTITIAL_POSITION_ID);
		    if (mInterstitialAd == null) {
				mInterstitialAd = new VivoInterstitialAd(MainActivity.this, builder.build(), mInterstitialListener);
			}
			mInterstitialAd.load();
		}
	}
	public void reportJSError(String errInfo) {
		if(!Params.UmengInited){
			return;
		}
		MobclickAgent.reportError(this, errInfo);
	}

	/*** 视频广告***/

	private VivoVideoAd mVideoAD;
	/**
	 * One Timer thread serves video reloads. task holds the currently pending reload.
	 */
	Timer timer = new Timer();
	TimerTask task;
	
	/**
	 * A fresh TimerTask is needed each time, because Java rejects scheduling the same TimerTask
	 * twice. It runs on the Timer thread, not the UI thread.
	 */
	private void createTask()
	{
		task = new TimerTask(){
			public void run(){
				mVideoAD.loadAd();
			}
		};
	}
	/**
	 * The values passed to setVideoPolicy-free setVideoShow are: 1 when an ad is loaded, 0 when
	 * none is available, and -1 from requestVideoAD when video is not configured. A failure,
	 * frequency limit, network error or close schedules a reload in 30 seconds. A playback error
	 * only reports to JS and does not reload.
	 */
	private VideoAdListener mVideoAdListener = new VideoAdListener() {
		@Override
		public void onAdLoad() {
			showTip("视频广告请求成功");
			AdManager.setVideoShow(1);
		}

		@Override
		public void onAdFailed(String message) {
			showTip("视频广告请求失败: " + message);
			AdManager.setVideoShow(0);
			loadVideoAd();
		}

		@Override
		public void onVideoStart() {
			// The loaded ad is being consumed, so JS must not try to show it again.
			AdManager.setVideoShow(0);
		}

		@Override
		public void onVideoCompletion() {
			showTip("视频播放完成，奖励发放成功");
		}

		@Override
		public void onVideoClose(int playTime) {
			showTip("视频播放被用户中断");
			AdManager.CheckVideoComplete();
			loadVideoAd();
		}

		@Override
		public void onVideoCloseAfterComplete() {
			showTip("视频播放完成并关闭页面");
			AdManager.CheckVideoComplete();
			loadVideoAd();
		}

		@Override
		public void onVideoError(String message) {
			showTip("视频播放错误: " + message);
			AdManager.VideoCallbackToJs(message);
		}

		@Override
		public void onRewardVerify() {
			AdManager.VideoComplete();
		}

		@Override
		public void onFrequency() {
			showTip("视频广告请求过于频繁");
			
			AdManager.VideoCallbackToJs("Fail");
			loadVideoAd();
		}

		@Override
		public void onNetError(String message) {
			MainActivity.this.showTip(message);
			AdManager.setVideoShow(0);
			loadVideoAd();
		}

		@Override
		public void onVideoCached() {
		}

		@Override
		public void onRequestLimit() {
		}
	};

	/**
	 * Builds a new video ad object on every call and loads it immediately.
	 */
	public void requestVideoAD() {
		if (adSwitch&&VIDEO_POSITION_ID.length() > 0) {
			//该代理用于监听激励视频不同阶段视频数据的回传
			VideoAdParams.Builder builder =
					new VideoAdParams.Builder(VIDEO_POSITION_ID);
			mVideoAD = new VivoVideoAd(
                    this,
                    builder.build(), mVideoAdListener);
            mVideoAD.loadAd();
		} else {
			AdManager.setVideoShow(-1);
		}
	}
	
	/**
	 * Cancelling the previous task keeps at most one reload pending. 30*1000 ms is 30 seconds.
	 */
	public void loadVideoAd(){
		showTip("延迟30秒加载视频");
		if(task!=null)
		{
			task.cancel();
		}
		createTask();
		timer.schedule(task,30*1000);
	}
	
	Runnable videoThread = new Runnable() {
		@Override
		public void run() {
			try{
				if(adSwitch&&VIDEO_POSITION_ID.length()>0){
					// ApkManager.myApp is this activity, so this reaches playVideoAD on the UI
					// thread.
					ApkManager.myApp.playVideoAD();
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	public void showVideoAD(){
		ApkManager.myApp.runOnUiThread(videoThread);
	}
	/**
	 * Shows the last created video ad. A null ad only logs a tip.
	 */
	public void playVideoAD() {
		 if (mVideoAD != null) {
	        	mVideoAD.showAd(this);
	        } else {
	            showTip("本地没有视频广告");
	        }
	}

	/*** 原生广告 ***/

	private VivoNativeAd mNativeAdvanceAd;
	private NativeResponse mNativeResponse;
	/**
	 * On no ad, it schedules initNativeAd in 10 seconds on nativeTimer. That task builds a new
	 * express ad object without calling loadAd.
	 */
	private NativeAdListener mNativeAdListener = new NativeAdListener() {

		@Override
		public void onNoAD(AdError error) {
			Log.e(Params.TAG, "加载原生广告" + NATIVE_POSITION_ID + "失败,错误码：" + error+"，延迟10秒继续加载");
			if(nativeTask!=null){
				nativeTask.cancel();
			}
			createNativeTask();
			nativeTimer.schedule(nativeTask,10*1000);
		}

		@Override
		public void onADLoaded(List<NativeResponse> list) {
			// Only the first response is used. Its fields become a JSON string handed to
			// AdManager, for example {"adId":…,"title":…,"desc":…,"creativeType":0,…}. Icon, image
			// list and logo are added only when present. A JSONException drops the data silently.
			if (list != null && list.size() > 0) {
				if (list.get(0) != null) {
					  mNativeResponse = list.get(0);
			            try {
			            	JSONObject nativeJson = new JSONObject();
			            	nativeJson.put("adId", NATIVE_POSITION_ID);
			            	nativeJson.put("title", mNativeResponse.getTitle());
			            	nativeJson.put("desc", mNativeResponse.getDesc());
			            	nativeJson.put("creativeType", 0);
			            	nativeJson.put("interactionType", mNativeResponse.getAdType());
			            	//图标图片 url 地址
			            	if(mNativeResponse.getIconUrl()!=null && mNativeResponse.getIconUrl().length()>0){
			            		nativeJson.put("icon", mNativeResponse.getIconUrl());
			            	}
			            	//素材图片 url 地址
			            	if(mNativeResponse.getImgUrl()!=null && mNativeResponse.getImgUrl().size()>0){
			            		String[] imgUrls = new String[mNativeResponse.getImgUrl().size()];
			            		for(int i=0;i<mNativeResponse.getImgUrl().size();i++){
			            			imgUrls[i] = mNativeResponse.getImgUrl().get(i);
			            		}
			            		nativeJson.put("imgUrlList", imgUrls);
			            	}
			            	//广告标识图片 url 地址
			            	if(mNativeResponse.getAdMarkUrl()!=null){
			            		nativeJson.put("logoUrl", mNativeResponse.getAdMarkUrl());
			            	}
			            	String nativeData = nativeJson.toString();
			            	 AdManager.setNativeAdData(nativeData);
			            	 Log.d(Params.TAG, "加载原生广告成功：" + nativeData);
			            } catch (JSONException e) {}
				}
			}
		}

		@Override
		public void onAdShow(NativeResponse response) {
		}

		@Override
		public void onClick(NativeResponse response) {
			Log.d(Params.TAG, "原生广告点击");
			AdManager.clickNativeAd(NATIVE_POSITION_ID);
		}
	};
	
	private UnifiedVivoNativeExpressAd nativeExpressAd = null;
	private VivoNativeExpressView nativeExpressView = null;
	/**
	 * onAdReady needs container, which showNativeTemplateAd sets before it calls loadAd. Click,
	 * failure and close hide the wrapper view; close also destroys the express view.
	 */
	private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
		@Override
		public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
			Log.i(Params.TAG, "onAdReady................");
			if (vivoNativeExpressView != null) {
				nativeExpressView = vivoNativeExpressView;
				nativeExpressView.setMediaListener(mediaListener);
				container.removeAllViews();
				container.addView(vivoNativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

			}
			if(nativeAdView != null){
				nativeAdView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.i(Params.TAG, "onAdFailed:" + vivoAdError.toString());
			
			if(nativeAdView != null){
				nativeAdView.setVisibility(View.GONE);
				Log.i(Params.TAG, "onAdFailed,hide nativeAdView");
			}
		}

		@Override
		public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
			Log.i(Params.TAG, "onAdClick................");
			if(nativeAdView != null){
				nativeAdView.setVisibility(View.GONE);
			}
		}

		@Override
		public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
			Log.i(Params.TAG, "onAdShow................");
			if(nativeAdView != null){
				nativeAdView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
			Log.i(Params.TAG, "onAdClose................");
			showTip("广告被关闭");
			container.removeAllViews();
			if (nativeExpressView != null) {
				nativeExpressView.destroy();
			}
			
			if(nativeAdView != null){
				nativeAdView.setVisibility(View.GONE);
			}
		}
	};
	
	/**
	 * Tracks play and pause of the express ad's video.
	 */
	private boolean isPlaying = false;

	private MediaListener mediaListener = new MediaListener() {
		@Override
		public void onVideoStart() {
			Log.i(Params.TAG, "onVideoStart................");
		}

		@Override
		public void onVideoPause() {
			Log.i(Params.TAG, "onVideoPause................");
			isPlaying = false;
		}

		@Override
		public void onVideoPlay() {
			Log.i(Params.TAG, "onVideoPlay................");
			isPlaying = true;
		}

		@Override
		public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			Log.i(Params.TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
		}

		@Override
		public void onVideoCompletion() {
			Log.i(Params.TAG, "onVideoCompletion................");
		}

		@Override
		public void onVideoCached() {
			Log.i(Params.TAG, "onVideoCached................");
		}
	};
	
	public void showNativeAd() {
		Log.d(Params.TAG, "MainActivity::showNativeAd");
		ApkManager.myApp.runOnUiThread(showNativeAdThread);
	}
	
	public void destroyNativeAd() {
		Log.d(Params.TAG, "MainActivity::destroyNativeAd");
		ApkManager.myApp.runOnUiThread(destroyNativeTemplateAdThread);
	}

	
	Runnable destroyNativeTemplateAdThread = new Runnable() {
		@Override
		public void run() {
			try{
				if(adSwitch&&NATIVE_POSITION_ID.length()>0){
					
					if(nativeAdView!=null) {
						nativeAdView.setVisibility(View.GONE);
					}
					
					if(nativeExpressView != null){
						try{
							nativeExpressView.destroy();
						}catch (Throwable e) {
							Log.d(Params.TAG, "destroyNativeTemplateAdThread:error"+e.toString());
						}
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
	TimerTask nativeTask;
	Timer nativeTimer = new Timer();
	
	/**
	 * Every show builds a new express ad and loads it into the wrapper view. Throwable is caught
	 * so that errors, not only exceptions, stay away from the UI thread.
	 */
	Runnable showNativeAdThread = new Runnable() {
		@Override
		public void run() {
			try{
				if(adSwitch&&NATIVE_POSITION_ID.length()>0){
					try{
						initNativeAd();
						showNativeTemplateAd();
					}
					catch(Throwable e){
						Log.d(Params.TAG, "showNativeAdThread:error"+e.toString());
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	private void createNativeTask()
	{
		nativeTask = new TimerTask(){
			public void run(){
				initNativeAd();
			}
		};
	}
	
	/**
	 * Each call replaces nativeExpressAd with a new object sized 360 by 200 from the builder.
	 * Nothing is loaded here.
	 */
	private void initNativeAd() {
		if(adSwitch&&NATIVE_POSITION_ID.length()>0){
			AdParams.Builder builder = new AdParams.Builder(NATIVE_POSITION_ID);
		    //可选参数，自动播放策略
		    builder.setVideoPolicy(1);
		    //可选参数，设置原生广告位宽和高
		    builder.setNativeExpressWidth(360);
		    builder.setNativeExpressHegiht(200);
		    nativeExpressAd = new UnifiedVivoNativeExpressAd(this, builder.build(), expressAdListener);
		    Log.d(Params.TAG, "UnifiedVivoNativeExpressAd inited..");
		}
	}
	private View nativeAdView = null;
	private FrameLayout container;
	private Button nativeAdBtn;
	/**
	 * Places the wrapper view from a JSON string with top, left, width and height in pixels. A
	 * parse failure leaves the fields that were not read at 0. Negative top and left are clamped
	 * to 0. For example, {"top":-20,"left":30,"width":600,"height":400} gives margins 0 and 30 and
	 * a 600×400 view. The view is inflated and added once, moved on later calls, and kept GONE
	 * until the ad is ready or shown.
	 */
	private void showNativeTemplateAd() {
		
		String nativeAdParam = AdManager.getNativeAdParam();
		
		int top=0,left=0,width=0,height=0;
		try {
			JSONObject place = new JSONObject(nativeAdParam);
			top=place.getInt("top");
			left=place.getInt("left");
			width = place.getInt("width");
			height = place.getInt("height");
		} catch (JSONException e1) {
		}
		if(top<0){
			top=0;
		}
		if(left<0){
			left=0;
		}
		
		FrameLayout.LayoutParams nativeAdViewLP = new FrameLayout.LayoutParams(width, height);
		nativeAdViewLP.topMargin = top; //y方向
		nativeAdViewLP.leftMargin = left; //x方向
		if (nativeAdView == null)
		{
		    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    nativeAdView = inflater.inflate(R.layout.activity_native_express, null);
		    this.addContentView(nativeAdView, nativeAdViewLP);
		}
		else
		{
		    nativeAdView.setLayoutParams(nativeAdViewLP);
		}
		container = findViewById(R.id.fl_container);
		nativeAdView.setVisibility(View.GONE);
		if(nativeExpressAd != null){
			Log.d(Params.TAG, "nativeExpressAd.loadAd()");
			nativeExpressAd.loadAd();
		}else{
			Log.d(Params.TAG, "nativeExpressAd=null");
		}
		
		Log.d(Params.TAG, "JS层调用展示原生广告");
	}

	/**
	 * Only logs. All tips above reach Logcat, not the screen.
	 */
	public void showTip(String tip) {
		Log.d(Params.TAG, "showTip: " + tip);
		
	}
	/**
	 * Always reports the network as open.
	 */
	public boolean isOpenNetwork(final Context context) {
		return true;
	}

	/**
	 * Below API 28 it only sets the fullscreen window flag. From API 28 it lets content extend
	 * into short-edge cutouts and applies sticky immersive flags that hide the status and
	 * navigation bars.
	 */
	public void adjustSystemUI(){
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			//全面屏适配
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
			//隐藏虚拟按键,并且全屏
			View decorView = getWindow().getDecorView();
	        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
	                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	                | View.SYSTEM_UI_FLAG_FULLSCREEN;
	        decorView.setSystemUiVisibility(uiOptions);
			
		}
	}
	/**
	 * Lets callers on other threads reapply the system UI settings on the UI thread.
	 */
	public void adjustSystemUI_byPandQ(){
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				adjustSystemUI();
			}
		});
		
	}
}
