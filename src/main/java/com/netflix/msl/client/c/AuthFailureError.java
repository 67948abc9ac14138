/*
 * Receives the response header map of a connection, which may be null.
 */
package com.netflix.msl.client.c;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface AuthFailureError {
    void NetworkError(@Nullable Map<String, List<String>> map);
}
