/*
 * Drives WidgetActivity through its two starts, with a fake app "Mail" installed before each test.
 * A launcher's ACTION_CREATE_SHORTCUT request must return a name, a Bitmap icon and an intent that
 * ShortcutRouterActivity turns into a start of the Mail package. A click on an icon widget with no
 * icon must start WidgetActivity with the widget id, and after the choice the widget must show
 * Mail's label and icon and open Mail. chooseMail runs the shared picking steps up to the finished
 * activity, and routed replays a shortcut intent through the router.
 */
package any.icon;

import static any.icon.AppTestSupport.await;
import static any.icon.AppTestSupport.child;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.createShortcut;
import static any.icon.AppTestSupport.home;
import static any.icon.AppTestSupport.installApp;
import static any.icon.AppTestSupport.startActivity;
import static any.icon.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import any.box.core.appwidget.IconWidgetProvider;
import any.icon.ui.ShortcutRouterActivity;
import any.icon.ui.WidgetActivity;

import app.icon.picker.IconBannerFragment;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** WidgetActivity's two starts: a launcher's CREATE_SHORTCUT request and an icon widget with no icon yet. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetActivityTest {
    /**
     * The package that installApp registers, and the package every routed intent must open.
     */
    private static final String APP = "com.example.mail";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clearSettings() {
        clearSettingsAndAgree();
        installApp(APP, "Mail");
    }

    /** Starts WidgetActivity on the intent, taps Mail on its home, presses add and waits for it to finish. */
    private WidgetActivity chooseMail(Intent start) throws InterruptedException {
        WidgetActivity activity = startActivity(WidgetActivity.class, start);
        IconBannerFragment banner = (IconBannerFragment) child(createShortcut(tapRow(home(activity), "Mail")), any.box.c.R.id.banner);
        // Waits until the banner's icon view holds a drawable before add is pressed; both results
        // are later checked for an icon.
        await(() -> banner.binding.iconView.getDrawable() != null);
        banner.binding.addToHome.performClick();
        await(activity::isFinishing);
        return activity;
    }

    /** Starts ShortcutRouterActivity on the wrapped intent and returns what it opened. */
    private static Intent routed(Intent wrapped) {
        assertEquals(ShortcutRouterActivity.class.getName(), wrapped.getComponent().getClassName());
        // getNextStartedActivity gives the intent the router passed to startActivity, or null if
        // it started none.
        return shadowOf(startActivity(ShortcutRouterActivity.class, wrapped)).getNextStartedActivity();
    }

    @Test
    public void launcherShortcutRequestReturnsTheWrappedShortcut() throws InterruptedException {
        Intent request = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        // setPackage limits the query to this app, so exactly one match means WidgetActivity is
        // its only CREATE_SHORTCUT handler. exported matters because launchers start it from their
        // own process.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(request.setPackage(app.getPackageName()), 0);
        assertEquals(1, found.size());
        assertEquals(WidgetActivity.class.getName(), found.get(0).activityInfo.name);
        assertTrue(found.get(0).activityInfo.exported);

        WidgetActivity activity = chooseMail(request);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Mail", result.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertTrue(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON) instanceof Bitmap);
        Intent opened = routed(result.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
        assertEquals(APP, opened.getComponent().getPackageName());
    }

    @Test
    public void unsetIconWidgetOpensWidgetActivityThenShowsAndOpensTheChosenApp() throws InterruptedException {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // createWidget binds a new widget id to IconWidgetProvider with the preview layout as its
        // first view, and getViewFor gives the view the provider's RemoteViews were applied to.
        int id = shadowOf(widgets).createWidget(IconWidgetProvider.class, any.box.c.R.layout.icon_widget_preview);
        shadowOf(widgets).getViewFor(id).performClick();
        Intent config = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, WidgetActivity.class), config.getComponent());
        assertEquals(app.getPackageName() + ".CONFIG_ICON_WIDGET", config.getAction());
        // The -1 default means a missing extra cannot match the id just created.
        assertEquals(id, config.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));

        chooseMail(config);
        // The view is fetched again after the choice, so the assertions read the widget as it is
        // updated then.
        View shown = shadowOf(widgets).getViewFor(id);
        assertEquals("Mail", ((TextView) shown.findViewById(any.box.c.R.id.label)).getText().toString());
        assertNotNull(((ImageView) shown.findViewById(any.box.c.R.id.icon)).getDrawable());
        shown.performClick();
        // Like the shortcut, the widget's click starts the router, which then opens Mail.
        Intent opened = routed(shadowOf(app).getNextStartedActivity());
        assertNotNull(opened);
        assertEquals(APP, opened.getComponent().getPackageName());
    }
}
