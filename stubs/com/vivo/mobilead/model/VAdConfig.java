/*
 * Stand-in for vivo's ad SDK (not served): its init settings.
 */
package com.vivo.mobilead.model;

public class VAdConfig {
    public String mediaId;
    /**
     * Only stored and never asked here, unlike vivo's SDK, which asks it before reading device
     * data.
     */
    public VCustomController customController;

    public static class Builder {
        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            config.customController = controller;
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
