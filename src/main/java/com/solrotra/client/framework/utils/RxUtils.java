/*
 * Moves observable work onto the io scheduler and delivers results on the Android main thread.
 */
package com.solrotra.client.framework.utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class RxUtils {

    private RxUtils() {
    }

    /** Runs the observable on the io scheduler and delivers to the subscriber on the main thread. */
    public static <T> Subscription subscribe(Observable<T> observable, Subscriber<? super T> subscriber) {
        // The returned Subscription can be unsubscribed to stop delivery to the subscriber.
        return observable.compose(RxUtils.<T>applySchedulers()).subscribe(subscriber);
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn places the upstream work on the io thread pool. observeOn then hands
                // every onNext, onError and onCompleted to the main thread, so subscribers may
                // touch views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
