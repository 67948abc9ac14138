package com.netflix.android.api.netflixsdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.netflix.android.api.common.NetflixSdkComponents;

import java.lang.reflect.Constructor;

/**
 * Utility class being used as SDK providers
 * <p>
 * Loads the SDK implementation dynamically via reflection
 */
public final class NetflixSdkProvider {
    /**
     * The log tag differs from the class name; searches of logs must use this string.
     */
    private static final String TAG = "NetflixSdkBuilder";

    /**
     * Looked up by name at run time, so the implementation needs a public constructor taking a
     * Context.
     */
    private static final String NETFLIX_GAMEK_SDK_IMPL_CLASS = "com.netflix.nfgsdk.internal.NetflixSdkComponentsImpl";
    /**
     * The one cached instance, written only inside the synchronized factory below.
     */
    private static NetflixSdkComponents sSdkComponentProvider;

    private NetflixSdkProvider() {}

    /**
     * Retrieves a reference to NetflixGameSdk, or creates one if it doesn't exist.
     * The loaded class is logged on create.
     *
     * @param context current application context
     * @return reference to NetflixGameSdk
     */
    public static synchronized @NonNull NetflixSdkComponents createNetflixSdkComponentProvider(
            @NonNull Context context) {
        // Later calls return the first instance and ignore the context they pass.
        if (sSdkComponentProvider != null) {
            return sSdkComponentProvider;
        }

        Class<?> clazz = null;
        try {
            clazz = Class.forName(NETFLIX_GAMEK_SDK_IMPL_CLASS);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("can't find " + NETFLIX_GAMEK_SDK_IMPL_CLASS);
        }
        Log.i(TAG, "init sdkComponentProvider got class " + clazz);
        Constructor<?> ctor;
        try {
            // getConstructor finds public constructors only, so a non-public one lands in this
            // branch.
            ctor = clazz.getConstructor(Context.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("can't find constructor for " + "NetflixGameSdk");
        }
        NetflixSdkComponents obj;
        try {
            obj = (NetflixSdkComponents) ctor.newInstance(context);
        } catch (Exception e) {
            // Wraps any failure here, including exceptions thrown by the constructor itself, in an
            // unchecked exception.
            throw new RuntimeException(e);
        }
        // Cached only after success, so a failed attempt is tried again on the next call.
        sSdkComponentProvider = obj;
        return sSdkComponentProvider;
    }
}
