/*
 * Groups the main dish, drinks and snacks of one meal as MealItem values mapped from hyphenated
 * JSON keys.
 */
package com.ixravel.solosdk.api.models.objects.subscriptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Meal {

    /**
     * These fields have no initializer, so a key absent from the JSON makes its getter return
     * null, and callers must check each one.
     */
    @SerializedName("main-dish")
    @Expose
    private MealItem mainDish;
    @SerializedName("drinks")
    @Expose
    private MealItem drinks;
    @SerializedName("snacks")
    @Expose
    private MealItem snacks;

    public MealItem getMainDish() {
        return mainDish;
    }

    public void setMainDish(MealItem mainDish) {
        this.mainDish = mainDish;
    }

    public MealItem getDrinks() {
        return drinks;
    }

    public void setDrinks(MealItem drinks) {
        this.drinks = drinks;
    }

    public MealItem getSnacks() {
        return snacks;
    }

    public void setSnacks(MealItem snacks) {
        this.snacks = snacks;
    }

}
