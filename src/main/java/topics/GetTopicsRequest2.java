/*
 * Immutable request value holding a single flag, whether an observation should be recorded;
 * equality and hashing depend only on that flag.
 */
package topics;

public final class GetTopicsRequest2 {
    public final boolean shouldRecordObservation;

    public GetTopicsRequest2(boolean shouldRecordObservation) {
        this.shouldRecordObservation = shouldRecordObservation;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetTopicsRequest2) {
                GetTopicsRequest2 other = (GetTopicsRequest2) o;
                if (shouldRecordObservation == other.shouldRecordObservation) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the two
        // possible requests hash differently.
        return 1169068184 + (shouldRecordObservation ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The SDK name in this text is fixed and is not a field.
        return "GetTopicsRequest: "
                + ("adsSdkName=com.google.android.gms.ads")
                + ", "
                + ("shouldRecordObservation=" + shouldRecordObservation);
    }
}
