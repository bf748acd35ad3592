/*
 * Static helpers shared by the Robolectric tests: resetting preferences, starting activities,
 * finding MainActivity's fragments, and faking installed apps through the shadow PackageManager.
 * Robolectric's main looper runs queued work only when told to, so idle runs what is due now.
 * poll, await and awaitWithoutClock alternate short sleeps for background threads with looper
 * runs, with or without moving the clock, until a condition holds. Touch and drawing helpers drive
 * a pattern lock view and render views to bitmaps.
 */
package any.icon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import any.icon.database.app.AppBean;
import any.icon.ui.MainActivity;

import app.ads.banner.AppItemBinder;
import app.ads.banner.BannerFragment;
import app.icon.picker.CreateShortcutFragment;
import app.icon.picker.IconClickListener;
import app.icon.picker.ShortcutDialogFragment;

import com.andrognito.patternlockview.PatternLockView;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import launch.MainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import prefs.PrefsStore;

/** What the app's tests share: starting the app, opening the create-shortcut sheet, installed apps, waits. */
final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Clears the saved settings and accepts the privacy agreement, so MainActivity opens on the home. */
    static void clearSettingsAndAgree() {
        // Clearing must come first, or it would wipe the agreement flag written after it. commit
        // makes the clear synchronous.
        PrefsStore.prefs.edit().clear().commit();
        PrefsStore.setFlag("pa_agree");
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls (at most {@code rounds} times) until the condition holds: each round sleeps for work on
     * background threads, then runs the main looper with its clock moved on by {@code clockStep}
     * (zero: only what is due). Returns whether the condition holds.
     */
    static boolean poll(BooleanSupplier condition, int rounds, long sleepMillis, Duration clockStep) {
        // The condition is checked before each round and once more at the end. For await, 1000
        // rounds of 10 ms sleep give about 10 s of real time, while the looper clock moves 1000 ×
        // 20 ms = 20 s.
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(sleepMillis);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(clockStep);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper (advancing its clock) until the condition holds, at most ~10 s. */
    static void await(BooleanSupplier condition) {
        // Moving the clock lets posts scheduled for later come due. The test fails if the
        // condition never holds.
        assertTrue(poll(condition, 1000, 10, Duration.ofMillis(20)));
    }

    /** Waits (bounded, ~5 s) for work on background threads, idling the main looper in between (its clock stays). */
    static void awaitWithoutClock(BooleanSupplier condition) {
        // 500 rounds × 10 ms is about 5 s. The clock never moves, so work posted with a delay
        // cannot run during the wait.
        assertTrue(poll(condition, 500, 10, Duration.ZERO));
    }

    /** Runs the work on a thread of its own (not the main thread) and returns its result. */
    static <T> T offMain(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        // FutureTask keeps the result or the thrown exception. join waits for the thread to end,
        // so get returns at once and wraps any failure in ExecutionException.
        Thread thread = new Thread(task);
        thread.start();
        thread.join();
        return task.get();
    }

    /** Builds the activity on the intent (null: none), creates, starts and resumes it, and idles the main looper. */
    static <T extends Activity> T startActivity(Class<T> type, Intent intent) {
        // setup() creates, starts and resumes the activity and makes it visible. The extra idle
        // runs main-looper work posted during those steps.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T startActivity(Class<T> type) {
        return startActivity(type, null);
    }

    /** What MainActivity shows in its main content: the agreement, or the home once agreed. */
    static Fragment mainContent(MainActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(main instanceof MainFragment);
        return main.getChildFragmentManager().findFragmentById(R.id.main_content);
    }

    /** The home (the grid of installed apps) of a MainActivity started past the agreement. */
    static BannerFragment home(MainActivity activity) {
        return (BannerFragment) mainContent(activity);
    }

    /** Waits for the home of the started MainActivity to have its view. */
    static BannerFragment awaitHome(MainActivity activity) {
        // Both the home's presence and its view are awaited, with the looper clock moving.
        await(() -> mainContent(activity) instanceof BannerFragment && home(activity).getView() != null);
        return home(activity);
    }

    static Menu actionBarMenu(MainActivity activity) {
        // The action bar is appcompat's Toolbar under its action_bar id, and its menu holds the
        // activity's items.
        return ((Toolbar) activity.findViewById(androidx.appcompat.R.id.action_bar)).getMenu();
    }

    /** The row of the home grid that shows the label, or null. */
    static View row(RecyclerView grid, String label) {
        // Only rows currently attached to the grid are scanned, so a row scrolled out of view is
        // not found.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.label)).getText().toString())) return row;
        }
        return null;
    }

    /** Taps the app's row once the home grid shows it and waits for the create-shortcut sheet. */
    static ShortcutDialogFragment tapRow(BannerFragment home, String label) {
        RecyclerView grid = home.requireView().findViewById(R.id.recycler);
        // Waits for the row, clicks it, then waits for the sheet tagged "x" in the home's parent
        // manager. The final idle runs what was posted after the sheet was added.
        await(() -> row(grid, label) != null);
        row(grid, label).performClick();
        FragmentManager fm = home.getParentFragmentManager();
        await(() -> fm.findFragmentByTag("x") != null);
        idle();
        return (ShortcutDialogFragment) fm.findFragmentByTag("x");
    }

    /** Taps the app as a row of the home grid would (the row need not show) and polls for the create-shortcut sheet. */
    static ShortcutDialogFragment tapApp(BannerFragment home, AppBean app) {
        // Builds a row binder inside the home's view and clicks its root through the listener a
        // grid row uses, with app as its data.
        AppItemBinder row = new AppItemBinder(4, home, (ViewGroup) home.requireView());
        new IconClickListener(row, 4, app).onClick(row.root);
        FragmentManager fm = home.getParentFragmentManager();
        // The poll's result is not asserted: after about 1000 × 5 ms = 5 s without the sheet, null
        // is returned.
        poll(() -> fm.findFragmentByTag("x") != null, 1000, 5, Duration.ZERO);
        return (ShortcutDialogFragment) fm.findFragmentByTag("x");
    }

    /** The sheet's create-shortcut page (its preview, editor and icon picker are children of it). */
    static CreateShortcutFragment createShortcut(ShortcutDialogFragment sheet) {
        return (CreateShortcutFragment) child(sheet, any.box.c.R.id.content);
    }

    static Fragment child(Fragment parent, int id) {
        return parent.getChildFragmentManager().findFragmentById(id);
    }

    /** The first fragment of the type that the manager holds, or null. */
    static <T extends Fragment> T fragment(FragmentManager fragments, Class<T> type) {
        // Walks the manager's getFragments order and returns the first instance, so a subclass
        // also matches.
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static ShadowPackageManager packages() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Installs the package with its label and version, and a launcher activity ("pkg.Main") if asked. */
    static void installApp(String pkg, String label, int version, boolean launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        packages().installPackage(info);
        if (launcher) {
            addLauncherActivity(pkg);
        }
    }

    /** An installed app with a launcher activity and a plain red icon. */
    static void installApp(String pkg, String label) {
        installApp(pkg, label, 0, true);
        packages().setApplicationIcon(pkg, new ColorDrawable(Color.RED));
    }

    /** Gives the package an exported launcher activity, "pkg.Main" (the home lists the apps that have one). */
    static void addLauncherActivity(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo activity = packages().addActivityIfNotPresent(main);
        activity.exported = true;
        packages().addOrUpdateActivity(activity);
        // An ACTION_MAIN filter with CATEGORY_LAUNCHER makes the activity match launcher queries,
        // and the home lists such apps.
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages().addIntentFilterForActivity(main, launcher);
    }

    /** Draws the dots (ids 0..8, row by row) on the view with one touch gesture. */
    static void draw(PatternLockView view, int... dots) {
        // A view that was never laid out has zero size, so it is laid out at 300 × 300 px to give
        // the dots real positions.
        if (view.getWidth() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
            view.measure(spec, spec);
            view.layout(0, 0, 300, 300);
        }
        long time = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < dots.length; i++) {
            // Each dot maps to the center of its cell in a 3 × 3 grid. For dot 5 on 300 px, x = (2
            // + 0.5) × 100 = 250 and y = (1 + 0.5) × 100 = 150, with integer division picking the
            // row.
            x = (dots[i] % 3 + 0.5f) * view.getWidth() / 3;
            y = (dots[i] / 3 + 0.5f) * view.getHeight() / 3;
            // The first dot starts the gesture with ACTION_DOWN and the rest extend it with
            // ACTION_MOVE, all sharing one timestamp.
            touch(view, time, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
        }
        // ACTION_UP at the last dot ends the pattern. With no dots it lands at (0, 0).
        touch(view, time, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** The view drawn on its own into a bitmap of its size. */
    static Bitmap drawn(View view) {
        // The view must already have a non-zero size, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, long time, int action, float x, float y) {
        // downTime and eventTime are the same value and the meta state is 0. The event is recycled
        // once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
