/*
 * Binds a SpecialActivityList as one section: a horizontal EasyRecyclerView of every tile but the
 * last, followed by a footer image taken from the last tile. onCreateViewHolder must run before
 * onBindViewHolder, because it stores the context that binding uses for the layout manager,
 * adapter and footer. The footer image and tvViewMore post the same EventBus tag with 2 and 1 as
 * payload, so one subscriber can tell the two taps apart.
 */
package com.solrotra.client.app.app.home.game.specialactivity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.sunfusheng.glideimageview.GlideImageView;

import me.drakeet.multitype.ItemViewBinder;

import org.simple.eventbus.EventBus;

public class SpecialActivityViewBinder extends ItemViewBinder<SpecialActivityList, SpecialActivityViewBinder.ViewHolder> {

    /**
     * These three fields are shared by every holder this binder serves, and each bind overwrites
     * them with the views of the holder bound last.
     */
    private View viewMoreView;
    private GlideImageView viewMoreImage;
    private Context context;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        context = parent.getContext();

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.item_special_activity, parent, false);

        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SpecialActivityList activities) {

        // A new layout manager and adapter are built on every bind, so a recycled holder drops
        // whatever tiles it showed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向

        holder.rvSpecialActivity.setLayoutManager(linearLayoutManager);

        EasyRecyclerView easyRecyclerView = holder.rvSpecialActivity;

        // Adapter
        final RecyclerArrayAdapter<SpecialActivityItemBean> adapter = new RecyclerArrayAdapter<SpecialActivityItemBean>(context) {

            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each tile gets a SpecialActivityItemViewHolder, which handles its own taps
                // according to the tile's android_dst_type.
                return new SpecialActivityItemViewHolder(parent);
            }
        };

        easyRecyclerView.setAdapter(adapter);

        // item - view more
        viewMoreView = LayoutInflater.from(context).inflate(R.layout.item_item_special_activity_viewmore, (ViewGroup) holder.itemView, false);
        // The footer is inflated with the holder's item view as parent but not attached to it; the
        // adapter receives it through setNoMore just below.
        viewMoreImage = (GlideImageView) viewMoreView.findViewById(R.id.iv_special_activity);
        // Both listener methods are empty; taps on the footer are handled by the click listener on
        // viewMoreImage instead.
        adapter.setNoMore(viewMoreView, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {

            }
        });

        // the last item is shown as the "view more" image
        viewMoreImage.loadImage(activities.get(activities.size() - 1).getImgUrl(), R.drawable.pic_loading_landscape);
        viewMoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(2, "game_view_more_activity");
            }
        });

        // The list needs at least one tile. With four tiles, indices 0 to 2 go into the scrolling
        // list and index 3 only supplies the footer image, so its destination is never opened.
        // With one tile the scrolling list is empty, and with none the get(size - 1) call above
        // throws.
        adapter.addAll(activities.subList(0, activities.size() - 1));

        // Posts 1 under the same tag the footer uses with 2.
        holder.tvViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventBus.getDefault().post(1, "game_view_more_activity");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_type_title)
        TextView tvTypeTitle;

        @BindView(R.id.tv_view_more)
        TextView tvViewMore;

        @BindView(R.id.rv_special_activity)
        EasyRecyclerView rvSpecialActivity;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
