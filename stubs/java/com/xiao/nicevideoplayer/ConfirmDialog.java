// Stand-in for the confirm dialog of the modified NiceVideoPlayer fork this app used (no
// upstream name), not served by Maven Central: written from its callers, who use it as the "no Wi-Fi, download
// anyway?" prompt. Built in code (no resources).
package com.xiao.nicevideoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmDialog extends AlertDialog {

    public interface OnConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmDialog(Context context, String message, final OnConfirmListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onConfirm();
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }
}
