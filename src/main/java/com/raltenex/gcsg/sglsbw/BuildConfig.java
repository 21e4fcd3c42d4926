package com.raltenex.gcsg.sglsbw;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
