/*
 * Subclass of a_2 that adds no members of its own.
 */
package E3;

public class d_2 extends a_2 {
}
