/*
 * Holds the category-list response: a status code, a message and the list of news categories. It
 * also defines the per-category item that the tab adapter renders. Both types are getter and
 * setter beans and are Serializable.
 */
package com.solrotra.client.app.app.detail.news;

import java.io.Serializable;
import java.util.List;

/**
 * <p>功能：游戏详情-新闻分类Bean</p>
 */

public class GameDetailNewsTabBean implements Serializable {

    private int code;
    private String msg;
    private List<TabItem> data;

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

    public List<TabItem> getData() {
        return data;
    }

    public void setData(List<TabItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GameDetailNewsTabBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class TabItem implements Serializable {

        /**
         * id is what the fragment passes on as the category id in page requests, and name is the
         * tab label.
         */
        private String id;
        private String name;
        /**
         * The fragment sets this so only the active tab is true, and NewsTabHolder reads it on
         * each bind to choose the filled or outlined style.
         */
        private boolean isSelected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
