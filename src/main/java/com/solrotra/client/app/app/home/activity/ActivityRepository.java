/*
 * Single shared entry point that builds the paged activity request through Retrofit and subscribes
 * the caller's Subscriber to it.
 */
package com.solrotra.client.app.app.home.activity;

import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

/**
 * 活动中心分页DataSource层
 */
public class ActivityRepository {
  // 双重检查锁实现单例
  private static volatile ActivityRepository instance;

  private ActivityRepository() {
  }

  public static ActivityRepository getInstance() {
    // Runs on every call, before the singleton check, so each fetch resets the shared Retrofit
    // client's base URL, even when the instance already exists.
    RetrofitClient.setBaseUrl("https://m.gamehub.example");
    if (instance == null) {
      synchronized (ActivityRepository.class) {
        if (instance == null) {
          instance = new ActivityRepository();
        }
      }
    }
    return instance;
  }

  public Subscription fetchActivities(int currentPage, int pageSize, Subscriber<ActivityCenterBean> subscriber) {

    // A new service proxy is created on each fetch from whatever Retrofit instance the client
    // holds at that moment.
    ActivityService service = RetrofitClient.getRetrofit().create(ActivityService.class);
    // The returned Subscription is what the presenter registers through addSubscription.
    return RxUtils.subscribe(service.getActivities(currentPage, pageSize), subscriber);
  }
}
