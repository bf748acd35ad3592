/*
 * Implements one function reference whose branch is fixed by the kind given at construction,
 * casting both arguments to the types that branch expects. The first two branches check their
 * parameters and then consult AdState.shouldShowAds to decide whether ad content is added. The
 * editor branch builds an animated loading view and launches a coroutine on the fragment's
 * lifecycle scope before attaching the view. The card branch returns a fresh list, and the last
 * branch delegates to ShortcutAds.
 */
package app.ads;

import app.icon.picker.IconEditorFragment;

import app.ads2.AdState;

import cards.BuiltInCard;
import cards.Card;

import provider.CardProvider;

import app.loading.LoadingAnimationCallback;

import app.racard.RACardHolder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.common.ad.AdLoadingBinding;
import any.box.common.ad.AdLoadingView;
import any.icon.RACard;
import any.icon.app.ShortcutAds;

import app.core.AppHolder;

import checks.ArgChecks;

import com.example.library_ad.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dispatches on kind: 0 adds a loading view to the icon editor, 1 builds the card list, and
 * anything else forwards to ShortcutAds.beforeCreate.
 */
public final class AdLoadingFunction extends FunctionReferenceImpl implements Function2 {
    /**
     * Passing arguments of the wrong types for this kind makes the casts in invoke throw
     * ClassCastException.
     */
    public final int kind;

    public AdLoadingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                IconEditorFragment iconEditorFragment = (IconEditorFragment) first;
                FrameLayout container = (FrameLayout) second;
                ArgChecks.checkParameter("p0", iconEditorFragment);
                ArgChecks.checkParameter("p1", container);
                ((ShortcutAds) this.receiver).getClass();
                // When ads are off, no view is added and only Unit is returned.
                if (AdState.shouldShowAds()) {
                    // 400dp in pixels
                    int height = (int) ((float) AppHolder.getContext().getResources().getDisplayMetrics().densityDpi / 160 * 400);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    AdLoadingView adLoadingView = new AdLoadingView(iconEditorFragment.requireContext());
                    AdLoadingBinding binding = AdLoadingBinding.inflate(LayoutInflater.from(adLoadingView.getContext()), adLoadingView);
                    AnimatedVectorDrawableCompat loadingDrawable = AnimatedVectorDrawableCompat.create(adLoadingView.getContext(), R.drawable.ad_loading);
                    binding.image.setImageDrawable(loadingDrawable);
                    // create can return null, so both the animation callback and start are
                    // guarded.
                    if (loadingDrawable != null) {
                        loadingDrawable.registerAnimationCallback(new LoadingAnimationCallback(binding, loadingDrawable));
                    }
                    if (loadingDrawable != null) {
                        loadingDrawable.start();
                    }
                    // The task is given the fragment and the loading view; running in the
                    // lifecycle scope cancels it when the fragment's lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(iconEditorFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AdLoadingViewTask(iconEditorFragment, adLoadingView).run(continuation));
                    container.addView(adLoadingView, layoutParams);
                }
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) first;
                LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope) second;
                ArgChecks.checkParameter("p0", context);
                ArgChecks.checkParameter("p1", lifecycleCoroutineScope);
                ((CardProvider) this.receiver).getClass();
                // Built-in card 3 goes first, the optional RACard next, and built-in card 2 always
                // last.
                ArrayList<Card> cards = new ArrayList<>();
                cards.add(new BuiltInCard(context, 3, false));
                RACard raCard = RACardHolder.raCard;
                Card card = raCard != null ? raCard.getCard(context) : null;
                if (AdState.shouldShowAds() && card != null) {
                    cards.add(card);
                } else {
                    AdState.shouldShowAds();
                }
                // If shouldShowAds answers the same at each call, this gives [card 3, RACard, card
                // 2] when ads are on and the card exists, [card 3, card 2] when it is null, and
                // only [card 2] when ads are off.
                if (!AdState.shouldShowAds()) {
                    cards.clear();
                }
                cards.add(new BuiltInCard(context, 2, false));
                return cards;
            default:
                // The result of beforeCreate is returned unchanged to the caller.
                return ((ShortcutAds) this.receiver).beforeCreate((Activity) first, (Continuation) second);
        }
    }
}
