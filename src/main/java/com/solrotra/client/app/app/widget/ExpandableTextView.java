package com.solrotra.client.app.app.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrotra.client.app.R;

/**
 * A block of text shown collapsed to a few lines, with a toggle ("展开" / "收起") that expands and
 * collapses it. Its children come from the layout: the text {@code tv_expandable} and the toggle
 * {@code tv_expand_collapse}. The toggle shows only when the text is longer than the collapsed lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int MAX_COLLAPSED_LINES = 5;

    private TextView textView;
    private TextView toggleView;
    private boolean collapsed = true;
    private boolean relayout;
    private SparseBooleanArray expandedStates;
    private int position;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.tv_expandable);
        toggleView = (TextView) findViewById(R.id.tv_expand_collapse);
        toggleView.setOnClickListener(this);
        updateToggleText();
    }

    @Override
    public void onClick(View view) {
        collapsed = !collapsed;
        updateToggleText();
        if (expandedStates != null) {
            expandedStates.put(position, !collapsed);
        }
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!relayout || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        // measure the whole text first to learn whether it needs the toggle
        toggleView.setVisibility(GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setText(CharSequence text) {
        relayout = true;
        textView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        requestLayout();
    }

    /** For list items: keeps whether the item at {@code position} is expanded in {@code expandedStates}. */
    public void setText(CharSequence text, SparseBooleanArray expandedStates, int position) {
        this.expandedStates = expandedStates;
        this.position = position;
        collapsed = !expandedStates.get(position, false);
        updateToggleText();
        setText(text);
    }

    public void setTextColor(@ColorInt int color) {
        textView.setTextColor(color);
    }

    private void updateToggleText() {
        toggleView.setText(collapsed ? "展开" : "收起");
    }
}
