package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.app.app.splash.SplashBean;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface SplashContract {

    interface View2 extends BaseView<Presenter> {

        void showSplashData(SplashBean.DataBean data);

        void showWinAd(SplashBean.DataBean.WinBean data);

        void showAd(SplashBean.DataBean.VersionInfoBean data);

        // 显示广告错误
        void showAdError(SplashBean.DataBean.VersionInfoBean data);

    }

    interface Presenter extends BasePresenter {

        void loadSplash(long page, String limit, int type);

        void showSplash(SplashBean.DataBean data);

    }

    interface Api {

        Subscription fetchSplash(long status, String limit, int type, ResponseSubscriber<SplashBean> requestCallback);

    }

}
