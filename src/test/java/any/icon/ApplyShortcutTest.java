/*
 * Robolectric tests of the create-shortcut preview's buttons. openSheet installs a mail app,
 * starts MainActivity, taps the app's row and waits for the preview to show an icon. Each test
 * then presses one button and follows its effect into ShortcutManager, AppWidgetManager,
 * MediaStore, the disk cache, dialogs, toasts or started intents. Native graphics mode gives the
 * bitmaps and the saved PNG real pixels to compare and decode.
 */
package any.icon;

import static any.icon.AppTestSupport.await;
import static any.icon.AppTestSupport.child;
import static any.icon.AppTestSupport.clearSettingsAndAgree;
import static any.icon.AppTestSupport.createShortcut;
import static any.icon.AppTestSupport.drawn;
import static any.icon.AppTestSupport.fragment;
import static any.icon.AppTestSupport.home;
import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.installApp;
import static any.icon.AppTestSupport.startActivity;
import static any.icon.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import any.box.core.appwidget.IconWidgetProvider;
import any.box.shortcut.create.IconView;
import any.icon.ui.MainActivity;
import any.icon.ui.ShortcutRouterActivity;

import app.icon.picker.IconBannerFragment;
import app.icon.picker.ShortcutDialogFragment;
import app.shortcut2.ShortcutSuccessDialog;

import cache.AppCache;

import cards.CardAdapter;
import cards.ShortcutCard;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsStore;

/** The preview's actions: add to home, widget, save as PNG, label edit, help and badge notices. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApplyShortcutTest {
    private static final String APP = "com.example.mail";

    /**
     * The application context is the target of the shortcut, widget, storage and content-resolver
     * checks.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    /**
     * Set by openSheet: the preview page whose binding holds the buttons, and the fragment manager
     * that holds the sheet.
     */
    private IconBannerFragment banner;
    private FragmentManager sheets;

    @Before
    public void clearSettings() {
        clearSettingsAndAgree();
    }

    /** Taps the app in the home grid and waits for the sheet's preview with its icon. */
    private void openSheet() throws InterruptedException {
        // The app is installed before MainActivity starts, so the home grid lists it.
        installApp(APP, "Mail");
        activity = startActivity(MainActivity.class);
        ShortcutDialogFragment sheet = tapRow(home(activity), "Mail");
        sheets = sheet.getParentFragmentManager();
        banner = (IconBannerFragment) child(createShortcut(sheet), any.box.c.R.id.banner);
        // The icon arrives later, so buttons are pressed only once the preview shows it.
        await(() -> banner.binding.iconView.getDrawable() != null);
    }

    private ShortcutSuccessDialog successScreen() {
        // Looks the success screen up in the activity's own fragment manager; it is null until
        // that screen is shown.
        return fragment(activity.getSupportFragmentManager(), ShortcutSuccessDialog.class);
    }

    @Test
    public void addToHomePinsTheWrappedShortcutAndShowsTheSuccessScreen() throws Exception {
        openSheet();
        IconView preview = banner.binding.iconView;
        // The preview is drawn before the click, so its pixels can be compared with the pinned
        // icon's bitmap.
        Bitmap expected = drawn(preview);
        banner.binding.addToHome.performClick();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        await(() -> !shortcuts.getPinnedShortcuts().isEmpty());

        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("Mail", pinned.getShortLabel().toString());
        assertTrue(expected.sameAs(pinned.getIcon().getBitmap()));
        Intent intent = pinned.getIntent();
        // The pinned intent targets ShortcutRouterActivity. It carries the original intent's
        // toUri(0) text in "origin" and an id under "_id_".
        assertEquals(new ComponentName(app, ShortcutRouterActivity.class), intent.getComponent());
        assertEquals(banner.createBean.intent.toUri(0), intent.getStringExtra("origin"));
        String id = intent.getStringExtra("_id_");
        // That id keys an entry in AppCache.diskCache. The entry is written later, and a read
        // failure counts as not yet written.
        await(() -> {
            try {
                return AppCache.diskCache.get(id) != null;
            } catch (java.io.IOException e) {
                return false;
            }
        });

        // The launcher's callback closes the sheet and shows the new shortcut with its cards.
        await(() -> successScreen() != null && sheets.findFragmentByTag("x") == null);
        assertTrue(PrefsStore.prefs.getBoolean("has_create_shortcut", false));
        RecyclerView cards = successScreen().requireView().findViewById(any.box.c.R.id.list);
        // The card list fills in after the screen shows, so the wait needs an adapter that has
        // items.
        await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        ShortcutCard card = null;
        // The last ShortcutCard among the adapter's items is kept. It must exist and carry the
        // app's label.
        for (Object item : ((CardAdapter) cards.getAdapter()).items) {
            if (item instanceof ShortcutCard) card = (ShortcutCard) item;
        }
        assertNotNull(card);
        assertEquals("Mail", card.getLabel());
    }

    @Test
    public void widgetRequestReachesAppWidgetManagerAndTheWidgetShowsTheLabel() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // Pin requests are enabled on the shadow so the widget button can reach AppWidgetManager.
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);
        openSheet();
        banner.binding.optionWidget.performClick();
        ComponentName provider = new ComponentName(app, IconWidgetProvider.class);
        // A successful pin binds exactly one widget id to IconWidgetProvider.
        await(() -> widgets.getAppWidgetIds(provider).length == 1);

        int id = widgets.getAppWidgetIds(provider)[0];
        // onUpdate is called directly for that id, and the shadow then returns the widget's views
        // as an inflated View.
        new IconWidgetProvider().onUpdate(app, widgets, new int[] {id});
        View shown = shadowOf(widgets).getViewFor(id);
        assertEquals("Mail", ((TextView) shown.findViewById(any.box.c.R.id.label)).getText().toString());
        await(() -> successScreen() != null);
    }

    @Test
    public void saveWritesAPngToMediaStore() throws Exception {
        // Granting the storage permission up front lets the save go straight to MediaStore without
        // a request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openSheet();
        banner.binding.download.performClick();
        await(() -> app.getString(any.box.c.R.string.save_img_success).equals(ShadowToast.getTextOfLatestToast()));

        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        byte[] bytes;
        try (Cursor row = app.getContentResolver().query(images, null, null, null, null)) {
            // The first row of the images table is the saved file: a PNG whose display name starts
            // with the label and an underscore.
            assertTrue(row.moveToFirst());
            assertEquals("image/png", row.getString(row.getColumnIndexOrThrow("mime_type")));
            assertTrue(row.getString(row.getColumnIndexOrThrow("_display_name")).startsWith("Mail_"));
            Uri image = ContentUris.withAppendedId(images, row.getLong(row.getColumnIndexOrThrow("_id")));
            try (InputStream in = app.getContentResolver().openInputStream(image)) {
                bytes = in.readAllBytes();
            }
        }
        Bitmap saved = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The PNG signature puts the ASCII letters "PNG" at bytes 1 to 3, so this checks the
        // actual encoding and not only the MIME type.
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
        // The saved image is 1024 × 1024 whatever the preview's size on screen.
        assertEquals(1024, saved.getWidth());
        assertEquals(1024, saved.getHeight());
    }

    @Test
    public void refusedStoragePermissionSavesNothingAndOpensTheAppSettings() throws Exception {
        openSheet();
        banner.binding.download.performClick();
        // Without the grant, the click requests WRITE_EXTERNAL_STORAGE, and the test answers that
        // request, by its code, with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(app.getString(any.box.c.R.string.allow_us_permissions_storage), ShadowToast.getTextOfLatestToast());
        // The denial shows a toast and opens the app's details page in settings, where the
        // permission can be granted.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // No image row exists, so nothing was saved.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void editedLabelShowsInThePreviewAndAnEmptyOneCannotBeConfirmed() throws Exception {
        openSheet();
        banner.binding.labelEdit.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's EditText starts with the current label, and the positive button's enabled
        // state follows its text.
        EditText input = dialog.findViewById(any.box.c.R.id.label);
        View confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Mail", input.getText().toString());
        assertTrue(confirm.isEnabled());

        // Clearing the text disables confirm, and any non-empty text enables it again.
        input.setText("");
        assertFalse(confirm.isEnabled());
        input.setText("Inbox");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        idle();
        // Confirming copies the new label into the preview's label view.
        assertEquals("Inbox", banner.binding.textLabel.getText().toString());
    }

    @Test
    public void helpAndBadgeNoticesOpenTheirDialogs() throws Exception {
        openSheet();
        banner.binding.help.performClick();
        idle();
        AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals(app.getString(any.box.c.R.string.help_body),
                ((TextView) help.findViewById(android.R.id.message)).getText().toString());

        // The watermark view opens a notice whose message is remove_watermark_body formatted with
        // the app's name.
        banner.binding.watermark.performClick();
        idle();
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(any.box.c.R.string.remove_watermark_body, app.getString(any.box.c.R.string.app_name)),
                ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
    }
}
