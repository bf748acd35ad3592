/*
 * Turns search text into LIKE patterns, and null text stays null.
 */
package search;

/**
 * The two SQL LIKE patterns a search text is matched with: the text anywhere, and the text with
 * its spaces as underscores anywhere (resource names such as drawable_ join words that way).
 */
public final class LikePatterns {

    private LikePatterns() {
    }

    public static String pattern(String text) {
        return text == null ? null : "%" + text + "%";
    }

    public static String alternatePattern(String text) {
        // Only the alternate pattern trims, so " a b " gives "% a b %" and "%a_b%"; in LIKE, the
        // underscore matches any single character.
        return text == null ? null : "%" + text.trim().replace(' ', '_') + "%";
    }
}
