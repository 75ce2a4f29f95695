/*
 * Gives one shared entry point to the news endpoints. getInstance sets the RetrofitClient base URL
 * and creates the instance lazily, using double-checked locking on the volatile field. Each getter
 * builds an InformationService from RetrofitClient.getRetrofit, subscribes the caller's Subscriber
 * through RxUtils and returns the Subscription.
 */
package com.solrotra.client.app.app.home.information;

import com.solrotra.client.app.app.detail.news.GameDetailNewsTabBean;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.RxUtils;

import rx.Subscriber;
import rx.Subscription;

public class InformationRepository {

    private static volatile InformationRepository instance;

    private InformationRepository() {
    }

    public static InformationRepository getInstance() {
        // Runs on every call, before the null check, so the shared client is pointed at this host
        // each time the repository is fetched and not only at creation.
        RetrofitClient.setBaseUrl("https://m.gamestudio.example");
        if(instance == null) {
            synchronized(InformationRepository.class) {
                if(instance == null) {
                    instance = new InformationRepository();
                }
            }
        }
        return instance;
    }

    public Subscription getNewsCategories(String gameId, Subscriber<GameDetailNewsTabBean> callback) {
        // The service is created again on each call, so it uses whatever getRetrofit returns at
        // that moment.
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(InformationService.class).getNewsCategories(gameId), callback);
    }

    public Subscription getGameNews(String gameId, String categoryId, int pageNumber, int pageSize, Subscriber<InformationResponse> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(InformationService.class).getGameNews(gameId, categoryId, pageNumber, pageSize), callback);
    }

    public Subscription getNews(int pageNumber, int pageSize, Subscriber<InformationResponse> callback) {
        return RxUtils.subscribe(RetrofitClient.getRetrofit().create(InformationService.class).getNews(pageNumber, pageSize), callback);
    }
}
