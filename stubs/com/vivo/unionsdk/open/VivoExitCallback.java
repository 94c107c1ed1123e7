package com.vivo.unionsdk.open;

/** Stand-in for the vivo account SDK: the answer of its exit dialog. */
public interface VivoExitCallback {
    void onExitCancel();
    void onExitConfirm();
}
