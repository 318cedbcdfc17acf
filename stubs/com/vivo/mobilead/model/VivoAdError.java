/*
 * Stand-in for vivo's ad SDK (not served): an ad's failure, as its older ads report it.
 */
package com.vivo.mobilead.model;

public class VivoAdError extends com.vivo.mobilead.unified.base.VivoAdError {
    public VivoAdError(int code, String msg) {
        super(code, msg);
    }
}
