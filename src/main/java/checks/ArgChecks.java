/*
 * Provides static helpers that throw NullPointerException on null, with messages naming the
 * parameter or expression, along with null-aware equality and ordering.
 */
package checks;

/**
 * The program's null and equality checks. Every check takes the checked expression's or
 * parameter's name first and throws NullPointerException when the value is null.
 */
public final class ArgChecks {

    private ArgChecks() {
    }

    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void throwUninitialized(String property) {
        // Throws every time it is called, with Kotlin's UninitializedPropertyAccessException
        // rather than NullPointerException.
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and null is never equal to a non-null value; otherwise first's
        // equals decides.
        return first == null ? second == null : first.equals(second);
    }

    public static <T extends Comparable<T>> int compareValues(T first, T second) {
        // The same reference, including both null, gives 0 without calling compareTo.
        if (first == second) {
            return 0;
        }
        // Null sorts first: compareValues(null, "a") is -1, and compareValues("a", null) is 1.
        if (first == null) {
            return -1;
        }
        return second == null ? 1 : first.compareTo(second);
    }
}
