/*
 * Adapts the repository's Rx Subscriber to the app's ResponseSubscriber callback. Each emitted
 * response goes to onSuccess, and each error is logged and then passed to handleError. The
 * Subscription is returned so the caller can register it.
 */
package com.solrotra.client.app.app.home.activity;

import com.solrotra.client.app.app.contract.ActivityContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 获取远程数据
 */
public class ActivityRemoteSource implements ActivityContract.Api {

  @Override
  public Subscription fetchActivities(int currentPage, int pageSize, final ResponseSubscriber<ActivityCenterBean> callback) {
    return ActivityRepository.getInstance().fetchActivities(currentPage, pageSize, new Subscriber<ActivityCenterBean>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        LogUtils.e(e);
        callback.handleError(e);
      }

      @Override
      public void onNext(ActivityCenterBean activityCenterBean) {
        callback.onSuccess(activityCenterBean);
      }
    });
  }
}
