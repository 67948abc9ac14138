/*
 * Part of the analytics SDK stand-in (see ../DDNA.java): the PIPL consent state, kept as the
 * project's ConsentStatus. Whether consent is required is asked of a location service by the
 * library; the stand-in reads the device's region instead (PIPL covers players in mainland China).
 */
package com.brasatec.android.sdk.consent;

import java.util.Locale;

public class ConsentTracker {
    public interface Callback {
        void onSuccess(boolean requiresConsent);

        void onFailure(Throwable throwable);
    }

    private ConsentStatus m_useStatus = ConsentStatus.unknown;
    private ConsentStatus m_exportStatus = ConsentStatus.unknown;

    public void isPiplConsentRequired(Callback callback) {
        if (m_useStatus == ConsentStatus.unknown) {
            boolean required = "CN".equals(Locale.getDefault().getCountry());
            m_useStatus = required ? ConsentStatus.requiredButUnchecked : ConsentStatus.notRequired;
            m_exportStatus = m_useStatus;
        }
        callback.onSuccess(m_useStatus == ConsentStatus.requiredButUnchecked);
    }

    public void setPiplConsent(boolean useConsent, boolean exportConsent) {
        m_useStatus = useConsent ? ConsentStatus.consentGiven : ConsentStatus.consentDenied;
        m_exportStatus = exportConsent ? ConsentStatus.consentGiven : ConsentStatus.consentDenied;
    }

    /** False while required consent is unanswered or refused. */
    public boolean allowsCollection() {
        return m_useStatus != ConsentStatus.requiredButUnchecked && m_useStatus != ConsentStatus.consentDenied;
    }
}
