/*
 * Contract for handling an uncaught exception, given the thread, the throwable and an
 * UncaughtExceptionHandler.
 */
package com.netflix.mediaclient.service.e.e;

public interface ExceptionHandler {
    public void handleUncaughtException(Thread thread, Throwable throwable, Thread.UncaughtExceptionHandler handler);
}
