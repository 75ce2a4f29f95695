package com.solrotra.client.framework.mvp.presenter;

/**
 * Marker of the presenter side of every MVP contract.
 */
public interface BasePresenter {
}
