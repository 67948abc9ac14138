/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): BillingFlowParams and its builder, under the names the billing code uses. */
package l2;

import com.android.billingclient.api.SkuDetails;

public class d_2 {
    public final SkuDetails skuDetails;

    private d_2(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static a_2 b() {
        return new a_2();
    }

    public static class a_2 {
        private SkuDetails m_skuDetails;

        public a_2 b(SkuDetails skuDetails) {
            m_skuDetails = skuDetails;
            return this;
        }

        public d_2 a() {
            return new d_2(m_skuDetails);
        }
    }
}
