/*
 * Screen that shows one main comment as a header and its replies as a paged list. Its ids come
 * from the intent extras game_id and game_main_comment_id. The user's actions reach the presenter
 * directly or through EventBus subscribers tagged by the header and reply rows. Results come back
 * through the CommentContract.View callbacks, which fill the header, append replies or reload.
 * Follow and reply successes are broadcast on the EventBus for other screens.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.contract.CommentContract;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.dialog.CommentReplyDialog;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GameDetailCommentAllReplyActivity extends BaseActivity implements CommentContract.View {
	@BindView(R.id.tb_title)
	TitleBar tbTitle;
	@BindView(R.id.rv_comment_all_reply)
	EasyRecyclerView rvCommentAllReply;
	@BindView(R.id.tv_tell_others_what_you_think)
	TextView tvTellOthersWhatYouThink;

	/**
	 * Assigned only through setPresenter. initData uses it right after creating the presenter, so
	 * it must be set by then.
	 */
	private CommentContract.Presenter allReplyPresenter;
	private String gameId;
	private String mainCommentId;
	private String accessToken;

	private CommentAllReplyHeaderView headerView;
	/**
	 * Holds only the most recently created row holder. onLoginSuccess updates the token on that
	 * one holder.
	 */
	private AllReplyViewHolder replyHolder;
	private com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter mainAdapter;

	/**
	 * Null until showAllReply runs. Until then the reply button does nothing, and
	 * showCommentUserInfo requires it to be set.
	 */
	private CommentAllReplyHeaderBean.DataBean replyInfo;

	@Override
	public int getLayoutId() {
		return R.layout.activity_game_detail_comment_all_reply;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		rvCommentAllReply.getSwipeToRefresh().setColorSchemeColors(ResourceUtils.getColor(R.color.page_import));
		presenter = new CommentAllReplyPresenter(this);
		// Without extras, both ids stay null and are still passed to the presenter.
		if (getIntent().getExtras() != null) {
			gameId = getIntent().getExtras().getString("game_id");
			mainCommentId = getIntent().getExtras().getString("game_main_comment_id");
		}
		accessToken = AccountManager.getInstance().getString("access_token");
		rvCommentAllReply.setLayoutManager(new LinearLayoutManager(activity));
		rvCommentAllReply.setEmptyView(R.layout.layout_empty);
		// The list items are actually CommentReplyBean, as the addAll in showSubReplies and the
		// casts in showReplyUserInfo show. OnCreateViewHolder reads the accessToken field each
		// time, so holders created after a login get the new token.
		rvCommentAllReply.setAdapter(mainAdapter = new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<CommentAllReplyListBean>(activity) {
			@Override
			public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
				return replyHolder = new AllReplyViewHolder(parent, accessToken);
			}
		});

		// The header is added once here and keeps its place across the clear() calls made before
		// each reload.
		mainAdapter.addHeader(headerView = new CommentAllReplyHeaderView(activity).setToken(accessToken));
		allReplyPresenter.refresh(mainCommentId, accessToken);
	}

	@Override
	public void initViews() {
		rvCommentAllReply.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The list is emptied before the reload so the reloaded page is not appended after
				// the old rows.
				mainAdapter.clear();
				allReplyPresenter.swipeRefresh(mainCommentId, accessToken);
			}
		});
		// Showing the load-more footer triggers the next page. Tapping the no-more footer below
		// resumes loading.
		mainAdapter.setMore(R.layout.view_footer_load_more, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnMoreListener() {
			@Override
			public void onMoreShow() {
				allReplyPresenter.loadMore(mainCommentId, accessToken);
			}
			@Override
			public void onMoreClick() {

			}
		});
		mainAdapter.setNoMore(R.layout.view_footer_no_more, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnNoMoreListener() {
			@Override
			public void onNoMoreShow() {

			}
			@Override
			public void onNoMoreClick() {
				mainAdapter.resumeMore();
			}
		});

		tbTitle.setOnTitleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the title jumps back to the first row.
				rvCommentAllReply.getRecyclerView().scrollToPosition(0);
			}
		});
	}

	@Override
	public void retry() {
		mainAdapter.clear();
		allReplyPresenter.refresh(mainCommentId, accessToken);
	}

	@OnClick(R.id.tv_tell_others_what_you_think)
	public void onViewClicked() {
		// Replies here target the main comment: pid and replyId are both its id, with subLevel "1"
		// and appId set to the game id.
		if (replyInfo != null) {
			if (TextUtils.isEmpty(accessToken)) {
				startActivity(new Intent(activity, LoginH5Activity.class));
			} else {
				new CommentReplyDialog(activity, replyInfo.getNickName(), new CommentReplyDialog.ReplyListener() {
					@Override
					public void onReply(String content) {
						allReplyPresenter.replyToComment(new ReplyRequest().setAppId(gameId).setContent(content).setSubLevel("1").setPid(replyInfo.getId()).setReplyId(replyInfo.getId()), accessToken);
					}
					@Override
					public void onCancel() {

					}
				}).show();
			}
		}
	}

	@Subscriber(tag = "login_success")
	public void onLoginSuccess(boolean loginSuccess) {
		// Re-reads the token and pushes it to the header and the last holder, then reloads
		// everything so the user's like and follow state is fetched again.
		accessToken = AccountManager.getInstance().getString("access_token");
		mainAdapter.clear();
		headerView.setToken(accessToken);
		if (replyHolder != null) {
			replyHolder.setAccessToken(accessToken);
		}
		allReplyPresenter.refresh(mainCommentId, accessToken);
	}

	@Subscriber(tag = "game_comment_all_reply_follow_game")
	public void onFollowGame(int state) {
		if (TextUtils.isEmpty(accessToken)) {
			startActivity(new Intent(activity, LoginH5Activity.class));
		} else {
			// 1 means follow; any other state means unfollow.
			if (state == 1) {
				allReplyPresenter.followGame(gameId, accessToken);
			} else {
				allReplyPresenter.unfollowGame(gameId, accessToken);
			}
		}
	}

	@Subscriber(tag = "game_comment_all_reply_like_main_comment")
	public void onLikeMainComment(LikeResult likeResult) {
		allReplyPresenter.likeComment(likeResult.getMainCommentId(), likeResult.getType(), accessToken);
	}

	@Subscriber(tag = "game_comment_all_reply_reply_subcomment")
	public void onReplySubComment(ReplyRequest replyRequest) {
		// Sets appId from this screen's gameId before sending.
		allReplyPresenter.replyToComment(replyRequest.setAppId(gameId), accessToken);
	}

	@Override
	public void setPresenter(CommentContract.Presenter presenter) {
		this.allReplyPresenter = presenter;
	}

	@Override
	public void showAllReply(CommentAllReplyHeaderBean.DataBean data) {
		replyInfo = data;
		// The title shows the reply count, for example "回复(12)".
		tbTitle.setTitle(String.format("回复(%s)", replyInfo.getReplies()));
		headerView.bindData(data);
	}

	@Override
	public void showSubReplies(List<CommentAllReplyListBean.CommentReplyBean> data) {
		mainAdapter.addAll(data);
	}

	@Override
	public void showCommentUserInfo(UserInfoResponse userInfoResponse) {
		replyInfo.setAvatar(userInfoResponse.getData().getAvatar()).setNickName(userInfoResponse.getData().getNickName());
		headerView.bindData(replyInfo);
	}

	@Override
	public void showReplyUserInfo(int position, String type, UserInfoResponse userInfoResponse) {
		// "1" updates the reply author's avatar and nickname; any other type updates the
		// replied-to user's. position indexes the adapter data list.
		if ("1".equals(type)) {
			((CommentAllReplyListBean.CommentReplyBean) mainAdapter.getAllData().get(position)).setAvatar(userInfoResponse.getData().getAvatar()).setNickName(userInfoResponse.getData().getNickName());
		} else {
			((CommentAllReplyListBean.CommentReplyBean) mainAdapter.getAllData().get(position)).setReplyAvatar(userInfoResponse.getData().getAvatar()).setReplyNickName(userInfoResponse.getData().getNickName());
		}
		mainAdapter.notifyDataSetChanged();
	}

	@Override
	public void showReplyUpdate(CommentAllReplyHeaderBean.DataBean commentAllReplyHeaderBean) {
		// Stops any pull-to-refresh spinner before updating the header.
		if (rvCommentAllReply.getSwipeToRefresh().isRefreshing()) {
			rvCommentAllReply.setRefreshing(false);
		}
		showAllReply(commentAllReplyHeaderBean);
	}

	@Override
	public void stopRefreshing() {
		if (rvCommentAllReply.getSwipeToRefresh().isRefreshing()) {
			rvCommentAllReply.setRefreshing(false);
		}
	}

	@Override
	public void onFollowGameSuccess(String msg) {
		ToastUtils.show(msg);
		allReplyPresenter.loadReplyInfo(mainCommentId, accessToken);
		EventBus.getDefault().post(1, "game_comment_all_reply_follow_game_success");
	}

	@Override
	public void onUnfollowGameSuccess() {
		allReplyPresenter.loadReplyInfo(mainCommentId, accessToken);
		EventBus.getDefault().post(2, "game_comment_all_reply_follow_game_success");
	}

	@Override
	public void showPrompt(String info) {
		// An empty or null message shows nothing.
		if (!TextUtils.isEmpty(info)) {
			ToastUtils.show(info);
		}
	}

	@Override
	public void onUnlikeSuccess() {

	}

	@Override
	public void onPublishSuccess() {
		// After publishing, the list is cleared and reloaded from the first page, and other
		// screens are told with true.
		mainAdapter.clear();
		allReplyPresenter.refresh(mainCommentId, accessToken);
		EventBus.getDefault().post(true, "game_comment_all_reply_reply_comment_success");
	}
}
