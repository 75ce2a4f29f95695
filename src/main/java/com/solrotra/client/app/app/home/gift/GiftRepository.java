/*
 * Implements the gift contract's data access by adapting GiftApiClient callbacks to
 * ResponseSubscriber. Each fetch method passes its arguments through unchanged and returns the
 * client's subscription for cancelling. A delivered response goes to onSuccess, while an error is
 * logged and then passed to handleError. Completion is ignored, so the caller hears only about a
 * value or a failure.
 */
package com.solrotra.client.app.app.home.gift;

import com.solrotra.client.app.app.contract.GiftContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class GiftRepository implements GiftContract.Api {

    @Override
    public Subscription fetchGiftGames(String tab, String accessToken, final ResponseSubscriber<GiftCenterTabBean> subscriber) {
        // The tab string becomes the type query parameter of the game-list request.
        return GiftApiClient.getInstance().getGiftGameList(tab, accessToken, new Subscriber<GiftCenterTabBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Logged here before the caller's handleError sees it.
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(GiftCenterTabBean tabBean) {
                // Called once per emitted bean; a single HTTP response emits one.
                subscriber.onSuccess(tabBean);
            }
        });
    }

    @Override
    public Subscription fetchGifts(String accessToken, final ResponseSubscriber<GiftCenterPagerBean> subscriber) {
        // Same adapter pattern, applied to the all-games gift list.
        return GiftApiClient.getInstance().getGifts(accessToken, new Subscriber<GiftCenterPagerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(GiftCenterPagerBean giftCenterPagerBean) {
                subscriber.onSuccess(giftCenterPagerBean);
            }
        });
    }

    @Override
    public Subscription fetchGameGifts(String gameId, String accessToken, final ResponseSubscriber<GiftCenterPagerBean> subscriber) {
        // The game id fills the path segment of the per-game gift request.
        return GiftApiClient.getInstance().getGiftsByGame(gameId, accessToken, new Subscriber<GiftCenterPagerBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(GiftCenterPagerBean giftCenterPagerBean) {
                subscriber.onSuccess(giftCenterPagerBean);
            }
        });
    }
}
