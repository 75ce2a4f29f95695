/*
 * Butter Knife binding that fills the activity's four @BindView fields from a source view and
 * clears them on unbind. The constructor looks up each view by id, requires it to exist, and
 * checks the type of the typed fields. unbind nulls the fields and then the target, so a second
 * call fails fast.
 */
package com.solrotra.client.app.app.detail.comment.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.willy.ratingbar.ScaleRatingBar;

public class GameDetailCommentPublishActivity_ViewBinding<T extends GameDetailCommentPublishActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GameDetailCommentPublishActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another class, naming
        // the field in the message.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.rbComment = Utils.findRequiredViewAsType(source, R.id.rb_comment, "field 'rbComment'", ScaleRatingBar.class);
        // vLine is declared as a plain View, so only its presence is checked, not its class.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of the first unbind, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.rbComment = null;
        target.vLine = null;
        target.etCommentContent = null;

        this.target = null;
    }
}
