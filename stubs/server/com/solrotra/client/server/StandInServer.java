// Stand-in for the game platform's server (test support, not app code): okhttp's MockWebServer on loopback with a
// Dispatcher that routes every endpoint the app calls (its APIs, game and update downloads, H5 pages, pictures)
// to Platform, which computes the replies from the state it keeps. All hosts of the app map to this one server.
package com.solrotra.client.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer {

    /** A reservation stored by subscribe (uid is null when it was made logged out). */
    public static final class Subscription {
        public final String uid;
        public final String appId;
        public final String phone;

        Subscription(String uid, String appId, String phone) {
            this.uid = uid;
            this.appId = appId;
            this.phone = phone;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final MockWebServer web = new MockWebServer();
    private final Platform platform = new Platform();

    public void start() throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (platform) {
                    return handle(request);
                }
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        platform.base = url();
    }

    /** Base URL, "http://127.0.0.1:PORT" (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + web.getPort();
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    /** Update type androidInit offers an app older than the server's latest version (105): 0 none, 1 forced, 2 optional. */
    public void setUpdateType(int updateType) {
        synchronized (platform) {
            platform.updateType = updateType;
        }
    }

    /** androidInit answers this code with empty data, as when the platform can't give the splash now; 200 gives it. */
    public void setSplashCode(int code) {
        synchronized (platform) {
            platform.splashCode = code;
        }
    }

    /** androidInit's data leaves out this part ("flick_info", "win" or "version_info"), as when the platform has none set up. */
    public void leaveOutOfSplash(String part) {
        synchronized (platform) {
            platform.splashLeftOut.add(part);
        }
    }

    /** The next request token (Token/gToken) answers vcode "1": the login with it needs the captcha (Image/gvcode). */
    public void requireCaptcha() {
        synchronized (platform) {
            platform.captchaForNextToken = true;
        }
    }

    /** Text of the last captcha image served by Image/gvcode, or null. */
    public String captcha() {
        synchronized (platform) {
            return platform.lastCaptcha;
        }
    }

    /** The SMS code Mobile/send sent to this mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (platform) {
            return platform.smsCodes.get(mobile);
        }
    }

    /** The last reservation stored by subscribe, or null. */
    public Subscription lastSubscription() {
        synchronized (platform) {
            return platform.lastSubscription;
        }
    }

    /** The platform keeps only its first n games. */
    public void keepGames(int n) {
        synchronized (platform) {
            platform.games.keySet().retainAll(new ArrayList<>(platform.games.keySet()).subList(0, n));
        }
    }

    // ---------------------------------------------------------------- routing

    private MockResponse handle(RecordedRequest request) {
        HttpUrl url = HttpUrl.parse("http://stand-in" + request.getPath());
        List<String> seg = url.pathSegments();
        String head = seg.get(0);
        String a1 = seg.size() > 1 ? seg.get(1) : null;
        String a2 = seg.size() > 2 ? seg.get(2) : null;
        String path = url.encodedPath();
        String uid = platform.uidOf(url.queryParameter("access_token"));
        String body = request.getBody().readUtf8();
        int pageNo = number(url.queryParameter("page"), 1);
        int limit = number(url.queryParameter("limit"), 10);
        switch (head) {
            case "androidInit":
                return json(platform.splash(number(url.queryParameter("app_vercode"), 0)));
            case "indexInfo":
                return json(platform.indexInfo());
            case "game":
                return json(a1 == null ? platform.gameList(pageNo, number(url.queryParameter("limit"), 15))
                        : platform.gameDetail(a1, uid));
            case "concernGame":
                return json(platform.follow(uid, a1, a2));
            case "personComment":
                return json(platform.personComment(a1, uid));
            case "subscribe": {
                HttpUrl form = form(body);
                return json(platform.subscribe(uid, form.queryParameter("app_id"), form.queryParameter("phone")));
            }
            case "gameDetailComments":
                return json(platform.popularComments(a1, uid));
            case "commentUserInfo":
                return json(platform.userInfo(a1));
            case "like":
                return json(platform.like(uid, a1, a2));
            case "addGameComment":
                return json(platform.addComment(uid, jsonBody(body)));
            case "giftGameList":
                return json(platform.giftTabs(uid));
            case "gifts":
                return json(platform.gifts(a1, uid));
            case "gameScoreDetail":
                return json(platform.scoreDetail(a1));
            case "gameCommentsList":
                return json(platform.commentList(a1, pageNo, limit, uid));
            case "gameReplyInfo":
                return json(platform.replyInfo(a1, uid));
            case "gameRepliesList":
                return json(platform.replyList(a1, pageNo, limit));
            case "gameComment": {
                HttpUrl form = form(body);
                return json(platform.editComment(uid, form.queryParameter("id"), form.queryParameter("content"),
                        form.queryParameter("level")));
            }
            case "activity":
                return json(platform.activities(pageNo, limit));
            case "news":
                return json(platform.newsPage(null, null, pageNo, limit));
            case "gameNewsCats":
                return json(platform.newsCats(a1));
            case "gameNews":
                return json(platform.newsPage(a1, url.queryParameter("c_id"), pageNo, limit));
            case "h5":
                // API of the stand-in's own H5 pages: claim a gift code, add a game to the gift centre tabs
                if ("giftCode".equals(a1)) {
                    return json(platform.claimGift(uid, a2));
                }
                if ("addGiftGame".equals(a1)) {
                    return json(platform.addGiftGame(uid, a2));
                }
                break;
            case "Token":
                return json(platform.requestToken());
            case "Image": {
                String text = platform.newCaptcha(number(url.queryParameter("length"), 4));
                byte[] png = Media.captcha(text, size(url.queryParameter("w"), 100), size(url.queryParameter("h"), 40));
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png));
            }
            case "Mobile":
                return json(platform.sendSms(jsonBody(body)));
            case "cv1":
                if (path.equals("/cv1/Login/do_")) {
                    return json(platform.login(jsonBody(body)));
                }
                if (path.equals("/cv1/RegMobile/do_")) {
                    return json(platform.register(jsonBody(body)));
                }
                if (path.equals("/cv1/user/VipInfo/do_")) {
                    return json(platform.vipInfo(url.queryParameter("_XH_U_CL"), url.queryParameter("_XH_U")));
                }
                break;
            case "download":
                return file(request, path, "application/vnd.android.package-archive");
            case "video":
                return file(request, path, "video/mp4");
            case "img":
                return new MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Media.picture(path, 64, 64)));
            case "android":
            case "dist":
            case "h5game":
                return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Solrotra</title></head><body>"
                                + "<div id=\"page\">" + path + "</div><script>document.getElementById('page')"
                                + ".textContent += location.hash;</script></body></html>");
            default:
                break;
        }
        return json(new Platform.Answer(404, "not found: " + path, Platform.obj())).setResponseCode(404);
    }

    /** A download: the whole file, or the part a "Range: bytes=from-[to]" header asks for. */
    private static MockResponse file(RecordedRequest request, String path, String type) {
        if (!path.endsWith(".apk") && !path.endsWith(".mp4")) {
            return new MockResponse().setResponseCode(404);
        }
        byte[] bytes = Media.file(path);
        MockResponse response = new MockResponse().setHeader("Content-Type", type).setHeader("Accept-Ranges", "bytes");
        int from = 0;
        int to = bytes.length - 1;
        String range = request.getHeader("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            from = number(parts[0], 0);
            if (parts.length > 1 && !parts[1].isEmpty()) {
                to = Math.min(to, number(parts[1], to));
            }
            if (from > to) {
                return response.setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
            }
            response.setResponseCode(206).setHeader("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        if ("HEAD".equals(request.getMethod())) {
            return response.setHeader("Content-Length", to - from + 1);
        }
        return response.setBody(new Buffer().write(bytes, from, to - from + 1));
    }

    private static MockResponse json(Platform.Answer answer) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(Platform.obj("code", answer.code, "msg", answer.msg, "data", answer.data)));
    }

    private static HttpUrl form(String body) {
        return HttpUrl.parse("http://stand-in/?" + body);
    }

    private static Map<String, String> jsonBody(String body) {
        Map<String, String> map = body.isEmpty() ? null
                : GSON.<Map<String, String>>fromJson(body, new TypeToken<Map<String, String>>() { }.getType());
        return map == null ? new HashMap<String, String>() : map;
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : (int) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static int size(String value, int fallback) {
        return Math.max(1, Math.min(400, number(value, fallback)));
    }
}
