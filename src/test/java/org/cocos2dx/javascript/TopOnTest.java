/*
 * Builds an AppActivity under Robolectric for each test, takes its TopOn from the static field and
 * calls the ad methods directly. Results are read from the views under the content root, from
 * private TopOn fields by reflection, and from the log lines of Tracking and the script bridge.
 * The property anythink.error makes every SDK load fail with the named code.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Each ad job, run from AppActivity through TopOn and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class TopOnTest {
    /**
     * Jsni puts the event in quotes after jsFunctionName, and the bridge logs that script, so
     * playADSuccess gives exactly this line.
     */
    private static final String SUCCESS = "GameConfig.androidSend.java2JsEvent(\"playADSuccess\")";
    private static final String FAILED = "GameConfig.androidSend.java2JsEvent(\"playADFailed\")";
    private AppActivity activity;

    /**
     * Both settings outlive a test, one as a system property and one as a static field, so without
     * this reset later tests would fail or skip their loads.
     */
    @After
    public void tearDown() {
        System.clearProperty("anythink.error");
        TopOn.IS_BaiBao = false;
    }

    private TopOn start() {
        // setup() runs onCreate through resume, so TopOn and its start-up loads exist before the
        // test goes on.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        return AppActivity.topOn;
    }

    /** The views that TopOn adds to the content: the banner container first, then the splash layer. */
    private ViewGroup layer(int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    private Object field(String name) throws Exception {
        Field field = TopOn.class.getDeclaredField(name);
        // Reads from the TopOn of the last start(); the fields are private.
        field.setAccessible(true);
        return field.get(AppActivity.topOn);
    }

    /** Everything logged under the tag since the last call, one message a line. */
    private static String logs(String tag) {
        // Jsni's script is posted to the main looper here, so bridge lines appear only after
        // idling.
        ShadowLooper.idleMainLooper();
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        // Each call returns only the lines since the previous call; tests call it just to discard
        // older lines.
        ShadowLog.clear();
        return text.toString();
    }

    @Test
    public void startsAdLayer() throws Exception {
        start();
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // The splash creative sits at index 0, under the layer's own view, so two children mean
        // the splash showed.
        assertEquals(2, layer(1).getChildCount());
        // adPlatform is the ad source id from ATAdInfo, and adId is the placement id.
        assertTrue(logs("Tracking").contains("setAdShow adPlatform=standin adId=b6188df8975acb isSuccess=1"));
        assertTrue(((ATInterstitial) field("mInterstitialAd")).isAdReady());
        assertTrue(((ATRewardVideoAd) field("mRewardVideoAd")).isAdReady());
    }

    @Test
    public void baiBaoLoadsNothingAtStart() throws Exception {
        TopOn.IS_BaiBao = true;
        start();
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertNull(field("mInterstitialAd"));
        assertNull(field("mRewardVideoAd"));
        assertNull(field("mBannerView"));
    }

    @Test
    public void interstitialShowsAndReloads() throws Exception {
        TopOn topOn = start();
        logs("Tracking");
        topOn.showInterstitialAd();
        assertEquals("setAdShow adPlatform=standin adId=b6188df828988b isSuccess=1\n", logs("Tracking"));
        // Showing uses the interstitial up, so ready again means TopOn reloaded it.
        assertTrue(((ATInterstitial) field("mInterstitialAd")).isAdReady());
        topOn.showFullScreenVideoAd();
        // The full-screen video goes through the same interstitial placement.
        assertEquals("setAdShow adPlatform=standin adId=b6188df828988b isSuccess=1\n", logs("Tracking"));
    }

    @Test
    public void rewardSendsSuccessAndReloads() throws Exception {
        TopOn topOn = start();
        logs("Cocos2dxJavascriptJavaBridge");
        topOn.showRewardAd();
        assertEquals(SUCCESS + "\n", logs("Cocos2dxJavascriptJavaBridge"));
        assertTrue(((ATRewardVideoAd) field("mRewardVideoAd")).isAdReady());
    }

    @Test
    public void bannerShowsOnlyWhenAskedAndComesBack() {
        TopOn topOn = start();
        assertEquals(0, layer(0).getChildCount());
        logs("Tracking");
        topOn.showBannerAd();
        // The container's first child is the banner view, holding the one creative that loadAd put
        // in.
        assertEquals(1, ((ViewGroup) layer(0).getChildAt(0)).getChildCount());
        assertEquals("setAdShow adPlatform=standin adId=b6188df7b9cb1e isSuccess=1\n", logs("Tracking"));
        topOn.hideBannerAd();
        assertEquals(0, layer(0).getChildCount());
        topOn.showBannerAd();
        assertEquals(1, ((ViewGroup) layer(0).getChildAt(0)).getChildCount());
    }

    @Test
    public void bannerClickReachesTracking() {
        TopOn topOn = start();
        topOn.showBannerAd();
        logs("Tracking");
        ((ViewGroup) layer(0).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("setAdClick adPlatform=standin adId=b6188df7b9cb1e\n", logs("Tracking"));
    }

    @Test
    public void splashFillsScreenAndSkips() {
        start();
        ViewGroup.LayoutParams size = layer(1).getChildAt(0).getLayoutParams();
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, size.width);
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels, size.height);
        // Skipping leaves one view in the layer, hidden rather than removed.
        layer(1).findViewById(com.twgame.apchy.hykb.R.id.toponTextView).performClick();
        assertEquals(1, layer(1).getChildCount());
        assertEquals(View.GONE, layer(1).getChildAt(0).getVisibility());
    }

    @Test
    public void failingLoadsShowNothing() {
        System.setProperty("anythink.error", "4001");
        TopOn topOn = start();
        assertEquals(1, layer(1).getChildCount());
        topOn.showInterstitialAd();
        assertEquals("", logs("Tracking"));
        topOn.showRewardAd();
        // A rewarded show with nothing loaded reports playADFailed.
        assertEquals(FAILED + "\n", logs("Cocos2dxJavascriptJavaBridge"));
        System.setProperty("anythink.error", "4004");
        topOn.initRewardAd(false);
        // With code 4004, a failed reload still sends playADSuccess.
        assertEquals(SUCCESS + "\n", logs("Cocos2dxJavascriptJavaBridge"));
        topOn.showSplashAd();
        assertEquals(1, layer(1).getChildCount());
        System.clearProperty("anythink.error");
        // The splash failed while the property was set; once it is cleared, the same call shows
        // it.
        topOn.showSplashAd();
        assertEquals(2, layer(1).getChildCount());
        assertFalse(logs("Tracking").isEmpty());
    }
}
