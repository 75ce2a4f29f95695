/*
 * Declares the Retrofit endpoints for game-detail comments, each returning an RxJava Observable
 * that GameDetailApiClient subscribes to. The paths start with "/", so Retrofit resolves them
 * against the root of the base URL's host. Ids and the like type fill path segments, and
 * access_token is sent as a query parameter.
 */
package com.solrotra.client.app.app.detail.details;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface GameDetailService {

    @GET("/gameDetailComments/{gameId}")
    Observable<GameDetailPopularEvaluationBean> fetchComments(@Path("gameId") String gameId, @Query("access_token") String accessToken);

    @GET("/commentUserInfo/{uid}")
    Observable<UserInfoResponse> fetchUserInfo(@Path("uid") String uid);

    @GET("/like/{mainCommentId}/{type}")
    Observable<GameDetailLikeResult> likeComment(@Path("mainCommentId") String mainCommentId, @Path("type") int type, @Query("access_token") String accessToken);

    /**
     * The ReplyRequest is serialized as the request body by the converter configured on the shared
     * Retrofit.
     */
    @POST("/addGameComment")
    Observable<HttpResponseBean> addComment(@Body ReplyRequest request, @Query("access_token") String accessToken);
}
