package com.solrotra.client.app.app;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.solrotra.client.framework.network.RetrofitClient;
import com.solrotra.client.framework.utils.Utils;

/**
 * The application: gives the utilities their Context and sets up the image and download libraries.
 */
public class SolrotraApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Fresco.initialize(this);
        OkGo.getInstance().init(this).setOkHttpClient(RetrofitClient.getOkHttpClient());
    }
}
