/*
 * A failed outcome holding the thrown error; two failures are equal when their errors are equal,
 * and the hash and text both follow the error.
 */
package outcome;

public final class Failure extends Result {
    public final Throwable error;

    public Failure(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Failure && error.equals(((Failure) other).error);
    }

    @Override
    public int hashCode() {
        return error.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + error + ')';
    }
}
