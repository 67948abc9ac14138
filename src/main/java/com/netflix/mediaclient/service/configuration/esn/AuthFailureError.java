/*
 * Contract of four string getters and one byte-array getter.
 */
package com.netflix.mediaclient.service.configuration.esn;

public interface AuthFailureError {

    String NoConnectionError();

    String Request();

    byte[] Request$ResourceLocationType();

    String ServerError();

    String logV();
}
