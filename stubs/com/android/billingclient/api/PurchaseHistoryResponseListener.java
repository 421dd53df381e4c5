/*
 * Stand-in for the Play Billing Library: receives the products bought earlier.
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(@BillingClient.BillingResponse int responseCode,
                                   List<Purchase> purchasesList);
}
