/*
 * Multitype item binder that shows a whole GameBannerList as one auto-playing banner row in a
 * RecyclerView. onCreateViewHolder inflates the row and keeps the parent's context.
 * onBindViewHolder styles the pager, gives it a new GameBannerAdapter and remembers the holder.
 * startPlay and stopPlay then use that holder to resume or pause the pager.
 */
package com.solrotra.client.app.app.home.game.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.rollviewpager.RSRollViewPager;
import com.solrotra.client.app.app.widget.rollviewpager.hintview.RollHintView;
import com.solrotra.client.framework.utils.DensityUtils;
import com.solrotra.client.framework.utils.ResourceUtils;

import me.drakeet.multitype.ItemViewBinder;

public class GameBannerViewBinder extends ItemViewBinder<GameBannerList, GameBannerViewBinder.ViewHolder> {

    /**
     * Set in onCreateViewHolder, which always runs before a holder can be bound, so it is non-null
     * at bind time.
     */
    private Context context;
    /**
     * Only the most recently bound holder is kept, so with several banner rows, startPlay and
     * stopPlay reach just the last one bound.
     */
    private ViewHolder holder;

    @Override
    @NonNull
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        context = parent.getContext();
        View itemView = inflater.inflate(R.layout.item_game_banner, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBannerList bannerList) {
        this.holder = holder;
        ViewCompat.setElevation(holder.rpvGameBanner, DensityUtils.dp2px(10.0F));
        // The same 3000 is passed to RollHintView below, keeping the pager and hint timing
        // matched.
        holder.rpvGameBanner.setPlayDelay(3000);
        holder.rpvGameBanner.setHintView(new RollHintView(context, ResourceUtils.getColor(R.color.indicator_game_banner_selected), ResourceUtils.getColor(R.color.indicator_game_banner_normal), 3000));
        holder.rpvGameBanner.setHintPadding(DensityUtils.dp2px(10.0F), 0, DensityUtils.dp2px(10.0F), DensityUtils.dp2px(10.0F));
        // The row is full width with a fixed 185dp height, plus 15dp side margins and a 10dp top
        // margin.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(185.0F));
        params.setMargins(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(15.0F), 0);
        holder.rpvGameBanner.setLayoutParams(params);
        // Each bind builds a new adapter over the given list, replacing the pager's previous
        // pages.
        holder.rpvGameBanner.setAdapter(new GameBannerAdapter(context, bannerList, holder.rpvGameBanner));
    }

    public void startPlay() {
        // Before any bind, holder is null and these calls do nothing.
        if (holder != null) {
            holder.rpvGameBanner.resume();
        }
    }

    public void stopPlay() {
        if (holder != null) {
            holder.rpvGameBanner.pause();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rpv_game_banner)
        RSRollViewPager rpvGameBanner;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
