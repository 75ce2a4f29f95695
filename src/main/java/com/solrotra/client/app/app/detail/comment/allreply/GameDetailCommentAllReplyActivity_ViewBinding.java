/*
 * Connects the activity's three @BindView fields and its @OnClick handler to views found in the
 * given root view. It wires the reply button to onViewClicked through a debouncing listener.
 * unbind reverses this: it clears the fields and the listener and drops the target. A second
 * unbind throws.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class GameDetailCommentAllReplyActivity_ViewBinding<T extends GameDetailCommentAllReplyActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept so that unbind can remove the click listener after the target's fields are cleared.
	 */
	private View tellOthersView;

	@UiThread
	public GameDetailCommentAllReplyActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
		target.rvCommentAllReply = Utils.findRequiredViewAsType(source, R.id.rv_comment_all_reply, "field 'rvCommentAllReply'", EasyRecyclerView.class);
		// findRequiredView throws with this description if the layout lacks the view.
		View view = Utils.findRequiredView(source, R.id.tv_tell_others_what_you_think, "field 'tvTellOthersWhatYouThink' and method 'onViewClicked'");
		target.tvTellOthersWhatYouThink = Utils.castView(view, R.id.tv_tell_others_what_you_think, "field 'tvTellOthersWhatYouThink'", TextView.class);

		tellOthersView = view;

		// The debouncing listener drops clicks that arrive in quick succession, so a double tap
		// opens only one reply dialog.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tbTitle = null;
		target.rvCommentAllReply = null;
		target.tvTellOthersWhatYouThink = null;

		// The listener is removed so the view no longer refers back to the activity.
		tellOthersView.setOnClickListener(null);
		tellOthersView = null;
		this.target = null;
	}
}
