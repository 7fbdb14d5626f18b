/*
 * Drawable resource identifiers held as compile-time int constants, grouped by name prefix. Static
 * final int fields with constant values are inlined into the classes that read them, so editing a
 * value here has no effect on code compiled earlier. Each value appears once, but the values are
 * not contiguous and the field order does not follow them.
 */
package com.vellator.built;

public final class DrawableResIds {

  /**
   * The nine plain brivodor_ drawables take consecutive values from 0x7f020098 to 0x7f0200a0, even
   * though the indicator arrow is listed among them.
   */
  public static final int brivodor_background_button_hover = 0x7f020098;

  public static final int brivodor_default_ptr_flip = 0x7f020099;

  public static final int brivodor_default_ptr_rotate = 0x7f02009a;

  public static final int brivodor_dialog_box_of_cancel_button = 0x7f02009b;

  /**
   * Listed here by name, but numbered with the ic_brivodor_ icons, between ic_brivodor_gallery
   * (0x7f0200de) and ic_brivodor_launcher (0x7f0200e0).
   */
  public static final int ic_brivodor_indicator_arrow = 0x7f0200df;

  public static final int brivodor_indicator_bg_bottom = 0x7f02009c;

  public static final int brivodor_indicator_bg_top = 0x7f02009d;

  public static final int brivodor_item_background = 0x7f02009e;

  public static final int brivodor_item_background_button_selector = 0x7f02009f;

  public static final int brivodor_selector_dialog_box_asset = 0x7f0200a0;

  /**
   * The twelve icon sign-in button variants cover each state name in dark and light forms, with
   * consecutive values 0x7f0200a7 to 0x7f0200b2.
   */
  public static final int common_signin_btn_icon_dark = 0x7f0200a7;

  public static final int common_signin_btn_icon_disabled_dark = 0x7f0200a8;

  public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f0200a9;

  public static final int common_signin_btn_icon_disabled_focus_light = 0x7f0200aa;

  public static final int common_signin_btn_icon_disabled_light = 0x7f0200ab;

  public static final int common_signin_btn_icon_focus_dark = 0x7f0200ac;

  public static final int common_signin_btn_icon_focus_light = 0x7f0200ad;

  public static final int common_signin_btn_icon_light = 0x7f0200ae;

  public static final int common_signin_btn_icon_normal_dark = 0x7f0200af;

  public static final int common_signin_btn_icon_normal_light = 0x7f0200b0;

  public static final int common_signin_btn_icon_pressed_dark = 0x7f0200b1;

  public static final int common_signin_btn_icon_pressed_light = 0x7f0200b2;

  /**
   * The twelve text sign-in button variants continue the same sequence from 0x7f0200b3 to
   * 0x7f0200be.
   */
  public static final int common_signin_btn_text_dark = 0x7f0200b3;

  public static final int common_signin_btn_text_disabled_dark = 0x7f0200b4;

  public static final int common_signin_btn_text_disabled_focus_dark = 0x7f0200b5;

  public static final int common_signin_btn_text_disabled_focus_light = 0x7f0200b6;

  public static final int common_signin_btn_text_disabled_light = 0x7f0200b7;

  public static final int common_signin_btn_text_focus_dark = 0x7f0200b8;

  public static final int common_signin_btn_text_focus_light = 0x7f0200b9;

  public static final int common_signin_btn_text_light = 0x7f0200ba;

  public static final int common_signin_btn_text_normal_dark = 0x7f0200bb;

  public static final int common_signin_btn_text_normal_light = 0x7f0200bc;

  public static final int common_signin_btn_text_pressed_dark = 0x7f0200bd;

  public static final int common_signin_btn_text_pressed_light = 0x7f0200be;

  /**
   * The ic_brivodor_ icons run from 0x7f0200d6 to 0x7f0200e3, after a gap following the sign-in
   * values.
   */
  public static final int ic_brivodor_alertclose = 0x7f0200d6;

  public static final int ic_brivodor_alertsuccess = 0x7f0200d7;

  public static final int ic_brivodor_attach_icon = 0x7f0200d8;

  public static final int ic_brivodor_click_a_photo = 0x7f0200d9;

  public static final int ic_brivodor_closesearch = 0x7f0200da;

  public static final int ic_brivodor_file = 0x7f0200db;

  public static final int ic_brivodor_folder = 0x7f0200dc;

  public static final int ic_brivodor_forgot_question = 0x7f0200dd;

  public static final int ic_brivodor_gallery = 0x7f0200de;

  public static final int ic_brivodor_launcher = 0x7f0200e0;

  public static final int ic_brivodor_logo_head = 0x7f0200e1;

  public static final int ic_brivodor_menu_search_holo_light = 0x7f0200e2;

  public static final int ic_brivodor_search = 0x7f0200e3;

  /**
   * Four size variants in a separate block, 0x7f020109 to 0x7f02010c.
   */
  public static final int ic_plusone_medium_off_client = 0x7f020109;

  public static final int ic_plusone_small_off_client = 0x7f02010a;

  public static final int ic_plusone_standard_off_client = 0x7f02010b;

  public static final int ic_plusone_tall_off_client = 0x7f02010c;

  /**
   * Dark and light variants with adjacent values.
   */
  public static final int powered_by_google_dark = 0x7f020139;

  public static final int powered_by_google_light = 0x7f02013a;
}
