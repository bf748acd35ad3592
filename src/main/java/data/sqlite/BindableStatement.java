/*
 * Adapts a platform SQLiteProgram to the SqliteProgram interface by forwarding each bind call and
 * close to the wrapped program, which stays public so subclasses and callers can reach it.
 */
package data.sqlite;

import android.database.sqlite.SQLiteProgram;

import sqlite.support.SqliteProgram;

public class BindableStatement implements SqliteProgram {

    public final SQLiteProgram program;

    public BindableStatement(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    /**
     * This method takes the value before the index, unlike the other bind methods, and passes them
     * to the platform call in index-first order.
     */
    @Override
    public void bindDouble(double value, int index) {
       program.bindDouble(index, value);
    }

    @Override
    public void bindNull(int index) {
        program.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void bindBlob(byte[] value, int index) {
        program.bindBlob(index, value);
    }
}
