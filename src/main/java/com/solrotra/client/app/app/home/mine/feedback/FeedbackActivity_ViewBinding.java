/*
 * Connects a FeedbackActivity to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's package-visible fields, and sends clicks on the submit view
 * to onViewClicked. unbind reverses all of this by clearing every field and removing the click
 * listener, so the views are no longer reachable through the activity. It may run only once.
 */
package com.solrotra.client.app.app.home.mine.feedback;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
    /**
     * Kept so unbind can clear the fields; it becomes null after unbind, which marks the binding
     * as spent.
     */
    protected T target;

    /**
     * Kept separately because the click listener is set on this raw View and must be removed from
     * the same object in unbind.
     */
    private View submitView;

    @UiThread
    public FeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the message
        // names the field, so a layout mismatch fails here at bind time rather than as a later
        // null dereference.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.tvToSomeone = Utils.findRequiredViewAsType(source, R.id.tv_to_someone, "field 'tvToSomeone'", TextView.class);
        target.tvInputLength = Utils.findRequiredViewAsType(source, R.id.tv_input_length, "field 'tvInputLength'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
        target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // Fetched as a plain View first because one view serves both the field and the click
        // method; castView then checks its type for the field.
        submitView = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(submitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        // The debouncing listener ignores further clicks until the current one has been
        // dispatched, so a burst of taps calls onViewClicked once.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.tvToSomeone = null;
        target.tvInputLength = null;
        target.etContent = null;
        target.etContactWay = null;
        target.ivUserAvatar = null;
        target.ivUserVip = null;
        target.tvUserName = null;
        target.tvSubmit = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
