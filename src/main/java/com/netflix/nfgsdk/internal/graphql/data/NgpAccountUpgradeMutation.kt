package com.netflix.nfgsdk.internal.graphql.data

/**
 * The account-upgrade mutation, declared only as far as the user agent's callbacks name it (its Data); the operation
 * (document, variables, the adapters of data/adapter and data/c) comes with the sign-in job.
 */
class NgpAccountUpgradeMutation {
    class Data
}
