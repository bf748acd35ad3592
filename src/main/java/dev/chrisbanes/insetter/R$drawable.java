/*
 * Maps 147 drawable names to int IDs, the largest of the three constant tables, again with no
 * methods or state and with every field inlined into its readers as a compile-time constant.
 * Values rise with declaration order from 0x7f08000f to 0x7f08011d, but with several jumps, so
 * each field works only as an opaque key. Refer to a field by its name and never by adding an
 * offset to another. Fields can be compared with == or used as switch case labels, which constant
 * ints allow.
 */
package dev.chrisbanes.insetter;

public final class R$drawable {
  /**
   * Lowest value in this class; no field here uses 0x7f080000 through 0x7f08000e, so a table
   * indexed by value minus 0x7f080000 would leave its first 15 slots unused.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000f;

  public static final int abc_action_bar_item_background_material = 0x7f080010;

  public static final int abc_btn_borderless_material = 0x7f080011;

  public static final int abc_btn_check_material = 0x7f080012;

  public static final int abc_btn_check_material_anim = 0x7f080013;

  /**
   * The _000 and _015 suffixes do not track the values: these two fields are 0x7f080014 and
   * 0x7f080015, one apart, so code stepping through frames must name each field rather than derive
   * one from the other.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080015;

  public static final int abc_btn_colored_material = 0x7f080016;

  public static final int abc_btn_default_mtrl_shape = 0x7f080017;

  public static final int abc_btn_radio_material = 0x7f080018;

  public static final int abc_btn_radio_material_anim = 0x7f080019;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001a;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001b;

  /**
   * Suffixes 00001 and 00012 likewise differ by 11, while the values 0x7f08001c and 0x7f08001d
   * differ by 1.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001c;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001d;

  public static final int abc_cab_background_internal_bg = 0x7f08001e;

  public static final int abc_cab_background_top_material = 0x7f08001f;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080020;

  public static final int abc_control_background_material = 0x7f080021;

  public static final int abc_dialog_material_background = 0x7f080022;

  public static final int abc_edit_text_material = 0x7f080023;

  public static final int abc_ic_ab_back_material = 0x7f080024;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080025;

  public static final int abc_ic_clear_material = 0x7f080026;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_go_search_api_material = 0x7f080028;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080029;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002a;

  public static final int abc_ic_menu_overflow_material = 0x7f08002b;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002c;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002d;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002e;

  public static final int abc_ic_search_api_material = 0x7f08002f;

  public static final int abc_ic_voice_search_api_material = 0x7f080030;

  public static final int abc_item_background_holo_dark = 0x7f080031;

  public static final int abc_item_background_holo_light = 0x7f080032;

  public static final int abc_list_divider_material = 0x7f080033;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080034;

  public static final int abc_list_focused_holo = 0x7f080035;

  public static final int abc_list_longpressed_holo = 0x7f080036;

  public static final int abc_list_pressed_holo_dark = 0x7f080037;

  public static final int abc_list_pressed_holo_light = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;

  public static final int abc_list_selector_holo_dark = 0x7f08003d;

  public static final int abc_list_selector_holo_light = 0x7f08003e;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;

  public static final int abc_popup_background_mtrl_mult = 0x7f080040;

  public static final int abc_ratingbar_indicator_material = 0x7f080041;

  public static final int abc_ratingbar_material = 0x7f080042;

  public static final int abc_ratingbar_small_material = 0x7f080043;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;

  /**
   * Same pattern for _000 and _005: 0x7f080045 and 0x7f080046 are adjacent despite the five-step
   * gap in the names.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;

  public static final int abc_seekbar_thumb_material = 0x7f080049;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004a;

  public static final int abc_seekbar_track_material = 0x7f08004b;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;

  public static final int abc_spinner_textfield_background_material = 0x7f08004d;

  public static final int abc_star_black_48dp = 0x7f08004e;

  public static final int abc_star_half_black_48dp = 0x7f08004f;

  public static final int abc_switch_thumb_material = 0x7f080050;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080051;

  public static final int abc_tab_indicator_material = 0x7f080052;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080053;

  public static final int abc_text_cursor_material = 0x7f080054;

  public static final int abc_text_select_handle_left_mtrl = 0x7f080055;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080057;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_material = 0x7f08005c;

  public static final int abc_vector_test = 0x7f08005d;

  /**
   * After 0x7f08005d the next value is 0x7f080062, a jump of 5, so 0x7f08005e through 0x7f080061
   * match no field in this class.
   */
  public static final int avd_hide_password = 0x7f080062;

  public static final int avd_show_password = 0x7f080063;

  /**
   * Skips one integer, 0x7f080064, which matches no field here.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080065;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080066;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080067;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080068;

  public static final int btn_radio_off_mtrl = 0x7f080069;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08006a;

  public static final int btn_radio_on_mtrl = 0x7f08006b;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08006c;

  /**
   * From 0x7f08006c to 0x7f080085 is a jump of 25, leaving 24 unmatched integers between the btn_
   * and design_ fields.
   */
  public static final int design_fab_background = 0x7f080085;

  public static final int design_ic_visibility = 0x7f080086;

  public static final int design_ic_visibility_off = 0x7f080087;

  public static final int design_password_eye = 0x7f080088;

  public static final int design_snackbar_background = 0x7f080089;

  /**
   * From 0x7f080089 to 0x7f0800ae is a jump of 37, the widest in the class.
   */
  public static final int ic_clock_black_24dp = 0x7f0800ae;

  public static final int ic_keyboard_black_24dp = 0x7f0800b7;

  public static final int ic_m3_chip_check = 0x7f0800ba;

  public static final int ic_m3_chip_checked_circle = 0x7f0800bb;

  public static final int ic_m3_chip_close = 0x7f0800bc;

  /**
   * From 0x7f0800bc the values jump by 23, so the ic_m3_ and ic_mtrl_ groups are not contiguous.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0800d3;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800d4;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800d5;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800d6;

  /**
   * From 0x7f0800d6 to 0x7f0800e7 is a jump of 17; the eight m3_ fields from here are contiguous,
   * 0x7f0800e7 through 0x7f0800ee.
   */
  public static final int m3_appbar_background = 0x7f0800e7;

  public static final int m3_popupmenu_background_overlay = 0x7f0800e8;

  public static final int m3_radiobutton_ripple = 0x7f0800e9;

  public static final int m3_selection_control_ripple = 0x7f0800ea;

  public static final int m3_tabs_background = 0x7f0800eb;

  public static final int m3_tabs_line_indicator = 0x7f0800ec;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0800ed;

  public static final int m3_tabs_transparent_background = 0x7f0800ee;

  /**
   * Skips 0x7f0800ef; the next ten values, through 0x7f0800f9, are contiguous.
   */
  public static final int material_cursor_drawable = 0x7f0800f0;

  public static final int material_ic_calendar_black_24dp = 0x7f0800f1;

  public static final int material_ic_clear_black_24dp = 0x7f0800f2;

  public static final int material_ic_edit_black_24dp = 0x7f0800f3;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0800f4;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0800f5;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0800f6;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0800f7;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0800f8;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0800f9;

  /**
   * Jumps by 3 from 0x7f0800f9, then runs contiguously for ten fields up to 0x7f080105.
   */
  public static final int mtrl_dialog_background = 0x7f0800fc;

  public static final int mtrl_dropdown_arrow = 0x7f0800fd;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0800fe;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0800ff;

  public static final int mtrl_ic_cancel = 0x7f080100;

  public static final int mtrl_ic_error = 0x7f080101;

  public static final int mtrl_navigation_bar_item_background = 0x7f080102;

  public static final int mtrl_popupmenu_background = 0x7f080103;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080104;

  public static final int mtrl_tabs_default_indicator = 0x7f080105;

  /**
   * 0x7f080106 matches no field; from here the 13 values up to 0x7f080113 are contiguous.
   */
  public static final int navigation_empty_icon = 0x7f080107;

  public static final int notification_action_background = 0x7f080108;

  public static final int notification_bg = 0x7f080109;

  public static final int notification_bg_low = 0x7f08010a;

  public static final int notification_bg_low_normal = 0x7f08010b;

  public static final int notification_bg_low_pressed = 0x7f08010c;

  public static final int notification_bg_normal = 0x7f08010d;

  public static final int notification_bg_normal_pressed = 0x7f08010e;

  public static final int notification_icon_background = 0x7f08010f;

  public static final int notification_template_icon_bg = 0x7f080110;

  public static final int notification_template_icon_low_bg = 0x7f080111;

  public static final int notification_tile_bg = 0x7f080112;

  public static final int notify_panel_notification_icon_bg = 0x7f080113;

  /**
   * Jumps by 5, from 0x7f080113 to 0x7f080118.
   */
  public static final int test_custom_background = 0x7f080118;

  /**
   * A further jump of 4 precedes the last two fields, which are adjacent.
   */
  public static final int tooltip_frame_dark = 0x7f08011c;

  /**
   * Highest value in this class; the range from 0x7f08000f spans 271 integers but names only 147,
   * so an array indexed by value offset would leave 124 slots unused.
   */
  public static final int tooltip_frame_light = 0x7f08011d;
}
