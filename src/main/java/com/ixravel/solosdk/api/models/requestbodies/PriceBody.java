/*
 * Turns one cart item into the JSON body for a price request: the item's id, price and quantity, a
 * flat modifiers array and an ingredients array. Modifier entries are gathered in a fixed order:
 * primary modifiers, then the selected size, drink and fries, then burger modifiers, then each
 * secondary group, each entry holding id, price and quantity. Nothing is de-duplicated, so an item
 * reached through two of these lists appears twice. The method only reads the item and builds a
 * new object on each call.
 */
package com.ixravel.solosdk.api.models.requestbodies;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.objects.Ingredient;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.ixravel.solosdk.api.models.objects.ModifierItem;

import java.util.List;

public class PriceBody {

    public static JsonObject getPriceBody(MenuItem cartItem) {

        JsonObject priceBody = new JsonObject();

        priceBody.addProperty("id", cartItem.getId());
        // The item price is read through a getPrice overload given null, unlike the no-argument
        // getPrice used for every modifier entry below.
        priceBody.addProperty("price", cartItem.getAttributes().getPrice(null));
        priceBody.addProperty("quantity", cartItem.getAttributes().getQuantity());


        JsonArray modifiers = new JsonArray();
        JsonArray ingredients = new JsonArray();

        // adding all selectable primary modifier items
        List<ModifierItem> modifierItems = cartItem.getModifierItems();

        for (ModifierItem modifierItem : modifierItems) {

            // Items with quantity 0 or below are left out; for example, quantities 0, 2 and 1 give
            // two entries, carrying quantities 2 and 1.
            if (modifierItem.getAttributes().getQuantity() > 0) {

                JsonObject mdfrItem = new JsonObject();

                mdfrItem.addProperty("id", modifierItem.getId());
                mdfrItem.addProperty("price", modifierItem.getAttributes().getPrice());
                mdfrItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                modifiers.add(mdfrItem);
            }

        }


        // adding sizes
        ModifierGroup sizes = cartItem.getSizes();

        List<ModifierItem> sizeItems = sizes.getModifierItems();

        // Size, drink and fries each add at most one entry: the loop stops at the first selected
        // item, so if two are flagged only the earlier one in list order is sent, and if none is
        // flagged nothing is sent.
        for (ModifierItem sizeItem : sizeItems) {
            // return only selected sizeItem
            if (sizeItem.getAttributes().isSelected()) {
                JsonObject sizeMdfrItem = new JsonObject();

                sizeMdfrItem.addProperty("id", sizeItem.getId());
                sizeMdfrItem.addProperty("price", sizeItem.getAttributes().getPrice());
                sizeMdfrItem.addProperty("quantity", sizeItem.getAttributes().getQuantity());
                modifiers.add(sizeMdfrItem);
                break;
            }

        }


        ModifierGroup drinks = cartItem.getDrinks();

        List<ModifierItem> drinkItems = drinks.getModifierItems();

        // Same first-selected rule as sizes.
        for (ModifierItem drinkItem : drinkItems) {
            // return only selected drinkItem
            if (drinkItem.getAttributes().isSelected()) {
                JsonObject drinkMdfrItem = new JsonObject();

                drinkMdfrItem.addProperty("id", drinkItem.getId());
                drinkMdfrItem.addProperty("price", drinkItem.getAttributes().getPrice());
                drinkMdfrItem.addProperty("quantity", drinkItem.getAttributes().getQuantity());
                modifiers.add(drinkMdfrItem);
                break;
            }

        }

        // adding fries
        ModifierGroup fries = cartItem.getFries();

        List<ModifierItem> friesItems = fries.getModifierItems();

        for (ModifierItem friesItem : friesItems) {
            // return only selected friesItem
            if (friesItem.getAttributes().isSelected()) {
                JsonObject friesMdfrItem = new JsonObject();

                friesMdfrItem.addProperty("id", friesItem.getId());
                friesMdfrItem.addProperty("price", friesItem.getAttributes().getPrice());
                friesMdfrItem.addProperty("quantity", friesItem.getAttributes().getQuantity());
                modifiers.add(friesMdfrItem);
                break;
            }

        }

        // adding all selectable burger modifier items
        List<ModifierItem> burgerModifierItems = cartItem.getBurgerModifiers().getModifierItems();

        // Burger modifiers use the quantity test, not the selection flag, so every
        // positive-quantity item is sent.
        for (ModifierItem modifierItem : burgerModifierItems) {

            if (modifierItem.getAttributes().getQuantity() > 0) {

                JsonObject mdfrItem = new JsonObject();

                mdfrItem.addProperty("id", modifierItem.getId());
                mdfrItem.addProperty("price", modifierItem.getAttributes().getPrice());
                mdfrItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                modifiers.add(mdfrItem);

            }


        }

        // adding all selectable secondary modifier items
        for (ModifierGroup modifierGroup : cartItem.getModifierGroups()) {

            // Every group is walked in full with the same quantity filter, so one group may add
            // several entries.
            List<ModifierItem> items = modifierGroup.getModifierItems();

            for (ModifierItem modifierItem : items) {
                if (modifierItem.getAttributes().getQuantity() > 0) {

                    JsonObject mdfrItem = new JsonObject();

                    mdfrItem.addProperty("id", modifierItem.getId());
                    mdfrItem.addProperty("price", modifierItem.getAttributes().getPrice());
                    mdfrItem.addProperty("quantity", modifierItem.getAttributes().getQuantity());
                    modifiers.add(mdfrItem);

                }

            }
        }


        // adding ingredients
        for (Ingredient ingredient : cartItem.getIngredients()) {

            // Only ingredients whose selected flag is false are listed, and they carry id and
            // quantity but no price, unlike modifier entries.
            if (!ingredient.getAttributes().isSelected()) {
                JsonObject ingredientItem = new JsonObject();
                ingredientItem.addProperty("id", ingredient.getId());
                ingredientItem.addProperty("quantity", ingredient.getAttributes().getQuantity());
                ingredients.add(ingredientItem);
            }

        }

        // Both arrays are always attached, and they stay empty when nothing passed its check.
        priceBody.add("modifiers", modifiers);
        priceBody.add("ingredients", ingredients);

        return priceBody;

    }

}
