/*
 * Binds one gift package to a recycled list row: cover image, OS labels, game icon, names, up to
 * five reward slots and a claim button. setData sets every slot's visibility on each call, so a
 * reused row never keeps views from the item it showed before. Tapping the row opens
 * GiftDetailsActivity straight away, while the claim button first checks for a stored access token
 * and opens LoginH5Activity when there is none. setHideGameId, if called, changes the game id sent
 * to the detail screen.
 */
package com.solrotra.client.app.app.home.gift;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.RSCTrapezoidImageView;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * Row holder built by the list adapter; one instance is reused for many items as the list scrolls.
 */
public class GiftItemHolder extends BaseViewHolder<GiftCenterPagerBean.GiftPagerItem> {

    /**
     * Defaults to false; when true, openGiftDetail sends "-1" instead of the package's app id.
     */
    private boolean hideGameId;

    private RelativeLayout itemLayout;
    private RSCTrapezoidImageView firstGiftIcon;
    private TextView supportIosText;
    private TextView supportAndroidText;
    private TextView supportWebText;
    private GlideImageView gameIcon;
    private TextView giftNameText;
    private TextView gameNameText;
    private GlideImageView gift1Icon;
    private TextView gift1Text;
    private LinearLayout gift1Layout;
    private GlideImageView gift2Icon;
    private TextView gift2Text;
    private LinearLayout gift2Layout;
    private GlideImageView gift3Icon;
    private TextView gift3Text;
    private LinearLayout gift3Layout;
    private GlideImageView gift4Icon;
    private TextView gift4Text;
    private LinearLayout gift4Layout;
    private GlideImageView gift5Icon;
    private TextView gift5Text;
    private LinearLayout gift5Layout;
    private TextView getGiftButton;

    public GiftItemHolder(ViewGroup parent) {
        // The base class inflates item_gift_center_pager; the lookups below run once per holder,
        // not on each bind.
        super(parent, R.layout.item_gift_center_pager);

        itemLayout = $(R.id.rl_item);
        firstGiftIcon = $(R.id.tiv_first_gift_icon);
        supportIosText = $(R.id.tv_support_ios);
        supportAndroidText = $(R.id.tv_support_android);
        supportWebText = $(R.id.tv_support_web);
        gameIcon = $(R.id.iv_game_icon);
        giftNameText = $(R.id.tv_gift_name);
        gameNameText = $(R.id.tv_game_name);
        gift1Icon = $(R.id.iv_gift1);
        gift1Text = $(R.id.tv_gift1);
        gift1Layout = $(R.id.ll_gift1);
        gift2Icon = $(R.id.iv_gift2);
        gift2Text = $(R.id.tv_gift2);
        gift2Layout = $(R.id.ll_gift2);
        gift3Icon = $(R.id.iv_gift3);
        gift3Text = $(R.id.tv_gift3);
        gift3Layout = $(R.id.ll_gift3);
        gift4Icon = $(R.id.iv_gift4);
        gift4Text = $(R.id.tv_gift4);
        gift4Layout = $(R.id.ll_gift4);
        gift5Icon = $(R.id.iv_gift5);
        gift5Text = $(R.id.tv_gift5);
        gift5Layout = $(R.id.ll_gift5);
        getGiftButton = $(R.id.tv_get_gift);
    }

    /**
     * The cover is loaded at a fixed 215 by 185 dp. Each OS label is shown only if compatible_os
     * contains its digit, "1" for iOS, "2" for Android and "3" for Web, and is set to GONE
     * otherwise, so a recycled row drops labels from its last item.
     */
    @Override
    public void setData(GiftCenterPagerBean.GiftPagerItem item) {
        //封面大图
        Glide.with(getContext())
                .load(item.getCoverImg())
                .apply(new RequestOptions().override(DensityUtils.dp2px(215.0F), DensityUtils.dp2px(185.0F)))
                .into(firstGiftIcon);

        //兼容性
        if (item.getCompatibleOs().contains("1")) {
            supportIosText.setVisibility(View.VISIBLE);
        } else {
            supportIosText.setVisibility(View.GONE);
        }
        if (item.getCompatibleOs().contains("2")) {
            supportAndroidText.setVisibility(View.VISIBLE);
        } else {
            supportAndroidText.setVisibility(View.GONE);
        }
        if (item.getCompatibleOs().contains("3")) {
            supportWebText.setVisibility(View.VISIBLE);
        } else {
            supportWebText.setVisibility(View.GONE);
        }

        //游戏Icon
        gameIcon.loadImage(item.getIcon(), R.drawable.ic_gameicon_default);
        // A second Glide load of the same icon; its drawable is not displayed, and once it is
        // ready only the icon's background is set to transparent.
        Glide.with(getContext()).asDrawable()
                .load(item.getIcon())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        gameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                    }
                });

        //礼包标题
        giftNameText.setText(item.getGiftName());
        //游戏名称
        gameNameText.setText(item.getAppName());


        // Maps the count of gifts to slots. For example, 2 gifts go to slots 1 and 3, 3 gifts to
        // slots 1, 3 and 4, and 4 gifts to slots 1 to 4. Every branch sets all five layouts, so a
        // row reused from an item with more gifts hides the extra slots.
        if (item.getGifts().size() == 0) {//显示0个礼包
            gift1Layout.setVisibility(View.GONE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.GONE);
            gift4Layout.setVisibility(View.GONE);
            gift5Layout.setVisibility(View.GONE);
        } else if (item.getGifts().size() == 1) { //显示1个礼包
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.GONE);
            gift4Layout.setVisibility(View.GONE);
            gift5Layout.setVisibility(View.GONE);
            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
        } else if (item.getGifts().size() == 2) {//显示2个礼包
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.VISIBLE);
            gift4Layout.setVisibility(View.GONE);
            gift5Layout.setVisibility(View.GONE);
            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
            gift3Icon.loadImage(item.getGifts().get(1).getIconUrl(), R.drawable.ic_gameicon_default);
            gift3Text.setText(item.getGifts().get(1).getDesc());
        } else if (item.getGifts().size() == 3) {//显示3个礼包
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.VISIBLE);
            gift4Layout.setVisibility(View.VISIBLE);
            gift5Layout.setVisibility(View.GONE);
            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
            gift3Icon.loadImage(item.getGifts().get(1).getIconUrl(), R.drawable.ic_gameicon_default);
            gift3Text.setText(item.getGifts().get(1).getDesc());
            gift4Icon.loadImage(item.getGifts().get(2).getIconUrl(), R.drawable.ic_gameicon_default);
            gift4Text.setText(item.getGifts().get(2).getDesc());
        } else if (item.getGifts().size() == 4) {//显示4个礼包
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.VISIBLE);
            gift3Layout.setVisibility(View.VISIBLE);
            gift4Layout.setVisibility(View.VISIBLE);
            gift5Layout.setVisibility(View.GONE);
            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
            gift2Icon.loadImage(item.getGifts().get(1).getIconUrl(), R.drawable.ic_gameicon_default);
            gift2Text.setText(item.getGifts().get(1).getDesc());
            gift3Icon.loadImage(item.getGifts().get(2).getIconUrl(), R.drawable.ic_gameicon_default);
            gift3Text.setText(item.getGifts().get(2).getDesc());
            gift4Icon.loadImage(item.getGifts().get(3).getIconUrl(), R.drawable.ic_gameicon_default);
            gift4Text.setText(item.getGifts().get(3).getDesc());
        } else if (item.getGifts().size() >= 5) {//显示5个礼包
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.VISIBLE);
            gift3Layout.setVisibility(View.VISIBLE);
            gift4Layout.setVisibility(View.VISIBLE);
            gift5Layout.setVisibility(View.VISIBLE);
            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
            gift2Icon.loadImage(item.getGifts().get(1).getIconUrl(), R.drawable.ic_gameicon_default);
            gift2Text.setText(item.getGifts().get(1).getDesc());
            gift3Icon.loadImage(item.getGifts().get(2).getIconUrl(), R.drawable.ic_gameicon_default);
            gift3Text.setText(item.getGifts().get(2).getDesc());
            gift4Icon.loadImage(item.getGifts().get(3).getIconUrl(), R.drawable.ic_gameicon_default);
            gift4Text.setText(item.getGifts().get(3).getDesc());
            gift5Icon.loadImage(item.getGifts().get(4).getIconUrl(), R.drawable.ic_gameicon_default);
            gift5Text.setText(item.getGifts().get(4).getDesc());
        }

        //领取按钮
        if ("0".equals(item.getRemain())) {
            // Only the exact string "0" gives the gray sold-out style; any other value, including
            // null, gives the red claim style.
            getGiftButton.setText("抢完了");
            getGiftButton.setBackgroundResource(R.drawable.shape_background_gray_cornersthirteen);
        } else {
            getGiftButton.setText("领取");
            getGiftButton.setBackgroundResource(R.drawable.shape_background_red_cornersthirteen);
        }

        // Listeners are replaced on each bind, so a reused row always acts on the item it
        // currently shows; a row tap needs no login.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGiftDetail(item.getId(), item.getAppId());
            }
        });

        getGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the token from AccountManager each time the button is tapped; a null or
                // empty value sends the user to the login screen instead of the details screen.
                if (!TextUtils.isEmpty(AccountManager.getInstance().getString("access_token"))) {
                    openGiftDetail(item.getId(), item.getAppId());
                } else {
                    Intent i = new Intent(getContext(), LoginH5Activity.class);
                    getContext().startActivity(i);
                }
            }
        });
    }

    /**
     * Starts the details screen with two String extras, gift_id and game_id.
     */
    private void openGiftDetail(String giftId, String gameId) {
        Intent intent = new Intent(getContext(), GiftDetailsActivity.class);
        intent.putExtra("gift_id", giftId);
        if (hideGameId) {
            intent.putExtra("game_id", "-1");
        } else {
            intent.putExtra("game_id", gameId);
        }
        getContext().startActivity(intent);
    }

    /**
     * Returns this so the holder can be configured in the same expression that creates it.
     */
    public GiftItemHolder setHideGameId(boolean hideGameId) {
        this.hideGameId = hideGameId;
        return this;
    }
}
