/*
 * Gift details bridge that adds nothing to the common calls, so script on that page gets exactly
 * the shared set.
 */
package com.solrotra.client.app.app.interfaces.javascriptinterfaces;

import com.solrotra.client.app.app.base.BaseActivity;

/**
 * 包含以下功能：
 * 1. 继承 {@link CommonJavaScriptInterface} 中的功能<br>
 */
public class GiftDetailsJavaScriptInterface extends CommonJavaScriptInterface {
    public GiftDetailsJavaScriptInterface(BaseActivity activity) {
        super(activity);
    }
}
