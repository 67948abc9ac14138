/*
 * Records at most one failure for a response; hasFailure() reports whether one is set, and
 * setFailure(null) clears it.
 */
package com.netflix.msl.client;

import lombok.AllArgsConstructor;

public final class ResponseHolder {
    private Failure failure;
    
    public final void setFailure(final Failure failure) {
        this.failure = failure;
    }
    
    public final boolean hasFailure() {
        return this.failure != null;
    }
    
    /**
     * Lombok's constructor takes both fields, the cause and the non-final flag.
     */
    @AllArgsConstructor
    public static class Failure {
        /** cause */
        private final Throwable cause;
        
        private boolean flag;
    }
    
    
}
