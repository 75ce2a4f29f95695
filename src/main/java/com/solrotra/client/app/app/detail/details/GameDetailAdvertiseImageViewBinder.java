/*
 * Shows each media item as an advertising image whose row width follows the picture's aspect
 * ratio, and opens ImagesActivity on tap. Each newly seen adapter position adds one entry to a
 * gallery list shared by all rows. A map from gallery index to adapter position lets the click
 * handler find where to open the gallery. createViewHolder must run before bindImage, since only
 * it sets the context field used for loading images and starting the activity.
 */
package com.solrotra.client.app.app.detail.details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean.GameDetailData.MediaGroupBean;
import com.solrotra.client.app.app.detail.details.gallery.ImageAttr;
import com.solrotra.client.app.app.detail.details.gallery.ImagesActivity;
import com.sunfusheng.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.drakeet.multitype.ItemViewBinder;

/**
 * <p>Class说明：广告图片控件绑定</p>
 */
public class GameDetailAdvertiseImageViewBinder extends ItemViewBinder<MediaGroupBean, RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Gallery entries in the order rows were first bound; an entry's index is its key in
     * positionByAdapterPosition.
     */
    private ArrayList<ImageAttr> images = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> positionByAdapterPosition = new HashMap<>();
    private int orientation;

    public GameDetailAdvertiseImageViewBinder(int orientation) {
        this.orientation = orientation;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull MediaGroupBean item) {
        bindImage((ViewHolder) holder, item);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View root = inflater.inflate(R.layout.item_game_detail_advertise_image, parent, false);
        return new ViewHolder(root);
    }

    protected void bindImage(@NonNull final ViewHolder holder, @NonNull final MediaGroupBean item) {
        // Captured now so the async callback can tell whether the holder still shows this item.
        final int position = holder.getAdapterPosition();
        // Integer.MIN_VALUE is Glide's original-size request, so the intrinsic sizes below match
        // the source picture; this load only measures, and the view loads the picture itself
        // afterwards.
        Glide.with(context).asDrawable().load(item.getImgUrl()).into(new SimpleTarget<Drawable>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                if (holder.getAdapterPosition() != position) {
                    return; // the row now shows another item
                }
                // keep the view height and scale the width to the image's aspect ratio
                double imageViewWidth = (double) holder.ivAdvertiseImage.getHeight() / (double) drawable.getIntrinsicHeight() * (double) drawable.getIntrinsicWidth();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) imageViewWidth, holder.ivAdvertiseImage.getHeight());
                holder.ivAdvertiseImage.setLayoutParams(layoutParams);
                // The orientation given to the constructor picks the loading placeholder.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    holder.ivAdvertiseImage.loadImage(item.getImgUrl(), R.drawable.pic_loading_landscape);
                } else {
                    holder.ivAdvertiseImage.loadImage(item.getImgUrl(), R.drawable.pic_loading_portrait);
                }
            }
        });
        // Adds each adapter position once, so rebinding a recycled row adds no duplicate; the new
        // entry's index is the current list size.
        if (!positionByAdapterPosition.containsValue(holder.getAdapterPosition())) {
            positionByAdapterPosition.put(images.size(), holder.getAdapterPosition());
            int[] location = new int[2];
            // Size and window location are read at bind time and sent with the big image URL,
            // which serves as both thumbnail and full URL.
            holder.ivAdvertiseImage.getLocationInWindow(location);
            images.add(
                    new ImageAttr()
                            .setThumbnailUrl(item.getBigImgUrl())
                            .setUrl(item.getBigImgUrl())
                            .setWidth(holder.ivAdvertiseImage.getWidth())
                            .setHeight(holder.ivAdvertiseImage.getHeight())
                            .setLeft(location[0])
                            .setTop(location[1])
                            .setPositionMap(positionByAdapterPosition)
            );
        }
        holder.ivAdvertiseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 if the row's position is not in the map, which opens the gallery at its
                // first image.
                int imageCurrentPosition = 0;
                // With {0:3, 1:5}, tapping row 5 matches the second entry and yields 1.
                for (Map.Entry<Integer, Integer> itemPositionByAdapterPosition : positionByAdapterPosition.entrySet()) {
                    if (itemPositionByAdapterPosition.getValue() == holder.getAdapterPosition()) {
                        imageCurrentPosition = itemPositionByAdapterPosition.getKey();
                    }
                }
                Intent intent = new Intent(context, ImagesActivity.class);
                Bundle extras = new Bundle();
                // The whole list is sent so the gallery can page through every recorded image.
                extras.putSerializable("image_attr", images);
                extras.putInt("cur_position", imageCurrentPosition);
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_advertise_image)
        GlideImageView ivAdvertiseImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
