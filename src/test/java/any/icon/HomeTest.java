/*
 * Robolectric tests for the home screen, run on a 360 dp wide xhdpi screen unless a test overrides
 * the qualifiers. Each test starts MainActivity through start, which keeps the controller and
 * activity so tests can pause, resume or press back, and waits for the home fragment. The app grid
 * is read through the label views of its attached rows, and the Compose search field is reached
 * through its semantics tree, both to type into it and to read its text. Package broadcasts and
 * resume are used to check that the grid follows installs, updates and removals, and highlight is
 * also tested on its own.
 */
package any.icon;

import static any.icon.AppTestSupport.actionBarMenu;
import static any.icon.AppTestSupport.await;
import static any.icon.AppTestSupport.awaitHome;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.installApp;
import static any.icon.AppTestSupport.packages;
import static any.icon.AppTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import any.icon.database.app.AppBean;
import any.icon.launch.AppLabelHighlightCoroutine;
import any.icon.ui.MainActivity;

import app.ads.banner.BannerFragment;
import app.info.InfoDialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home screen: the grid of installed apps, kept in step with the device, and its search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {

    /**
     * Set by start so tests can drive the activity's lifecycle and back dispatcher afterwards;
     * both stay null in a test that never calls start.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Runs before each test so stored settings from earlier tests do not change what the home
     * shows.
     */
    @Before
    public void agreed() {
        clearSettingsAndAgree();
    }

    @Test
    public void homeListsInstalledAppsAndSearchNarrowsAndHighlights() {
        installApp("com.example.maps", "Maps", 1, true);
        installApp("com.example.camera", "Camera", 1, true);
        packages().setApplicationIcon("com.example.camera", new ColorDrawable(Color.GREEN));
        installApp("com.example.calendar", "Calendar", 1, true);
        BannerFragment home = start();
        RecyclerView grid = home.requireView().findViewById(R.id.recycler);
        // At 360 dp wide the grid is expected to use three columns; the narrow-screen test below
        // covers the single-column case.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        await(() -> shownLabels(grid).containsAll(Arrays.asList("Calendar", "Camera", "Maps")));
        List<String> shown = shownLabels(grid);
        // Labels are shown in alphabetical order: Calendar, then Camera, then Maps.
        assertTrue(shown.indexOf("Calendar") < shown.indexOf("Camera") && shown.indexOf("Camera") < shown.indexOf("Maps"));
        // The icon comes through Glide from the model "pkg:com.example.camera".
        await(() -> ((ImageView) row(grid, "Camera").findViewById(R.id.icon)).getDrawable() != null);

        // The home stays open (it used to press back 1 s after its view was made).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(activity.isFinishing());

        type(home, "CAM");
        await(() -> shownLabels(grid).equals(Collections.singletonList("Camera")));
        // The field keeps the query in the case it was typed, while the highlight below takes the
        // label's own case, so "CAM" marks "Cam".
        assertEquals("CAM", fieldText(home));
        Spanned label = (Spanned) labelViews(grid).get(0).getText();
        assertEquals("Cam", highlighted(label));

        // Back while a query is set clears the search and restores the full grid instead of
        // finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        await(() -> shownLabels(grid).containsAll(Arrays.asList("Calendar", "Camera", "Maps")));
        assertEquals("", home.getViewModel().query.getValue());
        assertEquals("", fieldText(home));
        assertFalse(activity.isFinishing());
        // The progress indicator must be hidden once the full list is back.
        assertEquals(View.GONE, home.requireView().findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void packageBroadcastsAddUpdateAndRemoveApps() {
        installApp("com.example.camera", "Camera", 1, true);
        // The last argument is false for this package, and the assertion below expects it not to
        // be shown, which is how a non-launchable app is set up here.
        installApp("com.example.service", "Service", 1, false);
        BannerFragment home = start();
        RecyclerView grid = home.requireView().findViewById(R.id.recycler);
        // Only launchable apps are listed (the table may still hold another test's rows at first).
        await(() -> shownLabels(grid).contains("Camera") && !shownLabels(grid).contains("Maps"));
        assertFalse(shownLabels(grid).contains("Service"));

        installApp("com.example.maps", "Maps", 1, true);
        // Broadcasts carry a "package:" URI naming the app, the form the platform uses for
        // package-change broadcasts.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        await(() -> shownLabels(grid).contains("Maps"));

        // Reinstalling with version 2 and a new label; the grid must replace the old row rather
        // than add a second one.
        installApp("com.example.camera", "Camera Pro", 2, true);
        broadcast(Intent.ACTION_PACKAGE_REPLACED, "com.example.camera");
        await(() -> shownLabels(grid).contains("Camera Pro") && !shownLabels(grid).contains("Camera"));

        // The package is removed from the package manager before the broadcast, so a re-read of
        // installed apps no longer finds it.
        packages().removePackage("com.example.maps");
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps");
        await(() -> !shownLabels(grid).contains("Maps"));
        assertTrue(shownLabels(grid).contains("Camera Pro"));
    }

    @Test
    public void resumeListsAppsInstalledMeanwhile() {
        BannerFragment home = start();
        RecyclerView grid = home.requireView().findViewById(R.id.recycler);
        installApp("org.example.notes", "Notes", 1, true);
        // The app is installed while the home is open and no broadcast is sent, so only the pause
        // and resume can make it appear.
        controller.pause().resume();
        await(() -> shownLabels(grid).contains("Notes"));
    }

    @Test
    public void highlightMarksTheMatchInAnyCase() {
        // Matching ignores case and the span keeps the label's letters: "cAM" marks "Cam" and "ME"
        // marks "me" inside "Camera".
        assertEquals("Cam", highlighted(highlight("Camera", "cAM")));
        assertEquals("me", highlighted(highlight("Camera", "ME")));
        // No whole match: each word of the query is marked on its own.
        assertEquals("Go|Maps", highlighted(highlight("Google Maps", "go maps")));
        // With no match there are no coloured spans, and the text itself is left unchanged.
        assertEquals("", highlighted(highlight("Camera", "xyz")));
        assertEquals("Camera", highlight("Camera", "xyz").toString());
    }

    @Test
    public void homeMenuHoldsInfoAndRemoveAds() {
        BannerFragment home = start();
        Menu menu = actionBarMenu(activity);
        assertTrue(menu.findItem(R.id.action_info).isVisible());
        assertNotNull(menu.findItem(R.id.action_remove_ad));

        assertTrue(menu.performIdentifierAction(R.id.action_info, 0));
        idle();
        // The info dialog is expected to be the first child fragment of the home fragment rather
        // than of the activity.
        InfoDialogFragment info = (InfoDialogFragment) home.getChildFragmentManager().getFragments().get(0);
        TextView message = info.requireDialog().findViewById(android.R.id.message);
        assertEquals("Version 1.0", message.getText().toString());
    }

    @Test
    @Config(qualifiers = "w110dp-h640dp-mdpi")
    public void narrowScreenUsesOneColumnList() {
        BannerFragment home = start();
        RecyclerView grid = home.requireView().findViewById(R.id.recycler);
        // At 110 dp wide the grid falls back to a plain one-column LinearLayoutManager;
        // GridLayoutManager extends LinearLayoutManager, so both checks are needed.
        assertFalse(grid.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(grid.getLayoutManager() instanceof LinearLayoutManager);
    }

    private BannerFragment start() {
        // setup drives the activity through create, start and resume before the looper is idled
        // and the home fragment is awaited.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return awaitHome(activity);
    }

    /** The home's search field (the Compose text field). */
    private static SemanticsNode field(BannerFragment home) {
        ViewGroup compose = home.requireView().findViewById(R.id.search_compose);
        SemanticsNode[] field = new SemanticsNode[1];
        // The Compose view is the first child of the container; the one-element array carries the
        // found node out of the lambda, and await retries until composition has produced a node
        // with a set-text action.
        await(() -> (field[0] = textField(((ViewRootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode())) != null);
        return field[0];
    }

    /** Types into the home's search field (its set-text action). */
    @SuppressWarnings("unchecked")
    private static void type(BannerFragment home, String text) {
        // Typing goes through the node's SetText semantics action, the same path accessibility
        // services use, rather than through key events.
        Function1<AnnotatedString, Boolean> setText = (Function1<AnnotatedString, Boolean>) field(home).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction();
        // The AnnotatedString gets empty span and paragraph lists, so only the plain text is set.
        setText.invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
    }

    private static String fieldText(BannerFragment home) {
        // Runs the main looper for 100 ms first so the typed or cleared text has settled into the
        // field's semantics before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return field(home).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText();
    }

    private static SemanticsNode textField(SemanticsNode node) {
        // Depth-first search that returns the first node with a set-text action, or null when the
        // subtree has none.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = textField(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<TextView> labelViews(RecyclerView grid) {
        List<TextView> views = new ArrayList<>();
        // Only the rows the RecyclerView has attached are read, in child order, so labels scrolled
        // off screen are not included.
        for (int i = 0; i < grid.getChildCount(); i++) {
            views.add(grid.getChildAt(i).findViewById(R.id.label));
        }
        return views;
    }

    private static List<String> shownLabels(RecyclerView grid) {
        List<String> labels = new ArrayList<>();
        for (TextView view : labelViews(grid)) {
            labels.add(view.getText().toString());
        }
        return labels;
    }

    /** The coloured parts of a label, joined with "|". */
    private static String highlighted(CharSequence text) {
        Spanned spanned = (Spanned) text;
        List<String> parts = new ArrayList<>();
        // Zero-length spans are skipped so they do not add empty parts; for "Google Maps" with "go
        // maps" the two spans give "Go|Maps".
        for (ForegroundColorSpan span : spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)) {
            if (spanned.getSpanEnd(span) > spanned.getSpanStart(span)) {
                parts.add(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString());
            }
        }
        return String.join("|", parts);
    }

    private static CharSequence highlight(String label, String query) {
        AppBean bean = new AppBean("com.example.app", label, 1);
        // The highlight step is called directly on a throwaway bean with a null second argument,
        // and its result is the bean whose display text carries the spans.
        return ((AppBean) new AppLabelHighlightCoroutine(query, null).invoke(bean, null)).getDisplayText();
    }

    private static void broadcast(String action, String pkg) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + pkg)));
    }
}
