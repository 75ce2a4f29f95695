package com.solrotra.client.app.app.home.activity;

import com.solrotra.client.app.app.contract.ActivityContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.utils.LogUtils;

import rx.n;
import rx.o;

/**
 * 获取远程数据
 */
public class ActivityRemoteSource implements ActivityContract.Api {

  @Override
  public o fetchActivities(int currentPage, int pageSize, final ResponseSubscriber<ActivityCenterBean> callback) {
    return ActivityRepository.getInstance().fetchActivities(currentPage, pageSize, new n<ActivityCenterBean>() {
      @Override
      public void a() {

      }

      @Override
      public void a(Throwable e) {
        LogUtils.e(e);
        callback.handleError(e);
      }

      @Override
      public void a(ActivityCenterBean activityCenterBean) {
        callback.onSuccess(activityCenterBean);
      }
    });
  }
}
