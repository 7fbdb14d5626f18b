/*
 * Holds int constants for text entries: thirty-three brivodor_ names, twenty-four common_ names
 * and one wallet_ name. Every value shares the prefix 0x7f0c, and the values rise strictly in
 * declaration order, so no two names share a value. As compile-time constants they can serve as
 * switch case labels, and they are copied into reading classes, so a changed value only reaches
 * callers once they are recompiled.
 */
package com.vellator.built;

public final class StringRes {

      /**
       * The brivodor_ entries run from 0x7f0c0020 to 0x7f0c0040 in alphabetical order with no gaps.
       */
      public static final int brivodor_account_name=0x7f0c0020;
      /**
       * Each line here is one above the previous one, so inserting an entry in this block moves
       * every value after it.
       */
      public static final int brivodor_action_sign_in_short=0x7f0c0021;
      public static final int brivodor_back=0x7f0c0022;
      public static final int brivodor_capture_video_text=0x7f0c0023;
      public static final int brivodor_choose_from_gallery_button=0x7f0c0024;
      public static final int brivodor_choose_from_library_button=0x7f0c0025;
      public static final int brivodor_choose_options_title=0x7f0c0026;
      public static final int brivodor_click_a_photo_button=0x7f0c0027;
      public static final int brivodor_dont_have_an_account_yet=0x7f0c0028;
      public static final int brivodor_email=0x7f0c0029;
      public static final int brivodor_google_login=0x7f0c002a;
      public static final int brivodor_image_capture_by_camera_text=0x7f0c002b;
      public static final int brivodor_log_in=0x7f0c002c;
      public static final int brivodor_login_progress_signing_in=0x7f0c002d;
      public static final int brivodor_no_data_text=0x7f0c002e;
      public static final int brivodor_no_more=0x7f0c002f;
      public static final int brivodor_or_you_can_login_with=0x7f0c0030;
      public static final int brivodor_prompt_email=0x7f0c0031;
      public static final int brivodor_prompt_password=0x7f0c0032;
      public static final int brivodor_prompt_retype_passsword=0x7f0c0033;
      public static final int brivodor_prompt_tenant=0x7f0c0034;
      public static final int brivodor_pull_to_refresh_from_bottom_pull_label=0x7f0c0035;
      public static final int brivodor_pull_to_refresh_from_bottom_refreshing_label=0x7f0c0036;
      public static final int brivodor_pull_to_refresh_from_bottom_release_label=0x7f0c0037;
      public static final int brivodor_pull_to_refresh_pull_label=0x7f0c0038;
      public static final int brivodor_pull_to_refresh_refreshing_label=0x7f0c0039;
      public static final int brivodor_pull_to_refresh_release_label=0x7f0c003a;
      public static final int brivodor_record_video_button=0x7f0c003b;
      public static final int brivodor_sdcard_not_found_error_text=0x7f0c003c;
      public static final int brivodor_search=0x7f0c003d;
      public static final int brivodor_select_picture_text=0x7f0c003e;
      public static final int brivodor_sign_up=0x7f0c003f;
      public static final int brivodor_twitter_login=0x7f0c0040;
      /**
       * The common_ block starts at 0x7f0c004e, leaving 0x7f0c0041 through 0x7f0c004d unused in
       * this class. From here to 0x7f0c0063 the values again rise by one per line, giving
       * twenty-two entries.
       */
      public static final int common_google_play_services_enable_button=0x7f0c004e;
      public static final int common_google_play_services_enable_text=0x7f0c004f;
      public static final int common_google_play_services_enable_title=0x7f0c0050;
      public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0c0051;
      public static final int common_google_play_services_install_button=0x7f0c0052;
      public static final int common_google_play_services_install_text_phone=0x7f0c0053;
      public static final int common_google_play_services_install_text_tablet=0x7f0c0054;
      public static final int common_google_play_services_install_title=0x7f0c0055;
      public static final int common_google_play_services_invalid_account_text=0x7f0c0056;
      public static final int common_google_play_services_invalid_account_title=0x7f0c0057;
      public static final int common_google_play_services_needs_enabling_title=0x7f0c0058;
      public static final int common_google_play_services_network_error_text=0x7f0c0059;
      public static final int common_google_play_services_network_error_title=0x7f0c005a;
      public static final int common_google_play_services_notification_needs_installation_title=0x7f0c005b;
      public static final int common_google_play_services_notification_needs_update_title=0x7f0c005c;
      public static final int common_google_play_services_notification_ticker=0x7f0c005d;
      public static final int common_google_play_services_unknown_issue=0x7f0c005e;
      public static final int common_google_play_services_unsupported_text=0x7f0c005f;
      public static final int common_google_play_services_unsupported_title=0x7f0c0060;
      public static final int common_google_play_services_update_button=0x7f0c0061;
      public static final int common_google_play_services_update_text=0x7f0c0062;
      public static final int common_google_play_services_update_title=0x7f0c0063;
      /**
       * 0x7f0c0064 is skipped between the entry above and this one. The two signin entries are
       * consecutive.
       */
      public static final int common_signin_button_text=0x7f0c0065;
      public static final int common_signin_button_text_long=0x7f0c0066;
      /**
       * Stands well apart from the rest: 0x7f0c0124 is 0xBE, that is 190, past 0x7f0c0066.
       */
      public static final int wallet_buy_button_place_holder=0x7f0c0124;
      
    }
