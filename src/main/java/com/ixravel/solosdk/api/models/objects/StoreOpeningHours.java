/*
 * Holds a day value with open and closed strings. It is filled either in place by parse through
 * JSONObjectExt, or by the static parseStoreOpeningHours. That method uses org.json directly and
 * maps a missing or null entry to null for day and to an empty string for the times.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class StoreOpeningHours {

	/**
	 * A null day marks an unknown day, as set by the empty constructor.
	 */
	@Expose
	@SerializedName("day")
	private Integer day;
	
	@Expose
	@SerializedName("open")
	private String open;
	
	@Expose
	@SerializedName("closed")
	private String closed;

	public StoreOpeningHours() {

		day = null;
		open = "";
		closed = "";
	}

	public StoreOpeningHours(Integer day, String open, String closed) {

		this.day = day;
		this.open = open;
		this.closed = closed;
	}

	public StoreOpeningHours parse(JSONObject jsonObject) {
		if (jsonObject != null) {
			day = JSONObjectExt.toInt(jsonObject, "day");
			open = JSONObjectExt.toString(jsonObject, "open");
			closed = JSONObjectExt.toString(jsonObject, "closed");
		}

		return this;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getClosed() {
		return closed;
	}

	public void setClosed(String closed) {
		this.closed = closed;
	}

	public static StoreOpeningHours parseStoreOpeningHours(JSONObject jsonObject) {

		// The conditional has type Integer, so the null branch stays null instead of being
		// unboxed; a non-numeric day gives 0 through optInt.
		Integer day = jsonObject.isNull("day") ? null : jsonObject.optInt("day");
		String open = jsonObject.isNull("open") ? "" : jsonObject.optString("open");
		String closed = jsonObject.isNull("closed") ? "": jsonObject.optString("closed");

		return new StoreOpeningHours(day, open, closed);
	}

	@Override
	public String toString() {
		return "Opening Hours:\nDay - " + (day == null ? "" : String.valueOf(day)) + "\n"
		+"Open - "+open+"\n"
		+"Closed - "+closed+"\n\n";
	}
}
