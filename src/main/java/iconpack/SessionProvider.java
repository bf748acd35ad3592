/*
 * A Room shared statement that deletes the _icon_version rows whose _pkg equals its one bound
 * argument; Room builds the SQL once through createQuery and lends the compiled statement to one
 * caller at a time.
 */
package iconpack;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Reusable statement of the icon-pack database; kind 0 deletes the stored version row of one
 * package (bound as argument 1).
 */
public final class SessionProvider extends SharedSQLiteStatement {

    public final int kind;

    public SessionProvider(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM _icon_version WHERE _pkg = ?";
    }
}
