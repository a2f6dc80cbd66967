/*
 * Defines 301 compile-time int identifiers, one per name, that other code reads as LayoutRes
 * fields instead of handling raw numbers. The values form one unbroken run: the constant at
 * zero-based position n holds 2130903040 + n, and the names are listed in ascending character-code
 * order, so sorting by name and sorting by value give the same sequence. Java inlines static final
 * int constants into every class that reads them, so a caller keeps the old number until it is
 * recompiled.
 */
package com.welnelio.carmanager;

/**
 * Final and made only of static constants, so it has no subclasses and no shared mutable state.
 * Reading one of these fields does not trigger initialisation of this class, because constant
 * variables are resolved at compile time. The implicit public constructor remains, but an instance
 * carries no data.
 */
public final class LayoutRes {
    /**
     * Base of the run. In hex, 2130903040 is 0x7f030000, which has the same 0x7f leading byte as
     * the hex constants in the neighbouring classes. The final value, 2130903340, is 0x7f03012c,
     * exactly 300 above this one.
     */
    public static final int about=2130903040;
    /**
     * First of 21 abs__ names, holding 2130903041 through 2130903061. about sorts ahead of them
     * because o precedes s at the third letter. Within the group, a name that is a prefix of
     * another comes first: abs__action_bar_tab at 2130903042 precedes abs__action_bar_tab_bar_view
     * at 2130903043.
     */
    public static final int abs__action_bar_home=2130903041;
    public static final int abs__action_bar_tab=2130903042;
    public static final int abs__action_bar_tab_bar_view=2130903043;
    public static final int abs__action_bar_title_item=2130903044;
    public static final int abs__action_menu_item_layout=2130903045;
    public static final int abs__action_menu_layout=2130903046;
    public static final int abs__action_mode_bar=2130903047;
    public static final int abs__action_mode_close_item=2130903048;
    public static final int abs__activity_chooser_view=2130903049;
    public static final int abs__activity_chooser_view_list_item=2130903050;
    public static final int abs__list_menu_item_checkbox=2130903051;
    public static final int abs__list_menu_item_icon=2130903052;
    public static final int abs__list_menu_item_radio=2130903053;
    public static final int abs__popup_menu_item_layout=2130903054;
    public static final int abs__screen_action_bar=2130903055;
    public static final int abs__screen_action_bar_overlay=2130903056;
    public static final int abs__screen_simple=2130903057;
    public static final int abs__screen_simple_overlay_action_mode=2130903058;
    public static final int abs__search_dropdown_item_icons_2line=2130903059;
    public static final int abs__search_view=2130903060;
    public static final int abs__simple_dropdown_hint=2130903061;
    /**
     * Sits alone at 2130903062, between the abs__ block and the nine actionbar_ names at
     * 2130903063 to 2130903071. Its second letter c sorts after the b of abs__, and its third
     * letter c sorts before the t of actionbar_.
     */
    public static final int account_info_activity=2130903062;
    public static final int actionbar_advertisementwebview=2130903063;
    public static final int actionbar_chose_busin_list=2130903064;
    public static final int actionbar_chose_busin_map=2130903065;
    public static final int actionbar_comm_left_cancel=2130903066;
    public static final int actionbar_comm_title_custom_txt=2130903067;
    public static final int actionbar_help_webview=2130903068;
    public static final int actionbar_order_detail=2130903069;
    public static final int actionbar_poi_search_input_keyword=2130903070;
    public static final int actionbar_poi_search_product_input_keyword=2130903071;
    /**
     * Opens the largest block, 59 activity_ names spanning 2130903072 to 2130903130. actionbar_
     * sorts before activity_ because o precedes v at the fifth letter. Position inside the block
     * maps directly to value: activity_order_detail is 35 entries in, so it holds 2130903072 + 35
     * = 2130903107.
     */
    public static final int activity_add_comments=2130903072;
    public static final int activity_advertisement_webview=2130903073;
    /**
     * Underscore has a lower character code than any lowercase letter. So
     * activity_advertisement_webview at 2130903073 comes before activity_advertisementpage at
     * 2130903074, although both share the same stem.
     */
    public static final int activity_advertisementpage=2130903074;
    public static final int activity_bg_navigation_page=2130903075;
    public static final int activity_busin_chose=2130903076;
    public static final int activity_busin_correct=2130903077;
    public static final int activity_busin_detail=2130903078;
    public static final int activity_busin_mall_detail=2130903079;
    public static final int activity_busin_no_order=2130903080;
    public static final int activity_busin_order_edit=2130903081;
    public static final int activity_busin_order_waiting=2130903082;
    public static final int activity_busin_review=2130903083;
    public static final int activity_busin_search=2130903084;
    public static final int activity_chose_busin=2130903085;
    public static final int activity_coupon_detail=2130903086;
    public static final int activity_coupon_list=2130903087;
    public static final int activity_fav_busin=2130903088;
    public static final int activity_favourites_layout=2130903089;
    public static final int activity_first_launch=2130903090;
    public static final int activity_goods_detail=2130903091;
    public static final int activity_goods_unfilled=2130903092;
    public static final int activity_illegal_radar=2130903093;
    public static final int activity_illegal_radar_detail=2130903094;
    public static final int activity_illorder_confirm=2130903095;
    public static final int activity_insurance_explain_layout=2130903096;
    public static final int activity_insurance_main=2130903097;
    public static final int activity_insurance_tel_layout=2130903098;
    public static final int activity_mall_search=2130903099;
    public static final int activity_membership_purchase=2130903100;
    public static final int activity_message_list=2130903101;
    public static final int activity_message_webview=2130903102;
    public static final int activity_my_vip=2130903103;
    public static final int activity_neworderlist_layout=2130903104;
    public static final int activity_order_completed=2130903105;
    public static final int activity_order_confirm=2130903106;
    public static final int activity_order_detail=2130903107;
    public static final int activity_order_list=2130903108;
    public static final int activity_order_pay=2130903109;
    public static final int activity_order_unfilled=2130903110;
    public static final int activity_order_unpaid=2130903111;
    public static final int activity_order_untaked=2130903112;
    public static final int activity_order_up=2130903113;
    public static final int activity_pay_complete=2130903114;
    public static final int activity_poi_detail=2130903115;
    public static final int activity_poi_search=2130903116;
    public static final int activity_product_detail=2130903117;
    public static final int activity_registandlogon=2130903118;
    public static final int activity_route_planning=2130903119;
    /**
     * The three activity_share_callback_ names differ only in their final word. They take
     * 2130903120, 2130903121 and 2130903122 in the alphabetical order of weibo, weixin and yixin.
     */
    public static final int activity_share_callback_weibo=2130903120;
    public static final int activity_share_callback_weixin=2130903121;
    public static final int activity_share_callback_yixin=2130903122;
    public static final int activity_ticket_select=2130903123;
    public static final int activity_title_goods=2130903124;
    public static final int activity_title_layout=2130903125;
    public static final int activity_violation_order_waiting=2130903126;
    public static final int activity_vip_purchase_success=2130903127;
    public static final int activity_weizhang_resum=2130903128;
    public static final int activity_yichetie=2130903129;
    public static final int activity_yichetie_post=2130903130;
    /**
     * activiyt_violation_order_waiting_view takes 2130903131, directly after the whole activity_
     * block, because its seventh letter y sorts after the t of activity. References must use this
     * exact spelling of the identifier.
     */
    public static final int activiyt_violation_order_waiting_view=2130903131;
    public static final int break_law_activity=2130903132;
    public static final int button_layout=2130903133;
    public static final int button_left_layout=2130903134;
    public static final int button_right_layout=2130903135;
    /**
     * Six car_ names occupy 2130903136 to 2130903141, and the three car_port_ entries come last at
     * 2130903139 to 2130903141.
     */
    public static final int car_brand_item=2130903136;
    public static final int car_brand_list_layout=2130903137;
    public static final int car_detail_activity=2130903138;
    public static final int car_port_activity=2130903139;
    public static final int car_port_item=2130903140;
    public static final int car_port_listview_footer=2130903141;
    public static final int change_password_activity=2130903142;
    public static final int change_user_icon_dialog=2130903143;
    public static final int choose_car_layout=2130903144;
    public static final int choose_city_layout=2130903145;
    public static final int clientcampaign_activity=2130903146;
    public static final int clientcampaign_item=2130903147;
    /**
     * Four date_picker_ names hold 2130903148 to 2130903151, ordered by the word after the prefix:
     * calendar, dialog, holo, number.
     */
    public static final int date_picker_calendar_view=2130903148;
    public static final int date_picker_dialog=2130903149;
    public static final int date_picker_holo=2130903150;
    public static final int date_picker_number_picker_with_selector_wheel=2130903151;
    public static final int dialog_qrcode=2130903152;
    public static final int empty_client_campaign_layout=2130903153;
    public static final int empty_poundage_records_layout=2130903154;
    public static final int empty_violations_layout=2130903155;
    public static final int feedback=2130903156;
    public static final int find_password_activity=2130903157;
    /**
     * Begins 21 fragment_ names, 2130903158 through 2130903178. Nine of them share the
     * fragment_search_ prefix and fill 2130903167 to 2130903175. Within that run,
     * fragment_search_mall_list at 2130903171 precedes fragment_search_map at 2130903172 because l
     * sorts before p.
     */
    public static final int fragment_chose_busin_list=2130903158;
    public static final int fragment_coupon_list=2130903159;
    public static final int fragment_guanjia_hotline=2130903160;
    public static final int fragment_home_right_menu_content=2130903161;
    public static final int fragment_message_list=2130903162;
    public static final int fragment_more=2130903163;
    public static final int fragment_order_list=2130903164;
    public static final int fragment_route_navigation_choice=2130903165;
    public static final int fragment_route_planning=2130903166;
    public static final int fragment_search_biz=2130903167;
    public static final int fragment_search_busin_input_keyword=2130903168;
    public static final int fragment_search_busin_input_main=2130903169;
    public static final int fragment_search_busin_list=2130903170;
    public static final int fragment_search_mall_list=2130903171;
    public static final int fragment_search_map=2130903172;
    public static final int fragment_search_poi_input_keyword=2130903173;
    public static final int fragment_search_poi_input_main=2130903174;
    public static final int fragment_search_poi_list=2130903175;
    /**
     * fragment_shared and fragment_shared_choice, at 2130903176 and 2130903177, come after every
     * fragment_search_ name because h follows e at the second letter of that word.
     * fragment_shenghuiyuan then closes the group at 2130903178.
     */
    public static final int fragment_shared=2130903176;
    public static final int fragment_shared_choice=2130903177;
    public static final int fragment_shenghuiyuan=2130903178;
    public static final int header_insurance_layout=2130903179;
    public static final int help_activity=2130903180;
    /**
     * Start of 55 include_ names covering 2130903181 to 2130903235. Seventeen include_busin_ names
     * fill 2130903183 to 2130903199. The include_business_ names come right after them at
     * 2130903200 and 2130903201, because the underscore after busin sorts before e.
     */
    public static final int include_activiyt_comment_view=2130903181;
    public static final int include_amap=2130903182;
    public static final int include_busin_detail_title=2130903183;
    public static final int include_busin_info_list=2130903184;
    public static final int include_busin_info_map=2130903185;
    public static final int include_busin_item_cards=2130903186;
    public static final int include_busin_item_comment=2130903187;
    public static final int include_busin_item_contact=2130903188;
    public static final int include_busin_item_hand=2130903189;
    public static final int include_busin_item_hand_order=2130903190;
    public static final int include_busin_item_hand_order_edit=2130903191;
    public static final int include_busin_item_info_base=2130903192;
    public static final int include_busin_item_product=2130903193;
    public static final int include_busin_item_select=2130903194;
    public static final int include_busin_item_services=2130903195;
    public static final int include_busin_no_order_service=2130903196;
    public static final int include_busin_no_order_services=2130903197;
    public static final int include_busin_product_search_title=2130903198;
    public static final int include_busin_waiting_userinfo=2130903199;
    public static final int include_business_completed=2130903200;
    public static final int include_business_name=2130903201;
    public static final int include_chose_busin_info_map=2130903202;
    public static final int include_confirm_paidl=2130903203;
    public static final int include_illegal_radar_handle=2130903204;
    public static final int include_illegal_radar_top_layout=2130903205;
    public static final int include_more_menus=2130903206;
    /**
     * Twenty include_order_ names run from 2130903207 to 2130903226. include_order_pay_hand at
     * 2130903215 precedes include_order_payment_terms at 2130903216 because the underscore after
     * pay sorts before m.
     */
    public static final int include_order_business=2130903207;
    public static final int include_order_completed=2130903208;
    public static final int include_order_detail_custom_price=2130903209;
    public static final int include_order_detail_info_base=2130903210;
    public static final int include_order_detail_services=2130903211;
    public static final int include_order_detail_tickets=2130903212;
    public static final int include_order_detail_total_amount_score=2130903213;
    public static final int include_order_item_hand=2130903214;
    public static final int include_order_pay_hand=2130903215;
    public static final int include_order_payment_terms=2130903216;
    public static final int include_order_unfilled=2130903217;
    public static final int include_order_unpaid_hand=2130903218;
    public static final int include_order_untaked=2130903219;
    public static final int include_order_up_custom_price=2130903220;
    public static final int include_order_up_services=2130903221;
    public static final int include_order_up_services_explain=2130903222;
    public static final int include_order_up_submit=2130903223;
    public static final int include_order_up_tickets=2130903224;
    public static final int include_order_up_user_info=2130903225;
    public static final int include_order_waiting_hand=2130903226;
    public static final int include_outline_border=2130903227;
    public static final int include_outline_border_gray=2130903228;
    public static final int include_pay_complete_hand=2130903229;
    public static final int include_paycomplete=2130903230;
    public static final int include_product_detail_graphicdetails=2130903231;
    /**
     * The last four include_ entries split on one character. The include_violation_ names take
     * 2130903232 to 2130903234, and include_violations_hand follows at 2130903235, since
     * underscore again sorts before s.
     */
    public static final int include_violation_order=2130903232;
    public static final int include_violation_order_waiting_hand=2130903233;
    public static final int include_violation_waiting_violationrecorder=2130903234;
    public static final int include_violations_hand=2130903235;
    /**
     * insurance_adapter_telphone precedes insurance_adpter_layout, at 2130903236 and then
     * 2130903237, because a sorts before p at the third letter of the second word.
     */
    public static final int insurance_adapter_telphone=2130903236;
    public static final int insurance_adpter_layout=2130903237;
    public static final int item_menu_button=2130903238;
    public static final int jifen_list_item=2130903239;
    /**
     * Begins 37 layout_ names, 2130903240 to 2130903276, with each sub-prefix kept contiguous. For
     * example, the three layout_absolute_pager_indicator_ names hold 2130903242 to 2130903244, and
     * the four layout_filter_listview_ names hold 2130903256 to 2130903259.
     */
    public static final int layout_absolute_goods=2130903240;
    public static final int layout_absolute_pager_image=2130903241;
    public static final int layout_absolute_pager_indicator_coupon=2130903242;
    public static final int layout_absolute_pager_indicator_message=2130903243;
    public static final int layout_absolute_pager_indicator_order=2130903244;
    public static final int layout_busin_sign_info=2130903245;
    public static final int layout_choose_city_current_city_header=2130903246;
    public static final int layout_choose_city_local_header=2130903247;
    public static final int layout_dialog_alert=2130903248;
    public static final int layout_dialog_loading=2130903249;
    public static final int layout_dialog_order_up_date_choose=2130903250;
    public static final int layout_dialog_order_up_date_choose_item=2130903251;
    public static final int layout_divide_darkline_horizontal=2130903252;
    public static final int layout_divide_line_horizontal=2130903253;
    public static final int layout_divide_line_vertical=2130903254;
    public static final int layout_divide_line_vertical_white=2130903255;
    public static final int layout_filter_listview_index_bar_view=2130903256;
    public static final int layout_filter_listview_loading_empty_view=2130903257;
    public static final int layout_filter_listview_preview_view=2130903258;
    public static final int layout_filter_listview_section_row_view=2130903259;
    public static final int layout_illegal_radar_marker=2130903260;
    public static final int layout_illegal_radar_percent=2130903261;
    public static final int layout_illegal_radar_popupwindow_marker=2130903262;
    public static final int layout_illegal_radar_popupwindow_radius=2130903263;
    /**
     * layout_launch_first, layout_launch_last and layout_launch_second get 2130903264, 2130903265
     * and 2130903266 in alphabetical order of their last word. So last holds the middle value, not
     * the highest.
     */
    public static final int layout_launch_first=2130903264;
    public static final int layout_launch_last=2130903265;
    public static final int layout_launch_second=2130903266;
    public static final int layout_poi_comments_rating=2130903267;
    public static final int layout_poi_search_box_edtxt=2130903268;
    public static final int layout_poi_search_box_txt=2130903269;
    public static final int layout_radar_handle_detail=2130903270;
    public static final int layout_search_poi_clear_history_foot=2130903271;
    public static final int layout_slideshow=2130903272;
    public static final int layout_sliding_menu_main=2130903273;
    public static final int layout_toast=2130903274;
    public static final int layout_violations_listview_header=2130903275;
    public static final int layout_weather_list_header=2130903276;
    public static final int level_up_layout=2130903277;
    /**
     * list_item, at 2130903278, precedes the 26 list_item_ names at 2130903279 to 2130903304,
     * because a name that is a prefix of another sorts first. list_user_delete_layout then takes
     * 2130903305, since u follows i after the shared list_.
     */
    public static final int list_item=2130903278;
    public static final int list_item_busin_comment=2130903279;
    public static final int list_item_busin_detail_card=2130903280;
    public static final int list_item_busin_detail_product=2130903281;
    public static final int list_item_busin_detail_services=2130903282;
    public static final int list_item_busin_info_list=2130903283;
    public static final int list_item_busin_info_map=2130903284;
    public static final int list_item_busin_spinner=2130903285;
    public static final int list_item_chose_busin_info_list=2130903286;
    public static final int list_item_coupon=2130903287;
    public static final int list_item_fav_busin=2130903288;
    public static final int list_item_mall_detail_goods=2130903289;
    public static final int list_item_mall_product=2130903290;
    public static final int list_item_membership_purchase=2130903291;
    public static final int list_item_message=2130903292;
    public static final int list_item_order_edit_services=2130903293;
    public static final int list_item_order_up_services=2130903294;
    public static final int list_item_order_up_services_explain=2130903295;
    public static final int list_item_order_up_ticket=2130903296;
    public static final int list_item_pager_image=2130903297;
    public static final int list_item_product=2130903298;
    public static final int list_item_radar_illegal_type_detail=2130903299;
    public static final int list_item_search_busin_keyword_tips=2130903300;
    public static final int list_item_search_poi_keyword_tips=2130903301;
    public static final int list_item_ticket_select=2130903302;
    public static final int list_item_user_order=2130903303;
    public static final int list_item_user_order_01=2130903304;
    public static final int list_user_delete_layout=2130903305;
    public static final int logon_activity=2130903306;
    public static final int main_activity_layout=2130903307;
    /**
     * main_activity_layout2 holds 2130903308, after main_activity_layout at 2130903307 and before
     * main_activity_layout_top_weizhang at 2130903309. The shorter name sorts first, and the digit
     * 2 has a lower character code than underscore.
     */
    public static final int main_activity_layout2=2130903308;
    public static final int main_activity_layout_top_weizhang=2130903309;
    public static final int main_activity_layout_top_zhishu=2130903310;
    public static final int main_slide_right_layout=2130903311;
    public static final int obtain_yichetie=2130903312;
    public static final int order_waiting=2130903313;
    public static final int pick_image_dialog=2130903314;
    public static final int poundage_activity=2130903315;
    public static final int poundage_item=2130903316;
    public static final int provence_dialog_layout=2130903317;
    /**
     * pull_to_refresh, refreshable_list_layout and regist_activity take 2130903318, 2130903319 and
     * 2130903320. The last two differ at the third letter, where f sorts before g.
     */
    public static final int pull_to_refresh=2130903318;
    public static final int refreshable_list_layout=2130903319;
    public static final int regist_activity=2130903320;
    public static final int score_exchange_activity=2130903321;
    public static final int select_city=2130903322;
    public static final int set=2130903323;
    /**
     * The two sherlock_spinner_ names hold 2130903324 and 2130903325, with dropdown_item before
     * item because d precedes i.
     */
    public static final int sherlock_spinner_dropdown_item=2130903324;
    public static final int sherlock_spinner_item=2130903325;
    public static final int spinner_layout=2130903326;
    public static final int text=2130903327;
    public static final int textviewbutton=2130903328;
    public static final int user_info_activity=2130903329;
    public static final int view_title_couponlist_layout=2130903330;
    /**
     * violations_activity, violations_city_item and violations_pay_item fill 2130903331 to
     * 2130903333. They follow view_title_couponlist_layout because e sorts before o at the third
     * letter.
     */
    public static final int violations_activity=2130903331;
    public static final int violations_city_item=2130903332;
    public static final int violations_pay_item=2130903333;
    public static final int weather_detail_item=2130903334;
    public static final int weather_zhishu_layout=2130903335;
    public static final int web_view_violations_order_pay=2130903336;
    public static final int wheel_dialog_layout=2130903337;
    /**
     * xlistview_footer and xlistview_header take 2130903338 and 2130903339, with footer first
     * because f precedes h.
     */
    public static final int xlistview_footer=2130903338;
    public static final int xlistview_header=2130903339;
    /**
     * Last entry: zhishu_list_item is 300 places after the base, so it holds 2130903040 + 300 =
     * 2130903340. No value repeats within the run. Any added constant must keep that property,
     * since code that compares these ints could not tell apart two names sharing a number.
     */
    public static final int zhishu_list_item=2130903340;
}
