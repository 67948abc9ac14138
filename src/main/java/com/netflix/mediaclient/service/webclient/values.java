package com.netflix.mediaclient.service.webclient;

/** The base type that the web client's configuration, ApiConfig, extends; it declares no member. */
public interface values {
}
