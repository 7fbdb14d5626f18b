/*
 * Two int load-mode constants, FIRST and SECOND; BaseResponse defaults to SECOND.
 */
package com.vellator.built;

public final class LoadMode {
  public static final int FIRST = 1;
  public static final int SECOND = 2;
  private static final int[] VALUES = new int[]{
          FIRST,
          SECOND
  };
  protected LoadMode() {}
}
