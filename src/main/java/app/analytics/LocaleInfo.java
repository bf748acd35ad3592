/*
 * Final fields pairing a language code with a country code, as LocaleTimeZoneReporter fills them
 * from the default locale.
 */
package app.analytics;

public final class LocaleInfo {
	public final String language;
	public final String country;

public LocaleInfo(String language, String country){
		this.language = language;
		this.country = country;
	}
}
