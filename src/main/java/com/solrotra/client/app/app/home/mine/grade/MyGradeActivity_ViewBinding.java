/*
 * Binds and unbinds the fifteen views of MyGradeActivity. The constructor resolves each id under
 * the source view, checks its type and writes it into the activity's package-visible field. unbind
 * writes null back into every one of those fields and drops the target, so the activity must not
 * use these views afterwards. Construction is marked for the UI thread, and a binding can be
 * unbound only once.
 */
package com.solrotra.client.app.app.home.mine.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class MyGradeActivity_ViewBinding<T extends MyGradeActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind. A null value marks the binding as already
     * cleared.
     */
    protected T target;

    @UiThread
    public MyGradeActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails immediately if the id is missing from source or the view has another
        // class. A layout change that removes or retypes one of these views therefore fails here,
        // not later as a null or cast error. The quoted text names the field in that message.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
        target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
        target.tvVipNextGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_next_grade, "field 'tvVipNextGrade'", TextView.class);
        target.llGrowthValueForNextGrade = Utils.findRequiredViewAsType(source, R.id.ll_growth_value_for_next_grade, "field 'llGrowthValueForNextGrade'", LinearLayout.class);
        target.pbUserGrade = Utils.findRequiredViewAsType(source, R.id.pb_user_grade, "field 'pbUserGrade'", ProgressBar.class);
        target.tvVipCurrentGrade = Utils.findRequiredViewAsType(source, R.id.tv_vip_current_grade, "field 'tvVipCurrentGrade'", TextView.class);
        target.tvVipCurrentGradePercent = Utils.findRequiredViewAsType(source, R.id.tv_vip_current_grade_percent, "field 'tvVipCurrentGradePercent'", TextView.class);
        target.llLeftMedal = Utils.findRequiredViewAsType(source, R.id.ll_left_medal, "field 'llLeftMedal'", LinearLayout.class);
        target.llMiddleMedal = Utils.findRequiredViewAsType(source, R.id.ll_middle_medal, "field 'llMiddleMedal'", LinearLayout.class);
        target.llRightMedal = Utils.findRequiredViewAsType(source, R.id.ll_right_medal, "field 'llRightMedal'", LinearLayout.class);
        // The pager and its container are required as well. The activity's initViews uses both,
        // and only the scroll callback checks the container for null.
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
        target.rlViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.rl_viewPager_container, "field 'rlViewPagerContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tbTitle = null;
        target.ivUserAvatar = null;
        target.ivUserVip = null;
        target.tvUserName = null;
        target.tvGrowthValue = null;
        target.tvVipNextGrade = null;
        target.llGrowthValueForNextGrade = null;
        target.pbUserGrade = null;
        target.tvVipCurrentGrade = null;
        target.tvVipCurrentGradePercent = null;
        target.llLeftMedal = null;
        target.llMiddleMedal = null;
        target.llRightMedal = null;
        // After this, the activity's page-scroll listener sees a null container and skips its
        // redraw.
        target.vpPager = null;
        target.rlViewPagerContainer = null;
        // Clearing target last means any later unbind call fails the check above.
        this.target = null;
    }
}
