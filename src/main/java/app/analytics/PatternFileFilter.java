package app.analytics;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/* PatternFileFilter accepts the file names that fully match a pattern.
 *
 *      public final Pattern pattern;   pattern the file name has to match
 *      public final int mode;          variant of the filter
 */
public final class PatternFileFilter implements FilenameFilter {
	public final Pattern pattern;
	public final int mode;

	public PatternFileFilter(Pattern pattern, int mode) {
		this.mode = mode;
		this.pattern = pattern;
	}

	@Override
	public final boolean accept(File dir, String name) {
		// Both variants accept a name only if the whole name matches the pattern.
		switch (mode) {
			// The directory is never consulted; matches() needs the whole name, so pattern "log"
			// rejects "app.log".
			case 0: return this.pattern.matcher(name).matches();
			default: return this.pattern.matcher(name).matches();
		}
	}
}
