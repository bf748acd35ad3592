/*
 * Hosts the agreement screen as a child fragment inside R.id.main_content when the main screen
 * first appears.
 */
package launch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import any.icon.R;
import any.icon.launch.AgreementFragment;

/** The root of the main screen: the privacy agreement first, then the home screen it leads to. */
public final class MainFragment extends Fragment {

    public MainFragment() {
        super(R.layout.fragment_main);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs only on first creation. After recreation, the child fragment manager restores
        // its child by itself, and replacing that child again would discard its state.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.main_content, new AgreementFragment())
                    .commit();
        }
    }
}
