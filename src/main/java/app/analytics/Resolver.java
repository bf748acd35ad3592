/*
 * Answers a ResolveRequest with an int code; BaseStage forwards the request up its parent chain.
 */
package app.analytics;

public interface Resolver {
    int resolve(ResolveRequest param);
}
