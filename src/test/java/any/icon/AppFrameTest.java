/*
 * Robolectric tests of MainActivity's surroundings. Each test starts with cleared settings, the
 * agreement accepted, no stored update, and the exit prompt not yet shown in this run. The update
 * tests set Firebase Remote Config defaults, which MainActivity turns into UpdateState.latest and
 * then into the update dialog. Back is checked in two places: in MainActivity it goes through the
 * exit prompt, and in WidgetActivity it finishes at once.
 */
package any.icon;

import static any.icon.AppTestSupport.awaitWithoutClock;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.mainContent;
import static any.icon.AppTestSupport.startActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import any.icon.ui.MainActivity;
import any.icon.ui.WidgetActivity;
import any.icon.ui.webview.AnyWebView;

import app.info.InfoDialogFragment;
import app.webview.PrivacyActivity;

import dialog.RatePrompt;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import launch.StopTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import prefs.PrefsStore;

import tasks.ActivityTasksKt;

import update.UpdateState;

/** The app's frame: info dialog and privacy page, the update prompt, and back in each activity. */
@RunWith(RobolectricTestRunner.class)
public class AppFrameTest {

    @Before
    public void agreed() throws Exception {
        clearSettingsAndAgree();
        UpdateState.latest = null;
        // The exit prompt shows once per process run: start each test as a new run.
        java.lang.reflect.Field shown = RatePrompt.class.getDeclaredField("shownThisRun");
        // The field is private and static, so access is forced and the receiver passed is null.
        shown.setAccessible(true);
        shown.setBoolean(null, false);
    }

    @After
    public void noUpdate() {
        // Empties the update default and the stored update, so later tests in this JVM see no
        // update.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("update", ""));
        UpdateState.latest = null;
    }

    @Test
    public void infoItemOpensDialogWhosePrivacyButtonOpensThePolicyPage() {
        MainActivity activity = startActivity(MainActivity.class);
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        // The info item reaches the action bar later, so the test waits until the menu holds it.
        awaitWithoutClock(() -> bar.getMenu().findItem(R.id.action_info) != null);
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_info, 0));
        idle();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The dialog is hosted by an InfoDialogFragment in the child manager of MainActivity's
        // main content.
        assertTrue(mainContent(activity).getChildFragmentManager().getFragments().get(0) instanceof InfoDialogFragment);

        // The neutral button is the privacy button. It starts PrivacyActivity, which the test then
        // builds from that same intent.
        info.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());

        PrivacyActivity page = startActivity(PrivacyActivity.class, next);
        AnyWebView web = page.findViewById(R.id.web_view);
        assertEquals("https://docs.example/policy", shadowOf(web).getLastLoadedUrl());
        MaterialToolbar toolbar = page.findViewById(R.id.toolbar);
        assertEquals("Privacy policy", toolbar.getTitle().toString());
        // The page-finished callback hides the progress view.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://docs.example/policy");
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());

        // The toolbar's navigation button finishes the privacy page.
        navigationButton(toolbar).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void updateFromRemoteConfigShowsItsDialogAtStartAndTheButtonOpensTheLink() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("update",
                "{\"code\":99999,\"content\":\"https://example.org/update\"}"));
        startActivity(MainActivity.class);
        // The first start only parses and stores the update. The dialog is checked on a second
        // MainActivity, which shows it at start.
        assertEquals("https://example.org/update", UpdateState.latest.getContent());

        MainActivity next = startActivity(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent link = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/update", link.getDataString());
    }

    @Test
    public void noUpdateUnlessRemoteConfigHoldsANewerValidOne() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("update",
                "{\"code\":0,\"content\":\"https://example.org/old\"}"));
        startActivity(MainActivity.class);
        // A code of 0 is not newer, so nothing is stored.
        assertNull(UpdateState.latest);

        // Text that is not JSON is ignored in the same way, and no dialog ever shows.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("update", "{not json"));
        startActivity(MainActivity.class);
        assertNull(UpdateState.latest);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backInMainActivityGoesThroughTheExitDialog() {
        // Sets the open count and last-stop time so the prompt is due, leaving each activity to
        // decide whether to show it.
        dueForPrompt();
        MainActivity activity = startActivity(MainActivity.class);
        activity.onBackPressed();
        idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt keeps the activity open instead of finishing it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backInWidgetActivityLeavesAtOnce() {
        dueForPrompt();
        WidgetActivity activity = startActivity(WidgetActivity.class);
        activity.onBackPressed();
        idle();

        assertTrue(activity.isFinishing());
        // No exit prompt shows here, even though the same counters make MainActivity show one.
        assertNull(ShadowDialog.getLatestDialog());
        // It logged the device it runs on.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("w_d_")));
    }

    /** The app was opened often enough and the main screen was left before. */
    private static void dueForPrompt() {
        // commit writes synchronously, so the activity started next already reads these values.
        PrefsStore.prefs.edit().putLong(ActivityTasksKt.OPEN_TIMES, 5L).putLong(StopTask.LAST_STOP, 1L).commit();
    }

    private static ImageButton navigationButton(Toolbar toolbar) {
        // The navigation button is the toolbar's ImageButton child. The first one found is taken,
        // and if there is none the test fails.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }
}
