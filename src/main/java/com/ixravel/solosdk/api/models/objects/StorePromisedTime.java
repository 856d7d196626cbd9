/*
 * Carries two optional integers, delivery and pickup, where null means no value. parse overwrites
 * both in place through JSONObjectExt, while parseStorePromisedTime builds a new instance from
 * org.json and keeps null for a missing or JSON-null key.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class StorePromisedTime {

	@Expose
	@SerializedName("delivery")
	private Integer delivery;

	@Expose
	@SerializedName("pickup")
	private Integer pickup;

	public StorePromisedTime() {

		delivery = null;
		pickup = null;
	}

	public StorePromisedTime(Integer delivery, Integer pickup) {

		this.delivery = delivery;
		this.pickup = pickup;
	}

	public StorePromisedTime parse(JSONObject jsonObject) {

		if (jsonObject != null) {
			delivery = JSONObjectExt.toInt(jsonObject, "delivery");
			pickup = JSONObjectExt.toInt(jsonObject, "pickup");

		}

		return this;
	}

	public Integer getDelivery() {
		return delivery;
	}

	public void setDelivery(Integer delivery) {
		this.delivery = delivery;
	}

	public Integer getPickup() {
		return pickup;
	}

	public void setPickup(Integer pickup) {
		this.pickup = pickup;
	}

	public static StorePromisedTime parseStorePromisedTime(JSONObject jsonObject) {
		// jsonObject must not be null; a value that is present but not numeric becomes 0 through
		// optInt, not null.
		Integer delivery = jsonObject.isNull("delivery") ? null : jsonObject.optInt("delivery");
		Integer pickup = jsonObject.isNull("pickup") ? null : jsonObject.optInt("pickup");

		return new StorePromisedTime(delivery, pickup);
	}

	/**
	 * Prints an empty string, not "null", for an absent value.
	 */
	@Override
	public String toString() {
		return "Promised Time Details:\nDelivery - " + (delivery == null ? "" : String.valueOf(delivery)) +
				"\nPickup - "+(pickup == null ? "" : String.valueOf(pickup)) + "\n";
	}
}
