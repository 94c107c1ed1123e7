package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ad SDK: a rewarded video that "plays" as its callbacks in order; a bid price from the position id. */
public class UnifiedVivoRewardVideoAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private boolean ready;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) { this.mediaListener = mediaListener; }

    public void loadAd() {
        AdStandIn.load(activity, "reward video", params, new AdStandIn.Answer() {
            public void ready() {
                ready = true;
                listener.onAdReady();
            }
            public void failed(VivoAdError error) { listener.onAdFailed(error); }
        });
    }

    /** A loaded ad plays once. */
    public void showAd(Activity activity) {
        if (!ready) {
            Log.w("VivoAd", "reward video not loaded, nothing shown");
            return;
        }
        ready = false;
        Log.i("VivoAd", "play reward video, position " + params.getPositionId());
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdShow();
            if (mediaListener != null) {
                mediaListener.onVideoStart();
                mediaListener.onVideoCompletion();
            }
            listener.onRewardVerify();
            listener.onAdClose();
        });
    }

    public int getPrice() { return 100 + Math.floorMod(params.getPositionId().hashCode(), 900); }

    public String getPriceLevel() { return "L" + getPrice() / 100; }

    public void sendWinNotification(int price) { Log.i("VivoAd", "win notice, price " + price); }

    public void sendLossNotification(int reason, int winPrice) {
        Log.i("VivoAd", "loss notice, reason " + reason + ", win price " + winPrice);
    }
}
