/*
 * Tests the lock-pattern sheet (PatternLockFragment) opened from an IconEditorFragment, which is
 * hosted on its own in a plain AppCompatActivity with cleared preferences. The sheet is looked up
 * by the tag "s". The helpers tap its buttons, draw dots through AppTestSupport.draw and read its
 * hint text. Setting a pattern takes a first drawing, a tap on button_1, then a matching second
 * drawing. The saved result is the LOCK_CODE string in PrefsStore.
 */
package any.icon;

import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.icon.picker.IconEditorFragment;
import app.ui.PatternLockFragment;

import com.andrognito.patternlockview.PatternLockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import prefs.PrefsStore;

/** Setting the lock pattern from the icon editor's lock box and lock settings (PatternLockFragment). */
@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    private AppCompatActivity activity;
    private IconEditorFragment editor;

    @Before
    public void openEditor() {
        // commit() is synchronous, so no LOCK_CODE left by an earlier test is visible when the
        // editor builds its view.
        PrefsStore.prefs.edit().clear().commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        editor = new IconEditorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, editor).commitNow();
        idle();
    }

    private PatternLockFragment sheet() {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("s");
        // Null both before the sheet is added and after it is removed, so assertNull(sheet())
        // shows that the sheet was dismissed.
        return sheet instanceof PatternLockFragment && sheet.isAdded() ? (PatternLockFragment) sheet : null;
    }

    private void tap(int id) {
        // sheet() must be open here, or this throws a NullPointerException.
        sheet().requireView().findViewById(id).performClick();
        idle();
    }

    private void draw(int... dots) {
        AppTestSupport.draw(sheet().requireView().findViewById(R.id.pattern_lock_view), dots);
    }

    private String hint() {
        return ((TextView) sheet().requireView().findViewById(R.id.text)).getText().toString();
    }

    /** A tap on the box, which goes to its row. */
    private static void tapBox(CheckBox lockBox) {
        View row = (View) lockBox.getParent();
        // getLeft and getTop are in the parent's coordinates, so x and y are the box's centre as
        // the row sees it.
        float x = lockBox.getLeft() + lockBox.getWidth() / 2f;
        float y = lockBox.getTop() + lockBox.getHeight() / 2f;
        touch(row, 0, MotionEvent.ACTION_DOWN, x, y);
        touch(row, 0, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    @Test
    public void lockBoxSetsAConfirmedPatternAndIsChecked() {
        CheckBox lockBox = editor.requireView().findViewById(R.id.lock_check_box);
        // With no saved pattern, the tap leaves the box unchecked, shows a toast and opens the
        // sheet.
        tapBox(lockBox);
        assertFalse(lockBox.isChecked());
        assertEquals(activity.getString(R.string.please_init_pattern), ShadowToast.getTextOfLatestToast());

        draw(0, 1, 2, 4);
        tap(R.id.button_1);
        assertEquals(activity.getString(R.string.lock_1), hint());
        draw(0, 1, 2, 4);

        // The saved code is the drawn dot indices joined in order: 0, 1, 2, 4 gives "0124".
        assertEquals("0124", PrefsStore.prefs.getString(PrefsStore.LOCK_CODE, null));
        assertTrue(lockBox.isChecked());
        tap(R.id.button_1);
        assertNull(sheet());
        // Tapping a checked box unchecks it without opening the sheet.
        tapBox(lockBox);
        assertFalse(lockBox.isChecked());
        assertNull(sheet());
    }

    @Test
    public void mismatchStartsOverAndCancelKeepsTheOldPattern() {
        // An existing pattern, which the cancelled change below must keep.
        PrefsStore.prefs.edit().putString(PrefsStore.LOCK_CODE, "0124").commit();
        editor.requireView().findViewById(R.id.lock_settings).performClick();
        idle();

        draw(3, 4, 5, 8);
        tap(R.id.button_1);
        // A second drawing that differs by one dot resets the sheet to its first step and clears
        // the drawing.
        draw(3, 4, 5, 7);
        assertEquals(activity.getString(R.string.lock_mismatch), hint());
        assertTrue(((PatternLockView) sheet().requireView().findViewById(R.id.pattern_lock_view)).getPattern().isEmpty());

        // Two dots are too short: the hint says so and button_1 stays disabled.
        draw(0, 1);
        assertEquals(activity.getString(R.string.lock_too_short), hint());
        assertFalse(sheet().requireView().findViewById(R.id.button_1).isEnabled());

        draw(3, 4, 5, 8);
        assertEquals(activity.getString(R.string.lock_0), hint());
        // The first tap on button_0 leaves the sheet at its first step; only the second tap closes
        // it, and the saved pattern is unchanged.
        tap(R.id.button_0);
        assertEquals(activity.getString(R.string.lock_0), hint());
        tap(R.id.button_0);
        assertNull(sheet());
        assertEquals("0124", PrefsStore.prefs.getString(PrefsStore.LOCK_CODE, null));
    }
}
