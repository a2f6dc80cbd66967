/*
 * Names eleven int constants in a final class with no behaviour of their own; their literal values
 * are inlined by the compiler into any class that reads them.
 */
package com.welnelio.carmanager;

/**
 * The eleven values fill 2131165184 to 2131165194 with each number used once;
 * abs__action_bar_embed_tabs takes the lowest and default_underline_indicator_fades the highest.
 */
public final class BoolResources {
     public static final int abs__action_bar_embed_tabs = 2131165184;
     public static final int abs__action_bar_expanded_action_views_exclusive = 2131165186;
     public static final int abs__config_actionMenuItemAllCaps = 2131165188;
     public static final int abs__config_allowActionMenuItemTextWithIcon = 2131165189;
     public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131165187;
     public static final int abs__split_action_bar_is_narrow = 2131165185;
     public static final int default_circle_indicator_centered = 2131165190;
     public static final int default_circle_indicator_snap = 2131165191;
     public static final int default_line_indicator_centered = 2131165192;
     public static final int default_title_indicator_selected_bold = 2131165193;
     public static final int default_underline_indicator_fades = 2131165194;
}
