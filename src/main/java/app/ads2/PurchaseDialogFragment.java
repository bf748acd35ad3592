/*
 * Dialog fragment offering a purchase. onCreateView inflates the purchase layout and stores its
 * text view and button in binding. onViewCreated wires the button to an ActionClickListener and
 * fills the text view with the price from AdState.skuDetails. onResume matches the bar icons to
 * the night mode. The price is read once when the view is created, so a later skuDetails update
 * does not change the text.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;

import app.dialog.ExpandableSheetFragment;
import app.lanlatec.ActionClickListener;
import app.iconpack.MultiRoleHolder;

import com.android.billingclient.api.SkuDetails;
import util.CommonUtils;

import any.icon.R;

import checks.ArgChecks;

public final class PurchaseDialogFragment extends ExpandableSheetFragment {
    /**
     * Null until onCreateView succeeds; onViewCreated throws if it is still null.
     */
    public MultiRoleHolder binding;

    @Override
    public final boolean keepsDimBehind() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecks.checkParameter("inflater", inflater);
        View view = inflater.inflate(R.layout.purchase_dialog, container, false);
        // viewId tracks the id being looked up, so the exception names the first view that is missing.
        int viewId = R.id.primary;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.primary);
        if (textView != null) {
            viewId = R.id.secondary;
            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.secondary);
            if (appCompatButton != null) {
                // The cast assumes the layout root is a LinearLayoutCompat; any other root throws
                // ClassCastException here.
                LinearLayoutCompat root = (LinearLayoutCompat) view;
                this.binding = new MultiRoleHolder(root, textView, appCompatButton);
                ArgChecks.checkExpression("getRoot(...)", root);
                return root;
            }
        }
        // Reached when either lookup returns null; if the text view exists but the button does
        // not, viewId already holds R.id.secondary.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // Without a dialog or window there is nothing to style, so the bar appearance stays as it
        // was.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorView);
        Context contextRequireContext = requireContext();
        ArgChecks.checkExpression("requireContext(...)", contextRequireContext);
        boolean lightBars = !CommonUtils.isNightMode(contextRequireContext);
        // Both bars get the same flag, the negation of CommonUtils.isNightMode for this context.
        controller.setAppearanceLightStatusBars(lightBars);
        controller.setAppearanceLightNavigationBars(lightBars);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecks.checkParameter("view", view);
        super.onViewCreated(view, savedInstanceState);
        MultiRoleHolder multiRoleHolder = this.binding;
        // The throw null ends this branch even if throwUninitialized were to return.
        if (multiRoleHolder == null) {
            ArgChecks.throwUninitialized("binding");
            throw null;
        }
        ((AppCompatButton) multiRoleHolder.secondary).setOnClickListener(new ActionClickListener(1, this));
        SkuDetails skuDetails = (SkuDetails) AdState.skuDetails.getValue();
        // If no details have been published yet, the text keeps whatever the layout sets.
        if (skuDetails != null) {
            MultiRoleHolder multiRoleHolder2 = this.binding;
            if (multiRoleHolder2 == null) {
                ArgChecks.throwUninitialized("binding");
                throw null;
            }
            // getPrice gives the formatted price including its currency symbol.
            String price = skuDetails.getPrice();
            TextView textView = (TextView) multiRoleHolder2.primary;
            textView.setText(price);
        }
    }
}
