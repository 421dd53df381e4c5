/*
 * Stand-in for the Play Billing Library: a store in which nothing is ever bought. Setup succeeds,
 * the purchase history is empty and every purchase flow ends as cancelled by the user. Each answer
 * is posted to the main thread, after the call that asked for it has returned, as the real client
 * answers asynchronously.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IntDef;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class BillingClient {

    /**
     * Result codes of the billing calls.
     */
    @IntDef({BillingResponse.SERVICE_DISCONNECTED, BillingResponse.OK, BillingResponse.USER_CANCELED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    /**
     * Kinds of product: one-time purchases and subscriptions.
     */
    @StringDef({SkuType.INAPP, SkuType.SUBS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Reports a successful setup.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    /**
     * Answers OK with an empty history: nothing has ever been bought.
     */
    public void queryPurchaseHistoryAsync(String skuType,
                                          final PurchaseHistoryResponseListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchaseHistoryResponse(BillingResponse.OK, new ArrayList<Purchase>());
            }
        });
    }

    /**
     * Like the real client, a flow needs a finished setup; without one it answers
     * SERVICE_DISCONNECTED. Otherwise the flow starts (OK is returned) and ends as if the user backed
     * out of it: the purchases listener gets USER_CANCELED and no purchases.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        final int response = ready ? BillingResponse.USER_CANCELED : BillingResponse.SERVICE_DISCONNECTED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.onPurchasesUpdated(response, null);
            }
        });
        return ready ? BillingResponse.OK : BillingResponse.SERVICE_DISCONNECTED;
    }

    public static class Builder {

        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
