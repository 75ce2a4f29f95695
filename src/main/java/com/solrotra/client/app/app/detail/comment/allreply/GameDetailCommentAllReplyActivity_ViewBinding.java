package com.solrotra.client.app.app.detail.comment.allreply;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;

public class GameDetailCommentAllReplyActivity_ViewBinding<T extends GameDetailCommentAllReplyActivity> implements Unbinder {
	protected T target;

	private View tellOthersView;

	@an
	public GameDetailCommentAllReplyActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.tbTitle = butterknife.a.e.b(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
		target.rvCommentAllReply = butterknife.a.e.b(source, R.id.rv_comment_all_reply, "field 'rvCommentAllReply'", EasyRecyclerView.class);
		View view = butterknife.a.e.a(source, R.id.tv_tell_others_what_you_think, "field 'tvTellOthersWhatYouThink' and method 'onViewClicked'");
		target.tvTellOthersWhatYouThink = butterknife.a.e.c(view, R.id.tv_tell_others_what_you_think, "field 'tvTellOthersWhatYouThink'", TextView.class);

		tellOthersView = view;

		view.setOnClickListener(new butterknife.a.a_2() {
			@Override
			public void a(View v) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@i
	public void a() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target.tbTitle = null;
		target.rvCommentAllReply = null;
		target.tvTellOthersWhatYouThink = null;

		tellOthersView.setOnClickListener(null);
		tellOthersView = null;
		this.target = null;
	}
}
