/*
 * Handles several kinds of click with one listener class: the integer kind picks the branch, and
 * target holds the object that branch needs, cast on each click. Kind 0 logs an analytics event
 * and opens the market page of an icon pack. Kind 1 starts a billing flow, 2 finishes the hosting
 * activity, and 3 applies the picked color. Any other kind dismisses a dialog. Callers must pair
 * each kind with a target of the matching type, or the cast in onClick fails.
 */
package app.lanlatec;

import com.android.billingclient.api.BillingFlowParams;

import app.iconpack.IconPackInfo;

import app.ads2.BillingManager;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;
import com.jaredrummler.android.colorpicker.ColorPanelView;

import any.box.c.databinding.FragmentColorPickBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.util2.AppUtils;
import app.ads2.AdState;
import colorpicker.ColorPickerFragment;
import analytics.AnalyticsLogger;
import checks.ArgChecks;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values other than 0 to 3 all fall through to the dialog-dismiss branch.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: a Ref.ObjectRef wrapping an IconPackInfo, a Fragment, a
     * ColorPickerFragment or a DialogFragment.
     */
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The pack is read from element at click time, so it is whatever the ref holds
                // then, not when the listener was built.
                Ref.ObjectRef item = (Ref.ObjectRef) this.target;
                StringBuilder sb = new StringBuilder();
                // The event name is this prefix plus the package name, e.g. a pack
                // com.example.icons logs icon_pack_download_com.example.icons.
                sb.append("icon_pack_download_");
                sb.append(((IconPackInfo) item.element).packageName());
                AnalyticsLogger.logEvent(sb.toString(), null);
                Context context = view.getContext();
                ArgChecks.checkExpression("getContext(...)", context);
                AppUtils.tryStartActivity(context, AppUtils.marketIntent(((IconPackInfo) item.element).packageName()));
                return;
            }
            case 1: {
                Fragment purchaseFragment = (Fragment) this.target;
                SkuDetails skuDetails = (SkuDetails) AdState.skuDetails.getValue();
                // Until SKU details have been loaded into AdState, the click does nothing.
                if (skuDetails != null) {
                    BillingManager.INSTANCE.getBillingClient().launchBillingFlow(purchaseFragment.requireActivity(), BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                }
                return;
            }
            case 2: {
                Fragment privacyFragment = (Fragment) this.target;
                privacyFragment.requireActivity().finish();
                return;
            }
            case 3: {
                ColorPickerFragment colorPickerFragment = (ColorPickerFragment) this.target;
                FragmentColorPickBinding colorPickerBinding = colorPickerFragment.getRootBinding();
                if (colorPickerBinding != null) {
                    // The color comes from the new-color panel of the current binding, so the
                    // binding must exist by the time the user can click.
                    colorPickerFragment.applyColor(colorPickerBinding.simpleColorPick.cpvColorPanelNew.getColor());
                    return;
                } else {
                    ArgChecks.throwUninitialized("rootBinding");
                    throw null;
                }
            }
            default: {
                DialogFragment dismissableDialog = (DialogFragment) this.target;
                dismissableDialog.dismiss();
                return;
            }
        }
    }
}
