/*
 * Models the paged gift list response: an envelope with an int code, a message and a list of gift
 * packages, where each package carries app data, images, stock counts, text fields and its own
 * list of reward entries. Every package field is a String, so counts and flags are compared as
 * text by readers such as GiftItemHolder. Fields keep snake_case names while the getters and
 * setters use camel case. GiftCenterPresenter forwards the data list to the view only when code
 * equals 200, and GiftItemHolder binds one GiftPagerItem per row.
 */
package com.solrotra.client.app.app.home.gift;

import java.io.Serializable;
import java.util.List;

public class GiftCenterPagerBean implements Serializable {

    /**
     * Status of the response; GiftCenterPresenter treats only 200 as success, and any other value
     * leaves the data list unused.
     */
    private int code;
    private String msg;
    /**
     * List of packages handed as-is to the view; it stays null until setData is called.
     */
    private List<GiftPagerItem> data;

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

    public List<GiftPagerItem> getData() {
        return data;
    }

    public void setData(List<GiftPagerItem> data) {
        this.data = data;
    }

    /**
     * Lists the data through each GiftPagerItem's own toString, so the output includes every
     * nested reward entry.
     */
    @Override
    public String toString() {
        return "GiftCenterPagerBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One gift package as shown in a list row; nested here because it only appears inside the
     * envelope's data list.
     */
    public static class GiftPagerItem implements Serializable {

        /**
         * Sent to the detail screen as the "gift_id" extra when a row or its button is tapped.
         */
        private String id;
        /**
         * Sent as the "game_id" extra unless the holder was told to hide it, in which case "-1" is
         * sent instead.
         */
        private String app_id;
        private String gift_name;
        private String rank_number;
        private String app_name;
        private String icon_origin;
        private String icon;
        private String total;
        /**
         * Kept as text; GiftItemHolder matches it against the literal "0" to show the sold-out
         * state, so "00" or " 0" would still show the claim label.
         */
        private String remain;
        private String gift_usage;          //使用教程
        private String gift_rule;           //礼包规则
        private String end_time;            //结束时间
        /**
         * Read by substring test per digit, so a value like "1,2" shows both the iOS and Android
         * labels and "3" shows only the Web label.
         */
        private String compatible_os;       //兼容系统 1：iOS 2：Android 3:Web
        private String cover_img_origin;    //封面原图
        /**
         * Loaded into the wide trapezoid image at the left of the row.
         */
        private String cover_img;           //封面
        private String is_dole;             //是否分配
        /**
         * GiftItemHolder calls size() on this list with no null test, so it must be set before the
         * item is bound; only the first five entries are drawn.
         */
        private List<GiftItem> gifts;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppId() {
            return app_id;
        }

        public void setAppId(String app_id) {
            this.app_id = app_id;
        }

        public String getGiftName() {
            return gift_name;
        }

        public void setGiftName(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getRankNumber() {
            return rank_number;
        }

        public void setRankNumber(String rank_number) {
            this.rank_number = rank_number;
        }

        public String getAppName() {
            return app_name;
        }

        public void setAppName(String app_name) {
            this.app_name = app_name;
        }

        public String getIconOrigin() {
            return icon_origin;
        }

        public void setIconOrigin(String icon_origin) {
            this.icon_origin = icon_origin;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getGiftUsage() {
            return gift_usage;
        }

        public void setGiftUsage(String gift_usage) {
            this.gift_usage = gift_usage;
        }

        public String getGiftRule() {
            return gift_rule;
        }

        public void setGiftRule(String gift_rule) {
            this.gift_rule = gift_rule;
        }

        public String getEndTime() {
            return end_time;
        }

        public void setEndTime(String end_time) {
            this.end_time = end_time;
        }

        public String getCompatibleOs() {
            return compatible_os;
        }

        public void setCompatibleOs(String compatible_os) {
            this.compatible_os = compatible_os;
        }

        public String getCoverImgOrigin() {
            return cover_img_origin;
        }

        public void setCoverImgOrigin(String cover_img_origin) {
            this.cover_img_origin = cover_img_origin;
        }

        public String getCoverImg() {
            return cover_img;
        }

        public void setCoverImg(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getIsDole() {
            return is_dole;
        }

        public void setIsDole(String is_dole) {
            this.is_dole = is_dole;
        }

        public List<GiftItem> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftItem> gifts) {
            this.gifts = gifts;
        }

        /**
         * The label says GiftPagerItemBean rather than the class name; each field is quoted, and
         * gifts is printed through GiftItem's toString.
         */
        @Override
        public String toString() {
            return "GiftPagerItemBean{" +
                    "id='" + id + '\'' +
                    ", app_id='" + app_id + '\'' +
                    ", gift_name='" + gift_name + '\'' +
                    ", rank_number='" + rank_number + '\'' +
                    ", app_name='" + app_name + '\'' +
                    ", icon_origin='" + icon_origin + '\'' +
                    ", icon='" + icon + '\'' +
                    ", total='" + total + '\'' +
                    ", remain='" + remain + '\'' +
                    ", gift_usage='" + gift_usage + '\'' +
                    ", gift_rule='" + gift_rule + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", compatible_os='" + compatible_os + '\'' +
                    ", cover_img_origin='" + cover_img_origin + '\'' +
                    ", cover_img='" + cover_img + '\'' +
                    ", is_dole='" + is_dole + '\'' +
                    ", gifts=" + gifts +
                    '}';
        }

        /**
         * One reward inside a package; the holder reads only the icon URL and the description.
         */
        public static class GiftItem implements Serializable {

            private String icon_url;
            /**
             * Its getter and setter are named IconOriginUrl although the field keeps this
             * spelling, so code that reads field names sees icon_orign_url.
             */
            private String icon_orign_url;
            private String desc;

            public String getIconUrl() {
                return icon_url;
            }

            public void setIconUrl(String icon_url) {
                this.icon_url = icon_url;
            }

            public String getIconOriginUrl() {
                return icon_orign_url;
            }

            public void setIconOriginUrl(String icon_orign_url) {
                this.icon_orign_url = icon_orign_url;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            @Override
            public String toString() {
                // The label says GiftsBean rather than the class name.
                return "GiftsBean{" +
                        "icon_url='" + icon_url + '\'' +
                        ", icon_orign_url='" + icon_orign_url + '\'' +
                        ", desc='" + desc + '\'' +
                        '}';
            }
        }
    }
}
