/*
 * Contract for the personal page. updateMineInfo fetches the user's profile with the client key
 * and access token, and the View shows either the BaseResponse.UserInfo or a message string.
 */
package com.solrotra.client.app.app.contract;

import com.solrotra.client.app.app.home.mine.BaseResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.presenter.BasePresenter;
import com.solrotra.client.framework.mvp.view.BaseView;

import rx.Subscription;

public interface MineContract {

    /** ------------------------------------------- View -----------------------------------------*/
    interface View extends BaseView<Presenter> {

        void showMineInfo(BaseResponse.UserInfo userInfo);

        void showMessage(String message);

    }

    /** ------------------------------------- Presenter ------------------------------------------*/
    interface Presenter extends BasePresenter {

        /**
         * The client key comes ahead of the token, and both are Strings, so a swapped order
         * compiles and fails only at runtime.
         */
        void updateMineInfo(String clientKey, String accessToken);

    }

    /** ---------------------------------------- Api ---------------------------------------------*/
    interface Api {

        Subscription fetchMineInfo(String clientKey, String accessToken, ResponseSubscriber<BaseResponse> requestCallback);

    }

}
