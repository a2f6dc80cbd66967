package com.welnelio.carmanager;

/**
 * The declare-styleable attribute sets the app's custom views read.
 */
public final class StyleableAttrs {
	/** CustomEditText: left_icon, right_icon, text_color, text_size, text_hint, text_type, hint_color. */
	public static final int[] edit_attr = R.styleable.edit_attr;

	/**
	 * Holds constants only, so it has no instances.
	 */
	private StyleableAttrs() {
	}
}
