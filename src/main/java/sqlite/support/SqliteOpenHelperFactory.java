/*
 * Builds a SqliteOpenHelper from an OpenHelperConfiguration.
 */
package sqlite.support;

import config.OpenHelperConfiguration;

public interface SqliteOpenHelperFactory
{
    SqliteOpenHelper createOpenHelper(OpenHelperConfiguration configuration);
}
