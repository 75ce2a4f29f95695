/*
 * Models the server's paged comment reply: a status code, a message and a list of top-level
 * comments, each with its own list of replies. Field names keep the payload's snake_case keys,
 * while the accessors use camelCase names. Counts, flags and levels are kept as strings, and
 * callers compare or parse them. The wrapper and both nested classes are Serializable, so
 * instances can be put in Android Bundles and Intents.
 */
package com.solrotra.client.app.app.detail.comment;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CommentListResponse implements Serializable {
    private int code;
    private String msg;
    /**
     * May be null. The presenter checks it before use and treats an empty list on the first page
     * as no comments at all.
     */
    private List<Comment> data;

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

    public List<Comment> getData() {
        return data;
    }

    public void setData(List<Comment> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Logs under the label GameDetailCommentBean, so searches in logs must use that text.
        return "GameDetailCommentBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One top-level comment. like, replies, is_like and star arrive as strings. Only the avatar
     * and nick name setters return this for chaining.
     */
    public static class Comment implements Serializable {
        private String id;
        private String avatar;
        private String nick_name;
        /**
         * The presenter fetches this user's profile and reports it with the comment's list
         * position.
         */
        private String uid;
        private String like;
        private String replies;
        private String is_like;
        private String star;
        private String content;
        private String create_time;
        /**
         * The presenter resolves profiles only for the first three entries of this list.
         */
        private List<SubComment> subMents;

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
         * Returns this so a setter call can be chained with setNickName.
         */
        public Comment setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getNickName() {
            return nick_name;
        }

        public Comment setNickName(String nickName) {
            // Writes the snake_case field that getNickName reads.
            this.nick_name =nickName;
            return this;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return create_time;
        }

        public void setCreateTime(String createTime) {
            this.create_time = createTime;
        }

        public List<SubComment> getSubMents() {
            return subMents;
        }

        public void setSubMents(List<SubComment> subMents) {
            this.subMents = subMents;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", uid='" + uid + '\'' +
                    ", like='" + like + '\'' +
                    ", replies='" + replies + '\'' +
                    ", is_like='" + is_like + '\'' +
                    ", star='" + star + '\'' +
                    ", content='" + content + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", subMents=" + subMents +
                    '}';
        }

        /**
         * One reply under a comment. Its sub_level decides which profiles the presenter loads: for
         * "2" both uid and reply_uid, otherwise only uid.
         */
        public static class SubComment implements Serializable {
            private String app_id;
            private String content;
            private String reply_id;
            private String reply_avatar;
            private String reply_nick_name;
            private String sub_level;
            private String pid;
            private String uid;
            private String avatar;
            private String nick_name;
            private String create_time;
            private String id;
            private String is_official;
            private String reply_uid;

            public String getReplyAvatar() {
                return reply_avatar;
            }

            public SubComment setReplyAvatar(String reply_avatar) {
                this.reply_avatar = reply_avatar;
                return this;
            }

            public String getReplyNickName() {
                // Returns "" for a null or empty name, so callers can show or join it without a
                // null check.
                return TextUtils.isEmpty(reply_nick_name) ? "" : reply_nick_name;
            }

            public SubComment setReplyNickName(String nick_name) {
                this.reply_nick_name = nick_name;
                return this;
            }

            public String getAvatar() {
                return avatar;
            }

            public SubComment setAvatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            /**
             * Same empty-string fallback as getReplyNickName.
             */
            public String getNickName() {
                return TextUtils.isEmpty(nick_name) ? "" : nick_name;
            }

            public SubComment setNickName(String nickName) {
                this.nick_name = nickName;
                return this;
            }
            
            public String getAppId() {
                return app_id;
            }

            public void setAppId(String appId) {
                this.app_id = appId;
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

            public void setReplyId(String replyId) {
                this.reply_id = replyId;
            }

            /**
             * The presenter compares this with the literal "2" by string equality, so a value such
             * as "02" does not match.
             */
            public String getSubLevel() {
                return sub_level;
            }

            public void setSubLevel(String subLevel) {
                this.sub_level = subLevel;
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

            public void setCreateTime(String createTime) {
                this.create_time = createTime;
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

            public void setIsOfficial(String isOfficial) {
                this.is_official = isOfficial;
            }

            /**
             * The presenter fetches this profile with isUid false, and only for sub-level "2"
             * replies.
             */
            public String getReplyUid() {
                return reply_uid;
            }

            public void setReplyUid(String replyUid) {
                this.reply_uid = replyUid;
            }

            @Override
            public String toString() {
                // Logs under the label SubMentsBean.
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
}
