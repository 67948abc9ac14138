/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): ConsumeResponseListener, under the name the billing code uses. */
package l2;

import com.android.billingclient.api.c_2;

public interface f_2 {
    void onConsumeResponse(c_2 billingResult, String purchaseToken);
}
