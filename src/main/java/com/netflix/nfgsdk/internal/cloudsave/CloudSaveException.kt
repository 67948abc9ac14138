/*
 * Exception that pairs a cloud save failure message with its underlying cause.
 */
package com.netflix.nfgsdk.internal.cloudsave

class CloudSaveException(message: String, throwable: Throwable) : Exception(message, throwable) {
}
