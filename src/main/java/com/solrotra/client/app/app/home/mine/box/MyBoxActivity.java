/*
 * Shows a list titled 存宝箱 in an EasyRecyclerView, using a RecyclerArrayAdapter whose rows are
 * BoxViewHolder instances. initData sets the title and then calls initRecyclerView. That method
 * attaches a vertical LinearLayoutManager and the adapter, registers load-more and no-more
 * footers, and then adds seven empty BoxItem placeholders. No data is loaded from elsewhere.
 */
package com.solrotra.client.app.app.home.mine.box;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MyBoxActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_box)
    EasyRecyclerView rvBox;
    /**
     * Raw RecyclerArrayAdapter type, assigned once in initRecyclerView and used by both footer
     * listeners.
     */
    private RecyclerArrayAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_box;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tbTitle.setTitle("存宝箱");
        initRecyclerView();
    }

    private void initRecyclerView() {

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager lm = new LinearLayoutManager(activity);
        rvBox.setLayoutManager(lm);

        adapter = new RecyclerArrayAdapter<BoxItem>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new BoxViewHolder(parent);
            }
        };
        rvBox.setAdapter(adapter);
        /*
        * 添加加载更多
        * */
        adapter.setMore(R.layout.view_footer_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            // Every call adds zero items, so the list never grows beyond the initial seven
            // placeholders.
            @Override
            public void onMoreShow() {
                //添加空数据，结束加载更多
                adapter.addAll(new ArrayList<BoxItem>());
            }

            @Override
            public void onMoreClick() {
            }
        });

        adapter.setNoMore(R.layout.view_footer_no_more, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // resumeMore brings back the load-more footer; when it shows, onMoreShow adds an
                // empty list and the no-more footer returns.
                adapter.resumeMore();
            }
        });

        //填充7个占位数据
        List<BoxItem> list = new ArrayList<>();
        // The placeholders are added after the footers are registered, so the footer appears below
        // these seven rows.
        for (int i = 0; i < 7; i++) {
            list.add(new BoxItem());
        }
        adapter.addAll(list);

    }

    @Override
    public void retry() {

    }

}
