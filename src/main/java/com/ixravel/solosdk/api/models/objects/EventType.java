package com.ixravel.solosdk.api.models.objects;

/**
 * The kind of an app event sent to the events service; value is the name sent as "eventType".
 */
public enum EventType {
    LOGIN("login"),
    SIGN_UP("sign-up"),
    ADD_TO_BAG("add-to-bag"),
    CHECKOUT("checkout"),
    PLACE_ORDER("place-order"),
    CANCEL_ORDER("cancel-order"),
    FEEDBACK("feedback");

    private final String value;

    EventType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
