package com.solrotra.client.app.app.splash;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.SplashContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.base.mvp.BaseView;
import com.solrotra.client.framework.utils.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.c.p;
import rx.g_2;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {

    public static final int SPLASH_DELAY_MS = 4000;

    private SplashContract.Api model;
    private SplashContract.View2 splashView;

    public SplashPresenter(BaseView view) {
        super(view);
        splashView = (SplashContract.View2) view;
        model = new SplashModel();
    }

    @Override
    public void loadSplash(long timestamp, String versionName, int versionCode) {
        addSubscription(model.fetchSplash(timestamp, versionName, versionCode,
                new ResponseSubscriber<SplashBean>() {
            @Override
            public void onSuccess(SplashBean bean) {
                if (bean != null && 200 == bean.getCode()) {
                    splashView.showSplashData(bean.getData());
                }
            }

            @Override
            public void onErrorMessage(String message) {
                showSplash(null);
            }
        }));
    }

    @Override
    public void showSplash(final SplashBean.DataBean bean) {
    addSubscription(g_2
            .b(SPLASH_DELAY_MS, TimeUnit.MILLISECONDS)
            .a(RxUtils.applySchedulers())
            .a(rx.h.c_2.e())
            .n(new p<Long, g_2<Integer>>() {
                @Override
                public g_2<Integer> call(Long aLong) {
                    if (bean != null && bean.getVersionInfo() != null) {
                        return g_2.b(bean.getVersionInfo().getUpdateType());
                    } else {
                        return g_2.b(0);
                    }
                }
            })
            .a(rx.android.b.a_2.a())
            .l(new p<Integer, Boolean>() {
                @Override
                public Boolean call(Integer integer) {
                    if (integer == 0) {
                        return true;
                    } else if (integer == 2) {
                        splashView.showAdError(bean.getVersionInfo());
                        return false;
                    } else {
                        splashView.showAd(bean.getVersionInfo());
                        return false;
                    }
                }
            })
            .n(new p<Integer, g_2<SplashBean.DataBean>>() {
                @Override
                public g_2<SplashBean.DataBean> call(Integer integer) {
                    return g_2.b(bean);
                }
            })
            .a(rx.h.c_2.e())
            .t(new p<SplashBean.DataBean, SplashBean.DataBean.WinBean>() {
                @Override
                public SplashBean.DataBean.WinBean call(SplashBean.DataBean dataBean) {
                    if (dataBean != null) {
                    return dataBean.getWin();
                    } else {
                    return null;
                    }
                }
            }).a(rx.android.b.a_2.a())
            .g(new rx.c.c_2<SplashBean.DataBean.WinBean>() {
                @Override
                public void call(SplashBean.DataBean.WinBean winBean) {
                    splashView.showWinAd(winBean);
                }
            }));
    }
}
