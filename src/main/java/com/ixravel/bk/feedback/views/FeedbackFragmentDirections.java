/*
 * Supplies, through a static factory, one argument-free navigation action identified by
 * R.id.action_feedback_main_to_select.
 */
package com.ixravel.bk.feedback.views;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixravel.bk.R;

public class FeedbackFragmentDirections {
  private FeedbackFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFeedbackMainToSelect() {
    return new ActionOnlyNavDirections(R.id.action_feedback_main_to_select);
  }
}
