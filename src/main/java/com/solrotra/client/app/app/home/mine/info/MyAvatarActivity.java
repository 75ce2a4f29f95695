/*
 * Shows a four-column grid of avatars and reports the picked position when save is tapped.
 * initData fills the list of AvatarBean entries and creates the adapter. The adapter tracks which
 * entry is selected, and the save handler reads that position back from it.
 */
package com.solrotra.client.app.app.home.mine.info;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAvatarActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_avatar)
    RecyclerView rvAvatar;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private MyAvatarAdapter avatarAdapter;
    private List<AvatarBean> avatars = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_avatar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("我的头像");
        // Four columns match the width calculation in MyAvatarAdapter, which sizes each image to a
        // quarter of the usable screen width.
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        rvAvatar.setLayoutManager(manager);


        // The two leading entries use the three-argument constructor and the loop adds 50 more
        // with the no-argument one, giving 52 items.
        avatars.add(new AvatarBean("", true, true));
        avatars.add(new AvatarBean("", true, false));
        for (int i = 0; i < 50; i++) {
            avatars.add(new AvatarBean());
        }
        avatarAdapter = new MyAvatarAdapter(avatars);
        rvAvatar.setAdapter(avatarAdapter);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void retry() {

    }


    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Reads the adapter's remembered selection. avatarAdapter is only created in initData, so
        // this handler depends on initData having run.
        ToastUtils.show("选中了 position " + avatarAdapter.getSelectedPosition());
    }
}
