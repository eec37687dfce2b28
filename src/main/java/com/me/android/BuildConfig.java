package com.me.android;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
