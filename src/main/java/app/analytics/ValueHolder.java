/*
 * Immutable holder for a single int value.
 */
package app.analytics;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int n) {
        this.value = n;
    }
}
