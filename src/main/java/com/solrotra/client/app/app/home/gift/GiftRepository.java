package com.solrotra.client.app.app.home.gift;

import com.solrotra.client.app.app.contract.GiftContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class GiftRepository implements GiftContract.Api {

    @Override
    public o fetchGiftDetail(String tab, String accessToken, final ResponseSubscriber<GiftCenterTabBean> subscriber) {
        return GiftApiClient.getInstance().getGiftGameList(tab, accessToken, new n<GiftCenterTabBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(GiftCenterTabBean tabBean) {
                subscriber.onSuccess(tabBean);
            }
        });
    }

    @Override
    public o fetchGifts(String accessToken, final ResponseSubscriber<GiftCenterPagerBean> subscriber) {
        return GiftApiClient.getInstance().getGifts(accessToken, new n<GiftCenterPagerBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(GiftCenterPagerBean giftCenterPagerBean) {
                subscriber.onSuccess(giftCenterPagerBean);
            }
        });
    }

    @Override
    public o fetchUserGifts(String gameId, String accessToken, final ResponseSubscriber<GiftCenterPagerBean> subscriber) {
        return GiftApiClient.getInstance().getGiftsByGame(gameId, accessToken, new n<GiftCenterPagerBean>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(GiftCenterPagerBean giftCenterPagerBean) {
                subscriber.onSuccess(giftCenterPagerBean);
            }
        });
    }
}
