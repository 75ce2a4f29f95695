/*
 * Drives the gift screens: each public load or refresh method subscribes to a call on a
 * GiftRepository and registers that subscription through addSubscription. On success it checks for
 * a non-null response with code 200 before passing the data list to one view method. On failure it
 * calls showError. The methods differ in which fetch they use, which view method receives the
 * data, and whether the loading indicator is shown and then hidden.
 */
package com.solrotra.client.app.app.home.gift;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.GiftContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;

/**
 * 礼包 Presenter
 */
public class GiftCenterPresenter extends BasePresenter implements GiftContract.Presenter {

    private GiftContract.Api model;
    private GiftContract.View giftView;

    public GiftCenterPresenter(BaseView view) {
        super(view);
        // The constructor throws ClassCastException unless the view also implements
        // GiftContract.View.
        giftView = (GiftContract.View) view;
        model = new GiftRepository();
    }

    @Override
    public void loadGiftGames(String accessToken) {
        giftView.showLoading();
        // Always requests with the fixed tab value "tab"; the loading indicator is shown here and
        // hidden in requestGiftGames.
        requestGiftGames("tab", accessToken);
    }

    @Override
    public void loadGifts(String token) {
        // Shows no loading indicator and sends results to showUserGifts; refreshGifts does the
        // same fetch but uses showGifts.
        addSubscription(model.fetchGifts(token, new ResponseSubscriber<GiftCenterPagerBean>() {
            @Override
            public void onSuccess(GiftCenterPagerBean response) {
                if (response != null && 200 == response.getCode()) {
                    giftView.showUserGifts(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                giftView.showError();
            }
        }));
    }

    @Override
    public void loadGiftDetail(String gameId, String token) {
        // Delegates directly, so it shows the loading indicator the same way a refresh does.
        refreshGiftDetail(gameId, token);
    }

    @Override
    public void requestGiftGames(String tab, String accessToken) {
        addSubscription(model.fetchGiftGames(tab, accessToken, new ResponseSubscriber<GiftCenterTabBean>() {
            @Override
            public void onSuccess(GiftCenterTabBean response) {
                // The indicator is hidden before the code check, so a reply with a code other than
                // 200 still clears it; the error path calls only showError.
                giftView.hideLoading();
                if (response != null && 200 == response.getCode()) {
                    giftView.showGiftGames(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                giftView.showError();
            }
        }));
    }

    @Override
    public void refreshGifts(String token) {
        giftView.showLoading();
        addSubscription(model.fetchGifts(token, new ResponseSubscriber<GiftCenterPagerBean>() {
            @Override
            public void onSuccess(GiftCenterPagerBean response) {
                giftView.hideLoading();
                if (response != null && 200 == response.getCode()) {
                    giftView.showGifts(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                giftView.showError();
            }
        }));
    }


    @Override
    public void refreshGiftDetail(String gameId, String token) {
        giftView.showLoading();
        // Fetches the gifts for one game and appends them to what the view already shows, rather
        // than replacing its list.
        addSubscription(model.fetchGameGifts(gameId, token, new ResponseSubscriber<GiftCenterPagerBean>() {
            @Override
            public void onSuccess(GiftCenterPagerBean response) {
                giftView.hideLoading();
                if (response != null && 200 == response.getCode()) {
                    giftView.appendGifts(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String errorMessage) {
                giftView.showError();
            }
        }));
    }

}
