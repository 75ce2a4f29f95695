package com.solrotra.client.app.splash;

import com.solrotra.client.app.ServerTest;
import com.solrotra.client.app.app.contract.SplashContract;
import com.solrotra.client.app.app.splash.SplashBean;
import com.solrotra.client.app.app.splash.SplashPresenter;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class SplashPresenterTest extends ServerTest {

    static class View implements SplashContract.View2 {
        SplashContract.Presenter presenter;
        SplashBean.DataBean data;

        @Override
        public void setPresenter(SplashContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void showSplashData(SplashBean.DataBean data) {
            this.data = data;
        }

        @Override
        public void showWinAd(SplashBean.DataBean.WinBean data) {
        }

        @Override
        public void showAd(SplashBean.DataBean.VersionInfoBean data) {
        }

        @Override
        public void showAdError(SplashBean.DataBean.VersionInfoBean data) {
        }
    }

    @Test
    public void loadsTheSplashIntoItsView() {
        final View view = new View();
        new SplashPresenter(view);
        view.presenter.loadSplash(System.currentTimeMillis(), "1.0.4", 104);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.data != null;
            }
        });
        assertNotNull(view.data.getFlickInfo().getImgUrl());
        assertEquals(0, view.data.getVersionInfo().getUpdateType());
    }
}
