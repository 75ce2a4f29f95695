/*
 * Binds the info page's views to MyInfoActivity's fields. Taps on the avatar and on the nickname,
 * sex, birthday and location rows all go to the one target.onViewClicked(View), which tells them
 * apart by the view it receives. The binding keeps its own references to those five views so that
 * unbind can still remove their listeners after it has nulled the target's fields. Construct it on
 * the UI thread, and call unbind only once.
 */
package com.solrotra.client.app.app.home.mine.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class MyInfoActivity_ViewBinding<T extends MyInfoActivity> implements Unbinder {
    protected T target;

    /**
     * These five fields exist only for unbind. The target's matching fields are nulled before the
     * listeners are cleared, so they can't be used for that.
     */
    private View viewUserAvatar;

    private View viewNickname;

    private View viewSex;

    private View viewBirthday;

    private View viewLocation;

    @UiThread
    public MyInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local serves each clickable view in turn: find it, cast it into the field, keep it,
        // then attach the listener.
        View view;
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        // The view is found untyped first because the same view also needs the listener. The
        // message names both the field and the method, for the error thrown when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
        target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
        viewUserAvatar = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks, on any of its listeners,
        // until the main thread runs the re-enable it posts after a click. A quick double tap
        // therefore acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so onViewClicked can branch on its id. The same
                // body is repeated for all five views.
                target.onViewClicked(clickedView);
            }
        });
        // The account, nickname, sex, birthday and location text views have no listener; only
        // their rows and the avatar take taps.
        target.tvXhAccount = Utils.findRequiredViewAsType(source, R.id.tv_xh_account, "field 'tvXhAccount'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rlNickname' and method 'onViewClicked'");
        target.rlNickname = Utils.castView(view, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
        viewNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onViewClicked'");
        target.rlSex = Utils.castView(view, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onViewClicked'");
        target.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
        viewLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, after target was set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.ivUserAvatar = null;
        target.tvXhAccount = null;
        target.tvNickname = null;
        target.rlNickname = null;
        target.tvSex = null;
        target.rlSex = null;
        target.tvBirthday = null;
        target.rlBirthday = null;
        target.tvLocation = null;
        target.rlLocation = null;

        // Each anonymous listener holds target, so removing the listeners keeps these views from
        // holding on to the activity once it is unbound.
        viewUserAvatar.setOnClickListener(null);
        viewUserAvatar = null;
        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewLocation.setOnClickListener(null);
        viewLocation = null;

        this.target = null;
    }
}
