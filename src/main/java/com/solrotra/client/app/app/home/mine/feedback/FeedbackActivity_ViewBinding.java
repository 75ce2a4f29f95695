package com.solrotra.client.app.app.home.mine.feedback;

import android.support.annotation.an;
import android.support.annotation.i;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.e;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.widget.TitleBar;
import com.sunfusheng.glideimageview.GlideImageView;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
    protected T target;

    private View submitView;

    @an
    public FeedbackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tbTitle = e.b(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.tvToSomeone = e.b(source, R.id.tv_to_someone, "field 'tvToSomeone'", TextView.class);
        target.tvInputLength = e.b(source, R.id.tv_input_length, "field 'tvInputLength'", TextView.class);
        target.etContent = e.b(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etContactWay = e.b(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
        target.ivUserAvatar = e.b(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", GlideImageView.class);
        target.ivUserVip = e.b(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
        target.tvUserName = e.b(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        submitView = e.a(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = e.c(submitView, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView.setOnClickListener(new a_2() {
            @Override
            public void a(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @i
    public void a() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tbTitle = null;
        target.tvToSomeone = null;
        target.tvInputLength = null;
        target.etContent = null;
        target.etContactWay = null;
        target.ivUserAvatar = null;
        target.ivUserVip = null;
        target.tvUserName = null;
        target.tvSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;

        this.target = null;
    }
}
