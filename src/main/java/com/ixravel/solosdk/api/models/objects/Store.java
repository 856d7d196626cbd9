/*
 * Models a store with two independent parse routes. The instance parse fills this object in place
 * from type, id and attributes and returns it, keeping the current attributes when the key is
 * absent. The static parseStore builds a new Store and also collects facility ids from
 * relationships.facilities.data. Neither route fills the facilities list, which stays empty until
 * setFacilities is called, and position and isSelected are set only through their setters.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Store {

	int position;
	boolean isSelected = false;

	@Expose
	@SerializedName("type")
	private String type;
	
	@Expose
	@SerializedName("id")
	private String id;
	
	@Expose
	@SerializedName("attributes")
	private StoreAttributes attributes;

	/**
	 * A set, so repeated facility ids collapse: data entries with ids "3", "3" and "7" give {"3",
	 * "7"}.
	 */
	private Set<String> facilitiesIds = new HashSet<>();
	private List<Facility> facilities = new ArrayList<>();

	public Store() {
		type = "";
		id = "";
		attributes = new StoreAttributes();
	}

	/**
	 * Stores the given set itself, so later changes by the caller show through getFacilitiesIds.
	 */
	public Store(String type, String id, StoreAttributes attributes, Set<String> facilitiesIds) {
		this.type = type;
		this.id = id;
		this.attributes = attributes;
		this.facilitiesIds = facilitiesIds;
	}

	/**
	 * Unlike parseStore, this leaves facilitiesIds untouched.
	 */
	public Store parse(JSONObject jsonObject) {
		if (jsonObject != null) {
			type = JSONObjectExt.toString(jsonObject, "type");
			id = JSONObjectExt.toString(jsonObject, "id");

			JSONObject attributeJson = jsonObject.optJSONObject("attributes");

			if(attributeJson != null) {
				attributes = new StoreAttributes().parse(attributeJson);
			}
		}

		return this;
	}


	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public StoreAttributes getAttributes() {
		return attributes;
	}

	public void setAttributes(StoreAttributes attributes) {
		this.attributes = attributes;
	}

	public Set<String> getFacilitiesIds() {
		return facilitiesIds;
	}

	public void setFacilitiesIds(Set<String> facilitiesIds) {
		this.facilitiesIds = facilitiesIds;
	}

	public List<Facility> getFacilities() {
		return facilities;
	}

	public void setFacilities(List<Facility> facilities) {
		this.facilities = facilities;
	}

	/**
	 * jsonObject must not be null. isNull is true both for a missing key and for an explicit JSON
	 * null, so either case gives an empty type or id.
	 */
	public static Store parseStore(JSONObject jsonObject) {

		Set<String> ids = new HashSet<>();
		String type = jsonObject.isNull("type") ? "": jsonObject.optString("type");
		String id = jsonObject.isNull("id") ? "" : jsonObject.optString("id");
		JSONObject attributes = jsonObject.optJSONObject("attributes");

		StoreAttributes storeAttributes;
		if(attributes == null) {
			storeAttributes = new StoreAttributes();
		}
		else {
			storeAttributes = new StoreAttributes().parse(attributes);
		}

		if(jsonObject.has("relationships") && !jsonObject.isNull("relationships")) {
			JSONObject relationships = jsonObject.optJSONObject("relationships");
			if(relationships.has("facilities") && !relationships.isNull("facilities")) {
				JSONObject facilities = relationships.optJSONObject("facilities");
				if(facilities.has("data") && !facilities.isNull("data")) {
					// A JSONException, such as one from an entry without an id, stops the loop but
					// keeps the ids added before it.
					try {
						JSONArray facilitiesArr = facilities.getJSONArray("data");
						for(int i = 0; i < facilitiesArr.length(); i++) {
							JSONObject obj = facilitiesArr.getJSONObject(i);
							ids.add(obj.getString("id"));
						}
					}
					catch (JSONException ex) {
						ex.printStackTrace();
					}
				}
			}
		}


		return new Store(type, id, storeAttributes, ids);
	}

	/**
	 * Calls attributes.toString, so it throws if attributes was set to null.
	 */
	@Override
	public String toString() {
		return "Store Details:\nType - " + type + "\nID - " + id + "\n" + attributes.toString() + "\n\n";
	}
}
