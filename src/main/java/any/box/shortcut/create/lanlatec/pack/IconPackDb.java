package any.box.shortcut.create.lanlatec.pack;

import app.coroutine.TransactionDatabase;

import app.data.ProviderFactory;

import app.iconpack.MultiRoleHolder;
import app.iconpack.SearchBinding;

import app.analytics.IoUtils;

import core.LazyValue;

public abstract class IconPackDb extends TransactionDatabase {

    public static final LazyValue factory = IoUtils.lazy(new ProviderFactory(7));

    public abstract MultiRoleHolder getPackDao();

    public abstract SearchBinding getItemDao();
}
