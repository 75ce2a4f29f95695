/*
 * Turns a failed request's Throwable into one user-facing message. handleError picks a server,
 * network or raw error text and passes it to the subclass's onErrorMessage, then shows it as a
 * toast and logs it. onSuccess is left for subclasses to implement and call with the data.
 */
package com.solrotra.client.app.app.interfaces;

import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NetworkUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ResponseSubscriber<D> {
    public abstract void onSuccess(D data);

    public abstract void onErrorMessage(String errorMessage);

    public void handleError(Throwable throwable) {
        String error = "";
        // 服务器错误
        if (throwable instanceof HttpException || (throwable instanceof UnknownHostException && NetworkUtils.isConnected())) {
            error = ResourceUtils.getString(R.string.warm_prompt_error_server);
            onErrorMessage(error);
        } else if (!NetworkUtils.isConnected() || (throwable instanceof SocketTimeoutException)) { // 网络未连接或超时
            error = ResourceUtils.getString(R.string.warm_prompt_network_error);
            onErrorMessage(error);
        } else { // 数据错误
            // Any remaining error while connected shows the exception's own localized message, and
            // the same string is then toasted and logged below.
            error = throwable.getLocalizedMessage();
            onErrorMessage(error);
        }
        ToastUtils.show(error);
        LogUtils.e(error);
    }
}
