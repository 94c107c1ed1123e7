package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

/** Stand-in for the vivo account SDK: plain dialogs in place of the vivo account screens, no server. */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static String appId;
    private static VivoAccountCallback accountCallback;
    private static boolean loggedIn;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk, app id " + appId + ", privacy passed " + configInfo.passPrivacy);
        VivoUnionSDK.appId = appId;
        loggedIn = false;
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        if (appId == null) {
            Log.e(TAG, "login before initSdk");
            return;
        }
        new AlertDialog.Builder(activity).setTitle("vivo账号登录").setCancelable(false)
                .setPositiveButton("登录", (dialog, which) -> {
                    loggedIn = true;
                    String openId = "openid" + appId;
                    String authToken = Integer.toHexString((appId + System.currentTimeMillis()).hashCode());
                    Log.i(TAG, "logged in, open id " + openId);
                    if (accountCallback != null) accountCallback.onVivoAccountLogin(openId, authToken, "vivo玩家");
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (accountCallback != null) accountCallback.onVivoAccountLoginCancel();
                })
                .show();
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (loggedIn) callback.onGetRealNameInfoSucc(true, 1);
        else callback.onGetRealNameInfoFailed();
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity).setMessage("确定退出游戏？").setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    /** Logs the account out. */
    public static void reset() {
        Log.i(TAG, "reset");
        if (!loggedIn) return;
        loggedIn = false;
        if (accountCallback != null) accountCallback.onVivoAccountLogout(0);
    }
}
