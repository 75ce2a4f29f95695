/*
 * Holds the decoded reply to the game detail request: a numeric code, a message and a
 * GameDetailData payload, which the presenter shows only when the code is 200. GameDetailData
 * carries the game's name, packages, download and web links, media, status, contact values,
 * activity, gift, colour entries and server list. Grouped values sit in nested static beans, one
 * per JSON object or list entry. Every class here is a mutable holder with no validation, so any
 * field not set stays null, or 0 for the int fields. Every class implements Serializable, so the
 * whole tree can go through Java serialization as long as the lists placed in it are serializable
 * too.
 */
package com.solrotra.client.app.app.detail;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one builds an empty instance that a
 * mapper or caller fills through setters or direct field writes.
 */
public class GameDetailsBean implements Serializable {

    /**
     * An int, so a reply that never sets code leaves it at 0, and the presenter's 200 check then
     * treats the reply as a failure.
     */
    private int code;
    private String msg;
    /**
     * Stays null when nothing sets it, and the presenter passes getData() to the view without
     * checking it.
     */
    private GameDetailData data;

    /**
     * The presenter compares this with 200. For example, code 200 with data set leads to
     * showDetail, while code 404 leads to no view update at all.
     */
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

    public GameDetailData getData() {
        return data;
    }

    public void setData(GameDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Appends data through its own toString, so printing the outer bean prints the whole
        // nested tree.
        return "GameDetailsBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The snake_case field names, not the camelCase accessors, are what a field-based JSON mapper
     * such as Gson matches against reply keys, so renaming a field changes which key fills it,
     * while accessors can be renamed freely. Counts and ratings such as concerned, comment_num,
     * star and post_num are kept as strings, so callers must parse them before doing arithmetic.
     */
    public static class GameDetailData implements Serializable {

        /**
         * 游戏APPID
         */
        private String app_id;

        /**
         * 游戏名称
         */
        private String name;

        /**
         * 安卓包名
         */
        private String android_package_name;

        /**
         * 游戏ICON
         */
        private String icon_url;

        /**
         * 游戏关注度
         */
        private String concerned;

        /**
         * 游戏类型
         */
        private String category;


        /**
         * 安卓包大小
         */
        private String android_package_size;

        /**
         * 苹果包大小
         */
        private String ios_package_size;

        /**
         * 安卓下载地址
         */
        private String android_download_url;

        /**
         * 苹果下载地址
         */
        private String ios_download_url;

        /**
         * h5跳转链接
         */
        private String h5_dst_url;

        /**
         * 游戏媒体类型
         */
        private String display_media;

        /**
         * 游戏详情大图
         */
        private String detail_img;

        /**
         * 游戏详情视频
         */
        private DetailVideoBean detail_video;

        /**
         * 游戏口号
         */
        private String slogan;

        /**
         * 游戏描述
         */
        private String detail_desc;

        /**
         * 游戏状态
         */
        private GameStatusBean game_status;

        /**
         * 论坛连接
         */
        private String forum_url;

        /**
         * 官网链接
         */
        private String website_url;

        /**
         * 客服电话
         */
        private String service_phone;

        /**
         * QQ号码
         */
        private String qq_number;

        /**
         * QQ群key
         */
        private QqGroupKeyBean qq_group_key;

        /**
         * 评论数
         */
        private String comment_num;

        /**
         * 活动信息
         */
        private ActivityBean activity;

        /**
         * Null until set. GiftBean has no toString, so this object's toString prints the gift in
         * Object's default class-name-and-hash form.
         */
        private GiftBean gift;

        /**
         * Stored as text, like the star the presenter builds from the own-comment reply's level
         * value.
         */
        private String star;

        /**
         * Holds seven string entries as received; nothing in this class parses or checks them.
         */
        private ColorConfBean color_conf;

        /**
         * An int, so a missing value reads as 0 rather than null.
         */
        private int media_group_type;

        private String compatible_os;

        private String android_game_version;

        private String forum_id;

        private String post_num;

        /**
         * Has a getter but no setter, so outside code can only fill it by writing the field
         * directly, as a reflection-based mapper does.
         */
        private TimeInfoBean time_info;

        /**
         * media_group and game_servers are Lists, and Java serialization of this bean succeeds
         * only if the list instances stored here are themselves serializable, as ArrayList is.
         */
        private List<MediaGroupBean> media_group;

        private List<GameServersBean> game_servers;

        public String getPostNum() {
            return post_num;
        }

        public void setPostNum(String post_num) {
            this.post_num = post_num;
        }

        /**
         * Accessor names drop the underscores of their fields, so getAppId reads app_id; every
         * accessor in this class follows that pattern.
         */
        public String getAppId() {
            return app_id;
        }

        public void setAppId(String app_id) {
            this.app_id = app_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAndroidPackageName() {
            return android_package_name;
        }

        public void setAndroidPackageName(String android_package_name) {
            this.android_package_name = android_package_name;
        }

        public String getIconUrl() {
            return icon_url;
        }

        public void setIconUrl(String icon_url) {
            this.icon_url = icon_url;
        }

        public String getConcerned() {
            return concerned;
        }

        public void setConcerned(String concerned) {
            this.concerned = concerned;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }


        /**
         * Package sizes are returned as the stored strings, with no unit handling or conversion.
         */
        public String getAndroidPackageSize() {
            return android_package_size;
        }

        public void setAndroidPackageSize(String android_package_size) {
            this.android_package_size = android_package_size;
        }

        public String getIosPackageSize() {
            return ios_package_size;
        }

        public void setIosPackageSize(String ios_package_size) {
            this.ios_package_size = ios_package_size;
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

        public String getH5DstUrl() {
            return h5_dst_url;
        }

        public void setH5DstUrl(String h5_dst_url) {
            this.h5_dst_url = h5_dst_url;
        }

        public String getDisplayMedia() {
            return display_media;
        }

        public void setDisplayMedia(String display_media) {
            this.display_media = display_media;
        }

        public String getDetailImg() {
            return detail_img;
        }

        public void setDetailImg(String detail_img) {
            this.detail_img = detail_img;
        }

        /**
         * Returns the nested DetailVideoBean itself, which is null until set.
         */
        public DetailVideoBean getDetailVideo() {
            return detail_video;
        }

        public void setDetailVideo(DetailVideoBean detail_video) {
            this.detail_video = detail_video;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getDetailDesc() {
            return detail_desc;
        }

        public void setDetailDesc(String detail_desc) {
            this.detail_desc = detail_desc;
        }

        /**
         * The platform status strings live in the nested GameStatusBean, so callers must
         * null-check the bean before reading either one.
         */
        public GameStatusBean getGameStatus() {
            return game_status;
        }

        public void setGameStatus(GameStatusBean game_status) {
            this.game_status = game_status;
        }

        public String getForumUrl() {
            return forum_url;
        }

        public void setForumUrl(String forum_url) {
            this.forum_url = forum_url;
        }

        public String getWebsiteUrl() {
            return website_url;
        }

        public void setWebsiteUrl(String website_url) {
            this.website_url = website_url;
        }

        public String getServicePhone() {
            return service_phone;
        }

        public void setServicePhone(String service_phone) {
            this.service_phone = service_phone;
        }

        public String getQqNumber() {
            return qq_number;
        }

        public void setQqNumber(String qq_number) {
            this.qq_number = qq_number;
        }

        public QqGroupKeyBean getQqGroupKey() {
            return qq_group_key;
        }

        public void setQqGroupKey(QqGroupKeyBean qq_group_key) {
            this.qq_group_key = qq_group_key;
        }

        public String getCommentNum() {
            return comment_num;
        }

        public void setCommentNum(String comment_num) {
            this.comment_num = comment_num;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        public GiftBean getGift() {
            return gift;
        }

        public void setGift(GiftBean gift) {
            this.gift = gift;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public ColorConfBean getColorConf() {
            return color_conf;
        }

        public void setColorConf(ColorConfBean color_conf) {
            this.color_conf = color_conf;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<MediaGroupBean> getMediaGroup() {
            return media_group;
        }

        /**
         * Stores the caller's list itself, so later changes to that list are visible through
         * getMediaGroup.
         */
        public void setMediaGroup(List<MediaGroupBean> media_group) {
            this.media_group = media_group;
        }

        public int getMediaGroupType() {
            return media_group_type;
        }

        public void setMediaGroupType(int media_group_type) {
            this.media_group_type = media_group_type;
        }

        public String getCompatibleOs() {
            return compatible_os;
        }

        public void setCompatibleOs(String compatible_os) {
            this.compatible_os = compatible_os;
        }

        /**
         * Returns the stored list directly; each entry holds a name and a start_time string.
         */
        public List<GameServersBean> getGameServers() {
            return game_servers;
        }

        public void setGameServers(List<GameServersBean> game_servers) {
            this.game_servers = game_servers;
        }

        public String getAndroidGameVersion() {
            return android_game_version;
        }

        public void setAndroidGameVersion(String android_game_version) {
            this.android_game_version = android_game_version;
        }

        public String getForumId() {
            return forum_id;
        }

        public void setForumId(String forum_id) {
            this.forum_id = forum_id;
        }

        /**
         * The only accessor for time_info; this class has no matching setter.
         */
        public TimeInfoBean getTimeInfo() {
            return time_info;
        }

        @Override
        public String toString() {
            // Labelled DataBean and prints every field except time_info. Nested beans and list
            // entries are printed through their own toString.
            return "DataBean{" +
                    "app_id='" + app_id + '\'' +
                    ", name='" + name + '\'' +
                    ", android_package_name='" + android_package_name + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", concerned='" + concerned + '\'' +
                    ", category='" + category + '\'' +
                    ", android_package_size='" + android_package_size + '\'' +
                    ", ios_package_size='" + ios_package_size + '\'' +
                    ", android_download_url='" + android_download_url + '\'' +
                    ", ios_download_url='" + ios_download_url + '\'' +
                    ", h5_dst_url='" + h5_dst_url + '\'' +
                    ", display_media='" + display_media + '\'' +
                    ", detail_img='" + detail_img + '\'' +
                    ", detail_video=" + detail_video +
                    ", slogan='" + slogan + '\'' +
                    ", detail_desc='" + detail_desc + '\'' +
                    ", game_status=" + game_status +
                    ", forum_url='" + forum_url + '\'' +
                    ", website_url='" + website_url + '\'' +
                    ", service_phone='" + service_phone + '\'' +
                    ", qq_number='" + qq_number + '\'' +
                    ", qq_group_key=" + qq_group_key +
                    ", comment_num='" + comment_num + '\'' +
                    ", activity=" + activity +
                    ", gift=" + gift +
                    ", star='" + star + '\'' +
                    ", color_conf=" + color_conf +
                    ", media_group=" + media_group +
                    ", media_group_type=" + media_group_type +
                    ", compatible_os='" + compatible_os + '\'' +
                    ", game_servers=" + game_servers +
                    ", android_game_version='" + android_game_version + '\'' +
                    ", forum_id='" + forum_id + '\'' +
                    ", post_num='" + post_num + '\'' +
                    '}';
        }

        /**
         * Holds the two strings of the detail_video object; neither is checked for format.
         */
        public static class DetailVideoBean implements Serializable {

            private String video_img;
            private String video_url;

            public String getVideoImg() {
                return video_img;
            }

            public void setVideoImg(String video_img) {
                this.video_img = video_img;
            }

            public String getVideoUrl() {
                return video_url;
            }

            public void setVideoUrl(String video_url) {
                this.video_url = video_url;
            }

            @Override
            public String toString() {
                return "DetailVideoBean{" +
                        "video_img='" + video_img + '\'' +
                        ", video_url='" + video_url + '\'' +
                        '}';
            }
        }

        /**
         * Holds the activity object: an id, a name, web_dst_url, an android_dst_type string, a
         * news_id and a nested AndroidDstInfoBean. This class stores them all and picks none of
         * them.
         */
        public static class ActivityBean implements Serializable {

            private String id;
            private String name;
            private String web_dst_url;
            private String android_dst_type;
            private String news_id;

            /**
             * Null unless set, so reading getAndroidDstInfo().getPackageName() needs a null check
             * on the bean first.
             */
            private AndroidDstInfoBean android_dst_info;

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

            public String getWebDstUrl() {
                return web_dst_url;
            }

            public void setWebDstUrl(String web_dst_url) {
                this.web_dst_url = web_dst_url;
            }

            public String getAndroidDstType() {
                return android_dst_type;
            }

            public void setAndroidDstType(String android_dst_type) {
                this.android_dst_type = android_dst_type;
            }

            public String getNewsId() {
                return news_id;
            }

            public void setNewsId(String news_id) {
                this.news_id = news_id;
            }

            public AndroidDstInfoBean getAndroidDstInfo() {
                return android_dst_info;
            }

            public void setAndroidDstInfo(AndroidDstInfoBean android_dst_info) {
                this.android_dst_info = android_dst_info;
            }

            @Override
            public String toString() {
                // Includes android_dst_info through its own toString, which prints app_id and
                // package_name.
                return "ActivityBean{" +
                        "id='" + id + '\'' +
                        ", name='" + name + '\'' +
                        ", web_dst_url='" + web_dst_url + '\'' +
                        ", android_dst_type='" + android_dst_type + '\'' +
                        ", news_id='" + news_id + '\'' +
                        ", android_dst_info=" + android_dst_info +
                        '}';
            }

            /**
             * Holds the app_id and package_name strings of android_dst_info, both returned exactly
             * as stored.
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

        /**
         * Keeps separate Android and iOS status strings, which pass through unchecked.
         */
        public static class GameStatusBean implements Serializable {

            private String android_game_status;
            private String ios_game_status;

            public String getAndroidGameStatus() {
                return android_game_status;
            }

            public void setAndroidGameStatus(String android_game_status) {
                this.android_game_status = android_game_status;
            }

            public String getIosGameStatus() {
                return ios_game_status;
            }

            public void setIosGameStatus(String ios_game_status) {
                this.ios_game_status = ios_game_status;
            }

            @Override
            public String toString() {
                return "GameStatusBean{" +
                        "android_game_status='" + android_game_status + '\'' +
                        ", ios_game_status='" + ios_game_status + '\'' +
                        '}';
            }
        }

        /**
         * Keeps one group key per platform, read from qq_android_group_key and qq_ios_group_key.
         */
        public static class QqGroupKeyBean implements Serializable {

            private String qq_android_group_key;
            private String qq_ios_group_key;

            public String getQqAndroidGroupKey() {
                return qq_android_group_key;
            }

            public void setQqAndroidGroupKey(String qq_android_group_key) {
                this.qq_android_group_key = qq_android_group_key;
            }

            public String getQqIosGroupKey() {
                return qq_ios_group_key;
            }

            public void setQqIosGroupKey(String qq_ios_group_key) {
                this.qq_ios_group_key = qq_ios_group_key;
            }

            @Override
            public String toString() {
                return "QqGroupKeyBean{" +
                        "qq_android_group_key='" + qq_android_group_key + '\'' +
                        ", qq_ios_group_key='" + qq_ios_group_key + '\'' +
                        '}';
            }
        }

        /**
         * Its setters return this, unlike the setters of the other beans, so values can be chained
         * as new ColorConfBean().setBgMain(a).setBodyMain(b). It has no toString.
         */
        public static class ColorConfBean implements Serializable {
            private String bg_main;
            private String bg_supply;
            private String page_import;
            private String body_main;
            private String body_supply;
            private String page_second_import;
            private String body_second_supply ;

            public String getBgMain() {
                return bg_main;
            }

            public ColorConfBean setBgMain(String bg_main) {
                this.bg_main = bg_main;
                return this;
            }

            public String getBgSupply() {
                return bg_supply;
            }

            public ColorConfBean setBgSupply(String bg_supply) {
                this.bg_supply = bg_supply;
                return this;
            }

            public String getPageImport() {
                return page_import;
            }

            public ColorConfBean setPageImport(String page_import) {
                this.page_import = page_import;
                return this;
            }

            public String getBodyMain() {
                return body_main;
            }

            public ColorConfBean setBodyMain(String body_main) {
                this.body_main = body_main;
                return this;
            }

            public String getBodySupply() {
                return body_supply;
            }

            public ColorConfBean setBodySupply(String body_supply) {
                this.body_supply = body_supply;
                return this;
            }

            public String getPageSecondImport() {
                return page_second_import;
            }

            public ColorConfBean setPageSecondImport(String page_second_import) {
                this.page_second_import = page_second_import;
                return this;
            }

            public String getBodySecondSupply() {
                return body_second_supply;
            }

            public ColorConfBean setBodySecondSupply(String body_second_supply) {
                this.body_second_supply = body_second_supply;
                return this;
            }
        }

        /**
         * id is an int, so an unset gift id reads as 0. It has no toString.
         */
        public static class GiftBean implements Serializable {
            private int id;
            private String name;

            /**
             * Returns 0, not null, when no id was set.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One entry of media_group: a type string plus four link strings (img_url, video_url,
         * big_img_url, img_origin_url), any of which is null until set.
         */
        public static class MediaGroupBean implements Serializable {
            private String img_url;
            private String type;
            private String video_url;
            private String big_img_url;
            private String img_origin_url;

            public String getImgUrl() {
                return img_url;
            }

            public void setImgUrl(String img_url) {
                this.img_url = img_url;
            }

            /**
             * type is a String, so comparisons against it need equals rather than ==.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getVideoUrl() {
                return video_url;
            }

            public void setVideoUrl(String video_url) {
                this.video_url = video_url;
            }

            public String getBigImgUrl() {
                return big_img_url;
            }

            public void setBigImgUrl(String big_img_url) {
                this.big_img_url = big_img_url;
            }

            public String getImgOriginUrl() {
                return img_origin_url;
            }

            public void setImgOriginUrl(String img_origin_url) {
                this.img_origin_url = img_origin_url;
            }

            @Override
            public String toString() {
                // Prints all five strings, which is what GameDetailData.toString shows for each
                // media_group entry through the list's toString.
                return "MediaGroupBean{" +
                        "img_url='" + img_url + '\'' +
                        ", type='" + type + '\'' +
                        ", video_url='" + video_url + '\'' +
                        ", big_img_url='" + big_img_url + '\'' +
                        ", img_origin_url='" + img_origin_url + '\'' +
                        '}';
            }
        }

        /**
         * One entry of game_servers, holding start_time as an unparsed string beside the server
         * name.
         */
        public static class GameServersBean implements Serializable {

            private String start_time;
            private String name;

            /**
             * Returns start_time as stored; any date parsing is left to the caller.
             */
            public String getStartTime() {
                return start_time;
            }

            public void setStartTime(String start_time) {
                this.start_time = start_time;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                // Prints name under the label server_name, so log output differs from the field
                // name.
                return "GameServersBean{" +
                        "start_time='" + start_time + '\'' +
                        ", server_name='" + name + '\'' +
                        '}';
            }
        }

        /**
         * Holds a single description string and has a getter only, so, like
         * GameDetailData.time_info, it is filled only by direct field writes.
         */
        public static class TimeInfoBean implements Serializable {

            private String description;

            /**
             * Returns null until description has been written directly, since no setter or
             * constructor sets it.
             */
            public String getDescription() {
                return description;
            }
        }
    }
}
