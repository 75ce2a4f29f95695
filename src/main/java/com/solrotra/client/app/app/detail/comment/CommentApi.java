package com.solrotra.client.app.app.detail.comment;

import com.solrotra.client.app.app.bean.HttpResponseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Routes begin with "/", so Retrofit resolves them from the root of the base URL and drops any
 * path the base URL carries. A null access_token is left out of the query. A null path value such
 * as gameId or mainCommentId makes Retrofit throw before the request is sent.
 */
public interface CommentApi {

    /**
     * 评分详情
     * @param appId 游戏ID
     */
    @GET("/gameScoreDetail/{gameId}")
    Observable<CommentScoreResponse> fetchScoreDetail(@Path("gameId") String appId);

    /**
     * 评论列表
     * @param appId 游戏ID
     * @param page 页数
     * @param pageSize 页面size
     * @param accessToken 用户accessToken
     */
    @GET("/gameCommentsList/{gameId}")
    Observable<CommentListResponse> fetchCommentList(@Path("gameId") String appId, @Query("page") int page,
                                                  @Query("limit") int pageSize, @Query("access_token") String accessToken);

    /**
     * 点赞
     * @param mainCommentId 评论ID
     * @param type 类型
     * @param accessToken 用户accessToken
     */
    @GET("/like/{mainCommentId}/{type}")
    Observable<LikeResult> likeComment(@Path("mainCommentId") String mainCommentId, @Path("type") int type,
                                    @Query("access_token") String accessToken);


    /**
     * 用户信息
     * @param uid 用户ID
     */
    @GET("/commentUserInfo/{uid}")
    Observable<UserInfoResponse> fetchUserInfo(@Path("uid") String uid);

    /**
     * 发布评论
     * @param replyRequest 评论内容
     * @param accessToken 用户accessToken
     */
    @POST("/addGameComment")
    Observable<HttpResponseBean> postComment(@Body ReplyRequest replyRequest,
                     @Query("access_token") String accessToken);
}
