/*
 * Lists a game's gifts inside the game detail screen and shows an empty-state layout when there
 * are none. initViews tints the list from the host activity's color config and builds an adapter
 * whose holders take that same config. It then creates the presenter and requests the gifts with
 * the stored access token and the game id. Results arrive through appendGifts, which adds them and
 * then toggles the empty layout, and retry clears the list before requesting again. Tapping the
 * host's title bar scrolls the list back to the top.
 */
package com.solrotra.client.app.app.detail.gift;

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
import android.widget.TextView;

import butterknife.BindView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.GiftContract;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.home.gift.GiftCenterPagerBean;
import com.solrotra.client.app.app.home.gift.GiftCenterPresenter;
import com.solrotra.client.app.app.home.gift.GiftCenterTabBean;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.LogUtils;

import java.util.List;

public class GameDetailGiftFragment extends BaseFragment implements GiftContract.View {
    @BindView(R.id.rv_gift)
    EasyRecyclerView rvGift;

    @BindView(R.id.empty_image)
    ImageView emptyImage;
    //空view展示的文本
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    private GiftContract.Presenter giftPresenter;
    private RecyclerArrayAdapter adapter;
    private String accessToken;
    private String gameId;
    /**
     * Read from the host activity in applyColorScheme and read again each time the adapter creates
     * a holder.
     */
    private GameDetailsBean.GameDetailData gameDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_gift;
    }

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before setupGiftList so gameDetail is already filled when the adapter creates its
        // first holder.
        applyColorScheme();
        setupGiftList();
        presenter = new GiftCenterPresenter(this);
        // Kept in a field so retry can send the same token without reading the account store
        // again.
        accessToken = AccountManager.getInstance().getString("access_token");
        gameId = getArguments().getString("game_id");
        // Relies on setPresenter having stored giftPresenter before this point.
        giftPresenter.refreshGiftDetail(gameId, accessToken);
    }

    public void applyColorScheme() {
        // Only a GameDetailActivity host supplies detail data; with any other host gameDetail
        // stays null and the layout colors remain.
        if (activity instanceof GameDetailActivity) {
            gameDetail = ((GameDetailActivity) activity).getGameDetailBean();
        }
        if (gameDetail != null) {
            GameDetailsBean.GameDetailData.ColorConfBean colorConf = gameDetail.getColorConf();
            if (colorConf != null) {
                try {
                    String bgMain = colorConf.getBgMain();
                    String bgSupply = colorConf.getBgSupply();
                    String pageImport = colorConf.getPageImport();
                    String pageSecondImport = colorConf.getPageSecondImport();
                    String bodyMain = colorConf.getBodyMain();
                    String bodySupply = colorConf.getBodySupply();
                    String bodySecondSupply = colorConf.getBodySecondSupply();

                    // Every string is parsed before either view is changed, so one missing or
                    // malformed color makes parseColor throw into the catch and leaves both views
                    // unchanged.
                    int parseColorBgMain = Color.parseColor(bgMain);
                    int bgSupplyColor = Color.parseColor(bgSupply);
                    int pageImportColor = Color.parseColor(pageImport);
                    int pageSecondImportColorInt = Color.parseColor(pageSecondImport);
                    int bodyMainColor = Color.parseColor(bodyMain);
                    int bodySupplyColor = Color.parseColor(bodySupply);
                    int textColorInt = Color.parseColor(bodySecondSupply);

                    // Only the list background and the empty text color are taken from the config.
                    rvGift.setBackgroundColor(parseColorBgMain);
                    emptyText.setTextColor(textColorInt);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }

    private void setupGiftList() {
        // Hidden at first so the empty state does not appear before the first response;
        // hideLoading decides it afterwards.
        emptyLayout.setVisibility(View.GONE);
        rvGift.setLayoutManager(new LinearLayoutManager(activity));
        rvGift.setAdapter(adapter = new RecyclerArrayAdapter<GiftCenterPagerBean.GiftPagerItem>(activity) {
            @Override
            public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                // Each holder gets the color config when it is created, and null when gameDetail
                // is null.
                return new GameDetailGiftHolder(parent).setColorConf(gameDetail == null ? null : gameDetail.getColorConf());
            }
        });
    }

    @Override
    public void initData() {
        // The title-bar listener is set only when the host is GameDetailActivity.
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).getTitleBar().setOnTitleClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looper.myLooper() inside a click callback is the main looper, so the scroll
                    // runs on the UI thread 200 ms after the tap.
                    new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The views may be unbound during the delay, so this check keeps the
                            // posted task from using a cleared field.
                            if (rvGift != null) {
                                rvGift.getRecyclerView().scrollToPosition(0);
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
    public void retry() {
        // Clearing first matters because appendGifts only adds; without it a retry would list the
        // earlier gifts twice.
        adapter.clear();
        giftPresenter.refreshGiftDetail(gameId, accessToken);
    }

    @Override
    public void setPresenter(GiftContract.Presenter presenter) {
        giftPresenter = presenter;
    }

    @Override
    public void showGifts(List<GiftCenterPagerBean.GiftPagerItem> giftPagerItems) {

    }

    @Override
    public void appendGifts(List<GiftCenterPagerBean.GiftPagerItem> giftPagerItems) {
        // Each batch is added to what the adapter already holds, then the empty state is checked
        // again; an empty batch on an empty adapter shows the empty layout.
        adapter.addAll(giftPagerItems);
        hideLoading();
    }

    @Override
    public void showUserGifts(List<GiftCenterPagerBean.GiftPagerItem> giftPagerItems) {

    }

    @Override
    public void showGiftGames(List<GiftCenterTabBean.GiftCenterTabItem> giftCenterTabItems) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Emptiness is judged by all the adapter's data, not by the last batch, so the empty
        // layout shows only when no gift has been added since the last clear.
        if (adapter.getAllData().isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }
}
