/*
 * Stand-in for vivo's ad SDK (not served): a native ad.
 */
package com.vivo.mobilead.nativead;

public class VivoNativeAd {
}
