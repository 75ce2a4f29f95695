/*
 * Renders the profile tab and routes its taps. On creation it reads the stored access token, shows
 * either the logged-in or the logged-out card and, when logged in, asks the presenter for the
 * profile, which the presenter answers through showMineInfo or showMessage. The accessToken field
 * is the shared login state: click handling checks it before opening most pages, logout
 * confirmation empties it, and the two event subscribers refill it after a login and request the
 * profile again. A scroll listener also hides or shows the main activity's bottom bar.
 */
package com.solrotra.client.app.app.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.MineContract;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.home.mine.aboutus.AboutUsActivity;
import com.solrotra.client.app.app.home.mine.box.MyBoxActivity;
import com.solrotra.client.app.app.home.mine.downloadcenter.DownloadCenterActivity;
import com.solrotra.client.app.app.home.mine.feedback.FeedbackActivity;
import com.solrotra.client.app.app.home.mine.game.MyGameActivity;
import com.solrotra.client.app.app.home.mine.grade.MyGradeActivity;
import com.solrotra.client.app.app.home.mine.info.MyInfoActivity;
import com.solrotra.client.app.app.home.mine.integral.EarnIntegralActivity;
import com.solrotra.client.app.app.home.mine.integral.MyIntegralActivity;
import com.solrotra.client.app.app.home.mine.password.ModifyPasswordActivity;
import com.solrotra.client.app.app.home.mine.safety.SafetyCenterActivity;
import com.solrotra.client.app.app.home.mine.starnote.StarNoteRechargeActivity;
import com.solrotra.client.app.app.login.LoginActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.dialog.WarmPromptDialog;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.sunfusheng.glideimageview.GlideImageView;

import org.simple.eventbus.Subscriber;

public class MineFragment extends BaseFragment implements MineContract.View {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    @BindView(R.id.nsv_nested_scroll)
    NestedScrollView nsvNestedScroll;
    @BindView(R.id.iv_user_avatar)
    GlideImageView ivUserAvatar;
    @BindView(R.id.tv_login_right_now)
    TextView tvLoginRightNow;
    @BindView(R.id.iv_integral)
    ImageView ivIntegral;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.iv_starcoins)
    ImageView ivStarcoins;
    @BindView(R.id.iv_user_vip)
    ImageView ivUserVip;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user_info)
    RelativeLayout rlUserInfo;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_user_grade)
    TextView tvUserGrade;
    @BindView(R.id.pb_user_grade)
    ProgressBar pbUserGrade;
    @BindView(R.id.tv_starcoins)
    TextView tvStarcoins;
    @BindView(R.id.ll_starcoins)
    LinearLayout llStarcoins;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.iv_mine_game)
    ImageView ivMineGame;
    @BindView(R.id.rl_mine_game)
    RelativeLayout rlMineGame;
    @BindView(R.id.iv_mine_box)
    ImageView ivMineBox;
    @BindView(R.id.rl_mine_box)
    RelativeLayout rlMineBox;
    @BindView(R.id.iv_mine_feedback)
    ImageView ivMineFeedback;
    @BindView(R.id.rl_mine_feedback)
    RelativeLayout rlMineFeedback;
    @BindView(R.id.iv_mine_download)
    ImageView ivMineDownload;
    @BindView(R.id.rl_mine_download)
    RelativeLayout rlMineDownload;
    @BindView(R.id.iv_mine_safe)
    ImageView ivMineSafe;
    @BindView(R.id.rl_mine_safe)
    RelativeLayout rlMineSafe;
    @BindView(R.id.iv_mine_password)
    ImageView ivMinePassword;
    @BindView(R.id.rl_mine_password)
    RelativeLayout rlMinePassword;
    @BindView(R.id.iv_mine_aboutus)
    ImageView ivMineAboutus;
    @BindView(R.id.rl_mine_aboutus)
    RelativeLayout rlMineAboutus;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_mine_get_integral)
    ImageView ivMineGetIntegral;
    @BindView(R.id.rl_mine_get_integral)
    RelativeLayout rlMineGetIntegral;
    @BindView(R.id.iv_mine_integralmall)
    ImageView ivMineIntegralmall;
    @BindView(R.id.rl_mine_integralmall)
    RelativeLayout rlMineIntegralmall;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Assigned only through setPresenter; every profile request goes through it.
     */
    private MineContract.Presenter presenter;
    /**
     * Local copy of the stored token that gates most clicks, where empty or null means logged out.
     * It is read in initViews, refreshed by both login subscribers and set to empty on logout
     * confirmation.
     */
    private String accessToken;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tbTitle.setup().setTitleTextColor(R.color.page_import).setTitle("我的").setTitleTextSize(15.0F)
                .setBarBackgroundColor(R.color.bg_supply);
        // TextUtils.isEmpty below treats a null token the same as an empty one, so a missing key
        // also shows the logged-out layout.
        accessToken = AccountManager.getInstance().getString("access_token");

        // The MinePresenter is built with this view; presenter must be assigned through
        // setPresenter by the time updateMineInfo runs a few lines below.
        basePresenter = new MinePresenter(this);

        if (!TextUtils.isEmpty(accessToken)){
            // The logged-in layout shows right away, before the profile request completes;
            // showMineInfo or showMessage later fills it or switches it back.
            showLoggedIn();
            presenter.updateMineInfo(AccountManager.getInstance().getString("xh_u_cl"),
                    AccountManager.getInstance().getString("access_token"));
        }else {
            showLoggedOut();
        }
    }

    /**
     * Puts the card in its logged-out state: the login prompt and three placeholder views appear,
     * every value view, edit and logout hide, and the avatar goes back to the default image.
     * showLoggedIn toggles the same views the other way, so a view added to one should be added to
     * the other.
     */
    private void showLoggedOut() {
        ivUserAvatar.setBorderColor(R.color.color_transparent);
        tvLoginRightNow.setVisibility(View.VISIBLE);
        ivIntegral.setVisibility(View.VISIBLE);
        tvGrade.setVisibility(View.VISIBLE);
        ivStarcoins.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.GONE);
        ivUserVip.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        tvIntegral.setVisibility(View.GONE);
        tvUserGrade.setVisibility(View.GONE);
        pbUserGrade.setVisibility(View.GONE);
        tvStarcoins.setVisibility(View.GONE);
        tvLogout.setVisibility(View.GONE);

        ivUserAvatar.loadLocalImage(R.mipmap.ic_avatar_default, R.mipmap.ic_avatar_default);
    }

    /**
     * Mirror of showLoggedOut without the avatar image, which showMineInfo loads once the profile
     * arrives.
     */
    private void showLoggedIn() {
        ivUserAvatar.setBorderColor(R.color.page_import);
        tvEdit.setVisibility(View.VISIBLE);
        ivUserVip.setVisibility(View.VISIBLE);
        tvUserName.setVisibility(View.VISIBLE);
        tvIntegral.setVisibility(View.VISIBLE);
        tvUserGrade.setVisibility(View.VISIBLE);
        pbUserGrade.setVisibility(View.VISIBLE);
        tvStarcoins.setVisibility(View.VISIBLE);
        tvLogout.setVisibility(View.VISIBLE);

        tvLoginRightNow.setVisibility(View.GONE);
        ivIntegral.setVisibility(View.GONE);
        tvGrade.setVisibility(View.GONE);
        ivStarcoins.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Hides the main activity's bottom bar while the page scrolls down and shows it while it
        // scrolls up.
        nsvNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any downward step hides the bar, but an upward step must exceed 2 px: a delta of
                // -3 shows it, while -1, -2 and 0 leave it as it is, so small jitter does not flip
                // it. Hosts other than MainActivity are ignored.
                if (scrollY - oldScrollY > 0) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).hideBottomBar();
                    }
                } else if (scrollY - oldScrollY < -2) {
                    if (activity instanceof MainActivity) {
                        ((MainActivity) activity).showBottomBar();
                    }
                }
            }
        });
    }

    @Override
    public void retry() {

    }

    @Override
    public void loadData() {

    }

    /**
     * One handler for all clickable rows; most entries open their page only with a non-empty
     * accessToken and send the user to login otherwise.
     */
    @OnClick({R.id.iv_user_avatar, R.id.tv_logout, R.id.ll_starcoins, R.id.ll_grade, R.id.ll_integral, R.id.rl_user_info, R.id.rl_mine_game, R.id.rl_mine_box,
            R.id.rl_mine_feedback, R.id.rl_mine_download, R.id.rl_mine_safe, R.id.rl_mine_password, R.id.rl_mine_aboutus,R.id.rl_mine_get_integral, R.id.rl_mine_integralmall,
            R.id.tv_edit})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            case R.id.ll_integral:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, MyIntegralActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.ll_grade:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, MyGradeActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.ll_starcoins:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, StarNoteRechargeActivity.class));
                } else {
                    openLogin();
                }
                break;
            // Both the info row and the avatar lead to the same profile page.
            case R.id.rl_user_info:
            case R.id.iv_user_avatar:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, MyInfoActivity.class));
                } else {
                    openLogin();
                }
                break;
            // No token check here because tvEdit is visible only in the logged-in layout.
            case R.id.tv_edit:
                openActivity(new Intent(activity, MyInfoActivity.class));
                break;
            case R.id.rl_mine_game:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, MyGameActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.rl_mine_box:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, MyBoxActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.rl_mine_feedback:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, FeedbackActivity.class));
                } else {
                    openLogin();
                }
                break;
            // The download center opens without a login check, as does the about-us entry below.
            case R.id.rl_mine_download:
                openActivity(new Intent(activity, DownloadCenterActivity.class));
                break;
            case R.id.rl_mine_safe:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, SafetyCenterActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.rl_mine_password:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, ModifyPasswordActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.rl_mine_get_integral:
                if (!TextUtils.isEmpty(accessToken)) {
                    openActivity(new Intent(activity, EarnIntegralActivity.class));
                } else {
                    openLogin();
                }
                break;
            case R.id.rl_mine_integralmall:
                if (TextUtils.isEmpty(accessToken)) {
                    openLogin();
                }
                break;
            case R.id.rl_mine_aboutus:
                openActivity(new Intent(activity, AboutUsActivity.class));
                break;
            // Logout asks for confirmation first; nothing changes until the dialog's confirm
            // button is pressed.
            case R.id.tv_logout:
                confirmLogout();
                break;
        }
    }

    /**
     * Builds and shows a prompt with logout, confirm and cancel texts taken from resources; the
     * cancel callback does nothing.
     */
    private void confirmLogout() {
        new WarmPromptDialog.Builder(activity)
                .setContentText(ResourceUtils.getString(R.string.warm_prompt_logout_account))
                .setConfirmText(ResourceUtils.getString(R.string.warm_prompt_confirm))
                .setCancelText(ResourceUtils.getString(R.string.warm_prompt_cancel))
                .setCallback(new WarmPromptDialog.Builder.Callback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // Writes an empty token to storage and to the field, so a fresh initViews
                        // and every later click treat the user as logged out, then switches the
                        // card to its logged-out layout.
                        AccountManager.getInstance().put("access_token", "");
                        accessToken = "";
                        showLoggedOut();
                    }
                }).create().show();
    }

    /**
     * Opens LoginActivity with login_success_from_mine set to true; that key matches the event tag
     * onLoginSuccessFromMine subscribes to.
     */
    private void openLogin() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("login_success_from_mine", true);
        openActivity(intent);
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMineInfo(BaseResponse.UserInfo userInfo) {
        // Switches to the logged-in layout first, since this may follow a login that happened
        // while the logged-out layout was showing.
        showLoggedIn();

        ivUserAvatar.loadImage(userInfo.getAvatar(), R.mipmap.ic_avatar_default);
        tvUserName.setText(userInfo.getNickname());
        tvIntegral.setText(userInfo.getScoreBalance());
        // A VIP level of 3 shows as Vip3.
        tvUserGrade.setText(String.format("Vip%s", userInfo.getVipLevel()));

        // getPercent must contain a % sign, and the text before the first one must parse as an
        // integer: 45% gives a progress of 45.
        pbUserGrade.setProgress(Integer.valueOf(userInfo.getPercent().substring(0, userInfo.getPercent().indexOf("%"))));
        String starCoins = userInfo.getBalance();
        // The balance is cut down to a whole number for display: 12.75 becomes 12 and -1.5 becomes
        // -2, since floor rounds toward negative infinity. A value that does not parse is logged
        // and shown as received.
        try {
            double v = Double.parseDouble(starCoins);
            starCoins = String.valueOf((int) Math.floor(v));
        } catch (Exception e) {
            LogUtils.e(e);
        }
        tvStarcoins.setText(starCoins);
    }

    /**
     * Any message from the presenter is treated as a failed profile load: the card falls back to
     * the logged-out layout, and the message text itself is not shown.
     */
    @Override
    public void showMessage(String message) {
        showLoggedOut();
    }

    /**
     * Reads the token stored by login into accessToken inside the argument list, so later clicks
     * pass the login checks, and requests the profile with it.
     */
    @Subscriber(tag = "login_success_from_mine")
    public void onLoginSuccessFromMine(boolean value) {
        presenter.updateMineInfo(AccountManager.getInstance().getString("xh_u_cl"),
                accessToken = AccountManager.getInstance().getString("access_token"));
    }

    /**
     * Same refresh as onLoginSuccessFromMine, for the login_success tag.
     */
    @Subscriber(tag = "login_success")
    public void onLoginSuccess(boolean value) {
        presenter.updateMineInfo(AccountManager.getInstance().getString("xh_u_cl"),
                accessToken = AccountManager.getInstance().getString("access_token"));
    }
}
