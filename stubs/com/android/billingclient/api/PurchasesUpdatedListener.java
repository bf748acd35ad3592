// Stand-in for Play Billing (com.android.billingclient, not served to this build): never reaches a store.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
