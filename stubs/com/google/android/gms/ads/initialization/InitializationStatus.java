// Stand-in for Google Mobile Ads' InitializationStatus: no adapters are ever initialised.
package com.google.android.gms.ads.initialization;

/**
 * No getAdapterStatusMap, unlike the SDK.
 */
public interface InitializationStatus {
}
