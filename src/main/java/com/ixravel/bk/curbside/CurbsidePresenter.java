/*
 * Drives the curbside car screen by calling the curbside API and turning each reply into view
 * callbacks. Every request hands an anonymous listener to the CurbsideApiCall singleton. On
 * success, the reply's data member is read as a string and mapped by Gson into colors, makers or
 * cars. On failure, one shared pattern pulls a server detail message or falls back to a translated
 * generic one. Color and maker lists stay in fields for the getters. The customer id for car calls
 * is read from AuthUtil at request time.
 */
package com.ixravel.bk.curbside;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixravel.bk.base.BaseView;
import com.ixravel.bk.util.AuthUtil;
import com.ixravel.bk.util.CacheUtil;
import com.ixravel.solosdk.api.ApiRequestListener;
import com.ixravel.solosdk.api.calls.CurbsideApiCall;
import com.ixravel.solosdk.api.models.objects.CarMaker;
import com.ixravel.solosdk.api.models.objects.CustomerCar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurbsidePresenter implements CurbsideContract.Presenter {

    /**
     * Set once in the constructor; every success and error callback reports to this view.
     */
    private CurbsideContract.View view;
    /**
     * Last color list fetched, replaced whole by each successful getColorsList; null until then,
     * or when the reply had no data.
     */
    private List<String> colors;
    /**
     * Last maker list fetched, always ending in one blank CarMaker appended after parsing; null
     * until the first successful getMakersList.
     */
    private List<CarMaker> carMakerList;

    /**
     * Casts the given view to the contract's view, so any other BaseView fails with
     * ClassCastException. It then registers this presenter with the view at once, before start is
     * called.
     */
    public CurbsidePresenter(BaseView view) {
        this.view = (CurbsideContract.View) view;
        this.view.setPresenter(this);
    }


    @Override
    public void start() {
        // Only prepares the screen; no data is requested here, so colors, makers and cars must be
        // asked for separately.
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

    @Override
    public void getColorsList(boolean isCarColor) {

        // Asynchronous: this returns at once and the list arrives only through the listener, so
        // getCarColors still gives the old value right after this call.
        CurbsideApiCall.getInstance().getCarColors(new ApiRequestListener() {
            @Override
            public void onSuccess(Object success) {
                try {

                    JSONObject object = new JSONObject(success.toString());
                    // A missing or JSON-null data member becomes an empty string. Otherwise the
                    // member's text, for example an array such as ["Red","Blue"], is what Gson
                    // parses.
                    String data = object.isNull("data") ? "" : object.optString("data");

                    // Gson returns null for the empty string, so colors can be null here and is
                    // passed on as such.
                    colors = new Gson().fromJson(data, new TypeToken<List<String>>() {
                    }.getType());

                    // With the flag false, the list is only kept for getCarColors and the view is
                    // not told.
                    if (isCarColor)
                        view.showCarColors(colors);

                } catch (JSONException e) {
                    // A reply that is not a JSON object lands here and the user sees the generic
                    // translated message; colors keeps its previous value.
                    e.printStackTrace();
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                // When the error is a JSON object, its error member decides the message. An object
                // gives its detail, and an array gives its first entry's detail, so
                // {"error":[{"detail":"Plate exists"}]} shows Plate exists. Any other value keeps
                // the generic text. A missing error or detail member, or an empty array, throws
                // JSONException, which also ends in the generic text.
                if (error instanceof JSONObject) {
                    try {
                        Object e = ((JSONObject) error).get("error");
                        String msg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (e instanceof JSONObject) {
                            msg = ((JSONObject) e).getString("detail");
                        } else if (e instanceof JSONArray) {
                            msg = ((JSONArray) e).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    // Errors that are not JSON objects, including null, always show the generic
                    // translated message.
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });

    }

    @Override
    public void getMakersList(boolean isMaker) {
        // Same asynchronous flow as getColorsList, but the parsed list always gets one extra entry
        // before it is stored.
        CurbsideApiCall.getInstance().getCarMakers(new ApiRequestListener() {
            @Override
            public void onSuccess(Object success) {
                try {

                    JSONObject object = new JSONObject(success.toString());
                    String data = object.isNull("data") ? "" : object.optString("data");

                    // Replaces the cached maker list; the null check below covers empty data, for
                    // which Gson returns null.
                    carMakerList= new Gson().fromJson(data, new TypeToken<List<CarMaker>>() {
                    }.getType());
                    if (carMakerList == null)
                        carMakerList = new ArrayList<>();

                    // One default-constructed CarMaker is always appended at the end. A reply of 3
                    // makers yields a list of 4, and an empty reply yields a list of 1, so the
                    // last index always holds this blank entry.
                    carMakerList.add(new CarMaker());

                    // As with colors, false only keeps the list for getCarMakers.
                    if (isMaker)
                        view.showCarMakers(carMakerList);

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                // Same error mapping as in getColorsList: an object's detail, the first array
                // entry's detail, or the generic translated text.
                if (error instanceof JSONObject) {
                    try {
                        Object e = ((JSONObject) error).get("error");
                        String msg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (e instanceof JSONObject) {
                            msg = ((JSONObject) e).getString("detail");
                        } else if (e instanceof JSONArray) {
                            msg = ((JSONArray) e).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });
    }

    @Override
    public void getCustomerCars() {
        // The customer id is read when the request is made, so AuthUtil must already hold a
        // customer before this runs.
        CurbsideApiCall.getInstance().getCustomerCars(AuthUtil.getInstance().getCustomer().getId(), new ApiRequestListener() {
            @Override
            public void onSuccess(Object success) {
                try {

                    JSONObject object = new JSONObject(success.toString());
                    String data = object.isNull("data") ? "" : object.optString("data");

                    // An absent data member reaches the view as a null list rather than an empty
                    // one.
                    List<CustomerCar> list = new Gson().fromJson(data, new TypeToken<List<CustomerCar>>() {
                    }.getType());

                    view.showCustomerCars(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                // Same error mapping as in getColorsList.
                if (error instanceof JSONObject) {
                    try {
                        Object e = ((JSONObject) error).get("error");
                        String msg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (e instanceof JSONObject) {
                            msg = ((JSONObject) e).getString("detail");
                        } else if (e instanceof JSONArray) {
                            msg = ((JSONArray) e).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });

    }

    @Override
    public void addNewCar(JsonObject newCar) {
        // Sends newCar as the request body as given. The reply's data is parsed as a single car
        // object, and that parsed car is what successAdd receives.
        CurbsideApiCall.getInstance().postCustomerCar(AuthUtil.getInstance().getCustomer().getId(), newCar, new ApiRequestListener() {
            @Override
            public void onSuccess(Object success) {
                try {

                    JSONObject object = new JSONObject(success.toString());
                    String data = object.isNull("data") ? "" : object.optString("data");

                    CustomerCar car = new Gson().fromJson(data, CustomerCar.class);

                    view.successAdd(car);

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                // Same error mapping as in getColorsList.
                if (error instanceof JSONObject) {
                    try {
                        Object e = ((JSONObject) error).get("error");
                        String msg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (e instanceof JSONObject) {
                            msg = ((JSONObject) e).getString("detail");
                        } else if (e instanceof JSONArray) {
                            msg = ((JSONArray) e).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });
    }

    @Override
    public void editNewCar(String carId, JsonObject editCar, int pos) {
        // pos is not used by the request; the listener captures it and hands it back to
        // successEdit. Nothing checks it against any list, so it must still point at the right row
        // when the reply arrives.
        CurbsideApiCall.getInstance().updateCustomerCar(AuthUtil.getInstance().getCustomer().getId(), carId, editCar, new ApiRequestListener() {
            @Override
            public void onSuccess(Object success) {
                try {

                    JSONObject object = new JSONObject(success.toString());
                    String data = object.isNull("data") ? "" : object.optString("data");

                    CustomerCar edit = new Gson().fromJson(data, CustomerCar.class);

                    view.successEdit(edit, pos);

                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }

            @Override
            public void onError(Object error) {
                // Same error mapping as in getColorsList.
                if (error instanceof JSONObject) {
                    try {
                        Object e = ((JSONObject) error).get("error");
                        String msg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (e instanceof JSONObject) {
                            msg = ((JSONObject) e).getString("detail");
                        } else if (e instanceof JSONArray) {
                            msg = ((JSONArray) e).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });
    }

    @Override
    public void deleteCar(String id, int pos) {
        // The third argument is passed as null. On success the reply body is ignored, and only pos
        // goes back to the view.
        CurbsideApiCall.getInstance().deleteCustomerCar(AuthUtil.getInstance().getCustomer().getId(), id, null, new ApiRequestListener() {
            @Override
            public void onSuccess(Object success) {
                view.successDelete(pos);

            }

            @Override
            public void onError(Object error) {
                // Same error mapping as in getColorsList.
                if (error instanceof JSONObject) {
                    try {
                        Object e = ((JSONObject) error).get("error");
                        String msg = CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later");
                        if (e instanceof JSONObject) {
                            msg = ((JSONObject) e).getString("detail");
                        } else if (e instanceof JSONArray) {
                            msg = ((JSONArray) e).getJSONObject(0).getString("detail");
                        }
                        view.showError(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                    }
                } else {
                    view.showError(CacheUtil.getInstance().getTranslations("sorry_we_were_unable_to_process_your_request_please_try_again_later"));
                }
            }
        });
    }

    /**
     * Returns the cached field itself, not a copy, so changes made by a caller show in later
     * calls; null until a color fetch succeeds.
     */
    public List<String> getCarColors() {
        return colors;
    }

    /**
     * Returns the live cached list, including the trailing blank maker, or null before the first
     * successful maker fetch.
     */
    public List<CarMaker> getCarMakers() {
        return carMakerList;
    }
}
