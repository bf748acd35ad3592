/*
 * Immutable pair of an enabled flag and the RemoteConfig that comes with it.
 */
package app.analytics;

public final class ConfigResult {

    public final boolean enabled;
    public final RemoteConfig config;

    public ConfigResult(boolean enabled, RemoteConfig config) {
        this.enabled = enabled;
        this.config = config;
    }
}
