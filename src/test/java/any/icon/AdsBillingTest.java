/*
 * Robolectric tests of where ads appear and how the remove-ads purchase turns them off. Each test
 * first resets settings, the BillingClient test data, AdState and the cross-promotion card. It
 * then checks the home banner, the success-screen cards, the editor ad hook and the pre-shortcut
 * hook in one of three states: ads on, the remove-ad flag saved, or the remote "ad" flag off.
 */
package any.icon;

import static any.icon.AppTestSupport.actionBarMenu;
import static any.icon.AppTestSupport.awaitHome;
import static any.icon.AppTestSupport.awaitWithoutClock;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.startActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import any.icon.ui.MainActivity;

import app.ads.banner.BannerFragment;
import app.ads2.AdState;
import app.ads2.BillingManager;
import app.ads2.PurchaseDialogFragment;
import app.icon.picker.IconEditorFragment;
import app.racard.RACardHolder;

import cards.BuiltInCard;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.AdView;
import any.icon.app.AppHooks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import prefs.PrefsStore;

/** Ads follow AdState everywhere; the remove-ads purchase (billing stand-in: unpaid) turns them off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdsBillingTest {

    private MainActivity activity;

    @Before
    public void agreedWithAdsOn() {
        clearSettingsAndAgree();
        // Resets any test purchases and products that earlier tests may have registered.
        BillingClient.setPurchasesForTest(null);
        BillingClient.setProductsForTest(null);
        // AdState reads the saved "gp_remove_ad" once per process: start each test as a new one.
        AdState.adsEnabled.setValue(!PrefsStore.prefs.getBoolean("gp_remove_ad", false));
        // Drops the product details and the cross-promotion card from an earlier test, because
        // both are static and outlive a single activity.
        AdState.skuDetails.setValue(null);
        RACardHolder.raCard = null;
    }

    @After
    public void restore() {
        BillingClient.setPurchasesForTest(null);
        BillingClient.setProductsForTest(null);
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad", true));
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ra_card", ""));
        // Later tests in this JVM start as a new process without the saved flag: ads on.
        AdState.adsEnabled.setValue(true);
    }

    @Test
    public void adsOnShowTheStandInAdInTheBannerAndTheCards() throws Exception {
        // The remote "ra_card" default announces a cross-promotion card for another package, and
        // it becomes the second success card.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ra_card",
                "{\"id\":\"t\",\"mini\":1,\"pkg\":\"com.example.other\",\"img\":\"\"}"));
        BannerFragment home = start();
        FrameLayout banner = home.requireView().findViewById(R.id.ad_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // successCards is a function object that takes the activity and its lifecycle scope and
        // returns the success screen's cards. With ads on there are three: an ad card first, then
        // the announced cross-promotion card.
        List<?> cards = (List<?>) AppHooks.successCards.invoke(activity, LifecycleOwnerKt.getLifecycleScope(activity));
        assertEquals(3, cards.size());
        assertTrue(((BuiltInCard) cards.get(0)).getChildAt(0) instanceof AdView);
        // The cross-promotion card that remote config announced.
        assertTrue(cards.get(1) instanceof RateAppCard);
        // With ads on, the pre-shortcut hook loads an interstitial once, which shows as exactly
        // one log line under the "Ads" tag.
        beforeCreate();
        assertEquals(1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test
    public void savedRemoveAdShowsNoAdAnywhere() throws Exception {
        PrefsStore.setFlag("gp_remove_ad");
        // The @Before value was computed before the flag was saved, so it is recomputed here the
        // same way a new process would do it.
        AdState.adsEnabled.setValue(!PrefsStore.prefs.getBoolean("gp_remove_ad", false));
        BannerFragment home = start();
        assertEquals(0, ((FrameLayout) home.requireView().findViewById(R.id.ad_container)).getChildCount());
        assertFalse(actionBarMenu(activity).findItem(R.id.action_remove_ad).isVisible());

        FrameLayout editorFrame = new FrameLayout(activity);
        // With ads off, the editor's ad hook adds nothing to the frame it is given.
        AppHooks.editorAd.invoke(new IconEditorFragment(), editorFrame);
        assertEquals(0, editorFrame.getChildCount());
        List<?> cards = (List<?>) AppHooks.successCards.invoke(activity, LifecycleOwnerKt.getLifecycleScope(activity));
        // Only one card remains, a built-in card of kind 2, against three with ads on.
        assertEquals(1, cards.size());
        assertEquals(2, ((BuiltInCard) cards.get(0)).getKind());
        beforeCreate();
        assertTrue(ShadowLog.getLogsForTag("Ads").isEmpty());
    }

    @Test
    public void remoteAdFlagOffWinsOverAdsEnabled() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("ad", false));
        BannerFragment home = start();
        // adsEnabled stays true, yet the banner is empty, so showing an ad needs both AdState and
        // the remote "ad" flag.
        assertEquals(Boolean.TRUE, AdState.adsEnabled.getValue());
        assertEquals(0, ((FrameLayout) home.requireView().findViewById(R.id.ad_container)).getChildCount());
    }

    private static void sellRemoveAd() throws Exception {
        // Registers one remove_ad product for the store's query, so AdState.skuDetails can load
        // and the remove-ad item can show.
        BillingClient.setProductsForTest(Collections.singletonList(new SkuDetails(
                "{\"productId\":\"remove_ad\",\"type\":\"inapp\",\"price\":\"$1.99\",\"title\":\"Remove ads\"}")));
    }

    @Test
    public void withoutAStoreTheRemoveAdItemStaysHidden() {
        start();
        // With no product registered, skuDetails stays null and the item stays hidden, so the
        // item's visibility follows the loaded product.
        assertNull(AdState.skuDetails.getValue());
        assertFalse(actionBarMenu(activity).findItem(R.id.action_remove_ad).isVisible());
    }

    @Test
    public void buyingWithTheStandInLeavesAdsOn() throws Exception {
        sellRemoveAd();
        start();
        // The product query completes off the main thread, so the wait polls without moving the
        // looper clock.
        awaitWithoutClock(() -> AdState.skuDetails.getValue() != null && actionBarMenu(activity).findItem(R.id.action_remove_ad).isVisible());
        PurchaseDialogFragment dialog = openPurchaseDialog();
        // The dialog's primary view shows the product's price, and its secondary view starts the
        // purchase.
        assertEquals("$1.99", ((TextView) dialog.requireView().findViewById(R.id.primary)).getText().toString());

        dialog.requireView().findViewById(R.id.secondary).performClick();
        // No purchase is registered, so the flow ends unpaid: ads stay on, no flag is saved and
        // the item is still offered.
        idle();
        assertTrue(AdState.shouldShowAds());
        assertFalse(PrefsStore.prefs.getBoolean("gp_remove_ad", false));
        assertTrue(actionBarMenu(activity).findItem(R.id.action_remove_ad).isVisible());
    }

    @Test
    public void aTestSetPurchaseTurnsAdsOffSavesTheFlagAndHidesTheItem() throws Exception {
        sellRemoveAd();
        start();
        awaitWithoutClock(() -> AdState.skuDetails.getValue() != null);
        // The purchase flow reports back this registered purchase, which is not yet acknowledged.
        BillingClient.setPurchasesForTest(Collections.singletonList(
                purchase("{\"productId\":\"remove_ad\",\"purchaseToken\":\"t1\",\"acknowledged\":false}")));
        openPurchaseDialog().requireView().findViewById(R.id.secondary).performClick();

        // The effects arrive asynchronously, so ads turning off and the item hiding are awaited
        // rather than read at once.
        awaitWithoutClock(() -> !AdState.shouldShowAds());
        assertTrue(PrefsStore.prefs.getBoolean("gp_remove_ad", false));
        awaitWithoutClock(() -> !actionBarMenu(activity).findItem(R.id.action_remove_ad).isVisible());
    }

    @Test
    public void onlyAPaidRemoveAdPurchaseCounts() throws Exception {
        // Neither of these counts: a remove_ad purchase with purchaseState 4, and a purchase of
        // another product.
        BillingManager.INSTANCE.handlePurchases(Arrays.asList(
                purchase("{\"productId\":\"remove_ad\",\"purchaseState\":4}"),
                purchase("{\"productIds\":[\"other\"]}")));
        idle();
        assertTrue(AdState.shouldShowAds());
        assertFalse(PrefsStore.prefs.getBoolean("gp_remove_ad", false));

        // A purchase whose productIds list includes remove_ad among other products, with no
        // purchaseState, does count: ads go off and the flag is saved.
        BillingManager.INSTANCE.handlePurchases(Collections.singletonList(purchase("{\"productIds\":[\"other\",\"remove_ad\"]}")));
        idle();
        assertFalse(AdState.shouldShowAds());
        assertTrue(PrefsStore.prefs.getBoolean("gp_remove_ad", false));
    }

    /** The hook that runs before a shortcut is made (an interstitial with ads on; the stand-in logs its load). */
    private void beforeCreate() throws InterruptedException {
        // The hook is a suspend function, so runBlocking calls it from Java, passing the
        // continuation as the last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> AppHooks.beforeCreate.invoke(activity, cont));
    }

    private static Purchase purchase(String json) throws Exception {
        // Builds a Purchase from its JSON, so tests can feed it to BillingClient or BillingManager
        // directly.
        return new Purchase(json, "");
    }

    private PurchaseDialogFragment openPurchaseDialog() {
        // performIdentifierAction returns false when the item is missing or not handled, which
        // fails the test. Idling then commits the dialog fragment tagged "purchase".
        assertTrue(actionBarMenu(activity).performIdentifierAction(R.id.action_remove_ad, 0));
        idle();
        return (PurchaseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("purchase");
    }

    private BannerFragment start() {
        // Keeps the started activity in the field that the menu and hook helpers read.
        activity = startActivity(MainActivity.class);
        return awaitHome(activity);
    }
}
