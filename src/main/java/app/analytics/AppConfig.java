/*
 * Lets a fixed SQL string stand wherever a SqliteQuery is expected: getSql returns text as given
 * and bindTo binds nothing, for every kind value.
 */
package app.analytics;

import sqlite.support.SqliteProgram;
import sqlite.support.SqliteQuery;

/**
 * A text with a kind; as a query (kind 2) the text is plain SQL with no arguments to bind.
 */
public final class AppConfig implements SqliteQuery {
    public final String text;
    public final int kind;

    public AppConfig(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public String getSql() {
        return text;
    }

    @Override
    public void bindTo(SqliteProgram program) {
    }
}
