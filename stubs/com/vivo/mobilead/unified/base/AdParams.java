/*
 * Stand-in for vivo's ad SDK (not served): a unified ad's request.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    public final String positionId;
    public int videoPolicy;
    public int nativeExpressWidth;
    public int nativeExpressHeight;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setVideoPolicy(int policy) {
            params.videoPolicy = policy;
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            params.nativeExpressWidth = width;
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            params.nativeExpressHeight = height;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
