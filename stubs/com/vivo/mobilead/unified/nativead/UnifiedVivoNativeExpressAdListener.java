package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK: what a native express ad does. */
public interface UnifiedVivoNativeExpressAdListener {
    void onAdReady(VivoNativeExpressView expressView);
    void onAdFailed(VivoAdError error);
    void onAdClick(VivoNativeExpressView expressView);
    void onAdShow(VivoNativeExpressView expressView);
    void onAdClose(VivoNativeExpressView expressView);
}
