/*
 * Crypto-level enum whose only constant is WIDEVINE_L3, with a lenient parser from text.
 */
package com.netflix.mediaclient.service.configuration.c;

import com.netflix.mediaclient.util.StringUtils;

public enum NoConnectionError {
    WIDEVINE_L3;

    public static NoConnectionError AuthFailureError(String str) {
        if (StringUtils.isEmpty(str)) {
            return null;
        }
        // Surrounding whitespace is trimmed, so " WIDEVINE_L3 " matches. The match is
        // case-sensitive, and any other text returns null instead of throwing.
        str = str.trim();
        NoConnectionError cryptoLevel = WIDEVINE_L3;
        if (cryptoLevel.name().equals(str)) {
            return cryptoLevel;
        }
        return null;
    }
}
