/*
 * Names each XML layout with the int identifier that inflation calls such as setContentView or
 * LayoutInflater.inflate take. The values start at 2130903040 (0x7F030000) and rise by exactly one
 * per declaration, so entries 0 through 105 appear in the same order as the names. The type byte
 * here is 0x03, unlike the 0x07 of the view-id constants. A layout constant therefore does not
 * equal any id-type value, and the two kinds cannot stand in for each other.
 */
package com.talvevo.carsaleassistant;

/**
 * Only static final int literals, which are compile-time constants that javac copies into each
 * caller. A class that inflates these layouts sees a changed value only after it is recompiled.
 */
public final class R$layout {
	/**
	 * First entry: 2130903040 is 0x7F030000, entry 0 of the layout type.
	 */
	public static final int activity_login = 2130903040;
	public static final int activity_splash = 2130903041;
	public static final int add_car_activity = 2130903042;
	public static final int add_customer_activity = 2130903043;
	public static final int add_customer_fragment = 2130903044;
	public static final int add_faile_car_fragment = 2130903045;
	public static final int add_failed_car_activity = 2130903046;
	public static final int add_follow_up_record = 2130903047;
	public static final int add_holded_car_activity = 2130903048;
	public static final int add_holded_car_fragment = 2130903049;
	public static final int add_intent_car_fragment = 2130903050;
	public static final int add_picture_dialog = 2130903051;
	public static final int agent_activity_dialog = 2130903052;
	public static final int banner_homepage_new = 2130903053;
	public static final int banner_web_activity = 2130903054;
	public static final int big_loading = 2130903055;
	public static final int car_source_detail_activity = 2130903056;
	public static final int car_source_item = 2130903057;
	public static final int car_source_list_activity = 2130903058;
	public static final int car_source_pop_window = 2130903059;
	public static final int comm_edit_text = 2130903060;
	public static final int customer_assignment_fragment = 2130903061;
	public static final int customer_list_activity = 2130903062;
	public static final int customer_list_item = 2130903063;
	public static final int customer_message_activity = 2130903064;
	public static final int customer_message_fragment = 2130903065;
	public static final int customer_message_fragment_item = 2130903066;
	public static final int customer_month_task_fragment_item = 2130903067;
	public static final int customer_my_task_activity = 2130903068;
	public static final int customer_notitfication_layout = 2130903069;
	public static final int customer_notitfication_layout_one = 2130903070;
	public static final int date_sel_view = 2130903071;
	public static final int defaut_toast = 2130903072;
	public static final int dialog = 2130903073;
	public static final int dialog_extra_text = 2130903074;
	public static final int dialog_image = 2130903075;
	public static final int edit_customer_fragment = 2130903076;
	public static final int edit_failed_car_activity = 2130903077;
	public static final int edit_failed_customer_info = 2130903078;
	public static final int edit_failed_customer_info_activity = 2130903079;
	public static final int edit_holded_car_activity = 2130903080;
	public static final int edit_holded_customer_activity = 2130903081;
	public static final int edit_holded_customer_info = 2130903082;
	public static final int edit_intent_customer_activity = 2130903083;
	/**
	 * Entry 44 (2130903084 minus 2130903040). It is a different layout from the edit_holded and
	 * edit_failed ones above it, so inflating it builds only the views declared in its own XML.
	 */
	public static final int edit_intetn_car_activity = 2130903084;
	public static final int faile_car_info = 2130903085;
	public static final int faile_car_list = 2130903086;
	public static final int faile_customer = 2130903087;
	public static final int faile_customer_info = 2130903088;
	public static final int failed_customer_info = 2130903089;
	public static final int feedback = 2130903090;
	public static final int feedback_receive = 2130903091;
	public static final int feedback_send = 2130903092;
	public static final int followup_record_list_activity = 2130903093;
	public static final int followup_record_list_item = 2130903094;
	public static final int hold_customer = 2130903095;
	public static final int holded_car_info = 2130903096;
	public static final int holded_car_list = 2130903097;
	public static final int holded_customer_info = 2130903098;
	public static final int homepage_entrance_grid = 2130903099;
	public static final int intent_popupwindow = 2130903100;
	public static final int intent_track_fragment = 2130903101;
	public static final int intention_car_info = 2130903102;
	public static final int intention_car_list = 2130903103;
	public static final int intention_continue_trace = 2130903104;
	public static final int intention_customer = 2130903105;
	public static final int intention_customer_info = 2130903106;
	public static final int layout_forgetpwd = 2130903107;
	public static final int layout_inventory_activity = 2130903108;
	public static final int layout_inventory_list_item = 2130903109;
	public static final int layout_mypage = 2130903110;
	public static final int layout_photo = 2130903111;
	public static final int layout_today_task_activity = 2130903112;
	public static final int layout_trace_record_input = 2130903113;
	public static final int list_loading = 2130903114;
	public static final int loading_anim_layout = 2130903115;
	public static final int login_activity = 2130903116;
	/**
	 * 2130903117 minus 2130903040 is 77, or 0x4D. The _bak layout on the next line is entry 78 and
	 * a separate resource, so inflating one never yields the other's views.
	 */
	public static final int main_activity = 2130903117;
	public static final int main_activity_bak = 2130903118;
	public static final int mine_fragment = 2130903119;
	public static final int order_manager_activity = 2130903120;
	public static final int pull_to_refresh_header_horizontal = 2130903121;
	public static final int pull_to_refresh_header_vertical = 2130903122;
	public static final int pull_to_refresh_header_vertical_bak = 2130903123;
	public static final int refresh_footer = 2130903124;
	public static final int refresh_header = 2130903125;
	public static final int release_car_source_activity = 2130903126;
	public static final int search_car_source_activity = 2130903127;
	public static final int search_customer_activity = 2130903128;
	public static final int search_failed_customer_activity = 2130903129;
	/**
	 * sel_view and sel_view_bak are entries 90 and 91. Like every pair here they are independent
	 * layouts.
	 */
	public static final int sel_view = 2130903130;
	public static final int sel_view_bak = 2130903131;
	public static final int soft_enter_last_page = 2130903132;
	public static final int tab_view = 2130903133;
	public static final int tab_view_pager = 2130903134;
	public static final int test_fragment = 2130903135;
	public static final int test_layout = 2130903136;
	public static final int toast_layout = 2130903137;
	public static final int today_task_list_item = 2130903138;
	public static final int tool_add_picture = 2130903139;
	public static final int tool_bar = 2130903140;
	public static final int translate_activity = 2130903141;
	public static final int wheel_date = 2130903142;
	public static final int wheel_month = 2130903143;
	public static final int wheel_normal = 2130903144;
	/**
	 * Last entry: 2130903145 minus 2130903040 is 105, or 0x69, which gives 106 layout constants in
	 * all.
	 */
	public static final int wheel_time = 2130903145;
}
