/*
 * Exposes one shared value that a provider factory builds lazily on first access.
 */
package app.lanlatec;

import app.data.ProviderFactory;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class IconPackRegistry {

    public static final Lazy iconPacks = LazyKt.lazy(new ProviderFactory(10));

}
