/*
 * Starts MainActivity through AppTestSupport.startActivity, prints its visible view tree and saves
 * a PNG of the decor view under target. It then clicks the agree view if there is one, lets the
 * app settle and records the next screen the same way. show pairs the text dump from print with
 * the bitmap from AppTestSupport.drawn, and settle moves the main looper's clock on while
 * background threads run. Nothing is asserted, so the test fails only on an exception, such as a
 * missing target folder when the PNG file is opened.
 */
package any.icon;

import static any.icon.AppTestSupport.startActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import any.icon.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (the Application, then the launcher activity created, started
 * and resumed), prints what the screen shows and writes target/start-screen.png; then taps Agree
 * and does the same for the next screen (target/start-agreed.png). Run it with
 * {@code mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = startActivity(MainActivity.class);
        show(activity, "start-screen");
        View agree = activity.findViewById(R.id.agree);
        // agree is null when the first screen lacks that view, for instance once the agreement is
        // already stored, and then only one screen is recorded.
        if (agree != null) {
            agree.performClick();
            settle();
            show(activity, "start-agreed");
        }
    }

    /**
     * Runs the main looper, its clock moving on, for about 3 s, so that delayed work (the home's
     * search hook after 300 ms) and the background loads (the installed-app table, icons) show.
     */
    private static void settle() throws InterruptedException {
        // Sixty rounds of 50 ms move the looper clock on by 3000 ms. The real sleep in each round
        // lets background threads, which run on wall time, post results that the next idleFor then
        // runs.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + name + ": " + activity.getClass().getName());
        print(root, "");
        Bitmap bitmap = AppTestSupport.drawn(root);
        File file = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== wrote " + file.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                // Ids made at run time have no resource entry and make this throw, so the bare
                // number is printed instead.
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException notAResource) {
                id = String.valueOf(view.getId());
            }
            line.append(" #").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
