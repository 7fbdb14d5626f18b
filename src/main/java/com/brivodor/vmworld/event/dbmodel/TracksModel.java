/*
 * Stores a track name with its color, keyed by name. It can be built from JSON, from a two-element
 * array, or from two strings.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONObject;

@DatabaseTable(tableName = "tracks")
public class TracksModel implements Serializable {

	@DatabaseField(id = true)
	public String track_name;

	@DatabaseField
	public String track_color;

	public TracksModel(){}
	/**
	 * JSON keys "name" and "color" map to the fields. Missing keys give "", and an empty name
	 * would become the key.
	 */
	public TracksModel(JSONObject jsonObject) {
		track_name = jsonObject.optString("name");
		track_color = jsonObject.optString("color");
	}

	/**
	 * Index 0 is the name and index 1 the color, e.g. {"Cloud", "#00FF00"}. An array with fewer
	 * than two elements throws ArrayIndexOutOfBoundsException.
	 */
	public TracksModel(String[] split) {
		track_name = split[0];
		track_color = split[1];

	}
	public TracksModel(String trackName, String trackColor) {
		this.track_name = trackName;
		this.track_color = trackColor;
	}
}
