// Stand-in for Play Billing (com.android.billingclient, not served to this build): never reaches a store.
// With no store, startConnection answers BILLING_UNAVAILABLE: no product details, nothing owned,
// every product unpaid. Only a test may set up a store, through setProductsForTest (the products
// it sells) and setPurchasesForTest (what is bought).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static volatile List<Purchase> testPurchases = null;
    private static volatile List<SkuDetails> testProducts = null;

    /** TEST-ONLY hook. With a non-null list, the client connects and offers these products. */
    public static void setProductsForTest(List<SkuDetails> products) {
        testProducts = products == null ? null : new ArrayList<>(products);
    }

    /**
     * TEST-ONLY hook. With a non-null list, queryPurchasesAsync returns these purchases and a
     * billing flow ends with them bought; null restores the store-less default (owns nothing).
     */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        testPurchases = purchases == null ? null : new ArrayList<>(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build never checks for it; Play Billing's build throws
         * IllegalArgumentException when this was not called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new StoreLessClient(listener);
        }
    }

    static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static final class StoreLessClient extends BillingClient {
        private final PurchasesUpdatedListener listener;
        private volatile boolean ready;

        StoreLessClient(PurchasesUpdatedListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener stateListener) {
            // Answers before startConnection returns and never calls onBillingServiceDisconnected;
            // Play Billing answers later, once its service is bound.
            ready = testProducts != null || testPurchases != null;
            stateListener.onBillingSetupFinished(ready ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.BILLING_UNAVAILABLE, "No store on this device."));
        }

        @Override
        public void endConnection() {
            ready = false;
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
            // skuType is ignored, so inapp and subs get the same test purchases; Play Billing
            // returns only purchases of the asked type.
            List<Purchase> purchases = testPurchases;
            if (!ready) {
                responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), Collections.<Purchase>emptyList());
                return;
            }
            responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases == null ? new ArrayList<Purchase>() : new ArrayList<>(purchases));
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
            if (!ready) {
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null);
                return;
            }
            ArrayList<SkuDetails> list = new ArrayList<>();
            List<SkuDetails> products = testProducts;
            for (SkuDetails product : products == null ? Collections.<SkuDetails>emptyList() : products) {
                // The params' SKU type is ignored and only ids are matched; Play Billing looks the
                // ids up under that type.
                if (params.getSkusList().contains(product.getSku())) {
                    list.add(product);
                }
            }
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list);
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
            if (!ready) {
                responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."));
                return;
            }
            // The token is never checked, so any token is acknowledged with OK while ready; Play
            // Billing acknowledges it with the store.
            responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            List<Purchase> purchases = testPurchases;
            BillingResult billingResult = !ready
                    ? result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.")
                    : purchases != null ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.BILLING_UNAVAILABLE, "No store to buy from.");
            // activity and params are ignored: no purchase screen opens, and every test purchase
            // is reported bought before this returns, whereas Play Billing reports only what the
            // user buys, after its screen closes.
            listener.onPurchasesUpdated(billingResult, billingResult.getResponseCode() == BillingResponseCode.OK ? new ArrayList<>(purchases) : null);
            return billingResult;
        }
    }
}
