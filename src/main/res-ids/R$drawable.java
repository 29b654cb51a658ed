/*
 * Holds one integer ID for each drawable resource, so code elsewhere can name an image, selector
 * or color drawable as a compile-time constant rather than by a string lookup. The class has no
 * methods and no mutable state; every member is a static final int with a literal initializer. The
 * Java compiler copies such constants straight into each class that reads them, so callers
 * compiled against an older copy keep the old numbers until they are rebuilt too. The field order
 * is mostly alphabetical but does not follow the numeric order of the values, so neither line
 * position nor value order can be used to infer the other.
 */
package com.talvevo.carsaleassistant;

/**
 * Declared final, so it cannot be subclassed. Its fields are only read, never written, because
 * each one is final.
 */
public final class R$drawable
{
  /**
   * 2130837504 is 0x7F020000 in hex. Under Android's resource ID layout, the top byte is the
   * package (0x7F), the next byte is the resource type (0x02), and the low 16 bits are the entry
   * index. This field therefore holds entry 0, and every other value in the class shares the
   * 0x7F02 prefix.
   */
  public static final int abc_ic_search = 2130837504;
  public static final int add_visit_icon = 2130837505;
  public static final int arrow = 2130837506;
  /**
   * The twelve audio_loading frames, 00 through 11, hold consecutive values from 2130837507 to
   * 2130837518. With the values shown, adding a frame number to audio_loading00 gives that frame's
   * ID; for example, 2130837507 + 5 = 2130837512, which is audio_loading05. That arithmetic holds
   * only while the values stay consecutive.
   */
  public static final int audio_loading00 = 2130837507;
  public static final int audio_loading01 = 2130837508;
  public static final int audio_loading02 = 2130837509;
  public static final int audio_loading03 = 2130837510;
  public static final int audio_loading04 = 2130837511;
  public static final int audio_loading05 = 2130837512;
  public static final int audio_loading06 = 2130837513;
  public static final int audio_loading07 = 2130837514;
  public static final int audio_loading08 = 2130837515;
  public static final int audio_loading09 = 2130837516;
  public static final int audio_loading10 = 2130837517;
  public static final int audio_loading11 = 2130837518;
  public static final int auth_edittext_bg = 2130837519;
  /**
   * Names here are kept exactly as the resource files spell them, so an unusual spelling must
   * match the resource name and cannot be corrected only in this class.
   */
  public static final int b_yao_nor = 2130837520;
  public static final int backbtn_selector = 2130837521;
  public static final int banner_failed = 2130837522;
  public static final int bg_agent = 2130837523;
  public static final int bg_box2 = 2130837524;
  public static final int bg_car_source_more = 2130837525;
  public static final int bg_checkbox = 2130837526;
  public static final int bg_checkbox_hit = 2130837527;
  public static final int bg_follow_edit = 2130837528;
  public static final int bg_forum_inputbox = 2130837529;
  public static final int bg_head_login = 2130837530;
  public static final int bg_innputbox = 2130837531;
  public static final int bg_input = 2130837532;
  public static final int bg_intent_more = 2130837533;
  public static final int bg_login = 2130837534;
  public static final int bg_login_car = 2130837535;
  public static final int bg_login_input = 2130837536;
  public static final int bg_message_box = 2130837537;
  public static final int bg_more_pre = 2130837538;
  /**
   * The above, middle and below groups each come as a nor/pre pair with adjacent values, from
   * 2130837539 to 2130837544. Keep each pair together when reading or adding entries.
   */
  public static final int bg_setup_above_nor = 2130837539;
  public static final int bg_setup_above_pre = 2130837540;
  public static final int bg_setup_below_nor = 2130837541;
  public static final int bg_setup_below_pre = 2130837542;
  public static final int bg_setup_middle_nor = 2130837543;
  public static final int bg_setup_middle_pre = 2130837544;
  public static final int bg_toast = 2130837545;
  public static final int bg_tomorrow_task_hover = 2130837546;
  public static final int bg_tomorrow_task_nor = 2130837547;
  public static final int btn_addpic = 2130837548;
  public static final int btn_addpic_hit = 2130837549;
  /**
   * btn_addpic, btn_addpic_hit and btn_addpic_selector are three separate IDs, 2130837548 to
   * 2130837550. Code must choose among them explicitly, because nothing in this class links one to
   * another.
   */
  public static final int btn_addpic_selector = 2130837550;
  public static final int btn_black_bg_selector = 2130837551;
  public static final int btn_box_gray_nor = 2130837552;
  public static final int btn_box_gray_pre = 2130837553;
  public static final int btn_bule_bg_selector = 2130837554;
  public static final int btn_dialog_left_selector = 2130837555;
  public static final int btn_dialog_right_selector = 2130837556;
  public static final int btn_home_selector = 2130837557;
  /**
   * The eight homepage icon selectors run from 2130837558 for icon1 to 2130837565 for icon8. Icon
   * N therefore equals 2130837557 + N; for example, icon4 is 2130837557 + 4 = 2130837561.
   */
  public static final int btn_homepage_icon1_selector = 2130837558;
  public static final int btn_homepage_icon2_selector = 2130837559;
  public static final int btn_homepage_icon3_selector = 2130837560;
  public static final int btn_homepage_icon4_selector = 2130837561;
  public static final int btn_homepage_icon5_selector = 2130837562;
  public static final int btn_homepage_icon6_selector = 2130837563;
  public static final int btn_homepage_icon7_selector = 2130837564;
  public static final int btn_homepage_icon8_selector = 2130837565;
  public static final int btn_left_nor = 2130837566;
  public static final int btn_left_pre = 2130837567;
  public static final int btn_listening_nor = 2130837568;
  public static final int btn_login_gray_selector = 2130837569;
  public static final int btn_login_nor = 2130837570;
  public static final int btn_login_normal = 2130837571;
  public static final int btn_login_pre = 2130837572;
  public static final int btn_login_press = 2130837573;
  public static final int btn_login_selector = 2130837574;
  public static final int btn_more_nor = 2130837575;
  public static final int btn_more_pre = 2130837576;
  public static final int btn_more_selector = 2130837577;
  public static final int btn_pale_bule_bg_selector = 2130837578;
  public static final int btn_right_nor = 2130837579;
  public static final int btn_right_pre = 2130837580;
  public static final int btn_search_selector = 2130837581;
  public static final int btn_source_more_selector = 2130837582;
  public static final int btn_title_nor = 2130837583;
  public static final int btn_title_pre = 2130837584;
  public static final int chat_footer_bg = 2130837585;
  public static final int chat_from = 2130837586;
  public static final int chat_send_btn = 2130837587;
  public static final int chat_to = 2130837588;
  public static final int checkbox = 2130837589;
  public static final int checkpoint = 2130837590;
  public static final int checkpoint_hover = 2130837591;
  public static final int clock_icon = 2130837592;
  public static final int content_time_bg = 2130837593;
  /**
   * The two default_ptr entries sit between checkpoint-related IDs and dialog_bg only because of
   * alphabetical order. Their values, 2130837594 and 2130837595, simply continue the run.
   */
  public static final int default_ptr_flip = 2130837594;
  public static final int default_ptr_rotate = 2130837595;
  public static final int dialog_bg = 2130837596;
  /**
   * edit_bg1 is the first entry that breaks the numeric run. It is listed between 2130837596 and
   * 2130837597 but holds 2130837814, which comes from the later block of values above 2130837794.
   * The same holds for editcommenttext and edittext on the next lines.
   */
  public static final int edit_bg1 = 2130837814;
  public static final int edit_text_long_bg = 2130837597;
  public static final int editcommenttext = 2130837805;
  public static final int edittext = 2130837806;
  public static final int feedback = 2130837598;
  public static final int fenlan = 2130837810;
  public static final int from_album = 2130837599;
  public static final int from_camera = 2130837600;
  /**
   * The two gamezone entries hold 2130837821 and 2130837822, which are the two highest values in
   * the class. Entry 822 − 504 = 318 is the largest index within the 0x7F02 type.
   */
  public static final int gamezone_more_item_bg_color = 2130837821;
  public static final int gamezone_more_item_divider_color = 2130837822;
  /**
   * The guide images 1 through 5 hold 2130837601 to 2130837605, so guide N equals 2130837600 + N.
   * The three guide_jump entries follow directly at 2130837606 to 2130837608.
   */
  public static final int guide1 = 2130837601;
  public static final int guide2 = 2130837602;
  public static final int guide3 = 2130837603;
  public static final int guide4 = 2130837604;
  public static final int guide5 = 2130837605;
  public static final int guide_jump_nor = 2130837606;
  public static final int guide_jump_pre = 2130837607;
  public static final int guide_jump_selector = 2130837608;
  public static final int homepage_item_bg_nor = 2130837609;
  public static final int homepage_item_bg_pre = 2130837610;
  public static final int hotword_more_line1 = 2130837812;
  public static final int hotword_more_line2 = 2130837813;
  public static final int ic_add = 2130837611;
  public static final int ic_add_nor = 2130837612;
  public static final int ic_add_nor1 = 2130837613;
  public static final int ic_add_pre = 2130837614;
  public static final int ic_arrow = 2130837615;
  public static final int ic_arrow_close = 2130837616;
  public static final int ic_arrow_right = 2130837617;
  public static final int ic_box_del_nor = 2130837618;
  public static final int ic_box_del_pre = 2130837619;
  public static final int ic_box_nor = 2130837620;
  public static final int ic_box_sel = 2130837621;
  public static final int ic_calendar = 2130837622;
  public static final int ic_drop_down = 2130837623;
  public static final int ic_drop_up = 2130837624;
  /**
   * Each footer number has a hov and a nor ID, and hov comes first both in listing order and in
   * value. For example, footer1 has hov 2130837625 and nor 2130837626.
   */
  public static final int ic_footer1_hov = 2130837625;
  public static final int ic_footer1_nor = 2130837626;
  public static final int ic_footer2_hov = 2130837627;
  public static final int ic_footer2_nor = 2130837628;
  public static final int ic_footer3_hov = 2130837629;
  public static final int ic_footer3_nor = 2130837630;
  public static final int ic_forum_camera_nor = 2130837631;
  public static final int ic_forum_camera_pre = 2130837632;
  public static final int ic_forum_delpic = 2130837633;
  public static final int ic_forum_pic_nor = 2130837634;
  public static final int ic_forum_pic_pre = 2130837635;
  public static final int ic_hp_point_nor = 2130837636;
  public static final int ic_hp_point_sel = 2130837637;
  public static final int ic_launcher = 2130837638;
  public static final int ic_more_send_signin = 2130837639;
  public static final int ic_next_nor = 2130837640;
  public static final int ic_remove_nor = 2130837641;
  public static final int ic_remove_sel = 2130837642;
  public static final int ic_switch_account = 2130837643;
  public static final int ic_time = 2130837644;
  public static final int ic_time_green = 2130837645;
  public static final int ic_time_orange = 2130837646;
  public static final int ic_title_back_nor = 2130837647;
  public static final int ic_title_back_pre = 2130837648;
  public static final int ico_lock = 2130837649;
  public static final int ico_user = 2130837650;
  public static final int icon = 2130837651;
  public static final int icon_add = 2130837652;
  public static final int icon_add_customer = 2130837653;
  public static final int icon_add_pic = 2130837654;
  public static final int icon_carsource = 2130837655;
  public static final int icon_case = 2130837656;
  public static final int icon_close = 2130837657;
  public static final int icon_conti = 2130837658;
  public static final int icon_culturepoint = 2130837659;
  public static final int icon_mess = 2130837660;
  public static final int icon_more = 2130837661;
  public static final int icon_power = 2130837662;
  public static final int icon_refresh_down = 2130837663;
  public static final int icon_refresh_up = 2130837664;
  public static final int icon_right = 2130837665;
  public static final int icon_save = 2130837666;
  public static final int icon_seach = 2130837667;
  public static final int icon_search_nor = 2130837668;
  public static final int icon_search_press = 2130837669;
  public static final int icon_send = 2130837670;
  public static final int icon_tips = 2130837671;
  public static final int icon_user = 2130837672;
  public static final int icon_user_add = 2130837673;
  public static final int icon_zoomin = 2130837674;
  public static final int image_switcher_bottom = 2130837675;
  public static final int img_default_car = 2130837676;
  public static final int img_splash_11 = 2130837677;
  public static final int img_splash_13 = 2130837678;
  public static final int img_splash_18 = 2130837679;
  public static final int img_title_edit = 2130837680;
  public static final int indicator_arrow = 2130837681;
  public static final int indicator_bg_bottom = 2130837682;
  public static final int indicator_bg_top = 2130837683;
  public static final int indicator_nor = 2130837684;
  public static final int indicator_sel = 2130837685;
  /**
   * The ix_icon entries come in triples of base, nor and pre, for icon numbers 1 to 8. The base
   * for icon N is 2130837686 + 3·(N−1), with nor at base + 1 and pre at base + 2. For example,
   * ix_icon4 is 2130837686 + 9 = 2130837695, and ix_icon4_pre is 2130837697. ix_icon_login ends
   * the group at 2130837710.
   */
  public static final int ix_icon1 = 2130837686;
  public static final int ix_icon1_nor = 2130837687;
  public static final int ix_icon1_pre = 2130837688;
  public static final int ix_icon2 = 2130837689;
  public static final int ix_icon2_nor = 2130837690;
  public static final int ix_icon2_pre = 2130837691;
  public static final int ix_icon3 = 2130837692;
  public static final int ix_icon3_nor = 2130837693;
  public static final int ix_icon3_pre = 2130837694;
  public static final int ix_icon4 = 2130837695;
  public static final int ix_icon4_nor = 2130837696;
  public static final int ix_icon4_pre = 2130837697;
  public static final int ix_icon5 = 2130837698;
  public static final int ix_icon5_nor = 2130837699;
  public static final int ix_icon5_pre = 2130837700;
  public static final int ix_icon6 = 2130837701;
  public static final int ix_icon6_nor = 2130837702;
  public static final int ix_icon6_pre = 2130837703;
  public static final int ix_icon7 = 2130837704;
  public static final int ix_icon7_nor = 2130837705;
  public static final int ix_icon7_pre = 2130837706;
  public static final int ix_icon8 = 2130837707;
  public static final int ix_icon8_nor = 2130837708;
  public static final int ix_icon8_pre = 2130837709;
  public static final int ix_icon_login = 2130837710;
  /**
   * list_selected_bg_color and listsingle both belong to the later block of values, 2130837818 and
   * 2130837797, even though they appear here in alphabetical position.
   */
  public static final int list_selected_bg_color = 2130837818;
  public static final int listsingle = 2130837797;
  /**
   * The thirty-eight loading frames hold loadingNN = 2130837710 + NN. For example, loading01 is
   * 2130837711 and loading38 is 2130837748. The frame number is zero-padded to two digits in the
   * name, so a name built from a number must pad it to match.
   */
  public static final int loading01 = 2130837711;
  public static final int loading02 = 2130837712;
  public static final int loading03 = 2130837713;
  public static final int loading04 = 2130837714;
  public static final int loading05 = 2130837715;
  public static final int loading06 = 2130837716;
  public static final int loading07 = 2130837717;
  public static final int loading08 = 2130837718;
  public static final int loading09 = 2130837719;
  public static final int loading10 = 2130837720;
  public static final int loading11 = 2130837721;
  public static final int loading12 = 2130837722;
  public static final int loading13 = 2130837723;
  public static final int loading14 = 2130837724;
  public static final int loading15 = 2130837725;
  public static final int loading16 = 2130837726;
  public static final int loading17 = 2130837727;
  public static final int loading18 = 2130837728;
  public static final int loading19 = 2130837729;
  public static final int loading20 = 2130837730;
  public static final int loading21 = 2130837731;
  public static final int loading22 = 2130837732;
  public static final int loading23 = 2130837733;
  public static final int loading24 = 2130837734;
  public static final int loading25 = 2130837735;
  public static final int loading26 = 2130837736;
  public static final int loading27 = 2130837737;
  public static final int loading28 = 2130837738;
  public static final int loading29 = 2130837739;
  public static final int loading30 = 2130837740;
  public static final int loading31 = 2130837741;
  public static final int loading32 = 2130837742;
  public static final int loading33 = 2130837743;
  public static final int loading34 = 2130837744;
  public static final int loading35 = 2130837745;
  public static final int loading36 = 2130837746;
  public static final int loading37 = 2130837747;
  public static final int loading38 = 2130837748;
  /**
   * The small loading frames are numbered from 0 and have no padding, unlike the larger sets.
   * loading_small_k equals 2130837749 + k for k from 0 to 3.
   */
  public static final int loading_small_0 = 2130837749;
  public static final int loading_small_1 = 2130837750;
  public static final int loading_small_2 = 2130837751;
  public static final int loading_small_3 = 2130837752;
  public static final int login_edit_normal = 2130837753;
  public static final int loginbtn_selector = 2130837754;
  public static final int msgfrom_bg = 2130837755;
  public static final int msgfrom_bg_focused = 2130837756;
  public static final int msgfrom_bg_normal = 2130837757;
  /**
   * notification_text_black holds 2130837801, so it belongs to the later block and not the run
   * around it. Code that assumes neighbouring lines have neighbouring values will be wrong here.
   */
  public static final int notification_text_black = 2130837801;
  public static final int photo = 2130837758;
  public static final int po_orange = 2130837759;
  public static final int radio_checked = 2130837760;
  public static final int radiounclick = 2130837808;
  public static final int save_pwd_checkbox = 2130837761;
  public static final int save_pwd_checkbox_hover = 2130837762;
  public static final int setting_category_color = 2130837817;
  public static final int subj_back_nor = 2130837763;
  public static final int subj_back_pre = 2130837764;
  public static final int subj_title = 2130837765;
  public static final int switch_bkg_switch_off = 2130837766;
  public static final int switch_bkg_switch_on = 2130837767;
  public static final int switch_btn_slip = 2130837768;
  public static final int t_back = 2130837769;
  public static final int tab_text_new = 2130837816;
  public static final int taball = 2130837795;
  public static final int textblacksf = 2130837803;
  public static final int textblue = 2130837798;
  public static final int textgary = 2130837800;
  public static final int textgary2 = 2130837802;
  public static final int textmenu = 2130837809;
  public static final int textsoftmsg = 2130837804;
  public static final int textwhite = 2130837799;
  public static final int time_bg = 2130837770;
  public static final int toast_bg = 2130837771;
  public static final int tool_bar_add_pic = 2130837772;
  public static final int tool_bar_camera = 2130837773;
  public static final int tool_bar_picture = 2130837774;
  public static final int transparent = 2130837815;
  /**
   * The nine umeng_fb entries run from 2130837775 to 2130837783. The three audio_play frames in
   * this group are numbered 01 to 03, at 2130837777 to 2130837779.
   */
  public static final int umeng_fb_audio_dialog_cancel = 2130837775;
  public static final int umeng_fb_audio_dialog_content = 2130837776;
  public static final int umeng_fb_audio_play_01 = 2130837777;
  public static final int umeng_fb_audio_play_02 = 2130837778;
  public static final int umeng_fb_audio_play_03 = 2130837779;
  public static final int umeng_fb_audio_play_bg = 2130837780;
  public static final int umeng_fb_keyboard = 2130837781;
  public static final int umeng_fb_plus = 2130837782;
  public static final int umeng_fb_record = 2130837783;
  public static final int user_setting_bottom_bg_selector = 2130837784;
  public static final int user_setting_mid_bg_selector = 2130837785;
  public static final int user_setting_top_bg_selector = 2130837786;
  public static final int userinfo_dialog_bg = 2130837787;
  public static final int voice_rcd_btn_nor = 2130837788;
  public static final int voice_rcd_btn_pressed = 2130837789;
  /**
   * welcome0 and welcome1 are numbered from 0, unlike the guide images, which start at 1. A loop
   * over either set must use the matching first index.
   */
  public static final int welcome0 = 2130837790;
  public static final int welcome1 = 2130837791;
  public static final int welcome_bg = 2130837792;
  public static final int wheel_val = 2130837793;
  public static final int xu_xian = 2130837794;
  public static final int background = 2130837796;
  public static final int blueBg = 2130837807;
  public static final int bottom_tab_unselected_color = 2130837820;
  public static final int background_button_color = 2130837811;
  /**
   * With this line, the later-block values 2130837795 through 2130837822 each appear once, spread
   * across this tail and the alphabetical part. A new entry added here must take a value not
   * already used by another field.
   */
  public static final int black_skin_text_color = 2130837819;
}
