/*
 * Reacts to each Pair emitted by the observed source: for this fragment's page, it cancels the
 * running load and starts a new IconLoadTask in the fragment's lifecycle scope.
 */
package iconlist;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

public final class CollectStateAction implements Function1<Object, Object> {
    public final IconListFragment fragment;
    public final Ref.ObjectRef resultHolder;
    public final Ref.ObjectRef jobHolder;

    public CollectStateAction(IconListFragment fragment, Ref.ObjectRef jobHolder, Ref.ObjectRef resultHolder) {
        this.fragment = fragment;
        this.jobHolder = jobHolder;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        // The pair's first element is a page position, and emissions for other pages are ignored.
        if (this.fragment.position == ((Number) pair.getFirst()).intValue()) {
            Ref.ObjectRef holder = this.jobHolder;
            Job job = (Job) holder.element;
            if (job != null) {
                // Cancelling the previous job keeps only the latest load running, so older results
                // cannot overwrite newer ones.
                job.cancel((CancellationException) null);
            }

            // The new job is stored so the next emission can cancel it, and the holder it receives
            // is the fragment's adapter holder.
            holder.element = new IconLoadTask(pair, this.resultHolder).launch(LifecycleOwnerKt.getLifecycleScope(this.fragment));
        }

        return Unit.INSTANCE;
    }
}
