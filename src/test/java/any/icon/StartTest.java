/*
 * Checks MainActivity's first-run agreement against the "pa_agree" flag in PrefsStore.prefs. With
 * the flag unset, the agreement shows; agree stores the flag and swaps in BannerFragment, and
 * disagree finishes without storing it. With the flag set beforehand, BannerFragment shows at
 * once. Each test begins from cleared preferences.
 */
package any.icon;

import static any.icon.AppTestSupport.idle;
import static any.icon.AppTestSupport.mainContent;
import static any.icon.AppTestSupport.startActivity;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import any.icon.app.IconApp;
import any.icon.launch.AgreementFragment;
import any.icon.ui.MainActivity;

import app.ads.banner.BannerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsStore;

/** The start: the app is created and MainActivity shows the agreement, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void clearSettings() {
        // commit writes at once, unlike apply, so the cleared state is in place before the test
        // body reads it.
        PrefsStore.prefs.edit().clear().commit();
    }

    @Test
    public void firstRunShowsAgreementAndAgreeProceeds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IconApp);
        MainActivity activity = startActivity(MainActivity.class);
        assertTrue(mainContent(activity) instanceof AgreementFragment);
        assertNotNull(activity.findViewById(R.id.agree));

        activity.findViewById(R.id.agree).performClick();
        idle();

        assertTrue(PrefsStore.prefs.getBoolean("pa_agree", false));
        assertTrue(mainContent(activity) instanceof BannerFragment);
        // findViewById also finds hidden views, so null means the agreement views have left the
        // hierarchy.
        assertNull(activity.findViewById(R.id.agree));
    }

    @Test
    public void disagreeFinishesWithoutSaving() {
        MainActivity activity = startActivity(MainActivity.class);
        activity.findViewById(R.id.disagree).performClick();

        assertTrue(activity.isFinishing());
        // The flag is read with a default of false, so a missing key and a stored false both pass.
        assertFalse(PrefsStore.prefs.getBoolean("pa_agree", false));
    }

    @Test
    public void laterStartSkipsAgreement() {
        PrefsStore.setFlag("pa_agree");
        MainActivity activity = startActivity(MainActivity.class);

        assertTrue(mainContent(activity) instanceof BannerFragment);
        assertNull(activity.findViewById(R.id.agree));
    }
}
