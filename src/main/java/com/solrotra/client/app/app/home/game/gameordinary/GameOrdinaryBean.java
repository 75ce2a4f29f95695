/*
 * A serializable record of one game entry: icon and banner image URLs, name, slogan, category, an
 * integer type, a video, an H5 address, Android and iOS download and sub URLs, and the Android
 * package name, version and size. GameOrdinaryViewBinder reads the icon, name, slogan, category,
 * app id, package and Android or H5 URLs from it to fill a list row and pick what the row's status
 * button shows and does. Fields use snake_case while accessors use camelCase, and each accessor
 * only reads or writes its one field.
 */
package com.solrotra.client.app.app.home.game.gameordinary;

import com.solrotra.client.app.app.home.game.GameListBean;

import java.io.Serializable;

public class GameOrdinaryBean implements Serializable {

    private String app_id;
    private String icon_url;
    private String name;
    private String slogan;
    private String category;
    /**
     * Defaults to 0 when never set, since it is a primitive.
     */
    private int type;
    private String img_url;
    /**
     * Reuses the nested video type from GameListBean; a non-null value must itself be
     * serializable, or Java serialization of this bean throws NotSerializableException.
     */
    private GameListBean.GameItem.VideoBean video;
    /**
     * In the binder a non-empty value here takes priority over every download URL: the button
     * reads "enter" and a click opens this address, or opens the detail page when a download URL
     * is also present.
     */
    private String h5_dst_url;
    private String android_download_url;
    private String ios_download_url;
    /**
     * Read only when both the H5 URL and the Android download URL are empty; a click then opens
     * this URL, or the detail page if it is empty too.
     */
    private String android_sub_url;
    private String ios_sub_url;

    /**
     * Used by the binder to test whether the game is already installed, which switches the button
     * to "start".
     */
    private String package_name;
    private String android_game_version;
    /**
     * Kept as a string and handed to ClickEventBuilder as is, so its unit and format are whatever
     * the source supplied.
     */
    private String android_package_size;

    public String getAndroidGameVersion() {
        return android_game_version;
    }

    public void setAndroidGameVersion(String android_game_version) {
        this.android_game_version = android_game_version;
    }

    public String getAndroidPackageSize() {
        return android_package_size;
    }

    public void setAndroidPackageSize(String android_package_size) {
        this.android_package_size = android_package_size;
    }

    public String getPackageName() {
        return package_name;
    }

    public void setPackageName(String package_name) {
        this.package_name = package_name;
    }

    public String getAndroidSubUrl() {
        return android_sub_url;
    }

    public void setAndroidSubUrl(String android_sub_url) {
        this.android_sub_url = android_sub_url;
    }

    public String getIosSubUrl() {
        return ios_sub_url;
    }

    public void setIosSubUrl(String ios_sub_url) {
        this.ios_sub_url = ios_sub_url;
    }

    public String getAppId() {
        return app_id;
    }

    public void setAppId(String app_id) {
        this.app_id = app_id;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String img_url) {
        this.img_url = img_url;
    }

    public GameListBean.GameItem.VideoBean getVideo() {
        return video;
    }

    public void setVideo(GameListBean.GameItem.VideoBean video) {
        this.video = video;
    }

    public String getH5DstUrl() {
        return h5_dst_url;
    }

    public void setH5DstUrl(String h5_dst_url) {
        this.h5_dst_url = h5_dst_url;
    }

    public String getAndroidDownloadUrl() {
        return android_download_url;
    }

    public void setAndroidDownloadUrl(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getIosDownloadUrl() {
        return ios_download_url;
    }

    public void setIosDownloadUrl(String ios_download_url) {
        this.ios_download_url = ios_download_url;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; null strings print as null inside quotes, and
        // video prints through its own toString.
        return "GameOrdinaryBean{" +
                "app_id='" + app_id + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", name='" + name + '\'' +
                ", slogan='" + slogan + '\'' +
                ", category='" + category + '\'' +
                ", type=" + type +
                ", img_url='" + img_url + '\'' +
                ", video=" + video +
                ", h5_dst_url='" + h5_dst_url + '\'' +
                ", android_download_url='" + android_download_url + '\'' +
                ", ios_download_url='" + ios_download_url + '\'' +
                ", android_sub_url='" + android_sub_url + '\'' +
                ", ios_sub_url='" + ios_sub_url + '\'' +
                ", package_name='" + package_name + '\'' +
                ", android_game_version='" + android_game_version + '\'' +
                ", android_package_size='" + android_package_size + '\'' +
                '}';
    }
}
