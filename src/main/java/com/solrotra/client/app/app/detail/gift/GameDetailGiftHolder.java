/*
 * Renders one gift-package card on a game detail page. The card shows a cover image,
 * supported-platform badges, the game icon and names, up to five reward slots and a claim button.
 * setData runs on every bind: it fills the views, resets visibility and click listeners, then
 * recolours the card if a colour scheme was stored earlier through setColorConf. Tapping the card
 * opens the gift detail screen through openGiftDetail. The button does the same only when an
 * access token is stored; otherwise it opens the login screen.
 */
package com.solrotra.client.app.app.detail.gift;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.home.gift.GiftCenterPagerBean;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.login.LoginH5Activity;
import com.solrotra.client.app.app.widget.RSCTrapezoidImageView;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * The holder is bound to gift pager items. Its views are looked up once in the constructor and
 * reused for every later item, so each bind must set again every visibility, text and listener it
 * depends on.
 */
public class GameDetailGiftHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<GiftCenterPagerBean.GiftPagerItem> {

    private RelativeLayout itemLayout;
    private RSCTrapezoidImageView firstGiftIcon;
    private TextView iosSupportView;
    private TextView androidSupportView;
    private TextView webSupportView;
    private GlideImageView gameIcon;
    private TextView giftNameView;
    private TextView gameNameView;
    private GlideImageView gift1Icon;
    private GlideImageView gift2Icon;
    private GlideImageView gift3Icon;
    private GlideImageView gift4Icon;
    private GlideImageView gift5Icon;
    private TextView gift1Text;
    private TextView gift2Text;
    private TextView gift3Text;
    private TextView gift4Text;
    private TextView gift5Text;
    private LinearLayout gift1Layout;
    private LinearLayout gift2Layout;
    private LinearLayout gift3Layout;
    private LinearLayout gift4Layout;
    private LinearLayout gift5Layout;
    private FrameLayout gift1Frame;
    private FrameLayout gift2Frame;
    private FrameLayout gift3Frame;
    private FrameLayout gift4Frame;
    private FrameLayout gift5Frame;
    private TextView getGiftButton;

    /**
     * This optional colour scheme is read by setData. When it is null, the layout's own colours
     * are kept. setData never clears it, so a scheme once set applies to every later bind of this
     * holder.
     */
    private GameDetailsBean.GameDetailData.ColorConfBean colorConf;

    /**
     * The constructor inflates item_game_detail_gift for the parent. Each $ call fetches a child
     * view by id, so the fields are ready before any setData call.
     */
    GameDetailGiftHolder(ViewGroup parent) {
        super(parent, R.layout.item_game_detail_gift);
        itemLayout = $(R.id.rl_item);
        firstGiftIcon = $(R.id.tiv_first_gift_icon);
        iosSupportView = $(R.id.tv_support_ios);
        androidSupportView = $(R.id.tv_support_android);
        webSupportView = $(R.id.tv_support_web);
        gameIcon = $(R.id.iv_game_icon);
        giftNameView = $(R.id.tv_gift_name);
        gameNameView = $(R.id.tv_game_name);
        gift1Icon = $(R.id.iv_gift1);
        gift2Icon = $(R.id.iv_gift2);
        gift3Icon = $(R.id.iv_gift3);
        gift4Icon = $(R.id.iv_gift4);
        gift5Icon = $(R.id.iv_gift5);
        gift1Text = $(R.id.tv_gift1);
        gift2Text = $(R.id.tv_gift2);
        gift3Text = $(R.id.tv_gift3);
        gift4Text = $(R.id.tv_gift4);
        gift5Text = $(R.id.tv_gift5);
        gift1Layout = $(R.id.ll_gift1);
        gift2Layout = $(R.id.ll_gift2);
        gift3Layout = $(R.id.ll_gift3);
        gift4Layout = $(R.id.ll_gift4);
        gift5Layout = $(R.id.ll_gift5);
        gift1Frame = $(R.id.fl_gift1);
        gift2Frame = $(R.id.fl_gift2);
        gift3Frame = $(R.id.fl_gift3);
        gift4Frame = $(R.id.fl_gift4);
        gift5Frame = $(R.id.fl_gift5);
        getGiftButton = $(R.id.tv_get_gift);
    }

    @Override
    public void setData(final GiftCenterPagerBean.GiftPagerItem item) {
        // The override makes Glide decode the cover at a fixed 215 by 185 dp, converted to pixels,
        // whatever size the trapezoid view has.
        Glide.with(getContext()).load(item.getCoverImgOrigin()).apply(new RequestOptions().override(DensityUtils.dp2px(215.0F), DensityUtils.dp2px(185.0F))).into(firstGiftIcon);
        // The compatible-OS string is checked by substring. "1" controls the iOS badge, "2" the
        // Android badge and "3" the web badge. For example, "1,3" shows iOS and web and hides
        // Android. Each badge is set to VISIBLE or GONE explicitly, so a reused holder never keeps
        // a badge from the previous item.
        if (item.getCompatibleOs().contains("1")) {
            iosSupportView.setVisibility(View.VISIBLE);
        } else {
            iosSupportView.setVisibility(View.GONE);
        }
        if (item.getCompatibleOs().contains("2")) {
            androidSupportView.setVisibility(View.VISIBLE);
        } else {
            androidSupportView.setVisibility(View.GONE);
        }
        if (item.getCompatibleOs().contains("3")) {
            webSupportView.setVisibility(View.VISIBLE);
        } else {
            webSupportView.setVisibility(View.GONE);
        }
        // The icon is loaded twice from the same URL. loadImage shows it with a default
        // placeholder. The second request only clears the icon's background to transparent once
        // Glide delivers the drawable, so the background remains only while no image has loaded.
        gameIcon.loadImage(item.getIcon(), R.drawable.ic_gameicon_default);
        Glide.with(getContext())
                .asDrawable()
                .load(item.getIcon())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> f) {
                        gameIcon.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                    }
                });
        giftNameView.setText(item.getGiftName());
        gameNameView.setText(item.getAppName());

        // The number of gifts decides which slots are shown. For 1 gift only slot 1 is used. For
        // 2, slots 1 and 3; for 3, slots 1, 3 and 4; for 4, slots 1 to 4. For 5 or more, slots 1
        // to 5 show the first five gifts and the rest are ignored. Slot 2 appears only with four
        // or more gifts, and slot 5 only with five or more. Hidden slots keep the text and icon
        // from an earlier bind but are GONE.
        if (item.getGifts().size() == 0) {
            gift1Layout.setVisibility(View.GONE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.GONE);
            gift4Layout.setVisibility(View.GONE);
            gift5Layout.setVisibility(View.GONE);
        } else if (item.getGifts().size() == 1) {
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.GONE);
            gift4Layout.setVisibility(View.GONE);
            gift5Layout.setVisibility(View.GONE);

            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
        } else if (item.getGifts().size() == 2) {
            gift1Layout.setVisibility(View.VISIBLE);
            gift2Layout.setVisibility(View.GONE);
            gift3Layout.setVisibility(View.VISIBLE);
            gift4Layout.setVisibility(View.GONE);
            gift5Layout.setVisibility(View.GONE);

            gift1Icon.loadImage(item.getGifts().get(0).getIconUrl(), R.drawable.ic_gameicon_default);
            gift1Text.setText(item.getGifts().get(0).getDesc());
            gift3Icon.loadImage(item.getGifts().get(1).getIconUrl(), R.drawable.ic_gameicon_default);
            gift3Text.setText(item.getGifts().get(1).getDesc());
        } else if (item.getGifts().size() == 3) {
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
        } else if (item.getGifts().size() == 4) {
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
        } else if (item.getGifts().size() >= 5) {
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

        // Remaining stock is compared as the string "0". Only that exact value gives the grey "all
        // gone" button. Any other value, null included, gives the red "claim" button.
        if ("0".equals(item.getRemain())) {
            getGiftButton.setText("抢完了");
            getGiftButton.setBackgroundResource(R.drawable.shape_background_gamedetail_get_gift_gray);
        } else {
            getGiftButton.setText("领取");
            getGiftButton.setBackgroundResource(R.drawable.shape_background_gamedetail_get_gift_red);
        }

        // Listeners are replaced on every bind so that they capture the item currently shown, not
        // one from an earlier bind.
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGiftDetail(item.getId(), item.getAppId());
            }
        });

        getGiftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is judged only by a non-empty access_token stored in AccountManager.
                // Without one, the tap opens LoginH5Activity and does not go on to the gift
                // detail, so the user has to tap again after logging in.
                boolean isLogin = !TextUtils.isEmpty(AccountManager.getInstance().getString("access_token"));
                if (isLogin) {
                    openGiftDetail(item.getId(), item.getAppId());
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginH5Activity.class));
                }
            }
        });

        // 应用配色
        try {
            // Every configured colour goes through Color.parseColor, including the four whose
            // results are never used. A malformed value in any of them throws, the catch below
            // skips the whole recolouring, and the card keeps its layout colours.
            if (colorConf != null) {
                Color.parseColor(colorConf.getBgMain());
                int pageColor = Color.parseColor(colorConf.getBgSupply());
                int accentColor = Color.parseColor(colorConf.getPageImport());
                Color.parseColor(colorConf.getPageSecondImport());
                int contentColor = Color.parseColor(colorConf.getBodyMain());
                Color.parseColor(colorConf.getBodySupply());
                int specialColor = Color.parseColor(colorConf.getBodySecondSupply());

                // The special colour fills the background behind all five slot icons, hidden ones
                // included.
                gift1Icon.setBackgroundColor(specialColor);
                gift2Icon.setBackgroundColor(specialColor);
                gift3Icon.setBackgroundColor(specialColor);
                gift4Icon.setBackgroundColor(specialColor);
                gift5Icon.setBackgroundColor(specialColor);

                // These casts expect the layout backgrounds to be GradientDrawables. The fill is
                // changed in place to the page colour, and the wrapped drawable is set back on the
                // view. If an exception is thrown part way through, changes made before it stay
                // applied.
                GradientDrawable itemImgGradientDrawable = (GradientDrawable) itemLayout.getBackground();
                itemImgGradientDrawable.setColor(pageColor);
                itemLayout.setBackground(DrawableUtils.wrap(itemImgGradientDrawable));

                // Index 0 of getCompoundDrawables is the start-side (left) drawable. It is
                // wrapped, tinted with the special colour and set back with intrinsic bounds, so
                // each platform badge icon matches the scheme.
                Drawable iosDrawable = DrawableUtils.wrap(iosSupportView.getCompoundDrawables()[0]);
                DrawableCompat.setTint(iosDrawable, specialColor);
                iosSupportView.setCompoundDrawablesWithIntrinsicBounds(iosDrawable, null, null, null);

                Drawable androidDrawable = DrawableUtils.wrap(androidSupportView.getCompoundDrawables()[0]);
                DrawableCompat.setTint(androidDrawable, specialColor);
                androidSupportView.setCompoundDrawablesWithIntrinsicBounds(androidDrawable, null, null, null);

                Drawable webDrawable = DrawableUtils.wrap(webSupportView.getCompoundDrawables()[0]);
                DrawableCompat.setTint(webDrawable, specialColor);
                webSupportView.setCompoundDrawablesWithIntrinsicBounds(webDrawable, null, null, null);


                // setStroke takes its width in pixels, so each slot frame gets a 1-pixel border in
                // the special colour. All five frames are styled whatever the gift count.
                GradientDrawable giftImgGradientDrawable1 = (GradientDrawable) gift1Frame.getBackground();
                giftImgGradientDrawable1.setStroke(1, specialColor);
                gift1Frame.setBackground(DrawableUtils.wrap(giftImgGradientDrawable1));

                GradientDrawable giftImgGradientDrawable2 = (GradientDrawable) gift2Frame.getBackground();
                giftImgGradientDrawable2.setStroke(1, specialColor);
                gift2Frame.setBackground(DrawableUtils.wrap(giftImgGradientDrawable2));

                GradientDrawable giftImgGradientDrawable3 = (GradientDrawable) gift3Frame.getBackground();
                giftImgGradientDrawable3.setStroke(1, specialColor);
                gift3Frame.setBackground(DrawableUtils.wrap(giftImgGradientDrawable3));

                GradientDrawable giftImgGradientDrawable4 = (GradientDrawable) gift4Frame.getBackground();
                giftImgGradientDrawable4.setStroke(1, specialColor);
                gift4Frame.setBackground(DrawableUtils.wrap(giftImgGradientDrawable4));

                GradientDrawable giftImgGradientDrawable5 = (GradientDrawable) gift5Frame.getBackground();
                giftImgGradientDrawable5.setStroke(1, specialColor);
                gift5Frame.setBackground(DrawableUtils.wrap(giftImgGradientDrawable5));

                // This works on the drawable that setBackgroundResource installed just above. The
                // fill follows the same remain check: the special colour when stock is "0", the
                // accent colour otherwise. It replaces the grey or red of the resource.
                GradientDrawable getGiftGradientDrawable = (GradientDrawable) getGiftButton.getBackground();
                if ("0".equals(item.getRemain())) {
                    getGiftGradientDrawable.setColor(specialColor);
                } else {
                    getGiftGradientDrawable.setColor(accentColor);
                }
                getGiftButton.setBackground(DrawableUtils.wrap(getGiftGradientDrawable));

                // Titles, badge labels and slot descriptions all share the content colour, so text
                // stays uniform however many slots are visible.
                giftNameView.setTextColor(contentColor);
                gameNameView.setTextColor(contentColor);
                iosSupportView.setTextColor(contentColor);
                androidSupportView.setTextColor(contentColor);
                webSupportView.setTextColor(contentColor);

                gift1Text.setTextColor(contentColor);
                gift2Text.setTextColor(contentColor);
                gift3Text.setTextColor(contentColor);
                gift4Text.setTextColor(contentColor);
                gift5Text.setTextColor(contentColor);

                // The button text takes the card's page colour, which is also the fill set on
                // itemLayout above.
                getGiftButton.setTextColor(pageColor);
            }
        } catch (Exception e) {
            // Any failure while recolouring is logged and binding ends normally. Texts, images,
            // visibility and listeners set earlier in setData are kept.
            LogUtils.e(e);
        }
    }

    /**
     * The card click and the logged-in button click both come here. The helper starts
     * GiftDetailsActivity from the holder's context, passing the gift id as gift_id and the game
     * id as game_id.
     */
    private void openGiftDetail(String giftID, String gameID) {
        Intent intent = new Intent(getContext(), GiftDetailsActivity.class);
        intent.putExtra("gift_id", giftID);
        intent.putExtra("game_id", gameID);
        getContext().startActivity(intent);
    }

    /**
     * This returns the holder so the call can be chained after construction. The scheme takes
     * effect at the next setData call; views already bound are not recoloured.
     */
    public GameDetailGiftHolder setColorConf(GameDetailsBean.GameDetailData.ColorConfBean colorConf) {
        this.colorConf = colorConf;
        return this;
    }

}
