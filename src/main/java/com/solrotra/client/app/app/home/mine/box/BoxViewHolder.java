/*
 * Holds one row of the box list: it inflates item_my_box and looks up the game icon, the game and
 * gift names, the code text and the copy button. setData is empty, so each row shows only what the
 * layout itself defines.
 */
package com.solrotra.client.app.app.home.mine.box;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.solrotra.client.app.R;
import com.sunfusheng.glideimageview.GlideImageView;

public class BoxViewHolder extends BaseViewHolder<BoxItem> {
    private GlideImageView gameIcon;
    private TextView gameName;
    private TextView giftName;
    private TextView giftCode;
    private TextView giftCodeNumber;
    private TextView copyButton;

    /**
     * Package-private; MyBoxActivity's adapter creates one per row in OnCreateViewHolder.
     */
    BoxViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_my_box);
        gameIcon = $(R.id.iv_game_icon);
        gameName = $(R.id.tv_game_name);
        giftName = $(R.id.tv_gift_name);
        giftCode = $(R.id.tv_gift_code);
        giftCodeNumber = $(R.id.tv_gift_code_number);
        copyButton = $(R.id.tv_copy);
    }

    /**
     * Nothing is read from the model, so the bound views are never updated.
     */
    @Override
    public void setData(BoxItem model) {
    }
}
