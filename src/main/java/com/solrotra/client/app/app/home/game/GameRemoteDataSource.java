package com.solrotra.client.app.app.home.game;

import android.support.annotation.z;

import com.solrotra.client.app.app.contract.GameContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class GameRemoteDataSource implements GameContract.Api {

    /**
     * 首页获取Banner、活动、最新资讯
     */
    @Override
    public o fetchBanners(@z final ResponseSubscriber<GameIndexInfoBean> subscriber) {
        return GameRepository.getInstance().getIndexInfo(new n<GameIndexInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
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
    public o fetchGames(int page, int limit, String game_name, @z final ResponseSubscriber<GameListBean> subscriber) {
        return GameRepository.getInstance().getGameList(page, limit, game_name, new n<GameListBean>() {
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
