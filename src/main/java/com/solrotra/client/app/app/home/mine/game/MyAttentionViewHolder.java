package com.solrotra.client.app.app.home.mine.game;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.d.q;
import com.facebook.drawee.e.e;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * 我的关注 ViewHolder
 */
public class MyAttentionViewHolder extends com.jude.easyrecyclerview.a.a_2<GameItem> {

    SimpleDraweeView ivGameImage;
    GlideImageView ivGameIcon;
    TextView tvGameSlogan;
    TextView tvGameStatus;
    RSCProgressBar pbDownloadProgress;
    RelativeLayout rlGameInfo;
    LinearLayout llItem;

    public MyAttentionViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_my_attention);
        ivGameImage = (SimpleDraweeView) a(R.id.iv_game_image);
        ivGameIcon = (GlideImageView) a(R.id.iv_game_icon);
        tvGameSlogan = (TextView) a(R.id.tv_game_slogan);
        tvGameStatus = (TextView) a(R.id.tv_game_status);
        pbDownloadProgress = (RSCProgressBar) a(R.id.pb_download_progress);
        rlGameInfo = (RelativeLayout) a(R.id.rl_game_info);
        llItem = (LinearLayout) a(R.id.ll_item);

        com.facebook.drawee.e.a_2 hierarchy = com.facebook.drawee.e.b_2.a(a().getResources())
                .e(q.c_2.h_3)
                .e(ResourceUtils.getDrawable(R.drawable.shape_background_gray_topcornersfive))
                .a(300)
                .d(R.drawable.pic_loading_landscape)
                .c(q.c_2.g_3)
                .b(R.drawable.pic_loading_landscape)
                .a(q.c_2.g_3)
                .c(R.drawable.pic_loading_landscape)
                .b(q.c_2.g_3)
                .g(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                .f(new ColorDrawable(ResourceUtils.getColor(R.color.color_transparent)))
                .a(e.b(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), 0.0F, 0.0F))
                .t();
        ivGameImage.setHierarchy(hierarchy);
    }

    @Override
    public void a(GameItem data) {

    }

}
