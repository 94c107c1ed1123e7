package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.vivo.mobilead.unified.base.AdStandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ad SDK: a native ad's view, a centred placeholder box. */
public class VivoNativeExpressView extends LinearLayout {
    MediaListener mediaListener;

    VivoNativeExpressView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMediaListener(MediaListener mediaListener) { this.mediaListener = mediaListener; }

    public void destroy() { AdStandIn.remove(this); }
}
