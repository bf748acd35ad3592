// moved from src/main/java/app/shortcut2/ShortcutSuccessDialog.java: the item animator's constructor and interpolator fields inlined (the served DefaultItemAnimator keeps them private and has no interpolator setter), and the per-API window controllers that WindowInsetsControllerCompat picks itself
import insets.DefaultWindowController;
import insets.WindowControllerApi23;
import insets.WindowControllerApi26;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import display.WindowController;
        /**
         * OvershootInterpolator with tension 1.0 makes each animation run slightly past its end
         * value and then settle back.
         */
        OvershootInterpolator overshootInterpolator = new OvershootInterpolator(1.0f);
        /**
         * Each of the eleven lists on the item animator gets its own fresh empty ArrayList, so
         * none is null and no two share storage.
         */
        itemAnimator.pendingRemovals = new ArrayList();
        itemAnimator.pendingAdditions = new ArrayList();
        itemAnimator.pendingMoves = new ArrayList();
        itemAnimator.pendingChanges = new ArrayList();
        itemAnimator.additionsList = new ArrayList();
        itemAnimator.movesList = new ArrayList();
        itemAnimator.changesList = new ArrayList();
        itemAnimator.addAnimations = new ArrayList();
        itemAnimator.moveAnimations = new ArrayList();
        itemAnimator.changeAnimations = new ArrayList();
        itemAnimator.removeAnimations = new ArrayList();
        itemAnimator.interpolator = new DecelerateInterpolator();
        itemAnimator.interpolator = overshootInterpolator;
        // Picks the window controller by API level: 30 and up, 26 to 29, 23 to 25, or below 23.
        int sdkInt = Build.VERSION.SDK_INT;
        /**
         * The declared type is WindowController, so later code works the same whichever per-API
         * implementation is chosen.
         */
        WindowController lightStatusBar;
        if (sdkInt >= 30) {
            // From API 30 only the window is passed, while the older controllers also take the
            // decor view.
            lightStatusBar = new DefaultWindowController(window);
        } else if (sdkInt >= 26) {
            // API 28 fails the first check and lands here, while API 24 falls through to the next
            // branch.
            lightStatusBar = new WindowControllerApi26(window, decorView);
        } else if (sdkInt >= 23) {
            lightStatusBar = new WindowControllerApi23(window, decorView);
        } else {
            // Below API 23 the default controller gets the decor view as well, unlike the API 30
            // branch.
            lightStatusBar = new DefaultWindowController(window, decorView);
        }
        /**
         * The same API-level selection runs again with the same window and decor view, so both
         * picks yield the same controller class.
         */
        int sdkInt = Build.VERSION.SDK_INT;
        WindowController lightStatusBar;
        if (sdkInt >= 30) {
            lightStatusBar = new DefaultWindowController(window);
        } else if (sdkInt >= 26) {
            lightStatusBar = new WindowControllerApi26(window, decorView);
        } else if (sdkInt >= 23) {
            lightStatusBar = new WindowControllerApi23(window, decorView);
        } else {
            lightStatusBar = new DefaultWindowController(window, decorView);
        }
        // Change animations are turned off, and the overshoot interpolator replaces the decelerate
        // one set just above.
