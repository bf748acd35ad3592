// Stand-in for Google Mobile Ads' AdMob mediation adapter: only names the extras' owner.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
