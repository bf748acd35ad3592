/*
 * ViewPager2 page-change callback whose behaviour is picked by kind, with the type of target tied
 * to it. Kind 0 treats target as a LanlaTecFragment and, on each page selection, posts the
 * position and the current search text to its searchTextData. Kind 1, made by the no-argument
 * constructor, treats target as a list of callbacks and relays every scroll-state, scroll and
 * selection event to each of them in list order.
 */
package lanlatec.ui;

import app.iconpack.SearchBinding;

import kotlin.Pair;

import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import checks.ArgChecks;

// kind 0 publishes the selected tab together with the search text, kind 1 forwards to a list of callbacks,
// other kinds refresh the fragment lifecycles of the adapter
public final class MultiplexCallback extends ViewPager2.OnPageChangeCallback
{
    public final int kind;
    /**
     * A LanlaTecFragment for kind 0 or an ArrayList of OnPageChangeCallback for kind 1; the casts
     * in the handlers rely on this pairing.
     */
    public final Object target;
    
    public MultiplexCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    public MultiplexCallback() {
        this.kind = 1;
        // Starts empty; the capacity of 3 is only an initial size.
        this.target = new ArrayList<>(3);
    }
    
    @Override
    public void onPageScrollStateChanged(final int state) {
        switch (this.kind) {
            default: {
                break;
            }
            case 1: {
                try {
                    // A callback that adds to or removes from the list mid-loop makes the iterator
                    // throw ConcurrentModificationException, which is rethrown as
                    // IllegalStateException with it as the cause.
                    for (final ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>)this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                }
                catch (final ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
        }
    }
    
    @Override
    public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
        switch (this.kind) {
            default: {
                break;
            }
            case 1: {
                try {
                    for (final ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>)this.target) {
                        callback.onPageScrolled(position, offset, offsetPixels);
                    }
                }
                catch (final ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
        }
    }
    
    @Override
    public final void onPageSelected(final int position) {
        switch (this.kind) {
            default: {
                break;
            }
            case 1: {
                try {
                    for (final ViewPager2.OnPageChangeCallback callback : (ArrayList<ViewPager2.OnPageChangeCallback>)this.target) {
                        callback.onPageSelected(position);
                    }
                }
                catch (final ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
                break;
            }
            case 0: {
                // Needs onCreateView (binding) and onViewCreated (searchTextData) to have run, or
                // the checks below throw.
                final LanlaTecFragment lanlaTecFragment = (LanlaTecFragment)this.target;
                final SearchBinding binding = lanlaTecFragment.binding;
                if (binding == null) {
                    ArgChecks.throwUninitialized("binding");
                    throw null;
                }
                final MutableLiveData searchTextData = lanlaTecFragment.searchTextData;
                if (searchTextData == null) {
                    ArgChecks.throwUninitialized("searchTextData");
                    throw null;
                }
                // For example, selecting page 4 with cat typed in the box posts Pair(4, cat);
                // postValue delivers on the main thread later, and several posts before delivery
                // leave only the last.
                searchTextData.postValue(new Pair(position, ((EditText)binding.second).getText().toString()));
                break;
            }
        }
    }
}
