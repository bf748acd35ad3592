package app.analytics;

import app.enums.IntEnums;

// Maps enum ordinals to the case labels used by a switch.
public abstract class OrdinalSwitchMap {
	/**
	 * Ordinal 0 maps to label 5, and ordinals 1 to 4 map to themselves.
	 */
	public static final int[] mapping = new int[IntEnums.values(5).length];

	static {
		try {
			mapping[1] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[2] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[3] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[4] = 4;
		} catch (NoSuchFieldError e) {
		}
		try {
			mapping[0] = 5;
		} catch (NoSuchFieldError e) {
		}
	}
}
