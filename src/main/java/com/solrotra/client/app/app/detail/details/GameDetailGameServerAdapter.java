/*
 * Feeds an expandable, two-level list of game servers: each GameDetailGameServerBean becomes a
 * group row with a start time and server name, and its child beans become nested rows. Binding a
 * group applies the optional colour scheme and also stores the line and text colours in adapter
 * fields. Every later child binding reads those fields, so children take the colours of the most
 * recently bound group. The constructor registers the adapter with the default EventBus and
 * release unregisters it, so owners must call release once the list is discarded.
 */
package com.solrotra.client.app.app.detail.details;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.widget.grouped.GroupedRecyclerAdapter;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class GameDetailGameServerAdapter extends GroupedRecyclerAdapter<GameDetailGameServerBean, GameDetailGameServerAdapter.GroupViewHolder, GameDetailGameServerAdapter.ChildViewHolder, GameDetailGameServerChildBean> {

    /**
     * Held by reference, so changes the caller makes to this list show up on the next notify.
     */
    private List<GameDetailGameServerBean> items;
    private GameDetailsBean.GameDetailData.ColorConfBean colorScheme;
    /**
     * Both colours are written only inside bindGroupViewHolder and stay null until a group has
     * been bound while a scheme is set.
     */
    private String lineColor;
    private String textColor;

    /**
     * Rebinds every row so that groups, and through them the shared colour fields used by
     * children, pick up the new scheme.
     */
    public void setColorScheme(GameDetailsBean.GameDetailData.ColorConfBean colorScheme) {
        this.colorScheme = colorScheme;
        this.notifyDataSetChanged();
    }

    public GameDetailGameServerAdapter(List<GameDetailGameServerBean> items) {
        this.items = items;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getGroupCount() {
        // A null list is shown as zero groups instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public GameDetailGameServerBean getItem(int position) {
        // No null or range check here; it relies on callers staying below getGroupCount.
        return items.get(position);
    }

    @Override
    public GroupViewHolder createGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedetail_gameserver_group, parent, false));
    }

    @Override
    public void bindGroupViewHolder(GroupViewHolder holder, GameDetailGameServerBean item, boolean isExpanded) {
        holder.tvTime.setText(item.getGroup().getStartTime());
        holder.tvServer.setText(item.getGroup().getServerName());

        // The arrow appears only when there is something to expand; a null or empty child list
        // hides it without reserving space.
        if (item.getChildBeans() != null && !item.getChildBeans().isEmpty()) {
            holder.ivArrow.setVisibility(View.VISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.GONE);
        }

        // Color.parseColor throws on a string it cannot read; the catch logs it and skips the
        // remaining styling, so an unreadable bodySecondSupply leaves the icons and text in their
        // layout colours.
        try {
            if (colorScheme != null) {
                String bgSupply;
                String pageImport;
                String pageSecondImport;
                String bodyMain;
                String bodySupply;
                String bodySecondSupply;

                lineColor = colorScheme.getBgMain();
                bgSupply = colorScheme.getBgSupply();
                pageImport = colorScheme.getPageImport();
                pageSecondImport = colorScheme.getPageSecondImport();
                textColor = colorScheme.getBodyMain();
                bodySupply = colorScheme.getBodySupply();
                bodySecondSupply = colorScheme.getBodySecondSupply();

                DrawableUtils.tintImageView(
                        holder.ivTime,
                        Color.parseColor(bodySecondSupply)
                );

                DrawableUtils.tintImageView(
                        holder.ivArrow,
                        Color.parseColor(bodySecondSupply)
                );
                // Parsed after the two tints, so the arrow colour kept for expand and collapse
                // matches the colour just applied to ivArrow.
                holder.setArrowColor(bodySecondSupply);

                holder.tvTime.setTextColor(Color.parseColor(textColor));
                holder.tvServer.setTextColor(Color.parseColor(textColor));
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public ChildViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gamedetail_gameserver_child, parent, false));
    }

    @Override
    public void bindChildViewHolder(ChildViewHolder holder, GameDetailGameServerBean group, GameDetailGameServerChildBean item) {
        holder.tvTime.setText(item.getStartTime());
        holder.tvServer.setText(item.getServerName());
        try {
            // lineColor is the scheme's main background, so the divider takes that colour; if no
            // group has filled the fields yet, parseColor fails, the exception is logged and the
            // row keeps its layout colours.
            holder.vLine.setBackgroundColor(Color.parseColor(lineColor));
            holder.tvTime.setTextColor(Color.parseColor(textColor));
            holder.tvServer.setTextColor(Color.parseColor(textColor));
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Counterpart of the registration in the constructor; without it the default EventBus keeps a
     * reference to this adapter.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
    }

    static class GroupViewHolder extends BaseGroupViewHolder {

        @BindView(R.id.iv_time)
        ImageView ivTime;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_server)
        TextView tvServer;

        @BindView(R.id.iv_arrow)
        ImageView ivArrow;

        /**
         * Null until setArrowColor runs, which happens only when a colour scheme is present during
         * group binding.
         */
        private Integer arrowColor;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Swaps the arrow icon on expand/collapse, falling back to the untinted icon.
        @Override
        protected void onExpandStateChanged(RecyclerView.Adapter adapter, boolean isExpand) {
            if (isExpand) {
                try {
                    DrawableUtils.setTintedImage(
                            ivArrow,
                            R.mipmap.ic_arrow_up,
                            arrowColor
                    );
                } catch (Exception e) {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_up);
                }
            } else {
                try {
                    DrawableUtils.setTintedImage(
                            ivArrow,
                            R.mipmap.ic_arrow_down,
                            arrowColor
                    );
                } catch (Exception e) {
                    ivArrow.setImageResource(R.mipmap.ic_arrow_down);
                }
            }
        }

        public void setArrowColor(String arrowColor) {
            // Stored as the parsed int so onExpandStateChanged does not parse again; an unreadable
            // string throws back to the caller.
            this.arrowColor = Color.parseColor(arrowColor);
        }
    }

    static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.v_line)
        View vLine;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.tv_server)
        TextView tvServer;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
