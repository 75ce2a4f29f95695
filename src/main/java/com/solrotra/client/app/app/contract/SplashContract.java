/*
 * Contract for the launch screen. loadSplash fetches a SplashBean using a timestamp and the app's
 * version name and code. The View can then show splash data, a popup ad, or a forced or optional
 * update built from VersionInfoBean.
 */
package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.app.app.splash.SplashBean;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface SplashContract {

    interface View extends BaseView<Presenter> {

        void showSplashData(SplashBean.DataBean data);

        void showWinAd(SplashBean.DataBean.WinBean data);

        void showForcedUpdate(SplashBean.DataBean.VersionInfoBean data);

        // 显示可选的版本更新
        void showOptionalUpdate(SplashBean.DataBean.VersionInfoBean data);

    }

    interface Presenter extends BasePresenter {

        /**
         * The version parameters match the types of BuildConfig.VERSION_NAME (String, "1.0.4") and
         * VERSION_CODE (int, 104). fetchSplash names them appVer and appVercode.
         */
        void loadSplash(long timestamp, String versionName, int versionCode);

        void showSplash(SplashBean.DataBean data);

    }

    interface Api {

        Subscription fetchSplash(long tm, String appVer, int appVercode, ResponseSubscriber<SplashBean> requestCallback);

    }

}
