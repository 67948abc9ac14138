/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): AcknowledgePurchaseParams and its builder, under the names the billing code uses. */
package l2;

public class a_2 {
    public final String purchaseToken;

    private a_2(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder b() {
        return new Builder();
    }

    public static class Builder {
        private String m_purchaseToken;

        public Builder b(String purchaseToken) {
            m_purchaseToken = purchaseToken;
            return this;
        }

        public a_2 a() {
            return new a_2(m_purchaseToken);
        }
    }
}
