package any.icon;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import any.icon.app.IconApp;
import any.icon.launch.AgreementFragment;
import any.icon.ui.MainActivity;

import app.ads.banner.BannerFragment;

import launch.MainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsStore;

/** The start: the app is created and MainActivity shows the agreement, then the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void clearSettings() {
        PrefsStore.prefs.edit().clear().commit();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(main instanceof MainFragment);
        FragmentManager children = main.getChildFragmentManager();
        return children.findFragmentById(R.id.main_content);
    }

    @Test
    public void firstRunShowsAgreementAndAgreeProceeds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IconApp);
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof AgreementFragment);
        assertNotNull(activity.findViewById(R.id.agree));

        activity.findViewById(R.id.agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefsStore.prefs.getBoolean("pa_agree", false));
        assertTrue(shown(activity) instanceof BannerFragment);
        assertNull(activity.findViewById(R.id.agree));
    }

    @Test
    public void disagreeFinishesWithoutSaving() {
        MainActivity activity = start();
        activity.findViewById(R.id.disagree).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(PrefsStore.prefs.getBoolean("pa_agree", false));
    }

    @Test
    public void laterStartSkipsAgreement() {
        PrefsStore.setFlag("pa_agree");
        MainActivity activity = start();

        assertTrue(shown(activity) instanceof BannerFragment);
        assertNull(activity.findViewById(R.id.agree));
    }
}
