/*
 * Single-argument lambdas over a View, shared as two instances. parentFinder returns the view's
 * parent when that parent is itself a View. ownerFinder returns the SavedStateOwner stored in the
 * view's saved-state-registry-owner tag. Both return null instead of failing when the parent or
 * tag is absent or has another type, as with the root view's parent.
 */
package app.savedstate;

import android.view.View;

import androidx.savedstate.R;

import runtime.ArgChecks;
import runtime.Lambda;

public final class ViewOwnerLookup extends Lambda implements functions.Function1 {
    public static final ViewOwnerLookup parentFinder = new ViewOwnerLookup(1, 0);
    public static final ViewOwnerLookup ownerFinder = new ViewOwnerLookup(1, 1);
    // 0: returns the parent view, other: returns the owner tagged on the view
    public final int kind;

    public ViewOwnerLookup(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                ArgChecks.checkParameter("view", view);
                Object parent = view.getParent();
                return parent instanceof View ? (View) parent : null;
            default:
                View taggedView = (View) obj;
                ArgChecks.checkParameter("view", taggedView);
                Object tag = taggedView.getTag(R.id.view_tree_saved_state_registry_owner);
                return tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
        }
    }
}
