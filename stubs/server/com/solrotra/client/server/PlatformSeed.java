// Stand-in for the game platform's server (test support, not app code): the small data set it starts with.
// Paths starting with "/" are served by the stand-in itself and made absolute when a reply is built.
package com.solrotra.client.server;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

final class PlatformSeed {

    private static final String[] COLORS_DEFAULT = {"#ffededed", "#ffffffff", "#fffe5848", "#ff4b749d", "#ff000000", "#ff505050", "#ff969696"};
    private static final String[] COLORS_RICH = {"#ff1b1f3b", "#ff262b52", "#ffffc640", "#ff7fb8ff", "#ffffffff", "#ffd0d4f0", "#ff8a90b8"};
    private static final String[] CATEGORIES = {"角色扮演", "动作", "策略", "休闲", "卡牌", "射击", "模拟"};

    private PlatformSeed() {
    }

    static void seed(Platform p) {
        users(p);
        games(p);
        news(p);
        activities(p);
        gifts(p);
        comments(p);
    }

    /** Seed time stamps: hours after 2017-07-01 08:00. */
    private static String at(int hours) {
        Calendar c = Calendar.getInstance(Locale.US);
        c.set(2017, Calendar.JULY, 1, 8, 0, 0);
        c.add(Calendar.HOUR_OF_DAY, hours);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(c.getTime());
    }

    private static String daysFromNow(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    private static Platform.User user(Platform p, String uid, String mobile, String uname, String pwd, String nickname) {
        Platform.User u = new Platform.User();
        u.uid = uid;
        u.mobile = mobile;
        u.uname = uname;
        u.pwd = pwd;
        u.nickname = nickname;
        u.avatar = "/img/avatar_" + uid + ".png";
        p.users.put(uid, u);
        return u;
    }

    private static void users(Platform p) {
        user(p, "1", null, "official", null, "Solrotra官方").official = true;
        // passwords are kept as the client sends them: the MD5 hex of "123456" and of "654321"
        Platform.User known = user(p, "1001", "13800138000", "xiaoming", "e10adc3949ba59abbe56e057f20f883e", "小明");
        known.scoreBalance = "2680";
        known.balance = "128.50";
        known.vipLevel = "3";
        known.precent = "37%";
        user(p, "1002", "13900139000", "ali", "c33367701511b4f6020ec61ded352059", "阿狸");
        for (int i = 1; i <= 12; i++) {
            user(p, String.valueOf(2000 + i), "1370000" + String.format(Locale.US, "%04d", i), "player" + i, "pass" + i, "星空旅人" + i);
        }
    }

    private static Platform.Game game(Platform p, int id, String name, int type, String slogan) {
        Platform.Game g = new Platform.Game();
        g.id = String.valueOf(id);
        g.name = name;
        g.type = type;
        g.slogan = slogan;
        g.category = CATEGORIES[id % CATEGORIES.length];
        g.pkg = "com.solrotra.game.g" + id;
        g.icon = "/img/game_" + id + "_icon.png";
        g.cardImg = "/img/game_" + id + "_card.png";
        g.detailImg = "/img/game_" + id + "_detail.png";
        g.videoImg = "/img/game_" + id + "_video.png";
        g.videoUrl = "/video/game_" + id + ".mp4";
        g.desc = name + "：" + slogan + "。";
        g.downloadPath = "/download/game_" + id + ".apk";
        g.displayMedia = type == 2 ? "2" : "1";
        g.media.add(new String[]{"1", "/img/game_" + id + "_shot1.png", "", "/img/game_" + id + "_shot1_big.png"});
        g.media.add(new String[]{"1", "/img/game_" + id + "_shot2.png", "", "/img/game_" + id + "_shot2_big.png"});
        colors(g, COLORS_DEFAULT);
        g.newsCats.add("1");
        p.games.put(g.id, g);
        return g;
    }

    private static void colors(Platform.Game g, String[] c) {
        String[] keys = {"bg_main", "bg_supply", "page_import", "page_second_import", "body_main", "body_supply", "body_second_supply"};
        for (int i = 0; i < keys.length; i++) {
            g.colors.put(keys[i], c[i]);
        }
    }

    private static void games(Platform p) {
        Platform.Game rich = game(p, 1, "星辰传说", 1, "穿越星海的史诗冒险");
        rich.desc = "《星辰传说》是一款星际题材的角色扮演手游。\n组建舰队、探索星系、与好友并肩作战。";
        rich.website = "http://www.solrotra.example/xingchen";
        rich.phone = "400-800-1234";
        rich.qq = "800012345";
        rich.qqGroupKey = "xc_group_key_android";
        rich.os = "1,2,3";
        rich.forumId = "101";
        rich.postNum = "36";
        rich.version = "2.3.1";
        rich.mediaGroupType = 2;
        rich.activityId = "1";
        rich.media.add(new String[]{"2", "/img/game_1_trailer.png", "/video/game_1_trailer.mp4", "/img/game_1_trailer.png"});
        rich.servers.add(new String[]{"2017-07-20 10:00", "星海12服"});
        rich.servers.add(new String[]{"2017-07-13 10:00", "星海11服"});
        rich.servers.add(new String[]{"2017-07-06 10:00", "星海10服"});
        rich.newsCats.add("2");
        rich.newsCats.add("3");
        rich.colors.clear();
        colors(rich, COLORS_RICH);

        Platform.Game video = game(p, 2, "雷霆战机", 2, "指尖上的空战");
        video.servers.add(new String[]{"2017-07-18 14:00", "雷霆5服"});

        Platform.Game h5 = game(p, 3, "口袋农场", 0, "打开即玩的H5农场");
        h5.downloadPath = "";
        h5.h5Url = "/h5game/3/index.html";
        h5.os = "3";

        Platform.Game reserve = game(p, 4, "幻境奇谭", 0, "即将上线，敬请预约");
        reserve.downloadPath = "";

        Platform.Game reserveOutside = game(p, 5, "龙之远征", 1, "官网预约送坐骑");
        reserveOutside.downloadPath = "";
        reserveOutside.subUrl = "/dist/subscribe/5";
        reserveOutside.activityId = "2";

        Platform.Game empty = game(p, 6, "空白之书", 0, "一款什么都还没有的游戏");
        empty.media.clear();

        String[] names = {"三国霸业", "萌宠大作战", "极速飞车", "魔法学院", "海岛大亨", "武侠江湖", "末日求生",
                "王者棋局", "甜品物语", "机甲风暴", "仙剑情缘", "足球经理", "像素地牢", "喵星航线"};
        for (int i = 0; i < names.length; i++) {
            int id = 7 + i;
            game(p, id, names[i], i % 3, names[i] + "，等你来战");
        }
    }

    private static Platform.News news(Platform p, String gameId, String catId, String title, int hours, int comments) {
        Platform.News n = new Platform.News();
        n.id = String.valueOf(p.news.size() + 1);
        n.gameId = gameId;
        n.catId = catId;
        n.title = title;
        n.createTime = at(hours);
        n.commentNum = comments;
        p.news.add(n);
        return n;
    }

    private static void news(Platform p) {
        p.newsCatNames.put("1", "新闻");
        p.newsCatNames.put("2", "攻略");
        p.newsCatNames.put("3", "公告");
        for (int i = 1; i <= 12; i++) {
            news(p, "1", "1", "星辰传说新闻第" + i + "期", i * 10, i);
        }
        news(p, "1", "2", "星辰传说新手攻略：舰队搭配", 15, 42);
        news(p, "1", "2", "星辰传说进阶攻略：星系探索", 35, 17);
        news(p, "2", "1", "雷霆战机新版本前瞻", 50, 8);
        news(p, "7", "1", "三国霸业全新资料片", 60, 3);
        news(p, "", "3", "Solrotra平台服务协议更新公告", 70, 0);
        news(p, "", "3", "暑期平台活动汇总", 80, 5);
        news(p, "", "3", "Solrotra客户端1.0.4更新说明", 90, 12);
    }

    private static void activity(Platform p, String id, String name, int dstType, String appId, String h5Url, String newsId,
                                 String platform, String start, String end) {
        Platform.Activity a = new Platform.Activity();
        a.id = id;
        a.name = name;
        a.dstType = dstType;
        a.appId = appId;
        a.h5Url = h5Url;
        a.newsId = newsId;
        a.platform = platform;
        a.start = start;
        a.end = end;
        p.activities.add(a);
    }

    private static void activities(Platform p) {
        activity(p, "1", "星辰传说周年庆", 2, "1", "/dist/activity/1", "", "0", daysFromNow(-5), daysFromNow(25));
        activity(p, "2", "雷霆战机新版本上线", 1, "2", "", "", "1", daysFromNow(-2), daysFromNow(12));
        activity(p, "3", "暑期资讯专题", 3, "", "", "18", "1", daysFromNow(-1), daysFromNow(30));
        activity(p, "4", "平台每日签到送好礼", 0, "", "", "", "1", daysFromNow(-10), daysFromNow(60));
        activity(p, "5", "春节狂欢季", 2, "", "/dist/activity/5", "", "1", "2017-01-20 10:00:00", "2017-02-05 23:59:59");

        Platform.Banner[] banners = {new Platform.Banner(), new Platform.Banner(), new Platform.Banner()};
        banners[0].dstType = 1;
        banners[0].appId = "1";
        banners[1].dstType = 2;
        banners[1].webUrl = "/dist/event/summer";
        banners[2].dstType = 3;
        banners[2].newsId = "13";
        for (int i = 0; i < banners.length; i++) {
            banners[i].id = String.valueOf(i + 1);
            p.banners.add(banners[i]);
        }
    }

    private static Platform.Gift gift(Platform p, String id, String gameId, String name, int total, int remain, int items) {
        Platform.Gift g = new Platform.Gift();
        g.id = id;
        g.gameId = gameId;
        g.name = name;
        g.total = total;
        g.remain = remain;
        g.endTime = "2099-12-31 23:59:59";
        g.usage = "进入游戏后在设置-兑换码中输入礼包码";
        g.rule = "每个账号限领一次";
        for (int i = 1; i <= items; i++) {
            g.items.add(new String[]{"/img/gift_item_" + i + ".png", "道具" + i + " x" + (i * 10)});
        }
        p.gifts.put(id, g);
        return g;
    }

    private static void gifts(Platform p) {
        gift(p, "11", "1", "星辰传说新手礼包", 500, 321, 3);
        gift(p, "12", "1", "星辰传说周年礼包", 100, 0, 4);
        gift(p, "13", "2", "雷霆战机豪华礼包", 200, 150, 5);
        gift(p, "14", "7", "三国霸业见面礼", 300, 299, 2);
        gift(p, "15", "8", "萌宠大作战萌新包", 80, 12, 1).os = "2";
    }

    private static Platform.Comment comment(Platform p, String gameId, String uid, int star, String content, int hours) {
        Platform.Comment c = new Platform.Comment();
        c.id = p.nextId++;
        c.gameId = gameId;
        c.uid = uid;
        c.star = star;
        c.content = content;
        c.createTime = at(hours);
        p.comments.add(c);
        return c;
    }

    private static Platform.Reply reply(Platform p, Platform.Comment parent, String uid, Platform.Reply to, String content, int hours) {
        Platform.Reply r = new Platform.Reply();
        r.id = p.nextId++;
        r.pid = parent.id;
        r.gameId = parent.gameId;
        r.uid = uid;
        r.subLevel = to == null ? "1" : "2";
        r.replyId = to == null ? parent.id : to.id;
        r.replyUid = to == null ? parent.uid : to.uid;
        r.content = content;
        r.createTime = at(hours);
        parent.replies.add(r);
        return r;
    }

    private static void comments(Platform p) {
        int[] stars = {5, 4, 5, 3, 4, 5, 2, 5, 4, 1, 5, 4};
        Platform.Comment first = null;
        Platform.Comment last = null;
        for (int i = 0; i < stars.length; i++) {
            String uid = String.valueOf(2001 + i);
            last = comment(p, "1", uid, stars[i], "第" + (i + 1) + "条评价：画面不错，玩法" + (stars[i] >= 4 ? "很有意思" : "还需改进"), 100 + i * 5);
            for (int j = 0; j < i % 3; j++) {
                last.likes.add(String.valueOf(2001 + (i + j + 1) % 12));
            }
            if (first == null) {
                first = last;
            }
        }
        for (int j = 2; j <= 8; j++) {
            first.likes.add(String.valueOf(2000 + j));
        }
        Platform.Reply official = reply(p, first, "1", null, "感谢支持，我们会继续努力！", 160);
        reply(p, first, "2002", official, "官方回复好快", 161);
        for (int j = 0; j < 10; j++) {
            reply(p, first, String.valueOf(2003 + j % 10), null, "同意楼主，第" + (j + 1) + "楼", 162 + j);
        }
        Platform.Reply r1 = reply(p, last, "2001", null, "说得对", 200);
        reply(p, last, "2012", r1, "谢谢", 201);
        reply(p, last, "2005", null, "+1", 202);
        reply(p, last, "1", null, "感谢反馈", 203);
        Platform.Comment ali = comment(p, "1", "1002", 4, "阿狸来打卡，周年庆福利很多", 220);
        ali.likes.add("1001");

        Platform.Comment mine = comment(p, "2", "1001", 4, "空战手感很好，就是有点费电", 230);
        reply(p, mine, "2003", null, "开省电模式试试", 231);
        comment(p, "2", "2004", 5, "经典玩法，百玩不厌", 232);
        comment(p, "3", "2005", 3, "H5版本加载有点慢", 233);
        comment(p, "4", "2006", 5, "期待上线", 234);
        for (int id = 7; id <= 20; id++) {
            comment(p, String.valueOf(id), String.valueOf(2001 + id % 12), 1 + id % 5, "还行，给个" + (1 + id % 5) + "星", 240 + id);
        }
    }
}
