// Stand-in for the game platform's server (test support, not app code): the state it keeps
// (users, sessions, games, follows, subscriptions, comments, gifts, news, activities, splash/version)
// and the replies computed from it for the endpoints the app calls. Field names follow the app's Gson beans.
package com.solrotra.client.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

final class Platform {

    static final String LATEST_VER = "1.0.5";
    static final int LATEST_VERCODE = 105;

    static final int NOT_LOGGED_IN = 1001;
    static final int BAD_PHONE = 1002;
    static final int WRONG_PASSWORD = 1011;
    static final int NOT_FOUND = 1404;
    static final int NOT_OWNER = 1403;
    static final int ALREADY_REGISTERED = 1514;
    static final int WRONG_SMS_CODE = 1516;
    static final int GIFT_EMPTY = 2001;
    static final int WRONG_CAPTCHA = 3503;

    /** One reply of the server: the envelope {code, msg, data}. */
    static final class Answer {
        final int code;
        final String msg;
        final Object data;

        Answer(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    static final class User {
        String uid, mobile, uname, pwd, nickname, avatar;
        String scoreBalance = "0", balance = "0.00", vipLevel = "0", precent = "0%";
        boolean official;
    }

    static final class Session {
        String uid, xhu, xhuCl;
    }

    static final class RequestToken {
        String token, tt, captcha;
        boolean captchaRequired;
    }

    static final class Game {
        String id, name, pkg, icon, category, slogan, desc, cardImg, detailImg, videoImg, videoUrl;
        int type, mediaGroupType = 1;
        String displayMedia = "1", h5Url = "", downloadPath = "", subUrl = "", version = "1.0.0";
        String website = "", phone = "", qq = "", qqGroupKey = "", os = "2", forumId = "", postNum = "0";
        String activityId;
        final Map<String, String> colors = new LinkedHashMap<>();
        final List<String[]> media = new ArrayList<>();   // type, img, video, big img
        final List<String[]> servers = new ArrayList<>(); // start_time, name
        final List<String> newsCats = new ArrayList<>();
    }

    static final class Comment {
        long id;
        String gameId, uid, content, createTime;
        int star;
        final Set<String> likes = new LinkedHashSet<>();
        final List<Reply> replies = new ArrayList<>();
    }

    static final class Reply {
        long id, pid, replyId;
        String gameId, uid, replyUid, subLevel, content, createTime;
    }

    static final class Gift {
        String id, gameId, name, endTime, usage, rule, os = "1,2,3";
        int total, remain;
        final List<String[]> items = new ArrayList<>(); // icon, desc
        final Map<String, String> codes = new HashMap<>(); // uid -> claimed code
    }

    static final class News {
        String id, gameId, catId, title, createTime;
        int commentNum;
    }

    static final class Activity {
        String id, name, start, end, platform = "0", h5Url = "", newsId = "", appId = "";
        int dstType;
    }

    static final class Banner {
        String id, appId = "", webUrl = "", newsId = "";
        int dstType;
    }

    String base = "";
    int updateType;
    int splashCode = 200;
    final Set<String> splashLeftOut = new HashSet<>();
    boolean captchaForNextToken;
    String lastCaptcha;
    StandInServer.Subscription lastSubscription;

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, RequestToken> requestTokens = new HashMap<>();
    RequestToken lastToken;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Game> games = new LinkedHashMap<>();
    final Set<String> follows = new HashSet<>();
    final List<StandInServer.Subscription> subscriptions = new ArrayList<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final Map<String, Set<String>> addedGiftGames = new HashMap<>();
    final Map<String, String> newsCatNames = new LinkedHashMap<>();
    final List<News> news = new ArrayList<>();
    final List<Activity> activities = new ArrayList<>();
    final List<Banner> banners = new ArrayList<>();
    final Random random = new Random();
    long nextId = 100;

    Platform() {
        PlatformSeed.seed(this);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static Answer ok(Object data) {
        return new Answer(200, "", data);
    }

    static Answer fail(int code, String msg) {
        return new Answer(code, msg, obj());
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (page - 1) * limit;
        if (page < 1 || limit < 1 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    String abs(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base + path;
    }

    String uidOf(String accessToken) {
        Session session = accessToken == null ? null : sessions.get(accessToken);
        return session == null ? null : session.uid;
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    Comment comment(long id) {
        for (Comment c : comments) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    static long parseId(String id) {
        try {
            return Double.valueOf(id).longValue();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    List<Comment> mainComments(String gameId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.gameId.equals(gameId)) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<Comment>() {
            @Override
            public int compare(Comment a, Comment b) {
                return Long.compare(b.id, a.id);
            }
        });
        return list;
    }

    Comment ownComment(String gameId, String uid) {
        for (Comment c : comments) {
            if (uid != null && c.gameId.equals(gameId) && c.uid.equals(uid)) {
                return c;
            }
        }
        return null;
    }

    /** Average of the rated (star > 0) comments of a game, "0.0" when none. */
    String score(String gameId) {
        int sum = 0;
        int n = 0;
        for (Comment c : mainComments(gameId)) {
            if (c.star > 0) {
                sum += c.star;
                n++;
            }
        }
        return String.format(Locale.US, "%.1f", n == 0 ? 0.0 : (double) sum / n);
    }

    String nick(String uid) {
        User u = uid == null ? null : users.get(uid);
        return u == null ? "" : u.nickname;
    }

    String avatar(String uid) {
        User u = uid == null ? null : users.get(uid);
        return u == null ? "" : abs(u.avatar);
    }

    boolean follows(String uid, String gameId) {
        return uid != null && follows.contains(uid + ":" + gameId);
    }

    String packageSize(Game g) {
        if (g.downloadPath.isEmpty()) {
            return "";
        }
        return String.format(Locale.US, "%.2f", Media.file(g.downloadPath).length / 1048576.0);
    }

    // ---------------------------------------------------------------- splash (androidInit)

    Answer splash(int appVercode) {
        if (splashCode != 200) {
            return fail(splashCode, "暂时无法获取");
        }
        int type = appVercode < LATEST_VERCODE ? updateType : 0;
        Map<String, Object> data = obj(
                "flick_info", obj("id", "1", "fs_name", "splash", "img_url", abs("/img/splash.png"),
                        "img_origin_url", abs("/img/splash.png"), "redirect_type", 1, "redirect_app", "1", "redirect_url", ""),
                "win", obj("id", "2", "img_url", abs("/img/win.png"), "img_origin_url", abs("/img/win.png"),
                        "redirect_type", 2, "redirect_app", "", "redirect_url", abs("/dist/event/summer")),
                "version_info", obj("app_ver", LATEST_VER, "app_vercode", String.valueOf(LATEST_VERCODE),
                        "version_url", abs("/download/solrotra-" + LATEST_VER + ".apk"),
                        "update_desc", "1. 新增礼包中心\n2. 修复已知问题", "update_type", type));
        data.keySet().removeAll(splashLeftOut);
        return ok(data);
    }

    // ---------------------------------------------------------------- home (indexInfo, game list)

    Map<String, Object> dst(String id, String img, int type, String appId, String webUrl, String newsId) {
        Game g = games.get(appId);
        return obj("id", id, "news_id", newsId, "img_url", abs(img), "android_dst_type", type,
                "android_dst_info", obj("app_id", appId, "package_name", g == null ? "" : g.pkg), "web_dst_url", abs(webUrl));
    }

    Answer indexInfo() {
        List<Object> banner = new ArrayList<>();
        for (Banner b : banners) {
            banner.add(dst(b.id, "/img/banner_" + b.id + ".png", b.dstType, b.appId, b.webUrl, b.newsId));
        }
        List<Object> activity = new ArrayList<>();
        for (Activity a : activities) {
            if (!ended(a)) {
                activity.add(dst(a.id, "/img/activity_" + a.id + ".png", a.dstType, a.appId, a.h5Url, a.newsId));
            }
        }
        activity.add(dst("more", "/img/activity_more.png", 0, "", "", ""));
        List<Object> latest = new ArrayList<>();
        for (News n : page(newestNews(null, null), 1, 3)) {
            latest.add(obj("id", n.id, "title", n.title, "img_url", abs("/img/news_" + n.id + ".png"), "web_dst_url", ""));
        }
        latest.add(obj("id", "more", "title", "", "img_url", abs("/img/news_more.png"), "web_dst_url", ""));
        return ok(obj("banner", banner, "activity", activity, "news", latest));
    }

    Answer gameList(int pageNo, int limit) {
        List<Object> list = new ArrayList<>();
        for (Game g : page(new ArrayList<>(games.values()), pageNo, limit)) {
            list.add(obj("app_id", g.id, "icon_url", abs(g.icon), "name", g.name, "slogan", g.slogan, "category", g.category,
                    "type", g.type, "img_url", abs(g.cardImg), "video", obj("video_img", abs(g.videoImg), "video_url", abs(g.videoUrl)),
                    "h5_dst_url", abs(g.h5Url), "android_download_url", abs(g.downloadPath), "ios_download_url", "",
                    "android_sub_url", abs(g.subUrl), "ios_sub_url", "", "package_name", g.pkg,
                    "android_game_version", g.version, "android_package_size", packageSize(g)));
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- detail (game, concernGame, personComment, subscribe)

    Answer gameDetail(String gameId, String uid) {
        Game g = games.get(gameId);
        if (g == null) {
            return fail(NOT_FOUND, "游戏不存在");
        }
        Map<String, Object> activity = null;
        for (Activity a : activities) {
            if (a.id.equals(g.activityId)) {
                activity = obj("id", a.id, "name", a.name, "web_dst_url", abs(a.h5Url), "android_dst_type", String.valueOf(a.dstType),
                        "news_id", a.newsId, "android_dst_info", obj("app_id", a.appId, "package_name", g.pkg));
            }
        }
        Map<String, Object> gift = obj("id", 0, "name", "");
        for (Gift gf : gifts.values()) {
            if (gf.gameId.equals(gameId)) {
                gift = obj("id", Integer.parseInt(gf.id), "name", gf.name);
                break;
            }
        }
        List<Object> media = new ArrayList<>();
        for (String[] m : g.media) {
            media.add(obj("type", m[0], "img_url", abs(m[1]), "video_url", abs(m[2]), "big_img_url", abs(m[3]), "img_origin_url", abs(m[3])));
        }
        List<Object> servers = new ArrayList<>();
        for (String[] s : g.servers) {
            servers.add(obj("start_time", s[0], "name", s[1]));
        }
        String size = packageSize(g);
        return ok(obj("app_id", g.id, "name", g.name, "android_package_name", g.pkg, "icon_url", abs(g.icon),
                "concerned", follows(uid, gameId) ? "1" : "0", "category", g.category,
                "android_package_size", size, "ios_package_size", "", "android_download_url", abs(g.downloadPath), "ios_download_url", "",
                "h5_dst_url", abs(g.h5Url), "display_media", g.displayMedia, "detail_img", abs(g.detailImg),
                "detail_video", obj("video_img", abs(g.videoImg), "video_url", abs(g.videoUrl)),
                "slogan", g.slogan, "detail_desc", g.desc,
                "game_status", obj("android_game_status", g.downloadPath.isEmpty() && g.h5Url.isEmpty() ? "2" : "1", "ios_game_status", "0"),
                "forum_url", g.forumId.isEmpty() ? "" : abs("/android/#/androidBbs/" + g.id),
                "website_url", g.website, "service_phone", g.phone, "qq_number", g.qq,
                "qq_group_key", obj("qq_android_group_key", g.qqGroupKey, "qq_ios_group_key", ""),
                "comment_num", String.valueOf(mainComments(gameId).size()), "activity", activity, "gift", gift,
                "star", score(gameId), "color_conf", g.colors, "media_group_type", g.mediaGroupType,
                "compatible_os", g.os, "android_game_version", g.version, "forum_id", g.forumId, "post_num", g.postNum,
                "media_group", media, "game_servers", servers,
                "time_info", obj("description", g.servers.isEmpty() ? "" : g.servers.get(0)[0] + " " + g.servers.get(0)[1])));
    }

    Answer follow(String uid, String gameId, String type) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        if (!games.containsKey(gameId)) {
            return fail(NOT_FOUND, "游戏不存在");
        }
        if ("1".equals(type)) {
            follows.add(uid + ":" + gameId);
        } else {
            follows.remove(uid + ":" + gameId);
        }
        return new Answer(200, "1".equals(type) ? "关注成功" : "已取消关注", obj());
    }

    Answer personComment(String gameId, String uid) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        Comment c = ownComment(gameId, uid);
        return ok(c == null ? obj() : obj("id", c.id, "content", c.content, "level", String.valueOf(c.star)));
    }

    Answer subscribe(String uid, String appId, String phone) {
        if (!games.containsKey(appId)) {
            return fail(NOT_FOUND, "游戏不存在");
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            return fail(BAD_PHONE, "手机号码格式不正确");
        }
        lastSubscription = new StandInServer.Subscription(uid, appId, phone);
        subscriptions.add(lastSubscription);
        return new Answer(200, "预约成功", obj("app_id", appId, "phone", phone));
    }

    // ---------------------------------------------------------------- comments, replies, likes and commenters' profiles

    Map<String, Object> replyJson(Reply r) {
        User u = users.get(r.uid);
        return obj("id", String.valueOf(r.id), "pid", String.valueOf(r.pid), "uid", r.uid, "reply_uid", r.replyUid,
                "sub_level", r.subLevel, "is_official", u != null && u.official ? "1" : "0", "content", r.content,
                "nick_name", nick(r.uid), "reply_nick_name", nick(r.replyUid), "avatar", avatar(r.uid),
                "reply_avatar", avatar(r.replyUid), "reply_id", String.valueOf(r.replyId), "app_id", r.gameId,
                "create_time", r.createTime);
    }

    Map<String, Object> commentJson(Comment c, String uid) {
        List<Object> subs = new ArrayList<>();
        for (Reply r : c.replies) {
            subs.add(replyJson(r));
        }
        return obj("id", String.valueOf(c.id), "uid", c.uid, "avatar", avatar(c.uid), "nick_name", nick(c.uid),
                "like", String.valueOf(c.likes.size()), "replies", String.valueOf(c.replies.size()),
                "is_like", uid != null && c.likes.contains(uid) ? "1" : "2", "star", String.valueOf(c.star),
                "content", c.content, "create_time", c.createTime, "subMents", subs);
    }

    /** "Popular evaluations": my own comment first, then the most liked; three at most. */
    Answer popularComments(String gameId, final String uid) {
        List<Comment> list = mainComments(gameId);
        Collections.sort(list, new Comparator<Comment>() {
            @Override
            public int compare(Comment a, Comment b) {
                boolean mineA = a.uid.equals(uid);
                boolean mineB = b.uid.equals(uid);
                if (mineA != mineB) {
                    return mineA ? -1 : 1;
                }
                return b.likes.size() != a.likes.size() ? b.likes.size() - a.likes.size() : Long.compare(b.id, a.id);
            }
        });
        List<Object> out = new ArrayList<>();
        for (Comment c : page(list, 1, 3)) {
            out.add(commentJson(c, uid));
        }
        return ok(out);
    }

    Answer commentList(String gameId, int pageNo, int limit, String uid) {
        List<Object> out = new ArrayList<>();
        for (Comment c : page(mainComments(gameId), pageNo, limit)) {
            out.add(commentJson(c, uid));
        }
        return ok(out);
    }

    Answer scoreDetail(String gameId) {
        int[] counts = new int[6];
        for (Comment c : mainComments(gameId)) {
            counts[Math.max(0, Math.min(5, c.star))]++;
        }
        return ok(obj("score", score(gameId), "score_detail",
                obj("five", counts[5], "four", counts[4], "three", counts[3], "two", counts[2], "one", counts[1])));
    }

    Answer userInfo(String uid) {
        User u = users.get(uid);
        if (u == null) {
            return new Answer(NOT_FOUND, "用户不存在", obj("nick_name", "", "avatar", ""));
        }
        return ok(obj("nick_name", u.nickname, "avatar", abs(u.avatar)));
    }

    Answer like(String uid, String commentId, String type) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        Comment c = comment(parseId(commentId));
        if (c == null) {
            return fail(NOT_FOUND, "评论不存在");
        }
        if ("1".equals(type)) {
            c.likes.add(uid);
        } else {
            c.likes.remove(uid);
        }
        return ok(obj("like", String.valueOf(c.likes.size()), "is_like", c.likes.contains(uid) ? "1" : "2"));
    }

    Answer addComment(String uid, Map<String, String> body) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        String gameId = body.get("app_id");
        String content = body.get("content");
        String pid = body.get("pid");
        if (gameId == null || !games.containsKey(gameId)) {
            return fail(NOT_FOUND, "游戏不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return new Answer(200, "内容不能为空", obj());
        }
        String time = now("yyyy-MM-dd HH:mm");
        if (pid == null || pid.isEmpty()) {
            if (ownComment(gameId, uid) != null) {
                return new Answer(200, "您已经评价过该游戏了", obj());
            }
            Comment c = new Comment();
            c.id = nextId++;
            c.gameId = gameId;
            c.uid = uid;
            c.content = content;
            c.star = stars(body.get("level"));
            c.createTime = time;
            comments.add(c);
            String star = String.valueOf(c.star);
            return new Answer(200, "评价成功", obj("id", String.valueOf(c.id), "content", c.content, "star", star, "level", star));
        }
        Comment parent = comment(parseId(pid));
        if (parent == null) {
            return fail(NOT_FOUND, "评论不存在");
        }
        Reply r = new Reply();
        r.id = nextId++;
        r.pid = parent.id;
        r.gameId = parent.gameId;
        r.uid = uid;
        r.subLevel = "2".equals(body.get("sub_level")) ? "2" : "1";
        r.replyId = parent.id;
        r.replyUid = parent.uid;
        if ("2".equals(r.subLevel)) {
            long replyId = parseId(body.get("reply_id"));
            for (Reply target : parent.replies) {
                if (target.id == replyId) {
                    r.replyId = target.id;
                    r.replyUid = target.uid;
                }
            }
        }
        r.content = content;
        r.createTime = time;
        parent.replies.add(r);
        return new Answer(200, "回复成功", obj("id", String.valueOf(r.id), "pid", String.valueOf(r.pid),
                "content", r.content, "sub_level", r.subLevel));
    }

    static int stars(String level) {
        try {
            return Math.max(0, Math.min(5, Math.round(Float.parseFloat(level))));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    Answer replyInfo(String commentId, String uid) {
        Comment c = comment(parseId(commentId));
        if (c == null) {
            return fail(NOT_FOUND, "评论不存在");
        }
        Game g = games.get(c.gameId);
        return ok(obj("app_id", g.id, "game_icon", abs(g.icon), "game_name", g.name, "game_star", score(g.id),
                "game_concern", follows(uid, g.id) ? "1" : "0", "id", String.valueOf(c.id), "uid", c.uid,
                "avatar", avatar(c.uid), "nick_name", nick(c.uid), "star", String.valueOf(c.star), "create_time", c.createTime,
                "content", c.content, "is_like", uid != null && c.likes.contains(uid) ? "1" : "2",
                "like", String.valueOf(c.likes.size()), "replies", String.valueOf(c.replies.size())));
    }

    Answer replyList(String commentId, int pageNo, int limit) {
        Comment c = comment(parseId(commentId));
        List<Object> out = new ArrayList<>();
        if (c != null) {
            for (Reply r : page(c.replies, pageNo, limit)) {
                out.add(replyJson(r));
            }
        }
        return ok(out);
    }

    Answer editComment(String uid, String id, String content, String level) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        Comment c = comment(parseId(id));
        if (c == null) {
            return fail(NOT_FOUND, "评论不存在");
        }
        if (!c.uid.equals(uid)) {
            return fail(NOT_OWNER, "只能修改自己的评价");
        }
        if (content == null || content.trim().isEmpty()) {
            return new Answer(200, "内容不能为空", obj());
        }
        c.content = content;
        c.star = stars(level);
        return new Answer(200, "修改成功", obj("id", String.valueOf(c.id), "content", c.content, "level", String.valueOf(c.star)));
    }

    // ---------------------------------------------------------------- gifts (giftGameList, gifts; + H5 claim / add game)

    List<String> giftGameIds(String uid) {
        Set<String> ids = new LinkedHashSet<>();
        for (Gift g : gifts.values()) {
            ids.add(g.gameId);
        }
        if (uid != null && addedGiftGames.containsKey(uid)) {
            ids.addAll(addedGiftGames.get(uid));
        }
        return new ArrayList<>(ids);
    }

    Answer giftTabs(String uid) {
        List<Object> out = new ArrayList<>();
        for (String id : giftGameIds(uid)) {
            Game g = games.get(id);
            out.add(obj("app_id", g.id, "app_name", g.name, "icon", abs(g.icon), "icon_origin", abs(g.icon),
                    "cover_img", abs(g.cardImg), "cover_origin_img", abs(g.cardImg)));
        }
        return ok(out);
    }

    Answer gifts(String gameId, String uid) {
        List<Object> out = new ArrayList<>();
        for (Gift gf : gifts.values()) {
            if (gameId != null && !gf.gameId.equals(gameId)) {
                continue;
            }
            Game g = games.get(gf.gameId);
            List<Object> items = new ArrayList<>();
            for (String[] item : gf.items) {
                items.add(obj("icon_url", abs(item[0]), "icon_orign_url", abs(item[0]), "desc", item[1]));
            }
            out.add(obj("id", gf.id, "app_id", g.id, "gift_name", gf.name, "app_name", g.name, "icon", abs(g.icon),
                    "icon_origin", abs(g.icon), "cover_img", abs("/img/gift_" + gf.id + ".png"),
                    "cover_img_origin", abs("/img/gift_" + gf.id + "_origin.png"), "compatible_os", gf.os,
                    "remain", String.valueOf(gf.remain), "total", String.valueOf(gf.total),
                    "rank_number", String.valueOf(gf.total - gf.remain), "gift_usage", gf.usage, "gift_rule", gf.rule,
                    "end_time", gf.endTime, "is_dole", uid != null && gf.codes.containsKey(uid) ? "1" : "0", "gifts", items));
        }
        return ok(out);
    }

    Answer claimGift(String uid, String giftId) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        Gift gf = gifts.get(giftId);
        if (gf == null) {
            return fail(NOT_FOUND, "礼包不存在");
        }
        if (!gf.codes.containsKey(uid)) {
            if (gf.remain <= 0) {
                return fail(GIFT_EMPTY, "礼包已被抢完");
            }
            gf.remain--;
            gf.codes.put(uid, "SR" + gf.id + "-" + newToken().substring(0, 8).toUpperCase(Locale.US));
        }
        return ok(obj("code", gf.codes.get(uid), "remain", String.valueOf(gf.remain)));
    }

    Answer addGiftGame(String uid, String gameId) {
        if (uid == null) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        if (!games.containsKey(gameId)) {
            return fail(NOT_FOUND, "游戏不存在");
        }
        if (!addedGiftGames.containsKey(uid)) {
            addedGiftGames.put(uid, new LinkedHashSet<String>());
        }
        addedGiftGames.get(uid).add(gameId);
        return ok(obj("app_id", gameId));
    }

    // ---------------------------------------------------------------- activities, news

    static boolean ended(Activity a) {
        return a.end.compareTo(now("yyyy-MM-dd HH:mm:ss")) < 0;
    }

    Answer activities(int pageNo, int limit) {
        List<Activity> sorted = new ArrayList<>();
        for (Activity a : activities) {
            if (!ended(a)) {
                sorted.add(a);
            }
        }
        for (Activity a : activities) {
            if (ended(a)) {
                sorted.add(a);
            }
        }
        List<Object> out = new ArrayList<>();
        for (Activity a : page(sorted, pageNo, limit)) {
            Game g = games.get(a.appId);
            out.add(obj("id", a.id, "name", a.name, "img_url", abs("/img/activity_" + a.id + ".png"),
                    "icon_url", abs("/img/activity_icon_" + a.id + ".png"), "is_platform", a.platform,
                    "start_time", a.start, "end_time", a.end, "android_dst_type", a.dstType,
                    "android_dst_app", a.dstType == 1 ? 1 : 0,
                    "android_dst_info", obj("app_id", a.appId, "package_name", g == null ? "" : g.pkg),
                    "h5_dst_url", abs(a.h5Url), "news_id", a.newsId, "display_order", String.valueOf(activities.indexOf(a) + 1),
                    "img_origin_url", abs("/img/activity_" + a.id + ".png"), "icon_origin_url", abs("/img/activity_icon_" + a.id + ".png")));
        }
        return ok(out);
    }

    List<News> newestNews(String gameId, String catId) {
        List<News> list = new ArrayList<>();
        for (News n : news) {
            if ((gameId == null || gameId.equals(n.gameId)) && (catId == null || catId.equals(n.catId))) {
                list.add(n);
            }
        }
        Collections.sort(list, new Comparator<News>() {
            @Override
            public int compare(News a, News b) {
                int byTime = b.createTime.compareTo(a.createTime);
                return byTime != 0 ? byTime : Integer.parseInt(b.id) - Integer.parseInt(a.id);
            }
        });
        return list;
    }

    Answer newsPage(String gameId, String catId, int pageNo, int limit) {
        List<Object> out = new ArrayList<>();
        for (News n : page(newestNews(gameId, catId), pageNo, limit)) {
            out.add(obj("id", n.id, "title", n.title, "create_time", n.createTime, "comment_num", String.valueOf(n.commentNum),
                    "icon_url", abs("/img/news_" + n.id + ".png"), "web_dst_url", abs("/android/#/news/" + n.id),
                    "icon_origin_url", abs("/img/news_" + n.id + ".png")));
        }
        return ok(out);
    }

    Answer newsCats(String gameId) {
        Game g = games.get(gameId);
        List<Object> out = new ArrayList<>();
        if (g == null) {
            return new Answer(NOT_FOUND, "游戏不存在", out);
        }
        for (String id : g.newsCats) {
            out.add(obj("id", id, "name", newsCatNames.get(id)));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- accounts (token, captcha, SMS, login, register, VIP info)

    Answer requestToken() {
        RequestToken t = new RequestToken();
        t.token = newToken();
        t.tt = String.valueOf(System.currentTimeMillis() / 1000);
        t.captchaRequired = captchaForNextToken;
        captchaForNextToken = false;
        requestTokens.put(t.token, t);
        lastToken = t;
        return ok(obj("vcode", t.captchaRequired ? "1" : "0", "tt", t.tt, "token", t.token));
    }

    /** Image/gvcode: a new captcha for the latest request token; returns its text. */
    String newCaptcha(int length) {
        lastCaptcha = digits(Math.max(1, Math.min(8, length)));
        if (lastToken != null) {
            lastToken.captcha = lastCaptcha;
        }
        return lastCaptcha;
    }

    User userByAccount(String account) {
        for (User u : users.values()) {
            if (account != null && (account.equals(u.mobile) || account.equals(u.uname))) {
                return u;
            }
        }
        return null;
    }

    Answer login(Map<String, String> body) {
        RequestToken t = body.get("token") == null ? null : requestTokens.get(body.get("token"));
        if (t != null && t.captchaRequired && (t.captcha == null || !t.captcha.equalsIgnoreCase(body.get("vcode")))) {
            return fail(WRONG_CAPTCHA, "验证码错误");
        }
        User u = userByAccount(body.get("vname"));
        if (u == null || u.pwd == null || !u.pwd.equals(body.get("pwd"))) {
            return fail(WRONG_PASSWORD, "账号或密码错误");
        }
        if (t != null) {
            requestTokens.remove(t.token);
        }
        Session s = new Session();
        s.uid = u.uid;
        s.xhu = newToken();
        s.xhuCl = newToken();
        sessions.put(s.xhu, s);
        return new Answer(200, "登录成功", obj("_XH_U", s.xhu, "_XH_U_CL", s.xhuCl));
    }

    Answer sendSms(Map<String, String> body) {
        String mobile = body.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(BAD_PHONE, "手机号码格式不正确");
        }
        if (userByAccount(mobile) != null) {
            return fail(ALREADY_REGISTERED, "该手机号已注册");
        }
        smsCodes.put(mobile, digits(6));
        return new Answer(200, "验证码已发送", obj("mobile", mobile));
    }

    Answer register(Map<String, String> body) {
        String mobile = body.get("mobile");
        if (userByAccount(mobile) != null) {
            return fail(ALREADY_REGISTERED, "该手机号已注册");
        }
        String code = mobile == null ? null : smsCodes.get(mobile);
        if (code == null || !code.equals(body.get("vcode"))) {
            return fail(WRONG_SMS_CODE, "短信验证码错误");
        }
        String pwd = body.get("pwd");
        if (pwd == null || pwd.isEmpty()) {
            return fail(WRONG_PASSWORD, "请输入密码");
        }
        smsCodes.remove(mobile);
        User u = new User();
        u.uid = String.valueOf(nextId++);
        u.mobile = mobile;
        u.uname = "u" + mobile;
        u.pwd = pwd;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        u.avatar = "/img/avatar_default.png";
        users.put(u.uid, u);
        return new Answer(200, "注册成功", obj("uid", u.uid));
    }

    Answer vipInfo(String xhuCl, String xhu) {
        Session s = xhu == null ? null : sessions.get(xhu);
        if (s == null || !s.xhuCl.equals(xhuCl)) {
            return fail(NOT_LOGGED_IN, "请先登录");
        }
        User u = users.get(s.uid);
        return ok(obj("avatar", abs(u.avatar), "nickname", u.nickname, "score_balance", u.scoreBalance,
                "vip_level", u.vipLevel, "precent", u.precent, "balance", u.balance, "total_money", u.balance,
                "diff_money", "0", "upper_level", String.valueOf(Integer.parseInt(u.vipLevel) + 1), "uname", u.uname));
    }
}
