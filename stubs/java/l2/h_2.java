/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): PurchasesUpdatedListener, under the name the billing code uses. */
package l2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.util.List;

public interface h_2 {
    void onPurchasesUpdated(c_2 billingResult, List<Purchase> purchases);
}
