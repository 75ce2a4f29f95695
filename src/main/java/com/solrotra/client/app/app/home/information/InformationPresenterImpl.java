package com.solrotra.client.app.app.home.information;

import com.solrotra.client.app.app.base.BasePresenter;
import com.solrotra.client.app.app.contract.InformationContract;
import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.app.app.interfaces.ResponseSubscriber;
import com.solrotra.client.framework.mvp.view.BaseView;

public class InformationPresenterImpl extends BasePresenter implements InformationContract.Presenter {

    private InformationContract.Api model;
    private InformationContract.View2 view;

    private int pageNumber;
    private int pageSize;

    public InformationPresenterImpl(BaseView view) {
        super(view);
        this.view = (InformationContract.View2) view;
        model = new InformationModelImpl();
    }

    @Override
    public void refreshInformation() {
        view.showContent();

        pageNumber = 1;
        pageSize = 10;

        loadInformation(pageNumber, pageSize);
    }

    @Override
    public void loadMoreInformation() {
        pageNumber = 1;
        pageSize = 10;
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
    public void retryInformation() {
        loadInformation(++pageNumber, pageSize);
    }

    @Override
    public void loadNewsDetail(String gameId) {
        view.showContent();

        addSubscription(model.fetchNewsDetail(gameId, new ResponseSubscriber<GameDetailNewsTabBean>() {
            @Override
            public void onSuccess(GameDetailNewsTabBean GameDetailNewsTabBean) {
                view.showLoaded();
                if(GameDetailNewsTabBean != null && 200 == GameDetailNewsTabBean.getCode()) {
                    view.showNewsDetail(GameDetailNewsTabBean.getData());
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
    public void loadInformation(int pageNumber, int pageSize) {
        addSubscription(model.fetchInformation(pageNumber,
                pageSize, new ResponseSubscriber<InformationResponse>() {
            @Override
            public void onSuccess(InformationResponse informationResponse) {
                if(InformationPresenterImpl.this.pageNumber == 1) {
                    view.showLoaded();
                }

                if(informationResponse != null && 200 == informationResponse.getCode()) {
                    view.appendInformation(informationResponse.getData());
                }
            }

            @Override
            public void onErrorMessage(String msg) {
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
