/*
 * Four animation resource identifiers, one per slide direction in the field names, held as
 * compile-time int constants that callers inline.
 */
package com.vellator.built;

public final class AnimationResIds {
  public static final int brivodor_pulltorefresh_slide_in_from_bottom = 0x7f040000;

  public static final int brivodor_pulltorefresh_slide_in_from_top = 0x7f040001;

  public static final int brivodor_pulltorefresh_slide_out_to_bottom = 0x7f040002;

  public static final int brivodor_pulltorefresh_slide_out_to_top = 0x7f040003;
}
