/*
 * Immutable response models nested from the NgpWrapper root down to the Firebase client
 * configuration. Every level above ClientConfig is nullable, while every string inside it is
 * required.
 */
package com.netflix.nfgsdk.internal.graphql.data.isCharging

import com.apollographql.apollo.api.Query

// The models of ngpCurrentGameNotificationsConfiguration (NotificationsConfigQuery), as
// NotificationsConfigResponseAdapter reads them.

data class NgpWrapper(val ngpCurrentGameNotificationsConfiguration: FirebaseHolder?) : Query.Data

data class FirebaseHolder(val firebaseConfig: FirebaseResult?)

/**
 * typename names the outcome. clientConfig and notFoundError are each nullable and are not checked
 * against typename.
 */
data class FirebaseResult(val typename: String, val clientConfig: ClientConfig?, val notFoundError: NotFoundError?)

data class ClientConfig(val clientInfo: AppInfo, val projectInfo: ProjectInfo)

data class AppInfo(val currentApiKey: String, val mobileSdkAppId: String, val androidPackageName: String)

data class ProjectInfo(val projectId: String, val projectNumber: String)

data class NotFoundError(val text: String)
