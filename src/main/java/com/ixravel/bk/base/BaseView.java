package com.ixravel.bk.base;

/**
 * Declares a view contract holding a presenter of type T, plus setup hooks.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    void setCartExpiry();

    void setupViews();

    void setupFonts();

    void setupTranslations();
}
