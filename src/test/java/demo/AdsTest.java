/*
 * Drives the ad calls the game makes through AdManager against a game started by launchGame, then
 * checks three things: the views MainActivity adds, the flags AdManager keeps, and the messages
 * sent back to the game, which toGame reads from the ConchJNI log as RunJS lines. Each test starts
 * a new process first, so no ad state carries over from another test. idle runs the main looper so
 * that posted UI work and ad load results arrive before the asserts.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velvenia.apk.R;
import com.vivo.ad.video.VideoAdListener;

import java.lang.reflect.Field;
import java.util.Collections;

import org.junit.Test;

import xnhdAPI.AdManager;

public class AdsTest extends FreshProcess {

    @Test
    public void bannerShowsAtTheBottomOnceReadyAndHides() throws Exception {
        MainActivity activity = launchGame();
        AdManager.showBannerAD();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // showBannerAD has already attached the banner as the content view's last child before
        // idle runs, but it stays GONE until the load that idle delivers makes it VISIBLE.
        View banner = content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(AdManager.getBannerAdShow());
        AdManager.hideBannerAd();
        // Hiding leaves the banner INVISIBLE rather than GONE, so it keeps its space in the layout
        // while the flag is cleared.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(AdManager.getBannerAdShow());
    }

    @Test
    public void interstitialShowsWhenReadyAndTellsTheGameOnClose() throws Exception {
        launchGame();
        AdManager.showInterstitialAD();
        idle();
        // Showing reports 1 to the game, and this is the first message of the test, so the launch
        // itself sent the game nothing.
        assertEquals("RunJS: AdManager.InterstitialCallback(\"1\")", toGame().get(0));
        assertTrue(AdManager.getInterstitialShow());
    }

    @Test
    public void interstitialFailuresTellTheGameAndReloadTwiceAtMost() throws Exception {
        // With no network at launch, the first interstitial load and two reloads all fail; each
        // failure sends a 0 to the game and logs one network error, giving three of each and no
        // fourth try.
        NetworkInfo online = setNetwork(null);
        launchGame();
        assertEquals(3, Collections.frequency(toGame(), "RunJS: AdManager.InterstitialCallback(\"0\")"));
        assertEquals(3, Collections.frequency(logs("VivoAd"), "interstitial interstitial-position-id: network unavailable"));

        // With the network back, a new show request sets the flag, and the message count stays at
        // the three failures, so no further message reaches the game here.
        setNetwork(online);
        AdManager.showInterstitialAD();
        idle();
        assertTrue(AdManager.getInterstitialShow());
        assertEquals(3, toGame().size());
    }

    @Test
    public void rewardedVideoTellsTheGameOfSuccessAndReloads() throws Exception {
        // Launch leaves a video loaded (videoShow 1); showing it reports Success, and videoShow
        // drops to 0 while the next load is put off, which the tip logged under Params.TAG
        // announces.
        launchGame();
        assertEquals(1, AdManager.getVideoShow());
        AdManager.showVideoAD();
        idle();
        assertEquals("RunJS: AdManager.VideoCallback(\"Success\")", toGame().get(0));
        assertEquals(0, AdManager.getVideoShow());
        assertTrue(logs(Params.TAG).contains("showTip: 延迟30秒加载视频"));
    }

    @Test
    public void videoClosedBeforeTheRewardOrFailingTellsTheGame() throws Exception {
        MainActivity activity = launchGame();
        // The video listener is private, so it is reached by reflection to play its events
        // directly: a close with no verified reward reports Fail through CheckVideoComplete, and
        // an error passes its own message to the game as the result.
        Field field = MainActivity.class.getDeclaredField("mVideoAdListener");
        field.setAccessible(true);
        VideoAdListener video = (VideoAdListener) field.get(activity);
        video.onVideoStart();
        video.onVideoClose(5);
        video.onVideoError("decode error");
        assertEquals("RunJS: AdManager.VideoCallback(\"Fail\")", toGame().get(0));
        assertEquals("RunJS: AdManager.VideoCallback(\"decode error\")", toGame().get(1));
    }

    @Test
    public void nativeAdShowsWhereTheGameSaysAndDestroyHidesIt() throws Exception {
        MainActivity activity = launchGame();
        // The placement JSON becomes margins and size on the fl_container view; the left of -5
        // comes out as a margin of 0.
        AdManager.setNativeAdParam("{\"top\":100,\"left\":-5,\"width\":300,\"height\":200}");
        AdManager.showNativeAd();
        idle();
        ViewGroup place = activity.findViewById(R.id.fl_container);
        FrameLayout.LayoutParams at = (FrameLayout.LayoutParams) place.getLayoutParams();
        assertEquals(100, at.topMargin);
        assertEquals(0, at.leftMargin);
        assertEquals(300, at.width);
        assertEquals(200, at.height);
        assertEquals(View.VISIBLE, place.getVisibility());
        assertEquals(1, place.getChildCount());

        // A second show with a new top reuses the same container and moves it from 100 to 40
        // instead of adding another.
        AdManager.setNativeAdParam("{\"top\":40,\"left\":10,\"width\":300,\"height\":200}");
        AdManager.showNativeAd();
        idle();
        assertEquals(place, activity.findViewById(R.id.fl_container));
        assertEquals(40, ((FrameLayout.LayoutParams) place.getLayoutParams()).topMargin);

        AdManager.destroyNativeAd();
        // Destroying hides the container as GONE.
        assertEquals(View.GONE, place.getVisibility());
    }
}
