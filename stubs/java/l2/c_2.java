/* Part of the billing stand-in (see com/android/billingclient/api/a_2.java): BillingClientStateListener, under the name the billing code uses. */
package l2;

public interface c_2 {
    void onBillingSetupFinished(com.android.billingclient.api.c_2 billingResult);

    void onBillingServiceDisconnected();
}
