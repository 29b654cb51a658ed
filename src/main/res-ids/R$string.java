/*
 * Holds int constants that identify string resources, one field per string, so code can fetch text
 * through Context.getString or Resources.getString, or pass an id straight to methods such as
 * TextView.setText(int), instead of writing literals. The class has no state and no methods. Each
 * field is a compile-time constant, so javac copies its value into every class that reads it, and
 * a changed value reaches callers only after they are compiled again. Values lie between
 * 2131230720 and 2131230928, but fields are sorted by name, not by value, so app_name (2131230726)
 * and the next field, arrive_shop (2131230785), are far apart.
 */
package com.talvevo.carsaleassistant;

public final class R$string
{
    /**
     * Every id here is opaque, so pass it to getString or setText(int) exactly as it is. Nothing
     * in this class ties one value to another, so code must name the field it wants and never add
     * an offset to a neighbour's value. An int also carries no resource type: handing one of these
     * ids to a method that expects a layout or drawable id still compiles, and the mismatch shows
     * up only at run time.
     */
    public static final int account_way = 2131230861;
    public static final int acquire_license_calculate = 2131230840;
    public static final int add_other_car = 2131230760;
    public static final int add_other_car_type = 2131230808;
    /**
     * app_name (2131230726), dialog_YES (2131230727), dialog_CANCEL (2131230728) and the nine
     * pull_to_refresh_ fields together hold the twelve lowest ids, 2131230720 to 2131230731.
     */
    public static final int app_name = 2131230726;
    public static final int arrive_shop = 2131230785;
    public static final int back = 2131230847;
    public static final int calculate = 2131230828;
    public static final int car_mode = 2131230823;
    /**
     * Related fields sit in one numeric run even though their names are far apart.
     * car_source_price 2131230871, car_source_address 2131230872, car_source_province 2131230873,
     * car_source_city 2131230874 and car_source_percent 2131230875 come first. str_car_source,
     * release_car_source, search_car_source, my_release_car_source and my_collect_car_source fill
     * 2131230876 to 2131230880. car_source_name and car_source_mobile follow at 2131230881 and
     * 2131230882.
     */
    public static final int car_source_address = 2131230872;
    public static final int car_source_city = 2131230874;
    public static final int car_source_mobile = 2131230882;
    public static final int car_source_name = 2131230881;
    public static final int car_source_percent = 2131230875;
    public static final int car_source_price = 2131230871;
    public static final int car_source_province = 2131230873;
    public static final int confirm = 2131230790;
    public static final int continue_trace = 2131230779;
    public static final int day = 2131230768;
    public static final int dialog_CANCEL = 2131230728;
    public static final int dialog_YES = 2131230727;
    public static final int edit = 2131230849;
    public static final int edit_car_info = 2131230858;
    public static final int email_findpwd = 2131230863;
    public static final int flee_title = 2131230815;
    public static final int forgot_password = 2131230865;
    public static final int has_account = 2131230862;
    public static final int input_register_mail = 2131230864;
    public static final int input_tip = 2131230765;
    public static final int insurance_calculate = 2131230821;
    public static final int intent_customer = 2131230769;
    public static final int load_ing = 2131230859;
    public static final int look_record_trace = 2131230855;
    /**
     * The twelve main_ fields hold the consecutive ids 2131230733 to 2131230744. main_top_title is
     * lowest at 2131230733 and main_flee_customer highest at 2131230744, an order unrelated to
     * their names.
     */
    public static final int main_add_customer = 2131230741;
    public static final int main_financial_cal = 2131230738;
    public static final int main_flee_customer = 2131230744;
    public static final int main_insurance_cal = 2131230736;
    public static final int main_license_cal = 2131230737;
    public static final int main_news = 2131230735;
    public static final int main_reports = 2131230739;
    public static final int main_retain_customer = 2131230743;
    public static final int main_setting = 2131230734;
    public static final int main_task = 2131230740;
    public static final int main_top_title = 2131230733;
    public static final int main_trace_customer = 2131230742;
    public static final int menu_settings = 2131230732;
    public static final int modify = 2131230846;
    public static final int month = 2131230767;
    public static final int my_collect_car_source = 2131230880;
    public static final int my_release_car_source = 2131230879;
    public static final int order_manager_customer = 2131230870;
    public static final int other_server = 2131230772;
    public static final int phone = 2131230783;
    public static final int phone_msg = 2131230784;
    /**
     * The nine pull_to_refresh_ fields form three sets (footer_, from_bottom_ and the unprefixed
     * one), and each set has a pull, a release and a refreshing label. The unprefixed and
     * from_bottom_ sets number pull, release, refreshing upward (2131230720 to 2131230722 and
     * 2131230723 to 2131230725). The footer_ set puts release first at 2131230729, then pull
     * 2131230730 and refreshing 2131230731. Callers must therefore pick each label by its field
     * and not by its position in a set.
     */
    public static final int pull_to_refresh_footer_pull_label = 2131230730;
    public static final int pull_to_refresh_footer_refreshing_label = 2131230731;
    public static final int pull_to_refresh_footer_release_label = 2131230729;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131230723;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230725;
    public static final int pull_to_refresh_from_bottom_release_label = 2131230724;
    public static final int pull_to_refresh_pull_label = 2131230720;
    public static final int pull_to_refresh_refreshing_label = 2131230722;
    public static final int pull_to_refresh_release_label = 2131230721;
    public static final int recent_trace_state = 2131230850;
    public static final int release_car_source = 2131230877;
    public static final int satrt_search = 2131230780;
    public static final int save = 2131230809;
    public static final int search = 2131230848;
    public static final int search_car_source = 2131230878;
    public static final int search_fail_customer = 2131230867;
    public static final int search_holder_customer = 2131230868;
    public static final int search_intent_customer = 2131230866;
    public static final int search_order_manager_customer = 2131230869;
    public static final int select_all = 2131230838;
    public static final int str_add_pic = 2131230883;
    public static final int str_car_source = 2131230876;
    public static final int str_car_source_info = 2131230884;
    public static final int str_car_source_modify = 2131230885;
    /**
     * str_intent_customer, str_holder_customer and str_faild_customer hold 2131230886, 2131230887
     * and 2131230888, which is the reverse of their order by name here.
     */
    public static final int str_faild_customer = 2131230888;
    public static final int str_holder_customer = 2131230887;
    public static final int str_intent_customer = 2131230886;
    public static final int switch_add_car = 2131230857;
    public static final int third_way = 2131230860;
    /**
     * The tip_ prefix is shared by more fields than any other here, but their ids are not one run.
     * Other prefixes are mixed in: for example, add_other_car at 2131230760 sits between
     * tip_remarks (2131230759) and tip_customer_level (2131230761).
     */
    public static final int tip_add_customer_follow_up_record = 2131230856;
    public static final int tip_autoignition_insurance = 2131230833;
    public static final int tip_buy_reason = 2131230797;
    public static final int tip_car_application = 2131230798;
    public static final int tip_car_brand = 2131230753;
    public static final int tip_car_color = 2131230756;
    public static final int tip_car_config = 2131230755;
    public static final int tip_car_engine_num = 2131230804;
    public static final int tip_car_mode = 2131230754;
    public static final int tip_car_passengers_num = 2131230825;
    public static final int tip_car_price = 2131230824;
    public static final int tip_car_purchase_num = 2131230758;
    public static final int tip_car_quote = 2131230757;
    public static final int tip_car_tax = 2131230842;
    public static final int tip_car_user = 2131230793;
    public static final int tip_car_user_phone = 2131230794;
    public static final int tip_carrying_capacity = 2131230826;
    public static final int tip_commerce_insurance = 2131230843;
    public static final int tip_customer_address = 2131230747;
    public static final int tip_customer_birthday = 2131230748;
    public static final int tip_customer_budget = 2131230750;
    public static final int tip_customer_bussiness = 2131230749;
    public static final int tip_customer_from = 2131230751;
    public static final int tip_customer_from_type = 2131230776;
    public static final int tip_customer_level = 2131230761;
    public static final int tip_customer_name = 2131230745;
    public static final int tip_customer_phone = 2131230746;
    public static final int tip_customer_type = 2131230752;
    public static final int tip_damage_insurance = 2131230834;
    public static final int tip_delivery_time = 2131230807;
    public static final int tip_displacement = 2131230829;
    public static final int tip_flee_date = 2131230817;
    public static final int tip_flee_reason = 2131230816;
    public static final int tip_glass_insurance = 2131230832;
    public static final int tip_hava = 2131230813;
    public static final int tip_hava_exchangde_intent = 2131230811;
    public static final int tip_intent_brand = 2131230773;
    public static final int tip_intent_car_mode = 2131230774;
    public static final int tip_intent_customer_trace = 2131230781;
    /**
     * The four tip_inventory_car_ fields take 2131230889 to 2131230892 in the order brand, mode,
     * config, color, right after the str_ customer fields.
     */
    public static final int tip_inventory_car_brand = 2131230889;
    public static final int tip_inventory_car_color = 2131230892;
    public static final int tip_inventory_car_config = 2131230891;
    public static final int tip_inventory_car_mode = 2131230890;
    public static final int tip_is_put_car = 2131230812;
    public static final int tip_last_level = 2131230775;
    public static final int tip_latest_trace_time = 2131230777;
    /**
     * The eight fields from tip_mandatory_insurance to tip_no_fee_payback occupy 2131230830 to
     * 2131230837 without a gap. Mandatory is at 2131230830, three_part at 2131230831 and
     * no_fee_payback at 2131230837.
     */
    public static final int tip_mandatory_insurance = 2131230830;
    public static final int tip_marks = 2131230822;
    public static final int tip_next_trace_time = 2131230789;
    public static final int tip_no_fee_payback = 2131230837;
    public static final int tip_none = 2131230814;
    public static final int tip_other_price = 2131230827;
    public static final int tip_payment_type = 2131230799;
    public static final int tip_purchase_acquire_license_date = 2131230806;
    public static final int tip_purchase_brand = 2131230791;
    public static final int tip_purchase_car_mode = 2131230792;
    public static final int tip_purchase_car_self_num = 2131230803;
    public static final int tip_purchase_color = 2131230801;
    public static final int tip_purchase_config = 2131230800;
    public static final int tip_purchase_license_num = 2131230805;
    public static final int tip_purchase_price = 2131230802;
    public static final int tip_purchase_tax = 2131230841;
    public static final int tip_purchased_car_brand = 2131230818;
    public static final int tip_purchased_car_mode = 2131230819;
    public static final int tip_purchased_price = 2131230820;
    public static final int tip_qq = 2131230795;
    public static final int tip_remarks = 2131230759;
    public static final int tip_seat_insurance = 2131230836;
    public static final int tip_serve_fee = 2131230844;
    public static final int tip_steal_insurance = 2131230835;
    public static final int tip_tentent_chart = 2131230796;
    public static final int tip_three_part_insurance = 2131230831;
    public static final int tip_totle_price = 2131230845;
    public static final int tip_trace_detail = 2131230788;
    public static final int tip_trace_level = 2131230787;
    public static final int tip_trace_record = 2131230778;
    public static final int tip_trace_type = 2131230782;
    public static final int title_followup_record = 2131230854;
    public static final int title_inventory = 2131230771;
    public static final int today_task = 2131230770;
    public static final int totle = 2131230839;
    public static final int trace = 2131230810;
    public static final int trace_come_shop = 2131230852;
    public static final int trace_house = 2131230853;
    public static final int trace_phone = 2131230851;
    public static final int transform_to_flee_customer = 2131230764;
    public static final int transform_to_intent_customer = 2131230762;
    public static final int transform_to_retain_customer = 2131230763;
    /**
     * The 36 umeng_fb_ fields hold every id from 2131230893 to 2131230928, which is the top of
     * this class's range. If a string holds format specifiers, getString(id, args...) fills them
     * in, but the ids alone do not show which strings do.
     */
    public static final int umeng_fb_back = 2131230894;
    public static final int umeng_fb_change_contact_title = 2131230897;
    public static final int umeng_fb_contact_email = 2131230911;
    public static final int umeng_fb_contact_info = 2131230898;
    public static final int umeng_fb_contact_info_hint = 2131230893;
    public static final int umeng_fb_contact_key_email = 2131230917;
    public static final int umeng_fb_contact_key_other = 2131230919;
    public static final int umeng_fb_contact_key_phone = 2131230918;
    public static final int umeng_fb_contact_key_qq = 2131230916;
    public static final int umeng_fb_contact_other = 2131230913;
    public static final int umeng_fb_contact_phone = 2131230912;
    public static final int umeng_fb_contact_qq = 2131230910;
    public static final int umeng_fb_contact_save = 2131230905;
    public static final int umeng_fb_count_down = 2131230925;
    public static final int umeng_fb_feedback = 2131230904;
    public static final int umeng_fb_no_record_permission = 2131230927;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230903;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131230902;
    public static final int umeng_fb_notification_ticker_text = 2131230901;
    public static final int umeng_fb_please_select_picture = 2131230928;
    public static final int umeng_fb_press_speech = 2131230920;
    public static final int umeng_fb_record_fail = 2131230926;
    public static final int umeng_fb_record_time_short = 2131230924;
    public static final int umeng_fb_release_cancel = 2131230922;
    public static final int umeng_fb_release_send = 2131230921;
    public static final int umeng_fb_reply_content_default = 2131230900;
    public static final int umeng_fb_send = 2131230899;
    public static final int umeng_fb_send_fail = 2131230914;
    public static final int umeng_fb_sending = 2131230915;
    public static final int umeng_fb_slide_up_cancel = 2131230923;
    /**
     * The four umeng_fb_time_ fields are consecutive: right_now 2131230906, minutes_ago
     * 2131230907, this_year_format 2131230908, pre_year_format 2131230909.
     */
    public static final int umeng_fb_time_minutes_ago = 2131230907;
    public static final int umeng_fb_time_pre_year_format = 2131230909;
    public static final int umeng_fb_time_right_now = 2131230906;
    public static final int umeng_fb_time_this_year_format = 2131230908;
    public static final int umeng_fb_title = 2131230895;
    public static final int umeng_fb_write_contact_title = 2131230896;
    public static final int visit_home = 2131230786;
    /**
     * year, month and day hold the consecutive ids 2131230766, 2131230767 and 2131230768, although
     * sorting by name scatters them across the class.
     */
    public static final int year = 2131230766;
}
