package app.ads.banner;

import android.view.View;
import android.widget.ProgressBar;

import binding.FragmentBinding;

/**
 * Coroutine block that shows the progress bar while the received state's a field is a v1.q_2 and
 * hides it otherwise.
 */
public final class ProgressVisibilityCollector extends g7.i_2 implements m7.e_2 {

    public final BannerFragment fragment;
    public Object latestState;

    public ProgressVisibilityCollector(final BannerFragment fragment, final e7.c_2 completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final e7.c_2 create(final Object value, final e7.c_2 completion) {
        ProgressVisibilityCollector collector = new ProgressVisibilityCollector(fragment, completion);
        // The emitted value is stored on the fresh instance for its invokeSuspend to read. The
        // original instance's latestState stays unchanged.
        collector.latestState = value;
        return collector;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ProgressVisibilityCollector) create((v1.e_2) p1, (e7.c_2) p2)).invokeSuspend(a7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        O7.d_2.K(result);
        v1.e_2 state = (v1.e_2) this.latestState;
        FragmentBinding binding = this.fragment.binding;
        // binding must be set while this runs. Otherwise the method ends with throw null, which
        // raises NullPointerException.
        if (binding != null) {
            View progressBar = (ProgressBar) binding.progressBar;
            n7.k_2.d("progressBar", progressBar);
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes no layout space.
            progressBar.setVisibility(state.a instanceof v1.q_2 ? 0 : 8);
            return a7.n_2.a;
        } else {
            n7.k_2.l("binding");
            throw null;
        }
    }
}
