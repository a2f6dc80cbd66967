/*
 * Groups int constants, each a dark or light variant of one holo theme value, for code that refers
 * to those values by id.
 */
package com.welnelio.carmanager;

/**
 * Resource ids of the action bar holo theme values.
 */
public final class ActionBarResources {
	/**
	 * As static final ints with constant values these are inlined into callers at compile time, so
	 * a changed value only reaches code that is recompiled.
	 */
	public static final int abs__background_holo_dark = 0x7f080000;
	public static final int abs__background_holo_light = 0x7f080001;
	public static final int abs__bright_foreground_disabled_holo_dark = 0x7f080004;
	public static final int abs__bright_foreground_disabled_holo_light = 0x7f080005;
	public static final int abs__bright_foreground_holo_dark = 0x7f080002;
	public static final int abs__bright_foreground_holo_light = 0x7f080003;
	public static final int abs__primary_text_disable_only_holo_dark = 0x7f080030;
	public static final int abs__primary_text_disable_only_holo_light = 0x7f080031;
	public static final int abs__primary_text_holo_dark = 0x7f080032;
	public static final int abs__primary_text_holo_light = 0x7f080033;
}
