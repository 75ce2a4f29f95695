/*
 * Presents release notes with either a single forced-update button or an ordinary update section,
 * and leaves downloading and closing to an UpdateListener. Choosing update hides the pressed
 * control, reveals the progress bar, and passes both the dialog and the bar to the listener. No
 * button dismisses the dialog itself.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrotra.client.app.R;

public class VersionUpdateDialog extends Dialog implements View.OnClickListener {

    private TextView contentView;
    private ProgressBar progressBar;
    private TextView forceUpdateView;
    private TextView cancelView;
    private TextView ordinaryUpdateView;
    private RelativeLayout ordinaryLayout;
    private UpdateListener listener;

    private String content;
    /**
     * True shows only the forced-update button; false shows only the ordinary update section.
     */
    private boolean forceUpdate;

    public VersionUpdateDialog(@NonNull Context context, String content, boolean forceUpdate, UpdateListener listener) {
        super(context, R.style.ThemeOverlay_AppCompat_Dialog);
        this.content = content;
        this.forceUpdate = forceUpdate;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_version_update);
        initViews();
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_update_content);
        progressBar = (ProgressBar) findViewById(R.id.pb_update);
        forceUpdateView = (TextView) findViewById(R.id.tv_force_update);
        forceUpdateView.setOnClickListener(this);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        ordinaryUpdateView = (TextView) findViewById(R.id.tv_ordinary_update);
        ordinaryUpdateView.setOnClickListener(this);
        ordinaryLayout = (RelativeLayout) findViewById(R.id.rl_ordinary_update);
        contentView.setText(content);
        // Visibility is set both ways, so the result does not depend on the layout's defaults.
        if (forceUpdate) {
            ordinaryLayout.setVisibility(View.GONE);
            forceUpdateView.setVisibility(View.VISIBLE);
        } else {
            ordinaryLayout.setVisibility(View.VISIBLE);
            forceUpdateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_force_update:
                // With a null listener the click does nothing and the button stays visible.
                if (listener != null) {
                    forceUpdateView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The listener gets both the bar and the dialog, so progress display and
                    // dismissal are left to it.
                    listener.onStartDownload(this, progressBar);
                }
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    // Cancel also leaves dismissal to the listener.
                    listener.onCancel(this);
                }
                break;
            case R.id.tv_ordinary_update:
                if (listener != null) {
                    ordinaryLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    listener.onStartDownload(this, progressBar);
                }
                break;
        }
    }

    /**
     * Both methods receive the dialog because it does not close itself on any button.
     */
    public interface UpdateListener {

        void onStartDownload(Dialog dialog, ProgressBar progressBar);

        void onCancel(Dialog dialog);
    }
}
