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

import rx.g_2;

public interface AllReplyApi {
	@GET("/gameReplyInfo/{mainCommentId}")
	g_2<CommentAllReplyHeaderBean> getReplyInfo(@Path("mainCommentId") String mainCommentId, @Query("access_token") String accessToken);

	@GET("/gameRepliesList/{mainCommentId}")
	g_2<CommentAllReplyListBean> getGameReplies(@Path("mainCommentId") String mainCommentId, @Query("page") int page, @Query("limit") int size, @Query("access_token") String accessToken);

	@GET("/commentUserInfo/{uid}")
	g_2<UserInfoResponse> getCommentUserInfo(@Path("uid") String uid);

	@GET("/concernGame/{gamaId}/{type}")
	g_2<HttpResponseBean> followGame(@Path("gamaId") String gamaId, @Path("type") String type, @Query("access_token") String accessToken);

	@GET("/like/{mainCommentId}/{type}")
	g_2<LikeResult> likeComment(@Path("mainCommentId") String mainCommentId, @Path("type") int type, @Query("access_token") String accessToken);

	@POST("/addGameComment")
	g_2<HttpResponseBean> addGameComment(@Body ReplyRequest replyRequest, @Query("access_token") String accessToken);
}
