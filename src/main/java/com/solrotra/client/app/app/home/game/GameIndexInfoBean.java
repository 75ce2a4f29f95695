/*
 * Holds the parsed response of the index info call: a return code, a message and a data block. The
 * data block carries the banner, activity and latest-news lists, the same types that
 * GameFragment's showBanner, showSpecialActivities and showLatestNews accept. Every getter and
 * setter is plain field access, and nothing here guards against null fields.
 */
package com.solrotra.client.app.app.home.game;

import java.io.Serializable;

import com.solrotra.client.app.app.home.game.banner.GameBannerList;
import com.solrotra.client.app.app.home.game.lastestnews.LatestNewsList;
import com.solrotra.client.app.app.home.game.specialactivity.SpecialActivityList;

public class GameIndexInfoBean implements Serializable {

    /**
     * 返回码
     */
    private int code;
    /**
     * 提醒信息
     */
    private String msg;
    /**
     * 数据
     */
    private IndexData data;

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

    public IndexData getData() {
        return data;
    }

    public void setData(IndexData data) {
        this.data = data;
    }

    /**
     * Prints the nested data through its own toString, for logging.
     */
    @Override
    public String toString() {
        return "GameIndexInfoBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Groups the three index sections as independent fields, so one section can be set while the
     * others are null.
     */
    public static class IndexData implements Serializable {

        private GameBannerList banner;
        private SpecialActivityList activity;
        private LatestNewsList news;

        public GameBannerList getBanner() {
            return banner;
        }

        public void setBanner(GameBannerList banner) {
            this.banner = banner;
        }

        public SpecialActivityList getActivity() {
            return activity;
        }

        public void setActivity(SpecialActivityList activity) {
            this.activity = activity;
        }

        public LatestNewsList getNews() {
            return news;
        }

        public void setNews(LatestNewsList news) {
            this.news = news;
        }

        @Override
        public String toString() {
            return "GameIndexInfoBean{" +
                    "banner=" + banner +
                    ", activity=" + activity +
                    ", news=" + news +
                    '}';
        }
    }
}
