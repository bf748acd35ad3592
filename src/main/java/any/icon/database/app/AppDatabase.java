package any.icon.database.app;

import app.coroutine.TransactionDatabase;

import app.data.ProviderFactory;

import app.analytics.IoUtils;

import core.LazyValue;

import appdata.AppDao;

public abstract class AppDatabase extends TransactionDatabase {

    public static final LazyValue factory = IoUtils.lazy(new ProviderFactory(12));

    public abstract AppDao getAppDao();
}
