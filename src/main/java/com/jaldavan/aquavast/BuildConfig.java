package com.jaldavan.aquavast;

/**
 * Build constants of the app, as an Android build would generate them. This Maven build makes a
 * debug build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.jaldavan.aquavast";
    public static final String BUILD_TYPE = "debug";

    private BuildConfig() {
    }
}
