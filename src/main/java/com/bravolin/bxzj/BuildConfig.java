package com.bravolin.bxzj;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
