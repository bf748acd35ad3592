package app.ads.banner;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import any.box.common.update.UpdateBean;

import com.google.android.gms.internal.ads.gw;

import app.icon.picker.ShortcutDialogFragment;
import bean.CreateBean;
import updater.UpdateState;

import x7.y_2;

// Coroutine block that shows the shortcut dialog and then hands a known update to the context.
public final class ShortcutDialogLauncher extends g7.i_2 implements m7.e_2 {
    public final gw fragmentHost;
    public final CreateBean shortcutBean;
    public final Context context;

    public ShortcutDialogLauncher(final gw fragmentHost,
                                  final CreateBean shortcutBean,
                                  final Context context,
                                  final e7.c_2 completion) {
        // The arity of 2 matches invoke, which takes the receiver and the completion.
        super(2, completion);
        this.fragmentHost = fragmentHost;
        this.shortcutBean = shortcutBean;
        this.context = context;
    }

    @Override
    public final e7.c_2 create(final Object value, final e7.c_2 completion) {
        // Each run gets a fresh instance carrying the same fragment host, bean and context. The
        // value argument is not kept.
        return new ShortcutDialogLauncher(this.fragmentHost, this.shortcutBean, this.context, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ShortcutDialogLauncher) create((y_2) p1, (e7.c_2) p2)).invokeSuspend(a7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        O7.d_2.K(result);

        // The host's e field must be a BannerFragment, or the cast throws. The dialog goes to the
        // parent fragment manager, not the fragment's child manager.
        FragmentManager fragmentManager = ((BannerFragment) this.fragmentHost.e).getParentFragmentManager();
        n7.k_2.d("getParentFragmentManager(...)", fragmentManager);

        CreateBean shortcutBean = this.shortcutBean;
        n7.k_2.e("shortcutBean", shortcutBean);

        Bundle bundle = new Bundle();
        // The fragment framework keeps an arguments Bundle across recreation. The key "data" must
        // match the key the dialog reads.
        bundle.putParcelable("data", shortcutBean);

        ShortcutDialogFragment dialog = new ShortcutDialogFragment();
        dialog.setArguments(bundle);
        dialog.k(fragmentManager, "x");

        UpdateBean updateBean = UpdateState.update;
        // The update step runs only after the dialog call, and only when UpdateState.update is
        // non-null. A null update skips it.
        if (updateBean != null) {
            Context context = this.context;
            n7.k_2.b(context);
            android.support.v4.media.session.a_2.r(context, updateBean);
        }

        return a7.n_2.a;
    }
}
