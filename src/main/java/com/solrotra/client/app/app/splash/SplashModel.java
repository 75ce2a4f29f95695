package com.solrotra.client.app.app.splash;

import com.solrotra.client.app.app.contract.SplashContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class SplashModel implements SplashContract.Api {


    @Override
    public o fetchSplash(long tm, String appVer, int appVercode,
                                                final ResponseSubscriber<SplashBean> callback) {
        return SplashService.getInstance().requestSplash(tm, appVer,appVercode,
                new n<SplashBean>() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void a(Throwable e) {
                        LogUtils.e(e);
                        callback.handleError(e);
                    }

                    @Override
                    public void a(SplashBean bean) {
                        callback.onSuccess(bean);
                    }
                });
    }
}
