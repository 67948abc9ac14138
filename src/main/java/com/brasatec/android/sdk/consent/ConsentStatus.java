package com.brasatec.android.sdk.consent;

/**
 * Possible consent statuses.
 */
public enum ConsentStatus {
    
    /**
     * Consent status is unknown.
     */
    unknown,
    
    /**
     * Consent is not required.
     */
    notRequired,
    
    /**
     * Consent is required but hasn't been checked yet.
     */
    requiredButUnchecked,
    
    /**
     * Consent was given.
     */
    consentGiven,
    
    /**
     * Consent was denied.
     */
    consentDenied;
}
