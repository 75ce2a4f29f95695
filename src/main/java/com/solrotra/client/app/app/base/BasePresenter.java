package com.solrotra.client.app.app.base;

import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: hands itself to its view (which keeps it under its contract's type)
 * and holds the requests it started, so that the screen can drop them when it goes.
 */
public abstract class BasePresenter {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @SuppressWarnings("unchecked")
    public BasePresenter(BaseView view) {
        view.setPresenter(this);
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unsubscribe() {
        subscriptions.clear();
    }
}
