/*
 * Orders diff records by their "i" index, highest first, so JsonPatcher applies array edits from
 * the end backward.
 */
package com.vellator.built;

import java.util.Comparator;

import org.json.JSONObject;

final class IndexComparator implements Comparator {
  final JsonPatcher patcher;
  IndexComparator(JsonPatcher patcher) {
    this.patcher = patcher;
  }

  @Override
  public final int compare(Object object1, Object object2) {
    JSONObject i1 = (JSONObject) object1;
    JSONObject i2 = (JSONObject) object2;
    // A record without "i" reads as 0 and therefore sorts after every positive index.
    int a = i1.optInt("i");
    int b = i2.optInt("i");
    return a>b?-1:(a<b?1:0);
  }
}
