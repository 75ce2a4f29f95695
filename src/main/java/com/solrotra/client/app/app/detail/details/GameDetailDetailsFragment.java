/*
 * Shows the details tab of a game page from the game data held by the hosting GameDetailActivity.
 * It fills a horizontal media strip, the slogan and description, supported platforms, the server
 * schedule, the activity, gift and contact rows and a star rating, then recolours the views from
 * the game's colour config. initViews must create the lists before bindDetails fills them, and
 * must run applyColorScheme after that, because it swaps the divider setupPopularEvaluation adds.
 * Evaluations arrive from the presenter through the show* callbacks. EventBus subscribers forward
 * likes and replies to the presenter or reload the list, and changedInAllReply records which
 * screen caused the last change.
 */
package com.solrotra.client.app.app.detail.details;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseFragment;
import com.solrotra.client.app.app.contract.GameDetailContract;
import com.solrotra.client.app.app.detail.GameDetailActivity;
import com.solrotra.client.app.app.detail.GameDetailsBean;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.detail.comment.UserInfoResponse;
import com.solrotra.client.app.app.h5.H5WebPageActivity;
import com.solrotra.client.app.app.home.gift.GiftDetailsActivity;
import com.solrotra.client.app.app.home.information.InformationDetailsActivity;
import com.solrotra.client.app.app.widget.ExpandableTextView;
import com.solrotra.client.app.app.widget.loadmore.RecyclerAdapterWrapper;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NumberUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.willy.ratingbar.ScaleRatingBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ClassLinker;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 游戏详情 -- 详情 -- 子Fragment
 */

public class GameDetailDetailsFragment extends BaseFragment implements GameDetailContract.View {

    @BindView(R.id.nsv_game_detail_details)
    NestedScrollView nsvGameDetailDetails;

    @BindView(R.id.rv_advertise)
    RecyclerView rvAdvertise;

    @BindView(R.id.tv_slogan)
    TextView tvSlogan;

    @BindView(R.id.tv_game_desc)
    TextView tvGameDesc;

    @BindView(R.id.tv_game_description)
    ExpandableTextView tvGameDescription;

    @BindView(R.id.tv_expandable)
    TextView tvExpandable;

    @BindView(R.id.tv_expand_collapse)
    TextView tvExpandCollapse;

    @BindView(R.id.ll_support_os)
    LinearLayout llSupportOs;

    @BindView(R.id.ll_support_ios)
    LinearLayout llSupportIos;

    @BindView(R.id.iv_support_ios)
    ImageView ivSupportIos;

    @BindView(R.id.tv_support_ios)
    TextView tvSupportIos;

    @BindView(R.id.ll_support_android)
    LinearLayout llSupportAndroid;

    @BindView(R.id.iv_support_android)
    ImageView ivSupportAndroid;

    @BindView(R.id.tv_support_android)
    TextView tvSupportAndroid;

    @BindView(R.id.ll_support_web)
    LinearLayout llSupportWeb;

    @BindView(R.id.iv_support_web)
    ImageView ivSupportWeb;

    @BindView(R.id.tv_support_web)
    TextView tvSupportWeb;

    @BindView(R.id.rv_game_server)
    RecyclerView rvGameServer;

    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;

    @BindView(R.id.iv_activity)
    ImageView ivActivity;

    @BindView(R.id.tv_activity)
    TextView tvActivity;

    @BindView(R.id.btn_join)
    TextView btnJoin;

    @BindView(R.id.rl_gift)
    RelativeLayout rlGift;

    @BindView(R.id.iv_gift)
    ImageView ivGift;

    @BindView(R.id.tv_gift)
    TextView tvGift;

    @BindView(R.id.btn_get)
    TextView btnGet;

    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;

    @BindView(R.id.iv_qq)
    ImageView ivQq;

    @BindView(R.id.tv_qq)
    TextView tvQq;

    @BindView(R.id.iv_arrow_qq)
    ImageView ivArrowQq;

    @BindView(R.id.rl_service)
    RelativeLayout rlService;

    @BindView(R.id.iv_service)
    ImageView ivService;

    @BindView(R.id.tv_service)
    TextView tvService;

    @BindView(R.id.rl_houseofhello)
    RelativeLayout rlHouseofhello;

    @BindView(R.id.iv_houseofhello)
    ImageView ivHouseofhello;

    @BindView(R.id.tv_houseofhello)
    TextView tvHouseofhello;

    @BindView(R.id.iv_arrow_houseofhello)
    ImageView ivArrowHouseofhello;

    @BindView(R.id.tv_popular_evaluation)
    TextView tvPopularEvaluation;

    @BindView(R.id.srb_popular_evaluation)
    ScaleRatingBar srbPopularEvaluation;

    @BindView(R.id.tv_popular_evaluation_more)
    TextView tvPopularEvaluationMore;

    @BindView(R.id.rv_popular_evaluation)
    RecyclerView rvPopularEvaluation;

    @BindView(R.id.rl_popular_evaluation)
    RelativeLayout rlPopularEvaluation;

    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;

    @BindView(R.id.empty_image)
    ImageView emptyImage;

    @BindView(R.id.empty_text)
    TextView emptyText;

    @BindView(R.id.v_line_1)
    View vLine1;

    @BindView(R.id.v_line_2)
    View vLine2;

    @BindView(R.id.v_line_3)
    View vLine3;

    @BindView(R.id.v_line_4)
    View vLine4;

    @BindView(R.id.v_line_5)
    View vLine5;

    @BindView(R.id.v_line_6)
    View vLine6;

    @BindView(R.id.v_line_7)
    View vLine7;

    @BindView(R.id.v_line_8)
    View vLine8;

    @BindView(R.id.v_line_9)
    View vLine9;

    /**
     * Assigned only in setPresenter; every evaluation load, like and reply request goes through
     * it, so it must be set before initViews reaches loadPopularEvaluations.
     */
    private GameDetailContract.Presenter detailsPresenter;

    private GameDetailPopularEvaluationAdapter popularEvaluationAdapter;

    /**
     * Kept so applyColorScheme can remove this resource-coloured divider before adding a themed
     * one; item decorations accumulate, so both would otherwise be drawn.
     */
    private DividerDecoration popularEvaluationDivider;

    private GameDetailGameServerAdapter gameServerAdapter;

    private MultiTypeAdapter advertiseAdapter;

    /**
     * Backing list handed to advertiseAdapter. refreshAdvertise appends to it without clearing,
     * which is why retry clears it before rebinding.
     */
    private Items advertiseItems;

    private String accessToken;

    /**
     * Game bean owned by the host activity, read in initViews and read again in applyColorScheme;
     * the bind helpers dereference it without checking.
     */
    private GameDetailsBean.GameDetailData gameDetail;

    private String gameId;

    /**
     * True after the all-replies screen reports a like or reply, false after this tab forwards
     * one; refreshEvaluations posts it so listeners can tell where the change came from.
     */
    private boolean changedInAllReply;

    @Override
    public void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls go through detailsPresenter, the instance passed to setPresenter, not
        // through this field.
        presenter = new GameDetailPresenter(this);
        Bundle bundle = getArguments();
        // Requires arguments carrying game_id; the id goes to the evaluation adapter, every
        // presenter call and the gift screen.
        gameId = bundle.getString("game_id");
        accessToken = AccountManager.getInstance().getString("access_token");

        // Under any other host gameDetail stays null, so nothing is bound or loaded and the lists
        // get no adapters.
        if (activity instanceof GameDetailActivity) {
            gameDetail = ((GameDetailActivity) activity).getGameDetailBean();
        }
        if (gameDetail != null) {
            // The setup steps come first: refreshAdvertise appends to advertiseItems, and
            // applyColorScheme needs popularEvaluationAdapter and the divider created there.
            setupAdvertise();
            setupPopularEvaluation();
            bindDetails();
            applyColorScheme();
            detailsPresenter.loadPopularEvaluations(gameId, accessToken);
        }

    }

    private void setupAdvertise() {
        advertiseAdapter = new MultiTypeAdapter();
        // The header bean has its own single binder and always takes the first slot of the strip.
        advertiseAdapter.register(GameDetailAdvertiseHeaderBean.class, new GameDetailAdvertiseHeaderViewBinder());
        // One bean class is mapped to two binders, and the ClassLinker chooses between them per
        // item; the image binder also receives the game's media group type.
        advertiseAdapter
                .register(GameDetailsBean.GameDetailData.MediaGroupBean.class)
                .to(
                        new GameDetailAdvertiseVideoViewBinder(),
                        new GameDetailAdvertiseImageViewBinder(gameDetail.getMediaGroupType())
                )
                .withClassLinker(new ClassLinker<GameDetailsBean.GameDetailData.MediaGroupBean>() {
                    @NonNull
                    @Override
                    public Class<? extends ItemViewBinder<GameDetailsBean.GameDetailData.MediaGroupBean, ?>> index(
                            int position, @NonNull GameDetailsBean.GameDetailData.MediaGroupBean media
                    ) {
                        // Type "1" renders as an image; any other value, null included, renders as
                        // a video.
                        return "1".equals(media.getType()) ?
                                GameDetailAdvertiseImageViewBinder.class :
                                GameDetailAdvertiseVideoViewBinder.class;
                    }
                });
        // Horizontal strip with nested scrolling off, so vertical drags go to the enclosing
        // NestedScrollView.
        rvAdvertise.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvAdvertise.setNestedScrollingEnabled(false);
        rvAdvertise.setAdapter(advertiseAdapter);
        advertiseItems = new Items();
        advertiseAdapter.setItems(advertiseItems);
    }

    private void setupPopularEvaluation() {

        rvPopularEvaluation.setLayoutManager(new LinearLayoutManager(activity));
        rvPopularEvaluation.setNestedScrollingEnabled(false);
        rvPopularEvaluation.setHasFixedSize(true);
        popularEvaluationDivider = new DividerDecoration(ResourceUtils.getColor(R.color.gamedetail_bg_main), 1);
        // No divider is drawn under the last evaluation.
        popularEvaluationDivider.setDrawLastItem(false);
        rvPopularEvaluation.addItemDecoration(popularEvaluationDivider);
        // Starts without data; showPopularEvaluations adds rows later.
        popularEvaluationAdapter = new GameDetailPopularEvaluationAdapter(gameId, null);
        popularEvaluationAdapter.setAccessToken(accessToken);
        // The wrapper adds a load-more footer but no header, so evaluation index i is also row i
        // of rvPopularEvaluation's adapter, which the notifyItemChanged calls below rely on.
        RecyclerAdapterWrapper.with(popularEvaluationAdapter).setHeaderEnabled(false).setFooterEnabled(true).into(rvPopularEvaluation);
    }

    /**
     * Builds the strip as header plus each media entry that has an image or video URL. Example:
     * three entries, one with neither URL, give header plus two items and the strip is shown.
     */
    private void refreshAdvertise() {
        List<GameDetailsBean.GameDetailData.MediaGroupBean> list = gameDetail.getMediaGroup();
        advertiseItems.add(new GameDetailAdvertiseHeaderBean());

        if (list != null) {
            for (GameDetailsBean.GameDetailData.MediaGroupBean media : list) {
                if (media != null && (!TextUtils.isEmpty(media.getImgUrl()) || !TextUtils.isEmpty(media.getVideoUrl()))) {
                    advertiseItems.add(media);
                }
            }
            // 通知 listItems 刷新内容
            advertiseAdapter.notifyDataSetChanged();
        }

        // A size of 1 means only the header was added (null list, or no entry with a URL), so the
        // strip is hidden.
        if (advertiseItems.size() == 1) {
            rvAdvertise.setVisibility(View.GONE);
        } else {
            rvAdvertise.setVisibility(View.VISIBLE);
        }
    }


    private void bindGameInfo() {
        // Display-media flag "1" selects the main body colour, anything else the supply colour;
        // applyColorScheme repeats this choice with the themed colours.
        if ("1".equals(gameDetail.getDisplayMedia())) {
            tvSlogan.setTextColor(ResourceUtils.getColor(R.color.gamedetail_body_main));
        } else {
            tvSlogan.setTextColor(ResourceUtils.getColor(R.color.gamedetail_body_supply));
        }
        tvSlogan.setText(gameDetail.getSlogan());
        tvGameDescription.setText(gameDetail.getDetailDesc());
    }

    /**
     * compatibleOs is matched by substring: "1" shows the iOS row, "2" Android, "3" web, so "1,2"
     * shows the first two. Rows are only ever made visible here, so their starting visibility
     * comes from the layout.
     */
    private void bindSupportOs() {
        String compatibleOs = gameDetail.getCompatibleOs();
        if (TextUtils.isEmpty(compatibleOs)) {
            llSupportOs.setVisibility(View.GONE);
        } else {
            llSupportOs.setVisibility(View.VISIBLE);
            if (compatibleOs.contains("1")) {
                llSupportIos.setVisibility(View.VISIBLE);
            }
            if (compatibleOs.contains("2")) {
                llSupportAndroid.setVisibility(View.VISIBLE);
            }
            if (compatibleOs.contains("3")) {
                llSupportWeb.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Folds all servers into one group bean: the first server is its head and the rest its
     * children. Example: servers A, B, C give head A with children [B, C]; a single server gives
     * an empty child list.
     */
    private void bindGameServers() {
        List<GameDetailsBean.GameDetailData.GameServersBean> list = gameDetail.getGameServers();
        if (list == null || list.isEmpty()) {
            rvGameServer.setVisibility(View.GONE);
        } else {
            rvGameServer.setVisibility(View.VISIBLE);
            List<GameDetailGameServerBean> children = new ArrayList<>();
            List<GameDetailGameServerChildBean> subChildren = new ArrayList<>();
            for (GameDetailsBean.GameDetailData.GameServersBean bean : list) {
                subChildren.add(new GameDetailGameServerChildBean(bean.getStartTime(), bean.getName()));
            }
            children.add(new GameDetailGameServerBean(
                    subChildren.subList(1, subChildren.size()), subChildren.get(0)));
            // A new adapter is built on every call, so a retry replaces the earlier one.
            rvGameServer.setLayoutManager(new LinearLayoutManager(activity));
            rvGameServer.setNestedScrollingEnabled(false);
            gameServerAdapter = new GameDetailGameServerAdapter(children);
            rvGameServer.setAdapter(gameServerAdapter);
        }
    }

    private void bindActivityAndContacts() {
        // The activity row needs androidDstType, because the join button dispatches on it.
        if (gameDetail.getActivity() == null || gameDetail.getActivity().getAndroidDstType() == null) {
            rlActivity.setVisibility(View.GONE);
        } else {
            rlActivity.setVisibility(View.VISIBLE);
            tvActivity.setText(gameDetail.getActivity().getName());
        }

        // A gift id of 0 counts as no gift.
        if (gameDetail.getGift() == null || gameDetail.getGift().getId() == 0) {
            rlGift.setVisibility(View.GONE);
        } else {
            rlGift.setVisibility(View.VISIBLE);
            tvGift.setText(gameDetail.getGift().getName());
        }

        // The QQ row needs both a number to show and a group key, which the click handler uses to
        // open the group.
        if (TextUtils.isEmpty(gameDetail.getQqNumber()) || gameDetail.getQqGroupKey() == null) {
            rlQq.setVisibility(View.GONE);
        } else {
            rlQq.setVisibility(View.VISIBLE);
            tvQq.setText(String.format("玩家Q群:%s", gameDetail.getQqNumber()));
        }

        if (TextUtils.isEmpty(gameDetail.getServicePhone())) {
            rlService.setVisibility(View.GONE);
        } else {
            rlService.setVisibility(View.VISIBLE);
            tvService.setText(String.format("客服电话:%s", gameDetail.getServicePhone()));
        }

        // The website row's label is built from the game name and is shown only when a site URL
        // exists.
        if (TextUtils.isEmpty(gameDetail.getWebsiteUrl())) {
            rlHouseofhello.setVisibility(View.GONE);
        } else {
            rlHouseofhello.setVisibility(View.VISIBLE);
            tvHouseofhello.setText(String.format("%s手游官网", gameDetail.getName()));
        }
        try {
            // The star value is formatted to one decimal by NumberUtils and parsed back; a parse
            // failure is logged and the bar keeps its previous rating.
            srbPopularEvaluation.setRating(Float.valueOf(NumberUtils.formatDecimal(gameDetail.getStar(), 1)));
        } catch (NumberFormatException e) {
            LogUtils.e(e);
        }
        // Puts the comment count into the "more" label; onCommentPublishSuccess later rebuilds it
        // from the same count plus one.
        tvPopularEvaluationMore.setText(String.format("更多(%s)", gameDetail.getCommentNum()));
    }

    @Override
    public void initData() {
        // When a video row is recycled and its player is the one the manager marks current, that
        // player is released so an off-screen video stops playing.
        rvAdvertise.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                if (holder instanceof GameDetailAdvertiseVideoViewBinder.ViewHolder) {
                    NiceVideoPlayer niceVideoPlayer = ((GameDetailAdvertiseVideoViewBinder.ViewHolder) holder).nvpAdvertiseVideo;
                    if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                    }
                }
            }
        });
        // A tap on the host's title bar scrolls this tab back to the top after 200 ms on the tap's
        // looper.
        if (activity instanceof GameDetailActivity) {
            ((GameDetailActivity) activity).getTitleBar().setOnTitleClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checked again because the runnable runs after the
                                            // delay.
                                            if (nsvGameDetailDetails != null) {
                                                nsvGameDetailDetails.smoothScrollTo(0, 0);
                                            }
                                        }
                                    },
                                    200
                            );
                        }
                    }
            );
        }
    }

    /**
     * Left empty: all binding and the first evaluation load happen in initViews.
     */
    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_detail_details;
    }

    @Override
    public void retry() {
        // Both lists are emptied first, since bindDetails and loadPopularEvaluations only append
        // and would otherwise duplicate the header, media and evaluations.
        advertiseItems.clear();
        popularEvaluationAdapter.clear();
        bindDetails();
        detailsPresenter.loadPopularEvaluations(gameId, accessToken);
    }

    @Override
    public void onPause() {
        // Releases the current video player so playback stops when the tab is no longer in front.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The server adapter exists only if bindGameServers found at least one server.
        if (gameServerAdapter != null) {
            gameServerAdapter.release();
        }
        if (popularEvaluationAdapter != null) {
            popularEvaluationAdapter.release();
        }
    }

    @OnClick({R.id.btn_join, R.id.btn_get, R.id.rl_qq, R.id.rl_service, R.id.rl_houseofhello, R.id.tv_popular_evaluation_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_join:
                if (gameDetail != null && gameDetail.getActivity() != null && gameDetail.getActivity().getAndroidDstType() != null) {
                    // "1" opens another game detail page for the app id in the activity's
                    // destination info, "2" opens its web URL in the in-app web page, "3" opens a
                    // news article; other values do nothing.
                    switch (gameDetail.getActivity().getAndroidDstType()) {
                        case "1":
                            Intent intentActivity = new Intent(activity, GameDetailActivity.class);
                            Bundle bundleActivity = new Bundle();
                            bundleActivity.putString("game_id", gameDetail.getActivity().getAndroidDstInfo().getAppId());
                            intentActivity.putExtras(bundleActivity);
                            activity.startActivity(intentActivity);
                            break;
                        case "2":
                            Intent intentJumpToWeb = new Intent(activity, H5WebPageActivity.class);
                            intentJumpToWeb.putExtra("web_url", gameDetail.getActivity().getWebDstUrl());
                            activity.startActivity(intentJumpToWeb);
                            break;
                        case "3":
                            Intent intentJumpToInfo = new Intent(activity, InformationDetailsActivity.class);
                            intentJumpToInfo.putExtra("information_id", gameDetail.getActivity().getNewsId());
                            activity.startActivity(intentJumpToInfo);
                            break;
                    }
                }
                break;
            case R.id.btn_get:
                Intent intentGift = new Intent(activity, GiftDetailsActivity.class);
                // The numeric gift id is sent as a string extra together with this game's id.
                intentGift.putExtra("gift_id", String.valueOf(gameDetail.getGift().getId()));
                intentGift.putExtra("game_id", gameId);
                activity.startActivity(intentGift);
                break;
            case R.id.rl_qq:
                if (gameDetail != null && gameDetail.getQqGroupKey() != null) {
                    openQqGroup(gameDetail.getQqGroupKey().getQqAndroidGroupKey());
                }
                break;
            case R.id.rl_service:
                if (gameDetail != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    Intent intentService = new Intent(Intent.ACTION_DIAL);
                    intentService.setData(Uri.parse("tel:" + gameDetail.getServicePhone()));
                    startActivity(intentService);
                }
                break;
            case R.id.rl_houseofhello:
                // If starting the web page throws, a toast is shown and the exception and URL are
                // logged.
                try {
                    Intent intentHOF = new Intent(activity, H5WebPageActivity.class);
                    intentHOF.putExtra("web_url", gameDetail.getWebsiteUrl());
                    startActivity(intentHOF);
                } catch (Exception e) {
                    ToastUtils.show("网页地址错误");
                    LogUtils.e(e);
                    LogUtils.e(gameDetail.getWebsiteUrl());
                }
                break;
            case R.id.tv_popular_evaluation_more:
                // Posts true under this tag and leaves showing the full evaluation list to
                // whatever subscribes to it.
                EventBus.getDefault().post(true, "game_view_more_evaluation");
                break;
            default:
                break;
        }
    }

    /**
     * ************************************Q群加群*********************************************
     */
    private boolean openQqGroup(String key) {
        // Appends the group key to a fixed QQ deep link and starts it in a new task. If no app
        // accepts the intent, startActivity throws, a toast is shown and false is returned.
        boolean isSuccess;
        try {
            Intent openQqIntent = new Intent();
            openQqIntent
                    .setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
            openQqIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(openQqIntent);
            isSuccess = true;
        } catch (Exception e) {
            ToastUtils.show("未安装手Q或安装的版本不支持");
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * ****************************************颜色更新**********************************************
     */
    public void applyColorScheme() {
        // Public and re-reads the bean from the host on each call, so a later call picks up the
        // activity's current data.
        if (activity instanceof GameDetailActivity) {
            gameDetail = ((GameDetailActivity) activity).getGameDetailBean();
        }
        if (gameDetail != null) {
            GameDetailsBean.GameDetailData.ColorConfBean colorConf = gameDetail.getColorConf();
            if (colorConf != null) {
                // All seven colours are parsed before any view is touched, so a missing or
                // malformed value throws here and leaves every view in its earlier colours.
                try {
                    int bgMain = Color.parseColor(colorConf.getBgMain());
                    int bgSupply = Color.parseColor(colorConf.getBgSupply());
                    int pageImport = Color.parseColor(colorConf.getPageImport());
                    int pageSecondImport = Color.parseColor(colorConf.getPageSecondImport());
                    int bodyMain = Color.parseColor(colorConf.getBodyMain());
                    int bodySupply = Color.parseColor(colorConf.getBodySupply());
                    int bodySecondSupply = Color.parseColor(colorConf.getBodySecondSupply());

                    // bgSupply colours the page background and bgMain the nine separator lines.
                    nsvGameDetailDetails.setBackgroundColor(bgSupply);
                    vLine1.setBackgroundColor(bgMain);
                    vLine2.setBackgroundColor(bgMain);
                    vLine3.setBackgroundColor(bgMain);
                    vLine4.setBackgroundColor(bgMain);
                    vLine5.setBackgroundColor(bgMain);
                    vLine6.setBackgroundColor(bgMain);
                    vLine7.setBackgroundColor(bgMain);
                    vLine8.setBackgroundColor(bgMain);
                    vLine9.setBackgroundColor(bgMain);
                    //因为之前针对popularEvaluationDivider分割线，没有删除，所以要用新的颜色的分割线替换掉
                    rvPopularEvaluation.removeItemDecoration(popularEvaluationDivider);
                    DividerDecoration divider = new DividerDecoration(bgMain, 1);
                    divider.setDrawLastItem(false);
                    rvPopularEvaluation.addItemDecoration(divider);
                    // 支持系统
                    DrawableUtils.tintImageView(ivSupportIos, bodySecondSupply);
                    DrawableUtils.tintImageView(ivSupportAndroid, bodySecondSupply);
                    DrawableUtils.tintImageView(ivSupportWeb, bodySecondSupply);
                    // 游戏相关
                    DrawableUtils.tintImageView(ivActivity, bodySecondSupply);
                    DrawableUtils.tintImageView(ivGift, bodySecondSupply);
                    DrawableUtils.tintImageView(ivQq, bodySecondSupply);
                    DrawableUtils.tintImageView(ivArrowQq, bodySecondSupply);
                    DrawableUtils.tintImageView(ivService, bodySecondSupply);
                    DrawableUtils.tintImageView(ivHouseofhello, bodySecondSupply);
                    DrawableUtils.tintImageView(ivArrowHouseofhello, bodySecondSupply);

                    // Casts assume the button backgrounds are GradientDrawable shapes; otherwise
                    // the ClassCastException is caught and every step after it is skipped.
                    GradientDrawable beijingjoin = (GradientDrawable) btnJoin.getBackground();
                    // A stroke of width 1 in pageSecondImport outlines the button to match its
                    // text colour set below.
                    beijingjoin.setStroke(1, pageSecondImport);
                    btnJoin.setBackground(DrawableUtils.wrap(beijingjoin));
                    GradientDrawable beijingget = (GradientDrawable) btnGet.getBackground();
                    beijingget.setStroke(1, pageSecondImport);
                    btnGet.setBackground(DrawableUtils.wrap(beijingget));
                    //评论  ↓
                    Drawable emptyStar = DrawableUtils.wrap(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_big));
                    DrawableCompat.setTint(emptyStar, bodySecondSupply);
                    srbPopularEvaluation.setEmptyDrawable(emptyStar);
                    Drawable filledStar = DrawableUtils.wrap(ResourceUtils.getDrawable(R.mipmap.ic_star_blue_big));
                    DrawableCompat.setTint(filledStar, pageSecondImport);
                    srbPopularEvaluation.setFilledDrawable(filledStar);
                    if ("1".equals(gameDetail.getDisplayMedia())) {
                        tvSlogan.setTextColor(bodyMain);
                    } else {
                        tvSlogan.setTextColor(bodySupply);
                    }
                    tvGameDesc.setTextColor(bodyMain);
                    tvExpandable.setTextColor(bodyMain);
                    tvExpandCollapse.setTextColor(pageSecondImport);
                    tvSupportIos.setTextColor(bodyMain);
                    tvSupportAndroid.setTextColor(bodyMain);
                    tvSupportWeb.setTextColor(bodyMain);
                    tvActivity.setTextColor(bodyMain);
                    btnJoin.setTextColor(pageSecondImport);
                    btnGet.setTextColor(pageSecondImport);
                    tvGift.setTextColor(bodyMain);
                    tvQq.setTextColor(bodyMain);
                    tvService.setTextColor(bodyMain);
                    tvHouseofhello.setTextColor(bodyMain);
                    tvPopularEvaluation.setTextColor(bodySupply);
                    tvPopularEvaluationMore.setTextColor(pageSecondImport);
                    emptyText.setTextColor(bodySecondSupply);


                    // The server adapter is null when the game has no servers; the evaluation
                    // adapter always exists once initViews has bound the data.
                    if (gameServerAdapter != null) {
                        gameServerAdapter.setColorScheme(colorConf);
                    }
                    popularEvaluationAdapter.setColorScheme(colorConf);

                } catch (Exception e) {
                    LogUtils.e(e);
                }

            }
        }
    }

    @Subscriber(tag = "game_detail_evaluation_follow")
    public void onEvaluationFollow(GameDetailLikeResult event) {
        // Clears the flag so the refresh that follows this tab's own like is reported as not
        // coming from the all-replies screen.
        changedInAllReply = false;
        detailsPresenter.likeComment(event.getMainCommentId(), event.getType(), accessToken);
    }

    @Subscriber(tag = "game_detail_evaluation_reply")
    public void onEvaluationReply(ReplyRequest request) {
        changedInAllReply = false;
        // The reply request is stamped with this game's id before the presenter posts it.
        detailsPresenter.postGameReply(request.setAppId(gameId), accessToken);
    }

    @Subscriber(tag = "game_detail_subevaluation_reply")
    public void onSubEvaluationReply(ReplyRequest request) {
        changedInAllReply = false;
        detailsPresenter.postGameReply(request.setAppId(gameId), accessToken);
    }

    @Subscriber(tag = "game_detail_comment_data_changed")
    public void onCommentDataChanged(boolean noEvent) {
        // A true value skips the reload.
        if (!noEvent) {
            popularEvaluationAdapter.clear();
            detailsPresenter.loadPopularEvaluations(gameId, accessToken);
        }
    }

    /**
     * Runs every binder in order; refreshAdvertise only appends, so callers must clear
     * advertiseItems before calling this a second time.
     */
    public void bindDetails() {
        refreshAdvertise();
        bindGameInfo();
        bindSupportOs();
        bindGameServers();
        bindActivityAndContacts();
    }

    /**
     **************************************评论***********************************************
     */
    @Override
    public void setPresenter(GameDetailContract.Presenter presenter) {
        detailsPresenter = presenter;
    }

    @Override
    public void showPopularEvaluations(List<GameDetailPopularEvaluationBean.GameDetailPopularEvaluationDataBean> eval) {
        rvPopularEvaluation.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        popularEvaluationAdapter.addEvaluations(eval);
    }

    @Override
    public void showNoEvaluations() {
        rvPopularEvaluation.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCommenterInfo(int position, UserInfoResponse response) {
        popularEvaluationAdapter.getEvaluations().get(position)
                .setAvatar(response.getData().getAvatar()).setNickName(response.getData().getNickName());
        rvPopularEvaluation.getAdapter().notifyItemChanged(position);
    }

    @Override
    public void showReplyUserInfo(int parentPos, int childPos, boolean isAuthor, UserInfoResponse response) {
        // isAuthor chooses whether the sub-reply's own author fields or its reply-target fields
        // are filled. The whole parent row is redrawn because sub-replies are drawn inside it.
        if (isAuthor) {
            popularEvaluationAdapter.getEvaluations().get(parentPos)
                    .getSubMents().get(childPos)
                    .setAvatar(response.getData().getAvatar()).setNickName(response.getData().getNickName());
        } else {
            popularEvaluationAdapter.getEvaluations().get(parentPos)
                    .getSubMents().get(childPos)
                    .setReplyAvatar(response.getData().getAvatar()).setReplyNickName(response.getData().getNickName());
        }
        rvPopularEvaluation.getAdapter().notifyItemChanged(parentPos);
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are ignored.
        if (!TextUtils.isEmpty(msg)) ToastUtils.show(msg);
    }

    @Override
    public void refreshEvaluations() {
        popularEvaluationAdapter.clear();
        detailsPresenter.loadPopularEvaluations(gameId, accessToken);
        EventBus.getDefault().post(changedInAllReply, "game_detail_evaluation_data_changed");
    }

    @Subscriber(tag = "game_detail_comment_publish_success")
    public void onCommentPublishSuccess(CommentListResponse.Comment comment) {
        // The count is parsed from the bean and incremented; for example "12" gives "更多(13)". A
        // non-numeric count makes Integer.valueOf throw.
        tvPopularEvaluationMore.setText(String.format("更多(%s)", String.valueOf(Integer.valueOf(gameDetail.getCommentNum()) + 1)));
        popularEvaluationAdapter.clear();
        detailsPresenter.loadPopularEvaluations(gameId, accessToken);
    }

    @Subscriber(tag = "game_comment_all_reply_like_main_comment_success")
    public void onAllReplyLikeSuccess(int index) {
        // Only records the source of the change; no reload happens here.
        changedInAllReply = true;
        showMessage(null);
    }

    @Subscriber(tag = "game_comment_all_reply_reply_comment_success")
    public void onAllReplySuccess(boolean noEvent) {
        // Set before refreshEvaluations so the event it posts carries true.
        changedInAllReply = true;
        refreshEvaluations();
    }

}
