/*
 * Turns the repository's rx Subscriber callbacks into the app's ResponseSubscriber calls for the
 * two home requests. Each emitted bean goes to onSuccess, and each error is logged and then passed
 * to handleError. Completion does nothing, and the returned Subscription lets the caller cancel
 * the request.
 */
package com.solrotra.client.app.app.home.game;

import android.support.annotation.NonNull;

import com.solrotra.client.app.app.contract.GameContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class GameRemoteDataSource implements GameContract.Api {

    /**
     * 首页获取Banner、活动、最新资讯
     */
    @Override
    public Subscription fetchIndexInfo(@NonNull final ResponseSubscriber<GameIndexInfoBean> subscriber) {
        return GameRepository.getInstance().getIndexInfo(new Subscriber<GameIndexInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                // Failures reach the caller only through handleError. A failed request ends the
                // stream, so onSuccess is not called for it.
                subscriber.handleError(e);
            }

            @Override
            public void onNext(GameIndexInfoBean bean) {
                subscriber.onSuccess(bean);
            }
        });
    }

    /**
     * 游戏列表
     */
    @Override
    public Subscription fetchGames(int page, int limit, String type, @NonNull final ResponseSubscriber<GameListBean> subscriber) {
        return GameRepository.getInstance().getGameList(page, limit, type, new Subscriber<GameListBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(GameListBean gameListBean) {
                subscriber.onSuccess(gameListBean);
            }
        });
    }
}
