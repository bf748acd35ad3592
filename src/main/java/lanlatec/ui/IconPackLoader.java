package lanlatec.ui;

import app.coroutine.RoomSqlQuery;
import app.coroutine.TableChangeTracker;
import app.coroutine.TrackingLiveData;
import app.coroutine.TransactionDatabase;

import app.iconpack.IconPackViewModel;
import app.iconpack.QueryCallable;
import app.iconpack.SearchBinding;

import app.icon.picker.IconPickerCallback;
import app.icon.picker.TaggedObserver;

import app.util.AppUtils;

import lang.LazyValue;
import lang.UnitValue;

import androidx.lifecycle.LiveData;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import com.google.android.gms.internal.ads.LiveDataContainer;

import coroutines.ContinuationHandle;

import functions.TwoArgFunction;

import java.util.Locale;

import lambdas.SuspendBlock;

import checks.ArgChecks;

import helpers.ViewBindings;

import tasks.TaskScope;

/**
 * Suspend block that starts observing the _ICON_VERSION table and reports its contents to the icon
 * pack view model.
 */
public final class IconPackLoader extends SuspendBlock implements TwoArgFunction
{
    public final LanlaTecFragment fragment;
    
    public IconPackLoader(final LanlaTecFragment fragment, final ContinuationHandle continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    
    @Override
    public final ContinuationHandle create(final Object value, final ContinuationHandle continuation) {
        return new IconPackLoader(this.fragment, continuation);
    }
    
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((IconPackLoader)this.create((TaskScope)scope, (ContinuationHandle)continuation)).invokeSuspend(UnitValue.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the resumed result carries a failure.
        ViewBindings.throwOnFailure(result);
        final IconPackViewModel iconPackModel = this.fragment.iconPackModel;
        // iconPackModel is set in onCreate; running before that throws.
        if (iconPackModel != null) {
            final LazyValue lazyInstance = IconPackDb.lazyInstance;
            final SearchBinding dao = AppUtils.getIconPackDatabase().iconPackDao();
            // The query takes no bound arguments, hence the 0.
            final RoomSqlQuery query = RoomSqlQuery.acquire(0, "SELECT  * FROM _ICON_VERSION");
            final TransactionDatabase database = (IconPackDb_Impl)dao.first;
            final String[] tableNames = { "_ICON_VERSION" };
            final QueryCallable callable = new QueryCallable(dao, 0, query);
            final TableChangeTracker tracker = database.tracker;
            final String[] resolvedNames = tracker.resolveTableNames(tableNames);
            // every observed table has to be known to the tracker
            for (final String name : resolvedNames) {
                // Lower-casing with Locale.US keeps the lookup independent of the device locale.
                if (!tracker.tableIds.containsKey(name.toLowerCase(Locale.US))) {
                    throw new IllegalArgumentException("There is no table with name ".concat(name));
                }
            }
            final LiveDataContainer container = tracker.container;
            final LiveData data = new TrackingLiveData((TransactionDatabase)container.database, container, callable, resolvedNames);
            final IconPickerCallback callback = new IconPickerCallback(5, iconPackModel);
            // observeForever keeps the observer active regardless of any lifecycle, and nothing
            // here removes it.
            data.observeForever(new TaggedObserver(8, callback));
            // Completes without suspending.
            return UnitValue.INSTANCE;
        }
        ArgChecks.throwUninitialized("iconPackModel");
        throw null;
    }
}
