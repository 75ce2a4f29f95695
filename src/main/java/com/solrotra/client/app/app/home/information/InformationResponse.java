/*
 * Holds one reply from the news-list endpoints: a status code that the presenter treats as success
 * only when it is 200, a message, and the list of items handed to the adapter. InformationItem
 * carries one row's fields as strings. InformationItemViewHolder reads it for display, and
 * openDetail reads its id. Both classes implement Serializable.
 */
package com.solrotra.client.app.app.home.information;

import java.io.Serializable;
import java.util.List;

/**
 * 资讯Bean
 */
public class InformationResponse implements Serializable {
    private int code;
    private String msg;
    /**
     * May be null, and the presenter passes it to the view without a check.
     */
    private List<InformationResponse.InformationItem> data;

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

    public List<InformationResponse.InformationItem> getData() {
        return data;
    }

    public void setData(List<InformationResponse.InformationItem> data) {
        this.data = data;
    }

    /**
     * 资讯Item
     */
    public static class InformationItem implements Serializable {

        /**
         * Sent as the information_id extra and appended to the detail page address.
         */
        private String id;          // 资讯Id
        private String title;       // 标题
        /**
         * Shown in the row as given, without parsing.
         */
        private String create_time; // 发布时间
        /**
         * Kept as a string rather than a number; InformationItemViewHolder passes it to
         * NumberUtils.formatCount for display.
         */
        private String comment_num; // 评论数
        /**
         * Loaded into the row picture, with a placeholder drawable shown while it loads.
         */
        private String icon_url;    // 示意图
        private String web_dst_url; // 网页地址
        private String icon_origin_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return create_time;
        }

        public void setCreateTime(String create_time) {
            this.create_time = create_time;
        }

        public String getCommentNum() {
            return comment_num;
        }

        public void setCommentNum(String comment_num) {
            this.comment_num = comment_num;
        }

        public String getIconUrl() {
            return icon_url;
        }

        public void setIconUrl(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getWebDstUrl() {
            return web_dst_url;
        }

        public void setWebDstUrl(String web_dst_url) {
            this.web_dst_url = web_dst_url;
        }

        public String getIconOriginUrl() {
            return icon_origin_url;
        }

        public void setIconOriginUrl(String icon_origin_url) {
            this.icon_origin_url = icon_origin_url;
        }

        @Override
        public String toString() {
            // Lists all seven fields in declaration order.
            return "InformationCenterItemBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", create_time='" + create_time + '\'' +
                    ", comment_num='" + comment_num + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", web_dst_url='" + web_dst_url + '\'' +
                    ", icon_origin_url='" + icon_origin_url + '\'' +
                    '}';
        }
    }
}
