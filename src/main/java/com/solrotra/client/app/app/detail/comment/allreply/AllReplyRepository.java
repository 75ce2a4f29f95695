/*
 * Process-wide singleton that turns each AllReplyApi call into a subscribed request. Every method
 * builds an AllReplyApi proxy from RetrofitClient, then passes the resulting Observable and the
 * caller's Subscriber to RxUtils.subscribe. It returns the Subscription so the caller can
 * unsubscribe. getInstance also writes the shared RetrofitClient base URL on each call, so callers
 * should fetch the instance right before issuing requests.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class AllReplyRepository {
	/**
	 * volatile is needed for the double-checked locking in getInstance, so that other threads
	 * never see a partly built instance.
	 */
	private static volatile AllReplyRepository sInstance;

	private AllReplyRepository() {

	}

	public static AllReplyRepository getInstance() {
		// Runs on every call, before the null check, not only on first creation. The shared client
		// is pointed back at this host each time.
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

	/**
	 * Loads the main comment's header data for the all-replies screen.
	 */
	public Subscription getReplyInfo(String mainCommentId, String accessToken, Subscriber<CommentAllReplyHeaderBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).getReplyInfo(mainCommentId, accessToken), subscriber);
	}

	/**
	 * page and size go to the page and limit query parameters.
	 */
	public Subscription getReplies(String mainCommentId, int page, int size, String accessToken, Subscriber<CommentAllReplyListBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).getGameReplies(mainCommentId, page, size, accessToken), subscriber);
	}

	public Subscription getCommentUserInfo(String uid, Subscriber<UserInfoResponse> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).getCommentUserInfo(uid), subscriber);
	}

	/**
	 * type is passed through as a path segment.
	 */
	public Subscription followGame(String gamaId, String type, String accessToken, Subscriber<HttpResponseBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).followGame(gamaId, type, accessToken), subscriber);
	}

	/**
	 * type is an int path segment, the same value LikeResult carries.
	 */
	public Subscription likeComment(String mainCommentId, int type, String accessToken, Subscriber<LikeResult> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).likeComment(mainCommentId, type, accessToken), subscriber);
	}

	public Subscription addComment(ReplyRequest replyRequest, String accessToken, Subscriber<HttpResponseBean> subscriber) {
		return RxUtils.subscribe(RetrofitClient.getRetrofit().create(AllReplyApi.class).addGameComment(replyRequest, accessToken), subscriber);
	}
}
