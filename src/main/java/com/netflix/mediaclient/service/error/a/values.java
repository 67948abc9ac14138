package com.netflix.mediaclient.service.error.a;

/** Where a reported error comes from (no file of the project names a source). */
public enum values {
}
