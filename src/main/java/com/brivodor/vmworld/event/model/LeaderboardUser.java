/*
 * Reads a leaderboard entry's first and last name and, from the optional activity object, its
 * total points, which stay 0 when activity is missing.
 */
package com.brivodor.vmworld.event.model;

import org.json.JSONObject;

public final class LeaderboardUser {

	public String firstName;
	public String lastName;
	public int totalPoints;
	
	public LeaderboardUser(JSONObject response) {
		firstName = response.optString("first_name");
		lastName = response.optString("last_name");
		
		JSONObject activityObject = response.optJSONObject("activity");
		
		if (activityObject != null) {
			totalPoints = activityObject.optInt("total_points");
		}
	
	}
}
