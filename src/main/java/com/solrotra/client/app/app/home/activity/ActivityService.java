package com.solrotra.client.app.app.home.activity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 活动中心分页Service层
 */
public interface ActivityService {

    /**
     * 活动中心分页获取活动数据
     *
     * @param currentPage 当前页数
     * @param pageSize    每页大小
     * @return ActivityCenterBean
     */
    @GET("/activity")
    Observable<ActivityCenterBean> getActivities(
            @Query("page") int currentPage,
            @Query("limit") int pageSize);
}
