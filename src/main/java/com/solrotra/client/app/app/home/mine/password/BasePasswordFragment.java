/*
 * Keeps the password-flow mode for the verification fragments and preserves it across fragment
 * recreation through the saved-state bundle. It uses the mode to choose the wording of the second
 * and third step labels.
 */
package com.solrotra.client.app.app.home.mine.password;

import android.os.Bundle;
import android.widget.TextView;

import com.solrotra.client.app.app.base.BaseFragment;

public abstract class BasePasswordFragment extends BaseFragment {

    public static int MODE_SET_PASSWORD = 0x00001111;
    public static int MODE_CHANGE_PASSWORD = 0x00002222;

    /**
     * Set by the constructor. onCreate overwrites it when a saved bundle holds a "mode" entry.
     */
    private int mode;

    public BasePasswordFragment(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current value when the key is absent.
            mode = savedInstanceState.getInt("mode", mode);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mode", mode);
    }

    public void updateLabels(TextView secondStepLabel, TextView thirdStepLabel) {
        // Any value other than MODE_CHANGE_PASSWORD, including an unknown one, gets the
        // set-password wording.
        if (MODE_CHANGE_PASSWORD == mode) {
            secondStepLabel.setText("修改密码");
            thirdStepLabel.setText("修改成功");
        } else {
            secondStepLabel.setText("设置密码");
            thirdStepLabel.setText("设置成功");
        }
    }

}
