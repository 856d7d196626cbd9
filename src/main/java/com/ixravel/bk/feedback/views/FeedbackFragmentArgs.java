/*
 * Holds three required String navigation arguments (locationId, locationName, orderId) in a map
 * keyed by argument name, and converts them to and from a Bundle or a SavedStateHandle. The two
 * private constructors mean that instances only come from fromBundle, fromSavedStateHandle or the
 * nested Builder. Each of these routes either stores all three keys with non-null values or throws
 * IllegalArgumentException. As a result, the getters, the two export methods and equals/hashCode
 * can rely on every key being present. The Builder keeps its own map and copies it into each new
 * instance, so it can be changed and reused after build.
 */
package com.ixravel.bk.feedback.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbackFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to its String value. Every instance that a public method returns
   * holds exactly the three keys, each with a non-null value.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private FeedbackFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the entries, so later setter calls on the same
   * Builder do not change an instance that has already been built.
   */
  @SuppressWarnings("unchecked")
  private FeedbackFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the three keys in a fixed order and throws on the first one that is missing or null. For
   * example, a bundle holding only orderId fails on locationId and never reaches the orderId
   * check.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedbackFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedbackFragmentArgs __result = new FeedbackFragmentArgs();
    // Sets the class loader before any value is read, so that unparcelling the bundle resolves
    // classes through this app's loader.
    bundle.setClassLoader(FeedbackFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("locationId")) {
      String locationId;
      // Bundle.getString also returns null when the key holds a value that is not a String. Such a
      // value therefore fails with the "passed a null value" message rather than the "missing"
      // message.
      locationId = bundle.getString("locationId");
      if (locationId == null) {
        throw new IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationId", locationId);
    } else {
      throw new IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("locationName")) {
      String locationName;
      locationName = bundle.getString("locationName");
      if (locationName == null) {
        throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationName", locationName);
    } else {
      throw new IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same checks and order as fromBundle. Here a stored value of another type fails with
   * ClassCastException when it is assigned to the String local, not with IllegalArgumentException.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static FeedbackFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FeedbackFragmentArgs __result = new FeedbackFragmentArgs();
    if (savedStateHandle.contains("locationId")) {
      String locationId;
      locationId = savedStateHandle.get("locationId");
      if (locationId == null) {
        throw new IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationId", locationId);
    } else {
      throw new IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("locationName")) {
      String locationName;
      locationName = savedStateHandle.get("locationName");
      if (locationName == null) {
        throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("locationName", locationName);
    } else {
      throw new IllegalArgumentException("Required argument \"locationName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderId")) {
      String orderId;
      orderId = savedStateHandle.get("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * The getters cast the stored value to String. They are non-null for any instance from the
   * public factories or the Builder, because those routes fill all three keys.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getLocationId() {
    return (String) arguments.get("locationId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLocationName() {
    return (String) arguments.get("locationName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  /**
   * Writes back only the keys that are present. Since every instance holds all three,
   * fromBundle(args.toBundle()) yields an instance equal to args.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("locationId")) {
      String locationId = (String) arguments.get("locationId");
      __result.putString("locationId", locationId);
    }
    if (arguments.containsKey("locationName")) {
      String locationName = (String) arguments.get("locationName");
      __result.putString("locationName", locationName);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    return __result;
  }

  /**
   * Mirrors toBundle for a new SavedStateHandle, so the result can be read again by
   * fromSavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("locationId")) {
      String locationId = (String) arguments.get("locationId");
      __result.set("locationId", locationId);
    }
    if (arguments.containsKey("locationName")) {
      String locationName = (String) arguments.get("locationName");
      __result.set("locationName", locationName);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.set("orderId", orderId);
    }
    return __result;
  }

  /**
   * Compares key presence first and then the value for each argument in turn. Two instances built
   * from the same three strings are equal even though they hold separate maps.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedbackFragmentArgs that = (FeedbackFragmentArgs) object;
    if (arguments.containsKey("locationId") != that.arguments.containsKey("locationId")) {
      return false;
    }
    if (getLocationId() != null ? !getLocationId().equals(that.getLocationId()) : that.getLocationId() != null) {
      return false;
    }
    if (arguments.containsKey("locationName") != that.arguments.containsKey("locationName")) {
      return false;
    }
    if (getLocationName() != null ? !getLocationName().equals(that.getLocationName()) : that.getLocationName() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Combines the three values with the usual 31-multiplier scheme, so equal instances hash alike.
   * For locationId "a", locationName "b" and orderId "c": 31*1+97=128, then 31*128+98=4066, then
   * 31*4066+99=126145.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getLocationId() != null ? getLocationId().hashCode() : 0);
    result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedbackFragmentArgs{"
        + "locationId=" + getLocationId()
        + ", locationName=" + getLocationName()
        + ", orderId=" + getOrderId()
        + "}";
  }

  /**
   * Produces new instances either from an existing one or from all three values at once. The
   * setters replace one value at a time, reject null, and return the builder so calls can be
   * chained.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setters on this builder leave the original instance
     * unchanged.
     */
    @SuppressWarnings("unchecked")
    public Builder(FeedbackFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Checks and stores the values in parameter order, so a null locationName throws only after
     * locationId has been stored. That partial builder is never returned, because the constructor
     * does not complete.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String locationId, @NonNull String locationName,
        @NonNull String orderId) {
      if (locationId == null) {
        throw new IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationId", locationId);
      if (locationName == null) {
        throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationName", locationName);
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
    }

    /**
     * Each call hands the current map to the private constructor, which copies it. Repeated builds
     * therefore give independent instances that reflect the values at the time of each call.
     */
    @NonNull
    public FeedbackFragmentArgs build() {
      FeedbackFragmentArgs result = new FeedbackFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLocationId(@NonNull String locationId) {
      if (locationId == null) {
        throw new IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationId", locationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLocationName(@NonNull String locationName) {
      if (locationName == null) {
        throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationName", locationName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    /**
     * The builder getters return the current values, including any changes made through the
     * setters since construction.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getLocationId() {
      return (String) arguments.get("locationId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLocationName() {
      return (String) arguments.get("locationName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }
  }
}
