package com.solrotra.client.app.app.home.mine;

import com.solrotra.client.app.app.contract.MineContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

public class VipInfoPresenter implements MineContract.Api {
    @Override
    public o fetchMineInfo(String xHuCl, String xHu, final ResponseSubscriber<BaseResponse> subscriber) {
        return VipInfoManager.getInstance().requestVipInfo(xHuCl, xHu, new n<BaseResponse>() {
            @Override
            public void a() {

            }

            @Override
            public void a(Throwable e) {
                LogUtils.e(e);
                subscriber.handleError(e);
            }

            @Override
            public void a(BaseResponse response) {
                subscriber.onSuccess(response);
            }
        });
    }
}
