/*
 * Stand-in for vivo's union SDK (not served): the answer of its exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
