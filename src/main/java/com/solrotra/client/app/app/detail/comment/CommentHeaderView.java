/*
 * Renders the rating summary shown above a game's comment list. It shows an overall score and, for
 * each star level from five down to one, a row of stars beside a horizontal bar scaled against the
 * most frequent level. The view inflates its layout into itself, binds the children, and gives the
 * bars default colors. A caller must pass the score data to setGameGradeBean before calling
 * setColorConfig or setGameScore, because both read it. setColorConfig parses a server color set,
 * restyles lines, stars and bars, then draws the score. As an adapter item view it returns itself
 * from onCreateView and does nothing on bind.
 */
package com.solrotra.client.app.app.detail.comment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.detail.GameDetailsBean.GameDetailData.ColorConfBean;
import com.solrotra.client.app.app.widget.RSCProgressBar;
import com.solrotra.client.framework.utils.DrawableUtils;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.NumberUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.willy.ratingbar.ScaleRatingBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CommentHeaderView extends LinearLayout implements RecyclerArrayAdapter.ItemView {

    private TextView gradeText;
    private TextView scoreText;
    private ScaleRatingBar star5Bar;
    private RSCProgressBar star5Progress;
    private ScaleRatingBar star4Bar;
    private RSCProgressBar star4Progress;
    private ScaleRatingBar star3Bar;
    private RSCProgressBar star3Progress;
    private ScaleRatingBar star2Bar;
    private RSCProgressBar star2Progress;
    private ScaleRatingBar star1Bar;
    private RSCProgressBar star1Progress;
    private View line1;
    private TextView allCommentText;
    private View line2;

    /**
     * Null until setGameGradeBean is called; setGameScore reads it and its score detail with no
     * null check.
     */
    private CommentScoreResponse.ScoreInfo scoreBean;

    public CommentHeaderView(Context context) {
        this(context, null);
    }

    public CommentHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With this as the root, the layout's children attach directly to this LinearLayout, so
        // the returned view is this view and the lookups below search those children.
        View view = LayoutInflater.from(context).
                inflate(R.layout.view_gamedetail_comment_header, this);

        bindViews(view);
    }

    private void bindViews(View view) {
        gradeText = (TextView) view.findViewById(R.id.tv_game_grade);
        scoreText = (TextView) view.findViewById(R.id.tv_game_score);
        star5Bar = (ScaleRatingBar) view.findViewById(R.id.srb_star5);
        star5Progress = (RSCProgressBar) view.findViewById(R.id.pb_star5);
        star4Bar = (ScaleRatingBar) view.findViewById(R.id.srb_star4);
        star4Progress = (RSCProgressBar) view.findViewById(R.id.pb_star4);
        star3Bar = (ScaleRatingBar) view.findViewById(R.id.srb_star3);
        star3Progress = (RSCProgressBar) view.findViewById(R.id.pb_star3);
        star2Bar = (ScaleRatingBar) view.findViewById(R.id.srb_star2);
        star2Progress = (RSCProgressBar) view.findViewById(R.id.pb_star2);
        star1Bar = (ScaleRatingBar) view.findViewById(R.id.srb_star1);
        star1Progress = (RSCProgressBar) view.findViewById(R.id.pb_star1);
        line1 = view.findViewById(R.id.v_line_1);
        allCommentText = (TextView) view.findViewById(R.id.tv_all_comment);
        line2 = view.findViewById(R.id.v_line_2);

        // Default colors are applied at construction, so the bars are styled even if
        // setColorConfig is never called or its color parsing fails.
        applyProgressStyle(ResourceUtils.getColor(R.color.gamedetail_body_second_supply),
                ResourceUtils.getColor(R.color.gamedetail_page_second_import));
    }

    /**
     * dotColor becomes each bar's background track and barColor its filled part. setColorConfig
     * calls this again to replace the defaults.
     */
    private void applyProgressStyle(int dotColor, int barColor) {
        star5Progress.setOrientation(RSCProgressBar.HORIZONTAL);
        star5Progress.setProgressBarBgColor(dotColor);
        star5Progress.setProgressColor(barColor);

        star4Progress.setOrientation(RSCProgressBar.HORIZONTAL);
        star4Progress.setProgressBarBgColor(dotColor);
        star4Progress.setProgressColor(barColor);

        star3Progress.setOrientation(RSCProgressBar.HORIZONTAL);
        star3Progress.setProgressBarBgColor(dotColor);
        star3Progress.setProgressColor(barColor);

        star2Progress.setOrientation(RSCProgressBar.HORIZONTAL);
        star2Progress.setProgressBarBgColor(dotColor);
        star2Progress.setProgressColor(barColor);

        star1Progress.setOrientation(RSCProgressBar.HORIZONTAL);
        star1Progress.setProgressBarBgColor(dotColor);
        star1Progress.setProgressColor(barColor);
    }

    public void setGameScore(int scoreColor) {
        String score = scoreBean.getScore();
        // A null or empty score is drawn as zero. Any other string must be a decimal that
        // BigDecimal accepts, or the constructor below throws NumberFormatException.
        if (TextUtils.isEmpty(score)) {
            score = "0";
        }

        BigDecimal bigDecimal = new BigDecimal(score);
        // Doubles a five-point score to a ten-point one and fixes two decimals, rounding half up:
        // "4.3" becomes "8.60" and "0" becomes "0.00". With scale 2 the string carries a decimal
        // point, which the split below depends on.
        score = bigDecimal.multiply(new BigDecimal(2)).setScale(2, RoundingMode.HALF_UP).toString();
        SimplifySpanBuild span = new SimplifySpanBuild();
        // Splits the text at the point into three spans of one color, each with its own text size
        // dimension: "8.60" becomes "8", "." and "60".
        scoreText.setText(span.
                append(new SpecialTextUnit(score.substring(0, score.indexOf(".")),
                        scoreColor, ResourceUtils.getDimension(R.dimen.size_gamedetail_comment_gamescore_intpart)))
                .append(new SpecialTextUnit(".",
                        scoreColor, ResourceUtils.getDimension(R.dimen.size_gamedetail_comment_gamescore_decimalpoint)))
                .append(new SpecialTextUnit(score.substring(score.indexOf(".") + 1, score.length()),
                        scoreColor, ResourceUtils.getDimension(R.dimen.size_gamedetail_comment_gamescore_decimalpart)))
                .build());


        // Each bar is scaled against the largest of the five counts, not their total. For example,
        // with five=30 and four=10, max is 30, so the five-star bar gets percent(30, 30) and the
        // four-star bar gets percent(10, 30). When every count is zero, max is 0.
        int max = Math.max(Math.max(Math.max(Math.max(scoreBean.getScoreDetail().getOne(), scoreBean.getScoreDetail().getTwo()),
                scoreBean.getScoreDetail().getThree()), scoreBean.getScoreDetail().getFour()),
                scoreBean.getScoreDetail().getFive());

        star5Progress.setProgress(NumberUtils.percent(scoreBean.getScoreDetail().getFive(), max));
        star4Progress.setProgress(NumberUtils.percent(scoreBean.getScoreDetail().getFour(), max));
        star3Progress.setProgress(NumberUtils.percent(scoreBean.getScoreDetail().getThree(), max));
        star2Progress.setProgress(NumberUtils.percent(scoreBean.getScoreDetail().getTwo(), max));
        star1Progress.setProgress(NumberUtils.percent(scoreBean.getScoreDetail().getOne(), max));
    }

    /**
     * Loads fresh empty and filled star icons, tints them with dotColor and barColor, and sets a
     * fixed rating. Each row therefore always shows as many filled stars as its level.
     */
    private void setStarStyle(ScaleRatingBar starRatingBar, int dotColor, int barColor, float importScore) {
        Drawable drawableEmpty = DrawableUtils.mutate(ResourceUtils.getDrawable(R.mipmap.ic_star_gray_big));
        android.support.v4.graphics.drawable.DrawableCompat.setTint(drawableEmpty, dotColor);
        starRatingBar.setEmptyDrawable(drawableEmpty);
        Drawable drawableFill = DrawableUtils.mutate(ResourceUtils.getDrawable(R.mipmap.ic_star_blue_big));
        android.support.v4.graphics.drawable.DrawableCompat.setTint(drawableFill, barColor);
        starRatingBar.setFilledDrawable(drawableFill);
        starRatingBar.setRating(importScore);
    }

    /**
     * A null config keeps the default styling. All seven colors are parsed before any view
     * changes, so a malformed string makes parseColor throw IllegalArgumentException, which is
     * only logged and leaves the view untouched. Any exception thrown later inside the try,
     * including from setGameScore, is also only logged, but the restyling done before it stays
     * applied.
     */
    public void setColorConfig(ColorConfBean colorConf) {
        if (colorConf != null) {

            int mainBg, subBg, mainBar, subBar, mainDot, subDot, subDot2;
            try {
                mainBg = Color.parseColor(colorConf.getBgMain());
                subBg = Color.parseColor(colorConf.getBgSupply());
                mainBar = Color.parseColor(colorConf.getPageImport());
                subBar = Color.parseColor(colorConf.getPageSecondImport());
                mainDot = Color.parseColor(colorConf.getBodyMain());
                subDot = Color.parseColor(colorConf.getBodySupply());
                subDot2 = Color.parseColor(colorConf.getBodySecondSupply());

                line1.setBackgroundColor(mainBg);
                line2.setBackgroundColor(mainBg);

                // Row n is given rating n, so these star bars act as fixed level labels, not as
                // the game's score.
                setStarStyle(star5Bar, subDot2, subBar, 5f);
                setStarStyle(star4Bar, subDot2, subBar, 4f);
                setStarStyle(star3Bar, subDot2, subBar, 3f);
                setStarStyle(star2Bar, subDot2, subBar, 2f);
                setStarStyle(star1Bar, subDot2, subBar, 1f);

                applyProgressStyle(subDot2, subBar);

                gradeText.setTextColor(mainDot);
                // The score is drawn in the secondary bar color here, so scoreBean must already be
                // set when the colors arrive.
                setGameScore(subBar);
                allCommentText.setTextColor(subDot);
            } catch (Exception e) {
                LogUtils.e(e);
            }

        }
    }

    /**
     * Only stores the data; nothing is redrawn until setColorConfig or setGameScore runs.
     */
    public void setGameGradeBean(CommentScoreResponse.ScoreInfo score) {
        this.scoreBean = score;
    }

    /**
     * Hands the adapter this same instance, so the header keeps its state across binds.
     */
    @Override
    public View onCreateView(ViewGroup viewGroup) {
        return this;
    }

    @Override
    public void onBindView(View view) {
        
    }
}
