/*
 * Turns a list of IntegralRecordItem into item_integral_record rows for a RecyclerView. Each row
 * shows its item's description, and one of three marker layouts is chosen by the row's position so
 * the list reads as a timeline.
 */
package com.solrotra.client.app.app.home.mine.integral;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solrotra.client.app.R;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordItem, BaseViewHolder> {
    /**
     * The data list is passed straight to BaseQuickAdapter along with the row layout.
     */
    public IntegralRecordAdapter(@Nullable List<IntegralRecordItem> data) {
        super(R.layout.item_integral_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordItem itemData) {
        bindItemContent(helper, itemData);
    }

    /**
     * The marker is picked by comparing the adapter position with getData().size(). With 5 items,
     * position 0 shows the start marker, 4 shows the end marker, and 1 to 3 show the ongoing line.
     * A single item is both first and last, but the first branch wins, so it shows the start
     * marker.
     */
    protected void bindItemContent(BaseViewHolder helper, IntegralRecordItem itemData) {
        helper.setText(R.id.tv_description, itemData.getDescription());

        // first item shows the start marker, last item the end marker, the rest the ongoing line
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_underway).setVisibility(View.GONE);
            helper.getView(R.id.ll_end).setVisibility(View.GONE);

        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.getView(R.id.ll_start).setVisibility(View.GONE);
            helper.getView(R.id.ll_underway).setVisibility(View.GONE);
            helper.getView(R.id.ll_end).setVisibility(View.VISIBLE);

        } else {
            helper.getView(R.id.ll_start).setVisibility(View.GONE);
            helper.getView(R.id.ll_underway).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_end).setVisibility(View.GONE);

        }
    }
}
