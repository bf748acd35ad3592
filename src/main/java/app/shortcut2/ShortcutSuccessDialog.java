/*
 * Full-screen sheet shown after a shortcut is created. onCreateView inflates fragment_result and
 * builds the binding, which onViewCreated and populateCards then require. onViewCreated sets the
 * animated icon, takes the bitmap from the static sharedBitmap and the label from the arguments,
 * shows the success text, logs an event and launches the preview-save coroutine. populateCards
 * fills a lazily created CardAdapter with hook cards, an optional shortcut card and two action
 * cards. onCreateDialog and onResume both set the system bar icon appearance, and onResume
 * launches the reveal coroutine once when animationPending is true.
 */
package app.shortcut2;

import any.box.c.databinding.FragmentResultBinding;
import kotlin.LazyKt;

import app.data.ProviderFactory;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import cards.ActionCard;
import cards.CardAdapter;
import cards.ShortcutCard;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Lazy;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import any.box.c.R;

import util.CommonUtils;
import any.icon.app.AppHooks;

import java.util.ArrayList;
import java.util.List;

import checks.ArgChecks;

import analytics.AnalyticsLogger;

import app.ads.AdLoadingFunction;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

public final class ShortcutSuccessDialog extends app.dialog.ExpandableSheetFragment {
    /**
     * Null until onCreateView runs; every reader throws an uninitialized error while it is null.
     */
    public FragmentResultBinding binding;
    /**
     * Read and cleared by onResume, so each time it is set to true the reveal coroutine runs once.
     */
    public boolean animationPending;

    /**
     * Created on the first getValue, so populateCards attaches and fills the same adapter
     * instance.
     */
    public final Lazy adapter = LazyKt.lazy(new ProviderFactory(11));
    public String label;
    /**
     * Copied from sharedBitmap in onViewCreated. A null value means no shortcut card is added.
     */
    public Bitmap bitmap;

    /**
     * Fills the card list. Throws if binding (set in onCreateView) or AppHooks.successCards is unset. The cards
     * from AppHooks.successCards come first. A shortcut card follows only when a bitmap was handed over. Last
     * come action cards of kind 1, then kind 0.
     */
    public static final void populateCards(ShortcutSuccessDialog shortcutSuccessDialog) {
        FragmentResultBinding fragmentResultBinding = shortcutSuccessDialog.binding;
        if (fragmentResultBinding == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();

        // Change animations are turned off.
        itemAnimator.setSupportsChangeAnimations(false);
        RecyclerView recyclerView = (RecyclerView) fragmentResultBinding.list;
        recyclerView.setItemAnimator(itemAnimator);
        // requireContext throws IllegalStateException if the fragment is not attached, so
        // populateCards fails early when detached.
        shortcutSuccessDialog.requireContext();
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(shortcutSuccessDialog.requireContext());
        // 1 is RecyclerView.VERTICAL, giving a vertically scrolling list.
        layoutManager.setOrientation(1);
        recyclerView.setLayoutManager(layoutManager);
        Lazy adapterLazy = shortcutSuccessDialog.adapter;
        recyclerView.setAdapter((CardAdapter) adapterLazy.getValue());

        ArrayList arrayList = new ArrayList();
        AdLoadingFunction adLoadingFunction = AppHooks.successCards;
        if (adLoadingFunction == null) {
            ArgChecks.throwUninitialized("cards");
            throw null;
        }
        Context requireContext = shortcutSuccessDialog.requireContext();
        ArgChecks.checkExpression("requireContext(...)", requireContext);
        // The hook receives the context and this fragment's lifecycle scope. Its result is cast to
        // List, so it must return one.
        arrayList.addAll((List) adLoadingFunction.invoke(requireContext, LifecycleOwnerKt.getLifecycleScope(shortcutSuccessDialog)));
        final Bitmap bitmap = shortcutSuccessDialog.bitmap;
        if (bitmap != null) {
            Context context = shortcutSuccessDialog.requireContext();
            ArgChecks.checkExpression("requireContext(...)", context);
            String label = shortcutSuccessDialog.label;
            // After onViewCreated the label comes from String.valueOf and is never null. When
            // arguments are missing it becomes the text "null".
            if (label == null) {
                ArgChecks.throwUninitialized("label");
                throw null;
            }
            arrayList.add(new ShortcutCard(context, bitmap, label));
        }
        // Example: two hook cards plus a bitmap give five items in this order: hook1, hook2,
        // ShortcutCard, ActionCard(1), ActionCard(0).
        final int firstCardKind = 1;
        final int secondCardKind = 0;
        Context requireContext3 = shortcutSuccessDialog.requireContext();
        ArgChecks.checkExpression("requireContext(...)", requireContext3);
        arrayList.add(new ActionCard(requireContext3, firstCardKind));
        Context requireContext4 = shortcutSuccessDialog.requireContext();
        ArgChecks.checkExpression("requireContext(...)", requireContext4);
        arrayList.add(new ActionCard(requireContext4, secondCardKind));
        CardAdapter adapter = (CardAdapter) adapterLazy.getValue();
        // Replaces the whole item list. notifyDataSetChanged then rebinds everything, and
        // scheduleLayoutAnimation plays the list's layout animation on the next layout pass.
        adapter.items = arrayList;
        adapter.notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        // The base dialog must have a window; checkNotNull fails otherwise.
        ArgChecks.checkNotNull(window);
        Window window2 = dialog.getWindow();
        ArgChecks.checkNotNull(window2);
        View decorView = window2.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Status bar icons are drawn for a dark background. Navigation bar icons take the inverse
        // of CommonUtils.isNightMode for this context.
        controller.setAppearanceLightStatusBars(false);
        Context requireContext = requireContext();
        ArgChecks.checkExpression("requireContext(...)", requireContext);
        // Example: in night mode this passes false, so the navigation bar gets light icons.
        controller.setAppearanceLightNavigationBars(!CommonUtils.isNightMode(requireContext));
        return dialog;
    }

    @Override // app.dialog.ExpandableSheetFragment
    public int getPreferredHeight() {
        // Uses the full height of the host activity's decor view. This is 0 if that view has not
        // been laid out yet.
        return requireActivity().getWindow().getDecorView().getHeight();
    }

    @Override // app.dialog.ExpandableSheetFragment
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecks.checkParameter("inflater", layoutInflater);
        // With no parent, the root's XML layout params are not applied; the dialog attaches the
        // view itself.
        View root = layoutInflater.inflate(R.layout.fragment_result, null, false);

        // i always holds the id being looked up, so the exception below names the first missing
        // view. For example, if the list is absent, i is R.id.list.
        int i = R.id.done_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, i);
        if (appCompatImageView != null) {
            i = R.id.list;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, i);
            if (recyclerView != null) {
                // The root must be a MotionLayout; it serves both as the root and as the fourth
                // binding argument.
                MotionLayout motionLayout = (MotionLayout) root;
                i = R.id.success_text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, i);
                if (appCompatTextView != null) {
                    i = R.id.top_card;
                    // top_card must exist even though it is not passed into the binding; if it is
                    // missing, this fails like the other views.
                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(root, i);
                    if (cardView2 != null) {
                        this.binding = new FragmentResultBinding(motionLayout, appCompatImageView, recyclerView, motionLayout, appCompatTextView);

                        ArgChecks.checkExpression("getRoot(...)", motionLayout);
                        return motionLayout;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(i);
        // The message takes the form "Missing required view with ID: " followed by the full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationPending) {
            animationPending = false;
            // previewReveal runs in the lifecycle scope, so it is cancelled when the fragment's
            // lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PreviewRevealCoroutineKt.previewReveal(this, continuation));
        }

        Dialog dialog = getDialog();
        ArgChecks.checkNotNull(dialog);
        Window window = dialog.getWindow();
        ArgChecks.checkNotNull(window);
        Dialog dialog2 = getDialog();
        ArgChecks.checkNotNull(dialog2);
        Window window2 = dialog2.getWindow();
        ArgChecks.checkNotNull(window2);
        View decorView = window2.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        // Reapplies, on every resume, the same bar appearance that onCreateDialog sets.
        controller.setAppearanceLightStatusBars(false);
        Context requireContext = requireContext();
        ArgChecks.checkExpression("requireContext(...)", requireContext);
        controller.setAppearanceLightNavigationBars(!CommonUtils.isNightMode(requireContext));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        // AnimatedVectorDrawableCompat.create can return null, in which case the icon is cleared
        // and null is passed to previewSave.
        AnimatedVectorDrawableCompat create = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_anim);
        FragmentResultBinding fragmentResultBinding = this.binding;
        if (fragmentResultBinding == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatImageView) fragmentResultBinding.icon).setImageDrawable(create);

        // Takes whatever the static holds at this moment, which is the value from the last launch.
        // It is not cleared here.
        this.bitmap = sharedBitmap;
        Bundle arguments = getArguments();
        // Example: arguments holding label "Mail" give "Mail". Arguments without the key give "".
        this.label = String.valueOf(arguments != null ? arguments.getString("label", "") : null);

        FragmentResultBinding fragmentResultBinding2 = this.binding;
        if (fragmentResultBinding2 == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) fragmentResultBinding2.text;
        String string = getString(R.string.shortcut_create_success);
        appCompatTextView.setText(string);
        // Logged every time the view is created, not once per shortcut.
        AnalyticsLogger.logEvent("create_shortcut_success", null);

        // previewSave gets the animated drawable and this fragment. It runs in the lifecycle scope
        // and stops when that scope is cancelled.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PreviewSaveCoroutineKt.previewSave(create, this, continuation));
    }

    // Bitmap handed over to the next dialog instance before it is shown.
    public static Bitmap sharedBitmap;
}
