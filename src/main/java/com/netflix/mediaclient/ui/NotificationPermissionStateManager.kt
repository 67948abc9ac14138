package com.netflix.mediaclient.ui

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Manager for handling notification permission state across the app.
 * This provides a global way to listen for notification permission request results.
 */
object NotificationPermissionStateManager {
    
    /**
     * Shared flow that emits each notification permission request result
     * 
     * Buffers one extra value and drops the oldest when full
     */
    private val _permissionFlow = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)
    
    /**
     * 建立通知權限請求啟動器
     *
     * 註冊權限請求回調，當權限狀態發生變化時，透過 SharedFlow 通知所有監聽者
     */
    fun createPermissionRequestLauncher(activity: ComponentActivity): ActivityResultLauncher<String> {
        // register permission request callback and forward the result
        return activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Every launcher result is pushed to collectors. registerForActivityResult throws if
            // the activity has already reached STARTED, so the launcher must be created earlier.
            _permissionFlow.tryEmit(it)
        }
    }

    /**
     * Permission flow that other components can collect to listen for permission changes
     */
    fun notificationPermissionFlow(): Flow<Boolean> = _permissionFlow
}
