/*
 * Drives a paged game list for an AddGameContract view. refreshGames, reloadGames and
 * loadMoreGames set the shared page counter and refreshing flag, then call loadGames, whose
 * callback reads those two fields to pick which view method to call. The model is an H5Loader
 * created in the constructor, and every request is registered through addSubscription. submitGame
 * separately signs five request values with SignUtils and sends them through the same model.
 */
package com.solrotra.client.app.app.h5;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.AddGameContract;
import com.solrotra.client.app.app.home.game.GameListBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.SignUtils;

import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * 游戏列表的Presenter
 */
public class GameListPresenter extends BasePresenter implements AddGameContract.Presenter {

    /**
     * Page length sent with every request. In the non-refresh path, a page that returns fewer
     * items than this is treated as the last one.
     */
    public static final int PAGE_SIZE = 10;

    private AddGameContract.Api model;
    private AddGameContract.View gameView;
    private int page;
    /**
     * True only between reloadGames and the next callback. It selects the pull-to-refresh branch
     * and is cleared on both success and error.
     */
    private boolean refreshing;

    public GameListPresenter(BaseView view) {
        super(view);
        // The cast throws ClassCastException if the view passed in does not implement
        // AddGameContract.View.
        this.gameView = (AddGameContract.View) view;
        this.model = new H5Loader();
    }

    /**
     * 首次加载游戏列表
     */
    @Override
    public void refreshGames() {
        gameView.showContent();
        this.page = 1;
        loadGames(this.page, PAGE_SIZE);
    }

    /**
     * 下拉刷新，从第一页重新加载
     */
    @Override
    public void reloadGames() {
        this.refreshing = true;
        this.page = 1;//重置页码
        loadGames(this.page, PAGE_SIZE);
    }

    /**
     * 加载下一页
     */
    @Override
    public void loadMoreGames() {
        // The page is incremented before the request, so the callback sees the page being fetched.
        // The error handler decrements it again on failure.
        this.page++;
        loadGames(this.page, PAGE_SIZE);
    }

    /**
     * 加载游戏列表
     *
     * @param page
     * @param pageSize
     */
    @Override
    public void loadGames(int page, int pageSize) {
        // The callback branches on the page and refreshing fields, not on the page parameter. A
        // direct call with another page number still follows whatever those fields hold.
        addSubscription(model.fetchGameList(page, pageSize, new ResponseSubscriber<GameListBean>() {
            @Override
            public void onSuccess(GameListBean gameListBean) {
                //第一页加载完成
                if (GameListPresenter.this.page == 1) {
                    gameView.showLoaded();
                }

                //如果是刷新操作
                if (GameListPresenter.this.refreshing) {
                    refreshing = false;//重置标记位
                    gameView.finishRefresh();//结束刷新

                    // In the refresh branch, a null or empty first page shows the no-games state.
                    // Here a short page does not lead to showNoMoreGames.
                    if (GameListPresenter.this.page == 1 && (gameListBean.getData() == null || gameListBean.getData().isEmpty())) {
                        gameView.showNoGames();//没有数据
                    } else {
                        gameView.showGames(gameListBean.getData());
                    }
                } else {
                    //如果页数为1，并且没有任何数据
                    if (GameListPresenter.this.page == 1 && (gameListBean.getData() == null || gameListBean.getData().isEmpty())) {
                        gameView.showNoGames();
                        return;
                    }

                    //如果后续页没有数据，没有更多数据
                    if (gameListBean.getData() == null) {
                        // Null data after the first page ends paging. An empty non-null list
                        // instead reaches showGames and then the size check below, because 0 is
                        // less than 10.
                        gameView.showNoMoreGames();
                        return;
                    }

                    gameView.showGames(gameListBean.getData());

                    //如果当前页数据少于指定条数，没有更多数据
                    if (gameListBean.getData().size() < PAGE_SIZE) {
                        // For example, a second page of 7 items is shown and then marks the end of
                        // the list, while a page of 10 items leaves further loading possible.
                        gameView.showNoMoreGames();
                    }
                }
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                //如果页数为1
                if (GameListPresenter.this.page == 1) {
                    gameView.showError();//显示网络错误
                } else {
                    // Example: loadMoreGames moved the page from 2 to 3, and the request failed.
                    // The page goes back to 2, so the next loadMoreGames requests page 3 again.
                    GameListPresenter.this.page--;//下一页加载失败，页码回退，重试时再加载这一页
                }

                //如果是刷新操作
                if (GameListPresenter.this.refreshing) {
                    refreshing = false;//重置标志位
                    gameView.hideLoading();
                }
            }
        }));
    }

    /**
     * 提交申请游戏
     *
     * @param appId
     * @param cchId
     * @param time
     * @param xhU
     * @param xhUCl
     * @param signKey
     */
    @Override
    public void submitGame(String appId, String cchId, String time, String xhU, String xhUCl, String signKey) {
        HashMap<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("cch_id", cchId);
        params.put("tm", time);
        params.put("_XH_U", xhU);
        params.put("_XH_U_CL", xhUCl);

        //生成验签
        String sign = SignUtils.getSign(params, signKey);
        // The sign is computed from exactly the five values in params plus signKey. uploadGameInfo
        // receives those values and the sign, but not the key itself.
        addSubscription(model.uploadGameInfo(appId, cchId, time, xhU, xhUCl, sign, new ResponseSubscriber<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
            }

            @Override
            public void onErrorMessage(String errorMsg) {
            }
        }));
    }
}
