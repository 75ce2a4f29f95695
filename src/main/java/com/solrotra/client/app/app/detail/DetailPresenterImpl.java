/*
 * Drives the game detail screen. Each view action starts one request through DetailModelImpl,
 * registers the returned Subscription with addSubscription, and turns the reply into a call on
 * DetailContract.View. A reply updates the view only when it is non-null and its code is 200.
 * Loading and refreshing also fetch the user's own comment when an access token is present.
 * Failures of follow, unfollow and appointment leave the view unchanged.
 */
package com.solrotra.client.app.app.detail;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.DetailContract;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * 详情
 */
public class DetailPresenterImpl extends BasePresenter implements DetailContract.Presenter {

    /**关注*/
    public static final String TYPE_FOLLOW = "1";
    /**取消关注*/
    public static final String TYPE_UNFOLLOW = "2";

    /**
     * Created in the constructor, so every request from this presenter goes through
     * DetailModelImpl.
     */
    private DetailContract.Api model;
    private DetailContract.View detailView;

    public DetailPresenterImpl(BaseView view) {
        super(view);
        // The view passed in must also implement DetailContract.View, or this cast throws
        // ClassCastException during construction.
        detailView = (DetailContract.View) view;
        model = new DetailModelImpl();
    }


    @Override
    public void loadDetail(final String appId, final String accessToken) {
        requestDetail(appId,accessToken);
        // TextUtils.isEmpty is true for both null and "", so a caller without a token gets only
        // the detail request.
        if(!TextUtils.isEmpty(accessToken)){
            loadOwnComment(appId,accessToken);
        }
    }

    @Override
    public void refreshDetail(final String appId, final String accessToken) {
        // Unlike requestDetail, refresh shows no progress indicator and reports through
        // showRefreshedDetail and showRefreshFailed instead.
        addSubscription(model.fetchDetail(appId, accessToken, new ResponseSubscriber<GameDetailsBean>() {
            @Override
            public void onSuccess(GameDetailsBean response) {
                // A reply with any other code, for example 500, is dropped without any call to the
                // view.
                if(response != null && 200 == response.getCode()){
                    detailView.showRefreshedDetail(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String message) {
                detailView.showRefreshFailed();
            }
        }));
        if(!TextUtils.isEmpty(accessToken)){
            loadOwnComment(appId,accessToken);
        }
    }

    @Override
    public void requestDetail(String appId, String accessToken) {
        detailView.showProgress();
        addSubscription(model.fetchDetail(appId, accessToken, new ResponseSubscriber<GameDetailsBean>() {
            @Override
            public void onSuccess(GameDetailsBean response) {
                // hideProgress runs before the code check, so a non-200 reply clears the indicator
                // without showing any detail.
                detailView.hideProgress();
                if(response != null && 200 == response.getCode()){
                    detailView.showDetail(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String message) {
                detailView.showLoadError();
            }
        }));
    }
    @Override
    public void followGame(final String appId, String accessToken) {
        // Sends TYPE_FOLLOW, "1", as the operate value; unfollowGame sends TYPE_UNFOLLOW, "2", to
        // the same model method.
        addSubscription(model.followGame(appId, TYPE_FOLLOW,accessToken, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    detailView.showFollowed(ResourceUtils.getString(R.string.warm_prompt_success_follow));
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void unfollowGame(String appId, String accessToken) {
        addSubscription(model.followGame(appId, TYPE_UNFOLLOW,accessToken, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    // Unlike showFollowed, this passes no prompt text; the message argument is
                    // null.
                    detailView.showUnfollowed(null);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));

    }

    @Override
    public void makeAppointment(final String appId, final String mobile, String accessToken) {
        addSubscription(model.makeAppointment(appId, mobile,accessToken, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    // The mobile argument, captured as final, is passed back to the view along
                    // with the success prompt.
                    detailView.showAppointed(mobile, ResourceUtils.getString(R.string.warm_prompt_success_appointment));
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));

    }

    @Override
    public void loadOwnComment(String appId, String accessToken) {
        addSubscription(model.fetchOwnComment(appId, accessToken, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                // getData() must be a LinkedTreeMap, the map Gson builds for an untyped JSON
                // object, or the casts below throw ClassCastException. An empty map means the user
                // has no comment.
                if(response != null && 200 == response.getCode()){
                    //当前用户已发表过评论
                    if(((LinkedTreeMap) response.getData()).size()!=0){
                        CommentListResponse.Comment data=new CommentListResponse.Comment();
                        // String.valueOf turns a missing key into the text "null" rather than
                        // null, and the reply's level key fills the comment's star.
                        data.setId(String.valueOf(((LinkedTreeMap) response.getData()).get("id")));
                        data.setContent(String.valueOf(((LinkedTreeMap) response.getData()).get("content")));
                        data.setStar(String.valueOf(((LinkedTreeMap) response.getData()).get("level")));
                        detailView.showOwnComment(true,data);
                    }else{
                        detailView.showOwnComment(false,null);
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }
}
