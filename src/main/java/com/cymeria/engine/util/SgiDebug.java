package com.cymeria.engine.util;

import com.cymeria.netflix.BuildConfig;

/**
 * Whether this is a debug build of the game; the shipping build is not.
 */
public class SgiDebug
{
    public static boolean isDebug()
    {
        return BuildConfig.DEBUG;
    }
}
