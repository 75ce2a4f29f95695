/*
 * Shared base for the bind-phone, change-phone, bind-email and change-email steps, driven by an
 * integer mode and a highlighted flag given to the constructor. Subclasses call updateBindItem to
 * draw a step's icon and labels, and showResultText for the final message. Both methods compare
 * mode against the four static type values and leave the views unchanged for any other value. mode
 * survives recreation through the saved-state bundle under the key "mode", while highlighted is
 * taken from the constructor each time.
 */
package com.solrotra.client.app.app.home.mine.safety;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.framework.utils.ResourceUtils;

/**
 * 安全相关模板
 *
 * 绑定手机/绑定邮箱/更换手机/更换邮箱
 */

public abstract class SafetyBaseFragment extends BaseFragment {

    /**
     * The values 1 to 4 name the flow and are compared by value against mode.
     */
    public static int bindPhoneType = 1;
    public static int changePhoneType = 2;
    public static int bindEmailType = 3;
    public static int changeEmailType = 4;

    private int mode;
    private boolean highlighted;//高亮样式

    public SafetyBaseFragment(int mode, boolean highlight) {
        this.mode = mode;
        this.highlighted = highlight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The constructor's value stays as the default when the bundle has no "mode" entry.
            mode = savedInstanceState.getInt("mode", mode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    /**
     * 更新每一步图标
     */
    public void updateBindItem(TextView itemTextView, TextView resultTextView) {
        // Example: mode 2 (changePhoneType) takes this branch, shows the phone icon with the label
        // 绑定手机, and sets the result label to 改绑成功.
        if (bindPhoneType == mode || changePhoneType == mode) {
            Drawable drawable;
            if (highlighted) {
                drawable = ResourceUtils.getDrawable(R.mipmap.ic_bind_phone_blue);
            } else {
                drawable = ResourceUtils.getDrawable(R.mipmap.ic_bind_phone_gray);
            }
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // first; the email branch gets the same effect from
            // setCompoundDrawablesWithIntrinsicBounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            itemTextView.setCompoundDrawables(null, drawable, null, null);
            itemTextView.setText("绑定手机");
            if (bindPhoneType == mode) {
                resultTextView.setText("绑定成功");
            } else if (changePhoneType == mode) {
                resultTextView.setText("改绑成功");
            }
        } else if (bindEmailType == mode || changeEmailType == mode) {
            if (highlighted) {
                itemTextView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.mipmap.ic_bind_email_blue), null, null);
            } else {
                itemTextView.setCompoundDrawablesWithIntrinsicBounds(null, ResourceUtils.getDrawable(R.mipmap.ic_bind_email_gray), null, null);
            }
            itemTextView.setText("绑定邮箱");
            if (bindEmailType == mode) {
                resultTextView.setText("绑定成功");
            } else if (changeEmailType == mode) {
                resultTextView.setText("改绑成功");
            }
        }
    }

    /**
     * Picks one of four final messages from mode; for any other mode the TextView keeps its text.
     */
    public void showResultText(TextView textView) {
        if (bindPhoneType == mode) {
            textView.setText("密保手机绑定成功");
        } else if (changePhoneType == mode) {
            textView.setText("密保手机改绑成功");
        } else if (bindEmailType == mode) {
            textView.setText("密保邮箱绑定成功");
        } else if (changeEmailType == mode) {
            textView.setText("密保邮箱改绑成功");
        }
    }

}
