/*
 * Unlike the vivo SDK, no ad server is asked; the placeholder reports onVideoStart when attached,
 * with no video behind it.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: a native express ad whose view is a box with 原生广告 and a button 关闭广告. */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.load(activity, "native", params, new AdStandIn.Answer() {
            public void ready() {
                VivoNativeExpressView view = new VivoNativeExpressView(activity);
                AdStandIn.fill(view, Color.rgb(240, 240, 240), "原生广告", "关闭广告", () -> {
                    listener.onAdShow(view);
                    if (view.mediaListener != null) view.mediaListener.onVideoStart();
                }, () -> listener.onAdClick(view), () -> listener.onAdClose(view));
                listener.onAdReady(view);
            }
            public void failed(VivoAdError error) { listener.onAdFailed(error); }
        });
    }
}
