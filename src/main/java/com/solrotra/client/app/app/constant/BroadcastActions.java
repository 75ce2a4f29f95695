/*
 * Gathers app-wide string keys for broadcast events and for values such as game id, game status
 * and game type, plus one int request code, as public static final fields with no behaviour. Every
 * String value here except CLIENT_KEY is the constant's own name in lowercase, so
 * GAME_DETAIL_IS_REVIEWED holds "game_detail_is_reviewed"; keep to that pattern when adding one.
 * Many events come in pairs, an action and its _SUCCESS form, such as
 * GAME_COMMENT_ALL_REPLY_FOLLOW_GAME and GAME_COMMENT_ALL_REPLY_FOLLOW_GAME_SUCCESS, and the two
 * values must stay distinct. No value is repeated today, and a receiver that matches on the string
 * alone cannot tell two constants with the same value apart.
 */
package com.solrotra.client.app.app.constant;

/**
 * All fields are compile-time constants, so javac copies their values into every class that reads
 * them. After changing a value, rebuild those callers as well. Otherwise they keep the old string,
 * or for REQUEST_CODE the old 200.
 */
public class BroadcastActions {

    /**
     * 游戏详情已审核
     */
    public static final String GAME_DETAIL_IS_REVIEWED = "game_detail_is_reviewed";

    /**
     * 游戏详情页评论动态发表成功
     */
    public static final String GAME_DETAIL_COMMENT_PUBLISH_SUCCESS = "game_detail_comment_publish_success";

    /**
     * 游戏详情页论坛发贴动态发表成功
     */
    public static final String GAME_DETAIL_FORUM_POST_PUBLISH_SUCCESS = "game_detail_forum_post_publish_success";

    /**
     * 游戏详情页论坛发贴动态删除成功
     */
    public static final String GAME_DETAIL_FORUM_POST_DELETE_SUCCESS = "game_detail_forum_post_delete_success";

    /**
     * 游戏详情页评测动态关注
     */
    public static final String GAME_DETAIL_EVALUATION_FOLLOW = "game_detail_evaluation_follow";

    /**
     * 游戏详情页评测动态评论
     */
    public static final String GAME_DETAIL_EVALUATION_REPLY = "game_detail_evaluation_reply";

    /**
     * 游戏详情页评测动态子评论
     */
    public static final String GAME_DETAIL_SUBEVALUATION_REPLY = "game_detail_subevaluation_reply";

    /**
     * 游戏详情页评测动态数据改变
     */
    public static final String GAME_DETAIL_EVALUATION_DATA_CHANGED = "game_detail_evaluation_data_changed";

    /**
     * 游戏详情页评论动态关注
     */
    public static final String GAME_DETAIL_COMMENT_FOLLOW = "game_detail_comment_follow";

    /**
     * 游戏详情页评论动态回复
     */
    public static final String GAME_DETAIL_COMMENT_REPLY = "game_detail_comment_reply";

    /**
     * 游戏详情页评论动态子评论
     */
    public static final String GAME_DETAIL_SUBCOMMENT_REPLY = "game_detail_subcomment_reply";

    /**
     * 游戏详情页评论动态数据改变
     */
    public static final String GAME_DETAIL_COMMENT_DATA_CHANGED = "game_detail_comment_data_changed";

    /**
     * 游戏评论所有回复页面关注游戏
     */
    public static final String GAME_COMMENT_ALL_REPLY_FOLLOW_GAME = "game_comment_all_reply_follow_game";

    /**
     * 游戏评论所有回复页面关注游戏成功
     */
    public static final String GAME_COMMENT_ALL_REPLY_FOLLOW_GAME_SUCCESS = "game_comment_all_reply_follow_game_success";

    /**
     * 游戏评论所有回复页面点赞主评论
     */
    public static final String GAME_COMMENT_ALL_REPLY_LIKE_MAIN_COMMENT = "game_comment_all_reply_like_main_comment";

    /**
     * 游戏评论所有回复页面点赞主评论成功
     */
    public static final String GAME_COMMENT_ALL_REPLY_LIKE_MAIN_COMMENT_SUCCESS = "game_comment_all_reply_like_main_comment_success";

    /**
     * 游戏评论所有回复页面发表回应成功
     */
    public static final String GAME_COMMENT_ALL_REPLY_REPLY_COMMENT_SUCCESS = "game_comment_all_reply_reply_comment_success";

    /**
     * 游戏评论所有回复页面回复子评论
     */
    public static final String GAME_COMMENT_ALL_REPLY_REPLY_SUBCOMMENT = "game_comment_all_reply_reply_subcomment";

    /**
     * 游戏评论所有回复页面启动游戏详情页
     */
    public static final String GAME_COMMENT_ALL_REPLY_START_GAME_DETAILS = "game_comment_all_reply_start_game_details";

    /**
     * 查看所有评测页面
     */
    public static final String GAME_VIEW_MORE_EVALUATION = "game_view_more_evaluation";

    /**
     * 查看所有活动页面
     */
    public static final String GAME_VIEW_MORE_ACTIVITY = "game_view_more_activity";

    /**
     * 查看所有新闻页面
     */
    public static final String GAME_VIEW_MORE_NEWS = "game_view_more_news";

    /**
     * Web广播发送的URL
     */
    public static final String WEB_URL = "web_url";

    /**
     * 成功删除安装包
     */
    public static final String SUCCESS_DELETE_INSTALLATION_PACKAGE = "success_delete_installation_package";

    /**
     * 用户昵称
     */
    public static final String USER_NICKNAME = "user_nickname";

    /**
     * 用户修改昵称成功
     */
    public static final String USER_NICKNAME_MODIFY_SUCCESS = "user_nickname_modify_success";

    /** 请求码 */
    public static final int REQUEST_CODE = 200;
    /**
     * Unlike its neighbours it has no Javadoc. Its value follows the lowercase-name rule, giving
     * "access_token".
     */
    public static final String ACCESS_TOKEN = "access_token";
    /**
     * This is the single String constant whose value is not its own name in lowercase. A search
     * for "client_key" therefore finds nothing, so search for the literal value instead. Changing
     * it alters the key for every reader at once, but only for readers that use the constant
     * rather than a copy of the literal.
     */
    public static final String CLIENT_KEY = "xh_u_cl";
    /** 登录成功 */
    public static final String LOGIN_SUCCESS = "login_success";
    /** 从我的页登录成功 */
    public static final String LOGIN_SUCCESS_FROM_MINE = "login_success_from_mine";
    /** 登录点击返回 */
    public static final String LOGIN_CLICK_BACK = "login_click_back";
    /** 广告界面 */
    public static final String ADVERTISEMENT = "advertisement";
    /** 广告时间 */
    public static final String ADVERTISEMENT_LASTTIME = "advertisement_lasttime";
    /** Adapter Position */
    public static final String POSITION = "position";

    /** 添加游戏后返回礼包列表 */
    public static final String ADDGAME_RETURN_GIFTLIST = "addgame_return_giftlist";

    /** 游戏id */
    public static final String GAME_ID = "game_id";
    /** 游戏标题 */
    public static final String GAME_NAME = "game_name";
    /** 主评论id */
    public static final String GAME_MAIN_COMMENT_ID = "game_main_comment_id";
    /** 礼包id */
    public static final String GIFT_ID = "gift_id";
    /** Information id */
    public static final String INFORMATION_ID = "information_id";

    /** 用户游戏状态：预约 */
    public static final String GAME_STATUS_APPOINTMENT = "game_status_appointment";
    /** 用户游戏状态：进入 */
    public static final String GAME_STATUS_ENTER = "game_status_enter";
    /** 用户游戏状态：安装(下载) */
    public static final String GAME_STATUS_DOWNLOAD = "game_status_download";
    /** 用户游戏状态 */
    public static final String GAME_STATUS = "game_status";

    /** 游戏类型：普通 */
    public static final String GAME_TYPE_ORDINARY = "game_type_ordinary";
    /** 游戏类型：图册 */
    public static final String GAME_TYPE_IMAGE = "game_type_image";
    /** 游戏类型：视频 */
    public static final String GAME_TYPE_VIDEO = "game_type_video";
    /** 游戏类型：H5 */
    public static final String GAME_TYPE_H5 = "game_type_h5";
    /** 游戏类型 */
    public static final String GAME_TYPE = "game_type";

    /** 游戏安装完成 */
    public static final String GAME_INSTALL_COMPLETED = "game_install_completed";
    /** 游戏详情页预约 */
    public static final String GAME_DETAIL_APPOINTMENT = "game_detail_appointment";

}
