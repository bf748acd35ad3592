package app.lanlatec;

import app.analytics.IoUtils;

import app.data.ProviderFactory;

import app.lang.LazyValue;

public abstract class IconPackRegistry {

    /**
     * Static, so every caller in the process shares one instance.
     */
    public static final LazyValue iconPacks = IoUtils.create(new ProviderFactory(10));

}
