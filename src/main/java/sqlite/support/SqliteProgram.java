/*
 * Closeable statement that takes values bound by index; bindDouble and bindBlob take the value
 * first, while the other binders take the index first.
 */
package sqlite.support;

import java.io.Closeable;

public interface SqliteProgram extends Closeable
{
    void bindString(final int index, final String value);

    void bindDouble(final double value, final int index);

    void bindNull(final int index);

    void bindLong(final int index, final long value);

    void bindBlob(final byte[] value, final int index);
}
