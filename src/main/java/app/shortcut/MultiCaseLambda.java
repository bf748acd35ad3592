/*
 * One Function1 that runs one of four unrelated callbacks, chosen by caseId, using the target and
 * source given at construction. caseId 0, 1 and 2 each have a case, and every other value runs the
 * default. Each case casts target, source and the argument to the types it needs, so a mismatched
 * caseId throws ClassCastException. Case 1 and the default cancel the Job they hold before
 * launching the next one.
 */
package app.shortcut;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import any.box.shortcut.database.create.CreateIconBean;

import app.ads.banner.AdapterObserverTask;
import app.ads.banner.BannerFragment;
import app.ads.banner.TextSearchTask;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.iconpack.IconPackFragment;
import app.iconpack.IconPackLoader;

import app.icon.picker.IconState;

import ui.iconstyle.IconSettings;

import java.util.HashMap;

import checks.ArgChecks;

public final class MultiCaseLambda implements Function1 {
    public final int caseId;
    public final Object target;
    public final Object source;

    public MultiCaseLambda(Object target, int caseId, Object source) {
        this.caseId = caseId;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            // Fills an event's parameter map with the label from target and the action of the
            // Intent in source. A null action is stored as an empty string, so the map never holds
            // null for it.
            case 0: {
                HashMap map = (HashMap) obj;
                ArgChecks.checkParameter("$this$event", map);
                map.put("label", (String) target);
                String action = ((Intent) source).getAction();
                if (action == null) {
                    action = "";
                }
                map.put("action", action);
                return Unit.INSTANCE;
            }

            case 1: {
                Pair rangePair = (Pair) obj;
                IconPackFragment fragment = (IconPackFragment) target;
                // A reload happens only for a page next to or equal to this fragment's position,
                // and only when the key changed. With position 3, a first value of 4 reloads and a
                // first value of 5 does not; a repeated key is skipped.
                if (Math.abs(fragment.position - ((Number) rangePair.getFirst()).intValue()) <= 1 && !ArgChecks.areEqual(fragment.requestKey, rangePair.getSecond())) {
                    // The ObjectRef is shared across calls, so the Job it holds is the previous
                    // load, which is cancelled before the new one replaces it.
                    Ref.ObjectRef jobRef = (Ref.ObjectRef) source;
                    Job job = (Job) jobRef.element;
                    if (job != null) {
                        job.cancel(null);
                    }

                    // The key is stored before launching, so the next identical pair is filtered
                    // out by the check above.
                    fragment.requestKey = (String) rangePair.getSecond();
                    jobRef.element = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new IconPackLoader(fragment).load(continuation));
                }
                return Unit.INSTANCE;
            }

            case 2: {
                IconState icon = (IconState) obj;
                ArgChecks.checkParameter("$this$updateIcon", icon);
                CreateIconBean create = (CreateIconBean) target;
                // Copies the saved design onto the icon state: scale and colours come from the
                // bean, and the tint flag and icon come from the style settings.
                icon.scale = create.getScale();
                IconSettings style = (IconSettings) source;
                icon.tintable = style.tint;
                icon.setIcon(style.icon);
                icon.color = create.getColor();
                icon.maskColor = create.getBg_color();
                icon.borderColor = create.getBorder_color();
                icon.borderSize = create.getBorder();
                String mask_id = create.getMask_id();
                ArgChecks.checkParameter("<set-?>", mask_id);
                icon.maskName = mask_id;
                return Unit.INSTANCE;
            }

            default: {
                String str = (String) obj;
                // The argument is the search query; checkNotNull rejects a null query before any
                // job is touched.
                ArgChecks.checkNotNull(str);
                BannerFragment fragment2 = (BannerFragment) target;
                Job job2 = fragment2.consent;
                if (job2 != null) {
                    job2.cancel(null);
                }
                Job job3 = fragment2.adManager;
                if (job3 != null) {
                    job3.cancel(null);
                }

                // Both old jobs are cancelled above, so at most one search and one observer run at
                // a time. The observer starts only once the fragment is resumed.
                fragment2.consent = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TextSearchTask(str, fragment2).run(scope, continuation));
                fragment2.adManager = LifecycleOwnerKt.getLifecycleScope(fragment2).launchWhenResumed((scope, continuation) -> new AdapterObserverTask(fragment2).run(continuation));
                // The back callback is enabled only while the query is non-empty: "ab" enables it
                // and "" disables it.
                boolean z = str.length() > 0;

                OnBackPressedCallback backCallback = (OnBackPressedCallback) source;
                backCallback.setEnabled(z);
                return Unit.INSTANCE;
            }
        }
    }
}
