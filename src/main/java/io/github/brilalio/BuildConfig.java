package io.github.brilalio;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "io.github.brilalio";
    public static final String BUILD_TYPE = "release";
}
