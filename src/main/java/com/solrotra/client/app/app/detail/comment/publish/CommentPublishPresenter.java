/*
 * Drives comment creation and editing: it calls CommentModel and decides what the view shows for
 * each response. A response counts as success only when it is non-null, has code 200, and its
 * data, read as a Gson LinkedTreeMap, holds at least one entry. Then the view gets the response
 * and a fixed success string. Code 200 with empty data shows the server's message as a toast, and
 * other codes do nothing. Failures call the view with a null message, and each Subscription is
 * handed to addSubscription.
 */
package com.solrotra.client.app.app.detail.comment.publish;

import com.google.gson.internal.LinkedTreeMap;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.ReplyContract;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

public class CommentPublishPresenter extends BasePresenter implements ReplyContract.Presenter{

    private ReplyContract.View view;
    private ReplyContract.Api model;

    public CommentPublishPresenter(BaseView baseView) {
        super(baseView);
        // The base view must also implement ReplyContract.View, or this cast throws a
        // ClassCastException.
        this.view = (ReplyContract.View)baseView;
        model = new CommentModel();
    }

    @Override
    public void publishComment(ReplyRequest request, String accessToken) {
            addSubscription(model.addComment(request, accessToken, new ResponseSubscriber<HttpResponseBean>() {
                @Override
                public void onSuccess(HttpResponseBean comment) {

                    if ((comment != null) && (200 == comment.getCode())) {
                        // The cast assumes Gson parsed the data field as a JSON object; an array,
                        // a string or null here throws inside the callback.
                        if(((LinkedTreeMap)comment.getData()).size()!=0){
                            view.showPublishSuccess(comment, ResourceUtils.getString(R.string.warm_prompt_success_publish));
                        }else{
                            ToastUtils.show(comment.getMsg());
                        }
                    }
                }

                @Override
                public void onErrorMessage(String errorMsg) {
                    // errorMsg is not passed on; the view receives null.
                    view.showMessage(null);
                }
            }));
    }

    @Override
    public void updateComment(String id, String content, int level, String accessToken) {
        addSubscription(model.updateComment(id, content, level, accessToken,new ResponseSubscriber<HttpResponseBean>() {
            @Override
            public void onSuccess(HttpResponseBean comment) {

                if ((comment != null) && (200 == comment.getCode())) {
                    // Same success test as publishing, but routed to showUpdateSuccess so the view
                    // reads the fields under the edit response's keys.
                    if(((LinkedTreeMap)comment.getData()).size()!=0){
                        view.showUpdateSuccess(comment, ResourceUtils.getString(R.string.warm_prompt_success_publish));
                    }else{
                        ToastUtils.show(comment.getMsg());
                    }
                }
            }

            @Override
            public void onErrorMessage(String errorMsg) {
                // Update failures go to showError rather than showMessage, again with null.
                view.showError(null);
            }
        }));
    }
}
