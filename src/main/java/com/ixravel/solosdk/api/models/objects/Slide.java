/*
 * Builds a slide from an org.json object. parse reads type and id from the root, takes the common
 * attribute fields through Attributes.parse, and reads link-type and link-value straight from the
 * raw attributes object. A Slide has only getters, so its fields are fixed once parse returns. The
 * public categoryList starts empty and is left for callers to fill.
 */
package com.ixravel.solosdk.api.models.objects;

import com.ixravel.solosdk.api.models.Attributes;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Slide {

	private String type;
	private String id;
	private String createdAt;
	private String updatedAt;
	private String imageUri;
	private String label;
	private String title;
	private Object code;
	private String  linkType;
	private String linkValue;
	private String conceptLink;
	private String categoryLink;

	/**
	 * Public and mutable; both constructors create a new empty list, and parse never adds to it.
	 */
	public List<MenuCategory> categoryList;

	public Slide() {
		type = "";
		id = "";
		createdAt = "";
		updatedAt = "";
		imageUri = "";
		// The empty constructor uses an empty string for code, while parse stores null when
		// attributes are absent, so callers must handle both.
		code = "";
		label = "";
		linkType = "";
		linkValue = "";
		conceptLink = "";
		categoryLink = "";
		title = "";

		categoryList = new ArrayList<>();
	}

	private Slide(final String type, final String id, final String createdAt, final String updatedAt,
				  final String imageUri, final Object code, final String label, final String linkType, final String linkValue,
				  final String conceptLink, final String categoryLink,
				  final String title) {

		this.type = type;
		this.id = id;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
		this.imageUri = imageUri;
		this.code = code;
		this.label = label;
		this.linkType = linkType;
		this.linkValue = linkValue;
		this.conceptLink = conceptLink;
		this.categoryLink = categoryLink;
		this.title = title;

		this.categoryList = new ArrayList<>();
	}

	/**
	 * rootObj must not be null, because its optJSONObject call would throw. A missing or
	 * non-object attributes entry takes the else branch, which gives empty strings and a null
	 * code.
	 */
	public static Slide parse(final JSONObject rootObj) {

		final String type = JSONObjectExt.toString(rootObj, "type");
		final String id = JSONObjectExt.toString(rootObj, "id");

		JSONObject attributesObj = rootObj.optJSONObject("attributes");
		String createdAt, updatedAt, imageUri, label, title, linkType, linkValue, categoryLink, conceptLink;

		Object code;
		if(attributesObj  != null) {
			final Attributes attributes = Attributes.parse(attributesObj);

			createdAt = attributes.getCreatedAt();
			updatedAt = attributes.getUpdatedAt();
			imageUri = attributes.getImageUri();
			code = attributes.getCode();
			label = attributes.getLabel();
			title = attributes.getTitle();
			// These two keys are read directly from the raw JSON rather than through Attributes.
			linkType =  JSONObjectExt.toString(attributesObj, "link-type");
			linkValue =  JSONObjectExt.toString(attributesObj, "link-value");
		}
		else {
			createdAt = "";
			updatedAt = "";
			imageUri = "";
			code = null;
			label = "";
			linkType = "";
			linkValue = "";
			title = "";
		}


		// Both links are always empty when built by parse; nothing on this path reads them from
		// the JSON.
		categoryLink = "";
		conceptLink = "";

		return new Slide(type, id, createdAt, updatedAt, imageUri, code, label, linkType, linkValue, conceptLink, categoryLink, title);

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

	public String getImageUri() {
		return imageUri;
	}

	public Object getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}

	public String getLabel() {
		return label;
	}

	public String getLinkType() {
		return linkType;
	}

	public String getLinkValue() {
		return linkValue;
	}

	public String getConceptLink() {
		return conceptLink;
	}

	public String getCategoryLink() {
		return categoryLink;
	}
}
