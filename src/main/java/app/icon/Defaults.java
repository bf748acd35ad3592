/*
 * Holds the constant zero and builds one discarded s_2 instance when the class is initialized.
 */
package app.icon;

import G7.s_2;

public abstract class Defaults {

	public static final int defaultValue;

	static {
		defaultValue = 0;
		new s_2();
	}
}
