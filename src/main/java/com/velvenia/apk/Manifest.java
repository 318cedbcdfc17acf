/*
 * Holds two custom permission names, each prefixed with the application id, as string constants.
 */
package com.velvenia.apk;

public final class Manifest {
  public static final class permission {
    public static final String KW_SDK_BROADCAST = "com.velvenia.apkwqdzz.vivo.permission.KW_SDK_BROADCAST";
    public static final String TT_PANGOLIN = "com.velvenia.apkwqdzz.vivo.openadsdk.permission.TT_PANGOLIN";
  }
}
