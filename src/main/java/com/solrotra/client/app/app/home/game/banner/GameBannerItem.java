/*
 * Serializable data holder for one banner entry: an image URL plus the destination a tap leads to.
 * The destination is an integer type and three alternative targets: nested app info, a web URL and
 * a news id. Accessors use camelCase names over snake_case fields.
 */
package com.solrotra.client.app.app.home.game.banner;

import java.io.Serializable;

/**
 * Every field, including the nested AndroidDestInfo, must stay Serializable for Java serialization
 * of this object to succeed.
 */
public class GameBannerItem implements Serializable {

    private String id;
    /**
     * Read by GameBannerAdapter only when the destination type is 3.
     */
    private String news_id;
    private String img_url;
    /**
     * GameBannerAdapter treats 1 as game detail, 2 as web page and 3 as information detail, and
     * ignores any other value.
     */
    private int android_dst_type;
    /**
     * Read only for type 1, where its app id becomes the "game_id" extra.
     */
    private AndroidDestInfo android_dst_info;
    /**
     * Read by GameBannerAdapter only when the destination type is 2.
     */
    private String web_dst_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNewsId() {
        return news_id;
    }

    public void setNewsId(String news_id) {
        this.news_id = news_id;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }

    public int getAndroidDstType() {
        return android_dst_type;
    }

    public void setAndroidDstType(int android_dst_type) {
        this.android_dst_type = android_dst_type;
    }

    public AndroidDestInfo getAndroidDstInfo() {
        return android_dst_info;
    }

    public void setAndroidDstInfo(AndroidDestInfo android_dst_info) {
        this.android_dst_info = android_dst_info;
    }

    public String getWebDstUrl() {
        return web_dst_url;
    }

    public void setWebDstUrl(String web_dst_url) {
        this.web_dst_url = web_dst_url;
    }

    @Override
    public String toString() {
        return "GameBannerItemBean{" +
                "id='" + id + '\'' +
                ", news_id='" + news_id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", android_dst_type=" + android_dst_type +
                ", android_dst_info=" + android_dst_info +
                ", web_dst_url='" + web_dst_url + '\'' +
                '}';
    }

    /**
     * Target app data for type 1 banners, with an app id and a package name.
     */
    public static class AndroidDestInfo implements Serializable {

        private String app_id;
        private String package_name;

        public String getAppId() {
            return app_id;
        }

        public void setAppId(String app_id) {
            this.app_id = app_id;
        }

        public String getPackageName() {
            return package_name;
        }

        public void setPackageName(String package_name) {
            this.package_name = package_name;
        }

        @Override
        public String toString() {
            return "AndroidDestInfoBean{" +
                    "app_id='" + app_id + '\'' +
                    ", package_name='" + package_name + '\'' +
                    '}';
        }
    }
}
