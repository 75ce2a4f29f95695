/*
 * Drives the all-replies screen: fetches the main comment, pages through its replies, looks up
 * user info for each author, and sends follow, like and reply requests, forwarding each result to
 * a CommentContract.View. Each request goes through CommentAllReplyRepository, and the
 * Subscription it returns is handed to addSubscription from BasePresenter. The only mutable state
 * is currentPage: refresh and swipeRefresh reset it to 1 and loadMore increments it before each
 * request. User-info lookups for replies are keyed by each reply's absolute position in the list,
 * computed from the page number and PAGE_SIZE.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import com.google.gson.internal.LinkedTreeMap;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.CommentContract;
import com.solrotra.client.app.app.detail.comment.LikeResult;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.Random;

import org.simple.eventbus.EventBus;

/**
 * 全部回复界面
 */

public class CommentAllReplyPresenter extends BasePresenter implements CommentContract.Presenter {

    /**
     * Type codes for the follow request: followGame sends "1" and unfollowGame sends "2".
     */
    public static final String TYPE_FOLLOW = "1";

    public static final String TYPE_UNFOLLOW = "2";

    private CommentContract.View commentView;
    private CommentContract.Api repository;

    /**
     * The view is cast to CommentContract.View without a check, so a BaseView that does not
     * implement it throws ClassCastException here.
     */
    public CommentAllReplyPresenter(BaseView view){
        super(view);
        commentView = (CommentContract.View)view;
        repository = new CommentAllReplyRepository();
    }

    /**
     * Fixed page length, used both in requests and to turn a page number into list positions.
     */
    private static final int PAGE_SIZE = 10;
    private int currentPage;

    /**
     * Loads the header, which shows the progress indicator, and restarts the reply list;
     * currentPage is set to 1 before loadSubReplies so that the next loadMore asks for page 2.
     */
    @Override
    public void refresh(String commentId, String token) {
        loadReplyInfo(commentId, token);
        currentPage = 1;
        loadSubReplies(commentId, currentPage, PAGE_SIZE,  token);
    }

    /**
     * Same flow as refresh, but the header goes to showReplyUpdate instead of showAllReply, and an
     * error only stops the refresh indicator instead of showing the load-error state.
     */
    @Override
    public void swipeRefresh(String commentId, String token) {
        addSubscription(repository.fetchReplyInfo(commentId, token, new ResponseSubscriber<CommentAllReplyHeaderBean>() {
            @Override
            public void onSuccess(CommentAllReplyHeaderBean data) {
                commentView.hideProgress();
                if (data != null) {
                    commentView.showReplyUpdate(data.getData());
                    loadCommentUserInfo(data.getData().getUid());
                }
            }

            @Override
            public void onErrorMessage(String error) {
            commentView.stopRefreshing();
            }
        }));
        currentPage = 1;
        loadSubReplies(commentId, currentPage, PAGE_SIZE,  token);
    }

    @Override
    public void loadReplyInfo(String commentId, String token) {
        // The progress shown here is hidden on success; on error showLoadError is called instead.
        commentView.showProgress();
        addSubscription(repository.fetchReplyInfo(commentId, token, new ResponseSubscriber<CommentAllReplyHeaderBean>() {
            @Override
            public void onSuccess(CommentAllReplyHeaderBean data) {
                commentView.hideProgress();
                if (data != null) {
                    commentView.showAllReply(data.getData());
                    // Once the header arrives, the comment author's uid is fetched as a separate
                    // request for showCommentUserInfo.
                    loadCommentUserInfo(data.getData().getUid());
                }
            }

            @Override
            public void onErrorMessage(String error) {
            commentView.showLoadError();
            }
        }));

    }

    /**
     * currentPage here is the parameter, which hides the field. Positions below use PAGE_SIZE
     * rather than pageSize; every call in this class passes PAGE_SIZE, so the two agree.
     */
    @Override
    public void loadSubReplies(String commentId, int currentPage, int pageSize,  String token) {
        addSubscription(repository.fetchSubReplies(commentId, currentPage, pageSize,  token,new ResponseSubscriber<CommentAllReplyListBean>() {
            @Override
            public void onSuccess(CommentAllReplyListBean data) {
                if (data != null) {
                    commentView.showSubReplies(data.getData());

                    if (data.getData() != null) {
                        for (int a = 0; a<data.getData().size(); a++) {
                            if ("2".equals(data.getData().get(a).getSubLevel())) {
                                // Absolute index of the reply in the whole list: on page 3 the
                                // fifth entry (a = 4) gives (3 - 1) * 10 + 4 = 24. Type "1" asks
                                // for the author's info and type "2" for the info of the user
                                // replied to.
                                loadReplyUserInfo((currentPage - 1)*PAGE_SIZE + a,"1", data.getData().get(a).getUid());
                                loadReplyUserInfo((currentPage - 1)*PAGE_SIZE + a,"2", data.getData().get(a).getReplyUid());
                            } else {
                                loadReplyUserInfo((currentPage - 1)*PAGE_SIZE + a,"1", data.getData().get(a).getUid());
                            }
                        }
                    }
                }
            }
            // A failed page is dropped: the view gets no callback and the list stays as it was.
            @Override
            public void onErrorMessage(String error) {
            }
        }));

    }
    @Override
    public void loadCommentUserInfo(String uid) {
        addSubscription(repository.fetchUserInfo(uid, new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse data) {
                if (null != data) {
                    commentView.showCommentUserInfo(data);
                }
            }

            @Override
            public void onErrorMessage(String error) {

            }
        }));
    }

    @Override
    public void loadReplyUserInfo(int position,String type, String uid) {
        addSubscription(repository.fetchUserInfo(uid, new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse data) {
                if (null != data) {
                    commentView.showReplyUserInfo(position,type,data);
                }
            }

            @Override
            public void onErrorMessage(String error) {

            }
        }));
    }

    /**
     * Pre-increment, so after refresh leaves page 1 the first call asks for page 2; the counter
     * stays advanced even if that request fails.
     */
    @Override
    public void loadMore(String commentId, String token) {
        loadSubReplies(commentId, ++currentPage, PAGE_SIZE,  token);
    }

    @Override
    public void followGame(String gameId, String token) {
        addSubscription(repository.followGame(gameId, TYPE_FOLLOW, token,
                new ResponseSubscriber<HttpResponseBean>() {
                    @Override
                    public void onSuccess(HttpResponseBean data) {
                        if (data!= null) {
                            if (200 == data.getCode()) {
                                // Only a response code of 200 counts as success; any other code or
                                // error shows nothing.
                                commentView.onFollowGameSuccess(ResourceUtils.getString(R.string.warm_prompt_success_follow));
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String error) {

                    }
                }));
    }

    @Override
    public void unfollowGame(String gameId, String token) {
        addSubscription(repository.followGame(gameId, TYPE_UNFOLLOW, token,
                new ResponseSubscriber<HttpResponseBean>() {
                    @Override
                    public void onSuccess(HttpResponseBean data) {
                        if (data!= null) {
                            if (200 == data.getCode()) {
                                // Unlike the follow case, no message string is passed on success.
                                commentView.onUnfollowGameSuccess();
                            }
                        }
                    }

                    @Override
                    public void onErrorMessage(String error) {

                    }
                }));
    }

    /**
     * type 1 is handled as a like and shows a reward prompt picked at random; any other value
     * counts as an unlike. On a 200 response either way, type is posted under the tag
     * game_comment_all_reply_like_main_comment_success.
     */
    @Override
    public void likeComment(String commentId,  int type, String token) {
        addSubscription(repository.likeComment(commentId, type,token,
                new ResponseSubscriber<LikeResult>() {
                    @Override
                    public void onSuccess(LikeResult data) {
                        if (data != null && data.getCode() == 200) {
                            if (type == 1) {
                                String[] reward_points = ResourceUtils.getStringArray(R.array.warm_prompt_success_like);
                                // nextInt(length) returns 0 to length - 1, e.g. 0 to 3 for four
                                // entries; an empty array makes it throw IllegalArgumentException.
                                int rand = new Random().nextInt(reward_points.length);
                                commentView.showPrompt(reward_points[rand]);
                            }
                            else
                                commentView.onUnlikeSuccess();
                            EventBus.getDefault().post(type, "game_comment_all_reply_like_main_comment_success");
                        }
                    }

                    @Override
                    public void onErrorMessage(String error) {

                    }
                }));
    }

    @Override
    public void replyToComment(ReplyRequest replyRequest, String token) {
        addSubscription(repository.postComment(replyRequest,token,
                new ResponseSubscriber<HttpResponseBean>() {
                    @Override
                    public void onSuccess(HttpResponseBean data) {
                        if (data != null && data.getCode() == 200) {
                                // data is cast to Gson's LinkedTreeMap, the type Gson builds for a
                                // JSON object with no declared type; a non-empty map counts as a
                                // published reply, while an empty one shows the server's message
                                // as a toast.
                                if (((LinkedTreeMap)data.getData()).size()!=0)
                                    commentView.onPublishSuccess();
                                else
                                    ToastUtils.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onErrorMessage(String error) {

                    }
                }));
    }
}
