/*
 * Describes one special-activity tile: an image address plus a destination picked by
 * android_dst_type. SpecialActivityItemViewHolder reads it to open a game page from
 * android_dst_info's app id, a web page from web_dst_url, or a news page from news_id. The nested
 * AndroidDestInfoBean carries an app id and a package name. Both classes implement Serializable,
 * so a whole tile, nested info included, can go through Java serialization.
 */
package com.solrotra.client.app.app.home.game.specialactivity;

import java.io.Serializable;

public class SpecialActivityItemBean implements Serializable {

    private String id;
    private String news_id;
    private String img_url;

    /**
     * Stays 0 if never set; the view holder does nothing on a tap unless this is 1, 2 or 3.
     */
    private int android_dst_type;

    /**
     * Read only when android_dst_type is 1, and it must be non-null then, because the click
     * handler calls getAppId on it directly.
     */
    private AndroidDestInfoBean android_dst_info;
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

    public void setNewsId(String newsId) {
        this.news_id = newsId;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String imgUrl) {
        this.img_url = imgUrl;
    }

    public int getAndroidDstType() {
        return android_dst_type;
    }

    public void setAndroidDstType(int androidDstType) {
        this.android_dst_type = androidDstType;
    }

    public AndroidDestInfoBean getAndroidDstInfo() {
        return android_dst_info;
    }

    public void setAndroidDstInfo(AndroidDestInfoBean androidDstInfo) {
        this.android_dst_info = androidDstInfo;
    }

    public String getWebDstUrl() {
        return web_dst_url;
    }

    public void setWebDstUrl(String webDstUrl) {
        this.web_dst_url = webDstUrl;
    }

    @Override
    public String toString() {
        // The nested info is printed through its own toString, or as null when it is absent.
        return "SpecialActivityItemBean{" +
                "id=" + id +
                ", news_id='" + news_id + '\'' +
                ", img_url='" + img_url + '\'' +
                ", android_dst_type=" + android_dst_type +
                ", android_dst_info=" + android_dst_info +
                ", web_dst_url='" + web_dst_url + '\'' +
                '}';
    }

    /**
     * The package name is kept and printed by toString, but only the app id is read by the click
     * handler.
     */
    public static class AndroidDestInfoBean implements Serializable {

        private String app_id;
        private String package_name;

        public String getAppId() {
            return app_id;
        }

        public void setAppId(String appId) {
            this.app_id = appId;
        }

        public String getPackageName() {
            return package_name;
        }

        public void setPackageName(String packageName) {
            this.package_name = packageName;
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
