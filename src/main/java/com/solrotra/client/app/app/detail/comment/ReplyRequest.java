/*
 * Holds the body of a new reply, built with chaining setters that each return this and sent by the
 * presenter's postReply together with a token.
 */
package com.solrotra.client.app.app.detail.comment;

import java.io.Serializable;

public class ReplyRequest implements Serializable {

    /**
     * App id of the game the reply belongs to.
     */
    private String app_id;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 评论级别
     */
    private String level;

    /**
     * 父评论ID
     */
    private String pid;

    /**
     * reply_id and sub_level use the same key names as the fields of a SubComment reply.
     */
    private String reply_id;
    private String sub_level;

    public String getAppId() {
        return app_id;
    }

    /**
     * Returns this so the whole request can be built in a single chained expression.
     */
    public ReplyRequest setAppId(String appId) {
        this.app_id = appId;
        return this;
    }

    public String getReplyId() {
        return reply_id;
    }

    public ReplyRequest setReplyId(String replyId) {
        this.reply_id = replyId;
        return this;
    }

    public String getSubLevel() {
        return sub_level;
    }

    public ReplyRequest setSubLevel(String subLevel) {
        this.sub_level = subLevel;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ReplyRequest setContent(String content) {
        this.content = content;
        return this;
    }

    public String getLevel() {
        return level;
    }

    public ReplyRequest setLevel(String level) {
        this.level = level;
        return this;
    }

    public String getPid() {
        return pid;
    }

    public ReplyRequest setPid(String pid) {
        this.pid = pid;
        return this;
    }
}
