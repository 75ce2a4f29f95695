/*
 * Drives the comment screen. It loads the score summary and pages of comments through a remote
 * data source, then sends one profile request per commenter and per shown reply user, and reports
 * each result to the view with the list position it belongs to. Paging state is pageIndex, set to
 * 1 by refresh and increased by each loadMore, plus the comments list, which gathers every loaded
 * page so later positions are offset by what is already loaded. It also sends likes and posts
 * replies. Each request's subscription goes to addSubscription.
 */
package com.solrotra.client.app.app.detail.comment;

import com.google.gson.internal.LinkedTreeMap;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.EvaluationContract;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CommentPresenter extends BasePresenter implements EvaluationContract.Presenter {

    private EvaluationContract.Api repository;
    private EvaluationContract.View view;
    /**
     * One-based page number; it stays 0 until refresh sets it.
     */
    private int pageIndex;
    private final static int pageSize = 10;
    /**
     * Every comment loaded since the last refresh, in order. Its size is the base position for the
     * next page's profile callbacks.
     */
    private List<CommentListResponse.Comment> comments;

    public CommentPresenter(BaseView baseView) {
        super(baseView);

        view = (EvaluationContract.View) baseView;
        repository = new CommentRemoteDataSource();
        comments = new ArrayList<>();
    }

    @Override
    public void refresh(String appId, String token) {
        // Cleared before the first page is requested, so positions restart at 0.
        comments.clear();
        // The score and the first page are requested side by side, and the code does not fix which
        // response arrives first.
        loadScoreDetail(appId);
        pageIndex = 1;
        loadComments(appId, pageIndex, pageSize, token);
    }

    @Override
    public void loadMore(String appId, String token) {
        // Pre-increments the page: after refresh has loaded page 1, the first loadMore asks for
        // page 2.
        loadComments(appId, ++pageIndex, pageSize, token);
    }

    @Override
    public void loadScoreDetail(String appId) {
        view.showProgress();
        addSubscription(repository.fetchScoreDetail(appId, new ResponseSubscriber<CommentScoreResponse>() {
            @Override
            public void onSuccess(CommentScoreResponse response) {
                view.hideProgress();
                if (response != null) {
                    view.showEvaluationDetail(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String message) {
                view.showLoadError();
            }
        }));
    }

    @Override
    public void loadComments(String appId, int current, int size, String token) {
        // The token is forwarded in the data source's fourth parameter.
        addSubscription(repository.fetchCommentList(appId, current, size, token, new ResponseSubscriber<CommentListResponse>() {
            @Override
            public void onSuccess(CommentListResponse response) {
                if (response != null && response.getData() != null) {
                    // An empty first page shows the empty state. An empty later page goes to
                    // showEvaluations and, being shorter than pageSize, also triggers showNoMore.
                    if (pageIndex == 1 && response.getData().isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showEvaluations(response.getData());
                        // A page shorter than pageSize (10) marks the end. For example, 7 items
                        // trigger showNoMore, while exactly 10 allow another loadMore that may
                        // return an empty page.
                        if (response.getData().size() < pageSize) {
                            view.showNoMore();
                        }

                        // Resolve user info for each comment and for up to three of its replies
                        for (int j = 0; j < response.getData().size(); j++) {
                            // Position is comments.size() + j: with 10 comments already loaded,
                            // the third comment of the new page gets position 12. addAll runs only
                            // after this loop, so comments.size() is still the count before this
                            // page. Moving addAll above the loop would shift every position by the
                            // page size.
                            loadCommentUserInfo(comments.size() + j, response.getData().get(j).getUid());
                            if (response.getData().get(j).getSubMents() != null) {
                                // Caps the replies resolved per comment at three.
                                int length = response.getData().get(j).getSubMents().size() > 3 ? 3 : response.getData().get(j).getSubMents().size();

                                for (int i = 0; i < length; i++) {
                                    // A sub-level "2" reply needs both its author (isUid true) and
                                    // the user it answers (isUid false). Other replies need only
                                    // the author. A full page of 10 can therefore fire up to 10 +
                                    // 60 = 70 profile requests.
                                    if ("2".equals(response.getData().get(j).getSubMents().get(i).getSubLevel())) {
                                        loadReplyUserInfo(comments.size() + j, i, true, response.getData().get(j).getSubMents().get(i).getUid());
                                        loadReplyUserInfo(comments.size() + j, i, false, response.getData().get(j).getSubMents().get(i).getReplyUid());
                                    }

                                    else {
                                        loadReplyUserInfo(comments.size() + j, i, true, response.getData().get(j).getSubMents().get(i).getUid());
                                    }
                                }
                            }

                        }

                        comments.addAll(response.getData());
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    /**
     * position is captured for the asynchronous callback. A null response is ignored, and errors
     * produce no view update.
     */
    @Override
    public void loadCommentUserInfo(final int position, String uid) {

        addSubscription(repository.fetchUserInfo(uid, new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                if (response != null) {
                    view.showCommentUserInfo(position, response);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    /**
     * isUid tells the view whether the profile belongs to the reply's author or to the user being
     * answered.
     */
    @Override
    public void loadReplyUserInfo(final int position, final int index, boolean isUid, String uid) {

        addSubscription(repository.fetchUserInfo(uid, new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                if (response != null) {
                    view.showReplyUserInfo(position, index, isUid, response);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }


    @Override
    public void likeComment(String id, final int likeFlag, String token) {
        addSubscription(repository.likeComment(id, likeFlag, token, new ResponseSubscriber<LikeResult>() {
            @Override
            public void onSuccess(LikeResult response) {
                // Only code 200 counts as success; other codes and errors show nothing.
                if (response != null && response.getCode() == 200) {
                    // A like flag of 1 shows a random prompt from the string array, which must not
                    // be empty or nextInt throws IllegalArgumentException. Any other flag calls
                    // showMessage with null.
                    if (likeFlag == 1) {
                        String[] prompts = ResourceUtils.getStringArray(R.array.warm_prompt_success_like);
                        Random random = new Random();
                        view.showMessage(prompts[random.nextInt(prompts.length)]);
                    } else {
                        view.showMessage(null);
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void postReply(ReplyRequest replyRequest, String token) {
        addSubscription(repository.postComment(replyRequest, token, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if (response != null && response.getCode() == 200) {
                    // Expects data parsed as a JSON object, which Gson gives as LinkedTreeMap. A
                    // non-empty map signals the posted reply, and an empty one makes the server's
                    // message appear as a toast.
                    if (((LinkedTreeMap) response.getData()).size() != 0) {
                        view.onReplyPosted();
                    } else {
                        ToastUtils.show(response.getMsg());
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }
}
