/*
 * Adds executeUpdateDelete to a compiled platform statement, while binding is inherited from
 * BindableStatement.
 */
package data.sqlite;

import android.database.sqlite.SQLiteStatement;

import sqlite.support.SqliteProgram;

public final class SqliteStatement extends BindableStatement implements SqliteProgram {

    /**
     * A typed reference is kept alongside the inherited program so executeUpdateDelete can be
     * called.
     */
    public final SQLiteStatement statement;

    public SqliteStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
