/*
 * Runs the app's startup chain: translations, then the device identity and language, then the
 * application and concept, then the menu download into the database. getTranslations fetches a
 * default and an app translation file, merges them and caches the result. Every branch of that
 * step, including failures, leads to sendLanguage and getApplication. getApplication always ends
 * in proceed(), which clears the order state and calls getMenuCdn. getMenuCdn either reports no
 * menu through onMenuParsed or hands the download to parseMenu. parseMenu queues the database
 * inserts on a single background thread and then calls onMenuParsed, so a subclass sees exactly
 * one onMenuParsed per pass through the chain.
 */
package com.ixravel.bk.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.database.AppDatabase;
import com.ixravel.bk.database.models.AllergenDb;
import com.ixravel.bk.database.models.IngredientDb;
import com.ixravel.bk.database.models.MenuCategoryDb;
import com.ixravel.bk.database.models.MenuItemDb;
import com.ixravel.bk.database.models.ModifierGroupDb;
import com.ixravel.bk.database.models.ModifierItemDb;
import com.ixravel.bk.util.AppLogger;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.bk.util.EnvUtil;
import com.ixravel.bk.util.LocaleUtil;
import com.ixravel.bk.util.MenuUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.ApplicationsApiCall;
import com.ixravel.solosdk.api.calls.MenuApiCall;
import com.ixravel.solosdk.api.calls.UtilitiesApiCall;
import com.ixravel.solosdk.api.models.objects.AllergenCdn;
import com.ixravel.solosdk.api.models.objects.Application;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.api.models.objects.CustomFieldObject;
import com.ixravel.solosdk.api.models.objects.IngredientCdn;
import com.ixravel.solosdk.api.models.objects.MenuCategoryItem;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.ModifierGroupCdn;
import com.ixravel.solosdk.api.models.objects.ModifierGroupType;
import com.ixravel.solosdk.api.models.objects.ModifierItemCdn;
import com.ixravel.solosdk.api.models.objects.OrderType;
import com.ixravel.solosdk.api.models.objects.PaymentType;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The startup chain shared by the splash and main presenters: translations, device language,
 * application, then the menu download into the database. Saving translations sends the language
 * and fetches the application; the application leads to proceed(), and proceed() to the menu.
 * Subclasses supply the bundled translations to fall back on and what follows a parsed menu.
 */
public abstract class StartupPresenter {

    /**
     * Holds the subscription made by getTranslations.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The bundled translations, used when none could be fetched and none are cached.
     */
    protected abstract String getDefaultTranslations();

    /**
     * Called once parseMenu has queued the menu for the database, or when no menu could be loaded.
     */
    protected abstract void onMenuParsed();

    /**
     * Fire-and-forget: success bodies are empty and errors are only logged, so nothing later in
     * the chain waits for this call or depends on its outcome.
     */
    public void sendLanguage() {
        // A known device id means the device is already registered, so only the current language
        // is sent.
        if (!AuthUtil.getInstance().getDeviceId().isEmpty()) {
            UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                @Override
                public void onSuccess(Object result) {

                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error);
                }
            });
        } else {
            // Without a device id, registration needs the Firebase token; with neither a device id
            // nor a token, the method does nothing at all.
            if (!AuthUtil.getInstance().getFirebase().isEmpty()) {
                // A missing unique id is generated as a random UUID and saved first, so later
                // registrations reuse the same identifier.
                String uniqueId = AuthUtil.getInstance().getUniqueId();
                if (uniqueId.isEmpty()) {
                    uniqueId = UUID.randomUUID().toString();
                    AuthUtil.getInstance().setUniqueId(uniqueId);
                }

                // Customer id and mobile are sent only for a signed-in customer; otherwise both go
                // as null.
                String customerId = null, customerMobile = null;
                if (AuthUtil.getInstance().isSignedIn()) {
                    customerId = AuthUtil.getInstance().getCustomer().getId();
                    customerMobile = AuthUtil.getInstance().getCustomer().getAttributes().getMobile();
                }

                // The identify response carries the new device id, and the language can only be
                // sent once that id exists, so changeLanguage is nested inside this callback.
                UtilitiesApiCall.getInstance().postIdentify(AuthUtil.getInstance().getFirebase(), uniqueId, customerMobile, customerId, new ApiRequestListener() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            // Reads data.id from the response; a body without it throws
                            // JSONException, which is only printed, so no device id is stored and
                            // no language is sent.
                            JSONObject responseJSON = (new JSONObject(result.toString())).getJSONObject("data");
                            AuthUtil.getInstance().setDeviceId(responseJSON.getString("id"));
                            // Guards against an empty id in the response, which would leave the
                            // device unregistered.
                            if (!AuthUtil.getInstance().getDeviceId().isEmpty()) {
                                UtilitiesApiCall.getInstance().changeLanguage(AuthUtil.getInstance().getDeviceId(), LocaleUtil.getInstance().getLanguage(), new ApiRequestListener() {
                                    @Override
                                    public void onSuccess(Object result) {

                                    }

                                    @Override
                                    public void onError(Object error) {
                                        AppLogger.printRetrofitError(error);
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        AppLogger.printRetrofitError(error);
                    }
                });
            }
        }
    }

    /**
     * Wraps the translations request for the given url in a Maybe.
     */
    public Maybe<Object> getTranslationsObservable(final String url) {
        // Adapts the callback API to a Maybe so that getTranslations can chain two requests. After
        // onSuccess or onError the Maybe has already terminated, so the following onComplete calls
        // are ignored by RxJava.
        return Maybe.create(e -> UtilitiesApiCall.getInstance().getTranslations(url, new ApiRequestListener() {
            @Override
            public void onSuccess(Object result) {
                e.onSuccess(result);
                e.onComplete();
            }

            @Override
            public void onError(Object error) {
                // The error is logged first, then converted to a Throwable for the stream.
                AppLogger.printRetrofitError(error.toString());
                // Both instanceof branches pass the same object along. Any error that is not a
                // Throwable, such as a plain response body, is replaced by a generic Throwable so
                // that the stream still ends in an error.
                if (error instanceof Exception) {
                    e.onError((Exception) error);
                } else if (error instanceof Throwable) {
                    e.onError((Throwable) error);
                } else {
                    e.onError(new Throwable("unhandled_exception"));
                }
                e.onComplete();
            }
        }));
    }

    /**
     * Builds two URLs: a concept-level default file and an application-level file. The application
     * file's keys override the default's. Failures fall back to the cache or to the bundled
     * translations, and the chain always continues to sendLanguage and getApplication.
     */
    public void getTranslations() {
        String applicationKey = CacheUtil.getInstance().getApplicationKey();
        String conceptKey = CacheUtil.getInstance().getConceptKey();

        // Starts empty so that, with no cached application, the URL is built from the application
        // key below.
        String url = "";
        if (CacheUtil.getInstance().getApplication() != null) {
            url = CacheUtil.getInstance().getApplication().getAttributes().getContentUri();
        }
        // The built URL is the content host, then "content/", then "staging/" when the environment
        // URL contains "staging" and "production/" otherwise, then "app-" plus the application key
        // plus ".json". For example, key k1 on staging gives host + "content/staging/app-k1.json".
        if (url.isEmpty()) {
            url = EnvUtil.getContentHost("https://cdn.getsolo.io/") + "content/" + (EnvUtil.getEnvironmentUrl().contains("staging") ? "staging/" : "production/") + "app-" + applicationKey + ".json";
        } else {
            // A cached content URI that does not mention the current application key is treated as
            // stale (it may belong to another application) and is replaced by the built URL.
            if (!url.contains(applicationKey)) {
                url = EnvUtil.getContentHost("https://cdn.getsolo.io/") + "content/" + (EnvUtil.getEnvironmentUrl().contains("staging") ? "staging/" : "production/") + "app-" + applicationKey + ".json";
            }
        }

        // Same scheme as above, but with "solo-app-" and the concept key. A non-empty default
        // content URI on the cached application overrides it.
        String defaultUrl = EnvUtil.getContentHost("https://cdn.getsolo.io/") + "content/" + (EnvUtil.getEnvironmentUrl().contains("staging") ? "staging/" : "production/") + "solo-app-" + conceptKey + ".json";

        String configCdn = CacheUtil.getInstance().getApplication() != null
                ? CacheUtil.getInstance().getApplication().getAttributes().getDefaultContentUri() : "";
        if (!configCdn.isEmpty()) {
            defaultUrl = configCdn;
        }

        // Copied into an effectively final local so that the lambda below can capture it.
        String finalUrl = url;
        disposables.add(
                getTranslationsObservable(defaultUrl)
                        .map(e -> {
                            try {
                                return new JSONObject(e.toString());
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            throw new Exception("Cannot find translation");
                        })
                        .flatMap(itm -> getTranslationsObservable(finalUrl)
                                .map(e -> {
                                    // Merges the two files key by key. The default's keys are
                                    // written first, then the app file's, so a later put replaces
                                    // an earlier one. For example, default {"a":"1","b":"2"} and
                                    // app {"b":"3"} give {"a":"1","b":"3"}. If the app request or
                                    // its parsing fails, the error is swallowed and the default
                                    // object is emitted on its own.
                                    JSONObject object1 = new JSONObject(e.toString());
                                    JSONObject finalObject = new JSONObject();
                                    for (JSONObject obj : new JSONObject[]{itm, object1}) {
                                        Iterator it = obj.keys();
                                        while (it.hasNext()) {
                                            String key = (String) it.next();
                                            finalObject.put(key, obj.get(key));
                                        }
                                    }
                                    return finalObject;
                                })
                                .onErrorResumeNext((MaybeSource<JSONObject>) maybeObserver -> maybeObserver.onSuccess(itm))
                        )
                        .subscribe(result -> {
                            // Only a parsed translation object reaches this point; saving it also
                            // continues the chain.
                            if (result != null) {
                                JSONObject object = new JSONObject(result.toString());
                                saveTranslations(object.toString());
                            }
                        }, error -> {
                            // Reached only when the default file failed.
                            AppLogger.printRetrofitError(error.toString());
                            // The bundled translations are saved only when nothing is cached yet,
                            // so an earlier download is kept over the bundle. Either way, the
                            // language is sent and the application is fetched next.
                            if (!CacheUtil.getInstance().ifHasTranslations()) {
                                saveTranslations(getDefaultTranslations());
                            } else {
                                sendLanguage();
                                getApplication();
                            }
                        })
        );
    }

    /**
     * Caches the translations, then continues the chain; each successful path through
     * getTranslations goes through here.
     */
    private void saveTranslations(String translations) {
        CacheUtil.getInstance().saveTranslations(translations);
        sendLanguage();
        getApplication();
    }

    public void getApplication() {
        // Both onSuccess, even after a parse failure, and onError end in proceed(), so the menu
        // step always runs.
        ApplicationsApiCall.getInstance().getApplication(new ApiRequestListener() {
            @Override
            public void onSuccess(Object results) {
                try {
                    JSONObject jsonObject = new JSONObject(results.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The application is read from "data" with plain Gson; its attributes supply
                    // the slider id, the default menu id, the content URIs and the menu reference
                    // used later.
                    Application application = new Gson().fromJson(data.toString(), new TypeToken<Application>() {
                    }.getType());
                    CacheUtil.getInstance().setApplication(application);
                    // The main colour is a fixed value here; it does not come from the response.
                    CacheUtil.getInstance().setColorMain("#ff8732");
                    CacheUtil.getInstance().setSliderId(String.valueOf(application.getAttributes().getSliderId()));
                    CacheUtil.getInstance().setMenuId(String.valueOf(application.getAttributes().getDefaultMenuId()));

                    // A missing or null "included" array, or an empty one, is logged with an empty
                    // message and no concept is set in this call.
                    if (!jsonObject.has("included") || jsonObject.isNull("included")) {
                        AppLogger.printRetrofitError("");
                    } else {
                        JSONArray included = jsonObject.getJSONArray("included");
                        if (included.length() > 0) {
                            // The concept is parsed with BooleanTypeAdapter registered for boolean
                            // fields, unlike the plain Gson used for the application.
                            GsonBuilder builder = new GsonBuilder();
                            builder.setPrettyPrinting();
                            builder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());
                            Gson gson = builder.create();
                            Concept concept = gson.fromJson(included.getJSONObject(0).getJSONObject("attributes").toString(), Concept.class);
                            // Only the first included entry is used. Its id sits beside
                            // "attributes" in the JSON, so it is copied onto the concept by hand.
                            concept.setId(included.getJSONObject(0).getString("id"));
                            CacheUtil.getInstance().setConcept(concept);
                        } else {
                            AppLogger.printRetrofitError("");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppLogger.printRetrofitError(e);
                }

                proceed();
            }

            @Override
            public void onError(Object error) {
                AppLogger.printRetrofitError(error);
                proceed();
            }
        });
    }

    /**
     * Downloads the menu only into empty tables. When categories already exist, every menu table
     * and the store table are cleared and the method calls itself again to reach the download
     * branch.
     */
    public void getMenuCdn() {
        AppDatabase db = AppDatabase.getInstance();

        if (!db.menuCategoryDao().has()) {
            // With no cached application there is no menu reference, so the subclass is told at
            // once that the menu step is over.
            if (CacheUtil.getInstance().getApplication() == null) {
                onMenuParsed();
                return;
            }
            // The application's menu reference is what MenuApiCall fetches.
            String cdn = CacheUtil.getInstance().getApplication().getAttributes().getMenuRef();
            MenuApiCall.getInstance().getCdn(cdn, new ApiRequestListener() {
                @Override
                public void onSuccess(Object response) {
                    try {
                        JSONObject result = new JSONObject(response.toString());
                        parseMenu(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A body that is not a JSON object goes through this listener's own
                        // onError, so it ends in onMenuParsed like a failed request.
                        onError("");
                    }
                }

                @Override
                public void onError(Object error) {
                    AppLogger.printRetrofitError(error.toString());
                    onMenuParsed();
                }
            });

        } else {
            // The store table is cleared here along with the menu tables, although parseMenu
            // refills only the menu tables.
            db.menuCategoryDao().deleteAll();
            db.menuItemDao().deleteAll();
            db.modifierGroupDao().deleteAll();
            db.modifierItemDao().deleteAll();
            db.ingredientDao().deleteAll();
            db.allergenDao().deleteAll();
            db.storeDao().deleteAll();
            // Recursion is needed because the download happens only on the empty-table branch.
            getMenuCdn();
        }
    }

    /**
     * Converts the menu response into database rows. Each row keeps the record's id and, in data,
     * the whole record serialized back to JSON. All inserts run in submission order on one
     * background thread: allergens, ingredients, modifier groups, modifiers, then categories and
     * items together. Missing "data" or "included" throws JSONException, which skips the rest and
     * the timestamp, but onMenuParsed is still called.
     */
    public void parseMenu(JSONObject jsonObject) {
        // A single-thread executor runs each insert in the order it was queued, off the calling
        // thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        AppDatabase DB = AppDatabase.getInstance();
        try {
            JSONArray data = jsonObject.getJSONArray("data");
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedList<MenuCategoryItem>>() {
            }.getType();
            List<MenuCategoryItem> menuCategoryItems = gson.fromJson(data.toString(), type);
            JSONObject included = jsonObject.getJSONObject("included");
            // A missing or null section in "included" becomes an empty array, so that type simply
            // gets no rows. This applies to each of the four sections.
            JSONArray allergensJSON = !included.has("allergens") || included.isNull("allergens") ? new JSONArray() : included.getJSONArray("allergens");
            Type allergenType = new TypeToken<LinkedList<AllergenCdn>>() {
            }.getType();

            List<AllergenCdn> allergens = gson.fromJson(allergensJSON.toString(), allergenType);
            for (AllergenCdn allergen : allergens) {
                AllergenDb alergenDb = new AllergenDb();
                alergenDb.itemAllergenId = allergen.getId();
                alergenDb.id = allergen.getId();
                alergenDb.data = gson.toJson(allergen);
                // Each insert is a separate task holding its own row object, so each lambda
                // captures a fresh, effectively final local.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        DB.allergenDao().insertAll(alergenDb);
                    }
                });

            }

            JSONArray ingredientJSON = !included.has("ingredients") || included.isNull("ingredients") ? new JSONArray() : included.getJSONArray("ingredients");
            Type ingredientType = new TypeToken<LinkedList<IngredientCdn>>() {
            }.getType();
            List<IngredientCdn> ingredients = gson.fromJson(ingredientJSON.toString(), ingredientType);
            for (IngredientCdn ingredient : ingredients) {
                IngredientDb ingredientDb = new IngredientDb();
                ingredientDb.itemIngredientId = ingredient.getId();
                ingredientDb.id = ingredient.getId();
                ingredientDb.data = gson.toJson(ingredient);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        DB.ingredientDao().insertAll(ingredientDb);
                    }
                });

            }

            JSONArray modifierGroupJSON = !included.has("modifierGroups") || included.isNull("modifierGroups") ? new JSONArray() : included.getJSONArray("modifierGroups");
            Type modifierGroupType = new TypeToken<LinkedList<ModifierGroupCdn>>() {
            }.getType();
            // Modifier groups get their custom field decoded and a type assigned before they are
            // serialized, so both are stored inside the data JSON.
            for (ModifierGroupCdn modifierGroup : gson.<List<ModifierGroupCdn>>fromJson(modifierGroupJSON.toString(), modifierGroupType)) {
                // Whatever customField holds is turned into its string form with every space
                // removed. Spaces inside values are removed too; for example, "label=Hot Deal"
                // becomes "label=HotDeal".
                String customField = modifierGroup.getAttributes().customField.toString().replace(" ", "");
                try {
                    // A string starting with "[" (an array) leaves the map untouched. Anything
                    // else is parsed as a CustomFieldObject. An empty string also jumps to the
                    // fallback, because charAt(0) throws.
                    if (!String.valueOf(customField.charAt(0)).equals("[")) {
                        modifierGroup.getAttributes().customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                    }
                } catch (Exception e) {
                    // Fallback for the key=value string form. The braces are stripped, the text is
                    // split on commas and then on "=". For example,
                    // "{label=Hot,category-highlight=true}" sets label to "Hot" and
                    // categoryHighlight to true.
                    String[] customFieldArr = customField.split(",");

                    for (int i = 0; i < customFieldArr.length; i++) {
                        String key = customFieldArr[i];
                        key = key.replace("{", "");
                        key = key.replace("}", "");
                        String[] keyArr = key.split("=");

                        // Only pieces with exactly one "=" count. In "patty=[a,b]", the piece
                        // "patty=[a" has key "patty", which matches no branch, and "b]" has no
                        // "=", so both are skipped here and handled by the patty scan below.
                        if (keyArr.length == 2) {
                            if (keyArr[0].equalsIgnoreCase("top_bun")) {
                                modifierGroup.getAttributes().customFieldObjectMap.topBun = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("bottom_bun")) {
                                modifierGroup.getAttributes().customFieldObjectMap.bottomBun = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("is-ingredient")) {
                                modifierGroup.getAttributes().customFieldObjectMap.isIngredient = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("modifier-group")) {
                                modifierGroup.getAttributes().customFieldObjectMap.modifierGroup = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("label")) {
                                modifierGroup.getAttributes().customFieldObjectMap.label = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("category-highlight")) {
                                modifierGroup.getAttributes().customFieldObjectMap.categoryHighlight = keyArr[1].equalsIgnoreCase("true");
                            } else if (keyArr[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                modifierGroup.getAttributes().customFieldObjectMap.isNotItemable = keyArr[1].equalsIgnoreCase("true");
                            } else if (keyArr[0].equalsIgnoreCase("pattys")) {
                                modifierGroup.getAttributes().customFieldObjectMap.patty = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("disable-pos-android")) {
                                modifierGroup.getAttributes().customFieldObjectMap.disablePosAndroid = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("kiosk_address_id")) {
                                modifierGroup.getAttributes().customFieldObjectMap.kioskAddressId = keyArr[1];
                            }
                        }
                    }

                    try {
                        // indexOf returns the position of "p", and +6 moves to the "[". For
                        // example, in "patty=[a,b]" the scan starts at index 6, collects "[a,b]"
                        // through the first "]", and stores the JSON array ["a","b"]. Because this
                        // runs after the key loop, it replaces any value the "pattys" key set. If
                        // "patty=[" is absent, indexOf gives -1 and the patty value is left as it is.
                        int patties = customField.indexOf("patty=[") + 6;
                        StringBuilder b = new StringBuilder();
                        for (int j = patties; j < customField.length(); j++) {
                            b.append(customField.charAt(j));
                            if (Character.toString(customField.charAt(j)).equalsIgnoreCase("]")) {
                                break;
                            }
                        }
                        String[] pattyArr = b.toString().replace("[", "").replace("]", "").split(",");
                        List<String> pattyNames = new ArrayList<>();
                        for (int j = 0; j < pattyArr.length; j++) {
                            pattyNames.add(pattyArr[j]);
                        }
                        if (patties >= 6) {
                            modifierGroup.getAttributes().customFieldObjectMap.patty = new Gson().toJson(pattyNames);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    e.printStackTrace();
                }

                // Code, type and label are compared trimmed and lower-cased, with null treated as
                // empty.
                String modifierGroupCode = modifierGroup.getAttributes().getCode() != null ? modifierGroup.getAttributes().getCode().trim().toLowerCase() :"";
                String modifierGroupType_ = modifierGroup.getAttributes().getType() != null ?modifierGroup.getAttributes().getType().trim().toLowerCase() :"";
                String getLabel =modifierGroup.getAttributes().getLabel() != null ?modifierGroup.getAttributes().getLabel().trim().toLowerCase() :"";
                // If any of the three equals "sizes", the group is SIZES; otherwise it is OPTIONS.
                // The chosen type's value is also stored in its own column.
                if (modifierGroupCode.equals("sizes") || modifierGroupType_.equals("sizes") || getLabel.equals("sizes")) {
                    modifierGroup.setType(ModifierGroupType.SIZES);
                } else {
                    modifierGroup.setType(ModifierGroupType.OPTIONS);
                }

                ModifierGroupDb modifierGroupDb = new ModifierGroupDb();
                modifierGroupDb.itemGroupId = modifierGroup.getId();
                modifierGroupDb.id = modifierGroup.getId();
                modifierGroupDb.type = modifierGroup.getType().getValue();
                modifierGroupDb.data = gson.toJson(modifierGroup);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        DB.modifierGroupDao().insertAll(modifierGroupDb);
                    }
                });
            }


            // Same decoding as for modifier groups, without the sizes classification.
            JSONArray modifierJSON = !included.has("modifiers") || included.isNull("modifiers") ? new JSONArray() : included.getJSONArray("modifiers");
            Type modifierType = new TypeToken<LinkedList<ModifierItemCdn>>() {
            }.getType();
            for (ModifierItemCdn modifier : gson.<List<ModifierItemCdn>>fromJson(modifierJSON.toString(), modifierType)) {


                String customField = modifier.getAttributes().customField.toString().replace(" ", "");
                try {
                    if (!String.valueOf(customField.charAt(0)).equals("[")) {
                        modifier.getAttributes().customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                    }
                } catch (Exception e) {
                    String[] customFieldArr = customField.split(",");

                    for (int i = 0; i < customFieldArr.length; i++) {
                        String key = customFieldArr[i];
                        key = key.replace("{", "");
                        key = key.replace("}", "");
                        String[] keyArr = key.split("=");

                        if (keyArr.length == 2) {
                            if (keyArr[0].equalsIgnoreCase("top_bun")) {
                                modifier.getAttributes().customFieldObjectMap.topBun = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("bottom_bun")) {
                                modifier.getAttributes().customFieldObjectMap.bottomBun = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("is-ingredient")) {
                                modifier.getAttributes().customFieldObjectMap.isIngredient = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("modifier-group")) {
                                modifier.getAttributes().customFieldObjectMap.modifierGroup = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("label")) {
                                modifier.getAttributes().customFieldObjectMap.label = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("category-highlight")) {
                                modifier.getAttributes().customFieldObjectMap.categoryHighlight = keyArr[1].equalsIgnoreCase("true");
                            } else if (keyArr[0].equalsIgnoreCase("cannot-switch-meal-sandwich")) {
                                modifier.getAttributes().customFieldObjectMap.isNotItemable = keyArr[1].equalsIgnoreCase("true");
                            } else if (keyArr[0].equalsIgnoreCase("pattys")) {
                                modifier.getAttributes().customFieldObjectMap.patty = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("disable-pos-android")) {
                                modifier.getAttributes().customFieldObjectMap.disablePosAndroid = keyArr[1];
                            } else if (keyArr[0].equalsIgnoreCase("kiosk_address_id")) {
                                modifier.getAttributes().customFieldObjectMap.kioskAddressId = keyArr[1];
                            }
                        }
                    }

                    try {
                        // Same patty scan as for modifier groups: the start is the index of
                        // "patty=[" plus 6, and the value is replaced only when that marker was
                        // found.
                        int patties = customField.indexOf("patty=[") + 6;
                        StringBuilder b = new StringBuilder();
                        for (int j = patties; j < customField.length(); j++) {
                            b.append(customField.charAt(j));
                            if (Character.toString(customField.charAt(j)).equalsIgnoreCase("]")) {
                                break;
                            }
                        }
                        String[] pattyArr = b.toString().replace("[", "").replace("]", "").split(",");
                        List<String> pattyNames = new ArrayList<>();
                        for (int j = 0; j < pattyArr.length; j++) {
                            pattyNames.add(pattyArr[j]);
                        }
                        if (patties >= 6) {
                            modifier.getAttributes().customFieldObjectMap.patty = new Gson().toJson(pattyNames);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    e.printStackTrace();
                }

                ModifierItemDb modifierDB = new ModifierItemDb();
                modifierDB.itemGroupModifierId = modifier.getId();
                modifierDB.id = modifier.getId();
                modifierDB.data = gson.toJson(modifier);
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        DB.modifierItemDao().insertAll(modifierDB);
                    }
                });
            }

            // Categories and items are gathered in lists and inserted in one final task, after all
            // the earlier tasks.
            LinkedList<MenuCategoryDb> categoryDbList = new LinkedList<>();
            LinkedList<MenuItemDb> menuItemDbList = new LinkedList<>();
            for (MenuCategoryItem item : menuCategoryItems) {
                MenuCategoryDb categoryDB = new MenuCategoryDb();
                categoryDB.id = item.getAttributes().getMenuCategory().getId();
                categoryDB.data = gson.toJson(item.getAttributes().getMenuCategory());
                categoryDbList.add(categoryDB);
                // A category row is added even when all of its items are excluded.
                for (MenuItem menuItem : item.getAttributes().getMenuItems()) {

                    // Items that MenuUtil.isExcluded flags for their excluded apps get no row.
                    if (MenuUtil.isExcluded(menuItem.getExcludedApps())) {
                        continue;
                    }

                    try {
                        // Unlike the modifier paths, the item's custom field is lower-cased before
                        // parsing, and a failure is only printed, with no key=value fallback.
                        String customField = menuItem.customField.toString().replace(" ", "").toLowerCase();
                        if (!String.valueOf(customField.charAt(0)).equals("[")) {
                            menuItem.customFieldObjectMap = new Gson().fromJson(customField, CustomFieldObject.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MenuItemDb menuItemDb = new MenuItemDb();
                    menuItemDb.id = menuItem.getId();
                    // Links each item to the category it was listed under in the response.
                    menuItemDb.menuCategoryId = categoryDB.id;
                    menuItemDb.data = gson.toJson(menuItem);
                    menuItemDbList.add(menuItemDb);

                }
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    DB.menuCategoryDao().insertAll(categoryDbList.toArray(new MenuCategoryDb[categoryDbList.size()]));
                    DB.menuItemDao().insertAll(menuItemDbList.toArray(new MenuItemDb[menuItemDbList.size()]));
                }
            });
            // The timestamp and onMenuParsed() run right after the inserts are queued, so some inserts
            // may still be pending on the executor at that point.
            CacheUtil.getInstance().setMenuCached(new Date().getTime());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The executor accepts no new tasks after this, but it still runs the ones already queued,
        // and then its thread ends.
        executor.shutdown();

        // Runs on the calling thread whether or not parsing succeeded.
        onMenuParsed();
    }

    /**
     * Clears everything a previous order left in the cache: order type and payment back to NONE,
     * store, car, addresses, delivery details, coupons, campaigns and promotions back to null, and
     * digital coupons back to an empty string. Then it starts the menu step.
     */
    public void proceed() {
        // Upsell is switched on again for the new session.
        CacheUtil.getInstance().setUpsell(true);
        CacheUtil.getInstance().setOrderType(OrderType.NONE);
        CacheUtil.getInstance().setOrderStore(null);
        CacheUtil.getInstance().setCurbsideCar(null);
        CacheUtil.getInstance().setOrderAddress(null);
        CacheUtil.getInstance().setOrderDeliveryAddress(null);
        CacheUtil.getInstance().setOrderDeliveryLatitude(null);
        CacheUtil.getInstance().setOrderDeliveryLongitude(null);
        CacheUtil.getInstance().setOrderDeliveryTelephone(null);
        CacheUtil.getInstance().setOrderDeliveryLabel(null);
        CacheUtil.getInstance().setOrderDeliveryInstructions(null);
        CacheUtil.getInstance().setOrderPayment(PaymentType.NONE);
        CacheUtil.getInstance().setCoupon(null);
        CacheUtil.getInstance().setCampaign(null);
        CacheUtil.getInstance().setDigitalCoupons("");
        CacheUtil.getInstance().setCampaignPromotion(null);
        CacheUtil.getInstance().setCampaignPromotionMenuItem(null);
        CacheUtil.getInstance().setPromotion(null);
        CacheUtil.getInstance().setPromotionMenuItem(null);
        // The menu step ends the chain; its completion is reported through onMenuParsed.
        getMenuCdn();
    }
}
