/*
 * Wraps a modifier group read from JSON, with its id, code, type, attributes and relationships,
 * and converts it to a ModifierGroup for one locale. Its two derived getters change state:
 * getModifierItemsIds adds into the stored id set, and getModifierItems sorts the stored list in
 * place. Convert calls both, so converting also updates this object.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModifierGroupCdn implements Serializable {

    @SerializedName("id")
    private String id = "";

    @SerializedName("code")
    private String code = "";

    /**
     * Falls back to OPTIONS when the JSON carries no modifier-group-type key.
     */
    @SerializedName("modifier-group-type")
    private ModifierGroupType type = ModifierGroupType.OPTIONS;

    @SerializedName("attributes")
    private ModifierGroupAttributesCdn attributes = new ModifierGroupAttributesCdn();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    /**
     * Neither collection has a serialized key. The id set is filled from relationships by
     * getModifierItemsIds, and the item list is whatever setModifierItems last stored.
     */
    private Set<String> modifierItemsIds = new HashSet<>();

    private List<ModifierItem> modifierItems = new ArrayList<>();

    @SerializedName("excluded-locations")
    private List<Integer> excludedLocations = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ModifierGroupType getType() {
        return type;
    }

    public void setType(ModifierGroupType type) {
        this.type = type;
    }

    public ModifierGroupAttributesCdn getAttributes() {
        return attributes;
    }

    public void setAttributes(ModifierGroupAttributesCdn attributes) {
        this.attributes = attributes;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }


    // Collects the ids of the modifier items listed in the relationships
    public Set<String> getModifierItemsIds() {
        // Adds to the existing set without clearing it first, so ids from earlier calls or from
        // setModifierItemsIds remain, and an id seen twice is kept once.
        for (ModifierItem modifierItem : relationships.getModifiers().getModifierItems()) {
            modifierItemsIds.add(modifierItem.getId());
        }
        setModifierItemsIds(modifierItemsIds);
        return modifierItemsIds;
    }

    public void setModifierItemsIds(Set<String> modifierItemsIds) {
        this.modifierItemsIds = modifierItemsIds;
    }


    // Returns the items sorted by display order
    public List<ModifierItem> getModifierItems() {
        // Sorts the stored list itself, not a copy, in ascending display order. Collections.sort
        // is stable, so items with equal order keep their relative positions: orders 3, 1, 1 end
        // as 1, 1, 3, with the two 1s in their original sequence.
        Collections.sort(modifierItems, new Comparator<ModifierItem>() {
            @Override
            public int compare(ModifierItem first, ModifierItem second) {
                return first.getAttributes().getDisplayOrder() - second.getAttributes().getDisplayOrder();
            }
        });
        return modifierItems;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public List<Integer> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<Integer> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    /**
     * Only the attributes go through their own locale-aware convert. Relationships, the freshly
     * sorted item list and the excluded locations are passed by reference. The excluded locations
     * here are this object's own list, separate from the one inside the attributes.
     */
    public static ModifierGroup convert(ModifierGroupCdn modifierGroupCdn, String locale) {
        ModifierGroup modifierGroup = new ModifierGroup();
        modifierGroup.setId(modifierGroupCdn.getId());
        modifierGroup.setCode(modifierGroupCdn.getCode());
        modifierGroup.setType(modifierGroupCdn.getType());
        modifierGroup.setAttributes(ModifierGroupAttributesCdn.convert(modifierGroupCdn.getAttributes(), locale));
        modifierGroup.setRelationships(modifierGroupCdn.getRelationships());
        modifierGroup.setModifierItemsIds(modifierGroupCdn.getModifierItemsIds());
        modifierGroup.setModifierItems(modifierGroupCdn.getModifierItems());
        modifierGroup.setExcludedLocations(modifierGroupCdn.getExcludedLocations());
        return modifierGroup;
    }

}
