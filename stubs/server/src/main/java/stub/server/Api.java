// Stand-in for the app's backend (API, OSS/STS and download server), which cannot be had here:
// the paths of the app's retrofit/ApiService, answered from State.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stub.server.State.Collection;
import stub.server.State.Fail;
import stub.server.State.Kind;
import stub.server.State.Listing;
import stub.server.State.Order;
import stub.server.State.Second;
import stub.server.State.Third;
import stub.server.State.User;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Api {
    /** One request: method, path without the base prefix, query, body and the path's {} parts. */
    static final class Req {
        final String method, path;
        final Map<String, String> query;
        final byte[] body;
        String[] args = new String[0];

        Req(String method, String path, Map<String, String> query, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        String q(String key) {
            return query.get(key);
        }

        int qi(String key) {
            try {
                return Integer.parseInt(q(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        JsonObject json() {
            JsonObject o = body.length == 0 ? null : State.GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            return o == null ? new JsonObject() : o;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Function<Req, Object> handler;

        Route(String method, Pattern pattern, Function<Req, Object> handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final State s;
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    Api(State s) {
        this.s = s;
        // users
        on("GET", "user/{}/verification-code", this::code);
        on("POST", "user/register", this::register);
        on("POST", "user/login", this::login);
        on("POST", "user/alter-password", this::alterPassword);
        on("POST", "user/find-password", this::findPassword);
        on("POST", "user/binding-phone", this::bindPhone);
        on("POST", "user/{}/alter-info", this::alterInfo);
        on("GET", "user/{}/info", r -> ok(info(s.user(arg(r, 0)))));
        on("GET", "user/{}/invitation-code", r -> ok(obj("invitationCode", s.user(arg(r, 0)).invitationCode)));
        on("GET", "user/{}/sign-today", r -> ok(obj("isSign", State.today().equals(s.user(arg(r, 0)).lastSignDay))));
        on("POST", "user/{}/sign-today", this::sign);
        on("POST", "user/complaint", r -> stored(s.complaints, r));
        on("POST", "user/opinion-proposal", r -> stored(s.opinions, r));
        on("POST", "user/collection", this::collect);
        on("DELETE", "user/collection", this::uncollect);
        on("GET", "user/collection-info", this::collectionInfo);
        on("GET", "user/release-info", r -> paged(r, mine(r.qi("userId"), null).stream().map(this::info).collect(Collectors.toList())));
        on("GET", "user/{}/owner-group", r -> paged(r, rows(mine(arg(r, 0), Kind.WECHAT_GROUP))));
        on("GET", "user/{}/owner-person-wechat", r -> paged(r, rows(mine(arg(r, 0), Kind.PERSON_NUMBER))));
        // wallet and orders
        on("GET", "user/balance-log", r -> logs(s.balanceLogs, r.qi("userId"), r));
        on("GET", "user/diamond-log", r -> logs(s.diamondLogs, r.qi("userId"), r));
        on("GET", "user/{}/diamond-log", r -> logs(s.diamondLogs, arg(r, 0), r));
        on("GET", "user/release/money", this::releaseMoney);
        on("POST", "order/describe", this::orderDescribe);
        on("POST", "order/diamond/exchange", this::exchange);
        on("GET", "order/wechat/app", r -> ok(payData(order(r.qi("userId"), r.q("rechargeAmount"), "WECHAT"))));
        on("POST", "order/create-pay", r -> ok(payData(order(userId(r.json()), str(r.json(), "rechargeAmount"), str(r.json(), "payType")))));
        on("GET", "order/alipay/web", this::alipayPage);
        // app settings and home
        on("GET", "common/android/verify", r -> ok(s.channels));
        on("GET", "common/android/channel-type/{}/update", this::update);
        on("GET", "index/info", r -> ok(s.homeInfo));
        on("GET", "common/index/top-rotate-map", this::banners);
        on("GET", "common/index/bulletin", r -> ok(s.notices));
        on("GET", "common/top-new-list", r -> paged(r, s.news));
        on("GET", "common/top-new-channel", this::newsChannels);
        on("GET", "index/hot-city", r -> ok(s.hotCities));
        on("GET", "index/search-hot-key-word", r -> ok(s.keywordGroups));
        on("GET", "group/hot-keyword", r -> ok(s.hotWords));
        on("GET", "index/classify-info", r -> ok(tree(r.q("firstTypeCode"))));
        on("GET", "product/rotate-map", r -> ok(s.productBanners));
        on("GET", "product/all-classify", r -> ok(s.thirds(Kind.PRODUCT_SOURCE)));
        on("GET", "group/type", r -> ok(s.groupTypes));
        on("GET", "group/all-type", r -> ok(s.groupTypes));
        on("GET", "group/release-type", r -> ok(s.groupReleaseTypes));
        on("GET", "person-wechat/all-type", r -> ok(s.personTypes));
        for (Kind k : new Kind[]{Kind.WECHAT_GROUP, Kind.PERSON_NUMBER, Kind.MP_NUMBER, Kind.MINI_PROGRAM}) {
            on("GET", k.segment + "/all-classify", r -> ok(tree(k.name())));
            on("GET", k.segment + "/hot-classify", r -> ok(hot(k)));
        }
        on("GET", "group/third-classify", r -> ok(thirdsOf(Kind.WECHAT_GROUP, r.q("secondTypeCode"))));
        on("GET", "person-wechat/third-classify", r -> ok(thirdsOf(Kind.PERSON_NUMBER, r.q("secondTypeCode"))));
        // listings
        for (Kind k : Kind.values()) {
            on("GET", k.segment + "/list", r -> paged(r, views(s.find(k, r.q("cityName"), r.q("secondTypeCode"), r.q("thirdTypeCode"), r.q("sortType")))));
            on("GET", k.segment + "/detail", r -> ok(s.detail(s.listing(k, r.qi(k.idParam)), r.qi("userId"))));
            on("POST", k.segment + "/release", r -> release(k, r.json()));
        }
        on("GET", "product/hot-list", r -> paged(r, views(s.find(Kind.PRODUCT_SOURCE, null, null, null, "CLICK_RATE"))));
        on("GET", "index/recommend-group-list", r -> paged(r, views(s.find(Kind.WECHAT_GROUP, null, null, r.q("thirdTypeCode"), "CLICK_RATE"))));
        on("GET", "index/same-city", this::sameCity);
        on("GET", "index/same-city-more", r -> paged(r, views(s.find(Kind.WECHAT_GROUP, r.q("cityName"), null, r.q("thirdTypeCode"), r.q("sortType")))));
        on("GET", "index/search", this::search);
        // the store-review screens
        on("GET", "group/home", r -> paged(r, rows(s.find(Kind.WECHAT_GROUP, null, null, null, null))));
        on("GET", "group/{}/group-info", this::groupsOfType);
        on("GET", "group/{}/search", this::searchMixed);
        on("GET", "person-wechat/info", this::personsOfType);
    }

    private void on(String method, String path, Function<Req, Object> handler) {
        routes.add(new Route(method, Pattern.compile(path.replace("{}", "([^/]+)")), handler));
    }

    /** The answer for the request (a JsonObject, or a StandInServer.Reply), or null when no path matches. */
    Object dispatch(Req r) {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (route.method.equals(r.method) && m.matches()) {
                r.args = new String[m.groupCount()];
                for (int i = 0; i < r.args.length; i++) r.args[i] = m.group(i + 1);
                try {
                    return route.handler.apply(r);
                } catch (Fail f) {
                    return envelope(f.code, f.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return envelope(-1, "请求参数有误");
                }
            }
        }
        return null;
    }

    // ---- envelopes and small helpers ----

    static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject paged(Req r, List<?> items) {
        return ok(State.page(items, r.qi("page"), r.qi("size")));
    }

    static JsonObject ok(Object data) {
        JsonObject o = envelope(0, "success");
        if (data != null) o.add("data", State.GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, State.GSON.toJsonTree(value));
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int userId(JsonObject b) {
        JsonElement e = b.get("userId");
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static int arg(Req r, int i) {
        try {
            return Integer.parseInt(r.args[i]);
        } catch (NumberFormatException e) {
            throw new Fail(-1, "用户不存在");
        }
    }

    private List<JsonObject> views(List<Listing> listings) {
        return listings.stream().map(s::view).collect(Collectors.toList());
    }

    private List<JsonObject> rows(List<Listing> listings) {
        return listings.stream().map(s::mixed).collect(Collectors.toList());
    }

    private List<Listing> mine(int userId, Kind kind) {
        s.user(userId);
        return s.listings.stream().filter(l -> l.userId == userId && (kind == null || l.kind() == kind))
                .sorted(State.NEWEST).collect(Collectors.toList());
    }

    // ---- users ----

    private Object code(Req r) {
        String phone = r.args[0], code = String.format("%06d", random.nextInt(1000000));
        s.codes.put(phone, code);
        System.out.println("[stand-in] verification code for " + phone + ": " + code);
        return ok(null);
    }

    /** Uses up the phone's code; a wrong or missing code fails. */
    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(s.codes.get(phone))) throw new Fail(-1, "验证码错误");
        s.codes.remove(phone);
    }

    private Object register(Req r) {
        JsonObject b = r.json();
        String phone = str(b, "phone"), password = str(b, "password"), invitation = str(b, "invitationCode");
        if (State.any(phone) || State.any(password)) throw new Fail(-1, "手机号和密码不能为空");
        if (s.userByPhone(phone) != null) throw new Fail(-1, "该手机号已注册");
        Integer inviter = null;
        if (!State.any(invitation)) {
            inviter = s.users.stream().filter(u -> invitation.equals(u.invitationCode)).map(u -> u.id).findFirst()
                    .orElseThrow(() -> new Fail(-1, "邀请码无效"));
        }
        checkCode(phone, str(b, "verificationCode"));
        User u = new User();
        u.id = s.users.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.headPic = "{base}/seed/user-head.png";
        u.sex = "";
        u.region = "";
        u.invitationCode = String.format("WG%04d", u.id);
        u.invitedBy = inviter;
        s.users.add(u);
        return ok(null);
    }

    private Object login(Req r) {
        JsonObject b = r.json();
        User u = s.userByPhone(String.valueOf(str(b, "phone")));
        if (u == null) throw new Fail(-1, "该手机号未注册");
        if (!u.password.equals(str(b, "password"))) throw new Fail(-1, "密码错误");
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.id);
        d.addProperty("phone", u.phone);
        return ok(d);
    }

    private Object alterPassword(Req r) {
        JsonObject b = r.json();
        User u = s.user(userId(b));
        if (!u.password.equals(str(b, "oldPassword"))) throw new Fail(-1, "原密码错误");
        if (State.any(str(b, "newPassword"))) throw new Fail(-1, "新密码不能为空");
        u.password = str(b, "newPassword");
        return ok(null);
    }

    private Object findPassword(Req r) {
        JsonObject b = r.json();
        User u = s.userByPhone(String.valueOf(str(b, "phone")));
        if (u == null) throw new Fail(-1, "该手机号未注册");
        if (State.any(str(b, "newPassword"))) throw new Fail(-1, "新密码不能为空");
        checkCode(u.phone, str(b, "verificationCode"));
        u.password = str(b, "newPassword");
        return ok(null);
    }

    private Object bindPhone(Req r) {
        JsonObject b = r.json();
        User u = s.user(userId(b));
        String phone = str(b, "phone");
        User other = s.userByPhone(String.valueOf(phone));
        if (other != null && other != u) throw new Fail(-1, "该手机号已被绑定");
        checkCode(phone, str(b, "verificationCode"));
        u.phone = phone;
        return ok(null);
    }

    private Object alterInfo(Req r) {
        JsonObject b = r.json();
        User u = s.user(arg(r, 0));
        if (str(b, "nickname") != null) u.nickname = str(b, "nickname");
        if (str(b, "headPic") != null) u.headPic = str(b, "headPic");
        if (str(b, "sex") != null) u.sex = str(b, "sex");
        if (str(b, "region") != null) u.region = str(b, "region");
        return ok(null);
    }

    private JsonObject info(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.id);
        d.addProperty("nickname", u.nickname);
        d.addProperty("headPic", u.headPic);
        d.addProperty("sex", u.sex);
        d.addProperty("region", u.region);
        d.addProperty("phone", u.phone);
        d.addProperty("diamondNumber", u.diamonds);
        d.addProperty("balanceAmount", u.balance);
        return d;
    }

    private Object sign(Req r) {
        User u = s.user(arg(r, 0));
        if (State.today().equals(u.lastSignDay)) throw new Fail(-1, "今日已签到");
        u.lastSignDay = State.today();
        s.diamonds(u, s.signDiamonds, "每日签到");
        return ok(null);
    }

    private Object stored(List<JsonObject> list, Req r) {
        JsonObject b = r.json();
        s.user(userId(b));
        b.addProperty("createTime", System.currentTimeMillis());
        list.add(b);
        return ok(null);
    }

    // ---- collections and own listings ----

    private Object collect(Req r) {
        JsonObject b = r.json();
        User u = s.user(userId(b));
        Listing l = s.listing(b.get("contentId").getAsInt());
        if (s.collections.stream().anyMatch(c -> c.userId == u.id && c.contentId == l.id)) throw new Fail(-1, "已收藏");
        Collection c = new Collection();
        c.id = s.collections.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.userId = u.id;
        c.contentId = l.id;
        c.firstTypeCode = l.kind;
        c.createTime = System.currentTimeMillis();
        s.collections.add(c);
        return ok(null);
    }

    private Object uncollect(Req r) {
        int userId = r.qi("userId"), id = r.qi("collectionId");
        if (!s.collections.removeIf(c -> c.id == id && c.userId == userId)) throw new Fail(-1, "收藏不存在");
        return ok(null);
    }

    private Object collectionInfo(Req r) {
        s.user(r.qi("userId"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = s.collections.size() - 1; i >= 0; i--) {
            Collection c = s.collections.get(i);
            if (c.userId != r.qi("userId")) continue;
            JsonObject row = info(s.listing(c.contentId));
            row.addProperty("id", c.id);
            row.addProperty("createTime", c.createTime);
            rows.add(row);
        }
        return paged(r, rows);
    }

    /** The row of "my releases" and "my collections": the listing under the generic names. */
    private JsonObject info(Listing l) {
        JsonObject v = s.view(l), row = new JsonObject();
        for (String key : new String[]{"id", "contentId", "firstTypeCode", "firstTypeName", "name", "description", "createTime", "headPic"}) {
            row.add(key, v.get(key));
        }
        return row;
    }

    // ---- wallet and orders ----

    private JsonObject logs(List<State.Log> logs, int userId, Req r) {
        s.user(userId);
        List<State.Log> mine = logs.stream().filter(l -> l.userId == userId).collect(Collectors.toList());
        java.util.Collections.reverse(mine);
        return paged(r, mine);
    }

    private Object releaseMoney(Req r) {
        JsonObject d = s.prices.deepCopy();
        d.addProperty("userBalanceAmount", s.user(r.qi("userId")).balance);
        return ok(d);
    }

    private Object orderDescribe(Req r) {
        User u = s.user(r.qi("userId"));
        JsonObject d = new JsonObject();
        d.addProperty("diamondNumber", u.diamonds);
        d.addProperty("userBalance", u.balance);
        d.add("payType", State.GSON.toJsonTree(s.payTypes));
        d.add("rechargeButton", State.GSON.toJsonTree(s.rechargeButtons));
        return ok(d);
    }

    /** Diamonds become balance: diamondsPerYuan diamonds make one yuan, so only whole multiples are taken. */
    private Object exchange(Req r) {
        User u = s.user(r.qi("userId"));
        int n = r.qi("exchangeNumber");
        if (n <= 0 || n % s.diamondsPerYuan != 0) throw new Fail(-1, "兑换数量须为" + s.diamondsPerYuan + "的整数倍");
        if (u.diamonds < n) throw new Fail(-1, "钻石不足");
        s.diamonds(u, -n, "兑换余额");
        s.balance(u, n / s.diamondsPerYuan, "钻石兑换");
        return ok(null);
    }

    /** A recharge order. No payment service is here, so it stays UNPAID and adds no money. */
    private Order order(int userId, String amount, String payType) {
        s.user(userId);
        Order o = new Order();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", s.orders.size() + 1);
        o.userId = userId;
        try {
            o.amount = Double.parseDouble(amount);
        } catch (NumberFormatException | NullPointerException e) {
            throw new Fail(-1, "充值金额不正确");
        }
        if (o.amount <= 0) throw new Fail(-1, "充值金额不正确");
        o.payType = payType;
        o.status = "UNPAID";
        o.createTime = System.currentTimeMillis();
        s.orders.add(o);
        return o;
    }

    /** The order under the names both pay answers read (AliPayEntity and WeChatEntity). */
    private static JsonObject payData(Order o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderString", "out_trade_no=" + o.orderNo + "&total_amount=" + o.amount + "&trade_status=UNPAID");
        d.addProperty("appId", "stand-in");
        d.addProperty("partnerId", "stand-in");
        d.addProperty("prepayId", o.orderNo);
        d.addProperty("packageValue", "Sign=WXPay");
        d.addProperty("nonceStr", o.orderNo);
        d.addProperty("timeStamp", String.valueOf(o.createTime / 1000));
        d.addProperty("sign", "unsigned");
        return d;
    }

    private Object alipayPage(Req r) {
        Order o = order(r.qi("userId"), r.q("rechargeAmount"), "ALIPAY");
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>支付宝支付</title></head><body>"
                + "<h3>订单 " + o.orderNo + "</h3><p>充值金额：" + o.amount + " 元</p>"
                + "<p id=\"status\">状态：未支付</p><p>支付服务不在此处，订单保持未支付。</p></body></html>";
        return StandInServer.Reply.text(200, "text/html; charset=utf-8", html);
    }

    // ---- settings, home, categories ----

    private Object update(Req r) {
        JsonObject d = s.update.deepCopy();
        d.addProperty("loadUrl", "{base}/download/wechatgroup-" + str(s.update, "version") + ".apk");
        return ok(d);
    }

    private Object banners(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.homeInfo.getAsJsonObject("topRotateMap").getAsJsonArray("topRotateMapList")) {
            JsonObject b = new JsonObject();
            b.add("icon", e.getAsJsonObject().get("picUrl"));
            b.add("jumpUrl", e.getAsJsonObject().get("jumpUrl"));
            list.add(b);
        }
        return ok(list);
    }

    private Object newsChannels(Req r) {
        JsonObject o = envelope(0, "success");
        o.add("channelList", State.GSON.toJsonTree(s.newsChannels.stream().map(n -> obj("name", n)).collect(Collectors.toList())));
        return o;
    }

    private List<Second> tree(String firstTypeCode) {
        List<Second> tree = firstTypeCode == null ? null : s.categories.get(firstTypeCode);
        if (tree == null) throw new Fail(-1, "分类不存在");
        return tree;
    }

    private List<Third> hot(Kind k) {
        List<String> codes = s.hotClassify.get(k.name());
        return s.thirds(k).stream().filter(t -> codes.contains(t.thirdTypeCode)).collect(Collectors.toList());
    }

    private List<JsonObject> thirdsOf(Kind k, String secondTypeCode) {
        List<JsonObject> list = new ArrayList<>();
        for (Second second : s.categories.get(k.name())) {
            if (!State.any(secondTypeCode) && !second.secondTypeCode.equals(secondTypeCode)) continue;
            for (Third t : second.thirdClassify) {
                JsonObject o = new JsonObject();
                o.addProperty("thirdTypeCode", t.thirdTypeCode);
                o.addProperty("thirdTypeName", t.thirdTypeName);
                o.addProperty("isSelected", false);
                list.add(o);
            }
        }
        return list;
    }

    // ---- listings ----

    /**
     * Stores the listing and charges its price (a group of the second-level type PACKET_WELFARE at the
     * packetWelfare price, as the app prices it). The store-review screens send typeCode (FReleaseGroupBody,
     * FReleasePersonBody) and have no wallet, so those releases are free. Too little balance answers 1000
     * for groups and -2 for the rest, as the release presenters test, and nothing is stored or charged.
     */
    private Object release(Kind k, JsonObject b) {
        User u = s.user(userId(b));
        String priceKey = k == Kind.WECHAT_GROUP && "PACKET_WELFARE".equals(str(b, "secondTypeCode")) ? "packetWelfare" : k.priceKey;
        double price = b.has("typeCode") ? 0 : s.prices.get(priceKey).getAsDouble();
        if (u.balance < price) throw new Fail(k == Kind.WECHAT_GROUP ? 1000 : -2, "余额不足，请先充值");
        Listing l = new Listing();
        l.id = s.listings.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        l.kind = k.name();
        l.userId = u.id;
        l.createTime = System.currentTimeMillis();
        l.body = b;
        s.listings.add(l);
        if (price > 0) s.balance(u, -price, "发布" + k.title);
        return ok(null);
    }

    private Object sameCity(Req r) {
        String city = r.q("cityName");
        JsonArray details = new JsonArray();
        for (Listing l : s.find(Kind.WECHAT_GROUP, city, null, null, "CLICK_RATE")) {
            if (details.size() == 4) break;
            JsonObject d = new JsonObject();
            d.addProperty("id", l.id);
            d.addProperty("groupName", l.s("groupName"));
            d.addProperty("clickRateDescription", l.clicks + "人看过");
            d.add("facesPic", s.faces(l));
            details.add(d);
        }
        JsonObject d = new JsonObject();
        d.addProperty("titile", (State.any(city) ? "" : city) + "同城群");
        d.addProperty("description", "查看更多");
        d.add("details", details);
        return ok(d);
    }

    private Object search(Req r) {
        Kind k;
        try {
            k = Kind.valueOf(String.valueOf(r.q("firstTypeCode")));
        } catch (IllegalArgumentException e) {
            throw new Fail(-1, "分类不存在");
        }
        List<Listing> found = s.find(k, null, null, null, null).stream().filter(l -> s.matchesWord(l, r.q("keyWord"))).collect(Collectors.toList());
        return paged(r, views(found));
    }

    /** group/{groupType}/group-info: the groups of one type, or the personal accounts for PERSON_WECHAT. */
    private Object groupsOfType(Req r) {
        String type = r.args[0];
        List<Listing> found = type.equals("PERSON_WECHAT") ? s.find(Kind.PERSON_NUMBER, null, null, null, null)
                : s.find(Kind.WECHAT_GROUP, null, null, null, null).stream()
                        .filter(l -> State.any(type) || type.equals(s.view(l).get("typeCode").getAsString())).collect(Collectors.toList());
        return paged(r, rows(found));
    }

    private Object searchMixed(Req r) {
        List<Listing> found = new ArrayList<>(s.find(Kind.WECHAT_GROUP, null, null, null, null));
        found.addAll(s.find(Kind.PERSON_NUMBER, null, null, null, null));
        found.removeIf(l -> !s.matchesWord(l, r.args[0]));
        return paged(r, rows(found));
    }

    private Object personsOfType(Req r) {
        String type = r.q("codeType");
        List<Listing> found = s.find(Kind.PERSON_NUMBER, null, null, null, null).stream()
                .filter(l -> State.any(type) || type.equals(l.s("typeCode"))).collect(Collectors.toList());
        return paged(r, views(found));
    }
}
