package com.vivo.unionsdk.open;

/** Stand-in for the vivo account SDK: what the account does. */
public interface VivoAccountCallback {
    void onVivoAccountLogin(String openId, String authToken, String userName);
    void onVivoAccountLoginCancel();
    void onVivoAccountLogout(int errCode);
}
