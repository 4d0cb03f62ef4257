/*
 * Wraps an ad SDK for a Cocos2d-x activity. The constructor starts the SDK, measures the screen
 * and attaches a bottom strip for banners. Unless IS_BaiBao is set, it then preloads banner,
 * interstitial and reward ads and loads a splash. Each init method builds its ad object and
 * listener on the first call and reuses it after that. Each show method calls init with isShow
 * true, which shows only an ad that is already ready and otherwise starts a load. Listeners report
 * shows and clicks to ReYunTracking, reload an interstitial or reward ad once it closes, and send
 * playADSuccess or playADFailed to the game through Jsni.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.twgame.apchy.hykb.R;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TopOn {
    private final String appId = "YOUR_TOPON_APP_ID";
    private final String appKey = "YOUR_TOPON_APP_KEY";
    private final String bannerId = "b6188df7b9cb1e";
    private final String interstitialId = "b6188df828988b";
    private final String rewardId = "b6188df7006ea1";
    private final String splashId = "b6188df8975acb";
    private final String fullScreenId = "";
    private final String TAG = "TopOn";
    public static String TDappID = "YOUR_TALKINGDATA_APP_ID";
    public static String TDChanel = "爱拼才会赢";
    public static String jsFunctionName="GameConfig.androidSend.java2JsEvent";
    /**
     * Only the constructor reads this flag, so it must be set before the object is built. When
     * true, no ad is preloaded and each ad object is created by its first init or show call.
     */
    public static boolean IS_BaiBao = false;
    private final boolean countDownSplash = false;



    /**
     * Screen size in pixels, measured once in the constructor and later passed to the splash
     * request; nothing here updates it after that.
     */
    private int expressViewWidth;
    private int expressViewHeight;
    /**
     * Full-screen layer for the splash, inflated on the first initSplashAd and null until then.
     */
    private FrameLayout mSplashContainer;
    private FrameLayout mExpressContainer;
    private Cocos2dxActivity activity;
    private ATRewardVideoAd mRewardVideoAd;
    private ATInterstitial mInterstitialAd;
    private ATBannerView mBannerView;
    /**
     * Non-null while a splash cycle is active; initSplashAd ignores calls while it is set, and
     * hideSplashAd clears it.
     */
    private ATSplashAd splashAd;
    private View splashView;
    private View bannerView;
    public TopOn(Cocos2dxActivity activity){
        this.activity = activity;
        // The SDK is started first because the init calls at the end of this constructor create ad
        // objects that depend on it.
        ATSDK.init(activity,appId,appKey);
        ATSDK.setNetworkLogDebug(true);

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        expressViewWidth = dm.widthPixels;
        expressViewHeight = dm.heightPixels;
        this.mExpressContainer = new FrameLayout(activity);
        // MATCH_PARENT width, WRAP_CONTENT height and bottom gravity keep the container as a strip
        // at the screen bottom, as tall as the banner it holds.
        FrameLayout.LayoutParams mFrameLayoutBanner = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //加入低端
        mFrameLayoutBanner.gravity= Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        activity.addContentView(this.mExpressContainer, mFrameLayoutBanner);

        // Preloads pass false, so nothing is shown except the splash: initSplashAd never reads
        // isShow and shows its ad as soon as one loads.
        if (!IS_BaiBao) {
            initBannerAd(false);
            initInterstitialAd(false);
            initRewardAd(false);
            initSplashAd(true);
        }
    }

    public void initBannerAd(final boolean isShow){
        // The banner view is created once; a show call puts it into the container when it is not
        // there, and every call triggers a new load.
        if (this.mBannerView==null){
            this.mBannerView = new ATBannerView(this.activity);
            this.mBannerView.setPlacementId(this.bannerId);
            // The banner uses the full width from the resources' display metrics, matching the
            // container's MATCH_PARENT width.
            int bwidth = this.activity.getResources().getDisplayMetrics().widthPixels;
            FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(bwidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            mBannerView.setLayoutParams(adContainerParams);
            mBannerView.setBannerAdListener(new ATBannerListener() {
                @Override
                public void onBannerLoaded() {
                    Log.i(TAG, "onBannerLoaded:");
                }

                @Override
                public void onBannerFailed(AdError adError) {
                    Log.i(TAG, "onBannerFailed:"+adError.getFullErrorInfo());
                }

                @Override
                public void onBannerClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onBannerShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId() , "1");
                }

                @Override
                public void onBannerClose(ATAdInfo atAdInfo) {
                    // The view is detached as by hideBannerAd; a later show call brings it back.
                    hideBannerAd();
                }

                @Override
                public void onBannerAutoRefreshFail(AdError adError) {
                    Log.i(TAG, "onBannerAutoRefreshFail:"+adError.getFullErrorInfo());
                }

                @Override
                public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

                }
            });
        }
        // The parent check stops a second addView on repeated show calls; Android throws if a view
        // that already has a parent is added again.
        if (isShow && mBannerView.getParent()==null){
            this.mExpressContainer.addView(mBannerView);
        }
        // Loads also run on preloads with isShow false, so a banner that is not attached still
        // loads on each call.
        mBannerView.loadAd();

    }

    public void showBannerAd(){
        initBannerAd(true);
    }

    /**
     * Only detaches the view and keeps mBannerView with its listener, so the next show re-adds the
     * same view. The null check lets this run before any banner was created.
     */
    public void hideBannerAd(){
        if (mBannerView!=null){
            if (mBannerView.getParent()!= null) {
                ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
            }
        }
    }

    /**
     * Full-screen video calls go to the interstitial placement.
     */
    public void initFullScreenVideoAd(final boolean isShow){
        initInterstitialAd(isShow);
    }

    public void initInterstitialAd(final boolean isShow){
        if (this.mInterstitialAd==null){
            this.mInterstitialAd = new ATInterstitial(activity, interstitialId);
            this.mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    Log.i(TAG, "onInterstitialAdLoadFail:"+adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId() , "1");
                    Log.v(null, "ReYunTracking.setAdShow");
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                    // Reloading right after close lets a ready ad be waiting for the next
                    // showInterstitialAd.
                    mInterstitialAd.load();
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                    Log.v(null, "onInterstitialAdVideoStart");
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.i(TAG, "onInterstitialAdVideoError:"+adError.getFullErrorInfo());
                }
            });
        }
        // A show request that finds no ready ad only starts a load. Nothing shows when that load
        // finishes, so the caller must ask again.
        if (this.mInterstitialAd.isAdReady()){
            // show ad
            if (isShow){
                this.mInterstitialAd.show(this.activity);
            }else{
                Log.v(TAG, "ad is ready");
            }
        }else {
            this.mInterstitialAd.load();
            Log.v(TAG, "mInterstitialAd is NOT ready");
        }
    }

    public void showFullScreenVideoAd(){
        showInterstitialAd();
    }

    public void showInterstitialAd(){
        this.initInterstitialAd(true);
    }

    public void hideFullScreenVideoAd(){
    }

    public void initRewardAd(final boolean isShow){
        if (this.mRewardVideoAd==null) {
            this.mRewardVideoAd = new ATRewardVideoAd(this.activity, this.rewardId);
            this.mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                }

                @Override
                public  void onRewardedVideoAdFailed(AdError adError) {
                    Log.i(TAG, "onRewardedVideoAdFailed:"+adError.getFullErrorInfo());
                    // getCode returns a string, so this is a text comparison. On code "4004" the
                    // game gets playADSuccess, the same event as a granted reward; other load
                    // failures send nothing from here.
                    if (adError.getCode().equals("4004")){
                        Jsni.java2JsEvent("playADSuccess");
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId() , "1");
                }

                @Override
                public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {

                }

                @Override
                public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                    Log.i(TAG, "onRewardedVideoAdPlayFailed:"+adError.getFullErrorInfo());
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                    // Reloading after close prepares the next showRewardAd.
                    mRewardVideoAd.load();
                }

                @Override
                public void onReward(ATAdInfo atAdInfo) {
                    // Apart from the failure case above, this is the only place that sends
                    // playADSuccess.
                    Jsni.java2JsEvent("playADSuccess");
                }

                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
                }
            });
        }
        if (this.mRewardVideoAd.isAdReady()) {
            // show ad
            if (isShow){
                this.mRewardVideoAd.show(this.activity);
            }else{
                Log.v(TAG, "ad is ready");
            }
        } else {
            // When no ad is ready, a show request starts a load and sends playADFailed at once. A
            // preload with isShow false sends nothing.
            this.mRewardVideoAd.load();
            if(isShow){
                Jsni.java2JsEvent("playADFailed");
            }
        }
    }

    public void showRewardAd(){
        this.initRewardAd(true);
    }

    public void hideRewardAd(){
    }

    public void initSplashAd(final boolean isShow){
        // A second showSplashAd made before hideSplashAd has cleared splashAd does nothing at all.
        if(this.splashAd==null){
            // The container is inflated and attached once, and hideSplashAd only removes the ad
            // and hides the skip text, so later splashes reuse the same full-screen layer.
            if (this.mSplashContainer==null){
                // Inflating with a null root drops the root's layout_ parameters from the XML; the
                // params built below are used when it is attached.
                this.mSplashContainer = (FrameLayout) LayoutInflater.from(this.activity).inflate(R.layout.topon_splash, null);
                // Tapping the skip text ends the splash through hideSplashAd.
                this.mSplashContainer.findViewById(R.id.toponTextView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideSplashAd();
                    }
                });
                FrameLayout.LayoutParams splashContainerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                splashContainerParams.gravity= Gravity.CENTER;
                activity.addContentView(this.mSplashContainer, splashContainerParams);
            }
            // The skip text is made visible again for each new splash because hideSplashAd sets it
            // to GONE.
            this.mSplashContainer.findViewById(R.id.toponTextView).setVisibility(View.VISIBLE);
            this.splashAd = new ATSplashAd(this.activity, this.splashId, null, new ATSplashAdListener() {
                @Override
                public void onAdLoaded() {
                    // Shows the loaded ad in the same layer that the ready path below uses.
                    splashAd.show(activity, mSplashContainer);
                }

                @Override
                public void onNoAdError(AdError adError) {
                    Log.i(TAG, adError.getPlatformMSG());
                    Log.i(TAG, adError.getCode());
                    Log.i(TAG, adError.getDesc());
                    // With no ad to show, the layer is cleared and the object destroyed, so the
                    // next initSplashAd starts over.
                    hideSplashAd();
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdShow(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId() , "1");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    ReYunTracking.setAdClick(atAdInfo.getAdsourceId(), atAdInfo.getTopOnPlacementId());
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo) {
                    hideSplashAd();
                }
            }, 5000);

            // The size is set before the ready check and loadAd, so both the show path and the
            // request path see it.
            Map<String,Object> map=new HashMap<>();
            // The splash's size in pixels: the screen size that the constructor measures.
            map.put("key_width", this.expressViewWidth);
            map.put("key_height",this.expressViewHeight);
            splashAd.setLocalExtra(map);

            // If the SDK already reports an ad ready, it is shown at once; otherwise loadAd starts
            // and onAdLoaded shows the ad when it arrives.
            if (splashAd.isAdReady()) {
                Log.i(TAG, "SplashAd is ready to show.");
                splashAd.show(activity, this.mSplashContainer);
            }else{
                Log.i(TAG, "SplashAd isn't ready to show, start to request.");
                splashAd.loadAd();
            }

            ATSplashAd.checkSplashDefaultConfigList(this.activity, this.splashId, null);
        }
    }

    public void showSplashAd(){
        this.initSplashAd(true);
    }

    /**
     * The skip tap, onNoAdError and onAdDismiss all call this, so it may run more than once. A
     * repeat only removes and re-adds the hidden skip text and passes the null splashAd check.
     */
    public void hideSplashAd(){
        if(this.mSplashContainer!=null){
            // The skip view is looked up before removeAllViews, because after removal findViewById
            // on the container can no longer find it.
            View skip = this.mSplashContainer.findViewById(R.id.toponTextView);
            this.mSplashContainer.removeAllViews();
            // The skip text stays in the layer, hidden until the next splash.
            skip.setVisibility(View.GONE);
            this.mSplashContainer.addView(skip);
        }
        if (splashAd!=null){
            // The field is nulled after onDestory so the next initSplashAd builds a new splash
            // object instead of returning early.
            splashAd.onDestory();
            splashAd = null;
        }
    }
}
