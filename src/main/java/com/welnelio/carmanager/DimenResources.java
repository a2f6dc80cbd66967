/*
 * Names int constants in a final class with no methods or state, so code elsewhere can refer to
 * each number by name. The 68 fields use every value from 2131296256 to 2131296323 exactly once;
 * as literals on static final fields they are inlined into each class that reads them, so an
 * edited value reaches those classes only after they are recompiled too.
 */
package com.welnelio.carmanager;

public final class DimenResources {
    /**
     * Default height of an action bar.
     */
    public static final int abs__action_bar_default_height = 2131296257;
    /**
     * Values follow a sequence separate from name order: abs__config_prefDialogWidth is listed
     * eighth but holds 2131296256, the lowest value, and the documented default height just above
     * takes 2131296257.
     */
    public static final int abs__action_bar_icon_vertical_padding = 2131296258;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131296262;
    public static final int abs__action_bar_subtitle_text_size = 2131296260;
    public static final int abs__action_bar_subtitle_top_margin = 2131296261;
    public static final int abs__action_bar_title_text_size = 2131296259;
    public static final int abs__action_button_min_width = 2131296263;
    public static final int abs__config_prefDialogWidth = 2131296256;
    public static final int abs__dialog_min_width_major = 2131296269;
    public static final int abs__dialog_min_width_minor = 2131296270;
    public static final int abs__dropdownitem_icon_width = 2131296266;
    public static final int abs__dropdownitem_text_padding_left = 2131296264;
    public static final int abs__dropdownitem_text_padding_right = 2131296265;
    public static final int abs__search_view_preferred_width = 2131296268;
    public static final int abs__search_view_text_min_width = 2131296267;
    public static final int activity_horizontal_margin = 2131296271;
    public static final int activity_vertical_margin = 2131296272;
    public static final int busin_sup_icon_size = 2131296292;
    public static final int button_max_height = 2131296293;
    public static final int car_img_magin = 2131296300;
    public static final int content_divide_height = 2131296288;
    public static final int content_edge_padding = 2131296289;
    public static final int content_edge_padding_large = 2131296290;
    /**
     * The default_ entries hold the top of the range, from 2131296311
     * (default_circle_indicator_radius) to 2131296323 (default_title_indicator_top_padding).
     */
    public static final int default_circle_indicator_radius = 2131296311;
    public static final int default_circle_indicator_stroke_width = 2131296312;
    public static final int default_line_indicator_gap_width = 2131296314;
    public static final int default_line_indicator_line_width = 2131296313;
    public static final int default_line_indicator_stroke_width = 2131296315;
    public static final int default_title_indicator_clip_padding = 2131296316;
    public static final int default_title_indicator_footer_indicator_height = 2131296318;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131296319;
    public static final int default_title_indicator_footer_line_height = 2131296317;
    public static final int default_title_indicator_footer_padding = 2131296320;
    public static final int default_title_indicator_text_size = 2131296321;
    public static final int default_title_indicator_title_padding = 2131296322;
    public static final int default_title_indicator_top_padding = 2131296323;
    public static final int divide_line_size = 2131296291;
    public static final int half_padding = 2131296274;
    public static final int index_bar_view_margin = 2131296283;
    public static final int index_bar_view_text_size = 2131296281;
    public static final int index_bar_view_width = 2131296282;
    public static final int launch_button_height = 2131296287;
    public static final int launch_first_margin = 2131296285;
    public static final int launch_point_margin = 2131296286;
    /**
     * The main_rader_ and main_wz_ entries interleave in value: main_wz_text_size, main_wz_with
     * and main_wz_height take 2131296302 to 2131296304, then main_rader_margin_top,
     * main_rader_margin_left and main_rader_with take 2131296305 to 2131296307, then
     * main_wz_margin_top and main_wz_margin_right follow.
     */
    public static final int main_rader_margin_left = 2131296306;
    public static final int main_rader_margin_top = 2131296305;
    public static final int main_rader_with = 2131296307;
    public static final int main_slide_text_size = 2131296301;
    public static final int main_wz_height = 2131296304;
    public static final int main_wz_margin_right = 2131296309;
    public static final int main_wz_margin_top = 2131296308;
    public static final int main_wz_text_size = 2131296302;
    public static final int main_wz_with = 2131296303;
    public static final int padding_large = 2131296277;
    public static final int padding_medium = 2131296276;
    public static final int padding_small = 2131296275;
    public static final int progressbar_size = 2131296284;
    public static final int slidingmenu_offset = 2131296278;
    public static final int slidingmenu_padding = 2131296279;
    public static final int slidingmenu_shadow_width = 2131296280;
    /**
     * standard_padding (2131296273), half_padding and padding_small, padding_medium and
     * padding_large run consecutively up to 2131296277 even though the listing puts them far
     * apart.
     */
    public static final int standard_padding = 2131296273;
    public static final int text_size_lowest = 2131296298;
    public static final int text_size_max = 2131296295;
    public static final int text_size_mid = 2131296296;
    /**
     * text_size_mid_max holds 2131296310, away from the other text_size_ values, which run from
     * 2131296294 (text_size_title) to 2131296299 (text_size_popup_dialog).
     */
    public static final int text_size_mid_max = 2131296310;
    public static final int text_size_popup_dialog = 2131296299;
    public static final int text_size_small = 2131296297;
    public static final int text_size_title = 2131296294;
}
