/*
 * Holds a text taken from an AppConfig, and has a static field for a shared instance.
 */
package app.tasks;

import app.analytics.AppConfig;

public final class StringEmojiMatcher {
    public StringEmojiMatcher() {
    }

    public static StringEmojiMatcher cached = null;
    public String text;

    public StringEmojiMatcher(AppConfig appConfig) {
        this.text = appConfig.text;
    }
}
