/*
 * Holds the topics and encrypted topics of a topics query and compares both as unordered
 * collections. The one-argument constructor supplies an empty encrypted list. encryptedTopics is
 * typed Object, so equals and hashCode cast it back to List or Collection.
 */
package topics;

import lists.EmptyList;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import checks.ArgChecks;

public final class GetTopicsResponse2 {
    public final List topics;
    public final Object encryptedTopics;

    public GetTopicsResponse2(List topics) {
        this(topics, EmptyList.INSTANCE);
    }

    public GetTopicsResponse2(List topics, List encryptedTopics) {
        ArgChecks.checkParameter("topics", topics);
        // Only topics is checked; encryptedTopics is stored as given.
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof GetTopicsResponse2)) {
                return false;
            } else {
                GetTopicsResponse2 other = (GetTopicsResponse2) o;
                // Sizes are checked before the sets because set equality ignores duplicates. [A,
                // B] equals [B, A]. [A, A, B] also equals [A, B, B], since both have size 3 and
                // reduce to the set {A, B}.
                if (((List) topics).size() == ((List) other.topics).size()) {
                    if (((List) encryptedTopics).size() == ((List) other.encryptedTopics).size()) {
                        // order of the entries does not matter
                        return new HashSet(topics).equals(new HashSet(other.topics))
                                && new HashSet((Collection) encryptedTopics)
                                .equals(new HashSet((Collection) other.encryptedTopics));
                    }
                    return false;
                }
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same sets that equals compares, so the order of the entries does not matter.
        return Objects.hash(new HashSet(topics), new HashSet((Collection) encryptedTopics));
    }

    @Override
    public final String toString() {
        return "GetTopicsResponse: "
                + ("Topics=" + topics)
                + ", "
                + ("EncryptedTopics=" + encryptedTopics);
    }
}
