/*
 * Stand-in for the Play Billing Library: a bought product. The stand-in store never makes one;
 * only test code builds a Purchase, to hand it to the app's listener itself.
 */
package com.android.billingclient.api;

public class Purchase {

    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
