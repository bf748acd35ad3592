/*
 * Names boolean resources as int constants, with the same inlining rule as the animator IDs: a
 * caller holds only the ID and must look the true or false value up elsewhere.
 */
package dev.chrisbanes.insetter;

public final class R$bool {
  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050001;

  /**
   * Values jump here from 0x7f050001 to 0x7f050006, so the 18 fields are not contiguous and no
   * field's value can be computed from its neighbour.
   */
  public static final int m3_sys_typescale_body_large_text_all_caps = 0x7f050006;

  public static final int m3_sys_typescale_body_medium_text_all_caps = 0x7f050007;

  public static final int m3_sys_typescale_body_small_text_all_caps = 0x7f050008;

  public static final int m3_sys_typescale_display_large_text_all_caps = 0x7f050009;

  public static final int m3_sys_typescale_display_medium_text_all_caps = 0x7f05000a;

  public static final int m3_sys_typescale_display_small_text_all_caps = 0x7f05000b;

  public static final int m3_sys_typescale_headline_large_text_all_caps = 0x7f05000c;

  public static final int m3_sys_typescale_headline_medium_text_all_caps = 0x7f05000d;

  public static final int m3_sys_typescale_headline_small_text_all_caps = 0x7f05000e;

  public static final int m3_sys_typescale_label_large_text_all_caps = 0x7f05000f;

  public static final int m3_sys_typescale_label_medium_text_all_caps = 0x7f050010;

  public static final int m3_sys_typescale_label_small_text_all_caps = 0x7f050011;

  public static final int m3_sys_typescale_title_large_text_all_caps = 0x7f050012;

  public static final int m3_sys_typescale_title_medium_text_all_caps = 0x7f050013;

  public static final int m3_sys_typescale_title_small_text_all_caps = 0x7f050014;

  /**
   * Highest value in this class; of the 22 integers from 0x7f050000 to 0x7f050015, only 18 name a
   * field.
   */
  public static final int mtrl_btn_textappearance_all_caps = 0x7f050015;
}
