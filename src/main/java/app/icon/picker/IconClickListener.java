/*
 * Dispatches clicks from icon history items, font icons, icon-pack drawables, RACard entries, app
 * items and update notices, with target and payload cast according to type. Icon picks of types 1
 * and 2 either update the activity-scoped IconEditorViewModel or post the pick on a LiveEventBus
 * channel, depending on the holder's requestKey. That post is a Pair of the icon string and a tint
 * flag, and an icon_select event is logged either way. The remaining types launch coroutines or
 * start activities.
 */
package app.icon.picker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.common.update.UpdateBean;
import any.icon.RACard;
import any.icon.database.app.AppBean;

import navigation.ActivityFinder;
import analytics.AnalyticsLogger;
import app.ads.banner.AppItemBinder;
import app.ads.banner.BannerFragment;
import app.ads.banner.ShortcutLauncher;
import app.iconpack.IconPackItem;
import app.iconpack.IconPackViewHolder;
import app.util2.AppUtils;
import checks.ArgChecks;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import ui.iconstyle.IconStyleDialog;
import kotlin.Pair;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jeremyliao.liveeventbus.core.Observable;

// Click handler shared by several views; type selects the action.
public final class IconClickListener implements View.OnClickListener {

    /**
     * target and payload are cast per type inside onClick, so a mismatched pairing fails with
     * ClassCastException on click, not at construction.
     */
    public final Object target;

    public final Object payload;

    public IconClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }
    public final int type;
    @Override
    public final void onClick(View v) {
        // Type 0 takes an IconHistoryAdapter and HistoryIcon, 1 an iconlist.IconViewHolder and font
        // name, 2 an IconPackViewHolder and IconPackItem, 3 an RACard and Context, 4 an AppItemBinder
        // and AppBean. Any other value takes an UpdateBean and Context.
        switch(type) {
            case 0: {
                // GlobalScope ties this job to no lifecycle, so the history update runs even if
                // the screen goes away. With an empty context, the launch uses the default
                // dispatcher.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateIconSuspend((IconHistoryAdapter)this.target, (HistoryIcon)this.payload, null));
                return;
            }
            case 1: {
                iconlist.IconViewHolder iconview = (iconlist.IconViewHolder) this.target;
                String fontName = (String) this.payload;
                // An empty requestKey is treated like null: the pick goes to the shared model and
                // a style dialog rather than to an event channel.
                if(iconview.requestKey == null || iconview.requestKey.length() == 0) {
                    IconEditorViewModel viewModel = iconview.viewModel;
                    if(viewModel != null) {
                        IconState state = (IconState)viewModel.iconState.getValue();
                        ArgChecks.checkParameter("$this$updateIcon", state);
                        // For example, the font name star gives the icon string font:star. Font
                        // icons are always marked tintable.
                        String label = "font:" + fontName;
                        state.setIcon(label);
                        state.tintable = true;
                        // The IconState object read from iconState is changed and posted to
                        // iconChanged, so iconChanged carries the same instance that iconState
                        // holds.
                        viewModel.iconChanged.postValue(state);
                    }
                    Context context = v.getContext();
                    ArgChecks.checkExpression("getContext(...)", context);
                    // If the context does not lead to a FragmentActivity, the dialog is skipped,
                    // though the model update above still applies.
                    FragmentActivity dialog = ActivityFinder.find(context);
                    if(dialog != null) {
                        FragmentManager supportFragmentManager = dialog.getSupportFragmentManager();
                        ArgChecks.checkExpression("getSupportFragmentManager(...)", supportFragmentManager);
                        String s = "font:" + fontName;
                        ArgChecks.checkParameter("icon", s);
                        IconStyleDialog iconstyledialog = new IconStyleDialog();
                        Bundle args = new Bundle();
                        args.putString("icon", s);
                        args.putBoolean("tint", true);
                        args.putString("request_code", "110");
                        args.putInt("height", 0);
                        iconstyledialog.setArguments(args);
                        iconstyledialog.show(supportFragmentManager, "");
                    }
                }
                else {
                    Observable observeable = LiveEventBus.get(iconview.requestKey, Pair.class);
                    String label = "font:" + fontName;
                    // Boolean.TRUE is the tint flag, matching tintable true on the model path.
                    observeable.post(new Pair(label, Boolean.TRUE));
                }
                // Logged on both paths, after the pick has been delivered.
                AnalyticsLogger.logEvent("icon_select", new IconPickerCallback(3, fontName));
                return;
            }
            case 2: {
                IconPackViewHolder iconpackviewholder = (IconPackViewHolder) this.target;
                IconPackItem item = (IconPackItem) this.payload;
                String drawableName = item.drawableName;
                String ownerName = item.ownerName;
                // This is the same split as case 1, keyed on the pack holder's requestKey, but no
                // dialog opens here.
                if(iconpackviewholder.requestKey == null || iconpackviewholder.requestKey.length() == 0) {
                    IconEditorViewModel iconModel = iconpackviewholder.viewModel;
                    if(iconModel != null) {
                        IconState state = (IconState)iconModel.iconState.getValue();
                        ArgChecks.checkParameter("$this$updateIcon", state);
                        // For example, owner a.b and drawable ic_x give pkg_res:a.b/ic_x.
                        String label = "pkg_res:" + ownerName + "/" + drawableName;
                        state.setIcon(label);
                        // Icon-pack drawables are never tintable, so the model path and the
                        // channel path both send false.
                        state.tintable = false;
                        iconModel.iconChanged.postValue(state);
                    }
                }
                else {
                    Observable observeable = LiveEventBus.get(iconpackviewholder.requestKey, Pair.class);
                    String label = "pkg_res:" + ownerName + "/" + drawableName;
                    observeable.post(new Pair(label, Boolean.FALSE));
                }
                AnalyticsLogger.logEvent("icon_select", new IconPickerCallback(4, item));
                return;
            }
            case 3: {
                // The click is logged before the market intent starts, so it is recorded even if
                // startActivity throws.
                AnalyticsLogger.logEvent("ra_click", null);
                Object card = this.target;
                Context context = (Context) this.payload;
                String pkg = ((RACard) card).getPkg();
                Intent intent = AppUtils.marketIntent(pkg);
                context.startActivity(intent);
                return;
            }
            case 4: {
                // The context comes from the clicked view and is captured before the coroutine
                // starts. The job runs in the BannerFragment's lifecycle scope, so it is cancelled
                // with that fragment's lifecycle.
                Context context = v.getContext();
                AppItemBinder ad = (AppItemBinder)this.target;
                LifecycleCoroutineScope lifecyclescope = LifecycleOwnerKt.getLifecycleScope((BannerFragment)ad.fragment);
                AppBean item = (AppBean)this.payload;
                BuildersKt.launch(lifecyclescope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new ShortcutLauncher(item, ad, context).run(cont));
                return;
            }
            default: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(((UpdateBean)this.target).getContent()));
                Context context = (Context) this.payload;
                ArgChecks.checkParameter("context", context);
                try {
                    // The activity starts only if some installed app resolves the link. Any
                    // exception from resolving or starting it is swallowed, so the click then does
                    // nothing.
                    if(intent.resolveActivity(context.getPackageManager()) != null)
                        context.startActivity(intent);
                    return;
                } catch(Throwable throwable) {
                    return;
                }
            }
        }
    }
}
