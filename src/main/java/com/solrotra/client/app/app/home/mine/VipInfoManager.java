/*
 * Lazily creates one shared VipInfoManager and sends the VIP info request through the shared
 * RetrofitClient. getInstance points that client at the VIP host each time it runs. requestVipInfo
 * builds the service from the client, subscribes the given observer and returns the Subscription
 * so the caller can cancel.
 */
package com.solrotra.client.app.app.home.mine;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class VipInfoManager {

    /**
     * volatile, so a thread that skips the locked block still sees a fully constructed instance in
     * the double-checked creation below.
     */
    private static volatile VipInfoManager instance = null;

    private VipInfoManager() {

    }

    public static VipInfoManager getInstance() {
        // The base URL is switched on every call, before the singleton check
        RetrofitClient.setBaseUrl("https://pt-u.portal.example");
        if (instance == null) {
            synchronized (VipInfoManager.class) {
                if (instance == null) {
                    instance = new VipInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Callers chain this call directly after getInstance, as VipInfoModel does, so the service is
     * created right after the base URL is set.
     */
    public Subscription requestVipInfo(String clientKey, String accessToken, Subscriber<BaseResponse> observer) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(VipInfoService.class).getVipInfo(clientKey, accessToken), observer);
    }
}
