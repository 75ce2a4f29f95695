/*
 * Shows a game's news as a row of category tabs above a paged article list on the game detail
 * screen. initViews themes the views, builds both adapters and asks the presenter for the
 * categories. showNewsDetail fills the tabs and requests page 1 of every category, and
 * showInformation caches each result by tab position but displays only the selected one.
 * onTabClick swaps the list from that cache or reloads it, the load-more footer fetches further
 * pages, and hideLoading toggles the empty placeholder.
 */
package com.solrotra.client.app.app.detail.news;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.InformationContract;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.home.information.InformationPresenterImpl;
import com.solrotra.client.app.app.home.information.InformationResponse;
import com.solrotra.client.framework.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

/**
 * <p>功能：游戏详情-新闻</p>
 */

public class GameDetailNewsFragment extends BaseFragment implements InformationContract.View, NewsTabHolder.OnTabClickListener {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rv_news_category)
    EasyRecyclerView rvNewsCategory;
    @BindView(R.id.rv_news)
    EasyRecyclerView rvNews;

    @BindView(R.id.empty_image)
    ImageView emptyImage;//缺省页图片
    @BindView(R.id.empty_text)
    TextView emptyText;//缺省页文本
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;//缺省页

    private RecyclerArrayAdapter categoryAdapter;
    private RecyclerArrayAdapter newsAdapter;
    private InformationContract.Presenter presenter;
    /**
     * Keyed by tab position, not category id. Each position keeps the first list delivered for it,
     * and later deliveries or pages are not stored here.
     */
    private HashMap<Integer, List<InformationResponse.InformationItem>> newsCache = new HashMap<>();

    private String gameId;
    private String selectedCategoryId;
    private int selectedCategoryIndex;
    /**
     * Read from the host activity in applyColorScheme. It stays null when the host is not a
     * GameDetailActivity or returns none, and holders then keep their layout colors.
     */
    private GameDetailsBean.GameDetailData detailTheme;

    /**
     * Reset to 1 on every tab switch and category load. The load-more callback pre-increments it,
     * so the first footer load for a tab asks for page 2.
     */
    private int currentPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_news;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before the adapters exist, so detailTheme is already set when their factories hand
        // it to each new holder.
        applyColorScheme();

        setupCategory();

        setupNewsList();

        // presenter is only assigned in setPresenter, so the load call below relies on
        // setPresenter having run before this line returns.
        basePresenter = new InformationPresenterImpl(this);

        gameId = getArguments().getString("game_id");
        presenter.loadNewsDetail(gameId);
    }

    /**
     * 设置新闻分类列表
     */
    private void setupCategory() {
        rvNewsCategory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvNewsCategory.setAdapter(categoryAdapter = new RecyclerArrayAdapter<GameDetailNewsTabBean.TabItem>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsTabHolder(parent).setOnTabClickListener(GameDetailNewsFragment.this).setColorConf(detailTheme == null ? null : detailTheme.getColorConf());
            }
        });
    }

    /**
     * 初始新闻列表
     */
    private void setupNewsList() {

        emptyLayout.setVisibility(View.GONE);

        rvNews.setLayoutManager(new LinearLayoutManager(activity));
        rvNews.setAdapter(newsAdapter = new RecyclerArrayAdapter<InformationResponse.InformationItem>(activity) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new NewsItemHolder(parent).setColorConf(detailTheme == null ? null : detailTheme.getColorConf());
            }
        });
        newsAdapter.setMore(R.layout.view_footer_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                presenter.loadInformationPage(gameId, selectedCategoryIndex, selectedCategoryId, ++currentPage, 10);
            }

            @Override
            public void onMoreClick() {

            }
        });
    }


    public void applyColorScheme() {
        if (activity instanceof GameDetailActivity) {
            //从游戏详情页获取游戏详情
            detailTheme = ((GameDetailActivity) activity).getGameDetailBean();
        }

        if (detailTheme != null) {
            GameDetailsBean.GameDetailData.ColorConfBean colorConf = detailTheme.getColorConf();
            if (colorConf != null) {
                try {
                    // All seven colors are parsed before any view changes, so one malformed value
                    // skips the whole theme and every view keeps its layout colors.
                    int bgMain = Color.parseColor(colorConf.getBgMain());

                    int bgSupply = Color.parseColor(colorConf.getBgSupply());
                    int pageImport = Color.parseColor(colorConf.getPageImport());
                    int secondPageImport = Color.parseColor(colorConf.getPageSecondImport());
                    int bodyMain = Color.parseColor(colorConf.getBodyMain());
                    int bodySupply = Color.parseColor(colorConf.getBodySupply());
                    int bodySecondSupply = Color.parseColor(colorConf.getBodySecondSupply());

                    rlRoot.setBackgroundColor(bgMain);
                    rvNewsCategory.setBackgroundColor(bgMain);

                    emptyText.setTextColor(bodySecondSupply);
                } catch (Exception ex) {
                    LogUtils.e(ex);
                }
            }
        }
    }

    @Override
    public void initData() {
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).getTitleBar().setOnTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Scrolls the list to the top 200 ms after a title tap. rvNews is checked
                    // because unbind may have cleared it during the delay.
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (rvNews != null) {
                                rvNews.getRecyclerView().scrollToPosition(0);
                            }
                        }
                    }, 200);
                }
            });
        }
    }


    @Override
    public void loadData() {

    }

    @Override
    public void setPresenter(InformationContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showInformationList(List<InformationResponse.InformationItem> informationList) {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showInformation(int categoryIndex, List<InformationResponse.InformationItem> informationList) {
        if (newsCache.get(categoryIndex) == null) {
            newsCache.put(categoryIndex, informationList);
        }

        // Results for other positions are only cached. For example, after showNewsDetail requests
        // positions 0, 1 and 2, only the list for 0 reaches the adapter, while 1 and 2 wait for
        // onTabClick.
        if (selectedCategoryIndex == categoryIndex) {
            newsAdapter.addAll(informationList);
        }
        hideLoading();
    }

    @Override
    public void appendInformation(List<InformationResponse.InformationItem> informationList) {

    }

    @Override
    public void hideLoading() {
        // An empty list shows the placeholder, keeps the tab row only when there are two or more
        // tabs, and sets no no-more footer. A non-empty list shows the no-more footer, which
        // resumes loading more when tapped.
        if (newsAdapter.getAllData().isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            rvNewsCategory.setVisibility(categoryAdapter.getAllData().size() > 1 ? View.VISIBLE : View.GONE);
            newsAdapter.setNoMore((View) null);
        } else {
            emptyLayout.setVisibility(View.GONE);
            rvNewsCategory.setVisibility(View.VISIBLE);
            newsAdapter.setNoMore(R.layout.view_footer_no_more, new RecyclerArrayAdapter.OnNoMoreListener() {
                @Override
                public void onNoMoreShow() {

                }

                @Override
                public void onNoMoreClick() {
                    newsAdapter.resumeMore();
                }
            });
        }
    }

    @Override
    public void retry() {
        presenter.loadNewsDetail(gameId);
    }

    @Override
    public void onTabClick(String id, int adapterPosition) {
        selectedCategoryId = id;
        selectedCategoryIndex = adapterPosition;
        currentPage = 1;

        // Leaves only the tapped tab flagged, then notifyDataSetChanged rebinds every tab holder
        // so each redraws its style.
        for (int i = 0; i < categoryAdapter.getAllData().size(); i++) {
            if (i == adapterPosition) {
                ((GameDetailNewsTabBean.TabItem) categoryAdapter.getAllData().get(adapterPosition)).setSelected(true);
            } else {
                ((GameDetailNewsTabBean.TabItem) categoryAdapter.getAllData().get(i)).setSelected(false);
            }
        }
        categoryAdapter.notifyDataSetChanged();

        // A cached position restores its first list without a request. Otherwise the list is
        // emptied and page 1 is requested, and showInformation fills it when that position's
        // result comes back.
        if (newsCache.get(selectedCategoryIndex) != null) {
            newsAdapter.clear();
            newsAdapter.addAll(newsCache.get(selectedCategoryIndex));
            hideLoading();
        } else {
            newsAdapter.clear();
            presenter.loadInformationPage(gameId, selectedCategoryIndex, selectedCategoryId, currentPage, 10);
        }
    }


    /**
     * 新闻分类回调
     */
    @Override
    public void showNewsDetail(List<GameDetailNewsTabBean.TabItem> informationList) {
        // The category list must be non-empty. The first tab is flagged before addAll so its first
        // bind already draws it as selected.
        selectedCategoryId = informationList.get(0).getId();
        selectedCategoryIndex = 0;
        informationList.get(0).setSelected(true);
        categoryAdapter.addAll(informationList);

        //刷新资讯列表
        for (int i = 0; i < informationList.size(); i++) {
            // Tags each page-1 request with its tab position so showInformation can file every
            // result under the right tab.
            presenter.loadInformationPage(gameId, i, informationList.get(i).getId(), currentPage = 1, 10);
        }
    }
}
