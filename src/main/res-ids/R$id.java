/*
 * Maps names of views and other id-type resources to the int identifiers in the Android resource
 * table. Code can then pass a name such as R$id.btn_back to findViewById, or to similar lookups,
 * instead of a raw number. Every value here lies between 2131165184 and 2131165549, which is
 * 0x7F070000 to 0x7F07016D in hex. In an Android resource ID the top byte 0x7F marks the
 * application package, the next byte 0x07 is the resource type, and the low sixteen bits are the
 * entry index. The class has no state or methods and is only read, so its values must agree with
 * the resource table packaged with the app.
 */
package com.talvevo.carsaleassistant;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant.
 * javac copies such a value into each class that reads it. A class that uses these ids therefore
 * sees a changed number only after that class is itself recompiled.
 */
public final class R$id {
	/**
	 * Worked example of the layout: 2131165422 minus the base 2131165184 leaves 238, so this
	 * constant is 0x7F0700EE, entry 0xEE of the id type.
	 */
	public static final int Layout_content = 2131165422;
	/**
	 * Field names are case-sensitive, so references must spell the capital L exactly. This one is
	 * entry 235 (2131165419 minus 2131165184), three below the constant just above it.
	 */
	public static final int Layout_image = 2131165419;
	/**
	 * This is the largest value in the class. 2131165549 minus 2131165184 gives 365, so it is
	 * 0x7F07016D, the highest entry index used here.
	 */
	public static final int Remind_time_text = 2131165549;
	/**
	 * Declaration order follows the names and not the values. The four spinner constants starting
	 * here take entries 92 to 95 in the order brand, mode, config, color, while they are listed as
	 * brand, color, config, mode. Code must not derive one id from another by adding an offset.
	 */
	public static final int ac_car_brand_spinner = 2131165276;
	public static final int ac_car_color_spinner = 2131165279;
	public static final int ac_car_config_spinner = 2131165278;
	public static final int ac_car_mode_spinner = 2131165277;
	public static final int ac_car_purchase_num_input = 2131165281;
	public static final int ac_car_quote_input = 2131165280;
	/**
	 * Entries are not grouped by prefix. This address input is entry 196 (2131165380), while the
	 * budget constant two lines below is entry 91.
	 */
	public static final int ac_customer_address_input = 2131165380;
	public static final int ac_customer_budget = 2131165275;
	public static final int ac_customer_name_input = 2131165377;
	public static final int ac_customer_phone_input = 2131165379;
	public static final int ac_customer_vocation_input = 2131165383;
	public static final int ac_from_spinner = 2131165384;
	public static final int ac_remarks_input = 2131165386;
	public static final int ac_sel_last_level = 2131165381;
	public static final int ac_type_spinner = 2131165385;
	public static final int add_customer_phone_note = 2131165378;
	public static final int add_view_pager = 2131165245;
	public static final int adv_home_root = 2131165291;
	public static final int adv_root_view = 2131165296;
	public static final int all_title = 2131165491;
	public static final int arrow = 2131165529;
	public static final int banner_wbeview = 2131165302;
	public static final int big_circle = 2131165303;
	public static final int btn_add_car = 2131165403;
	public static final int btn_add_customer = 2131165246;
	public static final int btn_add_other_car = 2131165434;
	public static final int btn_add_pic = 2131165515;
	/**
	 * A findViewById call with this value returns a view only if the inflated hierarchy holds one
	 * tagged with entry 48 (2131165232). Otherwise it returns null, so callers that chain a method
	 * onto the result would throw.
	 */
	public static final int btn_back = 2131165232;
	public static final int btn_call_phone = 2131165326;
	public static final int btn_confirm = 2131165290;
	public static final int btn_continue_confrim = 2131165258;
	public static final int btn_del_pic = 2131165517;
	public static final int btn_edit = 2131165305;
	public static final int btn_failed_customer = 2131165497;
	public static final int btn_forget = 2131165229;
	public static final int btn_holded_customer = 2131165496;
	public static final int btn_intent_customer = 2131165495;
	public static final int btn_my_collect_car_source = 2131165339;
	public static final int btn_my_release_car_source = 2131165338;
	public static final int btn_mypage = 2131165498;
	public static final int btn_release = 2131165514;
	public static final int btn_release_car_source = 2131165336;
	public static final int btn_save = 2131165234;
	public static final int btn_search = 2131165518;
	public static final int btn_search_car_source = 2131165337;
	public static final int btn_search_inventory = 2131165466;
	public static final int btn_search_task = 2131165487;
	public static final int btn_sel_birthday = 2131165382;
	public static final int btn_send_msg = 2131165325;
	public static final int btn_title_continue_trace = 2131165427;
	public static final int btn_tomorrow_task = 2131165485;
	public static final int btn_transform_to_flee_customer = 2131165461;
	public static final int btn_transform_to_retain_customer = 2131165462;
	public static final int buttom_divider = 2131165257;
	public static final int buttom_layout = 2131165324;
	/**
	 * The list view and its refresh container beside it are entries 288 and 287. They are separate
	 * ids, so each one finds only its own view.
	 */
	public static final int car_inventory_listview = 2131165472;
	public static final int car_inventory_refresh_list = 2131165471;
	public static final int car_inventory_select_layout = 2131165465;
	public static final int car_source_city = 2131165313;
	public static final int car_source_color = 2131165315;
	public static final int car_source_mobile = 2131165321;
	public static final int car_source_name = 2131165320;
	public static final int car_source_price = 2131165519;
	public static final int car_source_province = 2131165312;
	public static final int car_source_refresh_view = 2131165334;
	public static final int car_source_remark = 2131165322;
	public static final int car_source_wear = 2131165314;
	public static final int car_suorce_listview = 2131165335;
	public static final int center_popwindow = 2131165444;
	public static final int check_negotiable = 2131165310;
	public static final int circle = 2131165489;
	public static final int company_name = 2131165293;
	public static final int confirm = 2131165451;
	public static final int customer_message_list = 2131165349;
	public static final int customer_name = 2131165530;
	public static final int customer_phone = 2131165532;
	public static final int customer_stats = 2131165533;
	public static final int degree_content = 2131165429;
	public static final int degree_name = 2131165428;
	public static final int degree_time = 2131165430;
	public static final int degree_type = 2131165431;
	public static final int dialog_extra_layout = 2131165371;
	public static final int dialog_left = 2131165372;
	public static final int dialog_right = 2131165374;
	/**
	 * These two date-picker constants, entries 362 and 363, sit among the dialog names. Their
	 * position in the file has no effect, because javac resolves a field by its name alone.
	 */
	public static final int date_picker_cancel = 2131165546;
	public static final int date_picker_ok = 2131165547;
	public static final int dialog_view_span = 2131165373;
	public static final int edit_car_brand = 2131165411;
	public static final int edit_car_mode = 2131165412;
	public static final int edit_car_source_price = 2131165309;
	public static final int edit_customer_name = 2131165405;
	public static final int edit_customer_phone = 2131165406;
	public static final int edit_fell_date = 2131165409;
	public static final int edit_fell_reason = 2131165410;
	public static final int edit_purchase_brand = 2131165407;
	public static final int edit_purchase_car_mode = 2131165408;
	/**
	 * The number is 2131165340, entry 156. A view declared with this id in a layout and a call
	 * passing this constant meet only because both resolve to this same int.
	 */
	public static final int edit_root = 2131165340;
	public static final int edit_transactionPrice = 2131165413;
	public static final int enter_softeware_endpage_actor = 2131165521;
	public static final int enter_softeware_main_jumpmain = 2131165522;
	public static final int extra_text = 2131165375;
	public static final int faile_car_list = 2131165402;
	public static final int faile_edit_customer_name = 2131165387;
	public static final int faile_edit_customer_phone = 2131165388;
	public static final int faile_edit_fell_date = 2131165389;
	public static final int faile_edit_fell_reason = 2131165390;
	public static final int faile_view_pager = 2131165404;
	public static final int failed_ac_remarks_input = 2131165391;
	public static final int failed_car_config = 2131165251;
	public static final int failed_car_config_spinner = 2131165400;
	public static final int failed_edit_car_brand = 2131165247;
	public static final int failed_edit_car_config = 2131165249;
	public static final int failed_edit_car_mode = 2131165248;
	public static final int failed_edit_transactionPrice = 2131165250;
	public static final int fl_inner = 2131165505;
	public static final int forgetpwd_mail = 2131165463;
	public static final int forgetpwd_sendmail = 2131165464;
	/**
	 * These two tab constants sit between the forgetpwd and goto_login names. They are entries 340
	 * and 341 (0x154 and 0x155), far from the entries of their neighbours.
	 */
	public static final int tab_container = 2131165524;
	public static final int tab_view_pager = 2131165525;
	public static final int goto_login = 2131165294;
	public static final int head_image = 2131165490;
	public static final int hold_view_pager = 2131165432;
	public static final int holded_car_color_spinner = 2131165266;
	public static final int holded_delivery_time = 2131165274;
	public static final int holded_edit_buy_reason = 2131165398;
	public static final int holded_edit_car_application = 2131165261;
	public static final int holded_edit_car_engine_num = 2131165269;
	public static final int holded_edit_car_user = 2131165259;
	public static final int holded_edit_car_user_phone = 2131165260;
	public static final int holded_edit_customer_address = 2131165394;
	public static final int holded_edit_customer_name = 2131165392;
	public static final int holded_edit_customer_phone = 2131165393;
	public static final int holded_edit_customer_qq = 2131165395;
	public static final int holded_edit_customer_tentent_chart = 2131165396;
	public static final int holded_edit_customer_type = 2131165397;
	public static final int holded_edit_payment_type = 2131165262;
	public static final int holded_edit_purchase_acquire_license_date = 2131165271;
	public static final int holded_edit_purchase_brand = 2131165263;
	public static final int holded_edit_purchase_car_mode = 2131165264;
	public static final int holded_edit_purchase_car_self_num = 2131165268;
	public static final int holded_edit_purchase_config = 2131165265;
	public static final int holded_edit_purchase_license_num = 2131165270;
	public static final int holded_edit_purchase_price = 2131165267;
	/**
	 * Entry 315 (2131165499). The name is matched against nothing at run time, since only the
	 * integer reaches the view lookup.
	 */
	public static final int home_pager = 2131165499;
	public static final int homegrid_car_consulting = 2131165440;
	public static final int homegrid_failed = 2131165437;
	public static final int homegrid_hold = 2131165436;
	public static final int homegrid_intent = 2131165435;
	public static final int homegrid_inventory = 2131165441;
	public static final int homegrid_order_manager = 2131165438;
	public static final int homegrid_other = 2131165442;
	public static final int homegrid_today_task = 2131165439;
	public static final int homepage_grid = 2131165299;
	public static final int homepage_setting_topbar = 2131165292;
	public static final int icon = 2131165364;
	public static final int id_add_fragment = 2131165244;
	/**
	 * The generic names icon, image and m_icon here and nearby are still distinct fields. Their
	 * entries are 180, 192 and 181, so a view tagged with one is not found through another.
	 */
	public static final int image = 2131165376;
	public static final int imageViewGoBack = 2131165300;
	public static final int img_car_pic = 2131165323;
	public static final int img_car_source = 2131165327;
	public static final int img_color_complete = 2131165317;
	public static final int img_color_no_complete = 2131165319;
	public static final int img_drop_down = 2131165368;
	public static final int img_negotiable = 2131165311;
	public static final int img_right_btn = 2131165342;
	public static final int img_switcher = 2131165297;
	public static final int input_text = 2131165288;
	public static final int intent_car_brand_spinner = 2131165238;
	public static final int intent_car_color_spinner = 2131165241;
	public static final int intent_car_config_spinner = 2131165240;
	public static final int intent_car_list = 2131165433;
	public static final int intent_car_mode_spinner = 2131165239;
	public static final int intent_car_purchase_num_input = 2131165243;
	public static final int intent_car_quote_input = 2131165242;
	public static final int intent_customer_address_input = 2131165455;
	public static final int intent_customer_budget = 2131165237;
	public static final int intent_customer_followup_manner = 2131165252;
	public static final int intent_customer_name_input = 2131165453;
	public static final int intent_customer_phone_input = 2131165454;
	public static final int intent_customer_trace_detail = 2131165256;
	public static final int intent_customer_trace_level = 2131165253;
	public static final int intent_customer_vocation_input = 2131165457;
	public static final int intent_from_spinner = 2131165458;
	public static final int intent_list = 2131165343;
	public static final int intent_listview = 2131165344;
	public static final int intent_next_trace_time = 2131165254;
	public static final int intent_remarks_input = 2131165460;
	public static final int intent_sel_last_level = 2131165456;
	public static final int intent_type_spinner = 2131165459;
	public static final int intent_view_pager = 2131165452;
	public static final int inventory_brand_spinner = 2131165467;
	public static final int inventory_color_spinner = 2131165470;
	public static final int inventory_config_spinner = 2131165469;
	public static final int inventory_item_car_brand = 2131165473;
	public static final int inventory_item_car_color = 2131165476;
	public static final int inventory_item_car_config = 2131165475;
	public static final int inventory_item_car_model = 2131165474;
	public static final int inventory_item_car_number = 2131165477;
	public static final int inventory_model_spinner = 2131165468;
	public static final int iv_image_userhead = 2131165420;
	public static final int iv_photo = 2131165483;
	public static final int iv_userhead = 2131165423;
	public static final int layout_bottom = 2131165289;
	public static final int layout_btns = 2131165494;
	public static final int layout_car_pic = 2131165516;
	public static final int layout_indicator = 2131165523;
	/**
	 * The constants list, list_view and listview are three different ids, entries 232, 242 and
	 * 233. A layout that declares one of them is reached only through that exact constant.
	 */
	public static final int list = 2131165416;
	public static final int list_view = 2131165426;
	public static final int listview = 2131165417;
	/**
	 * The four loading-related constants here have different values: loading is entry 300,
	 * loading_text 120, loading_view 217 and lodding_view 117. Swapping one name for another in a
	 * lookup targets a different view or none at all.
	 */
	public static final int loading = 2131165484;
	public static final int loading_text = 2131165304;
	public static final int loading_view = 2131165401;
	public static final int lodding_view = 2131165301;
	public static final int login_btn = 2131165230;
	/**
	 * This is entry 41 (2131165225 minus 2131165184), which is one above the highest entry in the
	 * closing block of low-numbered constants.
	 */
	public static final int login_ca_number = 2131165225;
	public static final int login_name = 2131165226;
	public static final int login_pwd = 2131165227;
	public static final int m_icon = 2131165365;
	public static final int m_text = 2131165367;
	public static final int m_title = 2131165366;
	public static final int main = 2131165231;
	public static final int main_myslipswitch = 2131165399;
	public static final int main_tabhost = 2131165492;
	public static final int message_content_text = 2131165351;
	public static final int message_create_time = 2131165352;
	public static final int message_fresh_list = 2131165348;
	public static final int message_holded_content_text = 2131165355;
	public static final int message_intent_content_text = 2131165354;
	public static final int message_month_text = 2131165353;
	/**
	 * Entry 157. The message view pager and the message list constants nearby run from 157 to 171,
	 * but not in the order listed.
	 */
	public static final int message_view_pager = 2131165341;
	public static final int mypage_feedback = 2131165479;
	public static final int mypage_logout = 2131165481;
	public static final int mypage_message = 2131165478;
	public static final int mypage_mytask = 2131165480;
	public static final int my_btn_search_my_month_task = 2131165357;
	public static final int my_hold_wancheng_text = 2131165362;
	public static final int my_hold_wanchenglv_text = 2131165363;
	public static final int my_hold_zhibiao_text = 2131165361;
	public static final int my_intent_wancheng_text = 2131165359;
	public static final int my_intent_wanchenglv_text = 2131165360;
	public static final int my_intent_zhibiao_text = 2131165358;
	public static final int my_month_task_date_spinner = 2131165356;
	public static final int note_back_image = 2131165500;
	public static final int order_list = 2131165503;
	public static final int order_listview = 2131165504;
	public static final int pop_add_customer = 2131165445;
	public static final int pop_layout = 2131165443;
	public static final int pop_more_btn = 2131165333;
	public static final int pop_search_customer = 2131165446;
	public static final int post_tool_bar = 2131165415;
	public static final int pull_to_load_image = 2131165512;
	public static final int pull_to_load_progress = 2131165511;
	public static final int pull_to_load_text = 2131165513;
	public static final int pull_to_refresh_header = 2131165510;
	public static final int pull_to_refresh_image = 2131165506;
	public static final int pull_to_refresh_progress = 2131165507;
	public static final int pull_to_refresh_sub_text = 2131165509;
	public static final int pull_to_refresh_text = 2131165508;
	/**
	 * The two radio constants are entries 132 and 134. The image constants listed with them are
	 * 133 and 135, so radio and image ids alternate in value.
	 */
	public static final int radio_color_complete = 2131165316;
	public static final int radio_color_no_complete = 2131165318;
	public static final int record_loading_view = 2131165425;
	public static final int rl_layout = 2131165414;
	public static final int root_view = 2131165482;
	public static final int saved_pwd = 2131165228;
	public static final int scroll_view = 2131165236;
	public static final int search_order_uers = 2131165502;
	public static final int subj_title = 2131165501;
	public static final int switch_btn_put_car = 2131165273;
	public static final int tab_content_layout = 2131165493;
	public static final int task_clock = 2131165350;
	public static final int task_date_spinner = 2131165486;
	public static final int task_name = 2131165528;
	public static final int task_time = 2131165531;
	/**
	 * Short names such as text and title (entries 88 and 49) are ordinary members of this class.
	 * They share nothing with other classes that happen to use the same words.
	 */
	public static final int text = 2131165272;
	public static final int tip_layout = 2131165298;
	public static final int title = 2131165233;
	public static final int toast_layout_root = 2131165526;
	public static final int toast_text = 2131165527;
	public static final int today_task_listview = 2131165488;
	public static final int tool_add_picture_linear = 2131165534;
	public static final int tool_bar_input_text = 2131165540;
	public static final int tool_bar_picture = 2131165541;
	public static final int tool_bar_picture_imgv = 2131165538;
	public static final int tool_bar_send = 2131165539;
	public static final int tool_cammer_picture = 2131165283;
	public static final int tool_cammer_picture_text = 2131165284;
	public static final int tool_cammer_picture_view = 2131165282;
	public static final int tool_cancal_pic_btn = 2131165537;
	public static final int tool_choice_picture = 2131165286;
	public static final int tool_choice_picture_text = 2131165287;
	public static final int tool_choice_picture_view = 2131165285;
	public static final int tool_show_picture = 2131165536;
	public static final int tool_show_relative = 2131165535;
	public static final int top_divider = 2131165255;
	public static final int track_car_brand = 2131165306;
	public static final int track_car_brand_spinner = 2131165449;
	public static final int track_car_config = 2131165308;
	public static final int track_car_mode = 2131165307;
	public static final int track_car_mode_spinner = 2131165450;
	public static final int track_customer_level_spinner = 2131165520;
	public static final int track_customer_name_input = 2131165447;
	public static final int track_customer_phone_input = 2131165448;
	/**
	 * Entry 358. The three wheel constants below it are 359, 360 and 361 for year, month and date,
	 * in the reverse of their listed order.
	 */
	public static final int translate_view_pager = 2131165542;
	public static final int tv_chatcontent = 2131165424;
	public static final int tv_image_content_img = 2131165421;
	public static final int tv_sendtime = 2131165418;
	public static final int txt_car_address = 2131165332;
	public static final int txt_car_config = 2131165329;
	public static final int txt_car_info = 2131165328;
	public static final int txt_car_price = 2131165330;
	public static final int txt_car_wear = 2131165331;
	public static final int txt_customer_cellphone = 2131165347;
	public static final int txt_customer_name = 2131165346;
	public static final int txt_datetime = 2131165345;
	public static final int txt_sel_value = 2131165369;
	public static final int txt_tips = 2131165370;
	public static final int txt_title = 2131165235;
	public static final int user_name = 2131165295;
	/**
	 * The wheel constant is entry 364, one below the largest entry. It is a separate id from
	 * wheel_date even though both names start the same way.
	 */
	public static final int wheel = 2131165548;
	public static final int wheel_date = 2131165545;
	public static final int wheel_month = 2131165544;
	public static final int wheel_year = 2131165543;
	/**
	 * The 41 constants from here to the end take entries 0 through 40 without a gap, one each.
	 * This is the low end of the id type: webview is 2131165185, entry 1, and gridview below it is
	 * 2131165184, entry 0.
	 */
	public static final int webview = 2131165185;
	public static final int gridview = 2131165184;
	/**
	 * horizontal and vertical are entries 35 and 36. They are well apart from both on the
	 * following line, which is entry 3.
	 */
	public static final int horizontal = 2131165219;
	public static final int vertical = 2131165220;
	public static final int both = 2131165187;
	public static final int default_value = 2131165196;
	public static final int now = 2131165197;
	public static final int today = 2131165198;
	public static final int tomorrow = 2131165199;
	public static final int flip = 2131165194;
	public static final int rotate = 2131165195;
	/**
	 * The four pull constants take entries 6 to 9 in alphabetical order: pullDownFromTop 6,
	 * pullFromEnd 7, pullFromStart 8, pullUpFromBottom 9. The listed order is different.
	 */
	public static final int pullFromStart = 2131165192;
	public static final int pullFromEnd = 2131165191;
	public static final int pullDownFromTop = 2131165190;
	public static final int pullUpFromBottom = 2131165193;
	/**
	 * manualOnly is entry 5 and disabled is entry 4. They sit just above scrollview (entry 2) and
	 * both (entry 3) in value.
	 */
	public static final int manualOnly = 2131165189;
	public static final int disabled = 2131165188;
	public static final int scrollview = 2131165186;
	/**
	 * From parent at entry 16 through top at entry 22, the values rise by one on each line.
	 */
	public static final int parent = 2131165200;
	public static final int sel_hours = 2131165201;
	public static final int teacher = 2131165202;
	public static final int bottom = 2131165203;
	public static final int left = 2131165204;
	public static final int right = 2131165205;
	public static final int top = 2131165206;
	/**
	 * The four sel constants here rise by one per line, from entry 23 to entry 26. They are
	 * separate from sel_hours on entry 17.
	 */
	public static final int sel_default = 2131165207;
	public static final int sel_month = 2131165208;
	public static final int sel_remind = 2131165209;
	public static final int sel_time = 2131165210;
	/**
	 * The eight constants from center to fill_vertical are entries 27 to 34, in alphabetical order
	 * and in the listed order alike.
	 */
	public static final int center = 2131165211;
	public static final int center_horizontal = 2131165212;
	public static final int center_vertical = 2131165213;
	public static final int clip_horizontal = 2131165214;
	public static final int clip_vertical = 2131165215;
	public static final int fill = 2131165216;
	public static final int fill_horizontal = 2131165217;
	public static final int fill_vertical = 2131165218;
	public static final int alignBounds = 2131165221;
	public static final int alignMargins = 2131165222;
	/**
	 * end is entry 39 and start is entry 40, the highest entry in the closing low block. They
	 * follow alignBounds and alignMargins on entries 37 and 38.
	 */
	public static final int end = 2131165223;
	public static final int start = 2131165224;
}
