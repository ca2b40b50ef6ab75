// Part of the stand-in for the app's backend (stubs/server): assets, balance details, income,
// recharge and withdrawal records, bank cards, withdrawing and opening the pay wallet.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serves the wallet endpoints from in-memory lists: register loads wallet.json and banks.json
 * through Db.load into the static lists and then binds each path to a handler on the Router, so
 * the lists stay empty until it runs. Each handler finds the caller with q.member(). The record
 * lists keep only the caller's entries of one state or flag, insert each at index 0 so later
 * entries come first, and page them with Db.page. Binding a card runs cardProblem before saving.
 * That check needs a verified identity, a 16 to 19 digit number whose prefix matches a bank's
 * cardBins, the verified name, and a number not yet bound. addWithdraw takes the amount off
 * m.balance and adds a withdrawal with flag 0. Opening a wallet needs three calls in order:
 * toUserSendSms stores an SMS session under a new token, toUsercheckSms marks it checked for the
 * same member, and openUserInfo requires that checked session, adds the Wallet and removes the
 * token.
 */
final class WalletApi {

    /** A bound bank card (withdraw account). */
    static final class Card {
        String id;
        String memberId;
        String name;
        String bankNo;
        String bankCode;
        String bankName;
        String bankAddress;
        String subbranch;
        String createTime;
    }

    /** A withdrawal; withdrawFlag 0 = under review, 1 = paid out, 2 = failed. */
    static final class Withdrawal {
        String id;
        String memberId;
        String bankId;
        double withdrawMoney;
        String applyTime;
        int withdrawFlag;
    }

    static final class Recharge {
        String memberId;
        String createTime;
        String payWayCn;
        double tradeMoney;
    }

    /** A balance entry; state underway (under review), freeze (frozen) or revive (unfrozen). */
    static final class Freeze {
        String memberId;
        String state;
        double freezeMoney;
        double interest;
        String createTime;
        String preUnFreezeTime;
    }

    static final class Interest {
        String memberId;
        String createTime;
        double interest;
        double totalTradeMoney;
    }

    static final class ShareRecord {
        String memberId;
        String createTime;
        double earnings;
        double totalTrade;
    }

    /** A bank of data/banks.json, found by the first digits of a card number. */
    static final class Bank {
        String bankCode;
        String bankName;
        String iconUrl;
        List<String> cardBins;
        String cardType;
    }

    /** An opened pay wallet (mywallet/openUserInfo). */
    static final class Wallet {
        String memberId;
        String phone;
        String name;
        String idCard;
        String expIdCard;
        String typeExpIdCard;
        String job;
        String province;
        String city;
        String district;
        String address;
        String payPassword;
        String openTime;
    }

    /** The SMS step of opening a wallet, found by the token that toUserSendSms hands out. */
    private static final class SmsSession {
        String memberId;
        String phone;
        boolean checked;
    }

    private static final class Data {
        List<Card> cards;
        List<Withdrawal> withdrawals;
        List<Recharge> recharges;
        List<Freeze> freezes;
        List<Interest> interests;
        List<ShareRecord> shareRecords;
    }

    private static final class BankData {
        List<Bank> banks;
    }

    static final List<Card> CARDS = new ArrayList<>();
    static final List<Withdrawal> WITHDRAWALS = new ArrayList<>();
    static final List<Recharge> RECHARGES = new ArrayList<>();
    static final List<Freeze> FREEZES = new ArrayList<>();
    static final List<Interest> INTERESTS = new ArrayList<>();
    static final List<ShareRecord> SHARE_RECORDS = new ArrayList<>();
    static final List<Bank> BANKS = new ArrayList<>();
    static final List<Wallet> WALLETS = new ArrayList<>();
    private static final Map<String, SmsSession> SMS_SESSIONS = new HashMap<>();

    private static final String[] FLAG_CN = {"审核中", "提现成功", "提现失败"};

    private WalletApi() {
    }

    static void register(Router r) {
        Data d = Db.load("wallet.json", Data.class);
        CARDS.addAll(d.cards);
        WITHDRAWALS.addAll(d.withdrawals);
        RECHARGES.addAll(d.recharges);
        FREEZES.addAll(d.freezes);
        INTERESTS.addAll(d.interests);
        SHARE_RECORDS.addAll(d.shareRecords);
        BankData b = Db.load("banks.json", BankData.class);
        BANKS.addAll(b.banks);

        r.on("asset/toAsset", WalletApi::toAsset);
        r.on("freeze/getUnderwayList", q -> freezeList(q, "underway"));
        r.on("freeze/getFreezeList", q -> freezeList(q, "freeze"));
        r.on("freeze/getFreezeReviveList", q -> freezeList(q, "revive"));
        r.on("interest/getInterestDetail", WalletApi::interestDetail);
        r.on("sharerecord/getShareRecordList", WalletApi::shareRecordList);
        r.on("recharge/getRechargeList", WalletApi::rechargeList);
        r.on("withdraw/getWithdrawList", q -> withdrawList(q, 0));
        r.on("withdraw/getWithdrawSuccessList", q -> withdrawList(q, 1));
        r.on("withdraw/getWithdrawFailList", q -> withdrawList(q, 2));
        r.on("bank/toMybank", WalletApi::myBanks);
        r.on("bank/checkBankInfo", WalletApi::checkBankInfo);
        r.on("bank/saveBank", WalletApi::saveBank);
        r.on("bank/getBankInfo", WalletApi::bankInfo);
        r.on("withdraw/toWithdrawPanel", WalletApi::withdrawPanel);
        r.on("withdraw/addWithdrawAsset", WalletApi::addWithdraw);
        r.on("mywallet/toUserSendSms", WalletApi::walletSendSms);
        r.on("mywallet/toUsercheckSms", WalletApi::walletCheckSms);
        r.on("mywallet/openUserInfo", WalletApi::openWallet);
    }

    // ---- helpers ----

    /** The answer of a paged list: {"list":[...]} (the list screens parse msg whatever the status). */
    private static Map<String, Object> listMsg(List<?> page) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("list", page);
        return msg;
    }

    /** For the list screens an unknown token gets a failure whose msg is an empty list, which they show as "no data". */
    private static String noMember() {
        return Json.answer(Json.FAILURE, listMsg(new ArrayList<>()));
    }

    private static List<Card> cards(AccountApi.Member m) {
        List<Card> list = new ArrayList<>();
        for (Card c : CARDS) {
            if (c.memberId.equals(m.memberId)) {
                list.add(c);
            }
        }
        return list;
    }

    private static Card card(String id) {
        for (Card c : CARDS) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static Bank bankOf(String cardNo) {
        for (Bank b : BANKS) {
            for (String bin : b.cardBins) {
                if (cardNo.startsWith(bin)) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Checks a card number for the member; the failure text, or null when the card may be bound. */
    private static String cardProblem(AccountApi.Member m, String cardNo, String name) {
        if (m.legalFlag != 1) {
            return "请先实名认证";
        }
        if (!cardNo.matches("\\d{16,19}") || bankOf(cardNo) == null) {
            return "无法识别的银行卡号";
        }
        if (!name.equals(m.identityName)) {
            return "持卡人姓名与实名认证姓名不一致";
        }
        for (Card c : CARDS) {
            if (c.bankNo.equals(cardNo)) {
                return "该银行卡已绑定";
            }
        }
        return null;
    }

    private static Map<String, Object> bankBean(Card c) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", c.id);
        o.put("bankCode", c.bankCode);
        o.put("bankNo", c.bankNo);
        o.put("bankName", c.bankName);
        return o;
    }

    // ---- assets and records ----

    /** asset/toAsset {access_token} -> AssEntity: the interest earned so far. */
    static String toAsset(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        double total = 0;
        for (Interest i : INTERESTS) {
            if (i.memberId.equals(m.memberId)) {
                total += i.interest;
            }
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("interestTotal", Db.money(total));
        return Json.ok(msg);
    }

    /** freeze/get*List {access_token, pStart, pCount} -> Balance1/2/3Entity, newest first. */
    static String freezeList(Req q, String state) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Freeze f : FREEZES) {
            if (f.memberId.equals(m.memberId) && f.state.equals(state)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("createTime", f.createTime);
                o.put("freezeMoney", Db.money(f.freezeMoney));
                o.put("interest", Db.money(f.interest));
                o.put("preUnFreezeTime", f.preUnFreezeTime);
                all.add(0, o);
            }
        }
        return Json.ok(listMsg(Db.page(all, q)));
    }

    /** interest/getInterestDetail {access_token, pStart, pCount} -> InCome1Entity, newest first. */
    static String interestDetail(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Interest i : INTERESTS) {
            if (i.memberId.equals(m.memberId)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("createTime", i.createTime);
                o.put("interest", Db.money(i.interest));
                o.put("totalTradeMoney", Db.money(i.totalTradeMoney));
                all.add(0, o);
            }
        }
        return Json.ok(listMsg(Db.page(all, q)));
    }

    /** sharerecord/getShareRecordList {access_token, pStart, pCount} -> InCome2Entity, newest first. */
    static String shareRecordList(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (ShareRecord s : SHARE_RECORDS) {
            if (s.memberId.equals(m.memberId)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("createTime", s.createTime);
                o.put("earnings", Db.money(s.earnings));
                o.put("totalTrade", Db.money(s.totalTrade));
                all.add(0, o);
            }
        }
        return Json.ok(listMsg(Db.page(all, q)));
    }

    /** recharge/getRechargeList {pCount, access_token, pStart} -> MyRechargeListEntity, newest first. */
    static String rechargeList(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Recharge r : RECHARGES) {
            if (r.memberId.equals(m.memberId)) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("createTime", r.createTime);
                o.put("payWayCn", r.payWayCn);
                o.put("tradeMoney", Db.money(r.tradeMoney));
                all.add(0, o);
            }
        }
        return Json.ok(listMsg(Db.page(all, q)));
    }

    /** withdraw/get*List {access_token, pStart, pCount} -> MyWithDrawEntity of one flag, newest first. */
    static String withdrawList(Req q, int flag) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return noMember();
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Withdrawal w : WITHDRAWALS) {
            if (w.memberId.equals(m.memberId) && w.withdrawFlag == flag) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", w.id);
                o.put("applyTime", w.applyTime);
                o.put("withdrawFlagCn", FLAG_CN[w.withdrawFlag]);
                o.put("withdrawMoney", Db.money(w.withdrawMoney));
                all.add(0, o);
            }
        }
        return Json.ok(listMsg(Db.page(all, q)));
    }

    // ---- bank cards ----

    /** bank/toMybank {access_token} -> [MyBankListEntity]; failure when no card is bound. */
    static String myBanks(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Card c : cards(m)) {
            list.add(bankBean(c));
        }
        if (list.isEmpty()) {
            return Json.fail("您还没有绑定银行卡");
        }
        return Json.ok(list);
    }

    /** bank/checkBankInfo {access_token, cardNo, name} -> MyBankAddInfoEntity (sign_type = bank code). */
    static String checkBankInfo(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String cardNo = q.get("cardNo").trim();
        String problem = cardProblem(m, cardNo, q.get("name").trim());
        if (problem != null) {
            return Json.fail(problem);
        }
        Bank b = bankOf(cardNo);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("bank_name", b.bankName);
        msg.put("card_type", b.cardType);
        msg.put("sign_type", b.bankCode);
        return Json.ok(msg);
    }

    /** bank/saveBank {name, subbranch, access_token, bankAddress, bankName, bankCode, cardNo}: binds the card. */
    static String saveBank(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String cardNo = q.get("cardNo").trim();
        String problem = cardProblem(m, cardNo, q.get("name").trim());
        if (problem != null) {
            return Json.fail(problem);
        }
        if (q.get("bankAddress").trim().isEmpty()) {
            return Json.fail("请选择开户地区");
        }
        if (q.get("subbranch").trim().isEmpty()) {
            return Json.fail("请输入开户支行");
        }
        Bank b = bankOf(cardNo);
        Card c = new Card();
        c.id = Db.newId();
        c.memberId = m.memberId;
        c.name = q.get("name").trim();
        c.bankNo = cardNo;
        c.bankCode = b.bankCode;
        c.bankName = b.bankName;
        c.bankAddress = q.get("bankAddress").trim();
        c.subbranch = q.get("subbranch").trim();
        c.createTime = Db.now();
        CARDS.add(c);
        return Json.ok("添加成功");
    }

    /** bank/getBankInfo {bankId} -> MyBankBean. */
    static String bankInfo(Req q) {
        Card c = card(q.get("bankId"));
        if (c == null) {
            return Json.fail("银行卡不存在");
        }
        return Json.ok(bankBean(c));
    }

    // ---- withdrawing ----

    /**
     * withdraw/toWithdrawPanel {access_token}: status warningidentity (not verified), warningbank
     * (no card) or warningpaypwd (no pay password); else success with the first card as BankBean.
     */
    static String withdrawPanel(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        if (m.legalFlag != 1) {
            return Json.answer("warningidentity", "请先实名认证");
        }
        List<Card> cards = cards(m);
        if (cards.isEmpty()) {
            return Json.answer("warningbank", "请先绑定银行卡");
        }
        if (m.payPassword == null || m.payPassword.isEmpty()) {
            return Json.answer("warningpaypwd", "请先设置交易密码");
        }
        return Json.ok(bankBean(cards.get(0)));
    }

    /**
     * withdraw/addWithdrawAsset {access_token, bankId, paypwd, bankBlance}: checks the pay password
     * and the amount (at least 10, at most the balance), takes it off the balance and records the
     * withdrawal as under review.
     */
    static String addWithdraw(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        Card c = card(q.get("bankId"));
        if (c == null || !c.memberId.equals(m.memberId)) {
            return Json.fail("请选择银行卡");
        }
        if (m.payPassword == null || !m.payPassword.equals(q.get("paypwd"))) {
            return Json.fail("密码不正确！");
        }
        double money = q.getDouble("bankBlance", 0);
        if (money < 10) {
            return Json.fail("提现金额不能低于10元！");
        }
        if (money > m.balance) {
            return Json.fail("余额不足");
        }
        m.balance -= money;
        Withdrawal w = new Withdrawal();
        w.id = Db.newId();
        w.memberId = m.memberId;
        w.bankId = c.id;
        w.withdrawMoney = money;
        w.applyTime = Db.now();
        w.withdrawFlag = 0;
        WITHDRAWALS.add(w);
        return Json.ok("提现申请已提交");
    }

    // ---- pay wallet ----

    /** mywallet/toUserSendSms {access_token, phone}: sends a code -> MyWallet1Entity {token}. */
    static String walletSendSms(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        String phone = q.get("phone").trim();
        if (!phone.matches("1\\d{10}")) {
            return Json.fail("请输入正确的手机号");
        }
        Sms.send(phone);
        SmsSession s = new SmsSession();
        s.memberId = m.memberId;
        s.phone = phone;
        String token = UUID.randomUUID().toString().replace("-", "");
        SMS_SESSIONS.put(token, s);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("token", token);
        return Json.ok(msg);
    }

    /** mywallet/toUsercheckSms {token, access_token, code}: checks the code sent for that token. */
    static String walletCheckSms(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        SmsSession s = SMS_SESSIONS.get(q.get("token"));
        if (s == null || !s.memberId.equals(m.memberId) || !Sms.check(s.phone, q.get("code"))) {
            return Json.fail("验证码不正确");
        }
        Sms.use(s.phone);
        s.checked = true;
        return Json.ok("验证成功");
    }

    /**
     * mywallet/openUserInfo {addr_pro, type_expidcard, no_idcard, addr_dist, exp_idcard, oid_job,
     * token, addr_city, addr_conn, name_user, access_token, pwd_pay}: opens the member's wallet once
     * the phone of the token was checked.
     */
    static String openWallet(Req q) {
        AccountApi.Member m = q.member();
        if (m == null) {
            return Json.expired();
        }
        for (Wallet w : WALLETS) {
            if (w.memberId.equals(m.memberId)) {
                return Json.fail("您已开户");
            }
        }
        SmsSession s = SMS_SESSIONS.get(q.get("token"));
        if (s == null || !s.checked || !s.memberId.equals(m.memberId)) {
            return Json.fail("请先验证手机号");
        }
        if (q.get("name_user").trim().isEmpty() || !q.get("no_idcard").trim().matches("\\d{17}[\\dXx]|\\d{15}")) {
            return Json.fail("身份信息不正确");
        }
        if (!q.get("pwd_pay").matches("\\d{6}")) {
            return Json.fail("交易密码格式错误");
        }
        if (q.get("exp_idcard").trim().isEmpty() || q.get("oid_job").trim().isEmpty()
                || q.get("addr_pro").isEmpty() || q.get("addr_city").isEmpty() || q.get("addr_dist").isEmpty()
                || q.get("addr_conn").trim().isEmpty()) {
            return Json.fail("开户信息不完整");
        }
        Wallet w = new Wallet();
        w.memberId = m.memberId;
        w.phone = s.phone;
        w.name = q.get("name_user").trim();
        w.idCard = q.get("no_idcard").trim();
        w.expIdCard = q.get("exp_idcard").trim();
        w.typeExpIdCard = q.get("type_expidcard");
        w.job = q.get("oid_job");
        w.province = q.get("addr_pro");
        w.city = q.get("addr_city");
        w.district = q.get("addr_dist");
        w.address = q.get("addr_conn").trim();
        w.payPassword = q.get("pwd_pay");
        w.openTime = Db.now();
        WALLETS.add(w);
        SMS_SESSIONS.remove(q.get("token"));
        return Json.ok("开户成功");
    }
}
