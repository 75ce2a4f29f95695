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

    private DetailContract.Api model;
    private DetailContract.View2 detailView;

    public DetailPresenterImpl(BaseView view) {
        super(view);
        detailView = (DetailContract.View2) view;
        model = new DetailModelImpl();
    }


    @Override
    public void loadDetail(final String appId, final String gameId) {
        unfollowDetail(appId,gameId);
        if(!TextUtils.isEmpty(gameId)){
            shareDetail(appId,gameId);
        }
    }

    @Override
    public void followDetail(final String appId, final String gameId) {
        addSubscription(model.fetchDetail(appId, gameId, new ResponseSubscriber<GameDetailsBean>() {
            @Override
            public void onSuccess(GameDetailsBean response) {
                if(response != null && 200 == response.getCode()){
                    detailView.showDetailError(response.getData());
                }
            }

            @Override
            public void onErrorMessage(String message) {
                detailView.showLoading();
            }
        }));
        if(!TextUtils.isEmpty(gameId)){
            shareDetail(appId,gameId);
        }
    }

    @Override
    public void unfollowDetail(String appId, String gameId) {
        detailView.showProgress();
        addSubscription(model.fetchDetail(appId, gameId, new ResponseSubscriber<GameDetailsBean>() {
            @Override
            public void onSuccess(GameDetailsBean response) {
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
    public void likeDetail(final String appId, String gameId) {
        addSubscription(model.postDetailReply(appId, TYPE_FOLLOW,gameId, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    detailView.showMessage(ResourceUtils.getString(R.string.warm_prompt_success_follow));
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }

    @Override
    public void reportDetail(String appId, String gameId) {
        addSubscription(model.postDetailReply(appId, TYPE_UNFOLLOW,gameId, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    detailView.showError(null);
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));

    }

    @Override
    public void submitDetail(final String appId, final String mobile, String gameId) {
        addSubscription(model.postDetailRemark(appId, mobile,gameId, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    detailView.showDetailUpdate(mobile, ResourceUtils.getString(R.string.warm_prompt_success_appointment));
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));

    }

    @Override
    public void shareDetail(String appId, String gameId) {
        addSubscription(model.fetchDetailStatus(appId, gameId, new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean response) {
                if(response != null && 200 == response.getCode()){
                    //当前用户已发表过评论
                    if(((LinkedTreeMap) response.getData()).size()!=0){
                        CommentListResponse.Comment data=new CommentListResponse.Comment();
                        data.setId(String.valueOf(((LinkedTreeMap) response.getData()).get("id")));
                        data.setContent(String.valueOf(((LinkedTreeMap) response.getData()).get("content")));
                        data.setStar(String.valueOf(((LinkedTreeMap) response.getData()).get("level")));
                        detailView.showFollowState(true,data);
                    }else{
                        detailView.showFollowState(false,null);
                    }
                }
            }

            @Override
            public void onErrorMessage(String message) {

            }
        }));
    }
}
