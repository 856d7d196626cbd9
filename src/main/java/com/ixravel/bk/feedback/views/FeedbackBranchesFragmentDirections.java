/*
 * Describes one navigation action from this screen to its destination, carrying three required
 * strings: locationId, locationName and orderId. A static factory builds the action, setters
 * change single values, and getArguments copies the values into a Bundle under the same keys for
 * the navigation library. Equality and hashing go by those values plus the action id, so two
 * actions with the same arguments are interchangeable.
 */
package com.ixravel.bk.feedback.views;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixravel.bk.R;

import java.util.HashMap;

public class FeedbackBranchesFragmentDirections {
  /**
   * Private, so instances come only from the static factory.
   */
  private FeedbackBranchesFragmentDirections() {
  }

  @NonNull
  public static ActionFeedbackBranchesToMain actionFeedbackBranchesToMain(
      @NonNull String locationId, @NonNull String locationName, @NonNull String orderId) {
    return new ActionFeedbackBranchesToMain(locationId, locationName, orderId);
  }

  /**
   * Values live in an untyped HashMap keyed by argument name. The getters' casts rely on only
   * Strings being stored, and every put here stores a String.
   */
  public static class ActionFeedbackBranchesToMain implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Each value is checked before it is stored, so a null throws IllegalArgumentException and no
     * partly filled action is returned.
     */
    @SuppressWarnings("unchecked")
    private ActionFeedbackBranchesToMain(@NonNull String locationId,
        @NonNull String locationName, @NonNull String orderId) {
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFeedbackBranchesToMain setLocationId(@NonNull String locationId) {
      if (locationId == null) {
        throw new IllegalArgumentException("Argument \"locationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationId", locationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFeedbackBranchesToMain setLocationName(@NonNull String locationName) {
      if (locationName == null) {
        throw new IllegalArgumentException("Argument \"locationName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("locationName", locationName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFeedbackBranchesToMain setOrderId(@NonNull String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A key is copied only if present; the constructor fills all three, so the Bundle gets all
      // three.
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

    @Override
    public int getActionId() {
      // Resource id of the navigation-graph action that NavController.navigate looks up.
      return R.id.action_feedback_branches_to_main;
    }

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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFeedbackBranchesToMain that = (ActionFeedbackBranchesToMain) object;
      // Key presence and value are compared separately, so a missing key and an explicit null do
      // not count as equal.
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
      // Combines the three values and the action id with multiplier 31, using the same fields as
      // equals so equal actions hash alike.
      result = 31 * result + (getLocationId() != null ? getLocationId().hashCode() : 0);
      result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFeedbackBranchesToMain(actionId=" + getActionId() + "){"
          + "locationId=" + getLocationId()
          + ", locationName=" + getLocationName()
          + ", orderId=" + getOrderId()
          + "}";
    }
  }
}
