/*
 * Connects a MineFragment to the views of its inflated layout and later undoes that link. The
 * constructor looks up 37 views by resource id in the given root and stores each one in a field of
 * the fragment. It attaches a debouncing click listener to 16 of them, and every one forwards to
 * the fragment's single onViewClicked method. The 16 clickable views are also kept here, so unbind
 * can detach their listeners after it nulls every fragment field. A second unbind call throws,
 * because the target is cleared at the end of the first.
 */
package com.solrotra.client.app.app.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

/**
 * The type parameter lets the binding serve MineFragment subclasses. The fragment's fields are
 * assigned directly from here, so they must stay visible to this package and cannot be private.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Holds the bound fragment between construction and unbind. It is null afterwards, which is
     * how unbind detects a repeated call.
     */
    protected T target;
    /**
     * Raw View handles of the clickable views, kept apart from the fragment's typed fields so
     * unbind can still clear their listeners after those fields are set to null.
     */
    private View tvEditView;
    private View ivUserAvatarView;
    private View rlUserInfoView;
    private View llIntegralView;
    private View llGradeView;
    private View llStarcoinsView;
    private View rlMineGameView;
    private View rlMineBoxView;
    private View rlMinePasswordView;
    private View rlMineSafeView;
    private View rlMineGetIntegralView;
    private View rlMineIntegralmallView;
    private View rlMineDownloadView;
    private View rlMineFeedbackView;
    private View rlMineAboutusView;
    private View tvLogoutView;

    /**
     * Must run on the main thread, and source is the root searched for every id. A missing id or a
     * wrong view class throws IllegalStateException carrying the quoted description. Fields
     * assigned before the failure stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        // Reused scratch variable. Each clickable view is first found untyped, because both the
        // listener and the saved View field need it. castView then checks its class before it is
        // stored in the fragment.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click from any
        // such listener is still pending in the same frame, so a rapid double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener calls the same method with the clicked view, so onViewClicked
                // must tell the 16 sources apart, for example by v.getId(). The call goes through
                // the captured constructor parameter, not this.target.
                target.onViewClicked(v);
            }
        });
        // The avatar must be a GlideImageView; castView throws if the layout declares another
        // class under iv_user_avatar.
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar' and method 'onViewClicked'");
        target.ivUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
        ivUserAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // The user info row follows the same find, cast, save and listen sequence as the edit text
        // above.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
        target.rlUserInfo = Utils.castView(view, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
        rlUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The integral icon and value are display fields only; ll_integral is the part of this
        // group that takes clicks.
        target.ivIntegral = Utils.findRequiredViewAsType(source, R.id.iv_integral, "field 'ivIntegral'", ImageView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
        target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        llIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
        // Of the grade group, only ll_grade gets a listener; tvGrade, tvUserGrade and pbUserGrade
        // are bound typed so the fragment can fill them directly.
        target.pbUserGrade = Utils.findRequiredViewAsType(source, R.id.pb_user_grade, "field 'pbUserGrade'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
        target.llGrade = Utils.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        llGradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The star coin group repeats the pattern: two display fields, then the clickable
        // ll_starcoins.
        target.ivStarcoins = Utils.findRequiredViewAsType(source, R.id.iv_starcoins, "field 'ivStarcoins'", ImageView.class);
        target.tvStarcoins = Utils.findRequiredViewAsType(source, R.id.tv_starcoins, "field 'tvStarcoins'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_starcoins, "field 'llStarcoins' and method 'onViewClicked'");
        target.llStarcoins = Utils.castView(view, R.id.ll_starcoins, "field 'llStarcoins'", LinearLayout.class);
        llStarcoinsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here, each menu entry binds an icon for display and then its RelativeLayout row
        // with a click listener. Adding an entry means adding the field pair here, plus matching
        // lines in unbind and a View field if it is clickable.
        target.ivMineGame = Utils.findRequiredViewAsType(source, R.id.iv_mine_game, "field 'ivMineGame'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_game, "field 'rlMineGame' and method 'onViewClicked'");
        target.rlMineGame = Utils.castView(view, R.id.rl_mine_game, "field 'rlMineGame'", RelativeLayout.class);
        rlMineGameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineBox = Utils.findRequiredViewAsType(source, R.id.iv_mine_box, "field 'ivMineBox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_box, "field 'rlMineBox' and method 'onViewClicked'");
        target.rlMineBox = Utils.castView(view, R.id.rl_mine_box, "field 'rlMineBox'", RelativeLayout.class);
        rlMineBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMinePassword = Utils.findRequiredViewAsType(source, R.id.iv_mine_password, "field 'ivMinePassword'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_password, "field 'rlMinePassword' and method 'onViewClicked'");
        target.rlMinePassword = Utils.castView(view, R.id.rl_mine_password, "field 'rlMinePassword'", RelativeLayout.class);
        rlMinePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineSafe = Utils.findRequiredViewAsType(source, R.id.iv_mine_safe, "field 'ivMineSafe'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_safe, "field 'rlMineSafe' and method 'onViewClicked'");
        target.rlMineSafe = Utils.castView(view, R.id.rl_mine_safe, "field 'rlMineSafe'", RelativeLayout.class);
        rlMineSafeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineGetIntegral = Utils.findRequiredViewAsType(source, R.id.iv_mine_get_integral, "field 'ivMineGetIntegral'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_get_integral, "field 'rlMineGetIntegral' and method 'onViewClicked'");
        target.rlMineGetIntegral = Utils.castView(view, R.id.rl_mine_get_integral, "field 'rlMineGetIntegral'", RelativeLayout.class);
        rlMineGetIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineIntegralmall = Utils.findRequiredViewAsType(source, R.id.iv_mine_integralmall, "field 'ivMineIntegralmall'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_integralmall, "field 'rlMineIntegralmall' and method 'onViewClicked'");
        target.rlMineIntegralmall = Utils.castView(view, R.id.rl_mine_integralmall, "field 'rlMineIntegralmall'", RelativeLayout.class);
        rlMineIntegralmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineDownload = Utils.findRequiredViewAsType(source, R.id.iv_mine_download, "field 'ivMineDownload'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_download, "field 'rlMineDownload' and method 'onViewClicked'");
        target.rlMineDownload = Utils.castView(view, R.id.rl_mine_download, "field 'rlMineDownload'", RelativeLayout.class);
        rlMineDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineFeedback = Utils.findRequiredViewAsType(source, R.id.iv_mine_feedback, "field 'ivMineFeedback'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "field 'rlMineFeedback' and method 'onViewClicked'");
        target.rlMineFeedback = Utils.castView(view, R.id.rl_mine_feedback, "field 'rlMineFeedback'", RelativeLayout.class);
        rlMineFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMineAboutus = Utils.findRequiredViewAsType(source, R.id.iv_mine_aboutus, "field 'ivMineAboutus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_mine_aboutus, "field 'rlMineAboutus' and method 'onViewClicked'");
        target.rlMineAboutus = Utils.castView(view, R.id.rl_mine_aboutus, "field 'rlMineAboutus'", RelativeLayout.class);
        rlMineAboutusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The logout TextView is the last clickable view, and its listener is also the last one
        // removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining three views get no listener, so they have no saved View field and unbind
        // only nulls them.
        target.tvLoginRightNow = Utils.findRequiredViewAsType(source, R.id.tv_login_right_now, "field 'tvLoginRightNow'", TextView.class);
        target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
        // The NestedScrollView is bound only so the fragment can reach its scroll container.
        target.nsvNestedScroll = Utils.findRequiredViewAsType(source, R.id.nsv_nested_scroll, "field 'nsvNestedScroll'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field into a local, so the null check and the clearing below act on one
        // reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fragment fields are cleared first, so the fragment no longer holds its old views; the
        // clickable views stay reachable through this class's own fields.
        target.tbTitle = null;
        target.tvEdit = null;
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.rlUserInfo = null;
        target.ivIntegral = null;
        target.tvIntegral = null;
        target.llIntegral = null;
        target.tvGrade = null;
        target.tvUserGrade = null;
        target.pbUserGrade = null;
        target.llGrade = null;
        target.ivStarcoins = null;
        target.tvStarcoins = null;
        target.llStarcoins = null;
        target.ivMineGame = null;
        target.rlMineGame = null;
        target.ivMineBox = null;
        target.rlMineBox = null;
        target.ivMinePassword = null;
        target.rlMinePassword = null;
        target.ivMineSafe = null;
        target.rlMineSafe = null;
        target.ivMineGetIntegral = null;
        target.rlMineGetIntegral = null;
        target.ivMineIntegralmall = null;
        target.rlMineIntegralmall = null;
        target.ivMineDownload = null;
        target.rlMineDownload = null;
        target.ivMineFeedback = null;
        target.rlMineFeedback = null;
        target.ivMineAboutus = null;
        target.rlMineAboutus = null;
        target.tvLogout = null;
        target.tvLoginRightNow = null;
        target.ivUserVip = null;
        target.nsvNestedScroll = null;

        // Each saved view loses its listener before its reference is dropped. This also releases
        // the listener's captured reference to the fragment.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        ivUserAvatarView.setOnClickListener(null);
        ivUserAvatarView = null;
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
        llGradeView.setOnClickListener(null);
        llGradeView = null;
        llStarcoinsView.setOnClickListener(null);
        llStarcoinsView = null;
        rlMineGameView.setOnClickListener(null);
        rlMineGameView = null;
        rlMineBoxView.setOnClickListener(null);
        rlMineBoxView = null;
        rlMinePasswordView.setOnClickListener(null);
        rlMinePasswordView = null;
        rlMineSafeView.setOnClickListener(null);
        rlMineSafeView = null;
        rlMineGetIntegralView.setOnClickListener(null);
        rlMineGetIntegralView = null;
        rlMineIntegralmallView.setOnClickListener(null);
        rlMineIntegralmallView = null;
        rlMineDownloadView.setOnClickListener(null);
        rlMineDownloadView = null;
        rlMineFeedbackView.setOnClickListener(null);
        rlMineFeedbackView = null;
        rlMineAboutusView.setOnClickListener(null);
        rlMineAboutusView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;

        // Clearing target last marks the binding as used, so any later unbind call reaches the
        // IllegalStateException above.
        this.target = null;
    }
}
