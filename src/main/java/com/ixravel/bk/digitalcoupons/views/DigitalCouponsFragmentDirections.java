/*
 * Exposes the list-to-coupon navigation action as NavDirections that carry no arguments.
 */
package com.ixravel.bk.digitalcoupons.views;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.ixravel.bk.R;

public class DigitalCouponsFragmentDirections {
  private DigitalCouponsFragmentDirections() {
  }

  public static NavDirections actionListToDigitalCoupon() {
    return new ActionOnlyNavDirections(R.id.action_list_to_digital_coupon);
  }
}
