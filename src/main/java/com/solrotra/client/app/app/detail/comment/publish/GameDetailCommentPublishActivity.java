/*
 * Screen for writing a new game comment or editing the user's existing one, with a star rating and
 * a text box. initData reads the game id, the name and any existing comment from the intent, and
 * prefills the rating and text in edit mode. The title bar's right button escapes the text and
 * sends it through the presenter, as an update or as a new comment. On success, the view callbacks
 * build a Comment from the response map, post it on the EventBus and close the screen. The
 * button's color tracks whether the box holds text.
 */
package com.solrotra.client.app.app.detail.comment.publish;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.solrotra.client.app.R;
import com.solrotra.client.app.app.base.BaseActivity;
import com.solrotra.client.app.app.bean.HttpResponseBean;
import com.solrotra.client.app.app.contract.ReplyContract;
import com.solrotra.client.app.app.detail.comment.CommentListResponse;
import com.solrotra.client.app.app.detail.comment.ReplyRequest;
import com.solrotra.client.app.app.widget.TitleBar;
import com.solrotra.client.framework.account.AccountManager;
import com.solrotra.client.framework.utils.LogUtils;
import com.solrotra.client.framework.utils.ResourceUtils;
import com.solrotra.client.framework.utils.StringUtils;
import com.solrotra.client.framework.utils.ToastUtils;
import com.willy.ratingbar.ScaleRatingBar;

import org.simple.eventbus.EventBus;

public class GameDetailCommentPublishActivity extends BaseActivity implements TextWatcher, ReplyContract.View {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rb_comment)
    ScaleRatingBar rbComment;
    @BindView(R.id.v_line)
    View vLine;

    @BindView(R.id.et_comment_content)
    EditText etCommentContent;

    private String gameId;
    private String gameName;

    private String commentText;

    /**
     * True when the intent carried an existing comment; the tap handler then sends an update
     * instead of a new comment.
     */
    private boolean isReviewed;
    private CommentListResponse.Comment reviewedComment;

    /**
     * Assigned only through setPresenter; the publish tap calls it.
     */
    private ReplyContract.Presenter publishPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_detail_comment_publish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        gameId = getIntent().getStringExtra("game_id");
        gameName = getIntent().getStringExtra("game_name");

        // Read before the id and name check; in edit mode this comment supplies the id, star and
        // content.
        reviewedComment = (CommentListResponse.Comment) getIntent().getSerializableExtra("game_detail_is_reviewed");

        // Without an id or name the method stops here. No presenter is created, the title and
        // rating stay unset, and no keyboard is requested.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameName)) {
            return;
        }

        presenter = new CommentPublishPresenter(this);

        tbTitle.setTitle(gameName).setRightText("发表").setRightTextColorRes(R.color.page_import);

        focusEditText(etCommentContent);

        if(reviewedComment!=null){
            isReviewed = true;
            try {
                // The stored star is text. For example, "4" gives 4.0, while null or non-numeric
                // text falls back to five stars and is logged.
                float rating = Float.valueOf(reviewedComment.getStar());
                rbComment.setRating(rating);
            } catch (Exception e) {
                rbComment.setRating(5f);
                LogUtils.e(e);
            }
            // Missing content or the literal text "null" counts as no text, so the box stays empty
            // and the button keeps the inactive hex color.
            if(TextUtils.isEmpty(reviewedComment.getContent())||"null".equals(reviewedComment.getContent())){
                tbTitle.setRightTextColor(Color.parseColor("#969696"));
            }else{
                tbTitle.setRightTextColorRes(R.color.page_second_import);
                etCommentContent.setText(StringUtils.unescape(reviewedComment.getContent()));
            }
        }else{
            isReviewed = false;
            rbComment.setRating(5f);
            tbTitle.setRightTextColor(Color.parseColor("#969696"));
        }


    }


    /**
     * 获取EditText焦点
     * @param editText 焦点
     */
    public void focusEditText(EditText editText){
        //没有焦点先拿到焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        //为activity的window设置模式，标志为WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        if(getWindow()!=null){
            // Asks for the soft keyboard to show as soon as the window gains focus, so typing can
            // start at once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void initViews() {
        tbTitle.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                commentText = etCommentContent.getText().toString();
                // Only an exactly empty string is rejected; whitespace-only text is sent.
                if (commentText.isEmpty()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.warm_prompt_empty_publish));
                } else {
                    String commentText1 = commentText;
                    // The loop walks the original text. Each character StringUtils.needsEscape
                    // flags has all its occurrences in the copy replaced with StringUtils.escape
                    // of that character.
                    for (int i = 0; i < commentText.length(); i++) {
                        if (StringUtils.needsEscape(commentText.charAt(i)))
                            commentText1 = commentText1.replace(String.valueOf(commentText.charAt(i)), StringUtils.escape(String.valueOf(commentText.charAt(i))));
                    }

                    if(isReviewed){
                        // The stored id is parsed as a double and truncated, so "12.0" or "12"
                        // both become "12". The rating is truncated too, so 3.5 stars sends level
                        // 3.
                        publishPresenter.updateComment(String.valueOf(Double.valueOf(reviewedComment.getId()).intValue()),
                                commentText1,
                                (int)rbComment.getRating(),
                                AccountManager.getInstance().getString("access_token"));
                    }else{
                        // A new comment sends the rating as float text, so 4 stars becomes "4.0",
                        // unlike the whole-number level used for updates.
                        publishPresenter.publishComment(new ReplyRequest()
                                        .setAppId(gameId)
                                        .setLevel(String.valueOf(rbComment.getRating()))
                                        .setContent(commentText1),
                                AccountManager.getInstance().getString("access_token"));
                    }
                }
            }
        });
        // Makes onTextChanged below recolor the button as the user types.
        etCommentContent.addTextChangedListener(this);
    }

    @Override
    public void retry() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty box gets the fixed hex color; any text gets the resource color.
        if (s.length() == 0) {
            tbTitle.setRightTextColor(Color.parseColor("#969696"));

        } else {
            tbTitle.setRightTextColorRes(R.color.page_second_import);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The publish button depends on this assignment; until it runs, publishPresenter is null.
     */
    @Override
    public void setPresenter(ReplyContract.Presenter presenter) {
        this.publishPresenter = presenter;
    }

    @Override
    public void showPublishSuccess(HttpResponseBean response, String successMsg) {
        ToastUtils.show(successMsg);
        try {
            CommentListResponse.Comment comment = new CommentListResponse.Comment();
            // Publish responses are read under the keys id, content and star and cast to String. A
            // value of another type throws and is only logged, so no event is posted, though the
            // screen still closes.
            comment.setId((String)((LinkedTreeMap)response.getData()).get("id"));
            comment.setContent((String)((LinkedTreeMap)response.getData()).get("content"));
            comment.setStar((String)((LinkedTreeMap)response.getData()).get("star"));
            // Both success paths post under the same tag, so one subscriber handles new and edited
            // comments alike.
            EventBus.getDefault().post(comment, "game_detail_comment_publish_success");
        } catch (Exception e) {
            LogUtils.e(e);
        }
        finish();
    }

    /**
     * Ignores the message, so a failed publish leaves the screen open with no feedback here.
     */
    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showUpdateSuccess(HttpResponseBean response, String successMsg) {
        ToastUtils.show(successMsg);
        try {
            CommentListResponse.Comment comment = new CommentListResponse.Comment();
            // String.valueOf turns any value into text, so a numeric 12.0 becomes "12.0" and a
            // missing key becomes "null"; the star comes from the level key.
            comment.setId(String.valueOf(((LinkedTreeMap)response.getData()).get("id")));
            comment.setContent(String.valueOf(((LinkedTreeMap)response.getData()).get("content")));
            comment.setStar(String.valueOf(((LinkedTreeMap)response.getData()).get("level")));

            EventBus.getDefault().post(comment, "game_detail_comment_publish_success");
        } catch (Exception e) {
            LogUtils.e(e);
        }
        // Runs even when building or posting the event failed.
        finish();
    }

    @Override
    public void showError(String errorMsg) {
    }
}
