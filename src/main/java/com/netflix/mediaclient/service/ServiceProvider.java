package com.netflix.mediaclient.service;

import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netflix.mediaclient.android.app.AppVisibility;
import com.netflix.nfgsdk.internal.storage.NgpStoreApi;
import com.netflix.nfgsdk.ui.SdkUiVisibility;

/**
 * Finds the platform's agents and the services they share.
 */
public interface ServiceProvider {
    @NonNull
    AppVisibility getAppLifecycle();

    @NonNull
    SdkUiVisibility getSdkLifecycle();

    @NonNull
    HandlerThread getHandlerThread();

    @NonNull
    NgpStoreApi getStoreApi();

    /** The agent of the given type, or null if the platform has none. */
    @Nullable
    <T> T getAgent(@NonNull Class<T> clazz);

    @Nullable
    Agent getAgentByName(@NonNull String name);

    void registerAgentReadyListener(@NonNull Class clazz, @NonNull AgentReadyListener listener);
}
