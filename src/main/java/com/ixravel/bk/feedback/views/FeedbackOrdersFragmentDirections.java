/*
 * Builds the navigation action that leaves the feedback orders screen for the main destination
 * while carrying three required strings: a location id, a location name and an order id. The
 * static factory passes the values to a private constructor, which checks each one and stores it
 * in a map keyed by argument name. The setters overwrite entries in that same map. getArguments
 * copies the entries into a Bundle under the same keys. equals, hashCode and toString read the
 * values back through the getters, together with the fixed action id.
 */
package com.ixravel.bk.feedback.views;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixravel.bk.R;

import java.util.HashMap;

public class FeedbackOrdersFragmentDirections {
  /**
   * The private constructor means the class is never instantiated; only the static factory is
   * used.
   */
  private FeedbackOrdersFragmentDirections() {
  }

  /**
   * All three values are required, and a null for any of them makes the constructor throw
   * IllegalArgumentException before the action is returned.
   */
  public static ActionFeedbackOrdersToMain actionFeedbackOrdersToMain(
      @NonNull String locationId, @NonNull String locationName, @NonNull String orderId) {
    return new ActionFeedbackOrdersToMain(locationId, locationName, orderId);
  }

  public static class ActionFeedbackOrdersToMain implements NavDirections {
    /**
     * The raw map is keyed by argument name, and those keys are reused as the Bundle keys in
     * getArguments. Each read casts the stored Object back to String.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked before it is stored, so a null orderId throws only after the first two
     * values are already in the map. The half-filled object never reaches a caller, because the
     * constructor does not return.
     */
    private ActionFeedbackOrdersToMain(@NonNull String locationId, @NonNull String locationName,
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

    @NonNull
    public ActionFeedbackOrdersToMain setLocationId(@NonNull String locationId) {
      if (locationId == null) {
        throw new IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationId", locationId);
      return this;
    }

    @NonNull
    public ActionFeedbackOrdersToMain setLocationName(@NonNull String locationName) {
      if (locationName == null) {
        throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationName", locationName);
      return this;
    }

    @NonNull
    public ActionFeedbackOrdersToMain setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor always stores all three keys, so every containsKey check passes and the
      // Bundle holds three strings.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLocationId() {
      // Never null, because the constructor and setLocationId both reject null.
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

    @Override
    public boolean equals(Object object) {
      // Two actions are equal only when each key is present in both or in neither, the values
      // match, and the action ids match. The getClass comparison makes an instance of a subclass
      // unequal to this class.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedbackOrdersToMain that = (ActionFeedbackOrdersToMain) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the same fields that equals compares, so equal actions hash alike. For example, with
      // all three string hashes at 0, the result is ((31*1+0)*31+0)*31+0 = 29791, multiplied by 31
      // and then added to the action id.
      result = 31 * result + (getLocationId() != null ? getLocationId().hashCode() : 0);
      result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedbackOrdersToMain(actionId=" + getActionId() + "){"
          + "locationId=" + getLocationId()
          + ", locationName=" + getLocationName()
          + ", orderId=" + getOrderId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Navigation uses this id to find the matching action on the current destination.
      return R.id.action_feedback_orders_to_main;
    }
  }
}
