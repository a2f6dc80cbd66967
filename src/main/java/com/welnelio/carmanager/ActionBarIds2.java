package com.welnelio.carmanager;

/**
 * Exposes the resource id under a fixed public name.
 */
public final class ActionBarIds2 {
	public static final int abs__max_action_buttons = R.integer.abs__max_action_buttons;
}
