/*
 * Bridges the network call to the presenter's callback: SplashService emits the parsed response,
 * each bean goes to onSuccess, errors are logged and then handed to handleError, and completion is
 * ignored. The returned Subscription lets the caller cancel the request.
 */
package com.solrotra.client.app.app.splash;

import com.solrotra.client.app.app.contract.SplashContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class SplashModel implements SplashContract.Api {


    @Override
    public Subscription fetchSplash(long tm, String appVer, int appVercode,
                                                final ResponseSubscriber<SplashBean> callback) {
        return SplashService.getInstance().requestSplash(tm, appVer,appVercode,
                new Subscriber<SplashBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e);
                        callback.handleError(e);
                    }

                    @Override
                    public void onNext(SplashBean bean) {
                        callback.onSuccess(bean);
                    }
                });
    }
}
