/*
 * Tests ShortcutRouterActivity, the activity a pinned shortcut launches. Intents built by
 * AppHooks' intent wrapper, or by hand with a router action and class, are started on it. Each
 * test then reads what it started from the activity's or the application's shadow, together with
 * its finishing state, toasts and dialogs. Preferences are cleared before each test, so only tests
 * that save a LOCK_CODE meet the pattern lock. The cases cover read-URI grants, unexported
 * targets, the lock screen with its cached icon, the router's own actions, targets nothing can
 * open, and the phone permission.
 */
package any.icon;

import static any.icon.AppTestSupport.draw;
import static any.icon.AppTestSupport.poll;
import static any.icon.AppTestSupport.startActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;

import any.icon.ui.ShortcutRouterActivity;

import app.ui.LockFragment;

import cache.AppCache;

import com.andrognito.patternlockview.PatternLockView;
import any.icon.app.AppHooks;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsStore;

/** Opening a created shortcut: ShortcutRouterActivity routes its intent, behind the pattern lock if set. */
@RunWith(RobolectricTestRunner.class)
public class ShortcutRouterTest {

    private static final Uri PAGE = Uri.parse("https://example.com/page");

    @Before
    public void clearSettings() {
        // With no LOCK_CODE saved, a lock flag has no effect, as
        // lockWithoutSavedPatternOpensAtOnce shows.
        PrefsStore.prefs.edit().clear().commit();
    }

    /** The router intent that the app puts into a pinned shortcut around the target. */
    private static Intent wrap(Intent target, boolean lock) {
        // The last argument is the lock flag; the other arguments are fixed for every test.
        return AppHooks.Companion.getIntentWrapper().wrap(target, "Page", "home", null, lock);
    }

    private static ShortcutRouterActivity start(Intent intent) {
        return startActivity(ShortcutRouterActivity.class, intent);
    }

    /** The intent that the router started for the action and data, or null when it stayed open. */
    private static Intent routed(String action, Uri data) {
        Intent intent = new Intent(action, data);
        intent.setClass(RuntimeEnvironment.getApplication(), ShortcutRouterActivity.class);
        // A finishing router has passed its intent on. A router that stays open yields null, which
        // lets callers tell that case apart from a routed intent.
        return start(intent).isFinishing() ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() : null;
    }

    @Test
    public void wrappedShortcutOpensItsTarget() {
        ShortcutRouterActivity activity = start(wrap(new Intent(Intent.ACTION_VIEW, PAGE), false));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(PAGE, started.getData());
        // A target from elsewhere gets a read grant passed along with it.
        assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void linksToTheAppsOwnContentOpenWithoutAReadGrant() {
        Uri own = Uri.parse("content://any.icon.provider/images/a.png");
        Intent wrapped = shadowOf(start(wrap(new Intent(Intent.ACTION_VIEW, own), false))).getNextStartedActivity();
        assertEquals(own, wrapped.getData());
        assertEquals(0, wrapped.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The app's own provider authority gets no grant, both through the wrapper and through
        // ACTION_OPEN_DOC. A media URI through ACTION_OPEN_DOC still does.
        assertEquals(0, routed("ACTION_OPEN_DOC", own).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Uri media = Uri.parse("content://media/external/1");
        assertTrue((routed("ACTION_OPEN_DOC", media).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void wrappedTargetThatIsNotExportedIsNotStarted() {
        Intent hidden = new Intent(Intent.ACTION_MAIN);
        // A target in the app's own package that is not exported: the router starts nothing and
        // finishes.
        hidden.setClassName(RuntimeEnvironment.getApplication(), "app.webview.PrivacyActivity");
        ShortcutRouterActivity activity = start(wrap(hidden, false));

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedShortcutOpensOnlyAfterTheSavedPattern() throws Exception {
        PrefsStore.prefs.edit().putString(PrefsStore.LOCK_CODE, "0124").commit();
        // The lock screen reads its icon from the disk cache under the shortcut's "_id_". The
        // entry is written at index 0 and committed before the router starts, so it can be found.
        DiskLruCache.Editor editor = AppCache.diskCache.edit("icon-1");
        try (OutputStream out = editor.newOutputStream(0)) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        editor.commit();
        Intent intent = wrap(new Intent(Intent.ACTION_VIEW, PAGE), true);
        intent.putExtra("_id_", "icon-1");
        ShortcutRouterActivity activity = start(intent);

        LockFragment lock = (LockFragment) activity.getSupportFragmentManager().findFragmentById(R.id.lock);
        // Nothing may start until the saved pattern is drawn.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the cached icon and its colour are loaded off the main thread
        poll(() -> lock.getBinding().appIcon.getDrawable() != null, 500, 10, Duration.ZERO);
        assertNotNull(lock.getBinding().appIcon.getDrawable());
        assertTrue(lock.getBinding().bg.getBackground() instanceof ColorDrawable);

        PatternLockView lockView = lock.requireView().findViewById(R.id.lock);
        // The dots 0, 1, 2, 5 do not match "0124": nothing starts and the drawing is cleared for
        // another try.
        draw(lockView, 0, 1, 2, 5);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(lockView.getPattern().isEmpty());

        draw(lockView, 0, 1, 2, 4);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAGE, started.getData());
    }

    @Test
    public void lockWithoutSavedPatternOpensAtOnce() {
        ShortcutRouterActivity activity = start(wrap(new Intent(Intent.ACTION_VIEW, PAGE), true));

        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.lock));
        assertEquals(PAGE, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void otherActionsOpenTheirTargets() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent("ACTION_LAUNCH_APP");
        launch.setClass(app, ShortcutRouterActivity.class);
        launch.putExtra("pkg", app.getPackageName());
        // Launching the app's own package starts its launcher activity, and the router finishes.
        assertTrue(start(launch).isFinishing());
        assertEquals("any.icon.ui.MainActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Uri media = Uri.parse("content://media/external/1");
        // The media actions become ACTION_VIEW with the same data and a type matching the action.
        Intent image = routed("ACTION_VIEW_IMAGE", media);
        assertEquals(Intent.ACTION_VIEW, image.getAction());
        assertEquals(media, image.getData());
        assertEquals("image/*", image.getType());
        assertEquals("video/*", routed("ACTION_VIEW_VIDEO", media).getType());
        assertEquals("audio/*", routed("ACTION_LISTEN_AUDIO", media).getType());
        assertEquals(media, routed("ACTION_OPEN_DOC", media).getData());
        assertEquals(PAGE, routed("ACTION_YT_CHANNEL", PAGE).getData());

        Intent setting = new Intent("ACTION_SYSTEM_SETTING");
        setting.setClass(app, ShortcutRouterActivity.class);
        setting.putExtra("SYSTEM_SETTING_ACTION", "android.settings.WIFI_SETTINGS");
        // The extra's value is started as the action of a new intent.
        start(setting);
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void targetThatNothingOpensShowsToast() {
        Application app = RuntimeEnvironment.getApplication();
        String error = app.getString(R.string._err_no_supporting_app);
        Intent launch = new Intent("ACTION_LAUNCH_APP");
        launch.setClass(app, ShortcutRouterActivity.class);
        launch.putExtra("pkg", "com.example.absent");
        // For a package that is not installed, the router starts nothing, shows the error toast
        // and still finishes.
        assertTrue(start(launch).isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // no activity resolves. Nothing is recorded, and the router must show the same toast.
        shadowOf(app).checkActivities(true);
        assertNull(routed("ACTION_VIEW_VIDEO", Uri.parse("content://media/external/2")));
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAsksForThePhonePermission() {
        Application app = RuntimeEnvironment.getApplication();
        Intent call = wrap(new Intent(Intent.ACTION_CALL, Uri.parse("tel:123")), false);

        // With the permission missing and no rationale to show, the router starts nothing and
        // shows a toast and a dialog instead.
        ShortcutRouterActivity refused = start(call);
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertEquals("Require \"Phone\" permission!", ShadowToast.getTextOfLatestToast());
        assertNotNull(ShadowDialog.getLatestDialog());

        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CALL_PHONE", true);
        // When a rationale is due, the router requests CALL_PHONE with request code 101.
        ShortcutRouterActivity asked = start(call);
        assertEquals(101, shadowOf(asked).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(asked).getNextStartedActivity().getAction());

        shadowOf(app).grantPermissions("android.permission.CALL_PHONE");
        // Once the permission is granted, the call target is started directly.
        assertEquals(Intent.ACTION_CALL, shadowOf(start(call)).getNextStartedActivity().getAction());
    }
}
