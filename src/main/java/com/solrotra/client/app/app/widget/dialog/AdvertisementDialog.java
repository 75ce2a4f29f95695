/*
 * Shows a promotional image in a borderless dialog, sends a tap on the image to a destination
 * chosen by the ad's redirect type, and closes on the close icon. The ad data given to the
 * constructor is read in initViews to load the image and again in onClick to pick the destination.
 * Navigating to either screen is followed by dismissing the dialog.
 */
package com.solrotra.client.app.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.splash.SplashBean;
import com.solrotra.client.framework.utils.ActivityNavigator;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

public class AdvertisementDialog extends Dialog implements View.OnClickListener {

    private Context context;
    /**
     * Supplies the image URL, the redirect type, and the game id or web URL used as the
     * destination.
     */
    private SplashBean.DataBean.WinBean adInfo;

    private GlideImageView advertiseImage;
    private ImageView closeButton;

    public AdvertisementDialog(@NonNull Context context, SplashBean.DataBean.WinBean adInfo) {
        super(context, R.style.ThemeOverlay_AppCompat_Dialog);
        this.context = context;
        this.adInfo = adInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background leaves only the layout's own image and close icon
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)));
        setContentView(R.layout.dialog_advertisement);
        // Touching outside does not close it, so the close icon and a tap on the image are the
        // only ways out besides back.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        advertiseImage = (GlideImageView) findViewById(R.id.iv_advertise_image);
        advertiseImage.setOnClickListener(this);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        // The loading drawable shows until the remote image arrives.
        advertiseImage.loadImage(adInfo.getImgUrl(), R.drawable.pic_loading_portrait);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_advertise_image:
                // With no ad data the tap does nothing and the dialog stays open.
                if (adInfo != null) {
                    // Type 1 opens the game detail screen and type 2 opens a web page; any other
                    // value skips navigation but still dismisses.
                    switch (adInfo.getRedirectType()) {
                        case 1:
                            //跳转到游戏详情
                            Bundle bundle = new Bundle();
                            bundle.putString("game_id", adInfo.getRedirectApp());
                            // The context is cast to Activity, so this branch needs the dialog to
                            // have been built with an Activity.
                            ActivityNavigator.startActivity(bundle, (Activity) context, GameDetailActivity.class);
                            break;
                        case 2:
                            //跳转到H5
                            Intent intent = new Intent(context, H5WebPageActivity.class);
                            intent.putExtra("web_url", adInfo.getRedirectUrl());
                            context.startActivity(intent);
                            break;
                    }
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
