/*
 * Single-method listener that receives a value of any type.
 */
package app.analytics;

public interface Callback {
    void accept(Object object);
}
