/*
 * Holds named int identifiers as public static final fields that other code reads directly by
 * name; there are no methods and no state that changes at run time. Each initializer is a constant
 * expression, so the compiler copies the number into every class that reads a field, and a changed
 * value here reaches a caller only once that caller is recompiled. All values lie between
 * 2131427328 and 2131427917. They are not declared in ascending order, and a few sit far from
 * their neighbours in the listing.
 */
package com.welnelio.carmanager;

/**
 * Define all global public String Resources used in the project.
 */
public final class StringResources {

	/**
	 * The first three fields count down: action_settings is 2131427343, hello_world 2131427342 and
	 * app_name 2131427341. Java attaches no meaning to where a field sits in the class, so callers
	 * get only the number and never the listing order.
	 */
	public static final int action_settings = 2131427343;

	public static final int hello_world = 2131427342;

	public static final int app_name = 2131427341;

	/**
	 * The thirteen abs__ fields take the contiguous span 2131427328 to 2131427340 in two
	 * descending runs. The first eight run from 2131427335 down to 2131427328. The five searchview
	 * fields that follow restart at 2131427340 and run down to 2131427336, so in value they sit
	 * just above share_with_application even though they are listed last.
	 */
	public static final int abs__shareactionprovider_share_with_application = 2131427335;

	public static final int abs__shareactionprovider_share_with = 2131427334;

	public static final int abs__activitychooserview_choose_application = 2131427333;

	public static final int abs__activity_chooser_view_see_all = 2131427332;

	public static final int abs__action_mode_done = 2131427331;

	public static final int abs__action_menu_overflow_description = 2131427330;

	public static final int abs__action_bar_up_description = 2131427329;

	public static final int abs__action_bar_home_description = 2131427328;

	public static final int abs__searchview_description_voice = 2131427340;

	public static final int abs__searchview_description_submit = 2131427339;

	public static final int abs__searchview_description_clear = 2131427338;

	public static final int abs__searchview_description_query = 2131427337;

	public static final int abs__searchview_description_search = 2131427336;

	/**
	 * empty_list_msg at 2131427344 is one above action_settings (2131427343). Together with the
	 * first three fields and the abs__ block, the values 2131427328 through 2131427344 are all
	 * taken by the seventeen fields declared so far.
	 */
	public static final int empty_list_msg = 2131427344;

	public static final int loading = 2131427345;

	public static final int exit_toast = 2131427346;

	public static final int get_yiche_tie_failed = 2131427347;

	/**
	 * hu, jin, yu and jing hold the four consecutive values 2131427348 to 2131427351, in listing
	 * order.
	 */
	public static final int hu = 2131427348;

	public static final int jin = 2131427349;

	public static final int yu = 2131427350;

	public static final int jing = 2131427351;

	public static final int warn_net = 2131427352;

	public static final int enter_the_phone_number = 2131427353;

	public static final int enter_the_right_phone_number = 2131427354;

	public static final int save_the_picture_to_the_local = 2131427355;

	/**
	 * save_the_picture_of_success (2131427357) is listed before download_carsticker (2131427356),
	 * the reverse of their numeric order. carsticker then continues the sequence at 2131427358.
	 */
	public static final int save_the_picture_of_success = 2131427357;

	public static final int download_carsticker = 2131427356;

	public static final int carsticker = 2131427358;

	public static final int failed_to_download_pictures = 2131427359;

	public static final int no_sd_card_or_do_not_allow_access = 2131427360;

	public static final int saved_to_the_sd_card_successfully = 2131427361;

	public static final int failed_to_save_to_sd_card = 2131427362;

	public static final int change_password_limit = 2131427363;

	public static final int guanjia_hotline_explain = 2131427364;

	public static final int guanjia_hotline_call = 2131427365;

	public static final int map_amap = 2131427366;

	public static final int map_baidu = 2131427367;

	public static final int map_google = 2131427368;

	public static final int dont_have_camera_app = 2131427369;

	public static final int cant_insert_album = 2131427370;

	/**
	 * take_picture_failed (2131427372) is listed ahead of fetch_picture_from_other_apps_failed
	 * (2131427371). The string_ fields that follow begin at 2131427373, so the prefix starts no
	 * separate numbering.
	 */
	public static final int take_picture_failed = 2131427372;

	public static final int fetch_picture_from_other_apps_failed = 2131427371;

	public static final int string_not_registered = 2131427373;

	public static final int string_registered = 2131427374;

	public static final int string_users_already = 2131427375;

	public static final int string_validation_failure = 2131427376;

	public static final int string_validation_timeout = 2131427377;

	public static final int string_purchase_failure = 2131427378;

	public static final int string_package_details = 2131427379;

	public static final int string_logon_out_tips = 2131427380;

	public static final int string_positive = 2131427381;

	public static final int string_payonbehalf = 2131427382;

	public static final int string_nopayonbehalf = 2131427383;

	public static final int string_poundage = 2131427384;

	public static final int string_negative = 2131427385;

	public static final int string_no_poundage = 2131427386;

	public static final int string_login_account_guanjia = 2131427387;

	public static final int string_login_account_tianyi = 2131427388;

	/**
	 * Every field is an int constant expression, so any of them can serve as a case label in a
	 * switch. A switch that names two fields holding the same number fails to compile.
	 */
	public static final int isLoding = 2131427389;

	public static final int current_city = 2131427390;

	public static final int whether_switching = 2131427391;

	/**
	 * positioning is listed after location_failed (2131427393) and violation (2131427394) but
	 * holds the lowest of the three values, 2131427392. These three fields cover 2131427392 to
	 * 2131427394 in the listed order 393, 394, 392.
	 */
	public static final int location_failed = 2131427393;

	public static final int violation = 2131427394;

	public static final int positioning = 2131427392;

	/**
	 * From have_coupons at 2131427395 through search_cancel at 2131427499, each field is one above
	 * the field before it. A field inserted into this run cannot take the next number without
	 * matching a field further down.
	 */
	public static final int have_coupons = 2131427395;

	public static final int received = 2131427396;

	public static final int my_car = 2131427397;

	public static final int zero_violation = 2131427398;

	public static final int version_update = 2131427399;

	public static final int updating_configuration = 2131427400;

	public static final int new_coupons = 2131427401;

	public static final int the_upcoming_coupon = 2131427402;

	public static final int unused_coupons = 2131427403;

	public static final int no_choice_coupon = 2131427404;

	public static final int service_terms_and_disclaimer = 2131427405;

	public static final int please_input_feedback = 2131427406;

	public static final int submit_feedback = 2131427407;

	public static final int string_expire = 2131427408;

	public static final int string_help = 2131427409;

	public static final int string_choose_model = 2131427410;

	public static final int string_choose_series = 2131427411;

	public static final int string_choose_band = 2131427412;

	public static final int string_huiyuan = 2131427413;

	public static final int string_paurchase = 2131427414;

	public static final int string_my_vip = 2131427415;

	public static final int string_double_integral = 2131427416;

	public static final int string_how_to_do = 2131427417;

	public static final int string_the_daily_integral_task = 2131427418;

	public static final int string_jifen = 2131427419;

	public static final int string_my_vip_zxhyj = 2131427420;

	public static final int string_my_vip_wzdxtz = 2131427421;

	public static final int string_my_vip_mfsq = 2131427422;

	public static final int string_my_vip_jfsb = 2131427423;

	public static final int string_my_vip_success = 2131427424;

	public static final int string_choose_city_tips = 2131427425;

	public static final int string_choose_city = 2131427426;

	public static final int string_no_city = 2131427427;

	public static final int string_save = 2131427428;

	public static final int string_change_psd = 2131427429;

	public static final int string_user_info = 2131427430;

	public static final int string_account_info = 2131427431;

	public static final int string_share = 2131427432;

	public static final int string_car_info = 2131427433;

	/**
	 * The class is final, so it cannot be subclassed to add or shadow entries. Any new identifier
	 * must be declared in this class itself and read as StringResources plus the field name.
	 */
	public static final int string_add_car = 2131427434;

	public static final int string_mange = 2131427435;

	public static final int string_done = 2131427436;

	public static final int string_regist = 2131427437;

	public static final int string_regist_done = 2131427438;

	public static final int string_login = 2131427439;

	public static final int string_reget = 2131427440;

	public static final int string_get_yanzheng = 2131427441;

	public static final int string_forget_password = 2131427442;

	public static final int string_quick_regist = 2131427443;

	public static final int string_first_step = 2131427444;

	public static final int string_secend_step = 2131427445;

	public static final int string_confirm = 2131427446;

	public static final int string_psd_find = 2131427447;

	public static final int string_movecar_information = 2131427448;

	public static final int string_break_law = 2131427449;

	public static final int string_car_port = 2131427450;

	public static final int string_phone_num_hint = 2131427451;

	public static final int string_phone_num_hint1 = 2131427452;

	public static final int string_phone_num_hint_tianyi = 2131427453;

	public static final int string_not_find = 2131427454;

	public static final int string_error_password = 2131427455;

	public static final int string_enter_the_butler_number = 2131427456;

	public static final int string_enter_the_e_surfing_number = 2131427457;

	public static final int string_yanzheng_hint = 2131427458;

	public static final int string_psd_input_hint = 2131427459;

	public static final int string_psd_input_hint1 = 2131427460;

	public static final int string_psd_confirm_hint = 2131427461;

	public static final int string_psd_old_input_hint = 2131427462;

	public static final int string_psd_new_input_hint = 2131427463;

	public static final int string_psd_new_confirm_hint = 2131427464;

	public static final int string_level_up = 2131427465;

	public static final int string_error_num_tips = 2131427466;

	public static final int string_empty_num_tips = 2131427467;

	public static final int string_empty_psd_tips = 2131427468;

	public static final int string_empty_account_tips = 2131427469;

	public static final int string_error_yanzheng_tips = 2131427470;

	public static final int string_error_get_yanzheng_tips = 2131427471;

	public static final int string_try_again_later = 2131427472;

	public static final int string_error_two_psd_tips = 2131427473;

	public static final int string_fail_to_regist_tips = 2131427474;

	public static final int string_regist_succed_tips = 2131427475;

	public static final int string_logon_fail_tips = 2131427476;

	public static final int string_logon_succed_tips = 2131427477;

	public static final int string_change_psd_fail_tips = 2131427478;

	public static final int string_change_psd_succed__tips = 2131427479;

	public static final int string_yct_explain_one = 2131427480;

	public static final int string_yct_explain_two = 2131427481;

	public static final int string_yct_explain_three = 2131427482;

	public static final int string_yct_explain_get_phonenum = 2131427483;

	public static final int string_year = 2131427484;

	public static final int string_month = 2131427485;

	public static final int string_day = 2131427486;

	public static final int date_format = 2131427487;

	public static final int head_picture_failed = 2131427488;

	public static final int integral_introduction = 2131427489;

	public static final int integral = 2131427490;

	public static final int zero_integral = 2131427491;

	public static final int rent_car = 2131427492;

	public static final int designated_driving = 2131427493;

	public static final int order_type_location = 2131427494;

	public static final int order_type_price = 2131427495;

	public static final int clear_history = 2131427496;

	public static final int input_search_key = 2131427497;

	public static final int get_location_failed = 2131427498;

	public static final int search_cancel = 2131427499;

	/**
	 * Two adjacent pairs here are listed in reverse numeric order. error_search (2131427501) comes
	 * before empty_search (2131427500), and error_network (2131427503) comes before
	 * do_not_have_busin (2131427502).
	 */
	public static final int error_search = 2131427501;

	public static final int empty_search = 2131427500;

	public static final int error_network = 2131427503;

	public static final int do_not_have_busin = 2131427502;

	public static final int error_key = 2131427504;

	/**
	 * From error_other at 2131427505 through score at 2131427581, the values again rise by exactly
	 * one per field in listing order.
	 */
	public static final int error_other = 2131427505;

	public static final int error_tel = 2131427506;

	public static final int no_result = 2131427507;

	public static final int no_more_orders = 2131427508;

	public static final int list = 2131427509;

	public static final int map = 2131427510;

	public static final int title_activity_poi_detail = 2131427511;

	public static final int title_activity_busin_detail = 2131427512;

	public static final int choose_this_busin = 2131427513;

	public static final int choose_the_busin = 2131427514;

	public static final int bt_sort = 2131427515;

	public static final int bt_type = 2131427516;

	public static final int dostyle = 2131427517;

	public static final int title_activity_busin_review = 2131427518;

	public static final int title_activity_busin_correct = 2131427519;

	public static final int title_activity_route_planning = 2131427520;

	public static final int title_activity_add_comments = 2131427521;

	public static final int title_busin_search_keyword = 2131427522;

	public static final int title_busin_search_coupon = 2131427523;

	public static final int title_busin_search_coupons = 2131427524;

	public static final int title_busin_search_oiling = 2131427525;

	public static final int title_busin_search_parking = 2131427526;

	public static final int title_busin_search_car_wash = 2131427527;

	public static final int title_busin_search_repairing = 2131427528;

	public static final int title_busin_no_order = 2131427529;

	public static final int title_busin_order_edit = 2131427530;

	public static final int title_busin_orderwaiting = 2131427531;

	public static final int title_busin_order_unpaid = 2131427532;

	public static final int title_busin_order_pay = 2131427533;

	public static final int title_pay_complete = 2131427534;

	public static final int title_ticket_select = 2131427535;

	public static final int order_explain = 2131427536;

	public static final int hour = 2131427537;

	public static final int minute = 2131427538;

	public static final int second = 2131427539;

	public static final int detail = 2131427540;

	public static final int call = 2131427541;

	public static final int go_this = 2131427542;

	public static final int error_current_location = 2131427543;

	public static final int cancel = 2131427544;

	public static final int search_hint = 2131427545;

	public static final int navigation = 2131427546;

	public static final int route_toll_distance = 2131427547;

	public static final int empty_busin = 2131427548;

	public static final int services_item = 2131427549;

	public static final int total_price = 2131427550;

	public static final int penalty = 2131427551;

	public static final int penaltytext = 2131427552;

	public static final int commissionttext = 2131427553;

	public static final int commission = 2131427554;

	public static final int txt_total_price = 2131427555;

	public static final int actually_price = 2131427556;

	public static final int cash_book = 2131427557;

	public static final int vip_price = 2131427558;

	public static final int vip_upgrade_price = 2131427559;

	public static final int counter_fee = 2131427560;

	public static final int money_text = 2131427561;

	public static final int upgrade_vip = 2131427562;

	public static final int reservation_service = 2131427563;

	public static final int comment_detail = 2131427564;

	public static final int more_comment = 2131427565;

	public static final int do_review = 2131427566;

	public static final int do_share = 2131427567;

	public static final int do_error_recovery = 2131427568;

	public static final int submit = 2131427569;

	public static final int comment_cancel = 2131427570;

	public static final int comment_error = 2131427571;

	public static final int comment_success = 2131427572;

	public static final int submit_correct = 2131427573;

	public static final int correct_cancel = 2131427574;

	public static final int correct_error = 2131427575;

	public static final int correct_success = 2131427576;

	public static final int busin_score = 2131427577;

	public static final int add_score = 2131427578;

	public static final int earn_score = 2131427579;

	public static final int no_gift = 2131427580;

	public static final int score = 2131427581;

	/**
	 * percent holds 2131427758, well above its neighbours score (2131427581) and can_gain_score_1
	 * (2131427590). Numerically it falls between radar_get_detail_failed (2131427757) and
	 * illegal_count_recently_all (2131427759), which are declared much further down.
	 */
	public static final int percent = 2131427758;

	/**
	 * can_gain_score_1 (2131427590) and can_gain_score (2131427591) come before price_mark, yet
	 * the seven fields from price_mark to total_amount hold the lower values 2131427582 to
	 * 2131427589. add_price then resumes at 2131427592.
	 */
	public static final int can_gain_score_1 = 2131427590;

	public static final int can_gain_score = 2131427591;

	public static final int price_mark = 2131427582;

	public static final int discoun = 2131427583;

	public static final int tickets_price = 2131427584;

	public static final int price = 2131427585;

	public static final int original_price = 2131427586;

	public static final int request_error = 2131427587;

	public static final int request_cancel = 2131427588;

	public static final int total_amount = 2131427589;

	public static final int add_price = 2131427592;

	public static final int reduce_price = 2131427593;

	/**
	 * Both favorites groups list their lowest value last. favorites_busin_success 2131427595 and
	 * favorites_busin_failed 2131427596 are followed by favorites_busin 2131427594. The cancel
	 * group that follows has the same shape: 2131427598, 2131427599, then 2131427597.
	 */
	public static final int favorites_busin_success = 2131427595;

	public static final int favorites_busin_failed = 2131427596;

	public static final int favorites_busin = 2131427594;

	public static final int favorites_cancel_success = 2131427598;

	public static final int favorites_cancel_failed = 2131427599;

	public static final int favorites_cancel = 2131427597;

	public static final int get_favorites_busin = 2131427600;

	public static final int get_favorites_busin_failed = 2131427601;

	public static final int empty_favorites_busin = 2131427602;

	public static final int empty_favorites_product = 2131427603;

	public static final int unlogged_favorites_busin = 2131427604;

	public static final int unlogged_favorites_product = 2131427605;

	public static final int ticket_state_weiyong_vertical = 2131427606;

	public static final int ticket_state_yiyong_vertical = 2131427607;

	/**
	 * In the vertical group, ticket_state_shiyongzhong_vertical (2131427609) is listed before
	 * ticket_state_shixiao_vertical (2131427608). The four non-vertical fields below are in the
	 * reverse arrangement: shixiao is 2131427612 and shiyongzhong is 2131427613.
	 */
	public static final int ticket_state_shiyongzhong_vertical = 2131427609;

	public static final int ticket_state_shixiao_vertical = 2131427608;

	public static final int ticket_state_weiyong = 2131427610;

	public static final int ticket_state_yiyong = 2131427611;

	public static final int ticket_state_shixiao = 2131427612;

	public static final int ticket_state_shiyongzhong = 2131427613;

	public static final int immediate_use = 2131427614;

	public static final int openingmember = 2131427615;

	public static final int use_explain = 2131427616;

	public static final int member = 2131427617;

	public static final int discount = 2131427618;

	public static final int memberprice = 2131427619;

	public static final int original = 2131427620;

	public static final int labor_fee = 2131427621;

	public static final int servicebusin = 2131427622;

	public static final int photodetails = 2131427623;

	public static final int period_of_validity = 2131427624;

	public static final int expire = 2131427625;

	public static final int calling = 2131427626;

	public static final int comment_busin = 2131427627;

	public static final int to_service_grade = 2131427628;

	public static final int to_environment_grade = 2131427629;

	public static final int to_facilities = 2131427630;

	public static final int submit_comment = 2131427631;

	public static final int string_dissatisfied = 2131427632;

	public static final int string_general = 2131427633;

	public static final int string_not_bad = 2131427634;

	public static final int string_very_good = 2131427635;

	public static final int string_very_nice = 2131427636;

	public static final int services_text = 2131427637;

	public static final int environment_text = 2131427638;

	public static final int facilities_text = 2131427639;

	public static final int branch_text = 2131427640;

	public static final int no_coupon = 2131427641;

	public static final int chose_payment_method = 2131427642;

	public static final int payment_failed = 2131427643;

	public static final int cancel_order_text = 2131427644;

	public static final int cancel_order = 2131427645;

	public static final int recommend_text = 2131427646;

	public static final int iscalling = 2131427647;

	public static final int business_does_not_exist = 2131427648;
	
	public static final int title_activity_up_order = 2131427649;
	
	public static final int title_activity_user_order = 2131427650;
	
	public static final int title_activity_order_confirm = 2131427651;

	public static final int title_activity_user_goods = 2131427652;
	
	public static final int search_product_input_keyword = 2131427653;
	
	/**
	 * title_activity_product_detail (2131427655) is listed before title_product_item (2131427654).
	 * title_product_more continues at 2131427656.
	 */
	public static final int title_activity_product_detail = 2131427655;
	public static final int title_product_item = 2131427654;
	public static final int title_product_more = 2131427656;
	public static final int title_services_more = 2131427657;
	public static final int title_activity_order_detail = 2131427658;
	public static final int title_activity_edit_order = 2131427659;
	
    /**
     * remind_info (2131427662) is declared ahead of reserve_info (2131427661), and reserve_user
     * continues at 2131427663. The different leading whitespace on this line and the next has no
     * effect on the fields.
     */
    public static final int get_busin_sou_list_failed = 2131427660;
    public static final int remind_info = 2131427662;
	public static final int reserve_info = 2131427661;
	
	public static final int reserve_user = 2131427663;
	
	public static final int reserve_user_hint = 2131427664;
	
	public static final int reserve_num = 2131427665;
	
	public static final int reserve_time = 2131427666;
	
	public static final int reserve_custom_price = 2131427667;
	
	public static final int reserve_custom_price_hint = 2131427668;
	
	public static final int reserve_select_tickets = 2131427669;
	
	public static final int reserve_my_tickets = 2131427670;
	
	public static final int abolish_selected_ticket = 2131427671;
	
	public static final int ticket_youxiao_time = 2131427672;
	
	public static final int reserve_services_explain = 2131427673;
	
	public static final int order_submit = 2131427674;
	
	/**
	 * order_submit_explain is 2131427675 and the next field, order_wait_confirm, is 2131427677.
	 * The value between them, 2131427676, is held by custom_price_hint, the last field in the
	 * class.
	 */
	public static final int order_submit_explain = 2131427675;
	
	public static final int order_wait_confirm = 2131427677;
	
	public static final int order_wait_serve = 2131427678;
	
	public static final int account_paid = 2131427679;
	
	public static final int order_untake = 2131427680;
	
	/**
	 * product_deliver (2131427682) is listed before deliver (2131427681), and unservice continues
	 * at 2131427683.
	 */
	public static final int product_deliver = 2131427682;
	
	public static final int deliver = 2131427681;
	
	public static final int unservice = 2131427683;
	
	public static final int order_successed = 2131427684;
	
	public static final int order_all = 2131427685;
	
	public static final int uporder_error = 2131427686;
	
	public static final int ticket_error = 2131427687;
	
	public static final int uporder_success = 2131427688;
	
	public static final int apply_sale = 2131427689;
	
	public static final int order_number = 2131427690;
	
	public static final int order_time = 2131427691;
	
	public static final int order_arrival_time = 2131427692;
	
	public static final int order_detail = 2131427693;
	
	public static final int delete = 2131427694;
	
	public static final int order_state_wait_confirm = 2131427695;
	
	public static final int order_state_wait_serve = 2131427696;
	
	public static final int order_state_wait_pay = 2131427697;
	
	public static final int order_state_paying = 2131427698;
	
	public static final int order_state_wait_finish = 2131427699;
	
	public static final int order_state_wait_expire = 2131427700;
	
	public static final int order_state_wait_cancel = 2131427701;
	
	public static final int order_state_unpay = 2131427702;
	
	public static final int empty_order_wait_confirm = 2131427703;
	
	public static final int empty_order_wait_serve = 2131427704;
	
	public static final int empty_order_wait_unpay = 2131427705;
	
	public static final int empty_order_wait_completed = 2131427706;
	
	public static final int empty_order_wait_deliver = 2131427707;
	
	public static final int empty_order_wait_taked = 2131427708;
	
	public static final int empty_order_all = 2131427709;
	
	public static final int unlogged_order_wait_confirm = 2131427710;
	
	public static final int unlogged_order_wait_serve = 2131427711;
	public static final int unlogged_order_all = 2131427712;
	
	public static final int product_list_empty = 2131427713;
	
	public static final int order_cancel = 2131427714;
	
	public static final int order_cancel_success = 2131427715;
	
	public static final int order_cancel_failed = 2131427716;
	
	public static final int order_failed = 2131427717;
	
	public static final int order_have_no_change = 2131427718;
	public static final int order_change = 2131427719;
	
	public static final int order_change_success = 2131427720;
	
	public static final int order_change_failed = 2131427721;
	
	public static final int query_failed = 2131427722;
	
	public static final int txt_edit = 2131427723;
	
	public static final int text_orderwaiting_hint = 2131427724;
	
	public static final int text_saomajiedan = 2131427725;
	
	public static final int text_pay = 2131427726;
	
	public static final int txt_confirm_pay = 2131427727;
	
	public static final int txt_pay = 2131427728;
	
	public static final int actual_pay = 2131427729;
	
	public static final int payment_terms = 2131427730;
	
	public static final int payment_alipay = 2131427731;
	
	public static final int payment_cash = 2131427732;
	
	public static final int apply_after_sales = 2131427733;
	
	public static final int add_comment = 2131427734;
	
	public static final int commented = 2131427735;
	
	public static final int pickup = 2131427736;
	
	public static final int daodian_time_late = 2131427737;
	
	public static final int please_write_userinfo = 2131427738;
	
	public static final int please_show_qr_code = 2131427739;
	
	public static final int have_no_order = 2131427740;
	
	public static final int order_pay_success = 2131427741;
	
	/**
	 * order_pay_network_error holds 2131427744 but is listed before order_pay_failed (2131427742)
	 * and order_violation_failed (2131427743). The three fields together cover 2131427742 to
	 * 2131427744.
	 */
	public static final int order_pay_network_error = 2131427744;
	
	public static final int order_pay_failed = 2131427742;
	
	public static final int order_violation_failed = 2131427743;
	
	public static final int change_success = 2131427745;
	
	public static final int change_failed = 2131427746;
	
	public static final int nickname_length_limit = 2131427747;
	
	public static final int title_activity_illegal_radar = 2131427748;
	
	public static final int title_activity_illegal_radar_detail = 2131427749;
	
	public static final int radar_radius_km = 2131427750;
	
	public static final int radar_radius_m = 2131427751;
	
	public static final int radar_search = 2131427752;
	
	public static final int radar_search_error = 2131427753;
	
	public static final int radar_search_no_result = 2131427754;
	
	public static final int radar_illegal_count = 2131427755;
	
	public static final int radar_get_detail = 2131427756;
	
	public static final int radar_get_detail_failed = 2131427757;
	
	/**
	 * The three illegal_ fields count down in listing order: illegal_person_time 2131427761,
	 * illegal_count_recently_parking 2131427760 and illegal_count_recently_all 2131427759. The
	 * value just below them, 2131427758, is percent, which is declared near score.
	 */
	public static final int illegal_person_time = 2131427761;
	
	public static final int illegal_count_recently_parking = 2131427760;
	
	public static final int illegal_count_recently_all = 2131427759;
	
	public static final int illegal_summary_title = 2131427762;
	
	public static final int illegal_summary_title_hight = 2131427763;
	
	public static final int illegal_summary_sub = 2131427764;
	
	public static final int string_pay_records = 2131427765;
	
	public static final int string_vioations_poundage = 2131427766;
	
	public static final int string_month_text = 2131427767;
	
	public static final int string_fine = 2131427768;
	
	public static final int string_points = 2131427769;
	
	public static final int string_nopoundage_violations = 2131427770;
	
	public static final int obtain_poundage_records_failed = 2131427771;
	
	public static final int violoation_canot_pay = 2131427772;
	
	public static final int violoation_pay = 2131427773;
	
	public static final int this_records = 2131427774;
	
	public static final int records_information = 2131427775;
	
	public static final int is_pay = 2131427776;
	
	/**
	 * release_updated (2131427778) comes before drop_down (2131427777), and being_updated
	 * continues at 2131427779.
	 */
	public static final int release_updated = 2131427778;
	
	public static final int drop_down = 2131427777;
	
	public static final int being_updated = 2131427779;
	
	public static final int get_violationinquire_failed = 2131427780;
	
	public static final int frame_number_erro = 2131427781;
	
	public static final int engine_number_erro = 2131427782;
	
	public static final int no_violationinquire = 2131427783;
	
	public static final int not_supporting_search = 2131427784;
	
	public static final int no_search_violation = 2131427785;
	
	public static final int search_violation_failed = 2131427786;
	
	public static final int zai_text = 2131427787;
	
	public static final int have_one = 2131427788;
	
	public static final int voilation_records = 2131427789;
	
	public static final int download_app = 2131427790;
	
	public static final int title_activity_message = 2131427791;
	
	public static final int message_guanjia_recom = 2131427792;
	
	public static final int message_guanjia_tips = 2131427793;
	
	public static final int message_app = 2131427794;
	
	public static final int empty_message_guanjia_recom = 2131427795;
	
	public static final int empty_message_guanjia_tips = 2131427796;
	
	public static final int empty_message_guanjia_app = 2131427797;
	
	public static final int unlogged_message_guanjia_recom = 2131427798;
	
	public static final int unlogged_message_guanjia_tips = 2131427799;
	
	public static final int unlogged_message_guanjia_app = 2131427800;
	
	public static final int push_parameter_exception = 2131427801;
	
	public static final int delete_success = 2131427802;
	
	public static final int delete_failed = 2131427803;
	
	public static final int string_share_text = 2131427804;
	
	public static final int title_activity_fav_busin = 2131427805;
	
	public static final int title_activity_ticket = 2131427806;
	
	public static final int title_activity_ticket_detail = 2131427807;
	
	public static final int title_activity_yichetie = 2131427808;
	
	public static final int coupon_tiyan = 2131427809;
	
	public static final int coupon_daijing = 2131427810;
	
	public static final int coupon_unused = 2131427811;
	
	public static final int coupon_used = 2131427812;
	
	public static final int coupon_out_date = 2131427813;
	
	public static final int empty_coupon_tiyan = 2131427814;
	
	public static final int empty_coupon_daijing = 2131427815;
	
	public static final int empty_coupon_outdate = 2131427816;
	
	public static final int unlogged_coupon_tiyan = 2131427817;
	
	public static final int unlogged_coupon_daijing = 2131427818;
	
	public static final int no_useble_coupons = 2131427819;
	
	public static final int choice_coupons = 2131427820;
	
	public static final int service_null_text = 2131427821;
	
	public static final int pay_aggregate_amount = 2131427822;
	
	public static final int pay_data = 2131427823;

	public static final int processing_status = 2131427824;
	
	public static final int no_demos = 2131427825;
	
	public static final int request = 2131427826;
	
	/**
	 * simple_text (2131427828) skips 2131427827 after request (2131427826), and translator
	 * (2131427830) skips 2131427829. Those skipped values, along with 2131427831, belong to the
	 * fields declared at the end of the class. the_current_position_to_fail then resumes at
	 * 2131427832.
	 */
	public static final int simple_text = 2131427828;
	
	public static final int translator = 2131427830;
	
	public static final int the_current_position_to_fail = 2131427832;
	
	public static final int to_get_data_failure = 2131427833;
	
	/**
	 * today, tomorrow and the_day_after_tomorrow rise from 2131427834 to 2131427836. The next
	 * three fields fall in listing order instead: failed 2131427839, obtain_code 2131427838 and
	 * automobile_index 2131427837.
	 */
	public static final int today = 2131427834;
	
	public static final int tomorrow = 2131427835;

	public static final int the_day_after_tomorrow = 2131427836;
	
	public static final int failed = 2131427839;
	
	public static final int obtain_code = 2131427838;
	
	public static final int automobile_index = 2131427837;
	
	/**
	 * market_app_no_install (2131427841) is listed before users_declined (2131427840), and
	 * share_success continues at 2131427842.
	 */
	public static final int market_app_no_install = 2131427841;
	
	public static final int users_declined = 2131427840;
	
	public static final int share_success = 2131427842;

	public static final int share_failed = 2131427843;
	
	public static final int share_canceled = 2131427844;
	
	public static final int weixin_no_install = 2131427845;
	
	public static final int weixin_no_support_share = 2131427846;
	
	public static final int weixin_no_support_share_timeline = 2131427847;
	
	public static final int weibo_no_install = 2131427848;
	
	public static final int weibo_no_support_share = 2131427849;
	
	public static final int yixin_no_install = 2131427850;
	
	public static final int sms = 2131427851;
	
	public static final int weixin = 2131427852;
	
	public static final int weixin_timeline = 2131427853;
	
	public static final int yixin = 2131427854;
	
	public static final int yixin_timeline = 2131427855;
	
	public static final int weibo = 2131427856;
	
	public static final int navigation_app_no_install = 2131427857;
	
	/**
	 * The seven drop_down_list_ header and footer fields hold 2131427858 to 2131427864 in listing
	 * order. In this part of the class the missing space before the equals sign does not change
	 * the declaration.
	 */
	public static final int drop_down_list_header_default_text= 2131427858;
	
	public static final int drop_down_list_header_pull_text= 2131427859;

	public static final int drop_down_list_header_release_text= 2131427860;

	public static final int drop_down_list_header_loading_text= 2131427861;

	public static final int drop_down_list_footer_default_text= 2131427862;

	public static final int drop_down_list_footer_loading_text= 2131427863;

	public static final int drop_down_list_footer_no_more_text= 2131427864;

	/**
	 * Two pairs are listed in reverse numeric order here. update_at (2131427866) precedes
	 * image_content (2131427865), and on_border_tip (2131427868) precedes drop_down_tip
	 * (2131427867).
	 */
	public static final int update_at= 2131427866;

	public static final int image_content= 2131427865;

	public static final int on_border_tip= 2131427868;

	public static final int drop_down_tip= 2131427867;
	
	public static final int ad_second_jump= 2131427869;

	public static final int cca_activity= 2131427870;

	public static final int menu_item_clear_memory_cache= 2131427871;

	public static final int menu_item_clear_disc_cache= 2131427872;

	public static final int menu_item_pause_on_scroll= 2131427873;

	public static final int menu_item_pause_on_fling= 2131427874;

	public static final int descr_image= 2131427875;
	
	public static final int pull_to_refresh= 2131427876;
	
	public static final int release_to_refresh= 2131427877;
	
	public static final int refreshing= 2131427878;
	
	public static final int not_updated_yet= 2131427879;

	public static final int updated_at= 2131427880;

	public static final int updated_just_now= 2131427881;

	public static final int time_error= 2131427882;

	/**
	 * The eleven xlistview_ fields hold 2131427883 to 2131427893 in listing order. The extra space
	 * after int on two of them does not change the declarations.
	 */
	public static final int xlistview_loading= 2131427883;
	
	public static final int xlistview_cur_page= 2131427884;
	
	public static final int xlistview_header_hint_normal= 2131427885;
	
	public static final int xlistview_header_hint_ready= 2131427886;
	
	public static final int xlistview_header_last_time= 2131427887;
	
	public static final int xlistview_footer_hint_normal= 2131427888;
	
	public static final int xlistview_footer_hint_ready= 2131427889;
	
	public static final int xlistview_header_hint_busin_normal= 2131427890;

	public static final int xlistview_header_hint_busin_ready= 2131427891;

	public static final int  xlistview_footer_hint_busin_normal= 2131427892;

	public static final int  xlistview_footer_hint_busin_ready= 2131427893;
	
	public static final int set= 2131427894;
	
	public static final int insurance_name= 2131427895;

	public static final int insurance_explain= 2131427896;
	
	public static final int insurance_path= 2131427897;
	
	public static final int insurance_tel= 2131427898;
	
	public static final int insurance_select= 2131427899;
	
	public static final int no_network= 2131427900;
	
	public static final int title_activity_yichetie_post= 2131427901;
	
	/**
	 * tgs, info and version count down from 2131427904 to 2131427902. The three feedback fields
	 * then take 2131427906 to 2131427908. hotline, listed after them, holds 2131427905, the value
	 * between those two runs.
	 */
	public static final int tgs= 2131427904;
	
	public static final int info= 2131427903;
	
	public static final int version= 2131427902;
	
	public static final int sucess_feedback= 2131427906;
	
	public static final int fail_feedback= 2131427907;
	
	public static final int cancel_feedback= 2131427908;
	
	public static final int hotline= 2131427905;
	
	public static final int nonew_version= 2131427909;
	
	public static final int filed_update= 2131427910;
	
	public static final int car_detail_digits= 2131427911;
	
	/**
	 * The six date_picker_ fields hold 2131427912 to 2131427917, with each increment field one
	 * below its decrement partner. 2131427917 is the highest value in the class.
	 */
	public static final int date_picker_increment_month_button= 2131427912;

	public static final int date_picker_decrement_month_button= 2131427913;


	public static final int date_picker_increment_day_button= 2131427914;


	public static final int date_picker_decrement_day_button= 2131427915;


	public static final int date_picker_increment_year_button= 2131427916;


	public static final int date_picker_decrement_year_button= 2131427917;
	
	/**
	 * bitmap_request holds 2131427829, the value skipped between simple_text (2131427828) and
	 * translator (2131427830).
	 */
	public static final int bitmap_request = 2131427829;
	/**
	 * weather_json holds 2131427827, the value skipped between request (2131427826) and
	 * simple_text (2131427828).
	 */
	public static final int weather_json = 2131427827;
	/**
	 * location_accuracy holds 2131427831, the value between translator (2131427830) and
	 * the_current_position_to_fail (2131427832).
	 */
	public static final int location_accuracy = 2131427831;
	/**
	 * custom_price_hint holds 2131427676, the value between order_submit_explain (2131427675) and
	 * order_wait_confirm (2131427677). It is the lowest of the four trailing fields, far below the
	 * other three, which are all in the 2131427827 to 2131427831 range.
	 */
	public static final int custom_price_hint = 2131427676;

}
