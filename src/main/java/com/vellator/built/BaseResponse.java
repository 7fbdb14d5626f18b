/*
 * Holds the result of a list request. Each parse method stores the caller's response and lists,
 * then copies the "schema" array and an item count out of the JSON. The three parse variants
 * differ only in which lists they replace. The getters return the stored list objects themselves,
 * not copies.
 */
package com.vellator.built;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseResponse {

  JSONObject json = new JSONObject();
  private int offset = 0;
  protected int count = 0;
  protected List<DataItem> items = new ArrayList<DataItem>();
  protected List<DataGroup> groups = new ArrayList<DataGroup>();
  protected List<DataLink> links = new ArrayList<DataLink>();
  protected JSONArray schema = new JSONArray();
  /**
   * Defaults to LoadMode.SECOND and is not touched by any of the parse methods.
   */
  protected int mode = LoadMode.SECOND;



  BaseResponse() {
  }
  public final List<DataItem> getItems(){
    return this.items;
  }

  public final List<DataGroup> getGroups(){
    return this.groups;
  }

  public final List<DataLink> getLinks(){
    return this.links;
  }

  /**
   * A null response is stored as null and skips the reads, leaving schema and count at their
   * previous values.
   */
  protected final void parseResponse(JSONObject response, List<DataItem> items) {
    this.json = response;
    this.items = items;

    try {
      if (json != null) {


        // getJSONArray throws when "schema" is not an array; the catch below then ends parsing
        // before count is read.
        if (json.has("schema")) {
          JSONArray data = new JSONArray();
          data = json.getJSONArray("schema");

          if (data != null) {
            schema = data;
          }
        }

        if (json.has("count")) {
          count = json.optInt("count");
        }
        // count is not reset first, so the "objects" fallback applies only while it is zero or
        // negative. With {"count":0,"objects":12} count becomes 12, but a positive count from an
        // earlier parse is kept when the new response lacks "count".
        if (count <= 0) {
          if (json.has("objects")) {
            count = json.optInt("objects");
          }
        }
      }
    } catch (Exception e) {
      final RequestFailure failure = new RequestFailure();
      failure.message = e.toString();

    }
  }


  protected final void parseWithGroups(JSONObject response, List<DataGroup> groups, List<DataItem> items) {
    this.json = response;
    this.items = items;
    this.groups = groups;
    try {
      if (json != null) {

        if (json.has("schema")) {
          JSONArray data = new JSONArray();
          data = json.getJSONArray("schema");

          if (data != null) {
            schema = data;
          }
        }

        if (json.has("count")) {
          count = json.optInt("count");
        }
        if (count <= 0) {
          if (json.has("objects")) {
            count = json.optInt("objects");
          }
        }
      }
    } catch (Exception e) {
      final RequestFailure failure = new RequestFailure();
      failure.message = e.toString();

    }
  }

  protected final void parseWithLinks(JSONObject response, List<DataLink> links, List<DataItem> items) {
    this.json = response;
    this.items = items;
    this.links = links;
    try {
      if (json != null) {

        if (json.has("schema")) {
          JSONArray data = new JSONArray();
          data = json.getJSONArray("schema");

          if (data != null) {
            schema = data;
          }
        }

        if (json.has("count")) {
          count = json.optInt("count");
        }
        if (count <= 0) {
          if (json.has("objects")) {
            count = json.optInt("objects");
          }
        }
      }
    } catch (Exception e) {
      final RequestFailure failure = new RequestFailure();
      failure.message = e.toString();

    }
  }

}
