/*
 * Query that supplies its SQL text and binds its own arguments onto a SqliteProgram.
 */
package sqlite.support;

public interface SqliteQuery
{
    String getSql();

    void bindTo(final SqliteProgram program);
}
