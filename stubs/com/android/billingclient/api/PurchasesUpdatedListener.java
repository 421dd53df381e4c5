/*
 * Stand-in for the Play Billing Library: told how a purchase flow ended.
 */
package com.android.billingclient.api;

import android.support.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {

    void onPurchasesUpdated(@BillingClient.BillingResponse int responseCode,
                            @Nullable List<Purchase> purchases);
}
