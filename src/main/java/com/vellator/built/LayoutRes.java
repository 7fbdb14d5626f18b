/*
 * Holds twelve int constants, consecutive from 0x7f03002b to 0x7f030036 in declaration order, one
 * for each brivodor_ name.
 */
package com.vellator.built;

public final class LayoutRes {

      /**
       * As static final ints with constant initializers, these are copied into reading classes at
       * compile time, so a changed value only reaches callers once they are recompiled.
       */
      public static final int brivodor_dialog_box_builtpicker=0x7f03002b;
      public static final int brivodor_fileselect_row_inpicker=0x7f03002c;
      public static final int brivodor_list_choose_file_name=0x7f03002d;
      public static final int brivodor_login_activity=0x7f03002e;
      public static final int brivodor_pull_to_refresh_header_horizontal=0x7f03002f;
      public static final int brivodor_pull_to_refresh_header_vertical=0x7f030030;
      public static final int brivodor_searchview_in_built_ui_listview_controller=0x7f030031;
      public static final int brivodor_signup_activity=0x7f030032;
      public static final int brivodor_twitter_login_activity=0x7f030033;
      public static final int brivodor_ui_listview_controller_footer=0x7f030034;
      public static final int brivodor_ui_listview_controller_footer_load_finished=0x7f030035;
      public static final int brivodor_ui_listview_controller_layout=0x7f030036;
      
    }
