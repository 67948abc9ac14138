/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): AcknowledgePurchaseResponseListener, under the name the billing code uses. */
package l2;

import com.android.billingclient.api.c_2;

public interface b_2 {
    void onAcknowledgePurchaseResponse(c_2 billingResult);
}
