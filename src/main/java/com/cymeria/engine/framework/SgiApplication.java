package com.cymeria.engine.framework;

import androidx.multidex.MultiDexApplication;

import com.cymeria.engine.util.Logger;

public class SgiApplication extends MultiDexApplication
{
    /**
     * Both values stay null until SetDeviceInfo is called.
     */
    private static String m_deviceId = null;
    private static String m_sku = null;

    public static SgiApplication s_Application;


    public static String GetDeviceId() {
        return m_deviceId;
    }

    public static String GetSku() {
        return m_sku;
    }

    public static void SetDeviceInfo(String iDeviceId, String iSku) {
        Logger.i("[SGI java] Set device info: deviceId = " + iDeviceId + ", sku = " + iSku);
        m_deviceId = iDeviceId;
        m_sku = iSku;
    }

    // If the application class has to do any initialisation, do it in onCreate.
    // It should do the minimum necessary: init
    // configuration settings, define any animations, components that will be shared among your activities
    private boolean m_initialized = false;

    @Override
    public void onCreate()
    {
        // Set before super.onCreate() so code reached from that call can already use it.
        s_Application = this;

        Logger.i("SgiApplication -- onCreate");

        // m_initialized is per instance, so the warning fires only if onCreate runs twice on the
        // same object.
        if (!m_initialized)
        {
            m_initialized = true;
        }
        else
        {
            Logger.w("WARNING: Application.onCreate was called after initialization already finished.");
        }

        Logger.i("SgiApplication - onCreate complete, calling super.onCreate");
        super.onCreate();
    }
}
