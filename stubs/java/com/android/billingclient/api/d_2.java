/* Part of the billing stand-in (see a_2.java): SkuDetailsParams and its builder, under the names the billing code uses. */
package com.android.billingclient.api;

import java.util.List;

public class d_2 {
    final String type;
    final List<String> skus;

    private d_2(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private String m_type;
        private List<String> m_skus;

        public Builder c(String type) {
            m_type = type;
            return this;
        }

        public Builder b(List<String> skus) {
            m_skus = skus;
            return this;
        }

        public d_2 a() {
            return new d_2(m_type, m_skus);
        }
    }
}
