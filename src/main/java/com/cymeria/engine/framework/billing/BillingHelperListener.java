/*
 * Declares the two callbacks that billing queries report through: one takes the in-app and
 * subscription purchase lists, and the other takes a map of SkuDetails keyed by string.
 */
package com.cymeria.engine.framework.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.c_2;

import java.util.List;
import java.util.Map;

interface BillingHelperListener {
    void onQueryPurchasesFinished(@NonNull c_2 billingResult, @Nullable List<Purchase> inAppPurchases, @Nullable List<Purchase> subsPurchases);
    void onQuerySkusFinished(@NonNull c_2 billingResult, @Nullable Map<String, SkuDetails> skuDetailsMap);
}
