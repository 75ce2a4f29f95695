/*
 * Shows a game's score header and a paged comment list, and keeps both in step with comment
 * actions. initViews reads the game id and stored access token, builds the list with its header
 * and footers, and asks the presenter for the first page. Results come back through the
 * EvaluationContract.View methods, which append rows, show the empty state or patch user info into
 * rows already shown. EventBus handlers for publish, like and reply events pass the work to the
 * presenter, and several completed actions clear the list and reload from the first page.
 * changedInAllReply records whether the latest change came from the all-reply screen and is
 * broadcast after each reply.
 */
package com.solrotra.client.app.app.detail.comment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.EvaluationContract;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.solrotra.client.framework.utils.LogUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class GameDetailCommentFragment extends BaseFragment implements EvaluationContract.View {

    @BindView(R.id.rv_comment)
    EasyRecyclerView rvComment;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private CommentAdapter commentAdapter;
    private CommentHeaderView headerAdapter;
    /**
     * Read once in initViews and reused for every refresh, page load, like and reply; the adapter
     * receives the same values at construction.
     */
    private String gameId;
    private String accessToken;

    /**
     * Set only through setPresenter, and every presenter call here assumes it is already non-null,
     * including the first refresh in initViews.
     */
    private EvaluationContract.Presenter commentPresenter;

    /**
     * Kept so applyColorConfig can remove the current divider before adding the recolored one.
     */
    private com.jude.easyrecyclerview.decoration.DividerDecoration dividerDecoration;// 分割线

    /**
     * False when this fragment starts a like or reply itself, true when an all-reply success event
     * arrives; onReplyPosted broadcasts its current value.
     */
    private boolean changedInAllReply;

    private GameDetailsBean.GameDetailData gameDetailInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_comment;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new CommentPresenter(this);
        // Requires arguments carrying game_id; with no arguments getArguments() returns null and
        // this line throws.
        gameId = getArguments().getString("game_id");
        // The token is read once, so a login or logout afterwards does not change what this
        // fragment sends.
        accessToken = AccountManager.getInstance().getString("access_token");
        // Must follow the two reads above, because the adapter built inside captures gameId and
        // accessToken when it is constructed.
        initRecyclerView();
        commentPresenter.refresh(gameId, accessToken);
    }

    private void initRecyclerView() {
        rvComment.setLayoutManager(new LinearLayoutManager(activity));

        rvComment.getRecyclerView().setHasFixedSize(true);

        // 分割线
        dividerDecoration = new com.jude.easyrecyclerview.decoration.DividerDecoration(
                ResourceUtils.getColor(R.color.gamedetail_bg_main), 1);
        dividerDecoration.setDrawLastItem(false);
        rvComment.addItemDecoration(dividerDecoration);

        commentAdapter = new CommentAdapter(activity, gameId, accessToken);

        rvComment.setAdapter(commentAdapter);

        headerAdapter = new CommentHeaderView(activity);
        // The header comes before the data rows, which is why data positions are offset by
        // getHeaderCount() when rows are notified.
        commentAdapter.addHeader(headerAdapter);


        // 自定义加载更多
        commentAdapter.setMore(R.layout.view_footer_load_more, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {

                // Fires each time the load-more footer becomes visible; no page number is passed,
                // so this fragment does not track which page comes next.
                commentPresenter.loadMore(gameId, accessToken);
            }

            @Override
            public void onMoreClick() {

            }
        });

        // 自定义没有更多
        commentAdapter.setNoMore(R.layout.view_footer_no_more, new com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer restores the load-more footer, so showing it again
                // triggers another loadMore.
                commentAdapter.resumeMore();
            }
        });
    }

    @Override
    public void initData() {
        // 监听activity分发的点击事件
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).getTitleBar().setOnTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view binding's unbind nulls rvComment and may run during the 200
                            // ms delay, so the field can be null by the time this runs.
                            if (rvComment != null) {

                                rvComment.getRecyclerView().scrollToPosition(0);
                            }
                        }
                    }, 200);
                }
            });
        }

        // The listener is stored in scrollListener so onDestroyView can remove this same instance.
        rvComment.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动时暂停图片加载，停止滚动后恢复加载
                switch (newState) {
                    // Only these three states are handled; the requests paused and resumed are
                    // those of the host activity's Glide manager, not only this list's images.
                    case RecyclerView.SCROLL_STATE_IDLE:// 静止

                        Glide.with(activity).resumeRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_DRAGGING://手指滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:// 惯性滑动

                        Glide.with(activity).pauseRequests();
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    private RecyclerView.OnScrollListener scrollListener;

    @Override
    public void loadData() {

    }

    @Override
    public void retry() {
        // Cleared first because showEvaluations appends with addAll; without it the reloaded first
        // page would be added below the rows already shown.
        commentAdapter.clear();
        commentPresenter.refresh(gameId, accessToken);
    }

    @Override
    public void onDestroyView() {
        if (rvComment != null) {
            // Removed while the view still exists, since the listener makes Glide calls on the
            // activity.
            rvComment.removeOnScrollListener(scrollListener);
        }
        super.onDestroyView();
    }

    @Subscriber(tag = "game_view_more_evaluation")
    public void onViewMoreEvaluation(boolean flag) {
        // Only a true flag scrolls; false is ignored.
        if (flag){
            // 列表滚动至顶部
            Handler handler = new Handler(Looper.myLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rvComment != null) {

                        rvComment.getRecyclerView().scrollToPosition(0);
                    }
                }
            }, 200);
        }
    }

    /**
     * 根据颜色配置初始化界面
     */
    public void applyColorConfig() {
        // The color config comes from the host activity's game detail; with any other host
        // gameDetailInfo keeps its last value.
        if (activity instanceof GameDetailActivity) {
            gameDetailInfo = ((GameDetailActivity) activity).getGameDetailBean();
        }
        if (gameDetailInfo != null) {
            GameDetailsBean.GameDetailData.ColorConfBean colorScheme = gameDetailInfo.getColorConf();
            if (colorScheme != null) {
                // All seven colors are parsed before any view changes, so one value that
                // Color.parseColor rejects, or a null, throws here and the catch leaves the old
                // background, divider and row colors in place.
                try {
                    int bgMain = Color.parseColor(colorScheme.getBgMain());
                    int bgSupply = Color.parseColor(colorScheme.getBgSupply());
                    int pageImport = Color.parseColor(colorScheme.getPageImport());
                    int pageSecondImport = Color.parseColor(colorScheme.getPageSecondImport());
                    int bodyMain = Color.parseColor(colorScheme.getBodyMain());
                    int bodySupply = Color.parseColor(colorScheme.getBodySupply());
                    int bodySecondSupply = Color.parseColor(colorScheme.getBodySecondSupply());

                    llRoot.setBackgroundColor(bgSupply);

                    // 分割线
                    rvComment.removeItemDecoration(dividerDecoration);
                    // The old divider is removed and the stored reference replaced, so repeated
                    // calls keep exactly one divider instead of stacking them.
                    com.jude.easyrecyclerview.decoration.DividerDecoration colorDivider = new com.jude.easyrecyclerview.decoration.DividerDecoration(
                            bgMain, 1);
                    colorDivider.setDrawLastItem(false);
                    rvComment.addItemDecoration(colorDivider);
                    dividerDecoration = colorDivider;

                    emptyText.setTextColor(bodySecondSupply);

                    headerAdapter.setColorConfig(colorScheme);

                    commentAdapter.setColorScheme(colorScheme);

                    // Rebinds the existing rows after the header and adapter receive the new
                    // scheme.
                    commentAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }

    @Subscriber(tag = "game_detail_comment_publish_success")
    public void onCommentPublished(CommentListResponse.Comment comment) {
        // Same clear-then-refresh as retry, so the new comment appears in a freshly loaded first
        // page.
        commentAdapter.clear();
        commentPresenter.refresh(gameId, accessToken);
    }

    @Subscriber(tag = "game_detail_comment_follow")
    public void onCommentLiked(LikeResult likeResult) {
        changedInAllReply = false;
        // Only the comment id and like type are read from the event's LikeResult.
        commentPresenter.likeComment(likeResult.getMainCommentId(), likeResult.getType(), accessToken);
    }

    @Subscriber(tag = "game_detail_comment_reply")
    public void onCommentReplied(ReplyRequest replyRequest) {
        changedInAllReply = false;
        // Stamps this fragment's game id onto the request before handing it to the presenter.
        commentPresenter.postReply(replyRequest.setAppId(gameId), accessToken);
    }

    @Subscriber(tag = "game_detail_subcomment_reply")
    public void onSubCommentReplied(ReplyRequest replyRequest) {
        changedInAllReply = false;
        commentPresenter.postReply(replyRequest.setAppId(gameId), accessToken);
    }

    @Subscriber(tag = "game_detail_evaluation_data_changed")
    public void onEvaluationDataChanged(boolean flag) {
        // Only a false flag triggers a reload.
        if (!flag) {
            commentAdapter.clear();
            commentPresenter.refresh(gameId, accessToken);
        }
    }


    @Subscriber(tag = "game_comment_all_reply_like_main_comment_success")
    public void onLikeMainCommentSuccess(int type) {
        changedInAllReply = true;
        // showMessage skips empty text, so passing null shows nothing; setting the flag is what
        // this handler changes.
        showMessage(null);
    }

    @Subscriber(tag = "game_comment_all_reply_reply_comment_success")
    public void onReplyCommentSuccess(boolean flag) {
        changedInAllReply = true;
        // Runs the same clear, refresh and broadcast as a reply made here, but with the flag set
        // to true.
        onReplyPosted();
    }

    @Override
    public void setPresenter(EvaluationContract.Presenter presenter) {
        this.commentPresenter = presenter;
    }

    @Override
    public void showEvaluationDetail(CommentScoreResponse.ScoreInfo gameGradeBean) {
        headerAdapter.setGameGradeBean(gameGradeBean);
        headerAdapter.setGameScore(ResourceUtils.getColor(R.color.text_gamedetail_comment_gamescore));

        // Color config is applied only once the score detail has arrived, after the header gets
        // its grade data and fixed score color.
        applyColorConfig();
    }

    @Override
    public void showEvaluations(List<CommentListResponse.Comment> data) {
        // Hides the empty view and appends the page to the rows already shown.
        emptyLayout.setVisibility(View.GONE);
        commentAdapter.addAll(data);
    }

    @Override
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommentUserInfo(int parentPosition, UserInfoResponse itemData) {
        // parentPosition indexes the data list, while notifyItemChanged takes adapter positions,
        // which count the header first; with one header, parentPosition 2 refreshes adapter item
        // 3.
        commentAdapter.getAllData().get(parentPosition)
                .setAvatar(itemData.getData().getAvatar())
                .setNickName(itemData.getData().getNickName());

        commentAdapter.notifyItemChanged(parentPosition + commentAdapter.getHeaderCount());
    }

    @Override
    public void showReplyUserInfo(int parentPosition, int position, boolean isAuthor, UserInfoResponse itemData) {
        // isAuthor false fills the reply-target avatar and nickname, the name shown after 回复; true
        // fills the sub-comment author's own avatar and nickname.
        if (!isAuthor){
            commentAdapter.getAllData().get(parentPosition)
                    .getSubMents().get(position).setReplyAvatar(itemData.getData().getAvatar())
                    .setReplyNickName(itemData.getData().getNickName());
        }else {
            commentAdapter.getAllData().get(parentPosition)
                    .getSubMents().get(position).setAvatar(itemData.getData().getAvatar())
                    .setNickName(itemData.getData().getNickName());
        }

        // The parent row is the one notified, because sub-comments have no position of their own
        // in this adapter.
        commentAdapter.notifyItemChanged(parentPosition + commentAdapter.getHeaderCount());
    }

    @Override
    public void showNoMore() {

    }

    @Override
    public void showMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onReplyPosted() {
        commentAdapter.clear();
        commentPresenter.refresh(gameId, accessToken);
        // Broadcasts whether this change started on the all-reply screen (true) or in this
        // fragment (false).
        EventBus.getDefault().post(changedInAllReply, "game_detail_comment_data_changed");
    }
}
