/*
 * Applies diff records to a JSON object in place and returns that same object. Each record has a
 * path "p", a kind "k", and either a new value "rhs" or, for array edits, an index "i" with a
 * nested item "m". Records without "i" run at once in list order; indexed ones wait in pending,
 * are sorted by descending index, and then run. pending is instance state that is cleared on each
 * call, so one instance must not run apply on two threads at once.
 */
package com.vellator.built;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.Logger;

public final class JsonPatcher {
  ArrayList<JSONObject> pending = new ArrayList<JSONObject>();

  public final JSONObject apply(final JSONObject object, final JSONArray patches) {
    try {
      pending.clear();

      for(int i = 0;i<patches.length();i++){
        final JSONObject op = patches.optJSONObject(i);
        // Deferring indexed records and running the highest index first keeps earlier indices
        // valid. Deleting 1 and 3 from [a,b,c,d,e] gives [a,b,c,e] and then [a,c,e], while
        // ascending order would remove e instead of d.
        if(op.has("i")){
          pending.add(patches.optJSONObject(i));
        } else {
          applyOp(object,op);
        }
      }

      Collections.sort(pending, new IndexComparator(this));
      for(int p=0; p<=pending.size()-1 ;p++){
        this.applyOp(object,pending.get(p));
      }
    } catch (JSONException e) {
      Logger.d("Diff",e.toString());
      new StringBuilder("------------||").append(e.toString());
      if(Config.debug){}
    }
    return object;
  }
  /**
   * Walks every path element but the last, creating an empty object for each missing key; a step
   * through a non-object value is skipped and the walk stays where it is.
   */
  private void applyOp(JSONObject mainObject, JSONObject diffObject) throws JSONException{

    if (mainObject == null && diffObject == null) return;
    Object currentObject = mainObject;

    final int count = diffObject.optJSONArray("p").length();
    int i = 0;
    for (i = 0;i< count-1 ;i++) {
      String key = diffObject.optJSONArray("p").optString(i);
      if (currentObject instanceof JSONObject) {
        JSONObject cobj_ = (JSONObject) currentObject;
        if (cobj_.opt(key) == null) {
          cobj_.put(key, new JSONObject());
        }
        currentObject = cobj_.opt(key);
      }
    }
    JSONObject mobj = currentObject instanceof JSONObject ? (JSONObject) currentObject : null;

    final String lastKey = diffObject.optJSONArray("p").optString(i);
    // E and N both overwrite the last key with "rhs", and D removes it. A passes the array at that
    // key to applyToArray with the nested item and stores the result back, because a deletion
    // returns a new array.
    final DiffOpKind diffType = DiffOpKind.valueOf(diffObject.optString("k"));
    switch (diffType) {
      case A: {
        final JSONArray source = mobj.optJSONArray(lastKey);
        final JSONObject patch = diffObject.optJSONObject("m");
        final int index = diffObject.optInt("i");
        final JSONArray result = applyToArray(source, index, patch);
        mobj.put(lastKey,result);
        break;
      }
      case E:
      case N: {
        mobj.put(lastKey,diffObject.opt("rhs"));
        break;
      }
      case D: {
        mobj.remove(lastKey);
        break;
      }

    }
  }

  /**
   * Without a non-empty "p", the item acts on the element at index itself; with one, the path is
   * followed from that element without creating missing keys.
   */
  private JSONArray applyToArray(JSONArray source,int index,JSONObject diffObject) throws JSONException {
    // result aliases source, so N, E and A edit the caller's array in place, and only D replaces
    // it.
    JSONArray result = source;
    boolean hasObject = false;
    if(diffObject.has("p")){
      if(diffObject.optJSONArray("p") != null && diffObject.optJSONArray("p").length() >0 ){
        hasObject = true;
      }
    }

    if (hasObject) {
      Object currentObject = source.opt(index);

      final int count = diffObject.optJSONArray("p").length();
      int i = 0;
      for (i = 0;i< count-1 ;i++) {
        final String key = diffObject.optJSONArray("p").optString(i);
        if (currentObject instanceof JSONObject) {
          final JSONObject cobj_ = (JSONObject) currentObject;
          currentObject = cobj_.opt(key);
        }
      }
      JSONObject mobj = currentObject instanceof JSONObject ? (JSONObject) currentObject : null;

      final String lastKey = diffObject.optJSONArray("p").optString(i);
      final DiffOpKind diffType = DiffOpKind.valueOf(diffObject.optString("k"));
      switch (diffType) {
        case A: {
          final JSONArray sourceArray = mobj.optJSONArray(lastKey);
          final JSONArray nestedResult =  applyToArray(sourceArray,diffObject.optInt("i"),diffObject.optJSONObject("m"));
          mobj.put(lastKey, nestedResult);
          break;
        }
        case E:
        case N: {
          mobj.put(lastKey, diffObject.opt("rhs"));
          break;
        }
        case D: {
          mobj.remove(lastKey);
          break;
        }
      }
    }else {
      final DiffOpKind op = DiffOpKind.valueOf(diffObject.optString("k"));
      switch(op){
        case A:
          final JSONArray array = source.optJSONArray(index);
          final JSONObject diff = diffObject.optJSONObject("m");
          final int newIndex = diffObject.optInt("i");
          result.put(index, applyToArray(array,newIndex,diff));
          break;

        // All elements except the one at index are kept; a new array is returned, so
        // the caller must store it back.
        case D:
          final int srcCount = result.length();
          final ArrayList<Object> objects = new ArrayList<Object>(srcCount);
          for(int i =0;i<srcCount;i++){
            Object tmpObj = result.opt(i);
            if(tmpObj!=null){
              objects.add(tmpObj);
            }

          }
          // index is an int, so ArrayList.remove(int) drops the element at that position rather
          // than a matching value.
          objects.remove(index);
          JSONArray deleteArray = new JSONArray();
          for(Object object :objects){
            deleteArray.put(object);
          }
          result = deleteArray;
          break;
        case N:
          result.put(index, diffObject.opt("rhs"));
          break;
        case E:
          result.put(index,diffObject.opt("rhs"));
          break;

      }
    }
    return result;
  }

}
