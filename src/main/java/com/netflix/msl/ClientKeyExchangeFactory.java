/*
 * Client-side key exchange factory that only builds requests and finishes exchanges; it never
 * answers them. The constructor stores a config and passes CompositeMetrics.diff to the
 * superclass. putMetric and set(context, keysetRequest, metrics) wrap their inputs in new request
 * and response objects. diff(context, request, response) then turns that pair into the final
 * result.
 */
package com.netflix.msl;

import androidx.annotation.NonNull;

import com.netflix.msl.io.addMetricsCollector;

public final class ClientKeyExchangeFactory extends com.netflix.msl.c.putMetric {

    private com.netflix.msl.client.a.getMetrics config;

    public ClientKeyExchangeFactory(@NonNull com.netflix.msl.client.a.getMetrics config) {
        super(com.netflix.msl.c.CompositeMetrics.diff);
        this.config = config;
    }

    @Override
    public final com.netflix.msl.c.getMetric putMetric(addMetricsCollector metrics) throws MslEncodingException {
        return new com.netflix.msl.c.isValid(metrics);
    }

    @Override
    public final com.netflix.msl.c.diff set(com.netflix.msl.i.diff context, com.netflix.msl.g.diff keysetRequest, addMetricsCollector metrics) throws MslEncodingException {
        return new com.netflix.msl.c.toString(keysetRequest, metrics);
    }

    @Override
    public final com.netflix.msl.c.putMetric.CompositeMetrics diff() {
        // A client only sends requests and reads responses, so any call that would build a
        // response is an internal error.
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    @Override
    public final com.netflix.msl.c.putMetric.CompositeMetrics set() {
        throw new MslInternalException("Client will not generate a keyx  response");
    }

    @Override
    public final com.netflix.msl.a.toString diff(com.netflix.msl.i.diff context, com.netflix.msl.c.getMetric keyxRequestData, com.netflix.msl.c.diff keyxResponse) {
        // The casts assume the pair came from this factory's own builders; other concrete types
        // fail here with ClassCastException.
        final com.netflix.msl.c.isValid request = (com.netflix.msl.c.isValid)keyxRequestData;
        final com.netflix.msl.c.toString response = (com.netflix.msl.c.toString)keyxResponse;
        // This clears or resets state on the context before the result object is built from it.
        context.putMetric((com.netflix.msl.i.diff.set) null).set();

        return new getMetrics(config, context, request, response);
    }
}
