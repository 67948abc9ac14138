/* Part of the billing stand-in (see a_2.java): BillingResult and its builder, under the names the billing code uses. */
package com.android.billingclient.api;

public class c_2 {
    private final int m_responseCode;

    private c_2(int responseCode) {
        m_responseCode = responseCode;
    }

    public static Builder c() {
        return new Builder();
    }

    /** The response code: 0 OK, 1 user canceled, 6 error, 8 item not owned. */
    public int b() {
        return m_responseCode;
    }

    /** The debug message (none here). */
    public String a() {
        return "";
    }

    public static class Builder {
        private int m_responseCode;

        public Builder c(int responseCode) {
            m_responseCode = responseCode;
            return this;
        }

        public c_2 a() {
            return new c_2(m_responseCode);
        }
    }
}
