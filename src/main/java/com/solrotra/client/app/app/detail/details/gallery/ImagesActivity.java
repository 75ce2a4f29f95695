/*
 * Shows the images of the "image_attr" list as full-screen ViewPager pages, opening on
 * "cur_position". instantiateItem creates a new ImageView for each page, loads the item's url into
 * it with Glide, and returns that view as the page key. destroyItem removes the view again.
 */
package com.solrotra.client.app.app.detail.details.gallery;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;

import java.util.List;

/**
 * 全屏图集：从 "cur_position" 开始浏览 "image_attr" 中的图片
 */
public class ImagesActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_images;
    }

    @Override
    public void initViews() {

    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(Bundle savedInstanceState) {
        // The caller must put this list in the intent. Without it, images is null and getCount
        // throws NullPointerException.
        final List<ImageAttr> images = (List<ImageAttr>) getIntent().getSerializableExtra("image_attr");
        ViewPager vpImages = (ViewPager) findViewById(R.id.vp_images);
        vpImages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // This identity check is enough because instantiateItem returns the ImageView
                // itself as the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                // Glide.with(activity) ties the load to the activity's lifecycle, so pending loads
                // stop when the activity is destroyed.
                Glide.with(activity).load(images.get(position).getUrl()).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The default is 0 when the extra is absent. ViewPager clamps an out-of-range index into
        // 0..count-1, so 9 on a list of 3 opens the last image.
        vpImages.setCurrentItem(getIntent().getIntExtra("cur_position", 0));
    }

    @Override
    public void retry() {

    }
}
