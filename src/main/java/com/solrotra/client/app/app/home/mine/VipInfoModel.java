/*
 * Implements the MineContract.Api fetch by forwarding to VipInfoManager and turning the Rx
 * callbacks into ResponseSubscriber calls. Each response goes to onSuccess, an error is logged and
 * passed to handleError, and completion is ignored. The returned Subscription lets the caller
 * cancel the request.
 */
package com.solrotra.client.app.app.home.mine;

import com.solrotra.client.app.app.contract.MineContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

public class VipInfoModel implements MineContract.Api {
    @Override
    public Subscription fetchMineInfo(String clientKey, String accessToken, final ResponseSubscriber<BaseResponse> subscriber) {
        return VipInfoManager.getInstance().requestVipInfo(clientKey, accessToken, new Subscriber<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void onNext(BaseResponse response) {
                subscriber.onSuccess(response);
            }
        });
    }
}
