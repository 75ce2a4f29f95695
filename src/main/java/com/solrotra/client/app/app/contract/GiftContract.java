package com.solrotra.client.app.app.contract;

import java.util.List;

import com.solrotra.client.app.app.home.gift.GiftCenterPagerBean;
import com.solrotra.client.app.app.home.gift.GiftCenterTabBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface GiftContract {

    interface View2 extends BaseView<Presenter> {

        void showGiftDetail(List<GiftCenterTabBean.GiftCenterTabItem> data);

        void showLoading();

        void hideLoading();

        void showGifts(List<GiftCenterPagerBean.GiftPagerItem> data);

        void appendGifts(List<GiftCenterPagerBean.GiftPagerItem> data);

        void showUserGifts(List<GiftCenterPagerBean.GiftPagerItem> data);

    }

    interface Presenter extends BasePresenter {

        void claimGift(String appId);

        void claimGiftWithCode(String subject, String pid);

        void loadGifts(String appId);

        void loadGiftDetail(String appId, String pid);

        void refreshGifts(String subject);

        void refreshGiftDetail(String appId, String pid);

    }

    interface Api {

        Subscription fetchGifts(String appId, ResponseSubscriber<GiftCenterPagerBean> requestCallback);

        Subscription fetchGiftDetail(String appId, String subject, ResponseSubscriber<GiftCenterTabBean> requestCallback);

        Subscription fetchUserGifts(String appId, String pid, ResponseSubscriber<GiftCenterPagerBean> requestCallback);

    }

}
