/*
 * Models the response for the list of games that have gifts: an int code, a message and a list of
 * entries, each holding an app id, name, icons and cover images as Strings. GiftCenterPresenter
 * forwards the data list to showGiftGames only when code equals 200. Fields keep snake_case names
 * while accessors use camel case.
 */
package com.solrotra.client.app.app.home.gift;

import java.io.Serializable;
import java.util.List;

public class GiftCenterTabBean implements Serializable {

    /**
     * Only 200 is treated as success by the presenter; otherwise the list is never shown.
     */
    private int code;
    private String msg;
    /**
     * Passed to the view unchanged, and may be null until setData is called.
     */
    private List<GiftCenterTabItem> data;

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

    public List<GiftCenterTabItem> getData() {
        return data;
    }

    public void setData(List<GiftCenterTabItem> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GiftCenterTabBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One game entry in the list; toString labels it GiftCenterTabItemBean.
     */
    public static class GiftCenterTabItem implements Serializable {

        private String app_id;
        private String icon_origin;
        private String icon;
        private String cover_img;
        /**
         * Its accessors are CoverOriginImg, which follows the field order here rather than the
         * icon_origin pattern used for icons.
         */
        private String cover_origin_img;
        private String app_name;

        public String getAppId() {
            return app_id;
        }

        public void setAppId(String app_id) {
            this.app_id = app_id;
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

        public String getCoverImg() {
            return cover_img;
        }

        public void setCoverImg(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getCoverOriginImg() {
            return cover_origin_img;
        }

        public void setCoverOriginImg(String cover_origin_img) {
            this.cover_origin_img = cover_origin_img;
        }

        public String getAppName() {
            return app_name;
        }

        public void setAppName(String app_name) {
            this.app_name = app_name;
        }

        @Override
        public String toString() {
            return "GiftCenterTabItemBean{" +
                    "app_id='" + app_id + '\'' +
                    ", icon_origin='" + icon_origin + '\'' +
                    ", icon='" + icon + '\'' +
                    ", cover_img='" + cover_img + '\'' +
                    ", cover_origin_img='" + cover_origin_img + '\'' +
                    ", app_name='" + app_name + '\'' +
                    '}';
        }
    }
}
