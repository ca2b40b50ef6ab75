// Part of the stand-in for the app's backend (stubs/server): members, login, registration, SMS
// codes, passwords, phone, real-name identity, member info and the token check.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {

    /** One member, as in data/members.json; other areas read and change these fields. */
    static final class Member {
        String memberId;
        String name;
        String telephone;
        String password;
        String payPassword;
        String memberIconUrl;
        String sex;
        String levelId;
        double balance;
        double freezeMoney;
        double currentInvestAsset;
        int integral;
        String registTime;
        String registIp;
        /** openId of a bound third-party sign-in (WeChat/Weibo), or null. */
        String openId;
        String identityName;
        String identityCode;
        /** 1 = real name verified, 0 = not (no identity applied). */
        int legalFlag;
        String identityApplyTime;

        double totalAsset() {
            return balance + freezeMoney + currentInvestAsset;
        }
    }

    /** A member level (普通会员 / 黄金会员 / 钻石会员). */
    static final class Level {
        String id;
        String name;
        String iconUrl;
    }

    private static final class Data {
        List<Level> levels;
        List<Member> members;
    }

    static final List<Member> MEMBERS = new ArrayList<>();
    static final List<Level> LEVELS = new ArrayList<>();
    private static final Map<String, Member> TOKENS = new HashMap<>();
    /** Phones whose code was checked by entry/validateBackSecurityCode, allowed one entry/findPwd. */
    private static final Map<String, Boolean> VALIDATED = new HashMap<>();

    private AccountApi() {
    }

    static void register(Router r) {
        Data d = Db.load("members.json", Data.class);
        LEVELS.addAll(d.levels);
        MEMBERS.addAll(d.members);

        r.on("token/getLoginToken", AccountApi::login);
        r.on("token/checkCurrentTokenExpiress", AccountApi::checkToken);
        r.on("member/toMemberCenter", AccountApi::memberCenter);
        r.on("member/getMemberInfo", AccountApi::memberInfo);
        r.on("benefit/getCurrentLoginMemberLevel", AccountApi::currentLevel);
        r.on("entry/getSecurityCode", AccountApi::registerCode);
        r.on("entry/saveRegister", AccountApi::saveRegister);
        r.on("entry/getPwdSecurityCode", AccountApi::pwdCode);
        r.on("entry/validateBackSecurityCode", AccountApi::validateCode);
        r.on("entry/findPwd", AccountApi::findPwd);
        r.on("member/modifyLoginPassword", AccountApi::modifyLoginPassword);
        r.on("member/modifyMemberPayPassword", AccountApi::modifyPayPassword);
        r.on("member/modifyMemberTelephone", AccountApi::modifyTelephone);
        r.on("member/modifyMemberName", AccountApi::modifyName);
        r.on("identity/applyidentity", AccountApi::applyIdentity);
        r.on("identity/checkIdentity", AccountApi::checkIdentity);
        r.on("identity/toIdentityInfo", AccountApi::identityInfo);
        r.on("entry/checkIosBoundAccount", AccountApi::checkBound);
        r.on("entry/iosBoundThirdparty", AccountApi::boundThirdparty);
    }

    // ---- lookups for the other areas ----

    static Member byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return TOKENS.get(token);
    }

    static Member byId(String memberId) {
        for (Member m : MEMBERS) {
            if (m.memberId.equals(memberId)) {
                return m;
            }
        }
        return null;
    }

    static Member byPhone(String phone) {
        for (Member m : MEMBERS) {
            if (phone != null && phone.equals(m.telephone)) {
                return m;
            }
        }
        return null;
    }

    static Level level(Member m) {
        for (Level l : LEVELS) {
            if (l.id.equals(m.levelId)) {
                return l;
            }
        }
        return LEVELS.get(0);
    }

    /** Issues a new token for the member; it stays valid for the run. */
    static String issueToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, m);
        return token;
    }

    private static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    // ---- login and token ----

    /** token/getLoginToken {account, password, clientInfo, clientDevice} -> LoginEntity. */
    static String login(Req q) {
        String account = q.get("account").trim();
        Member m = byPhone(account);
        if (m == null) {
            for (Member x : MEMBERS) {
                if (account.equals(x.name)) {
                    m = x;
                    break;
                }
            }
        }
        if (m == null || !m.password.equals(q.get("password"))) {
            return Json.fail("用户名或密码错误");
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("access_token", issueToken(m));
        msg.put("memberId", m.memberId);
        return Json.ok(msg);
    }

    /** token/checkCurrentTokenExpiress {access_token}: msg "true" while the token is valid. */
    static String checkToken(Req q) {
        return q.member() != null ? Json.ok("true") : Json.fail("false");
    }

    // ---- member info ----

    /** member/toMemberCenter {access_token} -> MemberCenterEntity. */
    static String memberCenter(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("memberId", m.memberId);
        msg.put("name", m.name);
        msg.put("telephone", m.telephone);
        msg.put("memberIconUrl", m.memberIconUrl);
        msg.put("sex", m.sex);
        msg.put("levelId", m.levelId);
        msg.put("levelName", level(m).name);
        msg.put("balance", Db.money(m.balance));
        msg.put("freezeMoney", Db.money(m.freezeMoney));
        msg.put("currentInvestAsset", Db.money(m.currentInvestAsset));
        msg.put("totalAsset", Db.money(m.totalAsset()));
        msg.put("integral", String.valueOf(m.integral));
        msg.put("legalFlag", m.legalFlag);
        msg.put("registTime", m.registTime);
        return Json.ok(msg);
    }

    /** member/getMemberInfo {access_token} -> MemberInfo. */
    static String memberInfo(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("memberId", m.memberId);
        msg.put("name", m.name);
        msg.put("telephone", m.telephone);
        msg.put("memberIconUrl", m.memberIconUrl);
        msg.put("sex", m.sex);
        return Json.ok(msg);
    }

    /** benefit/getCurrentLoginMemberLevel {access_token} -> CurrentLoginMemberLevelEntity. */
    static String currentLevel(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Level l = level(m);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("id", l.id);
        msg.put("name", l.name);
        msg.put("iconUrl", l.iconUrl);
        return Json.ok(msg);
    }

    // ---- registration and SMS codes ----

    /** entry/getSecurityCode {phone, registIp}: a code for a phone not yet registered (register, new phone). */
    static String registerCode(Req q) {
        String phone = q.get("phone").trim();
        if (!phoneOk(phone)) {
            return Json.fail("请输入正确的手机号");
        }
        if (byPhone(phone) != null) {
            return Json.fail("该手机号已注册");
        }
        Sms.send(phone);
        return Json.ok("验证码已发送");
    }

    /** entry/saveRegister {phone, registIp, password, securityCode}: stores a new member. */
    static String saveRegister(Req q) {
        String phone = q.get("phone").trim();
        String password = q.get("password");
        if (!phoneOk(phone)) {
            return Json.fail("请输入正确的手机号");
        }
        if (byPhone(phone) != null) {
            return Json.fail("该手机号已注册");
        }
        if (!Sms.check(phone, q.get("securityCode"))) {
            return Json.fail("验证码不正确");
        }
        if (password.length() < 8 || password.length() > 16) {
            return Json.fail("密码长度应为8到16位");
        }
        Sms.use(phone);
        Member m = newMember(phone);
        m.password = password;
        m.registIp = q.get("registIp");
        return Json.ok("注册成功");
    }

    private static Member newMember(String phone) {
        Member m = new Member();
        m.memberId = Db.newId();
        m.telephone = phone;
        m.name = "用户" + phone.substring(phone.length() - 4);
        m.password = "";
        m.memberIconUrl = Img.url("avatar_default");
        m.sex = "";
        m.levelId = LEVELS.get(0).id;
        m.registTime = Db.now();
        MEMBERS.add(m);
        return m;
    }

    /** entry/getPwdSecurityCode {phone, registIp}: a code for a password reset, pay password or binding. */
    static String pwdCode(Req q) {
        String phone = q.get("phone").trim();
        if (!phoneOk(phone)) {
            return Json.fail("请输入正确的手机号");
        }
        Sms.send(phone);
        return Json.ok("验证码已发送");
    }

    /** entry/validateBackSecurityCode {securityCode, phone}: checks the code (it stays valid). */
    static String validateCode(Req q) {
        String phone = q.get("phone").trim();
        if (!Sms.check(phone, q.get("securityCode"))) {
            return Json.fail("验证码不正确");
        }
        VALIDATED.put(phone, Boolean.TRUE);
        return Json.ok("验证成功");
    }

    /** entry/findPwd {phone, new_password, repeat_password}: after validateBackSecurityCode for the phone. */
    static String findPwd(Req q) {
        String phone = q.get("phone").trim();
        Member m = byPhone(phone);
        if (m == null) {
            return Json.fail("该手机号未注册");
        }
        if (!VALIDATED.containsKey(phone)) {
            return Json.fail("请先验证手机号");
        }
        String pwd = q.get("new_password");
        if (pwd.isEmpty() || !pwd.equals(q.get("repeat_password"))) {
            return Json.fail("两次密码输入不同");
        }
        VALIDATED.remove(phone);
        Sms.use(phone);
        m.password = pwd;
        return Json.ok("重置密码成功");
    }

    // ---- passwords and phone of the logged-in member ----

    /** member/modifyLoginPassword {oldpassword, newpassword, access_token}. */
    static String modifyLoginPassword(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (!m.password.equals(q.get("oldpassword"))) {
            return Json.fail("原密码不正确");
        }
        if (q.get("newpassword").isEmpty()) {
            return Json.fail("请输入新密码");
        }
        m.password = q.get("newpassword");
        return Json.ok("修改成功");
    }

    /** member/modifyMemberPayPassword {access_token, payPassword, code}: code sent to the member's phone. */
    static String modifyPayPassword(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (!Sms.check(m.telephone, q.get("code"))) {
            return Json.fail("验证码不正确");
        }
        if (q.get("payPassword").isEmpty()) {
            return Json.fail("请输入交易密码");
        }
        Sms.use(m.telephone);
        m.payPassword = q.get("payPassword");
        return Json.ok("修改成功");
    }

    /** member/modifyMemberTelephone {securityCode, phone, access_token}: code sent to the new phone. */
    static String modifyTelephone(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String phone = q.get("phone").trim();
        if (!phoneOk(phone)) {
            return Json.fail("请输入正确的手机号");
        }
        Member other = byPhone(phone);
        if (other != null && other != m) {
            return Json.fail("该手机号已注册");
        }
        if (!Sms.check(phone, q.get("securityCode"))) {
            return Json.fail("验证码不正确");
        }
        Sms.use(phone);
        m.telephone = phone;
        return Json.ok("修改成功");
    }

    /** member/modifyMemberName {name, access_token}: the nickname shown by the member screens. */
    static String modifyName(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String name = q.get("name").trim();
        if (name.isEmpty()) {
            return Json.fail("昵称不能为空");
        }
        m.name = name;
        return Json.ok("修改成功");
    }

    // ---- real-name identity ----

    /** identity/applyidentity {access_token, identityCode, identityName}: the stand-in verifies at once. */
    static String applyIdentity(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String name = q.get("identityName").trim();
        String code = q.get("identityCode").trim();
        if (name.isEmpty() || !code.matches("\\d{17}[\\dXx]|\\d{15}")) {
            return Json.fail("身份信息不正确");
        }
        if (m.legalFlag == 1) {
            return Json.fail("已实名认证");
        }
        m.identityName = name;
        m.identityCode = code;
        m.identityApplyTime = Db.now();
        m.legalFlag = 1;
        return Json.ok("身份验证成功");
    }

    private static JsonObject identity(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.memberId);
        o.addProperty("memberId", m.memberId);
        o.addProperty("identityName", m.identityName);
        o.addProperty("identityCode", m.identityCode);
        o.addProperty("legalFlag", m.legalFlag);
        o.addProperty("legalFlagCn", m.legalFlag == 1 ? "已认证" : "未认证");
        o.addProperty("applyTime", m.identityApplyTime);
        o.addProperty("checkTime", m.identityApplyTime);
        return o;
    }

    /** identity/checkIdentity {access_token} -> [CertifitionCheckEntity]; failure when never applied. */
    static String checkIdentity(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (m.identityCode == null) {
            return Json.fail("未实名认证");
        }
        List<JsonObject> list = new ArrayList<>();
        list.add(identity(m));
        return Json.ok(list);
    }

    /** identity/toIdentityInfo {access_token} -> CertifitiontoIdentityInfoEntity. */
    static String identityInfo(Req q) {
        Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (m.identityCode == null) {
            return Json.fail("未实名认证");
        }
        return Json.ok(identity(m));
    }

    // ---- third-party sign-in ----

    private static Map<String, Object> user(Member m) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("access_token", issueToken(m));
        msg.put("memberId", m.memberId);
        msg.put("name", m.name);
        msg.put("telephone", m.telephone);
        return msg;
    }

    /** entry/checkIosBoundAccount {openId}: bound -> UserBean with a new token; unbound -> failure. */
    static String checkBound(Req q) {
        String openId = q.get("openId");
        if (!openId.isEmpty()) {
            for (Member m : MEMBERS) {
                if (openId.equals(m.openId)) {
                    return Json.ok(user(m));
                }
            }
        }
        return Json.fail("该账号未绑定手机号");
    }

    /**
     * entry/iosBoundThirdparty {securityCode, phone, openId}: binds the openId to the member of the
     * phone (a new member when the phone is not registered) -> UserBean with a new token.
     */
    static String boundThirdparty(Req q) {
        String phone = q.get("phone").trim();
        String openId = q.get("openId");
        if (openId.isEmpty()) {
            return Json.fail("绑定失败");
        }
        if (!Sms.check(phone, q.get("securityCode"))) {
            return Json.fail("验证码不正确");
        }
        Sms.use(phone);
        VALIDATED.remove(phone);
        Member m = byPhone(phone);
        if (m == null) {
            m = newMember(phone);
            m.registIp = q.get("registIp");
        }
        for (Member x : MEMBERS) {
            if (openId.equals(x.openId)) {
                x.openId = null;
            }
        }
        m.openId = openId;
        return Json.ok(user(m));
    }
}
