/*
 * Retrofit declarations for creating and editing a game comment, each returning an RxJava
 * Observable of the shared response wrapper. addComment sends the ReplyRequest as the request
 * body, while updateComment sends form fields; both carry the access token as a query parameter.
 */
package com.solrotra.client.app.app.detail.comment.publish;

import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CommentApi {
    @POST("/addGameComment")
    Observable<HttpResponseBean> addComment(@Body ReplyRequest request, @Query("access_token") String accessToken);

    @POST("/gameComment")
    @FormUrlEncoded
    Observable<HttpResponseBean> updateComment(@Field("id") String id,
                                               @Field("content") String content,
                                               @Field("level") int level,
                                               @Query("access_token") String accessToken);
}
