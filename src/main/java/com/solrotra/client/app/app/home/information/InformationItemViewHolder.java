/*
 * Renders one InformationItem row of item_information_center. setData fills in the picture, title,
 * time and formatted comment count. Both the picture and the whole row open
 * InformationDetailsActivity for that item through openDetail.
 */
package com.solrotra.client.app.app.home.information;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.NumberUtils;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * RecyclerView的Item
 */

public class InformationItemViewHolder extends BaseViewHolder<InformationResponse.InformationItem> {

    /**
     * Field initializers run after the super constructor has inflated the row, so $ can look up
     * its child views here.
     */
    private RelativeLayout rlItem = $(R.id.rl_item);
    private GlideImageView ivPicture = $(R.id.iv_picture);
    private TextView tvTitle = $(R.id.tv_title);
    private TextView tvCreateTime = $(R.id.tv_create_time);
    private TextView tvCommentNum = $(R.id.tv_comment_num);

    InformationItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_information_center);
    }

    @Override
    public void setData(InformationResponse.InformationItem item) {
        ivPicture.loadImage(item.getIconUrl(), R.drawable.pic_loading_landscape);
        tvTitle.setText(item.getTitle());
        tvCreateTime.setText(item.getCreateTime());
        tvCommentNum.setText(NumberUtils.formatCount(item.getCommentNum()));

        // Listeners are set again on each bind, so a recycled holder opens the item it currently
        // shows and not an earlier one.
        ivPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail(item);
            }
        });

        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetail(item);
            }
        });
    }

    private void openDetail(InformationResponse.InformationItem item) {
        Intent intent = new Intent(getContext(), InformationDetailsActivity.class);
        // The key must match the one InformationDetailsActivity reads with getStringExtra.
        intent.putExtra("information_id", item.getId());
        getContext().startActivity(intent);
    }
}
