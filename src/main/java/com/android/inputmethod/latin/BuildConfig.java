package com.android.inputmethod.latin;

/** The build's constants; VERSION_CODE is the manifest's versionCode. */
public final class BuildConfig {
    public static final int VERSION_CODE = 94;
}
