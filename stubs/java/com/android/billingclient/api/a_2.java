/*
 * Stand-in for the Play Billing client (BillingClient) and for the Play Store's billing service
 * behind it, which cannot run here. The billing code calls it, the classes beside it and those in
 * package l2 under the scrambled names that it was written against; the stand-in has only the
 * members that it calls. It answers unpaid: the catalogue holds only the products that a test adds,
 * nothing is owned, and a purchase flow ends as canceled, unless a test's own call makes the next
 * purchase complete. Answers come on the main thread after the call returns, as the service's do.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int ITEM_NOT_OWNED = 8;

    private static final Map<String, SkuDetails> s_catalogue = new LinkedHashMap<>();
    private static final List<Purchase> s_owned = new ArrayList<>();
    private static String s_nextPurchaseToken;

    /** Test hook: the store offers this product (type "inapp" or "subs"). */
    public static void addProduct(String sku, String type, String title, String price, String description) {
        s_catalogue.put(sku, new SkuDetails(sku, type, title, price, description));
    }

    /** Test hook: the next purchase flow is paid, and its purchase gets this token. */
    public static void completeNextPurchase(String purchaseToken) {
        s_nextPurchaseToken = purchaseToken;
    }

    /** Test hook: the store is empty again (no products, nothing owned, no paid purchase to come). */
    public static void reset() {
        s_catalogue.clear();
        s_owned.clear();
        s_nextPurchaseToken = null;
    }

    private final Context m_context;
    private final l2.h_2 m_purchasesListener;
    private final Handler m_mainThread = new Handler(Looper.getMainLooper());

    private a_2(Context context, l2.h_2 purchasesListener) {
        m_context = context;
        m_purchasesListener = purchasesListener;
    }

    /** newBuilder */
    public static Builder e(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context m_context;
        private l2.h_2 m_listener;

        private Builder(Context context) {
            m_context = context;
        }

        /** enablePendingPurchases: the stand-in never leaves a payment pending. */
        public Builder b() {
            return this;
        }

        /** setListener */
        public Builder c(l2.h_2 listener) {
            m_listener = listener;
            return this;
        }

        public a_2 a() {
            return new a_2(m_context, m_listener);
        }
    }

    private static c_2 result(int responseCode) {
        return c_2.c().c(responseCode).a();
    }

    private static Purchase owned(String purchaseToken) {
        for (Purchase purchase : s_owned) {
            if (purchase.c().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    /** startConnection */
    public void h(l2.c_2 listener) {
        m_mainThread.post(() -> listener.onBillingSetupFinished(result(OK)));
    }

    /** endConnection: answers not yet delivered are dropped, and the listener is not told. */
    public void c() {
        m_mainThread.removeCallbacksAndMessages(null);
    }

    /** acknowledgePurchase */
    public void a(l2.a_2 params, l2.b_2 listener) {
        Purchase purchase = owned(params.purchaseToken);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        m_mainThread.post(() -> listener.onAcknowledgePurchaseResponse(result(purchase != null ? OK : ITEM_NOT_OWNED)));
    }

    /** launchBillingFlow: the payment is made only when a test set the next purchase. */
    public c_2 d(Activity activity, l2.d_2 params) {
        String purchaseToken = s_nextPurchaseToken;
        s_nextPurchaseToken = null;
        m_mainThread.post(() -> {
            if (purchaseToken == null) {
                m_purchasesListener.onPurchasesUpdated(result(USER_CANCELED), null);
                return;
            }
            Purchase purchase = new Purchase(params.skuDetails, purchaseToken, m_context.getPackageName());
            s_owned.add(purchase);
            m_purchasesListener.onPurchasesUpdated(result(OK), Collections.singletonList(purchase));
        });
        return result(OK);
    }

    /** queryPurchasesAsync: the owned purchases of one type. */
    public void f(String type, l2.g_2 listener) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : s_owned) {
            if (purchase.sku.f().equals(type)) {
                purchases.add(purchase);
            }
        }
        m_mainThread.post(() -> listener.onQueryPurchasesResponse(result(OK), purchases));
    }

    /** querySkuDetailsAsync: the catalogue's products of the type among those asked for. */
    public void g(d_2 params, l2.i_2 listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.skus) {
            SkuDetails details = s_catalogue.get(sku);
            if (details != null && details.f().equals(params.type)) {
                found.add(details);
            }
        }
        m_mainThread.post(() -> listener.onSkuDetailsResponse(result(OK), found));
    }

    /** consumeAsync: the purchase is no longer owned. */
    public void b(l2.e_2 params, l2.f_2 listener) {
        Purchase purchase = owned(params.purchaseToken);
        s_owned.remove(purchase);
        m_mainThread.post(() -> listener.onConsumeResponse(result(purchase != null ? OK : ITEM_NOT_OWNED), params.purchaseToken));
    }
}
