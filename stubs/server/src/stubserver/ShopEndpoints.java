package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.str;
import static stubserver.Reply.fail;
import static stubserver.Reply.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import stubserver.State.Member;
import stubserver.State.Owned;

/** Coupon/*, Pointcard/* and IndexInfo/GetBonusAndTicketNum: everything paid with points or stamps. */
final class ShopEndpoints {
    private static final String APP_STORE = "會員App";
    private final State s;

    ShopEndpoints(State state) {
        this.s = state;
    }

    void register(Map<String, Reply.Handler> routes) {
        routes.put("Coupon/GetCouponDetail", this::getCouponDetail);
        routes.put("Coupon/GetCouponList", this::getCouponList);
        routes.put("Coupon/RedeemCoupon", this::redeemCoupon);
        routes.put("Coupon/GiveCoupon", this::giveCoupon);
        routes.put("Coupon/GetTheme", this::getTheme);
        routes.put("Coupon/GetCouponRedeemCode", this::getCouponRedeemCode);
        routes.put("Coupon/GetMyCouponDetail", this::getMyCouponDetail);
        routes.put("Coupon/GetMyCouponList", this::getMyCouponList);
        routes.put("Pointcard/GetPointcardList", this::getPointcardList);
        routes.put("Pointcard/GetPointcardDetail", b -> ok(cardJson(s.auth(b), card(str(b, "pointcardId")))));
        routes.put("Pointcard/GetPointcardHistory", this::getPointcardHistory);
        routes.put("Pointcard/GetRedeemGiftList", this::getRedeemGiftList);
        routes.put("Pointcard/GetRedeemGiftDetail", b -> ok(giftJson(s.auth(b), gift(str(b, "pointcardGiftId")), true)));
        routes.put("Pointcard/RedeemGift", this::redeemGift);
        routes.put("IndexInfo/GetBonusAndTicketNum", this::getBonusAndTicketNum);
    }

    // ---- catalogue coupons ----

    /** A catalogue coupon as CouponResponse; bmId and brandName are null when it serves all brands. */
    private JsonObject couponJson(JsonObject c) {
        List<String> bmIds = Json.strings(c, "bmIds");
        JsonObject o = obj("bmId", bmIds.size() == 1 ? bmIds.get(0) : null, "brandName", brandNames(bmIds));
        o.addProperty("couponId", str(c, "couponId"));
        o.addProperty("title", str(c, "title"));
        o.addProperty("isFree", Json.num(c, "redeemPoint") == 0);
        for (String key : new String[] {"imgUrl", "thumbnailImgUrl", "detailImgUrl", "redeemPoint", "onlineDtm",
                "offlineDtm", "redeemStartDtm", "redeemEndDtm", "publishDtm", "content"}) {
            o.add(key, c.get(key));
        }
        o.add("brands", brandsJson(bmIds));
        return o;
    }

    private String brandNames(List<String> bmIds) {
        List<String> names = new ArrayList<>();
        for (String bmId : bmIds) names.add(s.brandName(bmId));
        return names.isEmpty() ? null : String.join("、", names);
    }

    /** [{bmId, brandName}], or null for a coupon that serves all brands. */
    private JsonElement brandsJson(List<String> bmIds) {
        List<JsonObject> list = new ArrayList<>();
        for (String bmId : bmIds) list.add(obj("bmId", bmId, "brandName", s.brandName(bmId)));
        return Json.of(list.isEmpty() ? null : list);
    }

    private JsonObject coupon(String couponId) {
        JsonObject c = s.coupons.get(couponId);
        if (c == null) throw fail(301, "查無此優惠券");
        return c;
    }

    private static boolean online(JsonObject c) {
        return State.within(str(c, "onlineDtm"), str(c, "offlineDtm"));
    }

    /** Why this member can't redeem this coupon now (304-307), or null when it can. */
    private Reply.ApiError redeemProblem(Member m, JsonObject c) {
        if (!online(c)) return fail(306, "不在兌換期間內");
        if (c.has("stock") && Json.num(c, "stock") <= 0) return fail(305, "此優惠券已兌換完畢");
        int count = s.redeemCounts.getOrDefault(m.memberNo + "|" + str(c, "couponId"), 0);
        if (c.has("limitPerMember") && count >= Json.num(c, "limitPerMember")) return fail(307, "已達兌換上限");
        if (m.bonus < Json.num(c, "redeemPoint")) return fail(304, "您的點數餘額不足");
        return null;
    }

    private Reply getCouponDetail(JsonObject b) {
        Member m = s.auth(b);
        JsonObject c = coupon(str(b, "couponId"));
        Reply.ApiError problem = redeemProblem(m, c);
        int points = Json.num(c, "redeemPoint");
        JsonObject o = couponJson(c);
        if (o.get("bmId").isJsonNull()) o.addProperty("bmId", "");
        o.addProperty("isCanRedeem", problem == null);
        o.addProperty("redeemBtnDescription", problem != null ? problem.getMessage()
                : points == 0 ? "點擊領取" : points + "點 點數兌換");
        return ok(o);
    }

    /** Online coupons for any of bmIds (a coupon without brands serves all), sorted by points, pages of 20. */
    private Reply getCouponList(JsonObject b) {
        s.auth(b);
        List<String> bmIds = Json.strings(b, "bmIds");
        List<String> ids = Json.strings(b, "couponId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.coupons.values()) {
            List<String> brands = Json.strings(c, "bmIds");
            boolean brandMatch = bmIds.isEmpty() || brands.isEmpty() || brands.stream().anyMatch(bmIds::contains);
            if (online(c) && brandMatch && (ids.isEmpty() || ids.contains(str(c, "couponId")))) list.add(couponJson(c));
        }
        Comparator<JsonObject> byPoints = Comparator.comparingInt(c -> Json.num(c, "redeemPoint"));
        list.sort(Json.bool(b, "isPointSortAsc") ? byPoints : byPoints.reversed());
        JsonObject page = Json.page("coupons", list, Json.num(b, "offset"));
        return ok(obj("next", page.get("next"), "coupons", page.get("coupons")));
    }

    /** Points go down, the member gets a new usable coupon and a bonus-history row. */
    private Reply redeemCoupon(JsonObject b) {
        Member m = s.auth(b);
        JsonObject c = coupon(str(b, "couponId"));
        Reply.ApiError problem = redeemProblem(m, c);
        if (problem != null) throw problem;
        int points = Json.num(c, "redeemPoint");
        m.bonus -= points;
        m.expiringSoonBonus = Math.min(m.expiringSoonBonus, m.bonus);
        if (c.has("stock")) c.addProperty("stock", Json.num(c, "stock") - 1);
        s.redeemCounts.merge(m.memberNo + "|" + str(c, "couponId"), 1, Integer::sum);
        Owned o = s.issue(m, c, !c.has("giveEnable") || Json.bool(c, "giveEnable"));
        List<String> bmIds = Json.strings(c, "bmIds");
        JsonObject row = obj("bonusHistoryId", s.newId("BH"), "couponId", o.id,
                "bmId", bmIds.size() == 1 ? bmIds.get(0) : "", "tranId", s.newId("R"), "tranType", 1,
                "tranTypeName", "點數兌換", "tranDtm", State.wire(State.now()), "pointsType", 2,
                "pointsCnt", points == 0 ? "0" : "-" + points, "redeemItemName", str(c, "title"),
                "storeName", APP_STORE, "cost", 0);
        m.bonusHistory.add(row);
        return ok("兌換成功", Json.pick(row, "bonusHistoryId", "couponId", "bmId", "tranId", "tranType", "tranDtm",
                "pointsType", "pointsCnt", "redeemItemName", "storeName", "cost"));
    }

    private Reply getTheme(JsonObject b) {
        s.auth(b);
        List<JsonObject> themes = new ArrayList<>();
        for (JsonObject theme : Json.objects(s.seed, "themes")) {
            JsonObject t = Json.pick(theme, "layoutType", "tmId", "themeName", "themeSubName", "themeImgUrl", "clickLabel");
            List<JsonObject> list = new ArrayList<>();
            for (String id : Json.strings(theme, "couponIds")) {
                JsonObject c = s.coupons.get(id);
                if (c != null && online(c)) list.add(couponJson(c));
            }
            t.add("coupons", Json.of(list));
            themes.add(t);
        }
        return ok(obj("theme", themes));
    }

    // ---- the member's coupons ----

    private Owned mine(Member m, String id) {
        Owned o = s.owned.get(id);
        if (o == null || !o.owner.equals(m.memberNo)) throw fail(301, "查無此優惠券");
        return o;
    }

    /** An owned coupon as UserCouponResponse; couponStates 1 usable, 2 used, 3 expired, 4 given away. */
    private JsonObject userCoupon(Owned o) {
        JsonObject src = o.source;
        List<String> bmIds = Json.strings(src, "bmIds");
        String[] st = switch (State.stateOf(o)) {
            case "used" -> new String[] {"2", "已使用", "使用時間", State.minute(o.usedDtm)};
            case "expired" -> new String[] {"3", "已過期", "到期時間", State.day(o.redeemEndDtm)};
            case "given" -> new String[] {"4", "已轉贈", "轉贈時間", State.minute(o.givenDtm)};
            default -> new String[] {"1", "可使用", "使用期限",
                    State.day(o.redeemStartDtm) + " ~ " + State.day(o.redeemEndDtm)};
        };
        return obj("couponId", o.id, "bmId", bmIds.size() == 1 ? bmIds.get(0) : null, "brandName", brandNames(bmIds),
                "title", str(src, "title"), "detailImgUrl", str(src, "detailImgUrl"),
                "thumbnailImgUrl", str(src, "thumbnailImgUrl"), "redeemStartDtm", o.redeemStartDtm,
                "redeemEndDtm", o.redeemEndDtm, "redeemType", 1, "couponStates", Integer.parseInt(st[0]),
                "couponStatesName", st[1], "couponStatesTimeTitle", st[2], "couponStatesDtmStr", st[3],
                "content", str(src, "content"), "giveEnable", o.giveEnable && st[0].equals("1"),
                "transferorPhone", o.transferorPhone, "brands", brandsJson(bmIds));
    }

    private Reply getMyCouponList(JsonObject b) {
        Member m = s.auth(b);
        Map<String, List<JsonObject>> buckets = new LinkedHashMap<>();
        for (String state : new String[] {"usable", "used", "expired", "given"}) buckets.put(state, new ArrayList<>());
        List<Owned> list = new ArrayList<>();
        for (Owned o : s.owned.values()) {
            if (o.owner.equals(m.memberNo)) list.add(o);
        }
        list.sort(Comparator.comparing((Owned o) -> State.time(o.redeemEndDtm)));
        for (Owned o : list) buckets.get(State.stateOf(o)).add(userCoupon(o));
        return ok(obj("canUsedCoupons", buckets.get("usable"), "usedCoupons", buckets.get("used"),
                "expiredCoupons", buckets.get("expired"), "transferCoupons", buckets.get("given")));
    }

    private Reply getMyCouponDetail(JsonObject b) {
        Owned o = mine(s.auth(b), str(b, "couponId"));
        JsonObject detail = userCoupon(o);
        detail.remove("brands");
        detail.addProperty("transferorName", o.transferorName);
        return ok(detail);
    }

    /** The code the cashier scans (QR and CODE_128), for a usable coupon only. */
    private Reply getCouponRedeemCode(JsonObject b) {
        Owned o = mine(s.auth(b), str(b, "couponId"));
        if (!"usable".equals(State.stateOf(o))) throw fail(301, "此優惠券目前無法使用");
        JsonObject u = userCoupon(o);
        JsonObject data = obj("redeemCode", o.redeemCode, "isQRCode", true);
        for (String key : new String[] {"couponId", "bmId", "title", "detailImgUrl", "thumbnailImgUrl", "redeemStartDtm",
                "redeemEndDtm", "redeemType", "couponStates", "couponStatesName", "couponStatesTimeTitle",
                "couponStatesDtmStr", "content"}) {
            data.add(key, u.get(key));
        }
        if (data.get("bmId").isJsonNull()) data.addProperty("bmId", "");
        return ok(data);
    }

    /** The coupon moves to the member with that mobile; the giver keeps a given-away record. */
    private Reply giveCoupon(JsonObject b) {
        Member m = s.auth(b);
        Owned o = mine(m, str(b, "couponId"));
        if (!"usable".equals(State.stateOf(o))) throw fail(301, "此優惠券無法轉贈");
        if (!o.giveEnable) throw fail(302, "此優惠券不可轉贈");
        Member receiver = s.byMobile(str(b, "mobileCountryCode"), str(b, "memberMobile"));
        if (receiver == null || !receiver.verified) throw fail(303, "受贈手機號碼尚未註冊會員");
        if (receiver == m) throw fail(302, "不可轉贈給自己");
        Owned record = s.issue(m, o.source, false);
        record.state = "given";
        record.givenDtm = State.wire(State.now());
        record.redeemStartDtm = o.redeemStartDtm;
        record.redeemEndDtm = o.redeemEndDtm;
        o.owner = receiver.memberNo;
        o.transferorPhone = State.localMobile(m);
        o.transferorName = m.name;
        o.giveEnable = false;
        o.redeemCode = "LN" + s.digits(10);
        return ok("轉贈成功", null);
    }

    private Reply getBonusAndTicketNum(JsonObject b) {
        Member m = s.auth(b);
        int usable = 0;
        for (Owned o : s.owned.values()) {
            if (o.owner.equals(m.memberNo) && "usable".equals(State.stateOf(o))) usable++;
        }
        return ok(obj("bonus", m.bonus, "couponNum", usable, "eticketNum", 0, "bookingNum", 0));
    }

    // ---- stamp cards ----

    private JsonObject card(String pointcardId) {
        JsonObject card = s.pointcards.get(pointcardId);
        if (card == null) throw fail(206, "查無此集點卡");
        return card;
    }

    private JsonObject gift(String giftId) {
        JsonObject gift = s.gifts.get(giftId);
        if (gift == null) throw fail(203, "查無此贈品");
        return gift;
    }

    /** The card with this member's stamps; getGiftPoints are the stamp counts of its gifts. */
    private JsonObject cardJson(Member m, JsonObject card) {
        JsonObject o = Json.pick(card, "pointcardId", "bmId", "type", "title", "imgUrl", "detailImgUrl",
                "thumbnailImgUrl", "cardImgUrl", "content", "eventStartDtm", "eventEndDtm", "redeemStartDtm",
                "redeemEndDtm", "maxPoints");
        TreeSet<Integer> giftPoints = new TreeSet<>();
        for (JsonObject gift : s.gifts.values()) {
            if (str(gift, "pointcardId").equals(str(card, "pointcardId"))) giftPoints.add(Json.num(gift, "redeemPoint"));
        }
        o.addProperty("currentPoints", s.stamps(m, str(card, "pointcardId")));
        o.addProperty("brandName", s.brandName(str(card, "bmId")));
        o.add("getGiftPoints", Json.of(giftPoints));
        return o;
    }

    private Reply getPointcardList(JsonObject b) {
        Member m = s.auth(b);
        List<String> bmIds = Json.strings(b, "bmIds");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject card : s.pointcards.values()) {
            boolean started = !State.time(str(card, "eventStartDtm")).isAfter(State.now());
            if (started && (bmIds.isEmpty() || bmIds.contains(str(card, "bmId")))) list.add(cardJson(m, card));
        }
        return ok(Json.page("pointcard", list, Json.num(b, "offset")));
    }

    private Reply getPointcardHistory(JsonObject b) {
        Member m = s.auth(b);
        String cardId = str(card(str(b, "pointcardId")), "pointcardId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : State.newestFirst(m.stampHistory, 0)) {
            if (!str(row, "pointcardId").equals(cardId)) continue;
            JsonObject out = Json.pick(row, "couponId", "bmId", "brandName", "tranId", "tranType", "tranTypeName",
                    "tranDtm", "pointsType", "pointsCnt", "redeemItemName", "storeName", "cost");
            out.addProperty("isNew", State.isRecent(str(row, "tranDtm")));
            rows.add(out);
        }
        return ok(obj("pointcardHistories", rows));
    }

    /** Why this member can't take this gift now (402 outside its period, 401 too few stamps), or null. */
    private Reply.ApiError giftProblem(Member m, JsonObject gift) {
        if (!State.within(str(gift, "eventStartDtm"), str(gift, "eventEndDtm"))) return fail(402, "不在兌換期間內");
        if (s.stamps(m, str(gift, "pointcardId")) < Json.num(gift, "redeemPoint")) return fail(401, "集點數不足");
        return null;
    }

    private JsonObject giftJson(Member m, JsonObject gift, boolean detail) {
        Reply.ApiError problem = giftProblem(m, gift);
        JsonObject o = obj("pointcardGiftId", str(gift, "pointcardGiftId"),
                "bmId", str(card(str(gift, "pointcardId")), "bmId"));
        for (String key : new String[] {"title", "imgUrl", "thumbnailImgUrl", "content"}) o.add(key, gift.get(key));
        o.addProperty("redeemPoint", String.valueOf(Json.num(gift, "redeemPoint")));
        o.addProperty("isRedeemBtnEnable", problem == null);
        o.addProperty("redeemBtnTitle", problem == null ? "立即兌換" : problem.getMessage());
        String[] dates = detail ? new String[] {"eventStartDtm", "eventEndDtm", "redeemStartDtm", "redeemEndDtm"}
                : new String[] {"eventStartDtm", "eventEndDtm"};
        for (String key : dates) o.add(key, gift.get(key));
        return o;
    }

    private Reply getRedeemGiftList(JsonObject b) {
        Member m = s.auth(b);
        String cardId = str(card(str(b, "pointcardId")), "pointcardId");
        Map<String, List<JsonObject>> sections = new LinkedHashMap<>();
        for (JsonObject gift : s.gifts.values()) {
            if (str(gift, "pointcardId").equals(cardId)) {
                sections.computeIfAbsent(str(gift, "sectionTitle"), k -> new ArrayList<>()).add(giftJson(m, gift, false));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        sections.forEach((title, gifts) -> list.add(obj("sectionTitle", title, "pointcardGift", gifts)));
        return ok(obj("currentPoints", s.stamps(m, cardId), "pointcardGiftSection", list));
    }

    /** Stamps go down and the gift arrives among the member's coupons. */
    private Reply redeemGift(JsonObject b) {
        Member m = s.auth(b);
        JsonObject gift = gift(str(b, "pointcardGiftId"));
        Reply.ApiError problem = giftProblem(m, gift);
        if (problem != null) throw problem;
        JsonObject card = card(str(gift, "pointcardId"));
        String bmId = str(card, "bmId");
        int need = Json.num(gift, "redeemPoint");
        JsonObject asCoupon = Json.pick(gift, "title", "content", "thumbnailImgUrl", "redeemStartDtm", "redeemEndDtm");
        asCoupon.add("detailImgUrl", gift.get("imgUrl"));
        asCoupon.add("bmIds", Json.of(List.of(bmId)));
        Owned o = s.issue(m, asCoupon, false);
        JsonObject row = obj("pointcardId", str(card, "pointcardId"), "stamps", -need,
                "pointcardHistoryId", s.newId("PH"), "couponId", o.id, "bmId", bmId, "brandName", s.brandName(bmId),
                "tranId", s.newId("G"), "tranType", 1, "tranTypeName", "兌換贈品",
                "tranDtm", State.wire(State.now()), "pointsType", 2, "pointsCnt", String.valueOf(need),
                "redeemItemName", str(gift, "title"), "storeName", APP_STORE, "cost", 0);
        m.stampHistory.add(row);
        return ok("兌換成功", Json.pick(row, "pointcardHistoryId", "couponId", "bmId", "tranId", "tranType",
                "tranTypeName", "tranDtm", "pointsType", "pointsCnt", "redeemItemName", "storeName", "cost"));
    }
}
