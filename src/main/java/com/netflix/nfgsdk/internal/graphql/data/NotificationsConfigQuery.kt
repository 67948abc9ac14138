/*
 * Builds the query for the current game's Firebase push configuration, which takes no variables.
 * serializeVariables writes nothing. The answer is read by
 * NotificationsConfigResponseAdapter.NgpWrapperAdapter, which obj() wraps into the NgpWrapper
 * result. The document asks for the client and project fields only when firebaseConfig is an
 * NGPMessaging_FirebaseConfig.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NotificationsConfigResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.isCharging.NgpWrapper

/**
 * The current game's push configuration (ngpCurrentGameNotificationsConfiguration): its Firebase
 * project; read by NotificationsConfigResponseAdapter. The not-found error's own field is one of
 * the adapter's hidden names, so only its type is asked for.
 */
class NotificationsConfigQuery : Query<NgpWrapper> {
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The body is empty because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun adapter(): Adapter<NgpWrapper> = NotificationsConfigResponseAdapter.NgpWrapperAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        const val OPERATION_NAME = "NgpCurrentGameNotificationsConfiguration"
        // For any other firebaseConfig type, only __typename comes back. The reader relies on it
        // to tell a Firebase config apart from the rest.
        const val OPERATION_DOCUMENT = "query NgpCurrentGameNotificationsConfiguration { ngpCurrentGameNotificationsConfiguration { " +
            "firebaseConfig { __typename ... on NGPMessaging_FirebaseConfig { " +
            "clientInfo { currentApiKey mobileSdkAppId androidPackageName } projectInfo { projectId projectNumber } } } } }"
    }
}
