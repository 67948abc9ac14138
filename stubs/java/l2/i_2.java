/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): SkuDetailsResponseListener, under the name the billing code uses. */
package l2;

import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;

import java.util.List;

public interface i_2 {
    void onSkuDetailsResponse(c_2 billingResult, List<SkuDetails> skuDetailsList);
}
