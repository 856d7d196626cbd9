package com.ixravel.solosdk.api.models.objects;

/**
 * Order statuses that the app acts on, by the sequence number an order status carries. Statuses
 * follow each other in this order; a cancelled order comes after the finished ones.
 */
public enum OrderStatusType {
    DELIVERY_IN_PROGRESS(5),
    ARRIVED_AT_CUSTOMER(6),
    FINISHED(7),
    CANCELLED_BY_CUSTOMER(8);

    private final int value;

    OrderStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
