/*
 * Turns a MenuItem and the customer's current choices into a Gson JsonObject for a favorite-item
 * request. Both public builders assemble an org.json JSONObject with item-id, name, price, a
 * modifiers array and, when any were chosen, an ingredients array. They then convert it to Gson by
 * printing it and parsing the text back. get takes name and price from the item's attributes and
 * copies each selected modifier's own price; getCdn takes a language code, applies each group's
 * free allowance, rounds prices to two decimals and adds combo items. Each returns null when the
 * item is null or a JSON error is caught.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.ixravel.solosdk.api.models.objects.ComponentModifierItem;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemComponents;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;
import com.ixravel.solosdk.api.models.objects.VisibilityConfig;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddFavoriteItemBody {

    /**
     * Modifier entries go in a fixed order: selected sizes, then drinks, then fries, then groups
     * that are not hidden. Each entry is built by getModifierItem with its unrounded price.
     */
    public static JsonObject get(MenuItem item) {
        if (item != null) {
            JSONObject menuItem = new JSONObject();
            try {
                menuItem.put("item-id", item.getId());
                menuItem.put("name", item.getAttributes().getName());
                // This is the base price from the attributes, and a selected size below replaces
                // it.
                menuItem.put("price", item.getAttributes().getPrice(null));

                JSONArray modifiers = new JSONArray();
                for (ModifierItem sizeModifier : item.getSizes().getModifierItems()) {
                    if (sizeModifier.getAttributes().isSelected()) {
                        // Each selected size overwrites price, so if more than one is selected,
                        // the last in list order wins.
                        menuItem.put("price", sizeModifier.getAttributes().getPrice());
                        modifiers.put(getModifierItem(sizeModifier));
                    }
                }

                for (ModifierItem drink : item.getDrinks().getModifierItems()) {
                    if (drink.getAttributes().isSelected()) {
                        modifiers.put(getModifierItem(drink));
                    }
                }

                for (ModifierItem fry : item.getFries().getModifierItems()) {
                    if (fry.getAttributes().isSelected()) {
                        modifiers.put(getModifierItem(fry));
                    }
                }


                for (ModifierGroup modifierGroup : item.getModifierGroups()) {
                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    // A group whose visibility initial value is hidden, in any letter case, adds
                    // no modifiers even when some are selected. A null config counts as visible.
                    if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }
                    for (ModifierItem modifier : modifierGroup.getModifierItems()) {
                        if (modifier.getAttributes().isSelected()) {
                            modifiers.put(getModifierItem(modifier));
                        }
                    }
                }
                menuItem.put("modifiers", modifiers);

                JSONArray ingredients = new JSONArray();
                for (Ingredient ingredient : item.getIngredients()) {
                    if (ingredient.getAttributes().isSelected()) {
                        ingredients.put(getIngredient(ingredient));
                    }
                }

                // The ingredients key is written only when at least one ingredient is selected,
                // whereas modifiers is always written, possibly as an empty array.
                if (ingredients.length() > 0) {
                    menuItem.put("ingredients", ingredients);
                }

                // Round-trips through the JSON text to move from the org.json object to a Gson
                // JsonObject.
                return (JsonObject) new JsonParser().parse(menuItem.toString());
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Unlike get, the name comes from item.getName for the given language code and the base price
     * from item.getPrice, and group modifiers are split into free and paid entries.
     */
    public static JsonObject getCdn(String languageCode, MenuItem item) {
        if (item != null) {
            JSONObject menuItem = new JSONObject();
            try {
                menuItem.put("item-id", item.getId());
                menuItem.put("name", item.getName(languageCode));
                menuItem.put("price", item.getPrice(null));

                JSONArray modifiers = new JSONArray();
                int i = 0;
                // Records the list position of the selected size, or of the last one if several
                // are selected. It stays 0 when none is selected, and later picks the matching
                // entry of item.combo.
                int sizeIndex = 0;
                for (ModifierItem sizeModifier : item.getSizes().getModifierItems()) {
                    if (sizeModifier.getAttributes().isSelected()) {
                        menuItem.put("price", sizeModifier.getAttributes().getPrice());
                        modifiers.put(getModifierItem(sizeModifier));
                        sizeIndex = i;
                    }
                    i++;
                }

                for (ModifierItem drink : item.getDrinks().getModifierItems()) {
                    if (drink.getAttributes().isSelected()) {
                        modifiers.put(getModifierItem(drink));
                    }
                }

                for (ModifierItem fry : item.getFries().getModifierItems()) {
                    if (fry.getAttributes().isSelected()) {
                        modifiers.put(getModifierItem(fry));
                    }
                }


                for (ModifierGroup modifierGroup : item.getModifierGroups()) {

                    VisibilityConfig visibilityConfig = modifierGroup.getAttributes().getVisibilityConfig();
                    if (visibilityConfig != null && visibilityConfig.getInitialValue().equalsIgnoreCase("hidden")) {
                        continue;
                    }

                    // Free units are counted per group, so each group's allowance starts again
                    // from zero.
                    int freeCount = 0;

                    for (ModifierItem modifier : modifierGroup.getModifierItems()) {
                        if (modifier.getAttributes().isSelected()) {

                            // Trace with an allowance of 3 and selected modifiers A with quantity
                            // 2, B with 2 and C with 1. A fits and is written free with quantity
                            // 2, bringing the count to 2. B would reach 4, so it splits into 1
                            // free and 1 paid, and the count becomes 3. C finds the allowance used
                            // up and is written paid with quantity 1. An allowance of 0 makes
                            // every entry paid.
                            if (modifierGroup.getAttributes().getFreeModifiersCount() > 0 && freeCount < modifierGroup.getAttributes().getFreeModifiersCount()) {
                                if (freeCount + modifier.getAttributes().getQuantity() <= modifierGroup.getAttributes().getFreeModifiersCount()) {
                                    freeCount = freeCount + modifier.getAttributes().getQuantity();

                                    JSONObject free = new JSONObject();
                                    free.put("id", modifier.getId());
                                    free.put("price", 0);
                                    free.put("quantity", modifier.getAttributes().getQuantity());

                                    modifiers.put(free);
                                } else {
                                    // quantity exceeds the free allowance: split into a free and a paid part
                                    int realQuantity = freeCount + modifier.getAttributes().getQuantity();
                                    freeCount = modifierGroup.getAttributes().getFreeModifiersCount();

                                    //add free modifier
                                    JSONObject free = new JSONObject();
                                    free.put("id", modifier.getId());
                                    free.put("price", 0);
                                    // The free part is the quantity minus the overflow. With
                                    // quantity 2, count 2 and allowance 3, the overflow is 1, so 1
                                    // unit is free.
                                    free.put("quantity", modifier.getAttributes().getQuantity() - (realQuantity - modifierGroup.getAttributes().getFreeModifiersCount()));

                                    modifiers.put(free);

                                    //add paid modifier
                                    JSONObject paid = new JSONObject();
                                    paid.put("id", modifier.getId());
                                    // Promo items send 0.0. Otherwise the price is formatted to
                                    // two decimals with Locale.ENGLISH, so the decimal separator
                                    // is a dot that Double.parseDouble can read back.
                                    paid.put("price", item.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                                    paid.put("quantity", realQuantity - modifierGroup.getAttributes().getFreeModifiersCount());

                                    modifiers.put(paid);
                                }

                            } else {
                                //add paid modifier
                                JSONObject paid = new JSONObject();
                                paid.put("id", modifier.getId());
                                // Modifiers outside any free allowance keep their full quantity at
                                // the rounded price, or 0.0 for promo items.
                                paid.put("price", item.isPromo() ? 0.0 : Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifier.getAttributes().getPrice())));
                                paid.put("quantity", modifier.getAttributes().getQuantity());

                                modifiers.put(paid);
                            }
                        }
                    }
                }
                menuItem.put("modifiers", modifiers);

                JSONArray ingredients = new JSONArray();
                for (Ingredient ingredient : item.getIngredients()) {
                    if (ingredient.getAttributes().isSelected()) {
                        ingredients.put(getIngredient(ingredient));
                    }
                }

                if (ingredients.length() > 0) {
                    menuItem.put("ingredients", ingredients);
                }

                // Combo building has its own catch for any Exception, such as an index past the
                // end of item.combo. A failure there drops only combo-items, and the rest of the
                // body is still returned.
                try {
                    if (item.isCombo) {
                        JSONArray comboItems = new JSONArray();
                        // Uses the combo entry at sizeIndex, so combo entries line up with the
                        // size list by position.
                        for (MenuItemComponents component : item.combo.get(sizeIndex).components) {

                            for (ComponentModifierItem componentItem : component.items) {
                                if (componentItem.selected) {
                                    JSONObject mItem = new JSONObject();
                                    mItem.put("id", componentItem.id);
                                    mItem.put("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", componentItem.price)));
                                    // Each selected component is sent once at its rounded price
                                    // with an empty ingredients array.
                                    mItem.put("quantity", 1);
                                    mItem.put("ingredients", new JSONArray());

                                    JSONArray mmArray = new JSONArray();
                                    // mItem is added to the array before its modifiers are filled
                                    // in. The array holds the same object, so the modifiers put
                                    // later still appear in the output.
                                    comboItems.put(mItem);
                                    if (!componentItem.modifierGroups.isEmpty()) {
                                        for (ModifierGroup modifierGroup : componentItem.modifierGroups) {
                                            for (int j = 0; j < modifierGroup.getModifierItems().size(); j++) {
                                                // Component modifiers get no free allowance and no
                                                // promo zeroing: each selected one is written with
                                                // its rounded price and its quantity.
                                                if (modifierGroup.getModifierItems().get(j).getAttributes().isSelected()) {
                                                    JSONObject mmObject = new JSONObject();
                                                    mmObject.put("id", modifierGroup.getModifierItems().get(j).getId());
                                                    mmObject.put("price", Double.parseDouble(String.format(Locale.ENGLISH, "%.2f", modifierGroup.getModifierItems().get(j).getAttributes().getPrice())));
                                                    mmObject.put("quantity", modifierGroup.getModifierItems().get(j).getAttributes().getQuantity());
                                                    mmArray.put(mmObject);
                                                }
                                            }
                                        }
                                    }
                                    mItem.put("modifiers", mmArray);
                                }
                            }
                        }
                        menuItem.put("combo-items", comboItems);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return JsonParser.parseString(menuItem.toString()).getAsJsonObject();
            } catch (JSONException | JsonParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Builds one modifier entry with id, unrounded price and quantity. On a JSONException it
     * prints the error and returns whatever keys were already put.
     */
    private static JSONObject getModifierItem(ModifierItem modifier) {
        JSONObject item = new JSONObject();
        try {
            item.put("id", modifier.getId());
            item.put("price", modifier.getAttributes().getPrice());
            item.put("quantity", modifier.getAttributes().getQuantity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Ingredient entries carry only id and quantity, with no price.
     */
    private static JSONObject getIngredient(Ingredient ingredient) {
        JSONObject item = new JSONObject();
        try {
            item.put("id", ingredient.getId());
            item.put("quantity", ingredient.getAttributes().getQuantity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }
}
