package xnhdAPI;

import com.umeng.analytics.MobclickAgent;

import demo.MainActivity;

/**
 * The game's app calls: static methods that the game reaches by reflection, from its own thread,
 * each handed on to the running MainActivity.
 */
public class ApkManager {

    public static MainActivity myApp = null;

    /**
     * Set by the game when it asks for the exit dialog; cleared when the dialog is cancelled.
     */
    public static boolean backBtnPress = false;

    public static void setBackBtnPress(boolean press) {
        backBtnPress = press;
    }

    public static boolean getBackBtnPress() {
        return backBtnPress;
    }

    public static void updateUmengOpenApp() {
        MobclickAgent.onEvent(myApp, "openApp");
    }

    public static void onUserAgreed() {
        myApp.onUserAgreed();
    }

    public static void backGameInit() {
        myApp.backGameInit();
    }

    public static void PressBack() {
        myApp.PressBack();
    }

    public static boolean IsFromGameCenter() {
        return myApp.IsFromGameCenter();
    }

    public static void JumpToGameCenter() {
        myApp.JumpToGameCenter();
    }

    public static void reportJSError(String errInfo) {
        myApp.reportJSError(errInfo);
    }

    public static void adjustSystemUI_byPandQ() {
        myApp.adjustSystemUI_byPandQ();
    }
}
