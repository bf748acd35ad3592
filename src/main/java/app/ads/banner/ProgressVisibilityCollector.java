/*
 * A coroutine body that handles each CombinedLoadStates by setting the visibility of the fragment
 * binding's progress bar. invoke builds a fresh instance through create, which stores the state in
 * latestState, and then runs invokeSuspend on that instance. Each value is handled by its own
 * object.
 */
package app.ads.banner;

import android.view.View;
import android.widget.ProgressBar;

import app.binding.BannerBinding;

import checks.ArgChecks;

/**
 * Coroutine block that shows the progress bar while the received load states' refresh is
 * LoadState.Loading and hides it otherwise.
 */
public final class ProgressVisibilityCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final BannerFragment fragment;
    /**
     * Set only by create; invokeSuspend reads it back as a CombinedLoadStates.
     */
    public Object latestState;

    public ProgressVisibilityCollector(final BannerFragment fragment, final kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(final Object value, final kotlin.coroutines.Continuation completion) {
        // A new instance per value means one run's latestState is not overwritten by the next.
        ProgressVisibilityCollector collector = new ProgressVisibilityCollector(fragment, completion);
        collector.latestState = value;
        return collector;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ProgressVisibilityCollector) create((androidx.paging.CombinedLoadStates) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resumed result is rethrown before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        androidx.paging.CombinedLoadStates state = (androidx.paging.CombinedLoadStates) this.latestState;
        BannerBinding binding = this.fragment.binding;
        if (binding != null) {
            ProgressBar progressBar = binding.progressBar;
            ArgChecks.checkExpression("progressBar", progressBar);
            // GONE, so a hidden bar takes no layout space.
            progressBar.setVisibility(state.getRefresh() instanceof androidx.paging.LoadState.Loading ? View.VISIBLE : View.GONE);
            return kotlin.Unit.INSTANCE;
        } else {
            // When the fragment's binding is null, the run ends in ArgChecks.throwUninitialized
            // instead of touching the bar.
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
