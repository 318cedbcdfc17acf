package xnhdAPI;

import org.json.JSONObject;

import layaair.game.browser.ConchJNI;

/**
 * The game's ad calls and the ad state. The game reaches the static methods by reflection, from its
 * own thread; MainActivity keeps the state here, and the answers reach the game through callJs.
 */
public class AdManager {

    public static boolean needShowSplash = true;
    public static boolean bannerAdShow = false;
    public static boolean interstitialShow = false;
    public static int videoShow = 0;
    public static boolean videoComplete = false;
    public static String nativeAdParam = "";

    public static void showBannerAD() {
        ApkManager.myApp.showBannerAD();
    }

    public static void hideBannerAd() {
        ApkManager.myApp.hideBannerAd();
    }

    public static void showInterstitialAD() {
        ApkManager.myApp.showInterstitialAD();
    }

    public static void showVideoAD() {
        ApkManager.myApp.showVideoAD();
    }

    public static void showNativeAd() {
        ApkManager.myApp.showNativeAd();
    }

    public static void destroyNativeAd() {
        ApkManager.myApp.destroyNativeAd();
    }

    /**
     * The place of the native ad, as JSON with top, left, width and height.
     */
    public static void setNativeAdParam(String param) {
        nativeAdParam = param;
    }

    public static String getNativeAdParam() {
        return nativeAdParam;
    }

    public static boolean getNeedShowSplash() {
        return needShowSplash;
    }

    /**
     * The splash ad has been shown, so MainActivity does not open it again in this process.
     */
    public static void setNeedShowSplash() {
        needShowSplash = false;
    }

    public static void setBannerAdShow(boolean show) {
        bannerAdShow = show;
    }

    public static boolean getBannerAdShow() {
        return bannerAdShow;
    }

    public static void setInterstitialShow(boolean show) {
        interstitialShow = show;
    }

    public static boolean getInterstitialShow() {
        return interstitialShow;
    }

    /**
     * 1: a video is loaded, 0: none is ready, -1: no video ad is requested.
     */
    public static void setVideoShow(int show) {
        videoShow = show;
    }

    public static int getVideoShow() {
        return videoShow;
    }

    /**
     * The reward of the video being shown is verified.
     */
    public static void VideoComplete() {
        videoComplete = true;
    }

    /**
     * On a video's close: success if its reward was verified, else failure.
     */
    public static void CheckVideoComplete() {
        VideoCallbackToJs(videoComplete ? "Success" : "Fail");
        videoComplete = false;
    }

    public static void InterstitialCallbackToJs(int result) {
        callJs("InterstitialCallback", String.valueOf(result));
    }

    public static void VideoCallbackToJs(String result) {
        callJs("VideoCallback", result);
    }

    public static void setNativeAdData(String data) {
        callJs("NativeAdData", data);
    }

    public static void clickNativeAd(String adId) {
        callJs("NativeAdClick", adId);
    }

    private static void callJs(String function, String value) {
        ConchJNI.RunJS("AdManager." + function + "(" + JSONObject.quote(value) + ")");
    }
}
