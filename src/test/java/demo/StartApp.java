/*
 * Launches the app through the package manager's launch intent, as a tap on its icon does, then
 * prints the view tree of the launcher activity's window and of each dialog still showing over it.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as tapping its icon does: AdApplication has started the process, and the launcher
 * activity is found through the PackageManager. Prints the views on screen; the log goes to stdout
 * with -Drobolectric.logging=stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is loaded by name from the launch intent's component, so whatever
        // activity the manifest marks as launcher is started; the cast is unchecked, hence the
        // suppression.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the posted work so that dialogs and views added after setup are on screen before
        // printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("On screen, " + activity.getLocalClassName() + ":");
        print(activity.getWindow().getDecorView(), "  ");
        // getShownDialogs also lists dialogs that have since been dismissed, so only those still
        // showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("Over it, " + dialog.getClass().getSimpleName() + ":");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
    }

    /**
     * Prints each view's class and laid-out size, marking any view that is not VISIBLE as hidden,
     * then recurses into the children with a deeper indent.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
