package com.app.taoxin.stub.server;

import java.util.List;
import java.util.Map;

/** Part of the stand-in server (see StubServer): account endpoints — register, log in, user info, addresses. */
final class Account extends Api.Domain {
    Account(Api api) {
        super(api);
        on("MRet", this::mobileMsg, "MGetMobileMsg");
        on("MAccount", this::regist, "MRegist");
        on("MAccount", this::login, "MLogin");
        on("MAccount", this::forget, "MForgetPassword");
        on("MUser", q -> user(q.me(), q), "MGetUserInfo");
        on("SUser", this::socialUser, "SGetUserInfo");
        on("MUser", this::update, "MUpdateUser");
        on("MRet", q -> {
            Map<String, Object> u = q.me();
            u.put("city", q.s("city"));
            u.put("location", q.s("location"));
            return ok(q.s("city"));
        }, "MUpdateUserAddress");
        on("MUserAddressList", q -> Db.row("address", db.where("addresses", "userId", q.me().get("id"))), "MMyAddressList");
        on("MRet", this::editAddress, "MEditAddress");
        on("MRet", q -> {
            Map<String, Object> a = need("addresses", q.s("addressId", "id"));
            if (!a.get("userId").equals(q.me().get("id"))) throw new Api.Fail(1, "不是你的地址");
            db.remove("addresses", a.get("id"));
            return ok("删除成功");
        }, "MDelMyAddress");
        on("MRet", this::sign, "MUserSign");
        on("MRet", q -> {
            db.add("feedback", Db.row("userId", q.uid(), "content", q.s("content"), "time", Db.now()));
            return ok("感谢您的反馈");
        }, "MFeedback");
        on("TypeInfoCount", q -> {
            String me = q.uid();
            return Db.row("sysinfo", unread(me, 1), "interaction", unread(me, 2), "logistics", unread(me, 3));
        }, "MCountTypeNotify");
        on("MRet", q -> {
            Map<String, Object> u = q.me(), inviter = db.get("users", q.s("mobile", "inviteId", "id"));
            if (inviter == null) inviter = first(db.where("users", "phone", q.s("mobile", "inviteId", "id")));
            if (inviter == null || inviter == u) throw new Api.Fail(1, "邀请人不存在");
            u.put("inviterId", inviter.get("id"));
            return ok("绑定成功");
        }, "MV2BindInviteId");
        on("MSellerList", q -> {
            Map<String, Object> u = q.me();
            List<Map<String, Object>> juniors = db.where("users", "inviterId", u.get("id"));
            return Db.row("superior", db.get("users", u.get("inviterId")), "junior", juniors.size(), "list", q.page(juniors));
        }, "MUserLevelList");
        on("MRet", q -> {
            // type 10000: may the store page (FrgStoreDetail) show store "value"? code 0 closes it with msg
            if (q.i("type") == 10000) return db.get("stores", q.s("value")) != null ? ok(q.s("value")) : ret(0, "商家不存在");
            Map<String, Object> u = first(db.where("users", "phone", q.s("value")));
            return u == null ? ret(0, "用户不存在") : ret(1, u.get("nickName"));
        }, "MGetgreadUser");
    }

    static Map<String, Object> first(List<Map<String, Object>> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    private int unread(String me, int type) {
        return db.where("notify", n -> Db.str(n.get("type")).equals(String.valueOf(type)) && Proto.dbl(n.get("isRead")) != 1
                && (n.get("userId") == null || Db.str(n.get("userId")).equals(me))).size();
    }

    private Object mobileMsg(Api.Q q) {
        String phone = q.s("phone");
        if (!phone.matches("1\\d{10}")) throw new Api.Fail(1, "手机号格式不正确");
        String code = String.format("%06d", Math.abs((phone + System.nanoTime()).hashCode()) % 1000000);
        db.t("sms").removeIf(r -> phone.equals(r.get("phone")));
        db.add("sms", Db.row("phone", phone, "code", code, "type", q.s("type")));
        return ok(code);
    }

    private void checkCode(Api.Q q) {
        Map<String, Object> sms = first(db.where("sms", "phone", q.s("phone")));
        if (sms == null || !sms.get("code").equals(q.s("code"))) throw new Api.Fail(1, "验证码错误");
        db.remove("sms", sms.get("id"));
    }

    private Object regist(Api.Q q) {
        if (!db.where("users", "phone", q.s("phone")).isEmpty()) throw new Api.Fail(1, "该手机号已注册");
        if (q.s("password").length() < 6) throw new Api.Fail(1, "密码至少6位");
        checkCode(q);
        String phone = q.s("phone");
        // RegistRequest sends the sex as "type" and the birth date (FraRegister's age picker) as "age"
        Map<String, Object> u = db.add("users", Db.row("phone", phone, "password", q.s("password"),
                "nickName", "用户" + phone.substring(7), "headImg", "", "sex", q.i("type"), "age", q.s("age"),
                "money", "0.00", "card", "0.00", "redBonus", "0.00", "credit", 0, "vip", 1, "isSign", 0, "device", q.s("device"), "createTime", Db.now()));
        // the invite code 邀请赚翻天 shows is the inviter's id; a phone is taken too
        Map<String, Object> inviter = db.get("users", q.s("inviteCode"));
        if (inviter == null) inviter = first(db.where("users", "phone", q.s("inviteCode")));
        if (inviter != null) u.put("inviterId", inviter.get("id"));
        return account(u);
    }

    private Map<String, Object> account(Map<String, Object> u) {
        u.put("verify", "vk" + db.newId() + Long.toHexString(System.nanoTime() & 0xffffff));
        return Db.row("id", u.get("id"), "verify", u.get("verify"));
    }

    private Object login(Api.Q q) {
        Map<String, Object> u = first(db.where("users", "phone", q.s("phone")));
        // passwords travel and are kept as the MD5 hex the app's PasswordEncoder makes (seed: MD5 of "123456")
        if (u == null || !q.s("password").equals(u.get("password"))) throw new Api.Fail(1, "手机号或密码错误");
        u.put("device", q.s("device"));
        return account(u);
    }

    private Object forget(Api.Q q) {
        Map<String, Object> u = first(db.where("users", "phone", q.s("phone")));
        if (u == null) throw new Api.Fail(1, "该手机号未注册");
        checkCode(q);
        u.put("password", q.s("password"));
        return account(u);
    }

    /** MUser of {@code u}, with the counts computed from the tables. */
    Map<String, Object> user(Map<String, Object> u, Api.Q q) {
        u.put("isSign", Db.now().substring(0, 10).equals(u.get("signDay")) ? 1 : 0);
        int earned = 0; // creditCnt: the credits earned in all (FrgJiFenRiZhi's 累计积分), the log's gains (type 1; type 2 rows are spent)
        for (Map<String, Object> l : db.where("creditLog", "userId", u.get("id"))) if (Proto.dbl(l.get("type")) == 1) earned += (int) Proto.dbl(l.get("credit"));
        // couponCnt: the coupons 我的优惠券 lists; oilmoney: the oil card's quota once applied for (the balance, as its page heads)
        return with(u, "couponCnt", api.coupons.tabCoupons(q).size(), "creditCnt", earned, "invite", db.where("users", "inviterId", u.get("id")).size(),
                "oilmoney", Proto.dbl(u.get("oilOpen")) == 1 ? u.get("money") : null, "password", null);
    }

    private Object socialUser(Api.Q q) {
        Map<String, Object> me = q.user();
        Map<String, Object> u = q.has("userId") ? need("users", q.s("userId")) : q.me();
        boolean friend = me != null && friends(me).contains(Db.str(u.get("id")));
        return with(u, "sex", Social.sex(u.get("sex")), "isFocus", friend ? 1 : 0, "isStar", me != null && stars(me).contains(Db.str(u.get("id"))) ? 1 : 0,
                "distance", Shop.distance(me, u), "time", u.get("lastTime"));
    }

    @SuppressWarnings("unchecked")
    static List<String> friends(Map<String, Object> u) {
        return (List<String>) u.computeIfAbsent("friends", k -> new java.util.ArrayList<String>());
    }

    @SuppressWarnings("unchecked")
    static List<String> stars(Map<String, Object> u) {
        return (List<String>) u.computeIfAbsent("stars", k -> new java.util.ArrayList<String>());
    }

    private Object update(Api.Q q) {
        Map<String, Object> u = q.me();
        for (String k : new String[] {"nickName", "headImg", "age", "sex", "sign", "circleBg"}) {
            if (q.has(k)) u.put(k, k.equals("sex") ? q.i(k) : q.s(k));
        }
        // MUpdateUser's third field ("userId", blank-named in the app) carries the sex code FrgGeren picks
        if (q.has("userId")) u.put("sex", q.i("userId"));
        return user(u, q);
    }

    private Object editAddress(Api.Q q) {
        Map<String, Object> u = q.me();
        Map<String, Object> a = q.has("addressId") ? need("addresses", q.s("addressId")) : db.add("addresses", Db.row("userId", u.get("id")));
        for (String k : new String[] {"area", "address", "phone", "name", "zipCode", "label", "lat", "lng", "city"}) a.put(k, q.s(k));
        a.put("sex", q.i("sex"));
        a.put("isDefault", q.i("isDefault"));
        if (q.i("isDefault") == 1) {
            for (Map<String, Object> o : db.where("addresses", "userId", u.get("id"))) if (o != a) o.put("isDefault", 0);
        }
        return ok(a.get("id"));
    }

    private Object sign(Api.Q q) {
        Map<String, Object> u = q.me();
        String today = Db.now().substring(0, 10);
        if (today.equals(u.get("signDay"))) return ret(0, "今天已签到");
        u.put("signDay", today);
        u.put("isSign", 1);
        addCredit(u, 5, "签到");
        return ok("签到成功，积分+5");
    }
}
