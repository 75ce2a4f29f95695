/*
 * Retrofit interface for the all-replies screen. Each call returns an rx Observable, with {…} path
 * segments filled from the @Path arguments. Every call except the user-info lookup sends
 * access_token as a query parameter.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AllReplyApi {
	@GET("/gameReplyInfo/{mainCommentId}")
	Observable<CommentAllReplyHeaderBean> getReplyInfo(@Path("mainCommentId") String mainCommentId, @Query("access_token") String accessToken);

	/**
	 * page and limit pick the slice of replies. The repository passes its size argument as limit.
	 */
	@GET("/gameRepliesList/{mainCommentId}")
	Observable<CommentAllReplyListBean> getGameReplies(@Path("mainCommentId") String mainCommentId, @Query("page") int page, @Query("limit") int size, @Query("access_token") String accessToken);

	/**
	 * The only call here that sends no access token.
	 */
	@GET("/commentUserInfo/{uid}")
	Observable<UserInfoResponse> getCommentUserInfo(@Path("uid") String uid);

	@GET("/concernGame/{gamaId}/{type}")
	Observable<HttpResponseBean> followGame(@Path("gamaId") String gamaId, @Path("type") String type, @Query("access_token") String accessToken);

	@GET("/like/{mainCommentId}/{type}")
	Observable<LikeResult> likeComment(@Path("mainCommentId") String mainCommentId, @Path("type") int type, @Query("access_token") String accessToken);

	/**
	 * The ReplyRequest is sent as the POST body. The token still travels in the query.
	 */
	@POST("/addGameComment")
	Observable<HttpResponseBean> addGameComment(@Body ReplyRequest replyRequest, @Query("access_token") String accessToken);
}
