/*
 * Drives the game-detail comment section. It loads the comment list, then fires one user-info
 * request per commenter and per reply, and it handles liking and posting replies, pushing each
 * outcome to the contract's View. Every request's Subscription is registered through
 * BasePresenter.addSubscription. Each user-info callback carries the list indices captured when
 * its request was made, so every profile result is addressed by the position it was requested for.
 * Only the comment-list load reports errors to the view; the profile, like and post requests
 * ignore theirs.
 */
package com.solrotra.client.app.app.detail.details;

import com.google.gson.internal.LinkedTreeMap;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.GameDetailContract;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.Random;

public class GameDetailPresenter extends BasePresenter implements GameDetailContract.Presenter {

    private GameDetailContract.Api model;
    private GameDetailContract.View view;

    public GameDetailPresenter(BaseView view) {
        super(view);
        // The BaseView is cast to the contract View; passing any other view type throws
        // ClassCastException at construction.
        this.view = (GameDetailContract.View) view;
        model = new GameDetailModelImpl();
    }

    @Override
    public void loadPopularEvaluations(String gameId, String accessToken) {
        // showContent runs before the request is sent, and showLoaded runs once a response
        // arrives, whatever it contains.
        view.showContent();
        addSubscription(model.fetchPopularEvaluations(gameId, accessToken, new ResponseSubscriber<GameDetailPopularEvaluationBean>() {
            @Override
            public void onSuccess(GameDetailPopularEvaluationBean response) {
                view.showLoaded();
                if (response != null && response.getData() != null) {
                    if (!response.getData().isEmpty()) {
                        view.showPopularEvaluations(response.getData());
                        // Example: data holds two comments, and the first has sub-comments with
                        // levels "1" and "2". That issues loadCommenterInfo(0), then
                        // loadReplyUserInfo(0,0,true), (0,1,true) and (0,1,false), then
                        // loadCommenterInfo(1), for five requests in all.
                        for (int i = 0; i < response.getData().size(); i++) {
                            loadCommenterInfo(i, response.getData().get(i).getUid());
                            if (response.getData().get(i).getSubMents() != null) {
                                for (int j = 0; j < response.getData().get(i).getSubMents().size(); j++) {
                                    // Level "2" needs two profiles: the reply's author (isAuthor
                                    // true, from uid) and the user it answers (isAuthor false,
                                    // from reply_uid).
                                    if ("2".equals(response.getData().get(i).getSubMents().get(j).getSubLevel())) {
                                        loadReplyUserInfo(i, j, true, response.getData().get(i).getSubMents().get(j).getUid());
                                        loadReplyUserInfo(i, j, false, response.getData().get(i).getSubMents().get(j).getReplyUid());
                                    } else {
                                        loadReplyUserInfo(i, j, true, response.getData().get(i).getSubMents().get(j).getUid());
                                    }
                                }
                            }
                        }
                    } else {
                        view.showNoEvaluations();
                    }
                } else {
                    view.showNoEvaluations();
                }
            }

            @Override
            public void onErrorMessage(String message) {
                // The message is discarded; the view shows a generic error state.
                view.showError();
            }
        }));
    }

    @Override
    public void loadCommenterInfo(final int groupPosition, String uid) {
        addSubscription(model.fetchUserInfo(uid, new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                // A null response is dropped silently, so that row keeps whatever it showed
                // before.
                if (response != null) {
                    view.showCommenterInfo(groupPosition, response);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void loadReplyUserInfo(final int groupPosition, final int childPosition, final boolean isAuthor,
                                  String uid) {
        addSubscription(model.fetchUserInfo(uid, new ResponseSubscriber<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                if (response != null) {
                    view.showReplyUserInfo(groupPosition, childPosition, isAuthor, response);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void likeComment(String mainCommentId, final int type, String accessToken) {
        addSubscription(model.likeComment(mainCommentId, type, accessToken, new ResponseSubscriber<GameDetailLikeResult>() {
            @Override
            public void onSuccess(GameDetailLikeResult response) {
                // Anything other than a non-null response with code 200 produces no message at
                // all.
                if (response != null
                        && response.getCode() == 200) {
                    // For type 1, a random string is picked from the success array. For example,
                    // with 3 entries, nextInt(3) returns 0, 1 or 2. Every other type passes null
                    // to showMessage.
                    if (type == 1) {
                        String[] str = ResourceUtils.getStringArray(R.array.warm_prompt_success_like);
                        view.showMessage(str[new Random().nextInt(str.length)]);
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
    public void postGameReply(ReplyRequest request, String token) {
        addSubscription(model.postGameComment(request, token, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if (response != null && response.getCode() == 200) {
                    // data must be the LinkedTreeMap that Gson produces for a JSON object in an
                    // untyped field; any other type throws ClassCastException here. A non-empty
                    // map refreshes the list, and an empty one shows the server's msg as a toast.
                    if (((LinkedTreeMap) response.getData()).size() != 0) {
                        view.refreshEvaluations();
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
