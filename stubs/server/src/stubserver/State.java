package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.str;
import static stubserver.Reply.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's in-memory state, seeded from the data file: the catalogue (brands, stores, menus,
 * coupons, stamp cards, ...) as JSON trees, and the members with their tokens, coupons, histories
 * and notifications as plain objects. Endpoint classes lock on this object while they work.
 * In the seed, a value "/img/name.png" becomes an image URL on this server, and "today",
 * "today-30" or "today+90 18:30" becomes a date relative to the start day (Taipei time), so the
 * sample purchases, coupons and notifications stay recent.
 */
final class State {
    static final ZoneId ZONE = ZoneId.of("Asia/Taipei");
    private static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final DateTimeFormatter WIRE_IN =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSS][XXX][XX][X]");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");
    /** Seed dates may be written relative to the start day: "today", "today-30", "today+90 18:30". */
    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?(?: (\\d{1,2}):(\\d{2}))?");

    /** A member; the seed's "members" entries map onto these fields. */
    static final class Member {
        String memberNo, cardNo, mobileCountryCode = "886", mobile, pd, name = "", gender = "S";
        String birthYear = "", birthMonth = "", birthDay = "", email = "", invoiceInfo = "";
        String inviteCode, referrer = "", cardEndDate, expiredDtm;
        JsonObject address = new JsonObject();
        boolean verified = true, isReset;
        int tier = 1, bonus, expiringSoonBonus;
        List<JsonObject> purchases = new ArrayList<>();
        List<JsonObject> coupons = new ArrayList<>();
        transient List<JsonObject> records = new ArrayList<>();
        transient List<JsonObject> bonusHistory = new ArrayList<>();
        transient List<JsonObject> stampHistory = new ArrayList<>();
        transient Set<String> fcmTokens = new LinkedHashSet<>();
        transient String pendingCountryCode, pendingMobile;
    }

    /** One coupon a member holds (or held, for given-away records). */
    static final class Owned {
        String id, owner, redeemCode, state = "usable", usedDtm, givenDtm;
        String transferorPhone, transferorName, redeemStartDtm, redeemEndDtm;
        boolean giveEnable;
        /** A catalogue coupon, or a stamp-card gift put in coupon form (title, content, images, bmIds). */
        JsonObject source;
    }

    /** One notification row of one member; mnId is unique over all members. */
    static final class Notice {
        String mnId, memberNo;
        JsonObject def;
        boolean read, deleted;
    }

    final String imageBase;
    final JsonObject seed;
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> stores = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, JsonObject> pointcards = new LinkedHashMap<>();
    final Map<String, JsonObject> gifts = new LinkedHashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Owned> owned = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    /** "token|verifyType" to the code last sent for it. */
    final Map<String, String> verifyCodes = new HashMap<>();
    /** Normalized mobile to the last code or password "sent" to it (read by tests). */
    final Map<String, String> lastSms = new ConcurrentHashMap<>();
    final Map<String, Integer> redeemCounts = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    private final Random random = new SecureRandom();
    private int sequence = 1000;

    State(Path seedFile, String imageBase) throws IOException {
        this.imageBase = imageBase;
        this.seed = rewrite(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)))
                .getAsJsonObject();
        for (JsonObject brand : Json.objects(seed, "brands")) {
            brands.put(str(brand, "bmId"), brand);
            for (JsonObject store : Json.objects(brand, "stores")) {
                store.addProperty("bmId", str(brand, "bmId"));
                stores.put(str(store, "smId"), store);
            }
        }
        for (JsonObject c : Json.objects(seed, "coupons")) coupons.put(str(c, "couponId"), c);
        for (JsonObject card : Json.objects(seed, "pointcards")) pointcards.put(str(card, "pointcardId"), card);
        for (JsonObject gift : Json.objects(seed, "gifts")) gifts.put(str(gift, "pointcardGiftId"), gift);
        for (JsonObject m : Json.objects(seed, "members")) {
            Member member = Json.GSON.fromJson(m, Member.class);
            members.put(member.memberNo, member);
        }
        for (Member member : members.values()) {
            for (JsonObject p : member.purchases) addPurchase(member, p);
            for (JsonObject c : member.coupons) seedCoupon(member, c);
            addBroadcasts(member);
        }
        for (JsonObject n : Json.objects(seed, "notifications")) {
            if (!"all".equals(str(n, "to"))) addNotice(member(str(n, "to")), n);
        }
    }

    // ---- dates ----

    static Instant now() {
        return Instant.now();
    }

    static String wire(Instant t) {
        return WIRE.format(t.atZone(ZONE));
    }

    /** Parses a wire date with a +08:00, +0800 or Z offset. */
    static Instant time(String s) {
        return OffsetDateTime.parse(s, WIRE_IN).toInstant();
    }

    static String day(String wire) {
        return DAY.format(time(wire).atZone(ZONE));
    }

    static String minute(String wire) {
        return MINUTE.format(time(wire).atZone(ZONE));
    }

    static boolean within(String from, String to) {
        Instant now = now();
        return !now.isBefore(time(from)) && !now.isAfter(time(to));
    }

    /** True when the date lies in the last `months` months; months <= 0 means any time. */
    static boolean inLastMonths(String wire, int months) {
        return months <= 0 || !time(wire).isBefore(now().atZone(ZONE).minusMonths(months).toInstant());
    }

    /** The rows (with a tranDtm) of the last `months` months, newest first; ties keep the later-added first. */
    static List<JsonObject> newestFirst(List<JsonObject> rows, int months) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            if (inLastMonths(str(row, "tranDtm"), months)) list.add(row);
        }
        Collections.reverse(list);
        list.sort(Comparator.comparing((JsonObject r) -> time(str(r, "tranDtm"))).reversed());
        return list;
    }

    static boolean isRecent(String wire) {
        return time(wire).isAfter(now().minus(7, ChronoUnit.DAYS));
    }

    /** Turns "/img/x.png" into a URL on this server and "today-3 18:30" into a wire date. */
    private JsonElement rewrite(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                entry.setValue(rewrite(entry.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) array.set(i, rewrite(array.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/img/")) return new JsonPrimitive(imageBase + s);
            Matcher m = RELATIVE.matcher(s);
            if (m.matches()) {
                LocalDate day = LocalDate.now(ZONE).plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1)));
                int hour = m.group(2) == null ? 10 : Integer.parseInt(m.group(2));
                int min = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
                return new JsonPrimitive(wire(day.atTime(hour, min).atZone(ZONE).toInstant()));
            }
        }
        return e;
    }

    // ---- ids, codes and the SMS gateway ----

    String newId(String prefix) {
        return prefix + (++sequence);
    }

    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    /** Random capitals and digits, without the look-alikes 0/O and 1/I. */
    String letters(int count) {
        return pick("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", count);
    }

    String pick(String alphabet, int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return sb.toString();
    }

    String newToken(Member member) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(token, member.memberNo);
        return token;
    }

    /** Stands in for the SMS gateway: prints the text and remembers the code for tests. */
    void sms(String countryCode, String mobile, String what, String code) {
        lastSms.put(normMobile(mobile), code);
        System.out.println("[SMS to +" + countryCode + " " + normMobile(mobile) + "] " + what + " " + code);
    }

    /** Sends a fresh verify code for this token and type to the given mobile. */
    void sendVerifyCode(String token, String verifyType, String countryCode, String mobile) {
        String code = digits(6);
        verifyCodes.put(token + "|" + verifyType, code);
        sms(countryCode, mobile, "verify code", code);
    }

    // ---- members ----

    /** "0912345678", "912345678" and "0912-345-678" are the same number. */
    static String normMobile(String mobile) {
        String digits = mobile == null ? "" : mobile.replaceAll("\\D", "");
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    static String normCountryCode(String code) {
        String digits = code == null ? "" : code.replaceAll("\\D", "");
        return digits.isEmpty() ? "886" : digits;
    }

    Member member(String memberNo) {
        return members.get(memberNo);
    }

    Member byMobile(String countryCode, String mobile) {
        String cc = normCountryCode(countryCode);
        String m = normMobile(mobile);
        if (m.isEmpty()) return null;
        for (Member member : members.values()) {
            if (member.mobileCountryCode.equals(cc) && member.mobile.equals(m)) return member;
        }
        return null;
    }

    /** The member behind the body's token: 901 when it is empty, 900 when the server doesn't know it. */
    Member auth(JsonObject body) {
        String token = str(body, "memberAccessToken");
        if (token.isEmpty()) throw fail(901, "請先登入會員");
        Member member = members.get(tokens.get(token));
        if (member == null) throw fail(900, "您的登入已逾時，請重新登入");
        return member;
    }

    /** The member named by the body's memberNo (the Notify and feedback calls carry no token). */
    Member byMemberNo(JsonObject body) {
        String memberNo = str(body, "memberNo");
        if (memberNo.isEmpty()) throw fail(901, "請先登入會員");
        Member member = members.get(memberNo);
        if (member == null) throw fail(902, "查無此會員");
        return member;
    }

    static String localMobile(Member m) {
        return "886".equals(m.mobileCountryCode) ? "0" + m.mobile : m.mobile;
    }

    void removeMember(Member member) {
        members.remove(member.memberNo);
        tokens.values().removeIf(member.memberNo::equals);
        owned.values().removeIf(o -> o.owner.equals(member.memberNo));
        notices.removeIf(n -> n.memberNo.equals(member.memberNo));
    }

    // ---- catalogue lookups ----

    JsonObject brand(String bmId) {
        JsonObject brand = brands.get(bmId);
        if (brand == null) throw fail(201, "查無此品牌");
        return brand;
    }

    String brandName(String bmId) {
        JsonObject brand = brands.get(bmId);
        return brand == null ? "" : str(brand, "brandName");
    }

    /** The stamp card that a purchase at this brand stamps, or null. */
    JsonObject pointcardOf(String bmId) {
        for (JsonObject card : pointcards.values()) {
            if (str(card, "bmId").equals(bmId)) return card;
        }
        return null;
    }

    int stamps(Member member, String pointcardId) {
        int sum = 0;
        for (JsonObject row : member.stampHistory) {
            if (str(row, "pointcardId").equals(pointcardId)) sum += Json.num(row, "stamps");
        }
        return sum;
    }

    // ---- histories ----

    /** A purchase: a transaction record, a bonus-history row and, where the brand has a card, stamps. */
    private void addPurchase(Member member, JsonObject p) {
        JsonObject store = stores.get(str(p, "smId"));
        String bmId = str(store, "bmId");
        String tranNo = p.has("tranNo") ? str(p, "tranNo") : newId("T");
        String dtm = str(p, "tranDtm");
        int cost = Json.num(p, "cost");
        int point = Json.num(p, "point");
        member.records.add(obj("tranNo", tranNo, "bmId", bmId, "storeName", str(store, "storeName"),
                "tranDtm", dtm, "cost", cost, "point", point));
        member.bonusHistory.add(obj("bonusHistoryId", newId("BH"), "couponId", "", "bmId", bmId, "tranId", tranNo,
                "tranType", 2, "tranTypeName", "消費累點", "tranDtm", dtm, "pointsType", 1,
                "pointsCnt", String.valueOf(point), "redeemItemName", "", "storeName", str(store, "storeName"),
                "cost", cost));
        JsonObject card = pointcardOf(bmId);
        int stamps = Json.num(p, "stamps");
        if (card != null && stamps > 0) {
            member.stampHistory.add(obj("pointcardId", str(card, "pointcardId"), "stamps", stamps,
                    "pointcardHistoryId", newId("PH"), "couponId", null, "bmId", bmId, "brandName", brandName(bmId),
                    "tranId", tranNo, "tranType", 2, "tranTypeName", "消費集點", "tranDtm", dtm, "pointsType", 1,
                    "pointsCnt", String.valueOf(stamps), "redeemItemName", null,
                    "storeName", str(store, "storeName"), "cost", cost));
        }
    }

    // ---- owned coupons ----

    /** Gives the member a new usable coupon made from a catalogue coupon or a gift in coupon form. */
    Owned issue(Member member, JsonObject source, boolean giveEnable) {
        Owned o = new Owned();
        o.id = newId("UC");
        o.owner = member.memberNo;
        o.source = source;
        o.redeemCode = "LN" + digits(10);
        o.redeemStartDtm = str(source, "redeemStartDtm");
        o.redeemEndDtm = str(source, "redeemEndDtm");
        o.giveEnable = giveEnable;
        owned.put(o.id, o);
        return o;
    }

    /** usable, used, expired or given; a usable coupon past its end date counts as expired. */
    static String stateOf(Owned o) {
        if ("usable".equals(o.state) && now().isAfter(time(o.redeemEndDtm))) return "expired";
        return o.state;
    }

    /** A seeded coupon: {couponId, state, dtm?, to?, redeemStartDtm?, redeemEndDtm?}; "given" also creates the receiver's coupon. */
    private void seedCoupon(Member member, JsonObject c) {
        JsonObject source = coupons.get(str(c, "couponId"));
        Owned o = issue(member, source, source.has("giveEnable") ? Json.bool(source, "giveEnable") : true);
        if (c.has("redeemStartDtm")) o.redeemStartDtm = str(c, "redeemStartDtm");
        if (c.has("redeemEndDtm")) o.redeemEndDtm = str(c, "redeemEndDtm");
        String state = str(c, "state");
        if ("used".equals(state)) {
            o.state = "used";
            o.usedDtm = str(c, "dtm");
        } else if ("given".equals(state)) {
            Member receiver = member(str(c, "to"));
            Owned received = issue(receiver, source, false);
            received.transferorPhone = localMobile(member);
            received.transferorName = member.name;
            o.state = "given";
            o.givenDtm = str(c, "dtm");
            o.giveEnable = false;
        }
        redeemCounts.merge(member.memberNo + "|" + str(c, "couponId"), 1, Integer::sum);
    }

    // ---- notifications ----

    private void addNotice(Member member, JsonObject def) {
        Notice n = new Notice();
        n.mnId = newId("MN");
        n.memberNo = member.memberNo;
        n.def = def;
        n.read = Json.bool(def, "isReaded");
        notices.add(n);
    }

    /** Gives the member a row of every notification addressed to all members. */
    void addBroadcasts(Member member) {
        for (JsonObject n : Json.objects(seed, "notifications")) {
            if ("all".equals(str(n, "to"))) addNotice(member, n);
        }
    }
}
