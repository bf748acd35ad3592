// Stand-in for Play Billing (com.android.billingclient, not served to this build): never reaches a store.
package com.android.billingclient.api;

import java.util.List;

/** billing-ktx's result of a purchases query. */
public final class PurchasesResult {
    private final BillingResult billingResult;
    private final List<Purchase> purchasesList;

    public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    public List<Purchase> getPurchasesList() {
        return purchasesList;
    }
}
