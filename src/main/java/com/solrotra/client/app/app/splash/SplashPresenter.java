/*
 * Decides what follows the splash screen. loadSplash fetches init data and passes it to the view
 * on code 200, and otherwise starts showSplash with no data. showSplash waits SPLASH_DELAY_MS and
 * then reads the update type: 0 lets the chain continue to showWinAd, while 2 shows the optional
 * dialog and any other value the forced dialog, both ending the chain without showWinAd. Every
 * request and timer is registered through addSubscription.
 */
package com.solrotra.client.app.app.splash;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.SplashContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.RxUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;
import rx.Observable;

public class SplashPresenter extends BasePresenter implements SplashContract.Presenter {

    /**
     * Shared with SplashActivity's countdown so the label and the navigation run over the same
     * 4000 ms.
     */
    public static final int SPLASH_DELAY_MS = 4000;

    private SplashContract.Api model;
    private SplashContract.View splashView;

    public SplashPresenter(BaseView view) {
        super(view);
        // The view must implement SplashContract.View, or this cast throws ClassCastException.
        splashView = (SplashContract.View) view;
        model = new SplashModel();
    }

    @Override
    public void loadSplash(long timestamp, String versionName, int versionCode) {
        addSubscription(model.fetchSplash(timestamp, versionName, versionCode,
                new ResponseSubscriber<SplashBean>() {
            @Override
            public void onSuccess(SplashBean bean) {
                // A null bean or any other code, such as 500, skips showSplashData and goes
                // straight to the timed navigation with no data.
                if (bean != null && 200 == bean.getCode()) {
                    splashView.showSplashData(bean.getData());
                } else {
                    showSplash(null);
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
    addSubscription(Observable
            .timer(SPLASH_DELAY_MS, TimeUnit.MILLISECONDS)
            .compose(RxUtils.applySchedulers())
            .observeOn(rx.schedulers.Schedulers.io())
            .flatMap(new Func1<Long, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(Long aLong) {
                    // No data or no version section counts as type 0, so the chain continues.
                    if (bean != null && bean.getVersionInfo() != null) {
                        return Observable.just(bean.getVersionInfo().getUpdateType());
                    } else {
                        return Observable.just(0);
                    }
                }
            })
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .filter(new Func1<Integer, Boolean>() {
                @Override
                public Boolean call(Integer integer) {
                    if (integer == 0) {
                        return true;
                    } else if (integer == 2) {
                        splashView.showOptionalUpdate(bean.getVersionInfo());
                        return false;
                    } else {
                        splashView.showForcedUpdate(bean.getVersionInfo());
                        return false;
                    }
                }
            })
            .flatMap(new Func1<Integer, Observable<SplashBean.DataBean>>() {
                @Override
                public Observable<SplashBean.DataBean> call(Integer integer) {
                    // Restores the whole bean, or null when there was none.
                    return Observable.just(bean);
                }
            })
            .observeOn(rx.schedulers.Schedulers.io())
            .map(new Func1<SplashBean.DataBean, SplashBean.DataBean.WinBean>() {
                @Override
                public SplashBean.DataBean.WinBean call(SplashBean.DataBean dataBean) {
                    if (dataBean != null) {
                    return dataBean.getWin();
                    } else {
                    // Without data, showWinAd receives null.
                    return null;
                    }
                }
            }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<SplashBean.DataBean.WinBean>() {
                @Override
                public void call(SplashBean.DataBean.WinBean winBean) {
                    splashView.showWinAd(winBean);
                }
            }));
    }
}
