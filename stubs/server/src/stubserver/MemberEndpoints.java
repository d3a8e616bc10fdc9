/*
 * Handles member accounts, sign-in, notifications and feedback against the in-memory State.
 * register fills the route map, and each handler reads the request body, usually finds the member
 * through s.auth or s.byMemberNo, then returns a Reply or throws a numbered failure. Sign-up and
 * login send a verify code stored under the access token and verify type, and VerifySMS consumes
 * it. For type "2", VerifySMS moves the pending mobile set by EditMemberMobile into place; for any
 * other type it marks the member verified.
 */
package stubserver;

import static stubserver.Json.obj;
import static stubserver.Json.str;
import static stubserver.Reply.fail;
import static stubserver.Reply.ok;

import com.google.gson.JsonObject;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import stubserver.State.Member;
import stubserver.State.Notice;

/** MemberAuth/*, Member/*, Notify/* and CustomerService/*. */
final class MemberEndpoints {
    private static final int SMS_INTERVAL = 60;
    private final State s;

    MemberEndpoints(State state) {
        this.s = state;
    }

    void register(Map<String, Reply.Handler> routes) {
        routes.put("MemberAuth/CheckMobileExist", this::checkMobileExist);
        routes.put("MemberAuth/SendVerifyCode", this::sendVerifyCode);
        routes.put("MemberAuth/VerifySMS", this::verifySms);
        routes.put("MemberAuth/VerifyMember", this::verifyMember);
        routes.put("MemberAuth/Login", this::login);
        routes.put("MemberAuth/ForgotPd", this::forgotPd);
        routes.put("MemberAuth/GetOauthCode", this::getOauthCode);
        routes.put("Member/MemberVoid", this::memberVoid);
        routes.put("Member/GetFuncEntry", b -> ok(obj("appFunc", s.seed.get("funcEntries"))));
        routes.put("Member/GetBonusInfo", this::getBonusInfo);
        routes.put("Member/EditMemberPd", this::editMemberPd);
        routes.put("Member/GetMemberCard", this::getMemberCard);
        routes.put("Member/GetMemberShipAccumulation", this::getAccumulation);
        routes.put("Member/GetMemberData", this::getMemberData);
        routes.put("Member/EditMemberMobile", this::editMemberMobile);
        routes.put("Member/GetBonusHistory", this::getBonusHistory);
        routes.put("Member/GetTranRecord", this::getTranRecord);
        routes.put("Member/GetBenefits", this::getBenefits);
        routes.put("Member/Register", this::register);
        routes.put("Member/SaveInviteCode", this::saveInviteCode);
        routes.put("Member/EditMemberData", this::editMemberData);
        routes.put("Notify/GetNotificationList", this::getNotificationList);
        routes.put("Notify/SaveMemberDevice", this::saveMemberDevice);
        routes.put("Notify/ReadNotification", this::readNotification);
        routes.put("CustomerService/GetCommonProblem", b -> ok(Json.pick(s.seed, "problemCategories", "commonProblem")));
        routes.put("CustomerService/SaveFeedback", this::saveFeedback);
        routes.put("CustomerService/GetRegisterTerms", b -> ok(Json.pick(s.seed, "memberRegisterTerms")));
    }

    // ---- MemberAuth ----

    private Reply checkMobileExist(JsonObject b) {
        Member m = s.byMobile(str(b, "mobileCountryCode"), str(b, "mobile"));
        if (m == null) throw fail(110, "該手機不存在");
        return ok(obj("memberNo", m.memberNo));
    }

    private Reply sendVerifyCode(JsonObject b) {
        Member m = s.auth(b);
        String type = str(b, "verifyType");
        String token = str(b, "memberAccessToken");
        if ("0".equals(type)) {
            s.sendVerifyCode(token, type, m.mobileCountryCode, m.mobile);
        } else if ("2".equals(type)) {
            if (m.pendingMobile == null) throw fail(113, "請先輸入新的手機號碼");
            s.sendVerifyCode(token, type, m.pendingCountryCode, m.pendingMobile);
        } else {
            throw fail(100, "驗證類型錯誤");
        }
        return ok("驗證碼已發送", obj("smsInterval", SMS_INTERVAL));
    }

    private Reply verifySms(JsonObject b) {
        Member m = s.auth(b);
        String type = str(b, "verifyType");
        String key = str(b, "memberAccessToken") + "|" + type;
        String expected = s.verifyCodes.get(key);
        if (expected == null || !expected.equals(str(b, "code").trim())) throw fail(105, "驗證碼錯誤");
        if ("2".equals(type)) {
            if (m.pendingMobile == null) throw fail(113, "請先輸入新的手機號碼");
            Member other = s.byMobile(m.pendingCountryCode, m.pendingMobile);
            if (other != null && other != m) throw fail(101, "此手機號碼已被註冊");
            m.mobileCountryCode = m.pendingCountryCode;
            m.mobile = m.pendingMobile;
            m.pendingCountryCode = null;
            m.pendingMobile = null;
        } else {
            m.verified = true;
        }
        s.verifyCodes.remove(key);
        return ok("驗證成功", obj("memberNo", m.memberNo, "mobile", m.mobile, "mobileCountryCode", m.mobileCountryCode));
    }

    private Reply verifyMember(JsonObject b) {
        Member m = s.auth(b);
        if (!m.pd.equals(str(b, "pd"))) throw fail(104, "密碼錯誤");
        return ok(null);
    }

    /** 0 with a token; 103 with a token (and a fresh SMS code) while the mobile is not verified yet. */
    private Reply login(JsonObject b) {
        Member m = s.byMobile(str(b, "mobileCountryCode"), str(b, "account"));
        if (m == null || !m.pd.equals(str(b, "pd"))) throw fail(102, "帳號或密碼不正確");
        String token = s.newToken(m);
        JsonObject data = obj("memberAccessToken", token, "memberNo", m.memberNo, "mobile", m.mobile,
                "isReset", m.isReset, "mobileCountryCode", m.mobileCountryCode);
        if (!m.verified) {
            s.sendVerifyCode(token, "0", m.mobileCountryCode, m.mobile);
            return new Reply(103, "請先完成手機驗證", data);
        }
        return ok("登入成功", data);
    }

    /** 110 unknown mobile, 108 wrong birthday, else a temporary password by SMS. */
    private Reply forgotPd(JsonObject b) {
        Member m = s.byMobile(str(b, "mobileCountryCode"), str(b, "mobile"));
        if (m == null) throw fail(110, "該手機不存在");
        String[] parts = str(b, "birthday").split("\\D+");
        boolean same = parts.length == 3 && sameNumber(parts[0], m.birthYear)
                && sameNumber(parts[1], m.birthMonth) && sameNumber(parts[2], m.birthDay);
        if (!same) throw fail(108, "生日輸入錯誤");
        m.pd = s.pick("abcdefghjkmnpqrstuvwxyz", 4) + s.digits(4);
        m.isReset = true;
        s.sms(m.mobileCountryCode, m.mobile, "temporary password", m.pd);
        return ok("臨時密碼已傳送至您的手機，請以臨時密碼登入後設定新密碼", null);
    }

    private static boolean sameNumber(String a, String b) {
        try {
            return Integer.parseInt(a) == Integer.parseInt(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Reply getOauthCode(JsonObject b) {
        s.auth(b);
        return ok(obj("code", s.letters(24)));
    }

    private Reply memberVoid(JsonObject b) {
        s.removeMember(s.auth(b));
        return ok("會員帳號已刪除", null);
    }

    // ---- Member ----

    private Reply getBonusInfo(JsonObject b) {
        Member m = s.auth(b);
        return ok(obj("bonus", m.bonus, "expiringSoonBonus", m.expiringSoonBonus, "expiredDtm", m.expiredDtm));
    }

    private Reply editMemberPd(JsonObject b) {
        Member m = s.auth(b);
        if (!m.pd.equals(str(b, "oldPd"))) throw fail(104, "舊密碼錯誤");
        if (str(b, "newPd").isEmpty()) throw fail(100, "請輸入新密碼");
        m.pd = str(b, "newPd");
        m.isReset = false;
        return ok("已變更完成", null);
    }

    private Reply getMemberCard(JsonObject b) {
        Member m = s.auth(b);
        String inviteMsg = str(s.seed, "inviteMsg").replace("{inviteCode}", m.inviteCode);
        return ok(obj("memberName", m.name, "memberCardNo", m.cardNo, "memberShip", tier(m.tier),
                "inviteCode", m.inviteCode, "inviteMsg", inviteMsg,
                "cardEndDate", State.day(m.cardEndDate), "birthday", birthday(m)));
    }

    /** "1990/05/20", or null when no birthday is known. */
    private static String birthday(Member m) {
        try {
            return String.format("%04d/%02d/%02d", Integer.parseInt(m.birthYear), Integer.parseInt(m.birthMonth),
                    Integer.parseInt(m.birthDay));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private JsonObject tier(int code) {
        for (JsonObject tier : Json.objects(s.seed, "tiers")) {
            if (Json.num(tier, "memberShipCode") == code) return tier;
        }
        return Json.objects(s.seed, "tiers").get(0);
    }

    /** Totals over the purchases of the last twelve months. */
    private Reply getAccumulation(JsonObject b) {
        Member m = s.auth(b);
        int cost = 0;
        int count = 0;
        for (JsonObject r : m.records) {
            if (State.inLastMonths(str(r, "tranDtm"), 12)) {
                cost += Json.num(r, "cost");
                count++;
            }
        }
        return ok(obj("bonus", m.bonus, "expiringSoonBonus", m.expiringSoonBonus, "expiredDtm", m.expiredDtm,
                "totalConsumptionCost", cost, "totalConsumptionCnt", count));
    }

    private Reply getMemberData(JsonObject b) {
        Member m = s.auth(b);
        if (!m.pd.equals(str(b, "pd"))) throw fail(104, "密碼錯誤");
        return ok(obj("memberNo", m.memberNo, "name", m.name, "mobile", m.mobile, "birthYear", m.birthYear,
                "birthMonth", m.birthMonth, "birthDay", m.birthDay, "gender", m.gender, "email", m.email,
                "address", Json.pick(m.address, "province", "city", "street"), "invoiceInfo", m.invoiceInfo,
                "mobileCountryCode", m.mobileCountryCode));
    }

    /** Keeps the new mobile pending and sends it a code; VerifySMS type "2" applies it. */
    private Reply editMemberMobile(JsonObject b) {
        Member m = s.auth(b);
        if (!m.pd.equals(str(b, "pd"))) throw fail(104, "密碼錯誤");
        String cc = State.normCountryCode(str(b, "mobileCountryCode"));
        String mobile = State.normMobile(str(b, "mobile"));
        if (mobile.isEmpty()) throw fail(100, "請輸入手機號碼");
        Member other = s.byMobile(cc, mobile);
        if (other == m) throw fail(100, "新手機號碼與目前的號碼相同");
        if (other != null) throw fail(101, "此手機號碼已被註冊");
        m.pendingCountryCode = cc;
        m.pendingMobile = mobile;
        s.sendVerifyCode(str(b, "memberAccessToken"), "2", cc, mobile);
        return ok("驗證碼已發送", null);
    }

    /** dateInterval = months back (0 or less: all), offset = first row, pages of 20. */
    private Reply getBonusHistory(JsonObject b) {
        Member m = s.auth(b);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : State.newestFirst(m.bonusHistory, Json.num(b, "dateInterval"))) {
            JsonObject out = row.deepCopy();
            out.addProperty("isNew", State.isRecent(str(row, "tranDtm")));
            rows.add(out);
        }
        return ok(Json.page("bonusHistories", rows, Json.num(b, "offset")));
    }

    private Reply getTranRecord(JsonObject b) {
        Member m = s.auth(b);
        return ok(Json.page("records", State.newestFirst(m.records, Json.num(b, "dateInterval")), Json.num(b, "offset")));
    }

    private Reply getBenefits(JsonObject b) {
        JsonObject benefits = Json.object(s.seed, "benefits");
        return ok(obj("eventTerms", str(benefits, "eventTerms"), "memberBenefitsUrl", str(benefits, "memberBenefitsUrl"),
                "memberShip", s.seed.get("tiers")));
    }

    /** Creates an unverified member with a token and sends the first verify code. */
    private Reply register(JsonObject b) {
        JsonObject info = Json.object(b, "memberInfo");
        if (info == null || str(info, "name").isBlank() || str(info, "mobile").isBlank() || str(info, "pd").isEmpty()) {
            throw fail(100, "請填寫完整的會員資料");
        }
        String cc = State.normCountryCode(str(info, "mobileCountryCode"));
        if (s.byMobile(cc, str(info, "mobile")) != null) throw fail(101, "此手機號碼已註冊");
        Member m = new Member();
        m.memberNo = s.newId("M00");
        m.cardNo = "886" + s.digits(7);
        m.mobileCountryCode = cc;
        m.mobile = State.normMobile(str(info, "mobile"));
        m.verified = false;
        m.inviteCode = s.letters(6);
        m.cardEndDate = State.wire(State.now().plus(365, ChronoUnit.DAYS));
        m.expiredDtm = m.cardEndDate;
        applyInfo(m, info);
        m.pd = str(info, "pd");
        m.birthYear = str(info, "birthYear");
        m.birthMonth = str(info, "birthMonth");
        m.birthDay = str(info, "birthDay");
        Member referrer = byInviteCode(str(info, "inviteCode"));
        if (referrer != null) m.referrer = referrer.memberNo;
        s.members.put(m.memberNo, m);
        s.addBroadcasts(m);
        String token = s.newToken(m);
        s.sendVerifyCode(token, "0", cc, m.mobile);
        return ok("註冊成功，請輸入簡訊驗證碼", obj("memberAccessToken", token, "smsInterval", SMS_INTERVAL));
    }

    /** Name, gender, e-mail, address and invoice info; fields missing from the body stay as they are. */
    private static void applyInfo(Member m, JsonObject info) {
        if (!str(info, "name").isBlank()) m.name = str(info, "name").trim();
        if (!str(info, "gender").isEmpty()) m.gender = str(info, "gender");
        if (info.has("email") && !info.get("email").isJsonNull()) m.email = str(info, "email");
        JsonObject address = Json.object(info, "address");
        if (address != null) m.address = Json.pick(address, "province", "city", "street");
        if (info.has("invoiceInfo") && !info.get("invoiceInfo").isJsonNull()) m.invoiceInfo = str(info, "invoiceInfo");
    }

    private Member byInviteCode(String code) {
        for (Member m : s.members.values()) {
            if (!code.isBlank() && m.inviteCode.equalsIgnoreCase(code.trim())) return m;
        }
        return null;
    }

    private Reply saveInviteCode(JsonObject b) {
        Member m = s.auth(b);
        if (str(b, "inviteCode").isBlank()) throw fail(100, "請輸入邀請碼");
        Member referrer = byInviteCode(str(b, "inviteCode"));
        if (referrer == null) throw fail(106, "邀請碼不存在");
        if (referrer == m) throw fail(106, "不可輸入自己的邀請碼");
        if (!m.referrer.isEmpty() && !m.referrer.equals(referrer.memberNo)) throw fail(107, "已輸入過邀請碼");
        m.referrer = referrer.memberNo;
        return ok(null);
    }

    private Reply editMemberData(JsonObject b) {
        Member m = s.auth(b);
        JsonObject info = Json.object(b, "memberInfo");
        if (info == null) throw fail(100, "請填寫會員資料");
        applyInfo(m, info);
        return ok("已變更完成", null);
    }

    // ---- Notify ----

    private Reply getNotificationList(JsonObject b) {
        Member m = s.byMemberNo(b);
        int type = Json.num(b, "notificationType");
        List<Notice> list = new ArrayList<>();
        for (Notice n : s.notices) {
            if (n.memberNo.equals(m.memberNo) && !n.deleted && Json.num(n.def, "notificationType") == type
                    && !State.time(str(n.def, "pushDtm")).isAfter(State.now())) {
                list.add(n);
            }
        }
        list.sort(Comparator.comparing((Notice n) -> State.time(str(n.def, "pushDtm"))).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Notice n : list) {
            JsonObject o = Json.pick(n.def, "ndId", "notificationTitle", "notificationContent", "notificationType",
                    "pushDtm", "sourceType", "nmId", "webUrl");
            o.addProperty("mnId", n.mnId);
            o.addProperty("isReaded", n.read);
            o.add("thumbnailImgUrl", Json.of(n.def.has("thumbnailImgUrl") ? str(n.def, "thumbnailImgUrl") : null));
            out.add(o);
        }
        return ok(obj("notification", out));
    }

    private Reply saveMemberDevice(JsonObject b) {
        Member m = s.byMemberNo(b);
        if (str(b, "fcmToken").isEmpty()) throw fail(100, "缺少裝置推播代碼");
        m.fcmTokens.add(str(b, "fcmToken"));
        return ok(null);
    }

    /** changeType 1 marks the rows read, 2 deletes them; rows are found by mnId alone. */
    private Reply readNotification(JsonObject b) {
        int change = Json.num(b, "changeType");
        if (change != 1 && change != 2) throw fail(100, "參數錯誤");
        List<String> ids = Json.strings(b, "mnIds");
        for (Notice n : s.notices) {
            if (ids.contains(n.mnId)) {
                if (change == 1) n.read = true;
                else n.deleted = true;
            }
        }
        return ok(null);
    }

    // ---- CustomerService ----

    private Reply saveFeedback(JsonObject b) {
        Member m = s.byMemberNo(b);
        if (str(b, "feedback").isBlank()) throw fail(100, "請輸入您的意見");
        JsonObject record = Json.pick(b, "bmId", "cdId", "memberNo", "email", "feedback");
        record.addProperty("images", Json.strings(b, "imgData").size());
        record.addProperty("dtm", State.wire(State.now()));
        s.feedback.add(record);
        System.out.println("[Feedback from " + m.memberNo + "] " + str(b, "feedback"));
        return ok("感謝您的寶貴意見", null);
    }
}
