/*
 * Builds a slider entry from an org.json object through the static parse. It reads type and id
 * from the root and the remaining fields from the attributes object, then hands them all to the
 * private constructor. Every string defaults to empty and displayOrder to 0 whether the root is
 * null, attributes are missing or a read fails, so these cases match the empty constructor. There
 * are no setters, so values are fixed once built.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Slider {

	private String type;

	private String id;

	private String createdAt;

	private String updatedAt;

	private String label;

	private String title;

	private String description;

	private String startsAt;

	private String expiresAt;

	private String imageUri;

	/**
	 * 0 stands both for a real order of zero and for a value that was never read; the two cannot
	 * be told apart.
	 */
	private int displayOrder;

	private String status;

	private String link;

	private String linkLabel;

	public Slider() {
		type = "";
		id = "";
		createdAt = "";
		updatedAt = "";
		label = "";
		title = "";
		description = "";
		startsAt = "";
		expiresAt = "";
		imageUri = "";
		displayOrder = 0;
		status = "";
		link = "";
		linkLabel = "";
	}

	/**
	 * A null rootObj is accepted and yields an all-empty Slider rather than an exception.
	 */
	public static Slider parse(final JSONObject rootObj) {
		String type, id, createdAt, updatedAt, label, title, description, startsAt, expiresAt, imageUri,
				status, link, linkLabel;
		int displayOrder;

		displayOrder = 0;

		if(rootObj != null) {
			// Each local is assigned before the try because Java requires every variable passed to
			// the constructor to be definitely assigned, even when the try block exits early into
			// the catch.
			type = "";
			id = "";
			createdAt = "";
			updatedAt = "";
			label = "";
			title = "";
			description = "";
			startsAt = "";
			expiresAt = "";
			imageUri = "";
			status = "";
			link = "";
			linkLabel = "";

			// Values read before a failure are kept; the rest stay empty
			try {
				type = JSONObjectExt.toString(rootObj, "type");
				id = JSONObjectExt.toString(rootObj, "id");

				// A missing or non-object attributes entry leaves every attribute field empty but
				// keeps type and id.
				final JSONObject attributesObj = rootObj.optJSONObject("attributes");
				if (attributesObj != null) {
					createdAt = JSONObjectExt.toString(attributesObj, "created-at");
					updatedAt = JSONObjectExt.toString(attributesObj, "updated-at");
					label = JSONObjectExt.toString(attributesObj, "label");
					title = JSONObjectExt.toString(attributesObj, "title");
					description = JSONObjectExt.toString(attributesObj, "description");
					startsAt = JSONObjectExt.toString(attributesObj, "starts-at");
					expiresAt = JSONObjectExt.toString(attributesObj, "expires-at");
					imageUri = JSONObjectExt.toString(attributesObj, "image-uri");
					displayOrder = JSONObjectExt.toInt(attributesObj, "display-order");
					status = JSONObjectExt.toString(attributesObj, "status");
					link = JSONObjectExt.toString(attributesObj, "link");
					linkLabel = JSONObjectExt.toString(attributesObj, "link-label");
				}
			} catch (NullPointerException ex) {
				// Only NullPointerException is caught here; any other exception from the reads
				// leaves parse and reaches the caller.
				ex.printStackTrace();
			}
		} // root object not null
		else {
			// Same defaults as the empty constructor, so a null root and a default-built Slider
			// match field for field.
			type = "";
			id = "";
			createdAt = "";
			updatedAt = "";
			label = "";
			title = "";
			description = "";
			startsAt = "";
			expiresAt = "";
			imageUri = "";
			status = "";
			link = "";
			linkLabel = "";
		}

		return new Slider(type, id, createdAt, updatedAt, label, title, description, startsAt, expiresAt, imageUri,
				displayOrder, status, link, linkLabel);

	}

	/**
	 * Private, so outside code gets populated instances only through parse.
	 */
	private Slider(final String type, final String id, final String createdAt, final String updatedAt, final String label,
				   final String title, final String description, final String startsAt, final String expiresAt,  final String imageUri,
				   final int displayOrder, final String status, final String link, final String linkLabel) {

			this.type = type;
			this.id = id;
			this.createdAt = createdAt;
			this.updatedAt = updatedAt;
			this.label = label;
			this.title = title;
			this.description = description;
			this.startsAt = startsAt;
			this.expiresAt = expiresAt;
			this.imageUri = imageUri;
			this.displayOrder = displayOrder;
			this.status = status;
			this.link = link;
			this.linkLabel = linkLabel;
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getLabel() {
		return label;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getStartsAt() {
		return startsAt;
	}

	public String getExpiresAt() {
		return expiresAt;
	}

	public String getImageUri() {
		return imageUri;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public String getStatus() {
		return status;
	}

	public String getLink() {
		return link;
	}

	public String getLinkLabel() {
		return linkLabel;
	}
}
