/*
 * Holds the server response for the header of the all-replies screen: an integer code, a message
 * and one DataBean describing the main comment and the game it belongs to. Every DataBean value is
 * kept as a String, including ratings, counts and flags, so callers parse them themselves.
 * CommentAllReplyHeaderView compares game_concern and is_like with "1", turns star and game_star
 * into floats, and rewrites like through a Long. Both classes are Serializable, so an instance can
 * be put into an Intent or Bundle.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import java.io.Serializable;

/**
 * 评论data bean
 */
public class CommentAllReplyHeaderBean implements Serializable {

    /**
     * Status code of the response; nothing in this bean checks it, and the presenter only
     * null-checks the whole object before reading data.
     */
    private int code;
    private String msg;
    /**
     * A single main comment, unlike CommentAllReplyListBean, whose data is a list of replies.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GameDetailCommentAllReplyHeaderBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Fields keep snake_case names while the accessors use camelCase, so a serializer that reads
     * fields directly sees the snake_case names. The game_* fields describe the game; the rest
     * describe the comment and its author.
     */
    public static class DataBean implements Serializable {

        private String app_id;
        private String game_icon;
        private String game_name;
        /**
         * game_star and star are ratings held as text; the header view passes each through
         * NumberUtils.formatDecimal with one decimal place and parses the result as a float,
         * logging and skipping that rating if either step throws.
         */
        private String game_star;
        /**
         * The game counts as followed only when this is exactly "1"; any other value, null
         * included, shows the not-followed label.
         */
        private String game_concern;
        private String id;
        private String avatar;
        private String uid;
        private String nick_name;
        /**
         * Like count as text. After a like tap the header view parses it as a Long and stores the
         * value plus or minus one, e.g. "41" becomes "42", so it must hold a plain integer by
         * then.
         */
        private String like;
        private String content;
        /**
         * Shown as given inside parentheses, e.g. "7" is displayed as "(7)".
         */
        private String replies;
        /**
         * Compared with "1" to choose between the liked and not-liked labels.
         */
        private String is_like;
        private String create_time;
        private String star;

        public String getAppId() {
            return app_id;
        }

        public void setAppId(String app_id) {
            this.app_id = app_id;
        }

        public String getGameIcon() {
            return game_icon;
        }

        public void setGameIcon(String game_icon) {
            this.game_icon = game_icon;
        }

        public String getGameName() {
            return game_name;
        }

        public void setGameName(String game_name) {
            this.game_name = game_name;
        }

        public String getGameStar() {
            return game_star;
        }

        public void setGameStar(String game_star) {
            this.game_star = game_star;
        }

        public String getGameConcern() {
            return game_concern;
        }

        public void setGameConcern(String game_concern) {
            this.game_concern = game_concern;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        /**
         * Unlike most setters here it returns this, so calls can be chained; setNickName does the
         * same.
         */
        public DataBean setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickName() {
            return nick_name;
        }

        public DataBean setNickName(String nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getIsLike() {
            return is_like;
        }

        public void setIsLike(String is_like) {
            this.is_like = is_like;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getCreateTime() {
            return create_time;
        }

        public void setCreateTime(String create_time) {
            this.create_time = create_time;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "app_id='" + app_id + '\'' +
                    ", game_icon='" + game_icon + '\'' +
                    ", game_name='" + game_name + '\'' +
                    ", game_star='" + game_star + '\'' +
                    ", game_concern='" + game_concern + '\'' +
                    ", id='" + id + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", uid='" + uid + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", like='" + like + '\'' +
                    ", content='" + content + '\'' +
                    ", replies='" + replies + '\'' +
                    ", is_like='" + is_like + '\'' +
                    ", star='" + star + '\'' +
                    ", create_time='" + create_time + '\'' +
                    '}';
        }
    }
}
