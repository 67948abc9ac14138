/*
 * Declares what the web client needs from its configuration: URL resolution, request headers
 * chosen by request kind, parameter encoding, a token setter and the current parameters.
 */
package com.netflix.mediaclient.service.webclient;

import java.util.Map;

public interface ApiConfig extends values {
  String resolveUrl(String nrdpApiUrl);
  /**
   * Inside this interface, NetworkError means the nested enum below and not the top-level class of
   * the same name, so headers are keyed by GRAPH or HIERARCHICAL.
   */
  Map<String, String> headersFor(NetworkError requestType);

  String encodeParam(String paramValue);

  void setToken(String value);
  Map<String, String> getParams();

  enum NetworkError {
    GRAPH("graph"),
    HIERARCHICAL("hierarchical");

    public final String value;

    NetworkError(String value) {
      this.value = value;
    }
  }
}
