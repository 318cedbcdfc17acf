/*
 * Stand-in for vivo's ad SDK (not served): a native express ad's view, a plain
 * placeholder of the size the request asks for, in dp.
 */
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VivoNativeExpressView extends FrameLayout {
    public VivoNativeExpressView(Context context, int widthDp, int heightDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (widthDp * density));
        setMinimumHeight((int) (heightDp * density));
        setBackgroundColor(Color.rgb(60, 170, 90));
    }

    /**
     * The placeholder plays no video, so the listener hears nothing.
     */
    public void setMediaListener(MediaListener listener) {
    }

    public void destroy() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
