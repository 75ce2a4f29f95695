/*
 * Models the comment-list response for a game. An envelope holds code, msg and a list of top-level
 * comments, and each comment nests a list of sub-comments. The presenter reads getData to fill the
 * list. It then uses each comment's uid, and each sub-comment's sub_level, uid and reply_uid, to
 * request user profiles. The sub-comment adapter reads the nick names, content, official flag and
 * level to build each reply line, and reads pid and id when starting a reply. Every counter and
 * flag is stored as a String, so callers compare it against string literals such as "0", "1" and
 * "2" rather than numbers.
 */
package com.solrotra.client.app.app.detail.details;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GameDetailPopularEvaluationBean implements Serializable {

    /**
     * The presenter does not inspect this code for the comment list; it only checks that data is
     * non-null and non-empty.
     */
    private int code;
    private String msg;
    /**
     * A null or empty list makes the presenter show the no-evaluations state instead of the list.
     */
    private List<GameDetailPopularEvaluationDataBean> data;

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

    public List<GameDetailPopularEvaluationDataBean> getData() {
        return data;
    }

    public void setData(List<GameDetailPopularEvaluationDataBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GameDetailPopularEvaluationBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One top-level comment with its author fields, counters and nested sub-comments.
     */
    public static class GameDetailPopularEvaluationDataBean implements Serializable {

        private String id;
        /**
         * The presenter passes this uid to loadCommenterInfo, together with the comment's index in
         * data.
         */
        private String uid;
        private String avatar;
        private String nick_name;
        /**
         * like, replies, is_like and star are stored as raw strings; nothing here parses them into
         * numbers or booleans.
         */
        private String like;
        private String replies;
        private String is_like;
        private String star;
        private String content;
        private String create_time;
        /**
         * Can be null; the presenter checks for null before walking it and skips the sub-comment
         * profile requests when it is.
         */
        private List<GameDetailPopularEvaluationSubMentBean> subMents;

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
         * setAvatar and setNickName return this so calls can be chained, unlike the other setters,
         * which return void.
         */
        public GameDetailPopularEvaluationDataBean setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public String getNickName() {
            return nick_name;
        }

        public GameDetailPopularEvaluationDataBean setNickName(String nick_name) {
            this.nick_name = nick_name;
            return this;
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

        public void setCreateTime(String create_time) {
            this.create_time = create_time;
        }

        public List<GameDetailPopularEvaluationSubMentBean> getSubMents() {
            return subMents;
        }

        public void setSubMents(List<GameDetailPopularEvaluationSubMentBean> subMents) {
            this.subMents = subMents;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", uid='" + uid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", nick_name='" + nick_name + '\'' +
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
         * One reply under a top-level comment, either addressed to the comment itself or to
         * another reply's author, depending on sub_level.
         */
        public static class GameDetailPopularEvaluationSubMentBean implements Serializable {

            private String app_id;
            private String content;
            private String reply_id;
            private String reply_avatar;
            private String reply_nick_name;
            /**
             * Read by the presenter only when sub_level is "2", to fetch the profile of the user
             * being replied to.
             */
            private String reply_uid;
            /**
             * "2" makes the presenter fetch both uid and reply_uid, and makes the adapter insert
             * the reply connector and the replied-to nick name. Any other value, including null,
             * is treated as level one: only uid is fetched and the author name is followed by a
             * bare colon.
             */
            private String sub_level;
            /**
             * Copied into ReplyRequest.setPid when a user replies to this sub-comment.
             */
            private String pid;
            private String uid;
            private String avatar;
            private String nick_name;
            private String create_time;
            /**
             * Used as the replyId of a ReplyRequest, so a new reply points at this sub-comment.
             */
            private String id;
            /**
             * "1" renders the manager label and medal instead of the nick name. The reply dialog
             * opens only for "0", so null or any other value leaves a tap with no dialog.
             */
            private String is_official;

            /**
             * Returns the raw value, which may be null, unlike the nick-name getters.
             */
            public String getReplyAvatar() {
                return reply_avatar;
            }

            public GameDetailPopularEvaluationSubMentBean setReplyAvatar(String reply_avatar) {
                this.reply_avatar = reply_avatar;
                return this;
            }

            public String getReplyNickName() {
                // A null or empty value becomes "", so the adapter's concatenation with the colon
                // gives "：" rather than "null：". For example, null yields "" and the text shows
                // just the colon.
                return TextUtils.isEmpty(reply_nick_name) ? "" : reply_nick_name;
            }

            public GameDetailPopularEvaluationSubMentBean setReplyNickName(String reply_nick_name) {
                this.reply_nick_name = reply_nick_name;
                return this;
            }

            public String getAvatar() {
                return avatar;
            }

            public GameDetailPopularEvaluationSubMentBean setAvatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public String getNickName() {
                // Same normalisation as getReplyNickName: null or empty returns "", so
                // SpecialTextUnit never receives a null nick name from this getter.
                return TextUtils.isEmpty(nick_name) ? "" : nick_name;
            }

            public GameDetailPopularEvaluationSubMentBean setNickName(String nick_name) {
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
}
