/*
 * Shows the game home screen as one RecyclerView of mixed rows: banner, plain game, video, image,
 * activity and news objects, each drawn by its own binder on a MultiTypeAdapter. The presenter
 * pushes data in through the show methods, which append to the shared items list in the order they
 * are called. Retry and pull-to-refresh reset or re-enable paging before asking the presenter
 * again, and the wrapping adapter's footer asks for the next page. Scroll callbacks hide or show
 * the host's bottom bar and, once scrolling stops, start the first fully visible video.
 */
package com.solrotra.client.app.app.home.game;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.GameContract;
import com.solrotra.client.app.app.h5.H5GameActivity;
import com.solrotra.client.app.app.home.MainActivity;
import com.solrotra.client.app.app.home.game.banner.GameBannerList;
import com.solrotra.client.app.app.home.game.banner.GameBannerViewBinder;
import com.solrotra.client.app.app.home.game.gameimage.GameImageBean;
import com.solrotra.client.app.app.home.game.gameimage.GameImageViewBinder;
import com.solrotra.client.app.app.home.game.gameordinary.GameOrdinaryBean;
import com.solrotra.client.app.app.home.game.gameordinary.GameOrdinaryViewBinder;
import com.solrotra.client.app.app.home.game.gamevideo.GameVideoBean;
import com.solrotra.client.app.app.home.game.gamevideo.GameVideoViewBinder;
import com.solrotra.client.app.app.home.game.lastestnews.LatestNewsList;
import com.solrotra.client.app.app.home.game.lastestnews.LatestNewsViewBinder;
import com.solrotra.client.app.app.home.game.specialactivity.SpecialActivityList;
import com.solrotra.client.app.app.home.game.specialactivity.SpecialActivityViewBinder;
import com.solrotra.client.app.app.receivers.HomeKeyPressedReceiver;
import com.solrotra.client.app.app.widget.RSCRecyclerView;
import com.solrotra.client.app.app.widget.loadmore.LoadMoreAdapter;
import com.solrotra.client.app.app.widget.loadmore.RecyclerAdapterWrapper;
import com.solrotra.client.app.function.download.ApkInstaller;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.Subscriber;

public class GameFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GameContract.View{

    private LinearLayoutManager     layoutManager;
    private View                    footerView;
    private RecyclerAdapterWrapper  wrapperAdapter;
    @BindView(R.id.rv_main)
    RSCRecyclerView rvMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_h5_only)
    TextView        tvH5Only;
    @BindView(R.id.rl_titlebar)
    RelativeLayout  rlTitlebar;
    @BindView(R.id.tv_rastar)
    ImageView       tvRastar;
    @BindView(R.id.rl_main_game)
    RelativeLayout  rlMainGame;
    private GameContract.Presenter     gamePresenter;
    private MultiTypeAdapter      adapter;
    private Items                 items;
    /**
     * Updated on every onScrolled call. visibleCount is last minus first, so playVisibleVideo
     * walks visibleCount + 1 children. It stays 0 until the first scroll callback arrives.
     */
    public int                          firstVisiblePosition;
    public int                          lastVisiblePosition;
    public int                          visibleCount;
    /**
     * Set true by the receiver's home-key callback and reset to false each time the receiver is
     * registered in onResume. As a result, onPause suspends video only when home was pressed
     * during the current resumed period.
     */
    private boolean                            homeKeyPressed;
    private HomeKeyPressedReceiver             homeKeyReceiver;
    /**
     * Kept as a field so onStart and onPause can start and stop the banner's autoplay.
     */
    private GameBannerViewBinder               bannerBinder;

    @Override
    public void setPresenter(GameContract.Presenter presenter) {
        this.gamePresenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is built before loadGames so the show callbacks have items and an adapter to
        // append to. loadGames runs on the presenter passed to setPresenter, which must already be
        // set at this point.
        presenter = new GameListPresenter(this);
        initRecyclerView();
        // Paired with ApkInstaller.unregister in onDestroyView.
        ApkInstaller.register();
        gamePresenter.loadGames();
    }

    /**
     * 初始化列表、footer与加载更多
     */
    private void initRecyclerView() {
        adapter = new MultiTypeAdapter();
        //banner
        bannerBinder = new GameBannerViewBinder();
        // Each row class maps to exactly one binder, so an object of a class not registered here
        // has no binder to draw it.
        adapter.register(GameBannerList.class, bannerBinder);
        adapter.register(GameOrdinaryBean.class, new GameOrdinaryViewBinder());
        adapter.register(GameVideoBean.class, new GameVideoViewBinder());
        adapter.register(GameImageBean.class, new GameImageViewBinder());
        adapter.register(SpecialActivityList.class, new SpecialActivityViewBinder());
        adapter.register(LatestNewsList.class, new LatestNewsViewBinder());

        items = new Items();
        // From here on, rows change only by editing items and then notifying the adapter.
        adapter.setItems(items);

        //设置LayoutManager
        rvMain.setLayoutManager(layoutManager = new LinearLayoutManager(activity));
        //添加footerView
        footerView = LayoutInflater.from(activity).inflate(R.layout.item_game_footer, rvMain, false);
        //包装外层的Adapter
        wrapperAdapter = RecyclerAdapterWrapper.with(adapter);
        // The wrapper adds the footer row and the load-more trigger around the typed adapter and
        // is attached to rvMain in its place. showNoMore turns load more off, and retry and
        // onRefresh turn it back on.
        wrapperAdapter.setFooterEnabled(true)
                .setFooterView(footerView)
                .setListener(new LoadMoreAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(LoadMoreAdapter.LoadMoreState state) {
                        // Requests the next page only when the reported state allows more loading.
                        if (state.canLoadMore()) {
                            gamePresenter.loadMoreGames();
                        }
                    }
                })
                .into(rvMain);
    }

    @Override
    public void initData() {
        srlRefresh.setOnRefreshListener(this);
        //RecyclerView滑动监听
        rvMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Playback is attempted only once scrolling has fully stopped; the dragging
                    // and settling states do nothing.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //停止滑动时自动播放视频
                        if (recyclerView != null) {
                            playVisibleVideo(recyclerView);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (recyclerView != null) {
                    firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    visibleCount = lastVisiblePosition - firstVisiblePosition;
                    //titlebar
                    if (dy > 0) {   //  下滑屏幕
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).hideBottomBar();
                        }
                    } else if (dy < -2) {  //  上滑屏幕
                        if (activity instanceof MainActivity) {
                            ((MainActivity) activity).showBottomBar();
                        }
                    }
                }
            }
        });
        //RecyclerView复用监听
        rvMain.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // When a video row is recycled while its player is the globally current one, that
                // player is released. This keeps playback from staying tied to a view about to be
                // rebound to another item.
                if (holder instanceof GameVideoViewBinder.ViewHolder) {
                    NiceVideoPlayer player = ((GameVideoViewBinder.ViewHolder) holder).nvpGameVideo;
                    if (player == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        // Tapping the footer returns to the top, the same as tapping the title bar.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });
    }

    /**
     * 自动播放第一个完全可见的视频
     */
    private void playVisibleVideo(RecyclerView recyclerView) {
        // Walks the attached children from index 0 to visibleCount inclusive; with first 3 and
        // last 5, visibleCount is 2, so children 0, 1 and 2 are checked. These indexes count
        // attached views, not adapter positions.
        for (int i = 0; i <= visibleCount; i++) {
            if (recyclerView != null) {
                View childView = recyclerView.getChildAt(i);
                if (childView != null) {
                    View videoView = childView.findViewById(R.id.nvp_game_video);
                    if (videoView != null) {
                        NiceVideoPlayer player = (NiceVideoPlayer) childView.findViewById(R.id.nvp_game_video);
                        Rect rect = new Rect();
                        player.getLocalVisibleRect(rect);
                        int itemHeight = player.getHeight();
                        // A player counts as fully visible only when its visible rectangle starts
                        // at its own top and ends at its full height. For a 300 pixel player cut
                        // off by 40 pixels at the top, rect.top is 40, so it is skipped.
                        if (rect.top == 0 && rect.bottom == itemHeight) {
                            if (!player.isPlaying()) {
                                player.start();
                            }
                            // Stops at the first fully visible player, whether it was started now
                            // or was already playing, so at most one video is started per idle
                            // event.
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * 出错重试
     */
    @Override
    public void retry() {
        // Drops every row before reloading so the fresh results are not appended after the old
        // ones.
        items.clear();
        wrapperAdapter.setLoadMoreEnabled(true).getAdapter().notifyDataSetChanged();
        gamePresenter.loadGames();
    }

    @Override
    public void onResume() {
        // Registered on each resume and unregistered on each pause, so the broadcast is received
        // only while this fragment is resumed.
        registerHomeKeyReceiver();
        NiceVideoPlayerManager.instance().resumeNiceVideoPlayer();
        super.onResume();
    }

    @Override
    public void onStart() {
        if (bannerBinder != null) {
            bannerBinder.startPlay();
        }
        if (adapter != null) {
            // Rebinds every row from index 1 to the end and leaves index 0 untouched; with 5 items
            // this covers positions 1 to 4.
            adapter.notifyItemRangeChanged(1, adapter.getItemCount() - 1);
        }
        super.onStart();
    }

    @Override
    public void onPause() {
        if (bannerBinder != null) {
            bannerBinder.stopPlay();
        }
        //按了Home键时暂停视频
        if (homeKeyPressed) {
            NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        }
        unregisterHomeKeyReceiver();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ApkInstaller.unregister();
    }

    @Override
    public void showBanner(GameBannerList banner) {
        if (banner != null) {
            // Each show method appends its argument to the end and redraws the whole list,
            // ignoring null. Rows therefore appear in the order the presenter calls these methods.
            items.add(banner);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGameOrdinary(GameOrdinaryBean gameOrdinary) {
        if (gameOrdinary != null) {
            items.add(gameOrdinary);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGameImages(GameImageBean gameImage) {
        if (gameImage != null) {
            items.add(gameImage);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGameVideo(GameVideoBean gameVideo) {
        if (gameVideo != null) {
            items.add(gameVideo);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSpecialActivities(SpecialActivityList activity) {
        if (activity != null) {
            items.add(activity);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLatestNews(LatestNewsList news) {
        if (news != null) {
            items.add(news);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoMore() {
        // Turns off paging, so the footer stops triggering loadMoreGames until retry or onRefresh
        // turns it back on.
        wrapperAdapter.setLoadMoreEnabled(false).getAdapter().notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Besides stopping the refresh spinner, this empties the row list, so any rows shown
        // afterwards come only from later show calls.
        items.clear();
        if(srlRefresh.isRefreshing()){
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showEmpty() {
        if(srlRefresh.isRefreshing()){
            srlRefresh.setRefreshing(false);
        }
        // After the spinner stops, an empty result is shown through the base fragment's error
        // view.
        showError();
    }

    @Override
    public void onRefresh() {
        // Paging is re-enabled before refreshing, because an earlier showNoMore may have turned it
        // off.
        wrapperAdapter.setLoadMoreEnabled(true).getAdapter().notifyDataSetChanged();
        gamePresenter.refreshGames();
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop(){
        //置顶顶层banner
        rvMain.scrollToPosition(0);
        // scrollToPosition jumps rather than scrolling by a negative dy, so the dy rule in
        // onScrolled would not show the bar. It is shown here directly.
        if(activity instanceof MainActivity){
            ((MainActivity) activity).showBottomBar();
        }
    }

    /**
     * 注册Home键监听
     */
    private void registerHomeKeyReceiver() {
        if (homeKeyReceiver == null) {
            homeKeyReceiver = new HomeKeyPressedReceiver();
        }
        // A new listener replaces the previous one on every registration; only the home-key
        // callback records anything.
        homeKeyReceiver.setListener(new HomeKeyPressedReceiver.HomeKeyListener() {
            @Override
            public void onHomeKey() {
                homeKeyPressed = true;
            }

            @Override
            public void onRecentAppsKey() {

            }
        });
        // Reset before registering so a home press from an earlier resumed period does not count.
        homeKeyPressed = false;
        // The receiver is fed the system close-system-dialogs broadcast for as long as it stays
        // registered.
        activity.registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    /**
     * 解注册home键监听
     */
    private void unregisterHomeKeyReceiver() {
        // Skips unregistering when no receiver has been created yet.
        if (homeKeyReceiver != null) {
            activity.unregisterReceiver(homeKeyReceiver);
        }
    }

    @OnClick({R.id.tv_h5_only, R.id.rl_titlebar})
    public void onViewClicked(View view) {
        // Both bound views share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.rl_titlebar:
                scrollToTop();
                break;
            case R.id.tv_h5_only:                  //H5游戏
                startActivity(new Intent(activity, H5GameActivity.class));
                break;
        }
    }

    /**
     * 游戏安装完成
     */
    @Subscriber(tag = "game_install_completed")
    public void onGameInstallCompleted(String event) {
        // Rebinds every row when the install-completed event arrives.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
