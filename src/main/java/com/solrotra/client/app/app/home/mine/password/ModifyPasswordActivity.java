/*
 * Runs the change-password flow as fragment pages in one container, switching as each page reports
 * through its listener. The list order fixes the indices the callbacks use: current password,
 * verification way, phone, email, new password, success. switchFragment hides the page shown now
 * and adds or shows the next one, tracking it in currentFragment for onBackPressed. The
 * forget-password link opens ForgetPasswordActivity on top of this screen without finishing it.
 * The success page's callbacks close the activity.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.app.app.widget.dialog.WarmPromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改密码页面
 */
public class ModifyPasswordActivity extends BaseActivity implements PasswordForgetFragment.PasswordForgetListener, PasswordSelectVerificationWayFragment.WayChoiceListener, PasswordSettingFragment.PasswordSettingListener
        , PasswordSettingSuccessFragment.PasswordSuccessListener, PasswordVerificationPhoneFragment.PhoneVerificationListener, PasswordVerificationEmailFragment.EmailVerificationListener {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * Indices: 0 current password, 1 choose way, 2 phone, 3 email, 4 set password, 5 success; this
     * list has no no-encrypted page, so it is one shorter than the forget-password list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;

    @Override
    public int getLayoutId() {
        // Reuses the forget-password layout, which supplies the same tb_title and fl_container ids
        // bound here.
        return R.layout.activity_forget_password;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("修改密码");
        fragments.add(new PasswordForgetFragment(this));
        fragments.add(new PasswordSelectVerificationWayFragment(BasePasswordFragment.MODE_CHANGE_PASSWORD, this));
        fragments.add(new PasswordVerificationPhoneFragment(BasePasswordFragment.MODE_CHANGE_PASSWORD, this));
        fragments.add(new PasswordVerificationEmailFragment(BasePasswordFragment.MODE_CHANGE_PASSWORD, this));
        fragments.add(new PasswordSettingFragment(BasePasswordFragment.MODE_CHANGE_PASSWORD, this));
        fragments.add(new PasswordSettingSuccessFragment(BasePasswordFragment.MODE_CHANGE_PASSWORD, this));
        currentFragment = getSupportFragmentManager().findFragmentById(R.id.fl_container); // 重建后沿用系统恢复的当前页面
        // Page 0 is shown only when no page was restored into the container.
        if (currentFragment == null) {
            switchFragment(currentFragment, fragments.get(0));
        }
    }

    @Override
    public void retry() {

    }

    /**
     * Same routine as in ForgetPasswordActivity: hide the current page, then add the target if it
     * is not attached yet or just show it, and record it as current.
     */
    private void switchFragment(Fragment fromFragment, Fragment toFragment) {
        if (toFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!toFragment.isAdded()) { // 先判断是否被add过
                if (fromFragment != null) {
                    transaction.hide(fromFragment).add(R.id.fl_container, toFragment, null).show(toFragment).commit(); // 隐藏当前的fragment，add下一个到Activity中
                } else {
                    transaction.add(R.id.fl_container, toFragment, null).show(toFragment).commit();
                }
            } else {
                if (fromFragment != null) {
                    transaction.hide(fromFragment).show(toFragment).commit(); // 隐藏当前的fragment，显示下一个
                } else {
                    transaction.show(toFragment).commit();
                }
            }
            currentFragment = toFragment;
        }
    }

    @Override
    public void onForgetPasswordRequested() {
        // This activity stays in the task, so finishing ForgetPasswordActivity returns the user
        // here.
        startActivity(new Intent(activity, ForgetPasswordActivity.class));
    }

    @Override
    public void onPasswordEntered() {
        switchFragment(currentFragment, fragments.get(1));
    }

    @Override
    public void onPhoneSelected() {
        switchFragment(currentFragment, fragments.get(2));
    }

    @Override
    public void onEmailSelected() {
        switchFragment(currentFragment, fragments.get(3));
    }

    @Override
    public void onPhoneVerified() {
        // Phone and email verification both go to index 4, the new-password page.
        switchFragment(currentFragment, fragments.get(4));
    }

    @Override
    public void onEmailVerified() {
        switchFragment(currentFragment, fragments.get(4));
    }

    @Override
    public void onPasswordSet() {
        switchFragment(currentFragment, fragments.get(5));
    }

    @Override
    public void onRememberClicked() {
        finish();
    }

    @Override
    public void onCountdownDone() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the password-setting page asks for confirmation before leaving; choosing cancel
        // finishes the activity.
        if (currentFragment instanceof PasswordSettingFragment) {
            new WarmPromptDialog.Builder(activity)
                    .setContentText("您还没有设置新的密码")
                    .setCancelText("以后再说")
                    .setConfirmText("继续设置")
                    .setCancelMarginLeft(30)
                    .setContentMarginTop(50)
                    .setConfirmMarginRight(30)
                    .setCancelMarginBottom(50).setConfirmMarginBottom(50)
                    .setContentColor(R.color.body_supply)
                    .setContentSize(15)
                    .setCallback(new WarmPromptDialog.Builder.Callback() {
                        @Override
                        public void onCancel() {
                            ModifyPasswordActivity.this.finish();
                        }

                        @Override
                        public void onConfirm() {

                        }
                    }).create().show();
        } else {
            super.onBackPressed();
        }
    }
}
