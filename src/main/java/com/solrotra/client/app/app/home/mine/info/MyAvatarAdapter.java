/*
 * Adapter for the avatar grid that binds each AvatarBean to an item view and keeps a single
 * selection. convert hands off to bindAvatar. bindAvatar sizes the image, loads it with a default
 * placeholder, shows the member-only label and the selection marks, and records the position of a
 * selected item. A tap on a different image clears the old entry's flag, sets the new one and
 * refreshes both rows. That rebinding updates selectedPosition again.
 */
package com.solrotra.client.app.app.home.mine.info;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ScreenUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.List;

public class MyAvatarAdapter extends BaseQuickAdapter<AvatarBean, BaseViewHolder> {

    /**
     * Adapter position of the last bound item whose selected flag is set. It starts at 0 and
     * changes only when a selected item is bound.
     */
    private int selectedPosition;

    public MyAvatarAdapter(@Nullable List<AvatarBean> data) {
        super(R.layout.item_my_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AvatarBean item) {
        bindAvatar(helper, item);
    }

    protected void bindAvatar(final BaseViewHolder holder, AvatarBean avatar) {
        GlideImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvMemberOnly = holder.getView(R.id.tv_member_only);
        ImageView ivSelected = holder.getView(R.id.iv_selected);

        // Four avatars per row
        ViewGroup.LayoutParams params = ivAvatar.getLayoutParams();
        // Example: on a 1080 px wide screen where dp2px(75) gives 225, each side is (1080 - 225) /
        // 4 = 213 px after integer division. The height reuses that width, so the image is square.
        params.width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(75.0F)) / 4;
        params.height = params.width;
        ivAvatar.setLayoutParams(params);

        ivAvatar.loadImage(avatar.getAvatarUrl(), R.mipmap.ic_avatar_default);
        if (avatar.isMemberOnly()) {
            tvMemberOnly.setVisibility(View.VISIBLE);
        } else {
            tvMemberOnly.setVisibility(View.GONE);
        }
        if (avatar.isSelected()) {
            // Recorded here so the click handler knows which entry to deselect.
            selectedPosition = holder.getAdapterPosition();
            ivAvatar.setBorderColor(R.color.page_import);
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setBorderColor(R.color.color_transparent);
            ivSelected.setVisibility(View.GONE);
        }
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected avatar does nothing. Otherwise the old and new
                // entries swap flags and both rows are rebound, which moves the border and the
                // check mark.
                if (selectedPosition != holder.getAdapterPosition()) {
                    getData().get(selectedPosition).setSelected(false);
                    getData().get(holder.getAdapterPosition()).setSelected(true);
                    notifyItemChanged(selectedPosition);
                    notifyItemChanged(holder.getAdapterPosition());
                }
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
