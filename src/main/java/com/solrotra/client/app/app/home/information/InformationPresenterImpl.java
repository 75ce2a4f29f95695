/*
 * Drives the news list. It calls InformationModelImpl, checks each reply for code 200 and tells
 * the view to show, append or report. The pageNumber and pageSize fields hold the list position:
 * loadInformation and refreshInformation reset them to page 1 of 10, loadMoreInformation advances
 * the page, and a failed later page steps it back. loadNewsDetail and loadInformationPage take
 * their ids and paging from arguments and leave these fields alone. Every request's Subscription
 * goes through addSubscription.
 */
package com.solrotra.client.app.app.home.information;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.InformationContract;
import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;

public class InformationPresenterImpl extends BasePresenter implements InformationContract.Presenter {

    private InformationContract.Api model;
    private InformationContract.View view;

    private int pageNumber;
    private int pageSize;

    public InformationPresenterImpl(BaseView view) {
        super(view);
        // The cast throws ClassCastException unless the view also implements
        // InformationContract.View.
        this.view = (InformationContract.View) view;
        model = new InformationModelImpl();
    }

    @Override
    public void loadInformation() {
        view.showContent();

        pageNumber = 1;
        pageSize = 10;

        requestInformation(pageNumber, pageSize);
    }

    @Override
    public void refreshInformation() {
        pageNumber = 1;
        pageSize = 10;
        // Sends the same request as requestInformation, but success goes through
        // showInformationList, which also stops the refresh spinner. Any failure only calls
        // showLoading and never showError.
        addSubscription(model.fetchInformation(pageNumber, pageSize, new ResponseSubscriber<InformationResponse>() {
            @Override
            public void onSuccess(InformationResponse informationResponse) {
                if(informationResponse != null && 200 == informationResponse.getCode()) {
                    view.showInformationList(informationResponse.getData());
                } else {
                    view.showLoading();
                }
            }

            @Override
            public void onErrorMessage(String msg) {
                view.showLoading();
            }
        }));
    }

    @Override
    public void loadMoreInformation() {
        // The pre-increment stores the new page before the request, so after loadInformation has
        // loaded page 1, the first call asks for page 2.
        requestInformation(++pageNumber, pageSize);
    }

    @Override
    public void loadNewsDetail(String gameId) {
        view.showContent();

        addSubscription(model.fetchNewsDetail(gameId, new ResponseSubscriber<GameDetailNewsTabBean>() {
            @Override
            public void onSuccess(GameDetailNewsTabBean tabBean) {
                // showLoaded runs on every reply before the code check, so a non-200 reply ends
                // the loading state but shows no tabs.
                view.showLoaded();
                if(tabBean != null && 200 == tabBean.getCode()) {
                    view.showNewsDetail(tabBean.getData());
                }
            }

            @Override
            public void onErrorMessage(String msg) {
                view.showError();
            }
        }));
    }

    @Override
    public void loadInformationPage(String gameId, int position, String categoryId, int pageNumber, int pageSize) {

        // Uses its own paging arguments and leaves the fields untouched. Failures are ignored, and
        // the position is handed back unchanged with the items.
        addSubscription(model.fetchInformationList(gameId, categoryId, pageNumber, pageSize, new ResponseSubscriber<InformationResponse>() {
            @Override
            public void onSuccess(InformationResponse informationResponse) {
                if(informationResponse != null && 200 == informationResponse.getCode()) {
                    view.showInformation(position, informationResponse.getData());
                }
            }

            @Override
            public void onErrorMessage(String msg) {

            }
        }));
    }

    @Override
    public void requestInformation(int pageNumber, int pageSize) {
        addSubscription(model.fetchInformation(pageNumber,
                pageSize, new ResponseSubscriber<InformationResponse>() {
            @Override
            public void onSuccess(InformationResponse informationResponse) {
                // The qualified name is needed because the parameters shadow the fields. The field
                // is read when the reply arrives, so only a reply while it is still 1 ends the
                // first-load state.
                if(InformationPresenterImpl.this.pageNumber == 1) {
                    view.showLoaded();
                }

                if(informationResponse != null && 200 == informationResponse.getCode()) {
                    view.appendInformation(informationResponse.getData());
                }
            }

            @Override
            public void onErrorMessage(String msg) {
                // Example: if page 2 fails, the field drops back to 1, so the next
                // loadMoreInformation asks for page 2 again. A failing page 1 shows the error
                // screen instead.
                if(InformationPresenterImpl.this.pageNumber == 1) {
                    view.showError();
                } else {
                    //加载失败：退回页码，底部停止加载，点击可重试本页
                    InformationPresenterImpl.this.pageNumber--;
                    view.appendInformation(null);
                }
            }
        }));
    }
}
