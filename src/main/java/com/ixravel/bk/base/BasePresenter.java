package com.ixravel.bk.base;

/**
 * Declares a presenter contract with a single start entry point.
 */
public interface BasePresenter {

    void start();
}
