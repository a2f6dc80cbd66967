/*
 * Holds integer resource identifiers as constants for action bar configuration lookups. All but
 * the last are fixed literals, and the last is read from the R class.
 */
package com.welnelio.carmanager;

/**
 * ActionBarSherlock资源id
 */
public final class ActionBarIds {

    public static final int abs__action_bar_embed_tabs = 0x7f050000;

    public static final int abs__split_action_bar_is_narrow = 0x7f050001;

    public static final int abs__action_bar_expanded_action_views_exclusive = 0x7f050002;

    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 0x7f050003;

    public static final int abs__config_allowActionMenuItemTextWithIcon = 0x7f050005;

    public static final int abs__config_actionMenuItemAllCaps = 0x7f050004;

    public static final int abs__max_action_buttons = R.integer.abs__max_action_buttons;

}
