package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for the vivo ad SDK: loads with no server and builds the placeholder ad views. */
public final class AdStandIn {
    public interface Answer {
        void ready();
        void failed(VivoAdError error);
    }

    /** Answers on the main looper about 200 ms later: failed without a connected network, else ready. */
    public static void load(Context context, String kind, AdParams params, Answer answer) {
        Log.i("VivoAd", "load " + kind + " ad, position " + params.getPositionId());
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected()) answer.ready();
            else answer.failed(new VivoAdError(40001, "no network connected"));
        }, 200);
    }

    /** A solid colour with its text and a close button; showing, tapping and closing call back. */
    public static void fill(LinearLayout box, int color, String text, String close, Runnable onShow, Runnable onClick, Runnable onClose) {
        box.setBackgroundColor(color);
        box.setGravity(Gravity.CENTER);
        TextView label = new TextView(box.getContext());
        label.setText(text);
        label.setTextColor(Color.BLACK);
        box.addView(label);
        Button button = new Button(box.getContext());
        button.setText(close);
        button.setOnClickListener(v -> onClose.run());
        box.addView(button);
        box.setOnClickListener(v -> onClick.run());
        box.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { onShow.run(); }
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }
}
