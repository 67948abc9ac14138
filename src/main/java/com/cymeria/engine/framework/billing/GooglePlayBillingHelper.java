/*
 * Wraps a billing client for one Activity and turns its asynchronous callbacks into calls on the
 * single BillingListener passed to connect. connect creates m_client, so it must run before
 * purchase, retrieveReceipt, querySkus or consumeInAppPurchases, which all call it. SkuDetails
 * fetched by querySkus accumulate in m_cachedSkus, and purchase accepts only SKUs found there.
 * Each purchase list that arrives, from a purchase update or from retrieveReceipt, goes through
 * processPurchaseList, which acknowledges each entry whose f() is false and ends a pending
 * purchase flow when an entry holds that flow's SKU. Receipt, SKU and consume requests each allow
 * one at a time: an overlapping retrieveReceipt or querySkus throws, while consumeInAppPurchases
 * answers at once with a result per token.
 */
package com.cymeria.engine.framework.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.cymeria.engine.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import l2.b_2;
import l2.c_2;
import l2.d_2;
import l2.e_2;
import l2.f_2;
import l2.g_2;
import l2.h_2;
import l2.i_2;

public class GooglePlayBillingHelper implements h_2, c_2, BillingHelperListener {

    /**
     * Every operation of the helper reports its outcome through one of these methods rather than
     * by a return value, often from a client callback after the call has returned.
     */
    public interface BillingListener
    {
        void onConnected(com.android.billingclient.api.c_2 billingResult);
        void onDisconnected();
        void onQueryInventoryFinished(com.android.billingclient.api.c_2 billingResult, @Nullable List<SkuDetails> skuDetailsList);
        void onQueryPurchasesFinished(com.android.billingclient.api.c_2 billingResult, List<Purchase> inAppPurchases, @Nullable List<Purchase> subsPurchases);
        void onPurchaseFlowFinished(com.android.billingclient.api.c_2 billingResult, @Nullable Purchase purchase, @Nullable SkuDetails purchaseSku);
        void onConsumePurchasesFinished(List<com.android.billingclient.api.c_2> billingResults);
    }

    private a_2 m_client;
    private BillingListener m_listener;
    private Activity m_activity;
    private String m_billingLogTag = "Billing";
    private String m_debugTag = "";
    private boolean m_debugLog = false;
    /**
     * Set only when the setup result's b() is zero, and cleared by onBillingServiceDisconnected or
     * disconnect; connect uses it to skip rebuilding the client.
     */
    private boolean m_connected = false;
	/**
	 * m_purchaseInProgress and m_purchaseSku are set together when a flow launches and cleared
	 * together right after onPurchaseFlowFinished fires, so at most one purchase flow is tracked.
	 */
	private boolean m_purchaseInProgress = false;
    /**
     * Atomic flag pairing retrieveReceipt with onQueryPurchasesFinished: the first sets it from
     * false to true, the second from true to false, and either throws if it finds the wrong value.
     */
    private AtomicBoolean m_queryInProgress = new AtomicBoolean(false);
	private SkuDetails m_purchaseSku = null;

    /**
     * Non-null while a querySkus batch is awaiting responses; onQuerySkusFinished clears it.
     */
    private QuerySkuHelper m_querySkuHelper;
    /**
     * Keyed by each SkuDetails' d() value; entries from every finished query are merged in and
     * none are removed here, so later queries overwrite earlier details for the same key.
     */
    Map<String, SkuDetails> m_cachedSkus = new HashMap<>();

    /**
     * Both are null when no consume batch is running; m_consumesInProgress holds tokens still
     * awaiting a response, and m_consumeResponses holds one slot per requested token in request
     * order.
     */
    private List<String> m_consumesInProgress = null;
    private LinkedHashMap<String, com.android.billingclient.api.c_2> m_consumeResponses = null;

    /**
     * Collects the responses of one querySkus batch and reports to its listener once the expected
     * number of responses has arrived.
     */
    public class QuerySkuHelper implements i_2
    {
        int m_queriesRemaining = 0;
        Map<String, SkuDetails> m_skus = new HashMap<>();


        com.android.billingclient.api.c_2 m_billingResult = null;
        BillingHelperListener m_listener;

        public QuerySkuHelper(int queries, BillingHelperListener listener) {
            m_queriesRemaining = queries;
            m_listener = listener;
        }

        @Override
        public void onSkuDetailsResponse(@NonNull com.android.billingclient.api.c_2 billingResult, @Nullable List<SkuDetails> skuDetailsList) {
            // The first result is kept, but any result with non-zero b() replaces it, so a failure
            // outranks a success: an in-app success followed by a subscription failure reports the
            // failure.
            if(m_billingResult == null || billingResult.b() != 0)
            {
                m_billingResult = billingResult;
            }

            m_queriesRemaining --;

            if(skuDetailsList != null)
            {
                for(SkuDetails sku : skuDetailsList)
                {
                    // Details are merged by d(), so a key returned by both queries keeps the later
                    // response's entry.
                    m_skus.put(sku.d(), sku);
                }
            }

            // With two queries, the first response drops the count to 1 and the second to 0, which
            // fires the callback exactly once.
            if(m_queriesRemaining <= 0 && m_listener != null)
            {
                m_listener.onQuerySkusFinished(m_billingResult, m_skus);
            }
        }
    }

    public GooglePlayBillingHelper(Activity activity)
    {
        m_activity = activity;
    }

    public void connect(BillingListener listener){
        m_listener = listener;

        // When already connected, a result built with c(0) is reported at once instead of
        // reconnecting, but the new listener still replaces the old one.
        if (m_client != null && m_connected) {
            listener.onConnected(com.android.billingclient.api.c_2.c().c(0).a());
            return;
        }

        // A fresh client is built with this helper passed to the builder and to h(), since this
        // class implements the callbacks it reports through; the setup outcome reaches the
        // listener via onBillingSetupFinished.
        m_client = a_2.e(m_activity).b().c(this).a();
        m_client.h(this);
    }

    public void disconnect()
    {
        // c() is called only on a connected client, but the listener hears onDisconnected in every
        // case, even when nothing was connected.
        if(m_client != null && m_connected)
        {
            m_client.c();
        }

        m_client = null;
        m_connected = false;
        if(m_listener != null) {
		    m_listener.onDisconnected();
        }
    }

    public void enableDebugLogging(boolean enabled, String debugTag)
	{
		m_debugLog = enabled;
		m_debugTag = debugTag;
	}
	
	public void logDebug(String msg)
	{
		if(m_debugLog)
		{
			Logger.d(m_debugTag + " -- " +  m_billingLogTag + ": " + msg);
		}
	}
	
	public void logError(String msg)
	{
		Logger.e(m_debugTag + " -- " + m_billingLogTag + " error: " + msg);
	}
	
	public void logInfo(String msg)
	{
		Logger.i(m_debugTag + " -- " + m_billingLogTag + ": " + msg);
	}
	
	public void logWarn(String msg)
	{
		Logger.w(m_debugTag + " -- " + m_billingLogTag + " warning: " + msg);
	}

    @Override
    public void onBillingServiceDisconnected() {

        logDebug("GooglePlayBillingHelper - disconnected");
        m_connected = false;

		if(m_listener != null) {
			m_listener.onDisconnected();
		}
    }

    @Override
    public void onBillingSetupFinished(@NonNull com.android.billingclient.api.c_2 billingResult) {

        logDebug("connected with result: " + billingResult.a());

        // The listener is notified whatever the result; only a zero b() marks the helper
        // connected.
        if(billingResult.b() == 0) {
            m_connected = true;
		}

		if(m_listener != null) {
			m_listener.onConnected(billingResult);
		}
	}

    @Override
    public void onPurchasesUpdated(@NonNull com.android.billingclient.api.c_2 billingResult, @Nullable List<Purchase> purchases) {
        // A zero b() with a null list is handled as an error too, so processPurchaseList only ever
        // gets a non-null list.
        if (billingResult.b() != 0) {
			onPurchaseError(billingResult);
        } else if (purchases != null) {
            processPurchaseList(purchases);
		} else {
			onPurchaseError(billingResult);
		}
    }

    private void onPurchaseError(@NonNull com.android.billingclient.api.c_2 billingResult)
	{
		logError("purchase error: " + billingResult.b() + ", " + billingResult.a());

		// Errors are reported to the listener only while a flow started by purchase is pending;
		// otherwise they are only logged.
		if(m_purchaseInProgress) {
			m_listener.onPurchaseFlowFinished(billingResult, null, null);
			m_purchaseInProgress = false;
			m_purchaseSku = null;
		}
	}

    private void processPurchaseList(List<Purchase> purchases) {

	    for(Purchase purchased : purchases)
	    {
	        if(purchased.f())
	        {
	            continue; // purchase already acknowledged
            }

            // A purchase ends the pending flow only if its e() list contains the pending SKU's
            // d(); the listener is told after the acknowledgment returns, with that
            // acknowledgment's result, whether it succeeded or not.
            if(m_purchaseInProgress && purchased.e().contains(m_purchaseSku.d())) {
                m_client.a(l2.a_2.b().b(purchased.c()).a(), new b_2() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull com.android.billingclient.api.c_2 billingResult) {

                        if (billingResult.b() != 0) {
                            logError("error acknowledging purchase: " + billingResult.b() + ", " + billingResult.a());
                        }

                        m_listener.onPurchaseFlowFinished(billingResult, purchased, m_purchaseSku);
                        m_purchaseInProgress = false;
                        m_purchaseSku = null;
                    }
                });
            }
            else
            {
                // Purchases that don't match a pending flow are acknowledged as well, with
                // failures only logged.
                m_client.a(l2.a_2.b().b(purchased.c()).a(), new b_2() {
                    @Override
                    public void onAcknowledgePurchaseResponse(@NonNull com.android.billingclient.api.c_2 billingResult) {

                        if (billingResult.b() != 0) {
                            logError("error acknowledging purchase: " + billingResult.b() + ", " + billingResult.a());
                        }
                    }
                });
            }
        }
	}
	
	public void purchase(@NonNull String sku){

	    // SKUs must have come back from querySkus first, because the launch parameters need the
	    // cached SkuDetails object.
	    SkuDetails purchaseSku = m_cachedSkus.get(sku);
		if(purchaseSku == null) {
		    throw new IllegalStateException("GooglePlayBillingHelper::purchase -- can't purchase SKUs that haven't been queried");
        }

        d_2.a_2 purchaseParamsBuilder = d_2.b();
	    purchaseParamsBuilder.b(purchaseSku);

	    com.android.billingclient.api.c_2 purchaseResult = m_client.d(m_activity, purchaseParamsBuilder.a());
        // Only a zero launch result marks the flow pending; that state later ends through
        // onPurchaseError or the acknowledgment callback in processPurchaseList.
        if(purchaseResult.b() == 0) {
            m_purchaseInProgress = true;
            m_purchaseSku = purchaseSku;
        }
        else
        {
            logError("GooglePlayBillingHelper - error launching purchase flow: " + purchaseResult.b() + ", " + purchaseResult.a());
            // A failed launch is reported at once and leaves no pending state behind.
            m_listener.onPurchaseFlowFinished(purchaseResult, null, null);
        }
    }

    public void retrieveReceipt()
    {
        if(!m_queryInProgress.compareAndSet(false, true)) {
            throw new IllegalStateException("GooglePlayBillingHelper.retrieveReceipt - Query already in progress");
        }

        // In-app purchases are queried first and subscriptions only if that succeeded; after a
        // failure the in-app result is reported with null subscriptions, otherwise the
        // subscription query's result is reported with both lists.
        m_client.f("inapp", (inAppResult, inAppPurchases) -> {

            if(inAppResult.b() != 0)
            {
                onQueryPurchasesFinished(inAppResult, inAppPurchases, null);
            }
            else {
                m_client.f("subs", (subsResult, subsPurchases) -> onQueryPurchasesFinished(subsResult, inAppPurchases, subsPurchases));
            }
        });
    }

    public void querySkus(List<String> inAppSkus, List<String> subsSkus)
    {
        if(m_querySkuHelper != null)
        {
            throw new IllegalStateException("Query already in progress");
        }

        // One query per non-empty list, so with both lists filled queryCount is 2 and
        // QuerySkuHelper waits for two responses.
        int queryCount = 0;

        if(!inAppSkus.isEmpty()) { queryCount++; }
        if(!subsSkus.isEmpty())  { queryCount++; }

        // With nothing to query, a result built with c(0) and a null map are reported directly,
        // and m_querySkuHelper is never set.
        if(queryCount == 0) {
            onQuerySkusFinished(com.android.billingclient.api.c_2.c().c(0).a(), null);
            return;
        }

        m_querySkuHelper = new QuerySkuHelper(queryCount, this);

        if(!inAppSkus.isEmpty()) {
            com.android.billingclient.api.d_2 params = com.android.billingclient.api.d_2.c().c("inapp").b(inAppSkus).a();
            m_client.g(params, m_querySkuHelper);
        }

        if(!subsSkus.isEmpty()) {
            com.android.billingclient.api.d_2 params = com.android.billingclient.api.d_2.c().c("subs").b(subsSkus).a();
            m_client.g(params, m_querySkuHelper);
        }
    }

    @Override
    public void onQueryPurchasesFinished(@NonNull com.android.billingclient.api.c_2 billingResult, @Nullable List<Purchase> inAppPurchases, @Nullable List<Purchase> subsPurchases) {

        if(!m_queryInProgress.compareAndSet(true, false)) {
            throw new IllegalStateException("GooglePlayBillingHelper.onQueryPurchasesFinished - Query should be in progress");
        }

        // Purchases returned by a receipt query are acknowledged too and can end a pending
        // purchase flow before the listener sees the lists.
        if(inAppPurchases != null) {
            processPurchaseList(inAppPurchases);
        }
        if(subsPurchases != null) {
            processPurchaseList(subsPurchases);
        }
        m_listener.onQueryPurchasesFinished(billingResult, inAppPurchases, subsPurchases);
    }

    @Override
    public void onQuerySkusFinished(@NonNull com.android.billingclient.api.c_2 billingResult, @Nullable Map<String, SkuDetails> skuDetailsMap) {

        if(billingResult.b() != 0)
        {
            logError("error querying skus: " + billingResult.b() + ", " + billingResult.a());
        }

        // all queries have finished
        m_querySkuHelper = null;

        if(skuDetailsMap != null) {
            m_cachedSkus.putAll(skuDetailsMap);
        }

        // The list comes from a HashMap's values, so its order does not follow the requested SKU
        // order.
        List<SkuDetails> skus = skuDetailsMap != null ? new ArrayList<>(skuDetailsMap.values()) : null;
        m_listener.onQueryInventoryFinished(billingResult, skus);
    }

    public void consumeInAppPurchases(List<String> inAppPurchaseTokens)
    {
        if(m_consumesInProgress != null) {
            // While a batch is running, every token gets the same result built with c(6), no
            // purchase query is made, and the running batch is left untouched.
            com.android.billingclient.api.c_2 error = com.android.billingclient.api.c_2.c().c(6).a();
            ArrayList<com.android.billingclient.api.c_2> results = new ArrayList<>(Collections.nCopies(inAppPurchaseTokens.size(), error));
            m_listener.onConsumePurchasesFinished(results);
            return;
        }

        // Set to a non-null list at once so that a second call made while the purchase query is
        // pending is turned away.
        m_consumesInProgress = new ArrayList<>();

        m_client.f("inapp", new g_2() {
            @Override
            public void onQueryPurchasesResponse(@NonNull com.android.billingclient.api.c_2 billingResult, @NonNull List<Purchase> purchases) {

                if(billingResult.b() != 0)
                {
                    // When the purchase query fails, its result is repeated once per requested
                    // token and the batch state is reset.
                    ArrayList<com.android.billingclient.api.c_2> results = new ArrayList<>(Collections.nCopies(inAppPurchaseTokens.size(), billingResult));
                    m_consumesInProgress = null;
                    m_listener.onConsumePurchasesFinished(results);
                }
                else
                {
                    consumePurchasesInternal(purchases, inAppPurchaseTokens);
                }
            }
        });
    }

    private void consumePurchasesInternal(List<Purchase> purchases, List<String> inAppPurchaseTokens)
    {
        // set up the pending list first so that consumption completes correctly if responses return early
        m_consumesInProgress = new ArrayList<>(inAppPurchaseTokens);
        // Each slot starts as null so that values() later yields results in token order; a token
        // listed twice shares one slot.
        m_consumeResponses = new LinkedHashMap<>(inAppPurchaseTokens.size());

        for(String token : inAppPurchaseTokens)
        {
            m_consumeResponses.put(token, null);
        }

        boolean beganConsume = false;

        for(String token : inAppPurchaseTokens)
        {
            Purchase tokenPurchase = null;

            for(Purchase purchase : purchases)
            {
                // Tokens are matched against each purchase's c() value; the first match wins.
                if(token.equals(purchase.c()))
                {
                    tokenPurchase = purchase;
                    break;
                }
            }

            if(tokenPurchase != null) {
                consumePurchase(tokenPurchase);
                beganConsume = true;
            } else {

                logError("can't find purchase for token " + token);

                // fake out the consume flow
                com.android.billingclient.api.c_2 error = com.android.billingclient.api.c_2.c().c(6).a();
                // An unmatched token is given a result built with c(6) and dropped from the
                // pending list, so the batch can still finish.
                m_consumeResponses.put(token, error);
                m_consumesInProgress.remove(token);
            }
        }

        // If no consume started, for example because no token matched, no callback will ever call
        // finishConsume, so it runs here.
        if(!beganConsume)
        {
            finishConsume();
        }
    }

    private void consumePurchase(@NonNull Purchase purchase)
    {
        m_client.b(e_2.b().b(purchase.c()).a(), new f_2() {
            @Override
            public void onConsumeResponse(@NonNull com.android.billingclient.api.c_2 billingResult, @NonNull String purchaseToken) {

                if(billingResult.b() != 0)
                {
                    logError("error consuming purchase: " + billingResult.b() + ", " + billingResult.a());
                }

                // Only tokens still pending are recorded; a response for any other token is
                // ignored but still triggers the emptiness check.
                if(m_consumesInProgress.contains(purchaseToken))
                {
                    m_consumesInProgress.remove(purchaseToken);
                    m_consumeResponses.put(purchaseToken, billingResult);
                }

                if(m_consumesInProgress.isEmpty())
                {
                    finishConsume();
                }
            }
        });
    }

    private void finishConsume()
    {
        // Results are copied into a new list before both fields are cleared, giving one entry per
        // distinct token in request order.
        m_listener.onConsumePurchasesFinished(new ArrayList<>(m_consumeResponses.values()));

        // finished consume flow
        m_consumeResponses = null;
        m_consumesInProgress = null;
    }
}
