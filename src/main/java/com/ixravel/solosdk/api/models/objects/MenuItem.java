/*
 * Holds one menu entry read from JSON by Gson, whose @SerializedName keys map API fields onto
 * these members, plus state the app sets itself, such as cart time, note and computed price. Data
 * can arrive in two shapes: flat top-level fields, or a nested attributes object with
 * relationships. toCdn copies the attributes values into the flat fields so that getters such as
 * getName and getPrice work for either shape. The id-set getters walk relationships and add into
 * sets this object keeps, and the ingredient and modifier-group getters return copies sorted by
 * display order.
 */
package com.ixravel.solosdk.api.models.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.order.OrderIngredient;
import com.ixravel.solosdk.api.models.objects.order.OrderModifierItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * MenuItem object
 */
public class MenuItem implements Serializable {
    @SerializedName("id")
    private String id = "";

    @SerializedName("code")
    private String code = "";

    @SerializedName("display-order")
    private int displayOrder = 0;

    /**
     * Holds the three language texts that getName chooses from; an absent key leaves an empty
     * Translated here rather than null.
     */
    @SerializedName("name")
    private Translated name = new Translated();
    
    @SerializedName("description")
    private Translated description = new Translated();

    @SerializedName("image-uri")
    private String image = "";

    @SerializedName("quantity")
    private int quantity = 0;

    /**
     * Base price, returned by getPrice(location) whenever no entry in prices matches; toCdn
     * overwrites it from attributes.
     */
    @SerializedName("price")
    private double price = 0;

    @SerializedName("calorie-count")
    private int calorieCount = 0;

    @SerializedName("calories")
    private String calories = "";

    @SerializedName("enabled")
    private int enabled = 0;

    @SerializedName("is-customizable")
    private boolean isCustomizable = false;

    @SerializedName("must-be-customized")
    private boolean mustBeCustomized = false;

    @SerializedName("is-combo")
    public boolean isCombo = false;

    @SerializedName("combo")
    public List<MenuItemCombo> combo = new ArrayList<>();


    @SerializedName("attributes")
    private MenuItemAttributes attributes = new MenuItemAttributes();

    @SerializedName("relationships")
    private Relationships relationships = new Relationships();

    @SerializedName("links")
    private HashMap<String, String> links = new HashMap<String, String>();

    @Expose
    @SerializedName("type")
    private String type = "";

    @SerializedName("modifiers")
    private List<ModifierItem> modifiers = new ArrayList<>();

    private boolean isBreakfast = false;
    private boolean isPromo = false;
    private int menuCategoryIndex = 0;
    private double calculatedPrice = 0.0;
    private boolean isFreeItem = false;
    private double eligibilityMinCartVal = 0.0;

    /**
     * Each of these sets is filled by its getter from relationships and only grows: nothing here
     * clears it, so ids gathered on earlier calls stay.
     */
    private Set<String> modifierGroupsIds = new HashSet<>();
    private Set<String> modifierItemsIds = new HashSet<>();
    private Set<String> ingredientsIds = new HashSet<>();
    private Set<String> allergenIds = new HashSet<>();
    private Set<String> locationIds = new HashSet<>();

    private ModifierGroup sizes = new ModifierGroup();
    private ModifierGroup drinks = new ModifierGroup();
    private ModifierGroup fries = new ModifierGroup();
    private ModifierGroup burgerModifiers = new ModifierGroup();
    /**
     * Backed by the JSON key "item-ingredients"; the key "ingredients" fills ingredientIds below,
     * which holds whole Ingredient objects despite its name.
     */
    @SerializedName("item-ingredients")
    private List<Ingredient> ingredients = new ArrayList<>();
    private List<OrderIngredient> orderIngredients = new ArrayList<>();
    private List<ModifierGroup> modifierGroups = new ArrayList<>();
    private List<ModifierItem> modifierItems = new ArrayList<>();
    private List<OrderModifierItem> orderModifierItems = new ArrayList<>();
    /**
     * Declared as HashMap but built as LinkedHashMap, so entries keep insertion order unless a
     * setter puts in another kind of map.
     */
    private HashMap<String, ModifierItem> modifierItemsMap = new LinkedHashMap<>();
    private HashMap<String, OrderModifierItem> orderModifierItemsMap = new LinkedHashMap<>();
    /**
     * Key "item-allergens" gives full Allergen objects, "allergens" fills allergensIds with plain
     * strings, and the Set allergenIds is built from relationships instead; the three are easy to
     * confuse.
     */
    @SerializedName("item-allergens")
    private List<Allergen> allergens = new ArrayList<>();
    private HashMap<String, Store> disabledStores = new HashMap<>();
    @SerializedName("is-promotion")
    private boolean isPromotion  = false;

    @SerializedName("ingredients")
    private ArrayList<Ingredient> ingredientIds = new ArrayList<>();
    /**
     * Holds whole ModifierGroup objects from key "modifier-groups"; modifierGroups, which
     * getModifierGroups sorts and toCdn stores back, is a separate list.
     */
    @SerializedName("modifier-groups")
    private ArrayList<ModifierGroup> modifierGroupIds = new ArrayList<>();
    @SerializedName("allergens")
    private ArrayList<String> allergensIds = new ArrayList<>();

    /**
     * Location ids here are strings, while ModifierGroup keeps its excluded locations as integers.
     */
    @SerializedName("excluded-locations")
    private List<String> excludedLocations = new ArrayList<>();

    @SerializedName("out-of-stock-locations")
    private List<String> outOfStockLocations = new ArrayList<>();

    @SerializedName("excluded-apps")
    private List<String> excludedApps = new ArrayList<>();

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a map for
     * an object or a list for an array; the default is an empty HashMap.
     */
    @SerializedName("custom-fields")
    public Object customField  = new HashMap<String, Object>();

    public boolean isSandwichOnly = false;

    public CustomFieldObject customFieldObjectMap = new CustomFieldObject();

    /**
     * A nested item of the same type; it stays null when the key is absent, so callers must check
     * before use.
     */
    @SerializedName("sandwich-menu-item")
    public MenuItem sandwichMenuItem;

    private String cartAddedTime = "";

    public int getDisableForPickup() {
        return disableForPickup;
    }

    public void setDisableForPickup(int disableForPickup) {
        this.disableForPickup = disableForPickup;
    }

    public int getDisableForDelivery() {
        return disableForDelivery;
    }

    public void setDisableForDelivery(int disableForDelivery) {
        this.disableForDelivery = disableForDelivery;
    }

    /**
     * Plain ints rather than booleans, defaulting to 0; toCdn copies them from attributes.
     */
    @SerializedName("disable-for-pickup")
    private int disableForPickup=0;
    @SerializedName("disable-for-delivery")
    private int disableForDelivery=0;

    /**
     * Gson uses a no-argument constructor when one exists, so the field defaults are in place for
     * any key the JSON omits; the two assignments here repeat the field initialisers.
     */
    public MenuItem() {
        id="";
        attributes = new MenuItemAttributes();
    }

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

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * Picks the text by locale, ignoring case: "en-us" or "EN-US" gives English, "fr" gives
     * French, and any other value, "en" included, gives Arabic. A null locale or a null name
     * throws NullPointerException.
     */
    public String getName(String locale) {
        if(locale.equalsIgnoreCase("en-us"))
        {
            return name.getEnglish();
        }
        else if(locale.equalsIgnoreCase("fr"))
        {
            return name.getFrench();
        }
        else
        {
            return name.getArabic();
        }
    }

    public void setName(Translated name) {
        this.name = name;
    }

    /**
     * Same locale rule as getName, applied to the description texts.
     */
    public String getDescription(String locale) {
        if(locale.equalsIgnoreCase("en-us"))
        {
            return description.getEnglish();
        }
        else if(locale.equalsIgnoreCase("fr"))
        {
            return description.getFrench();
        }
        else
        {
            return description.getArabic();
        }
    }

    public void setDescription(Translated description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the first prices entry whose location, turned to text with String.valueOf, equals
     * location, otherwise the base price. Example: with prices holding location 12 at 4.5, "12"
     * gives 4.5 and "13" gives price. A null location, null prices (the field's default) or an
     * empty list also give price.
     */
    public double getPrice(String location) {

        if(location != null && prices!=null && prices.size()>0){
            for(LocationPrice p: prices){
                if (String.valueOf(p.getLocation()).equals(location))
                {
                    return p.getPrice();
                }
            }
            return price;
        }else {
            return price;
        }

    }

    /**
     * Ignores per-location prices and always returns the base price.
     */
    public double getPrice() { return price; }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCalorieCount() {
        return calorieCount;
    }

    public void setCalorieCount(int calorieCount) {
        this.calorieCount = calorieCount;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public boolean isCustomizable() {
        return isCustomizable;
    }

    public void setCustomizable(boolean customizable) {
        isCustomizable = customizable;
    }

    public boolean isMustBeCustomized() {
        return mustBeCustomized;
    }

    public void setMustBeCustomized(boolean mustBeCustomized) {
        this.mustBeCustomized = mustBeCustomized;
    }

    public MenuItemAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(MenuItemAttributes attributes) {
        this.attributes = attributes;
    }

    public List<ModifierItem> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<ModifierItem> modifiers) {
        this.modifiers = modifiers;
    }

    public boolean isBreakfast() {
        return isBreakfast;
    }

    public void setBreakfast(boolean breakfast) {
        isBreakfast = breakfast;
    }

    public boolean isPromo() {
        return isPromo;
    }

    public void setPromo(boolean promo) {
        isPromo = promo;
    }

    public ModifierGroup getSizes() {
        return sizes;
    }

    public void setSizes(ModifierGroup sizes) {
        this.sizes = sizes;
    }

    public ModifierGroup getDrinks() {
        return drinks;
    }

    public void setDrinks(ModifierGroup drinks) {
        this.drinks = drinks;
    }

    public ModifierGroup getFries() {
        return fries;
    }

    public void setFries(ModifierGroup fries) {
        this.fries = fries;
    }

    public boolean getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(boolean value) {
        this.isPromotion = value;
    }

    public ModifierGroup getBurgerModifiers() {
        return burgerModifiers;
    }

    public void setBurgerModifiers(ModifierGroup burgerModifiers) {
        this.burgerModifiers = burgerModifiers;
    }

    /**
     * Returns a new list sorted ascending by attributes display order and leaves the stored list
     * as it was; orders 3, 1, 2 come back as 1, 2, 3, and since Collections.sort is stable, equal
     * orders keep their stored order.
     */
    public List<Ingredient> getIngredients() {
        ArrayList<Ingredient> sortedList = new ArrayList<>(ingredients);
        Collections.sort(sortedList, (obj1, obj2) ->
                obj1.getAttributes().getDisplayOrder() - obj2.getAttributes().getDisplayOrder());
        return sortedList;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        this.ingredients = ingredients;
    }

    public List<OrderIngredient> getOrderIngredients() {
        return orderIngredients;
    }

    public void setOrderIngredients(List<OrderIngredient> orderIngredients) {
        this.orderIngredients = orderIngredients;
    }

    /**
     * Sorted copy by display order, as in getIngredients; toCdn stores this copy back, so after it
     * the field itself is in order.
     */
    public List<ModifierGroup> getModifierGroups() {
        ArrayList<ModifierGroup> sortedList = new ArrayList<>(modifierGroups);
        Collections.sort(sortedList, (obj1, obj2) ->
                obj1.getAttributes().getDisplayOrder() - obj2.getAttributes().getDisplayOrder());
        return sortedList;
    }

    public void setModifierGroups(List<ModifierGroup> modifierGroups) {
        this.modifierGroups = modifierGroups;
    }

    public List<ModifierItem> getModifierItems() {
        return modifierItems;
    }

    public void setModifierItems(List<ModifierItem> modifierItems) {
        this.modifierItems = modifierItems;
    }

    public List<OrderModifierItem> getOrderModifierItems() {
        return orderModifierItems;
    }

    public void setOrderModifierItems(List<OrderModifierItem> orderModifierItems) {
        this.orderModifierItems = orderModifierItems;
    }

    public HashMap<String, ModifierItem> getModifierItemsMap() {
        return modifierItemsMap;
    }

    public void setModifierItemsMap(HashMap<String, ModifierItem> modifierItemsMap) {
        this.modifierItemsMap = modifierItemsMap;
    }

    public HashMap<String, OrderModifierItem> getOrderModifierItemsMap() {
        return orderModifierItemsMap;
    }

    public void setOrderModifierItemsMap(HashMap<String, OrderModifierItem> orderModifierItemsMap) {
        this.orderModifierItemsMap = orderModifierItemsMap;
    }

    public Relationships getRelationships() {
        return relationships;
    }

    public void setRelationships(Relationships relationships) {
        this.relationships = relationships;
    }

    public HashMap<String, String> getLinks() {
        return links;
    }

    public void setLinks(HashMap<String, String> links) {
        this.links = links;
    }

    /**
     * Adds each related group's id into the kept set and returns that same set, not a copy, so
     * caller changes reach the field. Duplicates collapse, and ids from earlier calls stay even
     * after relationships is replaced.
     */
    public Set<String> getModifierGroupsIds() {
        for (ModifierGroup g : relationships.getModifierGroups().getModifierGroups()) {
            modifierGroupsIds.add(g.getId());
        }

        setModifierGroupsIds(modifierGroupsIds);

        return modifierGroupsIds;
    }

    public void setModifierGroupsIds(Set<String> modifierGroupsIds) {
        this.modifierGroupsIds = modifierGroupsIds;
    }

    /**
     * Same accumulate-and-return rule as getModifierGroupsIds, over related modifier items.
     */
    public Set<String> getModifierItemsIds() {
        for (ModifierItem m : relationships.getModifiers().getModifierItems()) {
            modifierItemsIds.add(m.getId());
        }

        // set modifier items stuff
        setModifierItemsIds(modifierItemsIds);

        return modifierItemsIds;
    }

    public void setModifierItemsIds(Set<String> modifierItemsIds) {
        this.modifierItemsIds = modifierItemsIds;
    }

    /**
     * Same growing-set rule, over related allergens.
     */
    public Set<String> getAllergenIds() {
        for (Allergen a : relationships.getAllergens().getAllergens()) {
            allergenIds.add(a.getId());
        }

        setAllergenIds(allergenIds);

        return allergenIds;
    }

    public void setAllergenIds(Set<String> allergenIds) {this.allergenIds = allergenIds;}

    /**
     * Same growing-set rule, over related stores.
     */
    public Set<String> getLocationIds() {
        for (Store a : relationships.getLocations().getStores()) {
            locationIds.add(a.getId());
        }

        setLocationIds(locationIds);

        return locationIds;
    }

    public void setLocationIds(Set<String> locationIds) {
        this.locationIds = locationIds;
    }

    /**
     * Same growing-set rule, over related ingredients.
     */
    public Set<String> getIngredientsIds() {
        for (Ingredient i : relationships.getIngredients().getIngredients()) {
            ingredientsIds.add(i.getId());
        }

        setIngredientsIds(ingredientsIds);

        return ingredientsIds;
    }

    public void setIngredientsIds(Set<String> ingredientsIds) {
        this.ingredientsIds = ingredientsIds;
    }

    public int getMenuCategoryIndex() {
        return menuCategoryIndex;
    }

    public void setMenuCategoryIndex(int menuCategoryIndex) {
        this.menuCategoryIndex = menuCategoryIndex;
    }

    public double getCalculatedPrice() {
        return calculatedPrice;
    }

    public void setCalculatedPrice(double calculatedPrice) {
        this.calculatedPrice = calculatedPrice;
    }

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public void setAllergens(List<Allergen> allergens) {
        this.allergens = allergens;
    }

    public HashMap<String, Store> getDisabledStores() {
        return disabledStores;
    }

    public void setDisabledStores(HashMap<String, Store> disabledStores) {
        this.disabledStores = disabledStores;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isFreeItem() {
        return isFreeItem;
    }

    public void setFreeItem(boolean freeItem) {
        isFreeItem = freeItem;
    }

    public double getEligibilityMinCartVal() {
        return eligibilityMinCartVal;
    }

    public void setEligibilityMinCartVal(double eligibilityMinCartVal) {
        this.eligibilityMinCartVal = eligibilityMinCartVal;
    }

    public ArrayList<Ingredient> getIngredientIds() {
        return ingredientIds;
    }

    public void setIngredientIds(ArrayList<Ingredient> ingredientIds) {
        this.ingredientIds = ingredientIds;
    }

    public ArrayList<ModifierGroup> getModifierGroupIds() {
        return modifierGroupIds;
    }

    public void setModifierGroupIds(ArrayList<ModifierGroup> modifierGroupIds) {
        this.modifierGroupIds = modifierGroupIds;
    }

    public ArrayList<String> getAllergensIds() {
        return allergensIds;
    }

    public void setAllergensIds(ArrayList<String> allergensIds) {
        this.allergensIds = allergensIds;
    }

    public List<String> getExcludedApps() {
        return excludedApps;
    }

    public void setExcludedApps(List<String> excludedApps) {
        this.excludedApps = excludedApps;
    }

    public List<String> getExcludedLocations() {
        return excludedLocations;
    }

    public void setExcludedLocations(List<String> excludedLocations) {
        this.excludedLocations = excludedLocations;
    }

    public List<String> getOutOfStockLocations() {
        return outOfStockLocations;
    }

    public void setOutOfStockLocations(List<String> outOfStockLocations) {
        this.outOfStockLocations = outOfStockLocations;
    }

    public String getCartAddedTime() {
        return cartAddedTime;
    }

    public void setCartAddedTime(String cartAddedTime) {
        this.cartAddedTime = cartAddedTime;
    }

    /**
     * Read from "list-price" and kept apart from price; nothing here derives one from the other.
     */
    @SerializedName("list-price")
    private double listPrice = 0;

    public double getListPrice() {
        return listPrice;
    }

    public void setListPrice(double listPrice) {
        this.listPrice = listPrice;
    }

    private String itemNote="";

    public String getItemNote() {
        return itemNote;
    }

    public void setItemNote(String itemNote) {
        this.itemNote = itemNote;
    }

    /**
     * Copies attributes into the flat fields so the getters work for data that arrived in the
     * attributes shape. The single attribute name and description go into all three languages, so
     * getName then returns the same text for every locale. It also replaces modifierGroups with
     * its sorted copy. attributes must be non-null or this throws.
     */
    public void toCdn() {
        setCode(attributes.getCode());
        setDisplayOrder(attributes.getDisplayOrder());

        Translated nameT = new Translated();
        nameT.setArabic(attributes.getName());
        nameT.setEnglish(attributes.getName());
        nameT.setFrench(attributes.getName());

        setName(nameT);

        Translated descriptionT = new Translated();
        descriptionT.setArabic(attributes.getDescription());
        descriptionT.setEnglish(attributes.getDescription());
        descriptionT.setFrench(attributes.getDescription());

        setDescription(descriptionT);

        setImage(attributes.getImage());
        setPrice(attributes.getPrice());
        setCalorieCount(attributes.getCalorieCount());
        setCalories(attributes.getCalories());
        setEnabled(attributes.getEnabled());
        setCustomizable(attributes.isCustomizable());
        setMustBeCustomized(attributes.isMustBeCustomized());
        setPromo(isPromo());
        setDisableForDelivery(attributes.getDisableForDelivery());
        setDisableForPickup(attributes.getDisableForPickup());

        setModifierGroups(getModifierGroups());
        setListPrice(getListPrice());
        setItemNote(getItemNote());
    }

    /**
     * Runs toCdn first and only then overwrites price with the attributes price for location; the
     * reverse order would let toCdn put back the plain attributes price.
     */
    public void toCdn(String location) {
        toCdn();
        setPrice(attributes.getPrice(location));
    }

    public List<LocationPrice> getPrices() {
        return prices;
    }

    public void setPrices(List<LocationPrice> prices) {
        this.prices = prices;
    }

    /**
     * Has no initialiser, so it is null until the JSON has "prices" or setPrices is called;
     * getPrice(location) checks for that.
     */
    @SerializedName("prices")
    private List<LocationPrice> prices;
}
