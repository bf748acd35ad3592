package app.ads;

import app.icon.picker.IconEditorFragment;

import app.ads2.AdState;

import app.cards.BuiltInCard;
import app.cards.Card;

import app.feed.CardListProvider;

import app.loading.LoadingAnimationCallback;

import app.racard.RACardHolder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.common.ad.AdLoadingView;
import any.icon.RACard;

import com.example.library_ad.R$drawable;
import com.google.android.gms.internal.ads.ta;

import java.util.ArrayList;

import x7.z_2;

/**
 * Dispatches on kind: 0 adds a loading view to the icon editor, 1 builds the card list, and
 * anything else forwards to AdManager.loadAds.
 */
public final class AdLoadingFunction extends n7.h_2 implements m7.e_2 {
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
                ViewGroup viewGroup = (FrameLayout) second;
                n7.k_2.e("p0", iconEditorFragment);
                n7.k_2.e("p1", viewGroup);
                ((AdManager) this.r).getClass();
                if (AdState.shouldShowAds()) {
                    // 400dp in pixels
                    int height = (int) ((float) O7.l_2.s().getResources().getDisplayMetrics().densityDpi / 160 * 400);
                    // -1 is MATCH_PARENT, so the view spans the full width.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, height);
                    Context requireContext = iconEditorFragment.requireContext();
                    n7.k_2.d("requireContext(...)", requireContext);
                    AdLoadingView adLoadingView = new AdLoadingView(requireContext);
                    ta binding = ta.h(LayoutInflater.from(adLoadingView.getContext()), adLoadingView);
                    P1.g loadingDrawable = P1.g.a(adLoadingView.getContext(), R$drawable.ad_loading);
                    ((AppCompatImageView) binding.r).setImageDrawable(loadingDrawable);
                    // The drawable can be null; then the image is cleared and no animation runs.
                    if (loadingDrawable != null) {
                        loadingDrawable.b(new LoadingAnimationCallback(binding, loadingDrawable));
                    }
                    if (loadingDrawable != null) {
                        loadingDrawable.start();
                    }
                    // The task runs in the fragment's lifecycle scope, so it is cancelled when
                    // that lifecycle is destroyed.
                    z_2.t(LifecycleOwnerKt.getLifecycleScope(iconEditorFragment), null, new AdLoadingViewTask(iconEditorFragment, adLoadingView, null), 3);
                    viewGroup.addView(adLoadingView, layoutParams);
                }
                return a7.n_2.a;
            case 1:
                Context context = (Context) first;
                LifecycleCoroutineScope lifecycleCoroutineScope = (LifecycleCoroutineScope) second;
                n7.k_2.e("p0", context);
                n7.k_2.e("p1", lifecycleCoroutineScope);
                ((CardListProvider) this.r).getClass();
                ArrayList arrayList = new ArrayList();
                arrayList.add(new BuiltInCard(context, 3, false));
                RACard raCard = RACardHolder.raCard;
                Card card = raCard != null ? raCard.getCard(context) : null;
                if (AdState.shouldShowAds() && card != null) {
                    arrayList.add(card);
                } else {
                    AdState.shouldShowAds();
                }
                // With ads off the list is emptied, so only the built-in card created with 2
                // remains; the card created with 3 and the RACard card appear only with ads on.
                if (!AdState.shouldShowAds()) {
                    arrayList.clear();
                }
                arrayList.add(new BuiltInCard(context, 2, false));
                return arrayList;
            default:
                return AdManager.loadAds((AdManager) this.r, (Activity) first, (e7.c_2) second);
        }
    }
}
