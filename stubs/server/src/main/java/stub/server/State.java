// Stand-in for the app's backend (API, OSS/STS and download server), which cannot be had here:
// the in-memory state, seeded from stubs/server/seed.json, and the rules that read it.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The five first types: JSON field prefix, title, price key, path segment, detail id parameter. */
    enum Kind {
        WECHAT_GROUP("group", "微信群", "wechatGroup", "group", "groupId"),
        PERSON_NUMBER("wechat", "个人号", "personNumber", "person-wechat", "personWechatId"),
        PRODUCT_SOURCE("product", "微商货源", "productSource", "product", "productId"),
        MP_NUMBER("mp", "公众号", "mpNumber", "mp", "mpId"),
        MINI_PROGRAM("mini", "小程序", "miniProgram", "mini", "miniId");

        final String prefix, title, priceKey, segment, idParam;

        Kind(String prefix, String title, String priceKey, String segment, String idParam) {
            this.prefix = prefix;
            this.title = title;
            this.priceKey = priceKey;
            this.segment = segment;
            this.idParam = idParam;
        }
    }

    // ---- seeded from seed.json ----
    public List<Channel> channels;
    public Map<String, List<Second>> categories;
    public Map<String, List<String>> hotClassify;
    public List<String> hotWords;
    public List<List<String>> keywordGroups;
    public List<String> hotCities;
    public JsonObject homeInfo;
    public List<String> notices;
    public List<String> newsChannels;
    public List<JsonObject> news;
    public JsonObject prices;
    public List<JsonObject> rechargeButtons;
    public List<String> payTypes;
    public JsonObject update;
    public List<JsonObject> groupTypes, groupReleaseTypes, personTypes, productBanners;
    public Map<String, String> pages;
    public int signDiamonds, diamondsPerYuan;
    public List<User> users;
    public List<Listing> listings;

    // ---- made while running ----
    public Map<String, String> codes = new HashMap<>();
    public List<JsonObject> complaints = new ArrayList<>();
    public List<JsonObject> opinions = new ArrayList<>();
    public List<Collection> collections = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Log> balanceLogs = new ArrayList<>();
    public List<Log> diamondLogs = new ArrayList<>();
    public Map<String, byte[]> objects = new HashMap<>();
    /** Keys of the uploaded objects that were downloaded, in order. */
    public List<String> fetched = new ArrayList<>();

    public static class Channel {
        public String appStoreType, isVerify;
    }

    public static class Second {
        public String secondTypeCode, secondTypeName, secondTypeIcon;
        public List<Third> thirdClassify;
    }

    public static class Third {
        public String thirdTypeCode, thirdTypeName, thirdTypeIcon;
    }

    public static class User {
        public int id;
        public String phone, password, nickname, headPic, sex, region, invitationCode, lastSignDay;
        public Integer invitedBy;
        public double balance;
        public int diamonds;
    }

    /** A listing keeps the JSON body it was released with; the views add what is computed. */
    public static class Listing {
        public int id, userId, clicks;
        public String kind;
        public long createTime;
        public JsonObject body;
        public List<Integer> viewers = new ArrayList<>();

        public String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        Kind kind() {
            return Kind.valueOf(kind);
        }
    }

    public static class Collection {
        public int id, userId, contentId;
        public String firstTypeCode;
        public long createTime;
    }

    public static class Order {
        public String orderNo, payType, status;
        public int userId;
        public double amount;
        public long createTime;
    }

    /** One row of a balance log (changeAmount) or a diamond log (diamondNumber). */
    public static class Log {
        public int userId, diamondNumber;
        public double changeAmount;
        public String changeType, reason;
        public long createTime;
    }

    static State load(String seedPath) throws IOException {
        return GSON.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), State.class);
    }

    // ---- lookups ----

    public User user(int id) {
        for (User u : users) if (u.id == id) return u;
        throw new Fail(-1, "用户不存在");
    }

    public User userByPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** The last verification code made for the phone, or null. */
    public String code(String phone) {
        return codes.get(phone);
    }

    public Listing listing(int id) {
        for (Listing l : listings) if (l.id == id) return l;
        throw new Fail(-1, "内容不存在");
    }

    Listing listing(Kind k, int id) {
        Listing l = listing(id);
        if (l.kind() != k) throw new Fail(-1, "内容不存在");
        return l;
    }

    public void setVerify(String channel, boolean yes) {
        for (Channel c : channels) if (c.appStoreType.equals(channel)) c.isVerify = yes ? "YES" : "NO";
    }

    List<Listing> of(Kind k) {
        return listings.stream().filter(l -> l.kind() == k).collect(Collectors.toList());
    }

    List<Third> thirds(Kind k) {
        List<Third> all = new ArrayList<>();
        for (Second s : categories.get(k.name())) all.addAll(s.thirdClassify);
        return all;
    }

    // ---- money ----

    public void balance(User u, double change, String reason) {
        u.balance = Math.round((u.balance + change) * 100) / 100.0;
        Log log = log(u, change > 0, reason);
        log.changeAmount = Math.abs(change);
        balanceLogs.add(log);
    }

    public void diamonds(User u, int change, String reason) {
        u.diamonds += change;
        Log log = log(u, change > 0, reason);
        log.diamondNumber = Math.abs(change);
        diamondLogs.add(log);
    }

    private static Log log(User u, boolean increase, String reason) {
        Log log = new Log();
        log.userId = u.id;
        log.changeType = increase ? "INCREASE" : "REDUCE";
        log.reason = reason;
        log.createTime = System.currentTimeMillis();
        return log;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    // ---- listing filters and views ----

    static boolean any(String filter) {
        return filter == null || filter.isEmpty() || filter.equals("ALL");
    }

    static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    String city(Listing l) {
        return first(l.s(l.kind().prefix + "City"), l.s(l.kind().prefix + "Region"));
    }

    String region(Listing l) {
        String p = l.kind().prefix, province = l.s(p + "Province"), city = l.s(p + "City");
        if (l.s(p + "Region") != null) return l.s(p + "Region");
        if (province != null && city != null && !province.equals(city)) return province + " " + city;
        return first(city, province == null ? "" : province);
    }

    /** Listings of a kind, filtered by city and type codes, newest first or by clicks for CLICK_RATE. */
    List<Listing> find(Kind k, String city, String second, String third, String sort) {
        return of(k).stream()
                .filter(l -> any(city) || matchesCity(l, city))
                .filter(l -> any(second) || second.equals(l.s("secondTypeCode")))
                .filter(l -> any(third) || third.equals(l.s("thirdTypeCode")))
                .sorted("CLICK_RATE".equals(sort) ? BY_CLICKS : NEWEST)
                .collect(Collectors.toList());
    }

    static final Comparator<Listing> NEWEST = Comparator.comparingLong((Listing l) -> l.createTime).reversed();
    static final Comparator<Listing> BY_CLICKS = Comparator.comparingInt((Listing l) -> l.clicks).reversed().thenComparing(NEWEST);

    /** "北京" finds a listing in 北京 or 北京市, and so does "北京市". */
    boolean matchesCity(Listing l, String city) {
        String c = first(city(l), "");
        return region(l).contains(city) || (!c.isEmpty() && city.contains(c));
    }

    boolean matchesWord(Listing l, String word) {
        if (any(word)) return true;
        String p = l.kind().prefix;
        for (String key : new String[]{p + "Name", p + "Description", "thirdTypeName", "typeName"}) {
            if (l.s(key) != null && l.s(key).contains(word)) return true;
        }
        return false;
    }

    /** Every field the list and detail shapes of the listing's kind read, under all their names. */
    JsonObject view(Listing l) {
        Kind k = l.kind();
        String p = k.prefix;
        String head = first(l.s(p + "HeadPic"), l.s(p + "Pic"));
        String third = first(l.s("thirdTypeName"), l.s("typeName"));
        JsonObject v = l.body.deepCopy();
        v.addProperty("id", l.id);
        v.addProperty("contentId", l.id);
        v.addProperty("firstTypeCode", k.name());
        v.addProperty("firstTypeName", k.title);
        v.addProperty("name", l.s(p + "Name"));
        v.addProperty("description", l.s(p + "Description"));
        v.addProperty("contentDescription", l.s(p + "Description"));
        v.addProperty("headPic", head);
        v.addProperty(p + "HeadPic", head);
        v.addProperty(p + "Pic", head);
        v.addProperty(p + "City", city(l));
        v.addProperty(p + "Region", region(l));
        v.addProperty("clickRate", l.clicks);
        v.addProperty(p + "ClickRate", l.clicks);
        v.addProperty("thirdTypeName", third);
        v.addProperty("typeName", first(l.s("typeName"), third));
        v.addProperty("typeCode", first(l.s("typeCode"), k == Kind.WECHAT_GROUP ? "ORDINARY" : ""));
        v.addProperty("createTime", l.createTime);
        v.addProperty("updateTime", l.createTime);
        return v;
    }

    /** The group-shaped row the store-review screens list; a personal account answers as PERSON_WECHAT. */
    JsonObject mixed(Listing l) {
        JsonObject v = view(l);
        if (l.kind() == Kind.PERSON_NUMBER) {
            String p = l.kind().prefix;
            for (String f : new String[]{"Name", "Description", "Region", "HeadPic", "ClickRate"}) v.add("group" + f, v.get(p + f));
            v.addProperty("typeCode", "PERSON_WECHAT");
        }
        return v;
    }

    /** The detail: counts the click, remembers the viewer and tells whether the user collected it. */
    JsonObject detail(Listing l, int userId) {
        l.clicks++;
        if (userId > 0 && !l.viewers.contains(userId)) l.viewers.add(0, userId);
        boolean collected = collections.stream().anyMatch(c -> c.userId == userId && c.contentId == l.id);
        JsonObject v = view(l);
        v.addProperty("isCollection", collected ? "YES" : "NO");
        v.addProperty("clickRateDescription", l.clicks + "人看过");
        v.add("facesPic", faces(l));
        return v;
    }

    JsonArray faces(Listing l) {
        JsonArray faces = new JsonArray();
        for (int id : l.viewers) {
            for (User u : users) if (u.id == id && u.headPic != null && faces.size() < 6) faces.add(u.headPic);
        }
        return faces;
    }

    /** One page (1-based) of the items with the total page count. */
    static JsonObject page(List<?> items, int page, int size) {
        if (size <= 0) size = 10;
        if (page < 1) page = 1;
        int from = Math.min((page - 1) * size, items.size()), to = Math.min(from + size, items.size());
        JsonObject d = new JsonObject();
        d.addProperty("totalPages", (items.size() + size - 1) / size);
        d.add("content", GSON.toJsonTree(items.subList(from, to)));
        return d;
    }

    /** A failed request: answered with its code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
