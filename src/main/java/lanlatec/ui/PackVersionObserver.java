/*
 * Coroutine body that, when started, sets up a live query over _ICON_VERSION and leaves an
 * observer attached to it. create and invoke make a fresh instance for each start and run it at
 * once. invokeSuspend reads the fragment's icon-pack model, builds a tracker-backed LiveData from
 * a query callable on the icon-pack DAO, and attaches a callback wrapping that model. It finishes
 * in one pass.
 */
package lanlatec.ui;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.iconpack.IconPackViewModel;
import app.iconpack.QueryCallable;
import app.iconpack.SearchBinding;

import app.icon.picker.IconPickerCallback;
import app.icon.picker.TaggedObserver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.LiveData;

import any.box.shortcut.create.lanlatec.pack.IconPackDb;
import any.box.shortcut.create.lanlatec.pack.IconPackDb_Impl;

import checks.ArgChecks;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that starts observing the _ICON_VERSION table and reports its contents to the icon
 * pack view model.
 */
public final class PackVersionObserver extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final LanlaTecFragment fragment;
    
    /**
     * Arity 2 matches the scope and continuation that invoke receives.
     */
    public PackVersionObserver(final LanlaTecFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }
    
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // The value argument is ignored; only the fragment carries over to the new instance.
        return new PackVersionObserver(this.fragment, continuation);
    }
    
    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((PackVersionObserver)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        final IconPackViewModel iconPackModel = this.fragment.iconPackModel;
        // iconPackModel is set in onCreate; running before that throws.
        if (iconPackModel != null) {
            // The DAO comes from the database that factory's getValue supplies, and the DAO's
            // database field is what the live query is attached to.
            final SearchBinding dao = ((IconPackDb) IconPackDb.factory.getValue()).getItemDao();
            // The query takes no bound arguments, hence the 0.
            final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT  * FROM _ICON_VERSION", 0);
            final RoomDatabase database = (IconPackDb_Impl)dao.database;
            final String[] tableNames = { "_ICON_VERSION" };
            // The LiveData built from this callable runs it when it gains an active observer and
            // again whenever the tracker reports a change to _ICON_VERSION; the false passed there
            // means the query is not wrapped in a transaction.
            final QueryCallable callable = new QueryCallable(dao, 0, query);
            // The tracker refuses table names it does not know.
            final LiveData data = database.getInvalidationTracker().createLiveData(tableNames, false, callable);
            // Each run of this block attaches one more forever observer around a new callback, so
            // starting it twice delivers every result twice.
            final IconPickerCallback callback = new IconPickerCallback(5, iconPackModel);
            // observeForever keeps the observer active regardless of any lifecycle, and nothing
            // here removes it.
            data.observeForever(new TaggedObserver(8, callback));
            // Completes without suspending.
            return Unit.INSTANCE;
        }
        // Reached only when iconPackModel is null; on this path nothing is queried or observed.
        ArgChecks.throwUninitialized("iconPackModel");
        throw null;
    }
}
