package any.box.database.font;

import app.data.IconDao;
import app.data.ProviderFactory;

import lazy.LazyValue;

import app.coroutine.TransactionDatabase;

import app.analytics.IoUtils;

public abstract class IconFontDatabase extends TransactionDatabase {
    /**
     * A single shared instance, built on first access by ProviderFactory(1).
     */
    public static final LazyValue instance = IoUtils.lazy(new ProviderFactory(1));

    public abstract IconDao iconDao();
}
