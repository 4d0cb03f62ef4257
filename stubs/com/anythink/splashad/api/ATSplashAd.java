package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

/**
 * Stand-in for the TopOn SDK's splash. A load fills at once; show() puts a solid placeholder
 * creative, sized by key_width and key_height of the local extra, into the container, and the
 * splash dismisses itself after a countdown on the main looper.
 */
public class ATSplashAd {
    private static final long COUNTDOWN_MILLIS = 5000;
    private final String placementId;
    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Map<String, Object> localExtra;
    private boolean ready;
    private View creative;

    /**
     * The timeout and the default source config are ignored, so a load never times out.
     */
    public ATSplashAd(Context context, String placementId, String defaultAdSourceConfig, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Empty, so nothing is checked, unlike the SDK.
     */
    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> localExtra) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        AdError error = AdError.fromSetting();
        if (error != null) {
            listener.onNoAdError(error);
            return;
        }
        ready = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        creative = new View(activity);
        creative.setBackgroundColor(Color.rgb(0xE0, 0x7A, 0x10));
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClick(info);
            }
        });
        // Below the container's own views, so that a skip control stays on top.
        container.addView(creative, 0, new ViewGroup.LayoutParams((Integer) localExtra.get("key_width"), (Integer) localExtra.get("key_height")));
        listener.onAdShow(info);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info);
            }
        }, COUNTDOWN_MILLIS);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
        if (creative != null && creative.getParent() != null) {
            ((ViewGroup) creative.getParent()).removeView(creative);
        }
    }
}
