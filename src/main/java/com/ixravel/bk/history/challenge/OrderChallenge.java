package com.ixravel.bk.history.challenge;

/**
 * Plain data holder for an order challenge: type, id and attributes.
 */
public class OrderChallenge {
    public String type;
    public String id;
    public OrderChallengeAttributes attributes;
}
