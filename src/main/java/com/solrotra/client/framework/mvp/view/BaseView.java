package com.solrotra.client.framework.mvp.view;

/**
 * The view side of every MVP contract. The presenter hands itself over through {@link #setPresenter};
 * the loading/content/error states are hooks a screen overrides where it shows them.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    /**
     * The state hooks default to doing nothing, so a view overrides only the states it shows.
     */
    default void showLoading() {
    }

    default void showContent() {
    }

    default void showError() {
    }

    default void showProgress() {
    }

    default void hideProgress() {
    }

    default void showLoadError() {
    }

    /** The requested data has arrived (before the screen is given it). */
    default void showLoaded() {
    }
}
