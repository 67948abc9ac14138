/*
 * Static helpers that tell device kinds apart by asking PackageManager whether a given system
 * feature name is declared, returning false when it is absent.
 */
package com.cymeria.engine.framework;

import android.content.pm.PackageManager;

public class SgiActivityUtil
{
    public static boolean IsChromebook(PackageManager packageManager)
    {
        return packageManager.hasSystemFeature("org.chromium.arc.device_management");
    }

    public static boolean isMicrosoftDualDevice(PackageManager packageManager)
    {
        return packageManager.hasSystemFeature("com.microsoft.device.display.displaymask");
    }

}
