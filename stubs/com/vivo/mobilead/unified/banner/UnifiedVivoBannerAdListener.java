package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: what a banner ad does. */
public interface UnifiedVivoBannerAdListener {
    void onAdShow();
    void onAdFailed(VivoAdError error);
    void onAdReady(View view);
    void onAdClick();
    void onAdClose();
}
