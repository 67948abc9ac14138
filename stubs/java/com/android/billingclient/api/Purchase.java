/* Part of the billing stand-in (see a_2.java): a purchase the store holds, with the member names the billing code uses. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class Purchase {
    /** The only state the stand-in's purchases have: paid (no payment is ever left pending). */
    private static final int PURCHASED = 1;

    final SkuDetails sku;
    private final String m_token;
    private final String m_json;
    boolean acknowledged;

    Purchase(SkuDetails sku, String token, String packageName) {
        this.sku = sku;
        m_token = token;
        try {
            m_json = new JSONObject().put("packageName", packageName).put("productIds", new JSONArray().put(sku.d()))
                    .put("purchaseToken", token).put("purchaseTime", System.currentTimeMillis()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The purchase as the store recorded it (JSON). */
    public String a() {
        return m_json;
    }

    public int b() {
        return PURCHASED;
    }

    public String c() {
        return m_token;
    }

    /** The store's signature of a(): the stand-in holds no signing key, so it is empty. */
    public String d() {
        return "";
    }

    public List<String> e() {
        return Collections.singletonList(sku.d());
    }

    public boolean f() {
        return acknowledged;
    }
}
