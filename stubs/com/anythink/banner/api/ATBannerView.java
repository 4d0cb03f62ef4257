package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * Stand-in for the TopOn SDK's banner view. A load puts a placeholder creative into it, a solid
 * box with the word Ad, and reports its show when the view is in a window.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdError error = AdError.fromSetting();
        if (error != null) {
            listener.onBannerFailed(error);
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId);
        TextView creative = new TextView(getContext());
        creative.setText("Ad");
        creative.setGravity(Gravity.CENTER);
        creative.setTextColor(Color.WHITE);
        creative.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        creative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onBannerClicked(info);
            }
        });
        removeAllViews();
        addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
        listener.onBannerLoaded();
        // Checked only during loadAd: a view attached later reports no show, unlike the SDK, which
        // reports one when the banner is displayed.
        if (isAttachedToWindow()) {
            listener.onBannerShow(info);
        }
    }
}
