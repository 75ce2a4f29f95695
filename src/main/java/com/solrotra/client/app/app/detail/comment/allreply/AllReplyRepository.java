package com.solrotra.client.app.app.detail.comment.allreply;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.framework.net.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.n;
import rx.o;

public class AllReplyRepository {
	private static volatile AllReplyRepository sInstance;

	private AllReplyRepository() {

	}

	public static AllReplyRepository getInstance() {
		RetrofitClient.setBaseUrl("https://m.api-host.example");
		if (sInstance == null) {
			synchronized (AllReplyRepository.class) {
				if (sInstance == null) {
					sInstance = new AllReplyRepository();
				}
			}
		}

		return sInstance;
	}

	public o getReplyInfo(String mainCommentId, String accessToken, n<CommentAllReplyHeaderBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).getReplyInfo(mainCommentId, accessToken), subscriber);
	}

	public o getReplies(String mainCommentId, int page, int size, String accessToken, n<CommentAllReplyListBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).getGameReplies(mainCommentId, page, size, accessToken), subscriber);
	}

	public o getCommentUserInfo(String uid, n<UserInfoResponse> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).getCommentUserInfo(uid), subscriber);
	}

	public o followGame(String gamaId, String type, String accessToken, n<HttpResponseBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).followGame(gamaId, type, accessToken), subscriber);
	}

	public o likeComment(String mainCommentId, int type, String accessToken, n<LikeResult> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).likeComment(mainCommentId, type, accessToken), subscriber);
	}

	public o addComment(ReplyRequest replyRequest, String accessToken, n<HttpResponseBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).addGameComment(replyRequest, accessToken), subscriber);
	}
}
