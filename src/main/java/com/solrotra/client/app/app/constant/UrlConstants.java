/*
 * Lists the web addresses of the portal: two base hosts and a set of page URLs. Most of them are
 * hash routes of the form BASE_URL + "/android/#/" + route. Only ANDROID_BBS_URL, TOPIC_URL and
 * ADD_TOPIC_URL are built from BASE_URL; the rest repeat the host as full literals, so moving to
 * another host means editing each literal as well as BASE_URL. Entries ending in a slash, such as
 * NEWS_DETAIL_URL, serve as prefixes: appending an id like "42" gives ".../android/#/news/42", and
 * adding a second slash would break the route. MINE_PROTOCOL_URL is a plain path under /dist, not
 * a hash route.
 */
package com.solrotra.client.app.app.constant;

/**
 * The concatenated entries are still compile-time constants, since they join only literals and
 * BASE_URL, so they too are fixed at build time and copied into callers. Everything after "#" is a
 * URL fragment that HTTP clients do not send in the request. The server therefore sees only the
 * path before it, and the route is resolved by the page itself.
 */
public class UrlConstants {

    /** BaseUrl ******************************************* BaseUrl */
    public static final String BASE_URL = "https://m.portal.example";

    /** PT-U-URL ********************************************* PT-U URL */
    public static final String PT_U_BASE_URL = "https://pt-u.portal.example";

    /** 登录 ************************************************** 登录 */
    public static final String LOGIN_URL = "https://m.portal.example/android/#/login";

    /** 我的 ************************************************** 我的 */
    public static final String MINE_URL = "https://m.portal.example/android/#/mine";

    /** 我的 ----------------------------------------------- 个人信息 */
    public static final String MINE_PROFILE_URL = "https://m.portal.example/android/#/mine/me";
    /** 我的 ----------------------------------------------- 积分 */
    public static final String MINE_SCORE_URL = "https://m.portal.example/android/#/mine/score";
    /** 我的 ----------------------------------------------- 账户安全 */
    public static final String MINE_SECURITY_URL = "https://m.portal.example/android/#/mine/security";
    /** 我的 ----------------------------------------------- 获取积分 */
    public static final String MINE_GET_SCORE_URL = "https://m.portal.example/android/#/mine/getScore";
    /** 我的 ----------------------------------------------- 关于我们 */
    public static final String MINE_ABOUT_URL = "https://m.portal.example/android/#/mine/about";
    /** 我的 ----------------------------------------------- 协议 */
    public static final String MINE_PROTOCOL_URL = "https://m.portal.example/dist/mine/protocol";

    /** 新闻 ********************************************** 新闻 */
    public static final String NEWS_URL = "https://m.portal.example/android/#/news";
    /** 新闻详情 ****************************************** 新闻详情 */
    public static final String NEWS_DETAIL_URL = "https://m.portal.example/android/#/news/";

    /** 活动 ********************************************** 活动 */
    public static final String ACTIVITY_URL = "https://m.portal.example/android/#/activity";

    /** 礼包 ********************************************** 礼包 */
    public static final String GIFT_URL = "https://m.portal.example/android/#/gift";

    /** 礼包详情 ****************************************** 礼包详情 */
    public static final String GIFT_DETAIL_URL = "https://m.portal.example/android/#/gift/";

    /** 礼包添加 ****************************************** 礼包添加 */
    public static final String GIFT_ADD_URL = "https://m.portal.example/android/#/gift/add";

    /** 游戏页面-礼包tab页 */
    public static final String ANDROID_GIFT_URL = "https://m.portal.example/android/#/androidGift/";

    /** 游戏页面-新闻tab页 */
    public static final String ANDROID_NEWS_URL = "https://m.portal.example/android/#/androidNews/";

    /** 游戏页面-论坛tab页 */
    public static final String ANDROID_BBS_URL = BASE_URL + "/android/#/androidBbs/";

    /** 热门话题 ****************************************** 热门话题 */
    public static final String TOPIC_URL = BASE_URL + "/android/#/topic/";

    /** 添加话题 ****************************************** 添加话题 */
    public static final String ADD_TOPIC_URL = BASE_URL + "/android/#/addTopic/";
}
