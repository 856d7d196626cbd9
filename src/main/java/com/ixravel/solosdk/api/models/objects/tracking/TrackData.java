/*
 * Carries tracking data for an order: an OrderStatus, the driver's Employee record, and a Track
 * read from the nameValuePairs key. getType classifies which of the first two are present.
 */
package com.ixravel.solosdk.api.models.objects.tracking;

import com.google.gson.annotations.SerializedName;
import com.ixravel.solosdk.api.models.objects.Employee;
import com.ixravel.solosdk.api.models.objects.OrderStatus;

public class TrackData {

    public static final int NONE = 0;
    public static final int POST = 1;
    public static final int CALL = 2;

    private OrderStatus orderStatus;
    private Employee driverData;

    @SerializedName("nameValuePairs")
    public Track name_value_pairs;

    public TrackData(OrderStatus orderStatus, Employee driverData) {
        this.orderStatus = orderStatus;
        this.driverData = driverData;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public Employee getDriverData() {
        return driverData;
    }

    /**
     * Both null gives NONE, both set gives CALL, and exactly one set gives POST. For example, a
     * status with no driver returns 1.
     */
    public int getType() {
        if (orderStatus == null && driverData == null) {
            return NONE;
        } else if (orderStatus != null && driverData != null) {
            return CALL;
        }
        return POST;
    }
}
