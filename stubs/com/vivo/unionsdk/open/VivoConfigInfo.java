package com.vivo.unionsdk.open;

/** Stand-in for the vivo account SDK: its start-up settings. */
public class VivoConfigInfo {
    boolean passPrivacy;

    public void setPassPrivacy(boolean passPrivacy) { this.passPrivacy = passPrivacy; }
}
