/*
 * Twenty-two fixed int ids with the shared prefix 0x7f04. Their low parts run from 0x00 to 0x15
 * with no gaps, and they are numbered in the alphabetical order of the constant names.
 */
package com.welnelio.carmanager;

/**
 * The class only holds values, and each value is distinct. A new constant keeps the run gap-free
 * only if it takes the next unused value, 0x7f040016.
 */
public final class AnimationResIds {
	public static final int activity_close = 0x7f040000;
	public static final int activity_open = 0x7f040001;
	public static final int dialog_bottom_enter = 0x7f040002;
	public static final int dialog_bottom_exit = 0x7f040003;
	public static final int dialog_fade_in = 0x7f040004;
	public static final int dialog_fade_out = 0x7f040005;
	public static final int dialog_left_enter = 0x7f040006;
	public static final int dialog_left_exit = 0x7f040007;
	public static final int dialog_main_search_enter = 0x7f040008;
	public static final int dialog_main_search_exit = 0x7f040009;
	public static final int dialog_share_enter = 0x7f04000A;
	public static final int dialog_share_exit = 0x7f04000B;
	public static final int dialog_top_enter = 0x7f04000C;
	public static final int dialog_top_exit = 0x7f04000D;
	public static final int image_fade_in = 0x7f04000E;
	public static final int image_fade_out = 0x7f04000F;
	public static final int inputtodown = 0x7f040010;
	public static final int menu_grid_anim = 0x7f040011;
	public static final int menu_grid_anim_layout = 0x7f040012;
	public static final int outdowntoup = 0x7f040013;
	public static final int popup_enter = 0x7f040014;
	public static final int popup_exit = 0x7f040015;
}
