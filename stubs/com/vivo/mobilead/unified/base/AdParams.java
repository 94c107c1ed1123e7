package com.vivo.mobilead.unified.base;

/** Stand-in for the vivo ad SDK: an ad request's position id; the other settings are taken and not used. */
public class AdParams {
    private final String positionId;

    private AdParams(String positionId) { this.positionId = positionId; }

    public String getPositionId() { return positionId; }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) { this.positionId = positionId; }

        public Builder setWxAppid(String wxAppid) { return this; }

        public Builder setRefreshIntervalSeconds(int seconds) { return this; }

        public Builder setVideoPolicy(int policy) { return this; }

        public Builder setNativeExpressWidth(int width) { return this; }

        public AdParams build() { return new AdParams(positionId); }
    }
}
