/*
 * Pairs a day label with that day's DayMeal, read by Gson from the day and meals keys. Both fields
 * default to non-null values, so an absent key still gives an empty string or an empty DayMeal.
 */
package com.ixravel.solosdk.api.models.objects.subscriptions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayMeals {

    @SerializedName("day")
    @Expose
    private String day = "";
    @SerializedName("meals")
    @Expose
    private DayMeal meals = new DayMeal();

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public DayMeal getMeals() {
        return meals;
    }

    public void setMeals(DayMeal meals) {
        this.meals = meals;
    }

}
