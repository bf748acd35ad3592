/*
 * Robolectric tests for the icon picker inside the create-shortcut sheet: its font page, the
 * icon-pack page, search, the pack-order page and the preview of a recommended pack. openPicker
 * opens the sheet for a fake app with a red icon and returns the picker after giving its pager a
 * fixed height, and page moves the pager and finds the page fragment by tag. Pack data lives in a
 * Room database that outlives each test in the JVM, so it is cleared before every test and read or
 * written off the main thread through offMain. When a test fakes an installed pack, it points at
 * this app's own package, so the pack's icons come from this app's resources.
 */
package any.icon;

import static any.icon.AppTestSupport.addLauncherActivity;
import static any.icon.AppTestSupport.child;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.createShortcut;
import static any.icon.AppTestSupport.home;
import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.offMain;
import static any.icon.AppTestSupport.packages;
import static any.icon.AppTestSupport.poll;
import static any.icon.AppTestSupport.startActivity;
import static any.icon.AppTestSupport.tapApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import any.icon.database.app.AppBean;
import any.icon.ui.MainActivity;

import app.icon.picker.ShortcutDialogFragment;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackVersion;

import app.icon.picker.IconEditorViewModel;
import app.icon.picker.IconState;
import app.iconpack.IconPackFragment;
import app.iconpack.IconPackScanner;
import app.iconpack.SortOrderStore;
import app.lanlatec.IconPackRegistry;

import com.google.android.material.tabs.TabLayout;

import iconlist.IconListFragment;
import iconlist.IconViewHolder;
import icons.FontRegistry;
import icons.IconFont;
import iconpack.IconPackRefresher;
import imagepick.ImagePickFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import lanlatec.ui.LanlaTecFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The icon picker of the create-shortcut sheet: pages, font icons, icon packs, search, pack order. */
@RunWith(RobolectricTestRunner.class)
public class IconPickerTest {

    /**
     * The fake pack reuses this app's own package, so the scan reads the pack's appfilter and
     * drawables from this app's resources.
     */
    static final String PACK = "any.icon";

    @Before
    public void clearSettings() {
        // The static flag is reset here so openPicker only waits for a stored pack in tests that
        // call installPack.
        installed = false;
        clearSettingsAndAgree();
    }

    /** Starts each test with no stored packs (the databases outlive a test in this JVM). */
    @Before
    public void clearPacks() throws Exception {
        offMain(() -> {
            // Versions and icons are both removed, so a scan in the next test cannot skip the pack
            // because its version is already stored.
            packDb().execSQL("DELETE FROM _icon_version");
            packDb().execSQL("DELETE FROM _icon");
            return null;
        });
    }

    /** Polls (bounded) while background work runs, letting the main looper's clock move on. */
    private static void waitFor(BooleanSupplier done) {
        poll(done, 1000, 5, Duration.ofMillis(10));
        // The looper is idled after polling so results posted by the background work reach the
        // views before the test goes on.
        idle();
    }

    private static void installPack() {
        installed = true;
        Context ctx = ApplicationProvider.getApplicationContext();
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new ActivityInfo();
        resolve.activityInfo.packageName = PACK;
        resolve.activityInfo.name = PACK + ".Main";
        resolve.activityInfo.applicationInfo = ctx.getApplicationInfo();
        // Registering a resolve entry for the "org.adw.launcher.THEMES" action makes the package
        // manager report this app as an installed icon pack.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), resolve);
    }

    /** Taps an app row of the home grid and waits for the sheet; returns its picker. */
    private static boolean installed;

    /**
     * An exception from the query is turned into an AssertionError, so the check can be used
     * inside a BooleanSupplier, which cannot throw checked exceptions.
     */
    private static boolean stored() {
        try {
            // storedVersion returns -1 when the pack has no version row, so any stored version,
            // even 0, counts as stored.
            return storedVersion() >= 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static LanlaTecFragment openPicker() throws InterruptedException {
        // An installed app with a launcher activity and a plain red icon (the shortcut's target).
        addLauncherActivity("com.example.mail");
        packages().setApplicationIcon("com.example.mail", new ColorDrawable(Color.RED));
        MainActivity activity = startActivity(MainActivity.class);
        // The start-up scan (MainActivity.onResume) stores an installed pack before the sheet opens.
        waitFor(() -> !installed || stored());
        ShortcutDialogFragment sheet = tapApp(home(activity), new AppBean("com.example.mail", "Mail", 1));
        idle();
        LanlaTecFragment picker = (LanlaTecFragment) child(createShortcut(sheet), any.box.c.R.id.icon_pick);
        // The sheet's window gets no height under Robolectric; the pager gets a page's height so it
        // lays out one page at a time, as on a device.
        idle();
        ViewPager2 pager = (ViewPager2) picker.binding.first;
        LinearLayout.LayoutParams size = (LinearLayout.LayoutParams) pager.getLayoutParams();
        // A fixed height of 1000 with no weight replaces the weighted height that would stay zero,
        // so the pager lays out one page at a time.
        size.height = 1000;
        size.weight = 0;
        pager.setLayoutParams(size);
        // The binding is checked for null before the adapter, since the picker's view may not
        // exist yet when polling starts.
        waitFor(() -> picker.binding != null && ((ViewPager2) picker.binding.first).getAdapter() != null);
        return picker;
    }

    /** Lays the list out so its cells exist (the picker sits in a dialog window). */
    private static RecyclerView list(Fragment page) {
        RecyclerView list = (RecyclerView) page.requireView();
        // An exact 1080 by 1920 measure and layout makes the RecyclerView bind its cells, so view
        // holders can be found by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static Fragment page(LanlaTecFragment picker, int position) throws InterruptedException {
        ((ViewPager2) picker.binding.first).setCurrentItem(position, false);
        // ViewPager2's fragment adapter tags each page fragment with "f" followed by its item id,
        // so the page is found by that tag rather than by position.
        String tag = "f" + ((ViewPager2) picker.binding.first).getAdapter().getItemId(position);
        waitFor(() -> picker.getChildFragmentManager().findFragmentByTag(tag) != null);
        return picker.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void search(LanlaTecFragment picker, String text) {
        ((EditText) picker.binding.second).setText(text);
    }

    private static IconState state(Fragment page) {
        // The editor's view model is scoped to the activity, so a page fragment and the editor
        // share the same IconState.
        return (IconState) new ViewModelProvider(page.requireActivity()).get(IconEditorViewModel.class)
                .iconState.getValue();
    }

    private static int glyphCount() {
        int count = 0;
        for (IconFont font : FontRegistry.INSTANCE.getFonts().values()) {
            // The font page must list at least the sum of all registered fonts' glyphs.
            count += font.getGlyphs().size();
        }
        return count;
    }

    private static SupportSQLiteDatabase packDb() {
        return ((IconPackDb) IconPackDb.factory.getValue()).getOpenHelper().getWritableDatabase();
    }

    private static List<String> storedDrawables() throws Exception {
        return offMain(() -> {
            List<String> names = new ArrayList<>();
            // Only icons owned by the fake pack are read, sorted by drawable name, so the expected
            // lists below are alphabetical.
            try (Cursor c = packDb().query("SELECT drawable_ FROM _icon WHERE owner_ = ? ORDER BY drawable_", new Object[] {PACK})) {
                while (c.moveToNext()) {
                    names.add(c.getString(0));
                }
            }
            return names;
        });
    }

    private static String packName(LanlaTecFragment picker, int index) {
        // The index follows the picker's current pack order, which the reorder test uses to see a
        // move take effect.
        return ((IconPackVersion) picker.packs.get(index)).getName();
    }

    private static long storedVersion() throws Exception {
        return offMain(() -> {
            try (Cursor c = packDb().query("SELECT _version FROM _icon_version WHERE _pkg = ?", new Object[] {PACK})) {
                // Returns -1 when the pack has no version row; stored depends on this sentinel.
                return c.moveToFirst() ? c.getLong(0) : -1L;
            }
        });
    }

    @Test
    public void fontPageListsRegisteredIconsSearchNarrowsAndTapSetsIcon() throws Exception {
        LanlaTecFragment picker = openPicker();
        // Page 2 is the font page; page 3 shows a pack or a recommended pack's preview.
        Fragment fonts = page(picker, 2);
        RecyclerView list = (RecyclerView) fonts.requireView();
        waitFor(() -> list.getAdapter().getItemCount() >= glyphCount());
        assertTrue(list.getAdapter().getItemCount() >= glyphCount());

        search(picker, "avl_");
        // The search narrows the font page to exactly 36 icons whose names start with "avl_".
        waitFor(() -> list.getAdapter().getItemCount() == 36);
        assertEquals(36, list.getAdapter().getItemCount());

        IconViewHolder cell = (IconViewHolder) list(fonts).findViewHolderForAdapterPosition(0);
        // The tap is sent to the cell's background view rather than the item view, and the chosen
        // font icon is expected to be tintable.
        cell.binding.iconBg.performClick();
        idle();
        IconState state = state(fonts);
        assertTrue(state.icon, state.icon.startsWith("font:avl_"));
        assertTrue(state.tintable);
    }

    /** appfilter.xml: entries whose drawable the pack lacks are skipped, a bad component keeps the icon. */
    @Test
    public void scanStoresAppfilterIconsOncePerPackVersion() throws Exception {
        installPack();
        // The scan MainActivity.onResume starts; polled without running the main looper, where
        // pickers of earlier tests in this JVM still observe the pack table.
        IconPackRefresher.refresh();
        for (int i = 0; i < 1000 && !stored(); i++) {
            Thread.sleep(5);
        }
        // The three stored names are the drawables found for the fake pack, so entries pointing at
        // drawables the pack lacks leave no row.
        assertEquals(Arrays.asList("ic_mask_split", "ic_mask_star", "ic_pack_download"), storedDrawables());

        // Same version stored: the rescan leaves the items alone.
        offMain(() -> { packDb().execSQL("DELETE FROM _icon"); return null; });
        // The scan step is called directly on a background thread with the unit value as its
        // input, so its whole pass finishes before the next assertion.
        offMain(() -> new IconPackScanner(2, null).invokeSuspend(kotlin.Unit.INSTANCE));
        assertEquals(Collections.emptyList(), storedDrawables());

        // A new version of the pack is read again.
        packages().getInternalMutablePackageInfo(PACK).versionCode = 9;
        offMain(() -> new IconPackScanner(2, null).invokeSuspend(kotlin.Unit.INSTANCE));
        assertEquals(3, storedDrawables().size());
    }

    @Test
    public void packPageListsIconsSearchNarrowsAndTapSetsIcon() throws Exception {
        installPack();
        LanlaTecFragment picker = openPicker();
        // One stored pack means page 3 is that pack's icon page rather than a recommended pack's
        // preview.
        waitFor(() -> picker.packs != null && picker.packs.size() == 1);
        Fragment pack = page(picker, 3);
        assertTrue(pack instanceof IconPackFragment);
        RecyclerView list = (RecyclerView) pack.requireView();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        search(picker, "star");
        // Search text from the picker's shared field also filters pack pages: "star" leaves only
        // ic_mask_star.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());

        list(pack).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // A pack icon is stored as "pkg_res:" plus the pack package, a slash and the drawable
        // name.
        assertEquals("pkg_res:" + PACK + "/ic_mask_star", state(pack).icon);
    }

    @Test
    public void reorderingPacksChangesPageOrder() throws Exception {
        installPack();
        LanlaTecFragment picker = openPicker();
        waitFor(() -> picker.packs != null && picker.packs.size() == 1);
        // Page 0 is the pack-order page, a class in another package from the picker itself.
        app.lanlatec.LanlaTecFragment order = (app.lanlatec.LanlaTecFragment) page(picker, 0);
        // Going to the next tab and back, twice, pauses and resumes the order page with its view kept.
        page(picker, 1);
        page(picker, 0);
        page(picker, 1);
        page(picker, 0);
        int[] changes = {0};
        // Counts whole-list changes of the order adapter, so the test can require that one new
        // pack causes exactly one change.
        order.mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // A second pack stored while the picker is open gets a page too, and one change of the list.
        PackageInfo pack2 = new PackageInfo();
        pack2.packageName = "com.example.pack2";
        packages().installPackage(pack2);
        offMain(() -> {
            packDb().execSQL("INSERT INTO _icon_version (_pkg, _version, _count, _name) VALUES (?, 1, 1, ?)",
                    new Object[] {"com.example.pack2", "Second pack"});
            ((IconPackDb) IconPackDb.factory.getValue()).getInvalidationTracker().refreshVersionsAsync();
            return null;
        });
        waitFor(() -> picker.packs != null && picker.packs.size() == 2);
        waitFor(() -> order.mAdapter.getItemCount() >= 2);
        // Exactly one change after the new row means the earlier pause and resume did not leave
        // extra observers refreshing the list.
        assertEquals(1, changes[0]);
        String first = packName(picker, 0);
        String second = packName(picker, 1);

        // The drag manager's move of the second pack row above the first.
        order.mAdapter.onMoveItem(1, 0);
        waitFor(() -> packName(picker, 0).equals(second));
        assertEquals(Arrays.asList(second, first), Arrays.asList(packName(picker, 0), packName(picker, 1)));
        // After the move, page 3 shows the pack that is now first.
        assertEquals(second, ((IconPackFragment) page(picker, 3)).version.getName());
        // The order is saved for the next picker.
        androidx.datastore.preferences.core.Preferences saved = kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> kotlinx.coroutines.flow.FlowKt.first(SortOrderStore.getDataStore().getData(), done));
        assertTrue(saved.get(SortOrderStore.ORDER_KEY), saved.get(SortOrderStore.ORDER_KEY).startsWith("[\"" + ((IconPackVersion) picker.packs.get(0)).getPkg() + "\""));
    }

    @Test
    public void recommendedPackPreviewOpensItsStorePage() throws Exception {
        LanlaTecFragment picker = openPicker();
        // The first recommended pack is a pair whose element 0 is its shown label and element 1
        // its package, which goes into the store link.
        String[] first = ((String[][]) IconPackRegistry.iconPacks.getValue())[0];
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent store = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + first[1]));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        // A browser activity is registered for the store link, so the view intent resolves and the
        // start can be seen through the shadow application.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(store, browser);

        // With no pack installed, page 3 is the preview of the first recommended pack.
        app.iconpack.IconPackPreviewFragment preview = (app.iconpack.IconPackPreviewFragment) page(picker, 3);
        assertEquals(first[0], ((TextView) preview.binding.label).getText().toString());
        ((View) preview.binding.installButton).performClick();
        // The shadow application records started activities, so the store intent is checked by its
        // data rather than by a resolved activity.
        Intent started = shadowOf((android.app.Application) ctx).getNextStartedActivity();
        assertEquals(store.getData(), started.getData());
    }
}
