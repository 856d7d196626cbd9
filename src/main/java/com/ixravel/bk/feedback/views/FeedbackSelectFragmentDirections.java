/*
 * Supplies argument-free navigation actions from the feedback select screen to the branches screen
 * and to the orders screen, each one identified only by its action id.
 */
package com.ixravel.bk.feedback.views;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixravel.bk.R;

public class FeedbackSelectFragmentDirections {
  private FeedbackSelectFragmentDirections() {
  }

  public static NavDirections actionFeedbackSelectToBranches() {
    return new ActionOnlyNavDirections(R.id.action_feedback_select_to_branches);
  }

  public static NavDirections actionFeedbackSelectToOrders() {
    return new ActionOnlyNavDirections(R.id.action_feedback_select_to_orders);
  }
}
