/*
 * Holds one page of the activity-center response: a numeric result code, a message and a list of
 * activity items. Each item describes one card: its image and icon addresses, start and end times
 * kept as text, and where a tap should lead (a game detail, a web page or a news article). The
 * nested AndroidDstInfoBean carries the app id used for the game-detail target. All three classes
 * are Serializable, and their toString output shows every field for logging.
 */
package com.solrotra.client.app.app.home.activity;

import java.io.Serializable;
import java.util.List;

/**
 * 活动中心Bean
 */
public class ActivityCenterBean implements Serializable {

    /**
     * The presenter compares this with 200 and ignores the data list on any other value.
     */
    private int code;
    private String msg;
    /**
     * May be null; the list is handed as-is to the adapter's addAll, which appends it after the
     * rows already shown.
     */
    private List<ActivityCenterItemBean> data;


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

    public List<ActivityCenterItemBean> getData() {
        return data;
    }

    public void setData(List<ActivityCenterItemBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ActivityCenterBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }


    /**
     * One activity card. Fields keep snake_case names, while the accessors use camelCase, so
     * renaming a field is a separate change from renaming its accessor.
     */
    public static class ActivityCenterItemBean implements Serializable {

        private String name;
        private String id;
        private String img_url;
        /**
         * Both times are plain strings. The view holder shows them unchanged and parses only
         * end_time, using the pattern "yyyy-MM-dd HH:mm:ss", to decide whether the activity has
         * ended.
         */
        private String start_time;
        private String end_time;
        /**
         * Opened in the web page screen only when android_dst_type is 2 and this value is not
         * empty.
         */
        private String h5_dst_url;
        /**
         * Selects the tap action in the view holder: 1 opens the game detail, 2 the web page and 3
         * the news detail. A value of 0, or any other value, does nothing.
         */
        private int android_dst_type;
        private int android_dst_app;
        private String icon_url;
        /**
         * Used only when android_dst_type is 3, and only when it is not empty.
         */
        private String news_id;
        private String display_order;
        /**
         * Read only for target type 1. The tap is ignored when this object is null or its app_id
         * is empty.
         */
        private AndroidDstInfoBean android_dst_info;
        /**
         * Compared with the string "1". Only that exact value shows the app's own logo; any other
         * value, including null, loads icon_url instead.
         */
        private String is_platform;
        private String img_origin_url;
        private String icon_origin_url;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return img_url;
        }

        public void setImgUrl(String img_url) {
            this.img_url = img_url;
        }

        public String getStartTime() {
            return start_time;
        }

        public void setStartTime(String start_time) {
            this.start_time = start_time;
        }

        public String getEndTime() {
            return end_time;
        }

        public void setEndTime(String end_time) {
            this.end_time = end_time;
        }

        public String getH5DstUrl() {
            return h5_dst_url;
        }

        public void setH5DstUrl(String h5_dst_url) {
            this.h5_dst_url = h5_dst_url;
        }

        public int getAndroidDstType() {
            return android_dst_type;
        }

        public void setAndroidDstType(int android_dst_type) {
            this.android_dst_type = android_dst_type;
        }

        public int getAndroidDstApp() {
            return android_dst_app;
        }

        public void setAndroidDstApp(int android_dst_app) {
            this.android_dst_app = android_dst_app;
        }

        public String getIconUrl() {
            return icon_url;
        }

        public void setIconUrl(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getNewsId() {
            return news_id;
        }

        public void setNewsId(String news_id) {
            this.news_id = news_id;
        }

        public String getDisplayOrder() {
            return display_order;
        }

        public void setDisplayOrder(String display_order) {
            this.display_order = display_order;
        }

        public AndroidDstInfoBean getAndroidDstInfo() {
            return android_dst_info;
        }

        public void setAndroidDstInfo(AndroidDstInfoBean android_dst_info) {
            this.android_dst_info = android_dst_info;
        }

        public String getIsPlatform() {
            return is_platform;
        }

        public void setIsPlatform(String is_platform) {
            this.is_platform = is_platform;
        }

        public String getImgOriginUrl() {
            return img_origin_url;
        }

        public void setImgOriginUrl(String img_origin_url) {
            this.img_origin_url = img_origin_url;
        }

        public String getIconOriginUrl() {
            return icon_origin_url;
        }

        public void setIconOriginUrl(String icon_origin_url) {
            this.icon_origin_url = icon_origin_url;
        }

        /**
         * A nested info object is printed through its own toString, and a null one prints as
         * "null".
         */
        @Override
        public String toString() {
            return "ActivityCenterItemBean{" +
                    "name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", h5_dst_url='" + h5_dst_url + '\'' +
                    ", android_dst_type=" + android_dst_type +
                    ", android_dst_app=" + android_dst_app +
                    ", icon_url='" + icon_url + '\'' +
                    ", news_id='" + news_id + '\'' +
                    ", display_order='" + display_order + '\'' +
                    ", android_dst_info=" + android_dst_info +
                    ", is_platform='" + is_platform + '\'' +
                    ", img_origin_url='" + img_origin_url + '\'' +
                    ", icon_origin_url='" + icon_origin_url + '\'' +
                    '}';
        }

        /**
         * The app_id is passed to the game detail screen under the extra key "game_id".
         */
        public static class AndroidDstInfoBean implements Serializable {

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
                return "AndroidDstInfoBean{" +
                        "app_id='" + app_id + '\'' +
                        ", package_name='" + package_name + '\'' +
                        '}';
            }
        }
    }
}
