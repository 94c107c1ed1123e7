package com.vivo.unionsdk.open;

/** Stand-in for the vivo account SDK: the player's real-name answer. */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean realNameSucc, int realNameType);
    void onGetRealNameInfoFailed();
}
