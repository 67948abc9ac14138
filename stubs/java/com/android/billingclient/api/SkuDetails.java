/* Part of the billing stand-in (see a_2.java): a product of the store's catalogue, with the member names the billing code uses. */
package com.android.billingclient.api;

public class SkuDetails {
    private final String m_sku;
    private final String m_type;
    private final String m_title;
    private final String m_price;
    private final String m_description;

    SkuDetails(String sku, String type, String title, String price, String description) {
        m_sku = sku;
        m_type = type;
        m_title = title;
        m_price = price;
        m_description = description;
    }

    public String a() {
        return m_price;
    }

    public String c() {
        return m_description;
    }

    public String d() {
        return m_sku;
    }

    public String e() {
        return m_title;
    }

    /** "inapp" or "subs". */
    public String f() {
        return m_type;
    }
}
