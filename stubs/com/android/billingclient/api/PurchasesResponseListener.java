// Stand-in for Play Billing (com.android.billingclient, not served to this build): never reaches a store.
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
