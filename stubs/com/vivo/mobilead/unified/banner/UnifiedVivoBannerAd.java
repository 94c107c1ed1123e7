/*
 * Unlike the vivo SDK, loading contacts no ad server: AdStandIn answers after 200 ms from network
 * state, with a local placeholder.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: a banner whose view is a placeholder with the word 广告 and a button 关闭横幅. */
public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private LinearLayout view;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(activity, "banner", params, new AdStandIn.Answer() {
            public void ready() {
                view = new LinearLayout(activity);
                AdStandIn.fill(view, Color.rgb(255, 190, 60), "广告 " + params.getPositionId(), "关闭横幅",
                        listener::onAdShow, listener::onAdClick, listener::onAdClose);
                listener.onAdReady(view);
            }
            public void failed(VivoAdError error) { listener.onAdFailed(error); }
        });
    }

    public void destroy() { AdStandIn.remove(view); }
}
