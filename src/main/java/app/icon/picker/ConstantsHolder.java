package app.icon.picker;

import app.data.ProviderFactory;

import config.PageConfig;
import paging.PagerFlow;
import paging.PagingSourceFactory;

/**
 * Reading DEFAULT_MODE runs this static block, because the value is assigned there rather than
 * inlined as a constant.
 */
public abstract class ConstantsHolder {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        // the pager set up here on class load is not kept
        PageConfig config = new PageConfig(100, 10, 100, 10000);
        ProviderFactory factory = new ProviderFactory(2);
        new PagerFlow(new PagingSourceFactory(factory, null), config);
    }
}
