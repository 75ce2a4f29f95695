/*
 * Holds one page of replies under a main comment: a code, a message and a list of
 * CommentReplyBean. Each reply names its author through uid, avatar and nick_name, and the person
 * it answers through reply_uid, reply_avatar and reply_nick_name. CommentAllReplyPresenter reads
 * sub_level from each entry to decide whether to look up the user replied to as well as the
 * author. Every value is a String, and the two nickname getters turn null or empty into "", so
 * callers never receive null from them.
 */
package com.solrotra.client.app.app.detail.comment.allreply;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 评论回复列表 bean
 */
public class CommentAllReplyListBean implements Serializable {

    /**
     * Status code of the page response; this bean does not interpret it.
     */
    private int code;
    private String msg;
    /**
     * May be null; the presenter passes it to the view as it is and only loops over it when it is
     * non-null.
     */
    private List<CommentReplyBean> data;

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

    public List<CommentReplyBean> getData() {
        return data;
    }

    public void setData(List<CommentReplyBean> data) {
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
     * Field names are snake_case while the accessors are camelCase; apart from the two nickname
     * getters, every getter returns the field as stored.
     */
    public static class CommentReplyBean implements Serializable {

        private String reply_avatar;
        private String reply_nick_name;
        /**
         * The presenter treats "2" as a reply to another reply and fetches user info for both uid
         * and reply_uid; any other value, null included, fetches only uid.
         */
        private String sub_level;
        private String is_official;
        private String reply_id;
        private String app_id;
        private String avatar;
        private String nick_name;
        private String content;
        private String create_time;
        /**
         * Looked up by the presenter only when sub_level is "2".
         */
        private String reply_uid;
        private String pid;
        private String id;
        private String uid;

        public String getReplyAvatar() {
            return reply_avatar;
        }

        /**
         * The setters for the avatar and nickname fields return this for chaining; all other
         * setters return void.
         */
        public CommentReplyBean setReplyAvatar(String reply_avatar) {
            this.reply_avatar = reply_avatar;
            return this;
        }

        public String getReplyNickName() {
            // Returns "" for both null and "", so the view never gets null here; getNickName does
            // the same, while the two avatar getters return the raw value.
            return TextUtils.isEmpty(reply_nick_name) ? "" : reply_nick_name;
        }

        public CommentReplyBean setReplyNickName(String reply_nick_name) {
            this.reply_nick_name = reply_nick_name;
            return this;
        }

        public String getAvatar() {
            return avatar;
        }

        public CommentReplyBean setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getNickName() {
            return TextUtils.isEmpty(nick_name) ? "" : nick_name;
        }

        public CommentReplyBean setNickName(String nick_name) {
            this.nick_name = nick_name;
            return this;
        }

        public String getAppId() {
            return app_id;
        }

        public void setAppId(String app_id) {
            this.app_id = app_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyId() {
            return reply_id;
        }

        public void setReplyId(String reply_id) {
            this.reply_id = reply_id;
        }

        public String getSubLevel() {
            return sub_level;
        }

        public void setSubLevel(String sub_level) {
            this.sub_level = sub_level;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCreateTime() {
            return create_time;
        }

        public void setCreateTime(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsOfficial() {
            return is_official;
        }

        public void setIsOfficial(String is_official) {
            this.is_official = is_official;
        }

        public String getReplyUid() {
            return reply_uid;
        }

        public void setReplyUid(String reply_uid) {
            this.reply_uid = reply_uid;
        }

        @Override
        public String toString() {
            return "SubMentsBean{" +
                    "app_id='" + app_id + '\'' +
                    ", content='" + content + '\'' +
                    ", reply_id='" + reply_id + '\'' +
                    ", reply_avatar='" + reply_avatar + '\'' +
                    ", reply_nick_name='" + reply_nick_name + '\'' +
                    ", sub_level='" + sub_level + '\'' +
                    ", pid='" + pid + '\'' +
                    ", uid='" + uid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", id='" + id + '\'' +
                    ", is_official='" + is_official + '\'' +
                    ", reply_uid='" + reply_uid + '\'' +
                    '}';
        }
    }
}
