/*
 * Stand-in for vivo's ad SDK (not served): what the app lets it use.
 */
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseWifiState();

    String getImei();

    boolean isCanUsePhoneState();

    boolean isCanUseWriteExternal();

    VLocation getLocation();

    boolean isCanUseLocation();
}
