package any.icon.launch;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import any.icon.R;

import app.ads.banner.BannerFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import prefs.PrefsStore;

/** The privacy agreement shown on first run; once agreed, it proceeds at once to the home screen. */
public final class AgreementFragment extends Fragment {

    public AgreementFragment() {
        super(R.layout.fragment_agreement);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.agree).setOnClickListener(new ButtonClickListener(this, 0));
        view.findViewById(R.id.disagree).setOnClickListener(new ButtonClickListener(this, 1));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ConditionalHostCoroutine(PrefsStore.prefs.getBoolean("pa_agree", false), this, null));
    }

    /** Replaces the agreement with the home screen. */
    public void proceed() {
        getParentFragmentManager().beginTransaction()
                .replace(getId(), new BannerFragment())
                .commitAllowingStateLoss();
    }
}
