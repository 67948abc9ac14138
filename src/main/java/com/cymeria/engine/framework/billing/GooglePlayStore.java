/*
 * Connects a native store object, identified by a long handle, to a Google Play billing helper.
 * initialize stores the handle, creates the helper and asks it to connect. initialize must run
 * before the other operations have a helper to use. Each public operation refuses to start while
 * its own in-progress flag is set; otherwise it sets the flag and posts a Runnable that calls the
 * helper on the UI thread. The helper's BillingListener callbacks turn each result into arrays or
 * JSON receipts, pass them to the matching Native_ method with the stored handle, and then clear
 * the flag. The shared alive flag lets queued Runnables and late callbacks notice a destroyed
 * helper and only clear their flag.
 */
package com.cymeria.engine.framework.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;
import com.cymeria.engine.framework.SgiActivity;
import com.cymeria.engine.util.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passing this object to the helper's connect makes every listener method below a callback from
 * that one helper.
 */
public class GooglePlayStore implements GooglePlayBillingHelper.BillingListener
{
    /**
     * Passed as the response code to Native_OnGetProducts and Native_OnRetrieveReceipt.
     */
    public final static int QUERY_RESPONSE_SUCCESS          = 0;
    public final static int QUERY_RESPONSE_ERROR            = 1;

    /**
     * Passed to Native_OnPurchase; NOT_FULFILLED is sent only when the purchase flow ends with
     * value 7 and both a purchase and its details are present.
     */
    public final static int PURCHASE_RESPONSE_SUCCESS           = 0;
    public final static int PURCHASE_RESPONSE_CANCELED          = 1;
    public final static int PURCHASE_RESPONSE_ERROR             = 2;
    public final static int PURCHASE_RESPONSE_NOT_FULFILLED     = 3;

    /**
     * Written per transaction into the array passed to Native_OnFinishTransactions; INVALID marks
     * ids that received no consume result.
     */
    public final static int FINISH_RESPONSE_SUCCESS         = 0;
    public final static int FINISH_RESPONSE_INVALID         = 1;
    public final static int FINISH_RESPONSE_ERROR           = 2;

    // Native store handle and the billing helper it drives
    private long                    m_storeHandle        = 0;
    /**
     * Non-null from initialize until destroyBillingHelper, which also zeroes m_storeHandle;
     * initialize accepts a call only when both are unset.
     */
    private GooglePlayBillingHelper m_billingHelper      = null;
    private Activity                m_activity           = null;
    /**
     * Set true in initialize and false first thing in destroyBillingHelper; Atomic because the
     * caller's thread writes it while posted Runnables and callbacks read it.
     */
    private AtomicBoolean           m_isBillingHelperAlive= new AtomicBoolean(false);

    /**
     * One flag per asynchronous operation, so each operation can overlap with the others but not
     * with itself; onDisconnected clears all five.
     */
    private AtomicBoolean          m_initializeInProgress = new AtomicBoolean(false);
    private AtomicBoolean          m_getProductsInProgress = new AtomicBoolean(false);
    private AtomicBoolean          m_purchaseInProgress = new AtomicBoolean(false);
    private AtomicBoolean          m_retrieveReceiptInProgress = new AtomicBoolean(false);
    private AtomicBoolean          m_finishTransactionsInProgress = new AtomicBoolean(false);
    /**
     * Set by finishTransactions and taken, then nulled, by onConsumePurchasesFinished, which fills
     * the response array by index.
     */
    private String[]               m_finishTransactionIds;
    private int[]                  m_finishTransactionResponses;

    private native void Native_OnServiceInitialized(long storeHandle, boolean success);
    private native void Native_OnServiceShutdown(long storeHandle);
    private native void Native_OnGetProducts(long storeHandle, int responseCode, String[] ids, String[] titles, String[] prices, String[] descriptions, int[] types);
    private native void Native_OnPurchase(long storeHandle, int responseCode, String id, String productID, String product_receipt);
    private native void Native_OnRetrieveReceipt(long storeHandle, int responseCode, String[] ids, String[] skuIDs, String receipt);
    private native void Native_OnFinishTransactions(long storeHandle, int[] finishTransactionResponses);

    /**
     * The activity is only used to build the helper in initialize; runOnUiThread posts through
     * SgiActivity.GetActivity() instead.
     */
    public GooglePlayStore(Activity activity)
    {
        m_activity = activity;
    }

    /**
     * Logs an in-app billing error.
     */
    private static void complain(String message) {
        Logger.i("Google Play Billing - **** Error: " + message);
    }

    /**
     * Destroys the billing helper and sets the native handle to 0.
     * @return the previous native handle, or 0 if there was no helper
     */
    private long destroyBillingHelper()
    {
        // Clears the fields at once so that initialize can succeed again, but defers the
        // disconnect to the UI thread; the old handle is returned because m_storeHandle is already
        // 0 by the time a caller reports the shutdown.
        long previousHandle = 0;
        if (null != m_billingHelper)
        {
            // Cleared before anything else so Runnables already queued, and callbacks caused by
            // the disconnect, see the helper as gone.
            m_isBillingHelperAlive.set(false);

            // Captured locally because the field is nulled before the Runnable runs.
            final GooglePlayBillingHelper billingHelper = m_billingHelper;
            previousHandle = m_storeHandle;
            m_billingHelper = null;
            m_storeHandle = 0;

            Runnable destroy = new Runnable()
            {
                @Override
                public void run()
                {
                    Logger.i("GooglePlayBillingHelper -- Destroy");
                    billingHelper.disconnect();
                }
            };
            runOnUiThread(destroy);
        }
        return previousHandle;
    }

    /**
     * Builds one receipt object with keys type, data and signature; any skuType other than "subs"
     * gives 0, so "inapp" maps to 0; a JSONException is rethrown unchecked.
     */
    private static JSONObject encodePurchaseReceipt(Purchase p, String skuType)
    {
        JSONObject result = new JSONObject();

        // 1 for subscriptions, 0 for in-app products
        int type = skuType.equals("subs") ? 1 : 0;

        try
        {
            result.put("type", type);
            result.put("data", p.a());
            result.put("signature", p.d());
        }
        catch(JSONException e)
        {
            throw new RuntimeException(e);
        }

        return result;
    }

    /**
     * Wraps a single receipt as {"purchases":[...]}, the same shape that onQueryPurchasesFinished
     * builds for several purchases.
     */
    private static String getPurchaseReceipt(Purchase p, String skuType)
    {
        JSONObject purchases = new JSONObject();
        JSONArray purchaseArray = new JSONArray();

        try
        {
            purchaseArray.put(encodePurchaseReceipt(p, skuType));
            purchases.put("purchases", purchaseArray);
        }
        catch(JSONException e)
        {
            throw new RuntimeException(e);
        }

        return purchases.toString();
    }

    /**
     * Activity.runOnUiThread runs the Runnable at once when called on the UI thread, so the work
     * can finish before the calling method returns.
     */
    private static void runOnUiThread(Runnable runnable)
    {
        SgiActivity.GetActivity().runOnUiThread(runnable);
    }

    /**
     * Returns false only when a finish is already pending; the consume results come back through
     * onConsumePurchasesFinished.
     */
    public boolean finishTransactions(final String[] transactionIds)
    {
        if(m_finishTransactionsInProgress.get())
        {
            Logger.e("GooglePlayStore.finishTransactions failed because async operation already in progress");
            return false;
        }

        // With no ids, the zero-length array is reported at once, without touching the helper or
        // the in-progress flag.
        int responseCodes[] = new int[transactionIds.length];

        if(transactionIds.length == 0)
        {
            Logger.i("GooglePlayStore.finishTransactions -- no transactions to consume, short-circuiting.");
            Native_OnFinishTransactions(m_storeHandle, responseCodes);
            return true;
        }

        // The stored copy fixes how many codes the callback reports, even if the caller later
        // changes its array.
        m_finishTransactionIds = new String[transactionIds.length];
        System.arraycopy(transactionIds, 0, m_finishTransactionIds, 0, transactionIds.length);
        m_finishTransactionResponses = responseCodes;

        // Set only after the ids and code array are stored, so a callback always finds them.
        m_finishTransactionsInProgress.set(true);

        // Captured because destroyBillingHelper may null the field before the Runnable runs; the
        // alive check guards use of this copy.
        final GooglePlayBillingHelper billingHelper = m_billingHelper;

        Runnable finish = new Runnable() {
            @Override
            public void run()
            {
                if(m_isBillingHelperAlive.get())
                {
                    billingHelper.consumeInAppPurchases(Arrays.asList(transactionIds));
                }
                else
                {
                    // With the helper gone, only the flag is cleared and no
                    // Native_OnFinishTransactions result is sent for this request.
                    m_finishTransactionsInProgress.set(false);
                }
            }
        };
        runOnUiThread(finish);

        return true;
    }

    /**
     * Retrieves the list of products specified
     * @return true if the query was started, otherwise false
     */
    public boolean getProducts(final String[] inAppSkuIDs, final String[] subSkuIDs)
    {
        if(m_getProductsInProgress.get())
        {
            Logger.e("GooglePlayStore.getProducts failed because async operation already in progress");
            return false;
        }

        // Copies are taken because the query runs later on the UI thread; Arrays.asList below
        // wraps these copies without copying them again.
        final String[] inAppSkuIDsCopy = new String[inAppSkuIDs.length];
        System.arraycopy(inAppSkuIDs, 0, inAppSkuIDsCopy, 0, inAppSkuIDs.length);

        final String[] subSkuIDsCopy = new String[subSkuIDs.length];
        System.arraycopy(subSkuIDs, 0, subSkuIDsCopy, 0, subSkuIDs.length);

        m_getProductsInProgress.set(true);

        final GooglePlayBillingHelper billingHelper = m_billingHelper;

        Runnable queryinventory = new Runnable() {

            @Override
            public void run()
            {
                if(m_isBillingHelperAlive.get())
                {
                    Logger.i("GooglePlayBillingHelper - Querying inventory for products.");

                    billingHelper.querySkus(Arrays.asList(inAppSkuIDsCopy), Arrays.asList(subSkuIDsCopy));
                }
                else
                {
                    m_getProductsInProgress.set(false);
                }
            }
        };
        runOnUiThread(queryinventory);

        return true;
    }

    /**
     * Takes the handle to the native side.
     */
    public boolean initialize(long nativeHandle, boolean bDebugLoggingEnabled)
    {
        if (m_storeHandle == 0 && null == m_billingHelper)
        {
            Logger.i("Creating GooglePlayBillingHelper.");
            m_storeHandle = nativeHandle;
            m_billingHelper = new GooglePlayBillingHelper(m_activity);
            m_isBillingHelperAlive.set(true);

            m_billingHelper.enableDebugLogging(bDebugLoggingEnabled, "SmokingGun");

            m_initializeInProgress.set(true);
            final GooglePlayBillingHelper billingHelper = m_billingHelper;
            Runnable setup = new Runnable() {
                @Override
                public void run()
                {
                    if(m_isBillingHelperAlive.get())
                    {
                        Logger.i("GooglePlayBillingHelper - Starting setup.");

                        billingHelper.connect(GooglePlayStore.this);
                    }
                    else
                    {
                        m_initializeInProgress.set(false);
                    }
                }
            };
            runOnUiThread(setup);

            return true;
        }
        else
        {
            Logger.i("GooglePlayBillingHelper - initBilling called from an initialized state??");
            return false;
        }
    }

    @Override
    public void onConnected(c_2 billingResult)
    {
        if(!m_isBillingHelperAlive.get()) {
            m_initializeInProgress.set(false);
            return;
        }

        Logger.i("GooglePlayBillingHelper - Setup finished. InitResult: " + billingResult.b());

        m_initializeInProgress.set(false);
        boolean success = billingResult.b() == 0;
        // Must run before destroyBillingHelper, which zeroes m_storeHandle.
        Native_OnServiceInitialized(m_storeHandle, success);

        if (!success)
        {
            complain("Problem setting up in-app billing: " + billingResult.a());
            // A zero return means the helper was already destroyed, so no second shutdown notice
            // is sent.
            final long nativeHandle = destroyBillingHelper();
            if (nativeHandle != 0)
            {
                Native_OnServiceShutdown(nativeHandle);
            }
        }
    }

    @Override
    public void onDisconnected()
    {
        m_initializeInProgress.set(false);
        m_getProductsInProgress.set(false);
        m_purchaseInProgress.set(false);
        m_retrieveReceiptInProgress.set(false);
        m_finishTransactionsInProgress.set(false);

        if(!m_isBillingHelperAlive.get()) {
            return;
        }

        final long nativeHandle = destroyBillingHelper();
        if (nativeHandle != 0)
        {
            Native_OnServiceShutdown(nativeHandle);
        }
    }

    @Override
    public void onConsumePurchasesFinished(List<c_2> result)
    {
        if(!m_isBillingHelperAlive.get()) {
            m_finishTransactionsInProgress.set(false);
            return;
        }

        // Taken and nulled before reporting, so the next finishTransactions can store its own ids.
        String[] transactions = m_finishTransactionIds;
        m_finishTransactionIds = null;

        int[] responseCodes = m_finishTransactionResponses;
        m_finishTransactionResponses = null;

        int resultIndex = 0;
        // Stops at the shorter of the two lengths; any results beyond the number of ids are
        // ignored.
        for (; resultIndex < transactions.length && resultIndex < result.size(); resultIndex++)
        {
            if (result.get(resultIndex).b() == 0)
                responseCodes[resultIndex] = FINISH_RESPONSE_SUCCESS;
            else
                responseCodes[resultIndex] = FINISH_RESPONSE_ERROR;
        }

        // Transactions without a consume result are reported as invalid
        for (; resultIndex < transactions.length; resultIndex++)
        {
            responseCodes[resultIndex] = FINISH_RESPONSE_INVALID;
        }

        // The flag is cleared only after the native call returns, so a finishTransactions call
        // made from inside that call is refused.
        Native_OnFinishTransactions(m_storeHandle, responseCodes);
        m_finishTransactionsInProgress.set(false);
    }

    @Override
    public void onPurchaseFlowFinished(@NonNull c_2 result, @Nullable Purchase purchase, @Nullable SkuDetails skuDetails)
    {
        if(!m_isBillingHelperAlive.get()) {
            m_purchaseInProgress.set(false);
            return;
        }

        Logger.i("Google Play Billing - Purchase Completed. Purchase: " + purchase + ", result: " + result.b() + ", " + result.a());

        switch(result.b())
        {
            // Item already owned
            case 7:
            {
                // A receipt needs both objects; if either is null, a plain error with null fields
                // is reported instead.
                if(purchase != null && skuDetails != null)
                {
                    String receipt = getPurchaseReceipt(purchase, skuDetails.f());
                    Native_OnPurchase(m_storeHandle, PURCHASE_RESPONSE_NOT_FULFILLED, purchase.c(), skuDetails.d(), receipt);
                }
                else
                {
                    complain("Error purchase was null.");
                    Native_OnPurchase(m_storeHandle, PURCHASE_RESPONSE_ERROR, null, null, null);
                }
                break;
            }

            // User canceled
            case 1:
            {
                Native_OnPurchase(m_storeHandle, PURCHASE_RESPONSE_CANCELED, null, null, null);
                break;
            }

            case 0:
            {
                String receipt = getPurchaseReceipt(purchase, skuDetails.f());
                Native_OnPurchase(m_storeHandle, PURCHASE_RESPONSE_SUCCESS, purchase.c(), skuDetails.d(), receipt);
                break;
            }

            // Any other value, for example 2, is logged and reported as ERROR with null id,
            // product and receipt.
            default:
            {
                complain("Error purchasing: " + result.b() + ", " + result.a());
                Native_OnPurchase(m_storeHandle, PURCHASE_RESPONSE_ERROR, null, null, null);
                break;
            }
        }

        // Reached after every branch, so the next purchase can start.
        m_purchaseInProgress.set(false);
    }

    @Override
    public void onQueryInventoryFinished(c_2 result, @Nullable List<SkuDetails> skuDetailsList)
    {
        if(!m_isBillingHelperAlive.get()) {
            m_getProductsInProgress.set(false);
            return;
        }

        Logger.i("Google Play Billing - Query inventory finished.");

        if(result.b() != 0)
        {
            complain("Failed to query inventory: " + result.b() + ", " + result.a());
            Native_OnGetProducts(m_storeHandle, QUERY_RESPONSE_ERROR, null, null, null, null, null);
        }
        else
        {
            Logger.i("Google Play Billing - Query inventory was successful.");

            String[] productIDs = new String[skuDetailsList.size()];
            String[] productTitles = new String[skuDetailsList.size()];
            String[] productPrices = new String[skuDetailsList.size()];
            String[] productDescriptions = new String[skuDetailsList.size()];
            int[] productTypes = new int[skuDetailsList.size()];
            for(int productIndex = 0; productIndex < productIDs.length; productIndex++)
            {
                SkuDetails skuDetails = skuDetailsList.get(productIndex);
                productIDs[productIndex] = skuDetails.d();
                productTitles[productIndex] = skuDetails.e();
                productPrices[productIndex] = skuDetails.a();
                productDescriptions[productIndex] = skuDetails.c();
                productTypes[productIndex] = skuDetails.f().equals("subs") ? 1 : 0;
            }
            Native_OnGetProducts(m_storeHandle, QUERY_RESPONSE_SUCCESS, productIDs, productTitles, productPrices, productDescriptions, productTypes);
        }

        m_getProductsInProgress.set(false);
    }

    @Override
    public void onQueryPurchasesFinished(@NonNull c_2 result, List<Purchase> purchaseList, @Nullable List<Purchase> subPurchaseList) {
        if(!m_isBillingHelperAlive.get()) {
            m_retrieveReceiptInProgress.set(false);
            return;
        }

        if (result.b() != 0)
        {
            complain("Failed to retrieve consumables: " + result.a());
            Native_OnRetrieveReceipt(m_storeHandle, QUERY_RESPONSE_ERROR, null, null, null);
        }
        else
        {
            // purchaseList and subPurchaseList are both dereferenced here, so this branch relies
            // on both being non-null.
            int retrieveCount = purchaseList.size() + subPurchaseList.size();
            Logger.i("Google Play Billing - Retrieve consumables was successful.  There are %d purchases.", retrieveCount);
            if (retrieveCount > 0)
            {
                String[] productIDs = new String[retrieveCount];
                String[] purchaseTokens = new String[retrieveCount];

                try
                {
                    JSONObject purchases = new JSONObject();
                    JSONArray purchaseArray = new JSONArray();
                    int inAppCount = purchaseList.size();
                    for(int purchaseCount = 0; purchaseCount < inAppCount; purchaseCount++)
                    {
                        Purchase purchase = purchaseList.get(purchaseCount);
                        // Only purchased items (state 1) are reported
                        if(purchase.b() == 1)
                        {
                            productIDs[purchaseCount] = purchase.c();
                            // Only the first element of the list from e() is kept; purchaseTokens
                            // is passed as Native_OnRetrieveReceipt's skuIDs argument.
                            purchaseTokens[purchaseCount] = purchase.e().get(0);
                            purchaseArray.put(encodePurchaseReceipt(purchase, "inapp"));
                        }
                    }

                    // Subscriptions are stored after all in-app entries
                    for(int purchaseCount = 0; purchaseCount < subPurchaseList.size(); purchaseCount++)
                    {
                        Purchase purchase = subPurchaseList.get(purchaseCount);
                        if(purchase.b() == 1)
                        {
                            int index = purchaseCount + inAppCount;
                            productIDs[index] = purchase.c();
                            purchaseTokens[index] = purchase.e().get(0);
                            purchaseArray.put(encodePurchaseReceipt(purchase, "subs"));
                        }
                    }

                    if(purchaseArray.length() > 0)
                    {
                        purchases.put("purchases", purchaseArray);

                        String receipt = purchases.toString();
                        Native_OnRetrieveReceipt(m_storeHandle, QUERY_RESPONSE_SUCCESS, productIDs, purchaseTokens, receipt);
                    }
                    else
                    {
                        // When no entry passes the b() check, the result matches the zero-purchase
                        // case: success with null arrays and receipt.
                        Native_OnRetrieveReceipt(m_storeHandle, QUERY_RESPONSE_SUCCESS, null, null, null);
                    }
                }
                catch(JSONException e)
                {
                    // A JSON failure is reported as a query error with null arrays and receipt.
                    Native_OnRetrieveReceipt(m_storeHandle, QUERY_RESPONSE_ERROR, null, null, null);
                }
            }
            else
            {
                Native_OnRetrieveReceipt(m_storeHandle, QUERY_RESPONSE_SUCCESS, null, null, null);
            }
        }

        m_retrieveReceiptInProgress.set(false);
    }

    /**
     * Launches a purchase request for the given item
     * @return true if the purchase is about to start, otherwise false
     */
    public boolean purchase(final String skuID)
    {
        Logger.i("GooglePlayStore.purchase -- skuID [%s]", skuID);

        if(m_purchaseInProgress.get())
        {
            Logger.e("GooglePlayStore.purchase failed because async operation already in progress");
            return false;
        }

        if(null == m_billingHelper)
        {
            Logger.e("GooglePlayStore.purchase failed because IAB service is not initialized");
            return false;
        }

        m_purchaseInProgress.set(true);

        final GooglePlayBillingHelper billingHelper = m_billingHelper;

        Runnable purchase = new Runnable() {
            @Override
            public void run()
            {
                if(!m_isBillingHelperAlive.get())
                {
                    //Reset flag if we get called into this during a shutdown
                    m_purchaseInProgress.set(false);
                    return;
                }

                Logger.i("GooglePlayBillingHelper - Starting purchase flow");
                try
                {
                    billingHelper.purchase(skuID);
                }
                catch(java.lang.IllegalStateException e)
                {
                    Native_OnPurchase(m_storeHandle, PURCHASE_RESPONSE_ERROR, null, null, null);
                    m_purchaseInProgress.set(false);
                }
            }
        };
        runOnUiThread(purchase);

        return true;
    }

    /**
     * Retrieves the existing receipts for any pending consumable transactions
     * @return true if the query was started, otherwise false
     */
    public boolean retrieveReceipt()
    {
        if(m_retrieveReceiptInProgress.get())
        {
            Logger.e("GooglePlayStore.retrieveReceipt failed because async operation already in progress");
            return false;
        }

        if(null == m_billingHelper)
        {
            Logger.e("GooglePlayStore.retrieveReceipt failed because IAB service is not initialized");
            return false;
        }

        m_retrieveReceiptInProgress.set(true);

        final GooglePlayBillingHelper billingHelper = m_billingHelper;

        Runnable queryconsumables = new Runnable() {
            @Override
            public void run()
            {
                if(m_isBillingHelperAlive.get())
                {
                    Logger.i("GooglePlayBillingHelper - Querying inventory for pending transactions.");
                    billingHelper.retrieveReceipt();
                }
                else
                {
                    m_retrieveReceiptInProgress.set(false);
                }
            }
        };
        runOnUiThread(queryconsumables);

        return true;
    }

    /**
     * Shuts down the billing helper during destruction
     */
    public void shutdown()
    {
        destroyBillingHelper();
    }
}
