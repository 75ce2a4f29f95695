// Stand-in for OkGo's GetRequest (com.lzy.net:okgo:3.0.4), not served by Maven Central: only the members
// this app (and the OkServer stand-in) calls. A GET of the url, sent with OkGo's OkHttpClient.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest<T> {

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public GetRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public Response execute() throws IOException {
        Request request = new Request.Builder().url(url).headers(headers.build()).get().build();
        return OkGo.getInstance().getOkHttpClient().newCall(request).execute();
    }
}
