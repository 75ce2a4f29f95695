/*
 * Loads the user's mine-page info through a VipInfoModel and hands the subscription to
 * BasePresenter via addSubscription. A reply with code 200 goes to showMineInfo, other replies are
 * dropped silently, and error text goes to showMessage.
 */
package com.solrotra.client.app.app.home.mine;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.MineContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;

public class MinePresenter extends BasePresenter implements MineContract.Presenter{

    private MineContract.View view;
    private MineContract.Api model;

    /**
     * The BaseView passed in must also implement MineContract.View, or this cast throws
     * ClassCastException.
     */
    public MinePresenter(BaseView view) {
        super(view);
        this.view = (MineContract.View) view;
        this.model = new VipInfoModel();
    }

    @Override
    public void updateMineInfo(String clientKey, String accessToken) {

        addSubscription(model.fetchMineInfo(clientKey, accessToken, new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                // A null reply or a code other than 200 returns with no view update and no
                // message.
                if (data == null || data.getCode() != 200) {
                    return;
                }
                view.showMineInfo(data.getData());
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                view.showMessage(errorMsg);
            }
        }));
    }
}
