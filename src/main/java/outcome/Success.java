/*
 * A successful outcome holding any value, null included; equality, hash and text all follow that
 * value.
 */
package outcome;

import java.util.Objects;

public final class Success extends Result {
    public final Object value;

    public Success(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals makes two Success(null) equal, and Objects.hashCode gives them both 0.
        return other instanceof Success && Objects.equals(value, ((Success) other).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "Success(" + value + ')';
    }
}
