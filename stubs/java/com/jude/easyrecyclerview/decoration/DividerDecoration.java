// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview), not served by Maven Central:
// only the members this app calls, written from its callers.
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A coloured line of the given height after each item (below it in a vertical list, right of it
 * in a horizontal one), inset by paddingLeft/paddingRight along its length. The headers and the
 * footer of a RecyclerArrayAdapter get none. Every item gets the space (so it does not change as
 * items are added); setDrawLastItem(false) leaves the last item's line undrawn.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final ColorDrawable colorDrawable;
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private boolean drawLastItem = true;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.colorDrawable = new ColorDrawable(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (itemIndex(parent, parent.getChildAdapterPosition(view)) < 0) {
            return;
        }
        if (isVertical(parent)) {
            outRect.bottom = height;
        } else {
            outRect.right = height;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = isVertical(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = itemIndex(parent, parent.getChildAdapterPosition(child));
            if (index < 0 || !drawLastItem && index == itemCount(parent) - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = child.getBottom() + params.bottomMargin;
                colorDrawable.setBounds(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, top + height);
            } else {
                int left = child.getRight() + params.rightMargin;
                colorDrawable.setBounds(left, child.getTop() + paddingLeft, left + height, child.getBottom() - paddingRight);
            }
            colorDrawable.draw(c);
        }
    }

    private boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /** The index among the items (headers and footer not counted) at this position, or -1. */
    private int itemIndex(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return -1;
        }
        int index = adapter instanceof RecyclerArrayAdapter ? position - ((RecyclerArrayAdapter) adapter).getHeaderCount() : position;
        return index >= 0 && index < itemCount(parent) ? index : -1;
    }

    private int itemCount(RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }
}
