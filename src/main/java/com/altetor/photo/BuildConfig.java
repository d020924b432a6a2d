package com.altetor.photo;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
