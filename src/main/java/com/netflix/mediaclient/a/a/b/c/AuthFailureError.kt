package com.netflix.mediaclient.a.a.b.c

/** The policy a mutation is run with (see ApolloExecutor.mutate). */
enum class AuthFailureError {
    NORMAL,
}
