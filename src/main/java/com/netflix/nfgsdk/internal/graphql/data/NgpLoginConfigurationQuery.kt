package com.netflix.nfgsdk.internal.graphql.data

/**
 * The login-configuration query, declared only as far as the user agent's callbacks name it (its Data); the operation
 * (document, variables, the adapters of data/adapter and data/c) comes with the sign-in job.
 */
class NgpLoginConfigurationQuery {
    class Data
}
