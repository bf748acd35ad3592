/*
 * Supplies values from a lazily resolved ViewModelStoreOwner: that owner's ViewModelStore for kind
 * 0, or the CreationExtras for creating view models for any other kind. The owner comes from
 * Lazy.getValue() at each invoke, so it is resolved on first use and the same instance is returned
 * afterwards.
 */
package app.ads.banner;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Supplies the lazily resolved owner's ViewModelStore (kind 0) or its default CreationExtras (other kinds). */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Held as Object, but it must be a Lazy whose value is a ViewModelStoreOwner; each invoke
     * casts both and fails on any other type.
     */
    public final Object ownerLazy;

    public ViewModelStoreProvider(Lazy ownerLazy, int kind) {
        super(0);
        this.kind       = kind;
        this.ownerLazy  = ownerLazy;
    }

    @Override
    public final Object invoke() {

        switch (kind) {
            case 0: {

                ViewModelStore result = ((ViewModelStoreOwner)
                        ((Lazy) this
                                .ownerLazy)
                                .getValue()
                )
                        .getViewModelStore();

                ViewModelStore viewModelStore = result;
                // The store is given to n7.k_2.d with the label "owner.viewModelStore" and then
                // returned unchanged.
                n7.k_2.d("owner.viewModelStore", viewModelStore);

                ViewModelStore store = viewModelStore;
                return store;

            }
            default: {

                ViewModelStoreOwner value = (ViewModelStoreOwner) ((Lazy) this.ownerLazy).getValue();
                HasDefaultViewModelProviderFactory factoryOwner;
                CreationExtras creationExtras = null;

                // Owners that do not implement HasDefaultViewModelProviderFactory, or whose
                // default extras are null, fall back to CreationExtras.Empty.INSTANCE, so this
                // branch never returns null.
                if (value instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) value;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    CreationExtras defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    if (defaultExtras != null) {
                        creationExtras = defaultExtras;
                    }
                }
                return (creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras);

            }
        }

    }
}
