/*
 * Lists the groups for which ExecutorRegistry builds one executor each.
 */
package app.analytics;

public enum ExecutorGroup {
    CORE,
    DATA_PROCESSOR,
    PROVIDER,
    PUBLIC_API,
    REPORTS,
    CONFIG,
    MISC
}
