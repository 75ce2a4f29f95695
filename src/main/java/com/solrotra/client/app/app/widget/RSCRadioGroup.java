/*
 * A LinearLayout that acts as a radio group for RadioButtons placed at any depth inside it, not
 * only direct children. A hierarchy listener installed in init wires each added subtree: every
 * RadioButton found gets the shared checked-change listener, and its parent becomes the click
 * target. addView also scans incoming subtrees for an already-checked button so it becomes the
 * selection. The checkedId field and the checking flag are shared by check, the child listener and
 * inflation. While checking is set, the programmatic setChecked calls on children are not treated
 * as user selections.
 */
package com.solrotra.client.app.app.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * <p/>
 * This add extra {@link OnRadioCheckedListener} which helps to add a listener
 * to receive groupId and RadioButton checked Id
 * <p/>
 * Add support for nested in RadioButton's parent
 */
public class RSCRadioGroup extends LinearLayout {

    /**
     * Called from setCheckedId, so it fires after every selection change, including check(-1).
     */
    private OnRadioCheckedListener checkedChangeListener;

    /**
     * Id of the selected RadioButton, or -1 when none is selected; only setCheckedId assigns it.
     */
    private int checkedId = -1;

    /**
     * One instance is attached to every RadioButton in the subtree, so all buttons report through
     * the same selection logic.
     */
    private CompoundButton.OnCheckedChangeListener childCheckedListener;

    /**
     * Re-entrancy guard: true while this class itself toggles children, so CheckedChangeListener
     * ignores the callbacks those setChecked calls produce.
     */
    private boolean checking = false;

    /**
     * Always installed as the real hierarchy listener; an outside listener is kept as its
     * delegate.
     */
    private HierarchyChangeForwarder hierarchyChangeForwarder;

    public RSCRadioGroup(Context context) {
        super(context);
        init();
    }

    public RSCRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RSCRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RSCRadioGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The forwarder goes through super because the override below only stores a delegate and would
     * not install it.
     */
    private void init() {
        childCheckedListener = new CheckedChangeListener();
        hierarchyChangeForwarder = new HierarchyChangeForwarder();
        super.setOnHierarchyChangeListener(hierarchyChangeForwarder);
    }

    /**
     * Keeps the forwarder in place so child wiring still runs, and forwards events to the given
     * listener after it.
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyChangeForwarder.delegate = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A button checked during inflation set checkedId in setViewState; it is re-checked here
        // with the guard on and the listener is notified once inflation has finished.
        if (checkedId != -1) {
            checking = true;
            setChildChecked(checkedId, true);
            checking = false;
            setCheckedId(checkedId);
        }
    }

    /**
     * Runs before the child is attached: if the subtree holds a checked RadioButton, the previous
     * selection is unchecked and the new id recorded. With nested groups the recursion checks
     * every descendant, so the last checked button found wins.
     */
    private void setViewState(View v) {
        if (v instanceof RadioButton) {
            RadioButton button = (RadioButton) v;
            if (button.isChecked()) {
                checking = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }
                checking = false;
                setCheckedId(button.getId());
            }
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                setViewState(g.getChildAt(i));
            }
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Scanning first means findViewById for the old checkedId only sees views already in this
        // group.
        setViewState(child);
        super.addView(child, index, params);
    }

    /**
     * Selects the button with the given id anywhere in the subtree, or clears the selection when
     * id is -1.
     */
    public void check(@IdRes int id) {
        // don't even bother
        if (id != -1 && (id == checkedId)) {
            return;
        }

        // Example: checkedId 5, check(7): the guard is set, button 5 is unchecked, button 7 is
        // checked, the guard is cleared, then the listener receives 7.
        checking = true;
        if (checkedId != -1) {
            setChildChecked(checkedId, false);
        }

        if (id != -1) {
            setChildChecked(id, true);
        }
        checking = false;

        setCheckedId(id);
    }

    public void check(RadioButton radioButton) {
        if (radioButton != null) {
            check(radioButton.getId());
        }
    }

    /**
     * The only place checkedId changes, so the listener is notified on every change.
     */
    private void setCheckedId(@IdRes int id) {
        checkedId = id;
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    /**
     * findViewById searches nested levels too; ids that match nothing or a non-RadioButton are
     * silently ignored.
     */
    private void setChildChecked(int id, boolean checked) {
        View v = findViewById(id);
        if (v != null && v instanceof RadioButton) {
            ((RadioButton) v).setChecked(checked);

            // The wrapping parent mirrors the checked state through its selected state, letting a
            // row-style container draw its own highlight.
            ViewGroup parent = (ViewGroup) v.getParent();
            if (parent != null) {
                parent.setSelected(checked);
            }

        }
    }

    @IdRes
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    /**
     * Because check only skips repeated ids other than -1, this notifies the listener with -1 even
     * when nothing was selected.
     */
    public void clearCheck() {
        check(-1);
    }

    public void setOnCheckedChangeListener(OnRadioCheckedListener listener) {
        checkedChangeListener = listener;
    }

    @Override
    public RadioGroupLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioGroupLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioGroupLayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new RadioGroupLayoutParams(RadioGroupLayoutParams.WRAP_CONTENT, RadioGroupLayoutParams.WRAP_CONTENT);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return RSCRadioGroup.class.getName();
    }

    /**
     * Called for each subtree added to this group and recurses through nested ViewGroups.
     */
    private void setListener(final View child) {
        if (child instanceof RadioButton) {
            // add id to this view if it has no own id
            if (child.getId() == View.NO_ID) {
                child.setId(child.hashCode());
            }

            // The button stops taking clicks itself; taps land on its parent, which is this group
            // for a direct child.
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent != null) {
                child.setClickable(false);
                parent.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already-selected button does nothing; otherwise toggling it
                        // fires CheckedChangeListener, which makes it the selection.
                        if (child.getId() != checkedId) {
                            ((RadioButton) child).setChecked(!((RadioButton) child).isChecked());
                        }
                    }
                });
            }

            ((RadioButton) child).setOnCheckedChangeListener(childCheckedListener);
        } else if (child instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) child;
            for (int i = 0; i < g.getChildCount(); i++) {
                setListener(g.getChildAt(i));
            }
        }
    }

    /**
     * Detaches the shared listener from every RadioButton in a removed subtree so those buttons no
     * longer change the selection.
     */
    private void removeListener(View child) {
        if (child instanceof RadioButton) {
            ((RadioButton) child).setOnCheckedChangeListener(null);
        } else if (child instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) child;
            for (int i = 0; i < g.getChildCount(); i++) {
                removeListener(g.getChildAt(i));
            }
        }
    }

    public interface OnRadioCheckedListener {
        void onCheckedChanged(RSCRadioGroup group, @IdRes int checkedId);
    }

    /**
     * Layout params for this group, created from XML attributes or sizes; checkLayoutParams
     * accepts only this type.
     */
    public static class RadioGroupLayoutParams extends LinearLayout.LayoutParams {
        public RadioGroupLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public RadioGroupLayoutParams(int w, int h) {
            super(w, h);
        }

        public RadioGroupLayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public RadioGroupLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public RadioGroupLayoutParams(MarginLayoutParams source) {
            super(source);
        }


        /**
         * Missing layout_width or layout_height defaults to WRAP_CONTENT instead of being required
         * from the XML.
         */
        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }

    /**
     * Turns a user toggle of any wired button into a group selection.
     */
    private class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Example: button 3 is selected and button 8 gets toggled; 3 is unchecked without
            // re-entering here, 8 is checked and the listener receives 8.
            if (!checking) {
                checking = true;
                if (checkedId != -1) {
                    setChildChecked(checkedId, false);
                }

                int id = buttonView.getId();
                // The button that fired is forced checked even if the toggle unchecked it, so the
                // group always keeps a selection after a user change.
                setChildChecked(id, true);
                setCheckedId(id);

                checking = false;
            }

        }
    }

    /**
     * Wires and unwires added or removed subtrees before passing the same events to the optional
     * delegate.
     */
    private class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
        private OnHierarchyChangeListener delegate;

        @Override
        public void onChildViewAdded(View parent, View child) {
            setListener(child);

            if (null != delegate) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            removeListener(child);
            if (null != delegate) {
                delegate.onChildViewRemoved(parent, child);
            }
        }
    }
}
