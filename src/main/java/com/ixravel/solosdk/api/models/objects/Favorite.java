/*
 * Represents a saved favorite item. It can be filled by Gson through the @Expose fields or by the
 * static parseFavorites method from an org.json object. parseFavorites reads the type and id,
 * passes the "attributes" object to FavoriteAttributes.parseFavoriteAttributes, and derives the
 * item and category ids from the segments of the item's self link. parseFavorites never sets
 * firstItem, so it stays null until setFirstItem is called.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class Favorite {
    @Expose
    @SerializedName("type")
    private String type = "";

    @Expose
    @SerializedName("id")
    private String id = "";

    @Expose
    @SerializedName("attributes")
    private FavoriteAttributes attributes = new FavoriteAttributes();

    private String itemId;
    private String categoryId;

    //Not passed by gson
    private MenuItem firstItem;

    public Favorite() {
    }

    public Favorite(String type, String id, FavoriteAttributes attributes, String itemId, String categoryId) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
        this.itemId = itemId;
        this.categoryId = categoryId;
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

    public FavoriteAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(FavoriteAttributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Expects non-null json. If any object along the relationships → item → links path is missing,
     * or the self link is blank, itemId and categoryId stay as empty strings.
     */
    public static Favorite parseFavorites(JSONObject json) {
        //parse Data
        String mType = "";
        String mId = "";
        FavoriteAttributes mAttributes = new FavoriteAttributes();
        String mItemId = "";
        String mCategoryId = "";

        mType = JSONObjectExt.toString(json, "type");
        mId = JSONObjectExt.toString(json, "id");

        //Parse Attributes
        JSONObject attributes = json.optJSONObject("attributes");
        if (attributes != null) {
            mAttributes = FavoriteAttributes.parseFavoriteAttributes(attributes);
        }

        JSONObject relationshipsObject = json.optJSONObject("relationships");
        if (relationshipsObject != null) {
            JSONObject categoryObject = relationshipsObject.optJSONObject("item");
            if (categoryObject != null) {
                JSONObject linksObject = categoryObject.optJSONObject("links");
                if (linksObject != null) {
                    String linksSelf = JSONObjectExt.toString(linksObject, "self");
                    if (StringUtils.isNotBlank(linksSelf)) {
                        // Splitting on "/" keeps a leading empty segment and drops trailing empty
                        // ones. For example, "/categories/7/items/42" gives ["", categories, 7,
                        // items, 42]. The last segment, 42, becomes the item id, and the segment
                        // three from the end, 7, becomes the category id.
                        String[] splittedLinks = linksSelf.split("/");
                        // Having more than two segments guarantees that index length - 3 is at
                        // least 0. With exactly three segments, as in "a/b/c", the category id is
                        // the first segment, "a".
                        if (splittedLinks.length > 2) {
                            mItemId = splittedLinks[splittedLinks.length - 1];
                            mCategoryId = splittedLinks[splittedLinks.length - 3];
                        }
                    }
                }
            }
        }
        return new Favorite(mType, mId, mAttributes, mItemId, mCategoryId);
    }

    public String getItemId() {
        return itemId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public MenuItem getFirstItem() {
        return firstItem;
    }

    public void setFirstItem(MenuItem firstItem) {
        this.firstItem = firstItem;
    }

    @Override
    public String toString() {
        return "Favorite Details:\n" +
                "Type - " +type+ "\n" +
                "ID - " +id+ "\n" +
                attributes.toString() + "\n\n";
    }
}
