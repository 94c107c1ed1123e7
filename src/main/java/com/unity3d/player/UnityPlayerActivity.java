package com.unity3d.player;

import android.os.Bundle;

/** The launcher activity: the Unity player as content starts all SDK setup in AdsActivity. */
public class UnityPlayerActivity extends AdsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }
}
