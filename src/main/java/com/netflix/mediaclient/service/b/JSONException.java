package com.netflix.mediaclient.service.b;

import com.netflix.mediaclient.service.Agent;

/**
 * The network agent: sends the platform's web requests and holds its GraphQL repository.
 */
public interface JSONException extends Agent, valueOf {
    com.netflix.nfgsdk.internal.graphql.b.GraphQlRepository values();

    /** The HTTP client that MSL messages travel on. */
    com.netflix.mediaclient.net.values Request$ResourceLocationType();
}
