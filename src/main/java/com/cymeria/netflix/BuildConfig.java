package com.cymeria.netflix;

public final class BuildConfig
{
    public static final boolean DEBUG            = false;

    public static final String  LIBRARY_PACKAGE_NAME = "com.cymeria.netflix";
    public static final String  BUILD_TYPE           = "shipping";
}
