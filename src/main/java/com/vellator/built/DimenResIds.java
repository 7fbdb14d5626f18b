/*
 * Seven dimension resource identifiers as compile-time int constants; other classes inline the
 * values when compiled, so changing one requires rebuilding the code that uses it.
 */
package com.vellator.built;

public final class DimenResIds {

  public static final int brivodor_activity_horizontal_margin = 0x7f09000f;

  public static final int brivodor_activity_vertical_margin = 0x7f090010;

  public static final int brivodor_header_footer_left_right_padding = 0x7f090011;

  public static final int brivodor_header_footer_top_bottom_padding = 0x7f090012;

  public static final int brivodor_indicator_corner_radius = 0x7f090013;

  public static final int brivodor_indicator_internal_padding = 0x7f090014;

  public static final int brivodor_indicator_right_padding = 0x7f090015;
}
