package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Logging for AdsActivity, and the flag that tells a test package from a release one.
 */
public class Tools {
    /** A release package; set true for a test package (test ad ids, no date gate). */
    public static boolean isTestPackage = false;

    public static void print(String info) { Log.i("Unity", info); }

    /** An important line (the configured ids, app id, date) is logged at warning level. */
    public static void print(String info, boolean important) {
        if (important) Log.w("Unity", info);
        else print(info);
    }

    public static void printAD(String info) { Log.i("AD", info); }

    public static void printUnionSDK(String info) { Log.i("UnionSDK", info); }

    public static void printError(String info, VivoAdError error, Activity activity) {
        String text = info + " code: " + error.getCode() + ", msg: " + error.getMsg();
        Log.e("AD", text);
        if (isTestPackage) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
