/*
 * Immutable value holding one HTTP response's version, headers, status and raw body bytes, with
 * Lombok-generated constructor, equality, toString and getters.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class ApiHttpWrapper {
    
    private final String version;
    
    @Getter
    private final Map<String, String> headers;
    
    /*http status */
    @Getter
    private final int status;
    
    @Getter
    private final byte[] data;
    
    public final String asString() {
        // Decodes the whole body as UTF-8; a null data array makes this throw.
        return new String(data, Charset.forName("UTF-8"));
    }
}
