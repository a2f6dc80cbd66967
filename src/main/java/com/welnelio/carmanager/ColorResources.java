/*
 * Names int constants in a final class with no methods or state; each literal value is inlined by
 * the compiler into the classes that read it, so changing one here takes effect there only after
 * they are recompiled. The 56 fields use every number from 2131230720 to 2131230775 exactly once,
 * and that numbering follows its own order, not the name order of the listing.
 */
package com.welnelio.carmanager;

public final class ColorResources {
    /**
     * abs__background_holo_dark holds 2131230720, the lowest value here, yet the abs__primary_text
     * entries further down take 2131230768 to 2131230771, near the top of the range.
     */
    public static final int abs__background_holo_dark = 2131230720;
    public static final int abs__background_holo_light = 2131230721;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131230724;
    public static final int abs__bright_foreground_disabled_holo_light = 2131230725;
    public static final int abs__bright_foreground_holo_dark = 2131230722;
    public static final int abs__bright_foreground_holo_light = 2131230723;
    public static final int abs__primary_text_disable_only_holo_dark = 2131230768;
    public static final int abs__primary_text_disable_only_holo_light = 2131230769;
    public static final int abs__primary_text_holo_dark = 2131230770;
    public static final int abs__primary_text_holo_light = 2131230771;
    public static final int bg_action_bar = 2131230731;
    public static final int bg_activity = 2131230732;
    public static final int bg_button_bar = 2131230736;
    public static final int bg_outline_border = 2131230734;
    public static final int bg_poi_search_spinner = 2131230735;
    public static final int bg_popup_dialog = 2131230733;
    public static final int bg_selector_popup = 2131230749;
    public static final int bg_selector_popup_pressed = 2131230750;
    /**
     * black stores 2131230728, a number from this table's sequence; nothing in this class turns it
     * into a colour.
     */
    public static final int black = 2131230728;
    public static final int default_circle_indicator_fill_color = 2131230759;
    public static final int default_circle_indicator_page_color = 2131230760;
    public static final int default_circle_indicator_stroke_color = 2131230761;
    public static final int default_line_indicator_selected_color = 2131230762;
    public static final int default_line_indicator_unselected_color = 2131230763;
    public static final int default_title_indicator_footer_color = 2131230764;
    public static final int default_title_indicator_selected_color = 2131230765;
    public static final int default_title_indicator_text_color = 2131230766;
    public static final int default_underline_indicator_selected_color = 2131230767;
    public static final int divide_line_color_light = 2131230737;
    public static final int divide_line_color_light_light = 2131230738;
    public static final int gray = 2131230729;
    /**
     * text_color_absolute_indicator and text_color_absolute_pager_indicator (2131230772,
     * 2131230773) sit apart from the other text_color_ run at 2131230739 to 2131230748, between
     * the abs__primary_text entries and the vpi__ themes.
     */
    public static final int text_color_absolute_indicator = 2131230772;
    public static final int text_color_absolute_pager_indicator = 2131230773;
    public static final int text_color_bg_gray = 2131230739;
    public static final int text_color_blue = 2131230741;
    public static final int text_color_dark_gray = 2131230742;
    public static final int text_color_light_dark_gray = 2131230743;
    public static final int text_color_light_gray = 2131230744;
    public static final int text_color_orange = 2131230746;
    public static final int text_color_popup_dialog = 2131230748;
    public static final int text_color_red = 2131230745;
    public static final int text_color_title = 2131230740;
    public static final int text_color_yellow = 2131230747;
    public static final int transparent = 2131230726;
    public static final int transparent_half_light_gray = 2131230730;
    /**
     * The vpi__ entries split into two runs: the background and foreground ones at 2131230751 to
     * 2131230758, and vpi__dark_theme and vpi__light_theme at the very end, 2131230774 and
     * 2131230775.
     */
    public static final int vpi__background_holo_dark = 2131230751;
    public static final int vpi__background_holo_light = 2131230752;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131230755;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131230756;
    public static final int vpi__bright_foreground_holo_dark = 2131230753;
    public static final int vpi__bright_foreground_holo_light = 2131230754;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131230757;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131230758;
    public static final int vpi__dark_theme = 2131230774;
    public static final int vpi__light_theme = 2131230775;
    public static final int white = 2131230727;
}
