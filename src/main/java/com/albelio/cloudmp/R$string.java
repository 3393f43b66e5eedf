/*
 * Maps each string resource name to an int id of the form 0x7f10NNNN. In that form, 0x10 is the
 * type byte shared by every entry here and NNNN is a zero-based index. The indices run without
 * gaps from 0x0000 to 0x00fc, which is 253 entries, in ASCII order of the names, so a name with an
 * uppercase initial sorts ahead of lowercase ones. Callers pass these ids to platform lookups such
 * as getString to fetch the text for the active configuration. The text itself is not held here.
 */
package com.albelio.cloudmp;

/**
 * Every member is a static final int set from a literal, so Java inlines it into the code that
 * reads it. Changing a value here does not reach other classes until they are rebuilt as well.
 */
public final class R$string {
  /**
   * Index 0 goes to this name because uppercase L (0x4C) sorts before every lowercase letter in
   * ASCII.
   */
  public static final int Live_not_insert = 0x7f100000;
  public static final int abc_action_bar_home_description = 0x7f100001;
  public static final int abc_action_bar_up_description = 0x7f100002;
  public static final int abc_action_menu_overflow_description = 0x7f100003;
  public static final int abc_action_mode_done = 0x7f100004;
  public static final int abc_activity_chooser_view_see_all = 0x7f100005;
  public static final int abc_activitychooserview_choose_application = 0x7f100006;
  public static final int abc_capital_off = 0x7f100007;
  public static final int abc_capital_on = 0x7f100008;
  /**
   * The abc_font_family entries run from 0x09 to 0x14, twelve consecutive ids, because their names
   * share a prefix and so sort side by side.
   */
  public static final int abc_font_family_body_1_material = 0x7f100009;
  public static final int abc_font_family_body_2_material = 0x7f10000a;
  public static final int abc_font_family_button_material = 0x7f10000b;
  public static final int abc_font_family_caption_material = 0x7f10000c;
  public static final int abc_font_family_display_1_material = 0x7f10000d;
  public static final int abc_font_family_display_2_material = 0x7f10000e;
  public static final int abc_font_family_display_3_material = 0x7f10000f;
  public static final int abc_font_family_display_4_material = 0x7f100010;
  public static final int abc_font_family_headline_material = 0x7f100011;
  public static final int abc_font_family_menu_material = 0x7f100012;
  public static final int abc_font_family_subhead_material = 0x7f100013;
  public static final int abc_font_family_title_material = 0x7f100014;
  public static final int abc_menu_alt_shortcut_label = 0x7f100015;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f100016;
  public static final int abc_menu_delete_shortcut_label = 0x7f100017;
  public static final int abc_menu_enter_shortcut_label = 0x7f100018;
  public static final int abc_menu_function_shortcut_label = 0x7f100019;
  public static final int abc_menu_meta_shortcut_label = 0x7f10001a;
  public static final int abc_menu_shift_shortcut_label = 0x7f10001b;
  public static final int abc_menu_space_shortcut_label = 0x7f10001c;
  public static final int abc_menu_sym_shortcut_label = 0x7f10001d;
  public static final int abc_prepend_shortcut_label = 0x7f10001e;
  public static final int abc_search_hint = 0x7f10001f;
  public static final int abc_searchview_description_clear = 0x7f100020;
  public static final int abc_searchview_description_query = 0x7f100021;
  public static final int abc_searchview_description_search = 0x7f100022;
  public static final int abc_searchview_description_submit = 0x7f100023;
  public static final int abc_searchview_description_voice = 0x7f100024;
  public static final int abc_shareactionprovider_share_with = 0x7f100025;
  public static final int abc_shareactionprovider_share_with_application = 0x7f100026;
  public static final int abc_toolbar_collapse_description = 0x7f100027;
  /**
   * 0x28 is 40, so account is the 41st string, coming after the 40 names from Live_not_insert
   * through abc_toolbar_collapse_description at 0x27.
   */
  public static final int account = 0x7f100028;
  public static final int actionIcon = 0x7f100029;
  public static final int all_day = 0x7f10002a;
  /**
   * app_name takes index 0x2b, which is 43. With the package and type bytes included, the full id
   * 0x7f10002b equals 2131755051 in decimal, that is 2131755008 plus 43.
   */
  public static final int app_name = 0x7f10002b;
  public static final int appbar_scrolling_view_behavior = 0x7f10002c;
  public static final int authsdk_app_name = 0x7f10002d;
  public static final int avatar = 0x7f10002e;
  public static final int backIcon = 0x7f10002f;
  public static final int back_one_step = 0x7f100030;
  public static final int beauty_pannel_ruddy = 0x7f100031;
  public static final int beauty_pannel_style_natural = 0x7f100032;
  public static final int beauty_pannel_style_pitu = 0x7f100033;
  public static final int beauty_pannel_style_smooth = 0x7f100034;
  public static final int beauty_pannel_white = 0x7f100035;
  /**
   * Japanese sorts ahead of beautiful within this run of filters because capital J (0x4A) comes
   * before lowercase b (0x62), which gives 0x36 before 0x37.
   */
  public static final int beauty_setting_pannel_filter_Japanese = 0x7f100036;
  public static final int beauty_setting_pannel_filter_beautiful = 0x7f100037;
  public static final int beauty_setting_pannel_filter_blues = 0x7f100038;
  public static final int beauty_setting_pannel_filter_cheery = 0x7f100039;
  public static final int beauty_setting_pannel_filter_cloud = 0x7f10003a;
  public static final int beauty_setting_pannel_filter_cool = 0x7f10003b;
  public static final int beauty_setting_pannel_filter_fragrance = 0x7f10003c;
  public static final int beauty_setting_pannel_filter_fresh = 0x7f10003d;
  public static final int beauty_setting_pannel_filter_none = 0x7f10003e;
  public static final int beauty_setting_pannel_filter_orchid = 0x7f10003f;
  public static final int beauty_setting_pannel_filter_pink = 0x7f100040;
  public static final int beauty_setting_pannel_filter_pure = 0x7f100041;
  public static final int beauty_setting_pannel_filter_reminiscence = 0x7f100042;
  public static final int beauty_setting_pannel_filter_romantic = 0x7f100043;
  public static final int beauty_setting_pannel_filter_standard = 0x7f100044;
  public static final int beauty_setting_pannel_filter_super = 0x7f100045;
  public static final int beauty_setting_pannel_filter_vitality = 0x7f100046;
  public static final int beauty_setting_pannel_filter_white = 0x7f100047;
  /**
   * The bga_pp_ entries occupy 0x48 through 0x52, eleven ids, and the run ends where
   * bottom_sheet_behavior begins at 0x53.
   */
  public static final int bga_pp_all_image = 0x7f100048;
  public static final int bga_pp_choose = 0x7f100049;
  public static final int bga_pp_confirm = 0x7f10004a;
  public static final int bga_pp_download_img_failure = 0x7f10004b;
  public static final int bga_pp_not_support_crop = 0x7f10004c;
  public static final int bga_pp_not_support_take_photo = 0x7f10004d;
  public static final int bga_pp_save_img_failure = 0x7f10004e;
  public static final int bga_pp_save_img_success_folder = 0x7f10004f;
  public static final int bga_pp_take_picture = 0x7f100050;
  public static final int bga_pp_toast_photo_picker_max = 0x7f100051;
  public static final int bga_pp_view_photo = 0x7f100052;
  public static final int bottom_sheet_behavior = 0x7f100053;
  public static final int brvah_app_name = 0x7f100054;
  public static final int brvah_load_end = 0x7f100055;
  public static final int brvah_load_failed = 0x7f100056;
  public static final int brvah_loading = 0x7f100057;
  /**
   * cancel (0x58) and cancle (0x59) are distinct names with separate ids. They sit next to each
   * other because e (0x65) sorts before l (0x6C).
   */
  public static final int cancel = 0x7f100058;
  public static final int cancle = 0x7f100059;
  public static final int character = 0x7f10005a;
  public static final int character_counter_content_description = 0x7f10005b;
  public static final int character_counter_pattern = 0x7f10005c;
  public static final int circle_problem = 0x7f10005d;
  public static final int clear_cache = 0x7f10005e;
  public static final int clue = 0x7f10005f;
  public static final int code_login = 0x7f100060;
  public static final int commit = 0x7f100061;
  public static final int complete = 0x7f100062;
  public static final int create_live_hint_title = 0x7f100063;
  public static final int department = 0x7f100064;
  public static final int dialog_input_text_hint = 0x7f100065;
  public static final int dispatch_assist = 0x7f100066;
  public static final int dispatch_principal = 0x7f100067;
  public static final int do_person = 0x7f100068;
  public static final int end = 0x7f100069;
  public static final int end_live = 0x7f10006a;
  public static final int ensure = 0x7f10006b;
  /**
   * 0x6c is 108. The two fab_transformation names differ first at scrim versus sheet, and c comes
   * before h, which places scrim at 108 and sheet at 109.
   */
  public static final int fab_transformation_scrim_behavior = 0x7f10006c;
  public static final int fab_transformation_sheet_behavior = 0x7f10006d;
  public static final int feedback = 0x7f10006e;
  public static final int fgh_mask_bottom = 0x7f10006f;
  public static final int fgh_mask_top_pull = 0x7f100070;
  public static final int fgh_mask_top_release = 0x7f100071;
  public static final int fgh_text_game_over = 0x7f100072;
  public static final int fgh_text_loading = 0x7f100073;
  public static final int fgh_text_loading_failed = 0x7f100074;
  public static final int fgh_text_loading_finish = 0x7f100075;
  public static final int filter = 0x7f100076;
  public static final int float_window_not_allow = 0x7f100077;
  public static final int follow_time = 0x7f100078;
  public static final int forget_pwd = 0x7f100079;
  /**
   * fragmentation_stack_help (0x7a) precedes fragmentation_stack_view (0x7b) because h sorts
   * before v. Both ids still carry type byte 0x10 like every other entry here.
   */
  public static final int fragmentation_stack_help = 0x7f10007a;
  public static final int fragmentation_stack_view = 0x7f10007b;
  public static final int get_code = 0x7f10007c;
  public static final int growingio_project_id = 0x7f10007d;
  public static final int growingio_url_scheme = 0x7f10007e;
  public static final int hello_blank_fragment = 0x7f10007f;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f100080;
  /**
   * home is at 0x81, which is 129, just past 0x80. The index is a 16-bit field, so values up to
   * 0xffff fit without touching the type byte.
   */
  public static final int home = 0x7f100081;
  public static final int jg_channel_name_p_default = 0x7f100082;
  public static final int jg_channel_name_p_high = 0x7f100083;
  public static final int jg_channel_name_p_low = 0x7f100084;
  public static final int jg_channel_name_p_min = 0x7f100085;
  public static final int job = 0x7f100086;
  public static final int layout_mine = 0x7f100087;
  public static final int link_clue = 0x7f100088;
  public static final int live_show = 0x7f100089;
  public static final int live_square = 0x7f10008a;
  public static final int live_video = 0x7f10008b;
  public static final int location = 0x7f10008c;
  public static final int login = 0x7f10008d;
  public static final int logout = 0x7f10008e;
  public static final int mark = 0x7f10008f;
  public static final int marketing = 0x7f100090;
  public static final int mine = 0x7f100091;
  public static final int modify_pwd = 0x7f100092;
  public static final int mosaic = 0x7f100093;
  /**
   * 0x94 is 148, so the full id is 0x7f100000 plus 148.
   */
  public static final int msg_not_null = 0x7f100094;
  public static final int mtrl_chip_close_icon_content_description = 0x7f100095;
  public static final int my_live = 0x7f100096;
  public static final int my_subscribe = 0x7f100097;
  public static final int my_video = 0x7f100098;
  /**
   * name (0x99) precedes name3 (0x9a) because a name sorts before any longer name it is a prefix
   * of.
   */
  public static final int name = 0x7f100099;
  public static final int name3 = 0x7f10009a;
  public static final int network_error_retry_message = 0x7f10009b;
  public static final int no = 0x7f10009c;
  public static final int none_data = 0x7f10009d;
  public static final int ok = 0x7f10009e;
  public static final int password_toggle_content_description = 0x7f10009f;
  public static final int path_password_eye = 0x7f1000a0;
  public static final int path_password_eye_mask_strike_through = 0x7f1000a1;
  public static final int path_password_eye_mask_visible = 0x7f1000a2;
  public static final int path_password_strike_through = 0x7f1000a3;
  /**
   * The permission_ entries span 0xa4 through 0xaf, twelve ids. permission_denied_forever_message
   * leads them because d sorts before n and r.
   */
  public static final int permission_denied_forever_message = 0x7f1000a4;
  public static final int permission_name_accounts = 0x7f1000a5;
  public static final int permission_name_calendar = 0x7f1000a6;
  public static final int permission_name_camera = 0x7f1000a7;
  public static final int permission_name_contacts = 0x7f1000a8;
  public static final int permission_name_location = 0x7f1000a9;
  public static final int permission_name_microphone = 0x7f1000aa;
  public static final int permission_name_phone = 0x7f1000ab;
  public static final int permission_name_sensors = 0x7f1000ac;
  public static final int permission_name_sms = 0x7f1000ad;
  public static final int permission_name_storage = 0x7f1000ae;
  public static final int permission_rationale_message = 0x7f1000af;
  /**
   * The eight pickerview_ ids, from 0xb0 to 0xb7, are separate from cancel (0x58) and submit
   * (0xe8). Looking up one of these ids never returns the text stored under the others.
   */
  public static final int pickerview_cancel = 0x7f1000b0;
  public static final int pickerview_day = 0x7f1000b1;
  public static final int pickerview_hours = 0x7f1000b2;
  public static final int pickerview_minutes = 0x7f1000b3;
  public static final int pickerview_month = 0x7f1000b4;
  public static final int pickerview_seconds = 0x7f1000b5;
  public static final int pickerview_submit = 0x7f1000b6;
  public static final int pickerview_year = 0x7f1000b7;
  /**
   * The please_input_ entries sort by their suffix, code, phone, pwd and pwd_new, at 0xb8 to 0xbb.
   * pwd sorts before pwd_new as its prefix.
   */
  public static final int please_input_code = 0x7f1000b8;
  public static final int please_input_phone = 0x7f1000b9;
  public static final int please_input_pwd = 0x7f1000ba;
  public static final int please_input_pwd_new = 0x7f1000bb;
  public static final int please_select = 0x7f1000bc;
  public static final int press_again_end_live = 0x7f1000bd;
  public static final int press_again_exit = 0x7f1000be;
  public static final int principal = 0x7f1000bf;
  /**
   * print_settings (0xc0) comes before print_test (0xc1) because s sorts before t. This is the
   * first index whose high nibble is 0xc.
   */
  public static final int print_settings = 0x7f1000c0;
  public static final int print_test = 0x7f1000c1;
  public static final int push_live = 0x7f1000c2;
  public static final int pwd_login = 0x7f1000c3;
  public static final int remind = 0x7f1000c4;
  public static final int report = 0x7f1000c5;
  public static final int reset = 0x7f1000c6;
  public static final int save = 0x7f1000c7;
  public static final int search_menu_title = 0x7f1000c8;
  public static final int select = 0x7f1000c9;
  public static final int select_activity = 0x7f1000ca;
  public static final int select_product = 0x7f1000cb;
  public static final int select_store = 0x7f1000cc;
  public static final int select_telephone = 0x7f1000cd;
  public static final int select_time = 0x7f1000ce;
  public static final int send = 0x7f1000cf;
  public static final int server_error_retry_message = 0x7f1000d0;
  public static final int settlement = 0x7f1000d1;
  /**
   * signUp keeps its inner capital U. It follows settlement because i comes after e at the second
   * letter, so the capital has no effect on where it sits.
   */
  public static final int signUp = 0x7f1000d2;
  public static final int sort = 0x7f1000d3;
  /**
   * The srl_ entries run from 0xd4 to 0xe4, seventeen ids, with the nine header ids after the
   * eight footer ones because f sorts before h.
   */
  public static final int srl_component_falsify = 0x7f1000d4;
  public static final int srl_content_empty = 0x7f1000d5;
  public static final int srl_footer_failed = 0x7f1000d6;
  public static final int srl_footer_finish = 0x7f1000d7;
  public static final int srl_footer_loading = 0x7f1000d8;
  public static final int srl_footer_nothing = 0x7f1000d9;
  public static final int srl_footer_pulling = 0x7f1000da;
  public static final int srl_footer_refreshing = 0x7f1000db;
  public static final int srl_footer_release = 0x7f1000dc;
  public static final int srl_header_failed = 0x7f1000dd;
  public static final int srl_header_finish = 0x7f1000de;
  public static final int srl_header_loading = 0x7f1000df;
  public static final int srl_header_pulling = 0x7f1000e0;
  public static final int srl_header_refreshing = 0x7f1000e1;
  public static final int srl_header_release = 0x7f1000e2;
  public static final int srl_header_secondary = 0x7f1000e3;
  public static final int srl_header_update = 0x7f1000e4;
  /**
   * start follows the srl_ run because the names differ at the second letter and t (0x74) sorts
   * after r (0x72).
   */
  public static final int start = 0x7f1000e5;
  /**
   * 0xe6 is 230. status sorts before store because a comes before o at the third letter.
   */
  public static final int status_bar_notification_info_overflow = 0x7f1000e6;
  public static final int store = 0x7f1000e7;
  public static final int submit = 0x7f1000e8;
  public static final int sure = 0x7f1000e9;
  public static final int tel = 0x7f1000ea;
  public static final int text_size_settings = 0x7f1000eb;
  public static final int tip_init_timeout = 0x7f1000ec;
  public static final int tip_load_failed = 0x7f1000ed;
  public static final int tip_loading = 0x7f1000ee;
  public static final int tip_no_network = 0x7f1000ef;
  public static final int tip_validate_timeout = 0x7f1000f0;
  public static final int title = 0x7f1000f1;
  public static final int tools = 0x7f1000f2;
  /**
   * type1 takes 0xf3, which is 243. It follows tools because y sorts after o at the second letter.
   */
  public static final int type1 = 0x7f1000f3;
  /**
   * The ucrop_ entries occupy 0xf4 through 0xfb, eight ids, which sit together because they share
   * that prefix.
   */
  public static final int ucrop_crop = 0x7f1000f4;
  public static final int ucrop_error_input_data_is_absent = 0x7f1000f5;
  public static final int ucrop_label_edit_photo = 0x7f1000f6;
  public static final int ucrop_label_original = 0x7f1000f7;
  public static final int ucrop_menu_crop = 0x7f1000f8;
  public static final int ucrop_mutate_exception_hint = 0x7f1000f9;
  public static final int ucrop_rotate = 0x7f1000fa;
  public static final int ucrop_scale = 0x7f1000fb;
  /**
   * write_follow holds the last index, 0xfc, which is 252. So the 253 ids here cover 0x7f100000
   * through 0x7f1000fc inclusive.
   */
  public static final int write_follow = 0x7f1000fc;
}
