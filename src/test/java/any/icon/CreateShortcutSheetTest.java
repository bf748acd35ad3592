/*
 * Robolectric tests for the sheet that opens when an app in the home grid is tapped. Each test
 * first calls openSheet, which installs a fake app, starts MainActivity, taps the app's row and
 * then collects the sheet's create fragment, its banner preview, its icon editor and the editor's
 * IconState. The tests then act on the editor (mask list, scale slider, colour buttons, style
 * dialog, history suggestions) and check that the shared IconState and the banner's IconView both
 * follow. Two tests run under native graphics so they can compare real pixels of the drawn preview
 * and window.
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
import static any.icon.AppTestSupport.packages;
import static any.icon.AppTestSupport.startActivity;
import static any.icon.AppTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import any.box.database.font.IconFontDatabase;
import any.box.shortcut.create.IconView;
import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.icon.ui.MainActivity;

import app.icon.picker.CreateShortcutFragment;
import app.icon.picker.HistoryIcon;
import app.icon.picker.IconBannerFragment;
import app.icon.picker.IconEditorFragment;
import app.icon.picker.IconState;
import app.icon.picker.ShortcutDialogFragment;

import any.box.shortcut.database.create.CreateIconBean;

import colorpicker.ColorPickerFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

import lanlatec.ui.LanlaTecFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ui.iconstyle.IconSettings;
import ui.iconstyle.IconStyleDialog;

/** The create-shortcut sheet: a tapped app opens its preview, its icon editor and the icon picker. */
@RunWith(RobolectricTestRunner.class)
public class CreateShortcutSheetTest {
    /**
     * Package of the fake app that every test installs; the preview's starting icon is expected to
     * be "pkg:" followed by this name.
     */
    private static final String APP = "com.example.mail";

    /**
     * The five fields below are empty until openSheet fills them, so every test must call
     * openSheet before it touches any of them.
     */
    private ShortcutDialogFragment sheet;
    private CreateShortcutFragment create;
    private IconBannerFragment banner;
    private IconEditorFragment editor;
    private IconState state;

    /**
     * Runs before each test so settings left by an earlier test in the same JVM cannot change what
     * the sheet shows.
     */
    @Before
    public void clearSettings() {
        clearSettingsAndAgree();
    }

    /** Starts the home, taps the app in its grid and waits for the sheet with its preview and editor. */
    private void openSheet(String label) throws InterruptedException {
        installApp(APP, label);
        // The label doubles as the row to tap, so it must match the label given to installApp just
        // above.
        sheet = tapRow(home(startActivity(MainActivity.class)), label);
        create = createShortcut(sheet);
        // Banner and editor are child fragments of the create fragment, looked up by the container
        // ids they sit in; the casts fail fast if the layout puts another fragment there.
        banner = (IconBannerFragment) child(create, any.box.c.R.id.banner);
        editor = (IconEditorFragment) child(create, any.box.c.R.id.editor);
        // Kept as a reference taken once; later assertions read its fields after each action, so
        // they rely on the editor updating this same object rather than posting a new one.
        state = (IconState) editor.getViewModel().iconState.getValue();
    }

    /**
     * The editor's bottom sheet lives in the dialog's view tree, so its behaviour is looked up
     * from the dialog rather than from the editor fragment.
     */
    private static BottomSheetBehavior<View> editorSheet(Dialog dialog) {
        return BottomSheetBehavior.from(dialog.findViewById(any.box.c.R.id.editor_sheet));
    }

    @Test
    public void tapOpensSheetAndEditorDrivesPreview() throws InterruptedException {
        openSheet("Mail");
        IconView preview = banner.binding.iconView;
        assertEquals("Mail", banner.binding.textLabel.getText().toString());
        assertEquals("pkg:" + APP, state.icon);
        // The editor sheet starts collapsed; the back test below depends on this, since it expands
        // the sheet itself before pressing back.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, editorSheet(sheet.requireDialog()).getState());
        assertTrue(child(create, any.box.c.R.id.icon_pick) instanceof LanlaTecFragment);
        // Exactly one view is expected in the editor's ad frame once the sheet is open.
        assertEquals(1, editor.getBinding().adFrame.getChildCount());
        // The preview's drawable is loaded asynchronously, so the test waits for it rather than
        // asserting straight away.
        await(() -> preview.getDrawable() != null);

        RecyclerView masks = editor.getBinding().maskList;
        // Adapter position 2 is the third cell of the mask list; clicking its icon view is
        // expected to select "MASK_1" in both the state and the preview.
        masks.findViewHolderForAdapterPosition(2).itemView.findViewById(any.box.c.R.id.icon).performClick();
        idle();
        assertEquals("MASK_1", state.maskName);
        assertEquals("MASK_1", preview.getMaskId());

        Slider scale = editor.getBinding().iconScale;
        // Touching the centre of the track selects its middle value; with the expected result of
        // 75, the state must hold 75 / 100 = 0.75, and the preview must show the same scale.
        float x = scale.getWidth() / 2f;
        float y = scale.getHeight() / 2f;
        // A DOWN and an UP at the same point 10 ms apart make a tap; with no MOVE in between, the
        // slider jumps to the touched value.
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        scale.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals(75f, scale.getValue(), 0.5f);
        assertEquals(scale.getValue() / 100f, state.scale, 0.001f);
        assertEquals(state.scale, preview.getIconScale(), 0.001f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSheetWindowDrawsThePreviewLabelAndButtonsAboveTheBottomStrip() throws InterruptedException {
        openSheet("Mail");
        IconView preview = banner.binding.iconView;
        await(() -> preview.getDrawable() != null);
        View decor = sheet.requireDialog().getWindow().getDecorView();
        View strip = decor.findViewById(any.box.c.R.id.nav_bg);
        // The bottom strip is expected to be exactly as tall as its bottom padding, so it has no
        // content height of its own.
        assertEquals(strip.getPaddingBottom(), strip.getHeight());

        Bitmap window = drawn(decor);
        Bitmap icon = drawn(preview);
        int[] at = new int[2];
        preview.getLocationInWindow(at);
        int x = preview.getWidth() / 2;
        int y = preview.getHeight() / 2;
        // The preview's own rendering is compared with the whole window at the preview's centre; a
        // match means nothing else in the sheet is drawn over the icon there.
        assertEquals(icon.getPixel(x, y), window.getPixel(at[0] + x, at[1] + y));
        assertTrue(drawsSomething(window, banner.binding.textLabel));
        assertTrue(drawsSomething(window, banner.binding.addToHome));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSmallerMaskKeepsItsBorderRingAgainstTheBackground() throws InterruptedException {
        openSheet("Mail");
        IconView preview = banner.binding.iconView;
        // Selects the third mask in the list, the same cell as in the first test, before the
        // mask's colours and sizes are changed.
        editor.getBinding().maskList.findViewHolderForAdapterPosition(2).itemView.findViewById(any.box.c.R.id.icon).performClick();
        idle();
        state.maskColor = Color.RED;
        state.borderColor = Color.BLUE;
        state.maskScale = 0.6f;
        state.borderSize = 0.3f;
        // The fields are changed directly on the shared state, so the change is posted through
        // iconChanged to make the preview pick it up; the wait ends once the preview holds the new
        // border size of 0.3.
        editor.getViewModel().iconChanged.postValue(state);
        await(() -> preview.getBorderSize() == 0.3f);

        Bitmap icon = drawn(preview);
        int y = icon.getHeight() / 2;
        int x = 0;
        while (x < icon.getWidth() / 2 && Color.alpha(icon.getPixel(x, y)) < 255) x++;
        // With the mask shrunk to 0.6 but the border at 0.3, that first opaque pixel must still be
        // the blue border rather than the red mask.
        assertEquals(Color.BLUE, icon.getPixel(x, y));
        // Every pixel from the border up to the icon's centre must be more than half opaque, so no
        // see-through gap opens between the ring and the smaller mask.
        for (; x < icon.getWidth() / 2; x++) {
            assertTrue("transparent at x=" + x, Color.alpha(icon.getPixel(x, y)) > 128);
        }
    }

    /** Whether the window's pixels where the view stands hold more than one colour. */
    private static boolean drawsSomething(Bitmap window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view with no size would make both loops empty and return false, so the size is
        // asserted first to keep that case from looking like an undrawn view.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        int first = window.getPixel(at[0], at[1]);
        // Compares every pixel of the view's rectangle with its top-left pixel and stops at the
        // first one that differs; a single flat colour over the whole area counts as drawing
        // nothing.
        for (int x = at[0]; x < at[0] + view.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + view.getHeight(); y++) {
                if (window.getPixel(x, y) != first) return true;
            }
        }
        return false;
    }

    @Test
    public void eachColourButtonAppliesThePickedColourToItsOwnTarget() throws InterruptedException {
        openSheet("Mail");
        IconView preview = banner.binding.iconView;
        View[] buttons = {editor.getBinding().iconColor, editor.getBinding().maskColor, editor.getBinding().maskBorderColor};
        // Colours are typed as hex, for example 0xFF00FF00 becomes "ff00ff00" through toHexString
        // and then "FF00FF00" after upper-casing, so each picked colour is fully opaque.
        int[] picked = {0xFF00FF00, 0xFF0000FF, 0xFFFFFF00};
        for (int i = 0; i < 3; i++) {
            // The buttons are, in order, icon colour, mask colour and border colour, matching the
            // state fields asserted after the loop.
            buttons[i].performClick();
            idle();
            ColorPickerFragment picker = fragment(editor.getParentFragmentManager(), ColorPickerFragment.class);
            assertNotNull(picker);
            ((EditText) picker.requireView().findViewById(any.box.c.R.id.cpv_hex))
                    .setText(Integer.toHexString(picked[i]).toUpperCase());
            idle();
            // Each picker is dismissed before the next button is clicked, so only one colour
            // picker is open when the next one is looked up.
            picker.dismiss();
            idle();
        }
        assertEquals(picked[0], state.color);
        assertEquals(picked[1], state.maskColor);
        assertEquals(picked[2], state.borderColor);
        assertEquals(picked[0], preview.getIconColor());
        assertEquals(picked[1], preview.getMaskColor());
        assertEquals(picked[2], preview.getBorderColor());
    }

    @Test
    public void backCollapsesAnExpandedEditorThenClosesTheSheet() throws InterruptedException {
        openSheet("Mail");
        Dialog dialog = sheet.requireDialog();
        // The sheet is expanded first, because back is expected to collapse an expanded editor
        // before it closes anything.
        editorSheet(dialog).setState(BottomSheetBehavior.STATE_EXPANDED);
        idle();
        // A back press is sent as a DOWN followed by an UP key event, as a real key would arrive.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // After the first back the dialog must still be showing and the editor collapsed; only the
        // second back closes the dialog.
        assertTrue(dialog.isShowing());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, editorSheet(dialog).getState());

        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void shortcutSuccessClosesTheSheet() throws InterruptedException {
        openSheet("Mail");
        // The fragment manager is captured before the event, because the sheet is expected to be
        // gone afterwards.
        FragmentManager fm = sheet.getParentFragmentManager();
        // Success is signalled through the "shortcut_success" event on LiveEventBus, and the test
        // then checks that nothing is found under the tag "x".
        LiveEventBus.get("shortcut_success").post(1);
        idle();
        assertNull(fm.findFragmentByTag("x"));
    }

    @Test
    public void aStyleFromTheStyleDialogRestylesThePreview() throws InterruptedException {
        openSheet("Mail");
        editor.getBinding().style.performClick();
        idle();
        IconStyleDialog dialog = fragment(editor.getParentFragmentManager(), IconStyleDialog.class);
        RecyclerView list = dialog.requireView().findViewById(any.box.c.R.id.list);
        // The style at list position 3 is read from the adapter before its row is clicked, so the
        // expected mask and background colour come from the same item that is tapped.
        CreateIconBean style = ((IconSettings) list.getAdapter()).icons.get(3);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        IconView preview = banner.binding.iconView;
        assertEquals(style.getMask_id(), state.maskName);
        assertEquals(style.getBg_color(), state.maskColor);
        assertEquals(state.maskName, preview.getMaskId());
        assertEquals(state.maskColor, preview.getMaskColor());
        // The icon colour is only checked for agreement between state and preview, because the
        // style bean's own icon colour is not asserted.
        assertEquals(state.color, preview.getIconColor());
    }

    @Test
    public void packIconsForTheAppAreSuggestedBeforeFontIcons() throws InterruptedException {
        // The pack package is installed as well as given database rows, so suggestions from it can
        // be tied to an installed package.
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.example.pack";
        packages().installPackage(pack);
        ((androidx.room.RoomDatabase) IconPackDb.factory.getValue()).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO _icon (pkg_, activity_, drawable_, owner_) VALUES (?, ?, ?, ?)",
                        new Object[] {APP, APP + ".Main", "ic_letter", "com.example.pack"});
        ((androidx.room.RoomDatabase) IconPackDb.factory.getValue()).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO _icon (pkg_, activity_, drawable_, owner_) VALUES (?, ?, ?, ?)",
                        new Object[] {"com.example.other", "com.example.other.Main", "mail_box", "com.example.pack"});
        ((androidx.room.RoomDatabase) IconFontDatabase.instance.getValue()).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT OR REPLACE INTO _font_icon (id_, label_) VALUES (?, ?)", new Object[] {"mi_mail", "Mail"});
        openSheet("Mail");
        // The suggestion list is filled asynchronously; more than one item means suggestions have
        // arrived after the app's own icon.
        await(() -> editor.historyAdapter.items.size() > 1);
        List<HistoryIcon> items = editor.historyAdapter.items;
        assertEquals("pkg:" + APP, items.get(0).icon);
        // Order expected: the app's own icon first, then the pack icon registered for this app,
        // then the pack icon found through its drawable name.
        assertEquals("pkg_res:com.example.pack/ic_letter", items.get(1).icon);
        assertEquals("pkg_res:com.example.pack/mail_box", items.get(2).icon);
        assertTrue(items.contains(new HistoryIcon("font:mi_mail", true)));
        int lastPack = 0;
        int firstFont = items.size();
        // Records the last pack entry and the first entry that is not from a pack, skipping index
        // 0, which holds the app's own icon; for example, packs at 1 and 2 and a font at 3 give 2
        // < 3.
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i).icon.startsWith("pkg_res:")) lastPack = i;
            else if (firstFont == items.size()) firstFont = i;
        }
        assertTrue(lastPack < firstFont);

        // A tap on a suggestion makes it the icon.
        editor.getBinding().history.findViewHolderForAdapterPosition(2).itemView.findViewById(any.box.c.R.id.icon).performClick();
        await(() -> "pkg_res:com.example.pack/mail_box".equals(state.icon));
        // A pack drawable is not tintable, unlike font icons, which the picker tests expect to be
        // tintable.
        assertFalse(state.tintable);
    }
}
