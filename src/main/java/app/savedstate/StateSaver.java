/*
 * Supplies a Bundle when saved state is collected, in one of two modes set by the constructor
 * used. Kind 0 registers itself with the registry under the restarter key. It saves the names in
 * its LinkedHashSet, in insertion order, as a list under "classes_to_restore". Kind 1 wraps a
 * DelegatingActivity.
 */
package app.savedstate;

import android.os.Bundle;

import compat.DelegatingActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class StateSaver implements StateProvider {
    // 0: keeps the class names to restore, 1: saves the state of an activity delegate
    public final int kind;
    public final Object subject;

    public StateSaver(ExecutorFactory registry) {
        kind = 0;
        subject = new LinkedHashSet<>();
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (kind) {
            case 0: {
                Bundle bundle = new Bundle();
                ArrayList arrayList = new ArrayList((LinkedHashSet)this.subject);
                bundle.putStringArrayList("classes_to_restore", arrayList);
                return bundle;
            }
            default: {
                Bundle bundle = new Bundle();
                ((DelegatingActivity)this.subject).getDelegate().getClass();
                return bundle;
            }
        }
    }

    public StateSaver(DelegatingActivity activity) {
        kind = 1;
        this.subject = activity;
    }
}
