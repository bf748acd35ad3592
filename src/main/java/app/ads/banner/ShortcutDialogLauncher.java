/*
 * A coroutine body run with an AppItemBinder, a CreateBean and a Context. invoke builds a fresh
 * instance through create and then runs invokeSuspend on it. invokeSuspend puts the bean into a
 * Bundle under "data" and shows a new ShortcutDialogFragment through the parent fragment manager
 * under the tag "x". Afterwards it reads UpdateState.latest to decide whether UpdateDialog.show
 * runs.
 */
package app.ads.banner;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import any.box.common.update.UpdateBean;

import checks.ArgChecks;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.icon.picker.ShortcutDialogFragment;
import bean.CreateBean;
import update.UpdateDialog;
import update.UpdateState;

import kotlinx.coroutines.CoroutineScope;

// Coroutine block that shows the shortcut dialog and then hands a known update to the context.
public final class ShortcutDialogLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppItemBinder fragmentHost;
    public final CreateBean shortcutBean;
    public final Context context;

    public ShortcutDialogLauncher(final AppItemBinder fragmentHost,
                                  final CreateBean shortcutBean,
                                  final Context context,
                                  final Continuation completion) {
        super(2, completion);
        this.fragmentHost = fragmentHost;
        this.shortcutBean = shortcutBean;
        this.context = context;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Only the three constructor fields and the new continuation are copied; the coroutine
        // scope passed as the first argument is not kept.
        return new ShortcutDialogLauncher(this.fragmentHost, this.shortcutBean, this.context, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ShortcutDialogLauncher) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed resumed result is rethrown here, before the dialog is created.
        ResultKt.throwOnFailure(result);

        // The dialog goes to the host fragment's parent fragment manager, not its child manager.
        FragmentManager fragmentManager = this.fragmentHost.fragment.getParentFragmentManager();
        ArgChecks.checkExpression("getParentFragmentManager(...)", fragmentManager);

        CreateBean shortcutBean = this.shortcutBean;
        ArgChecks.checkParameter("shortcutBean", shortcutBean);

        Bundle bundle = new Bundle();
        // The bean is stored under the key "data" through putParcelable, which requires CreateBean
        // to be Parcelable.
        bundle.putParcelable("data", shortcutBean);

        ShortcutDialogFragment dialog = new ShortcutDialogFragment();
        dialog.setArguments(bundle);
        // show() commits the fragment transaction and returns without waiting for the dialog, so
        // the update step below runs right away.
        dialog.show(fragmentManager, "x");

        UpdateBean updateBean = UpdateState.latest;
        // The update step runs only after the dialog call, and only when UpdateState.latest is
        // non-null. A null update skips it.
        if (updateBean != null) {
            Context context = this.context;
            // The context is checked only when an update is present, so a null context fails here
            // instead of inside UpdateDialog.show.
            ArgChecks.checkNotNull(context);
            UpdateDialog.show(context, updateBean);
        }

        return Unit.INSTANCE;
    }
}
