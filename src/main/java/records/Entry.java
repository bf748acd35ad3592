/*
 * A mutable holder of one long sort key, zero until assigned.
 */
package records;

/** A record ordered by its sort key (see MultiCaseFunction2's default case). */
public class Entry {
    public long sortKey;
}
