/*
 * Stand-in for vivo's ad SDK (not served): a native ad's content.
 */
package com.vivo.ad.nativead;

import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    int getAdType();

    String getIconUrl();

    List<String> getImgUrl();

    String getAdMarkUrl();
}
