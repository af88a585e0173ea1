package com.app.taoxin.stub.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Part of the stand-in server (see StubServer): coupons, red packets, credits, invites, union welfare and try-outs. */
final class Coupons extends Api.Domain {
    /** Red packets: the days a packet lasts, and the service fee in % a sender pays on top (MGetRedPacketRateAndRange). */
    private static final int PACKET_DAYS = 7;
    private static final double USER_RATE = 0.9;

    Coupons(Api api) {
        super(api);
        // coupons of stores
        on("MCouponList", q -> list(q, "list", db.where("coupons", c -> !q.has("storeCode") && !q.has("storeId") && !q.has("code")
                || Db.str(c.get("storeId")).equals(q.s("storeCode", "storeId", "code")))), "MStoreTicketList", "MSysTicketList");
        on("MRet", q -> {
            Map<String, Object> c = need("coupons", q.s("field", "id", "couponId"));
            return claim(q, c, "store");
        }, "MGetTicket");
        on("MUserCoupon", q -> {
            // type = the tab's coupon type (1 full-cut, 2 cash, 3 goods; FrgWodeYouhuiquan), not a state
            List<Map<String, Object>> mine = Shop.filter(myCoupons(q, -1), c -> !q.has("type") || Proto.dbl(c.get("type")) == q.i("type"));
            return list(q, "list", mine, "manjianSum", count(q, 1), "valSum", count(q, 2), "goodsSum", count(q, 3), "unionGoodsSum", count(q, 4));
        }, "MUserCoupon");
        on("MCouponList", q -> list(q, "list", myCoupons(q, 0)), "MMyCashList");
        on("MCouponList", q -> list(q, "list", Shop.filter(myCoupons(q, 0), c -> (Db.str(c.get("storeId")).equals(q.s("storeId")) || c.get("storeId") == null)
                && Proto.dbl(c.get("full")) <= q.d("total"))), "MSelectMyCouponList");
        on("MRet", q -> {
            Map<String, Object> c = mine(q, "userCoupons", q.s("userCouponId", "id"));
            db.remove("userCoupons", c.get("id"));
            return ok("删除成功");
        }, "MDelMyCoupon");
        on("MRet", q -> {
            int n = tabCoupons(q).size();
            return ret(n, n);
        }, "MUserCouponSum");
        on("MRet", q -> {
            Map<String, Object> c = mine(q, "userCoupons", q.s("userCouponId", "id"));
            return Proto.dbl(c.get("state")) == 0 ? ret(0, "可以使用") : ok("已失效");
        }, "MUserStaleGoodsCoupon");
        // red packets
        on("MRedPacketList", q -> list(q, "list", packets(q, "start")), "MGetMapRedPacketList", "MGetStartRedPacketList");
        on("MRedPacketList", q -> list(q, "list", packets(q, "ahead")), "MGetAheadRedPacketList");
        on("MRedPacketList", q -> list(q, "list", packets(q, "past")), "MGetPastRedPacketList");
        on("MRet", q -> {
            List<Map<String, Object>> next = packets(q, "ahead");
            return next.isEmpty() ? ret(0, "") : ok(next.get(0).get("startTime"));
        }, "MGetRedPacketStartTime");
        on("MPayMixOrder", this::addPacket, "MAddRedPacket");
        on("MRet", this::grab, "MAddUserRedPacket");
        on("MRet", q -> claim(q, need("coupons", q.s("CouponId", "couponId")), "redpacket"), "MGetRedPacketCoupon", "V2MGetShareRedPacketCoupon");
        on("MGetRedPacketCouponInfo", q -> {
            Map<String, Object> r = db.get("redPackets", q.s("redpacketId", "id", "value"));
            Map<String, Object> c = db.get("coupons", r != null ? r.get("couponId") : q.s("couponId", "value", "id"));
            if (c == null) c = db.t("coupons").get(0);
            return with(c, "couponId", c.get("id"), "storeImg", c.get("img"));
        }, "MGetRedPacketCouponInfo", "V2MGetShareRedPacketCouponInfo");
        on("MUserRedPacketList", q -> {
            // FrgHongbaoMy sends the year as its header shows it ("2026年")
            List<Map<String, Object>> l = db.where("userRedPackets", r -> r.get("userId").equals(q.me().get("id")) && Db.str(r.get("createTime")).startsWith(year(q)));
            double sum = 0;
            for (Map<String, Object> r : l) sum += Proto.dbl(r.get("amount"));
            return list(q, "list", l, "amount", money(sum), "totalDegree", l.size(), "totalShare", q.me().get("shareTimes"));
        }, "MGetUserRedPacketList");
        on("MUserRedPacketList", q -> list(q, "list", db.where("redPackets", r -> q.me().get("id").equals(r.get("userId"))
                && Db.str(r.get("startTime")).startsWith(year(q)))), "MGetUserGiveRedPacketList");
        on("MUserRedPacketReport", q -> {
            Map<String, Object> u = q.me();
            double got = 0, max = 0, given = 0;
            List<Map<String, Object>> mine = db.where("userRedPackets", r -> r.get("userId").equals(u.get("id")) && Db.str(r.get("createTime")).startsWith(year(q))),
                    sent = db.where("redPackets", r -> u.get("id").equals(r.get("userId")) && Db.str(r.get("startTime")).startsWith(year(q)));
            for (Map<String, Object> r : mine) {
                got += Proto.dbl(r.get("amount"));
                max = Math.max(max, Proto.dbl(r.get("amount")));
            }
            for (Map<String, Object> r : sent) given += Proto.dbl(r.get("amount"));
            return Db.row("headImg", u.get("headImg"), "nickName", u.get("nickName"), "totalAmount", money(got), "totalNum", mine.size(),
                    "maxNum", money(max), "totalGiveAmount", money(given), "totalGiveNum", sent.size());
        }, "MGetUserRedPacketReport");
        on("MGetRedPacketLogList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> r : db.t("userRedPackets")) {
                Map<String, Object> u = db.get("users", r.get("userId"));
                l.add(Db.row("getName", u == null ? "" : u.get("nickName"), "sendName", r.get("storeName"), "total", r.get("amount"), "img", u == null ? "" : u.get("headImg")));
            }
            return list(q, "list", l);
        }, "MGetRedPacketLogList");
        on("MUserRedPacketList", q -> list(q, "list", db.where("userRedPackets", "redPacketId", q.s("Id", "id"))), "MGetRedPacketDetail");
        on("MRet", q -> {
            Map<String, Object> e = mine(q, "exchanges", q.s("cartGoodsId", "id"));
            e.putAll(Db.row("username", q.s("name"), "phone", q.s("phone"), "address", q.s("address")));
            return ok("提交成功");
        }, "MLotteryUserInfo");
        on("MRedPacketInfo", q -> Db.row("accuracy", "3", "day", PACKET_DAYS, "userRate", String.valueOf(USER_RATE)), "MGetRedPacketRateAndRange");
        on("MRet", q -> {
            q.me().put("shareTimes", (int) Proto.dbl(q.me().get("shareTimes")) + 1);
            return ok(q.me().get("shareTimes"));
        }, "MshareRedPacketTimes");
        on("MRet", q -> {
            // FrgHongbaoMain (message 113, after paying) sends the ids MAddRedPacket gave: the packet's order
            Map<String, Object> o = api.pay.order(q, q.s("redPacketId")), r = need("redPackets", o.get("redPacketId"));
            if (Proto.dbl(o.get("state")) == 1) throw new Api.Fail(1, "红包还未支付");
            r.put("state", "start");
            return ok(r.get("id"));
        }, "MjiHuoRedPacket");
        on("MRet", q -> {
            int back = 0;
            for (Map<String, Object> r : db.where("redPackets", r -> q.uid().equals(r.get("userId")) && "past".equals(r.get("state")) && Proto.dbl(r.get("left")) > 0)) {
                double left = Proto.dbl(r.get("amount")) * Proto.dbl(r.get("left")) / Math.max(1, Proto.dbl(r.get("num")));
                q.me().put("money", money(Proto.dbl(q.me().get("money")) + left));
                r.put("left", 0);
                back++;
            }
            return ret(back > 0 ? 1 : 0, back);
        }, "MReturnRedPacket");
        on("MRet", q -> {
            Map<String, Object> u = q.me();
            double t = q.d("total");
            if (t <= 0 || Proto.dbl(u.get("redBonus")) < t) throw new Api.Fail(1, "红包余额不足");
            u.put("redBonus", money(Proto.dbl(u.get("redBonus")) - t));
            u.put("money", money(Proto.dbl(u.get("money")) + t * 0.9));
            db.add("redBonusLog", Db.row("userId", u.get("id"), "item", "转出到余额", "createTime", Db.now(), "amount", money(-t)));
            return ok(u.get("money"));
        }, "MTransferRedBonus");
        on("MRet", q -> ok(money(q.d("total") * 0.9)), "MGetRedBonusGainAmount");
        on("MRedBonusLogList", q -> list(q, "list", db.where("redBonusLog", "userId", q.me().get("id"))), "MGetRedBonusLogList");
        // the share red packet: sharing a store or a goods (FrgGetRedPacket) hands the user one while they hold none unused; one held
        // answers money "" and a msg with 未用. MMyShareRedpacket answers the one held, money "" for none; paying a bill spends it (Pay.settle)
        on("MShareRedpacket", q -> {
            if (sharePacket(q.me()) != null) return Db.row("money", "", "msg", "您还有未用的分享红包");
            Map<String, Object> s = db.get("stores", q.s("value", "id", "storeId"));
            if (s == null) s = db.t("stores").get(0);
            return sharePacketRow(db.add("shareRedpackets", Db.row("userId", q.me().get("id"), "storeId", s.get("id"), "money", "5.00", "used", 0)));
        }, "V2MShareRedpacket");
        on("MShareRedpacket", q -> {
            Map<String, Object> r = sharePacket(q.user());
            return r == null ? Db.row("money", "") : sharePacketRow(r);
        }, "MMyShareRedpacket");
        on("MShareRedpacketLunBoList", q -> Db.row("LunBos", db.where("focus", "place", "shareRedpacket")), "MShareRedpacketLunBoList");
        // credits and lottery
        on("MCreditGoodsList", q -> list(q, "list", db.where("creditGoods", g -> !q.has("cateCode") || q.s("cateCode").equals(g.get("cateCode")))),
                "MCreditGoodsList", "MLotteryGoodsList");
        on("MCateList", q -> Db.row("cate", db.where("categories", "parent", "credit")), "MCreditGoodsCate");
        on("MRet", q -> {
            // CreditGoodsHolder2 redeems a won prize, its 中奖纪录 row (goodsId = the prize's id), to the user's default address
            Map<String, Object> p = mine(q, "exchanges", q.s("goodsId"));
            p.putAll(Db.row("username", q.s("name"), "phone", q.s("phone"), "address", q.s("address"), "state", 1, "endTime", Db.now()));
            return ok("兑换成功");
        }, "MCreditExchange");
        on("MCreditGoodsList", q -> list(q, "list", db.where("exchanges", "userId", q.me().get("id"))), "MCreditExchangeList");
        on("MCreditGoodsList", q -> list(q, "list", db.where("exchanges", r -> r.get("userId").equals(q.me().get("id")) && r.get("lottery") != null)), "MUserLotteryList");
        on("MCreditLogList", q -> list(q, "log", db.where("creditLog", r -> r.get("userId").equals(q.me().get("id")) && (!q.has("type") || q.s("type").equals(Db.str(r.get("type")))))),
                "MCreditLogList");
        on("MRet", q -> {
            Map<String, Object> u = q.me(), g = need("creditGoods", q.s("questionId", "id"));
            spendCredit(u, (int) Proto.dbl(g.get("credit")), "抽奖");
            boolean win = (db.t("exchanges").size() + Db.str(u.get("id")).hashCode()) % 3 == 0;
            if (win) db.add("exchanges", with(g, "id", null, "userId", u.get("id"), "state", 0, "endTime", Db.now(), "goodsId", g.get("id"), "lottery", 1));
            return ret(win ? 1 : 0, win ? "恭喜中奖" : "未中奖");
        }, "MLottery");
        // the sign-in task (1001) counts today's sign-in (MUserSign); a task whose count reaches its total is done (state 1)
        on("MTaskList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> t : db.t("tasks")) {
                int now = "1001".equals(t.get("id")) && Db.now().substring(0, 10).equals(q.me().get("signDay")) ? 1 : (int) Proto.dbl(t.get("nowCnt"));
                l.add(with(t, "nowCnt", now, "state", now >= Proto.dbl(t.get("total")) ? 1 : 0));
            }
            return list(q, "list", l);
        }, "MMyTasks");
        // return coupons
        on("MReturnCouponList", q -> list(q, "list", db.where("returnCoupons", r -> !q.has("storeId") || q.s("storeId").equals(r.get("storeId")))), "MReturnCouponList");
        on("MRet", q -> {
            Map<String, Object> r = need("returnCoupons", q.s("returnCouponId", "id"));
            if (!db.where("userReturnCoupons", u -> u.get("userId").equals(q.me().get("id")) && u.get("couponId").equals(r.get("id"))).isEmpty()) return ret(0, "已领取");
            db.add("userReturnCoupons", with(r, "id", null, "couponId", r.get("id"), "userId", q.me().get("id"), "state", "0"));
            return ok("领取成功");
        }, "MGetReturnCoupon");
        on("MUserReturnCouponList", q -> {
            List<Map<String, Object>> mine = db.where("userReturnCoupons", "userId", q.me().get("id"));
            return list(q, "list", Shop.filter(mine, r -> !q.has("type") || q.s("type").equals(Db.str(r.get("state")))),
                    "getNum", Shop.filter(mine, r -> "0".equals(Db.str(r.get("state")))).size(),
                    "AuditNum", Shop.filter(mine, r -> "1".equals(Db.str(r.get("state")))).size(),
                    "completionNum", Shop.filter(mine, r -> "2".equals(Db.str(r.get("state")))).size());
        }, "MMyReturnCoupon");
        on("MRet", q -> {
            Map<String, Object> r = mine(q, "userReturnCoupons", q.s("userReturnCouponId", "id"));
            r.putAll(Db.row("state", "1", "name", q.s("name"), "phone", q.s("phone"), "imgs", q.s("imgs"), "remark", q.s("remark")));
            return ok("提交成功，等待审核");
        }, "MUseReturnCoupon");
        on("MRet", q -> { // the rule picture of a goods' return coupons, or of a store's (the store page sends the store id)
            Map<String, Object> g = db.get("goods", q.s("goodsId", "id"));
            return ok(g != null ? g.get("img") : need("stores", q.s("goodsId", "id")).get("logo"));
        }, "MReturnCouponRule");
        // invites
        on("MUserInviteCouponList", q -> Db.row("UserInviteCouponInfo", db.where("inviteCoupons", r -> true)), "MUserInviteCouponList");
        on("MRet", q -> {
            Map<String, Object> c = need("inviteCoupons", q.s("UserInviteCouponId", "id"));
            int n = Math.max(1, q.i("num"));
            if (Proto.dbl(c.get("total")) < n) return ret(0, "数量不足");
            c.put("total", (int) Proto.dbl(c.get("total")) - n);
            db.add("inviteCouponLog", Db.row("userId", q.me().get("id"), "coupon", c.get("name"), "logo", c.get("img"), "num", n,
                    "useDay", Db.now().substring(0, 10), "useTime", Db.now()));
            return ok("兑换成功");
        }, "MUseInviteCoupon");
        on("MUserInviteCouponLogList", q -> Db.row("UserInviteCouponLog", db.where("inviteCouponLog", "userId", q.me().get("id"))), "MUserInviteCouponLogList");
        on("MInviteLunBoList", q -> Db.row("InviteLunBo", db.where("focus", "place", "invite")), "MInviteLunBoList");
        on("MRet", q -> ok("invite-swop"), "MInviteSwopImg");
        on("MInviteIncomeLogList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> u : db.where("users", "inviterId", q.me().get("id"))) {
                l.add(Db.row("id", u.get("id"), "total", "0.00", "nickname", u.get("nickName"), "headimg", u.get("headImg"), "targetid", u.get("id"), "info", "邀请注册",
                        "createTime", u.get("createTime")));
            }
            return list(q, "list", l, "amount", "0.00");
        }, "MV2InviteIncomeLogList", "MV2InviteUserList");
        // union (trade-union) welfare
        on("MUnionClassifyList", q -> Db.row("list", db.t("unionClassify")), "MUnionClassifyList");
        on("MUnionInfoList", q -> Db.row("list", db.where("unionInfo", r -> !q.has("unionTypeId") || q.s("unionTypeId").equals(r.get("typeId")))), "MGetUnionInfoList");
        on("MRet", q -> {
            if (q.s("realname").isEmpty() || q.s("idcard").length() < 15) return ret(1, "请填写真实姓名和身份证号");
            Map<String, Object> u = q.user();
            if (u == null) {
                // the first check comes from the login screen, logged out: the code sent to the phone
                // registers it (or finds it) with the login password set on that screen
                Map<String, Object> sms = Account.first(db.where("sms", "phone", q.s("phone")));
                if (sms == null || !sms.get("code").equals(q.s("code"))) return ret(1, "验证码错误");
                db.remove("sms", sms.get("id"));
                u = Account.first(db.where("users", "phone", q.s("phone")));
                if (u == null) u = db.add("users", Db.row("phone", q.s("phone"), "nickName", q.s("realname"), "headImg", "", "sex", 0,
                        "money", "0.00", "card", "0.00", "redBonus", "0.00", "credit", 0, "vip", 1, "isSign", 0));
                u.put("password", q.s("loginpwd"));
            }
            u.putAll(Db.row("realname", q.s("realname"), "idcard", q.s("idcard"), "unionVerified", 1));
            return ret(0, "验证成功");
        }, "V2MValidateUnionUser0914", "V2MValidateUnionUser");
        on("MRet", q -> {
            Map<String, Object> m = q.body("MUnionUser");
            m.put("userId", q.me().get("id"));
            db.add("unionUsers", m);
            return ok("提交成功");
        }, "MAddUnionUser");
        on("MUserUnionDrawCouponList", q -> {
            // each kind with the number of it the user holds unused (num: "可用n张")
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> k : db.where("unionDrawCoupons", r -> r.get("userId") == null || r.get("userId").equals(q.me().get("id")))) {
                l.add(with(k, "num", Shop.filter(unionCoupons(q, k), c -> Proto.dbl(c.get("state")) == 0).size()));
            }
            return list(q, "list", l);
        }, "V2MUserUnionDrawCouponList");
        on("MUnionCouponDiscountList", q -> {
            // the union coupons the user holds (rows with the user's id; the drawable ones have none), total = their value,
            // which the order and store-pay screens take off the amount
            List<Map<String, Object>> l = db.where("unionDrawCoupons", r -> q.me().get("id").equals(r.get("userId")));
            double value = 0;
            for (Map<String, Object> r : l) value += Proto.dbl(r.get("price"));
            return Db.row("list", l, "total", money(Math.min(value, q.d("total"))), "num", l.size(), "name", "工会福利券", "oneprice", "10.00");
        }, "V2MUserUnionCouponInfo");
        on("MUnionCouponStoreDetailList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> s : db.t("stores")) {
                l.add(Db.row("id", s.get("id"), "storename", s.get("title"), "logo", s.get("logo"), "newprice", "10.00", "changeCnt", 0,
                        "distance", Shop.distance(Db.row("lat", q.s("lat"), "lng", q.s("lng")), s), "couponname", "工会福利券"));
            }
            return list(q, "list", l);
        }, "V2MStoreUnionCouponStoreList");
        on("MStoreUnionCouponGoodsList", q -> list(q, "list", unionGoods(q)), "V2MStoreUnionGoodsList");
        on("MStoreUnionCouponGoods", q -> unionGoods(q).stream().filter(g -> g.get("id").equals(q.s("value", "gid", "id"))).findFirst()
                .orElseThrow(() -> new Api.Fail(1, "没有这件商品")), "V2MStoreUnionCouponGoodsDetai", "V2MStoreUnionCouponGoodsDetail");
        // FrgGoosduihuan: gid = the union goods, mid = the user's union coupon; the store scans msg (StubScanQr), the app polls V2StoreCheckQrIsOk
        on("MUnoinCouponQr", q -> Db.row("id", q.s("gid", "id"), "code", "UQ" + q.s("gid", "id") + q.uid(), "msg", "union:" + q.s("gid", "id") + ":" + q.uid() + ":" + q.s("mid"),
                "info", "到店出示二维码核销"), "V2CouponGoodsQr");
        on("MUserUnionCouponDetailList", q -> {
            // couponid = the kind (FrgFoliquanlist's mid), type 0 the user's unused coupons of it, 1 the used ones; unNum and num count them
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> k : db.where("unionDrawCoupons", r -> r.get("userId") == null && (!q.has("couponid") || q.s("couponid").equals(r.get("id"))))) {
                mine.addAll(unionCoupons(q, k));
            }
            List<Map<String, Object>> unused = Shop.filter(mine, c -> Proto.dbl(c.get("state")) == 0), used = new ArrayList<>();
            // a used one's row (UserCouponUsedHolder) reads its use time and, as id, the goods it was exchanged for
            for (Map<String, Object> c : Shop.filter(mine, c -> Proto.dbl(c.get("state")) == 1)) {
                used.add(with(c, "time", c.get("useTime"), "id", Account.first(db.where("unionCouponLog", "couponId", c.get("id"))).get("goodsId")));
            }
            return list(q, "list", q.i("type") == 1 ? used : unused, "num", used.size(), "unNum", unused.size());
        }, "V2MUserUnionCouponDetailList");
        on("MV2RealGoodsCoupon", q -> {
            // FrgClSwquan asks with the user's goods coupon (ItemCouponShiwuLayout's userCouponId); the store scans qrInfo
            Map<String, Object> uc = mine(q, "userCoupons", q.s("value", "id")), c = need("coupons", uc.get("couponId"));
            Map<String, Object> g = need("goods", c.get("goodsId")), s = db.get("stores", c.get("storeId"));
            return with(g, "id", uc.get("id"), "name", c.get("info"), "storeName", s.get("title"), "qrInfo", "coupon:" + uc.get("id"), "code", 1);
        }, "V2MRealGoodsCouponDetail");
        // code 0 once the store has scanned the coupon's QR (StubScanQr)
        on("MRet", q -> Proto.dbl(mine(q, "userCoupons", q.s("qrInfo").replace("coupon:", "")).get("state")) == 1 ? ret(0, "已核销") : ret(1, "未核销"),
                "V2MGoodsCouponIsOk");
        on("MRet", q -> {
            // the store's side (its own app) scanning a code a user shows: a union-coupon exchange (FrgGoosduihuan) is recorded,
            // a goods coupon waiting to be taken (state 2) is used
            if (q.s("code").startsWith("union:")) {
                String[] u = q.s("code").split(":", -1);
                Map<String, Object> g = unionGoods(q).stream().filter(x -> x.get("id").equals(u[1])).findFirst().orElseThrow(() -> new Api.Fail(1, "没有这件商品"));
                if (!db.where("unionCouponLog", r -> q.s("code").equals(r.get("code"))).isEmpty()) throw new Api.Fail(1, "已兑换");
                Map<String, Object> uc = db.get("unionCoupons", u[3]); // the union coupon the exchange uses (none for a union-run store's goods)
                if (uc != null && Proto.dbl(uc.get("state")) != 0) throw new Api.Fail(1, "该券已使用");
                if (uc != null) uc.putAll(Db.row("state", 1, "useTime", Db.now()));
                db.add("unionCouponLog", with(g, "id", null, "code", q.s("code"), "userId", u[2], "couponId", u[3], "goodsId", g.get("id"), "time", Db.now()));
                return ok("兑换成功");
            }
            Map<String, Object> uc = need("userCoupons", q.s("code").replace("coupon:", ""));
            if (Proto.dbl(uc.get("state")) != 2) throw new Api.Fail(1, "该券不可核销");
            uc.putAll(Db.row("state", 1, "useTime", Db.now()));
            return ok("核销成功");
        }, "StubScanQr");
        on("MV2PayInfo", q -> {
            // ItemCouponShiwuLayout sends the user's goods coupon (userCouponId); price = what redeeming it costs (V2MGoodsCouponToPay)
            Map<String, Object> uc = mine(q, "userCoupons", q.s("msg")), c = need("coupons", uc.get("couponId")), s = need("stores", c.get("storeId"));
            return Db.row("id", uc.get("id"), "price", money(Proto.dbl(c.get("price"))), "storeId", s.get("id"), "storeName", s.get("title"),
                    "discountMoney", "0.00", "redpack", "0", "userlevel", (int) Proto.dbl(q.me().get("vip")));
        }, "V2MCheckRealCouponisok");
        // try-outs
        on("MTryCenterList", q -> list(q, "_try", db.where("tryCenter", t -> !q.has("type") || q.i("type") == 0 || q.s("type").equals(Db.str(t.get("state"))))),
                "MTryCenterList");
        on("MTryCenterList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            // type is the trial's state, as on the trials list (1 running, 2 coming, 3 ended); each row's state is the application's
            for (Map<String, Object> a : db.where("tryApply", a -> a.get("userId").equals(q.me().get("id")) && (q.i("type") == 0 || q.i("type") == Proto.dbl(need("tryCenter", a.get("tryId")).get("state"))))) {
                l.add(with(need("tryCenter", a.get("tryId")), "applyTime", a.get("time"), "state", a.get("state")));
            }
            return list(q, "_try", l);
        }, "MMyTryCenterList");
        on("MTyrCenterDetail", q -> {
            Map<String, Object> t = need("tryCenter", q.s("id"));
            boolean applied = !db.where("tryApply", a -> a.get("tryId").equals(t.get("id")) && a.get("userId").equals(q.uid())).isEmpty();
            return with(t, "isApply", applied ? 1 : 0, "apply", db.where("tryApply", "tryId", t.get("id")).size());
        }, "MTryCenterDetail");
        on("MRet", q -> {
            Map<String, Object> t = need("tryCenter", q.s("id"));
            if (!db.where("tryApply", a -> a.get("tryId").equals(t.get("id")) && a.get("userId").equals(q.me().get("id"))).isEmpty()) return ret(0, "已申请");
            // state of the application (my trials tabs 1 applying, 2 approved, 3 refused): the stand-in approves at once
            db.add("tryApply", Db.row("tryId", t.get("id"), "userId", q.me().get("id"), "time", Db.now(), "state", 2));
            return ok("申请成功");
        }, "MTryCenterApply");
        on("MRet", q -> {
            Map<String, Object> t = db.get("tryCenter", q.s("goodsId", "id")); // the trial report form sends the trial's id
            db.add("goodsComments", Db.row("goodsId", t != null ? t.get("goodsId") : q.s("goodsId", "id"), "content", q.s("content"), "imgs", q.s("imgs"), "userId", q.me().get("id"),
                    "nickName", q.me().get("nickName"), "headImg", q.me().get("headImg"), "time", Db.now(), "score", "5"));
            return ok("评价成功");
        }, "MMyTryCenterComment");
    }

    /** V2StoreCheckQrIsOk for a union-coupon QR: code 1 with the goods once the store has scanned it. */
    Map<String, Object> unionScanned(Api.Q q) {
        Map<String, Object> r = Account.first(db.where("unionCouponLog", x -> q.s("qrCode").equals(x.get("code"))));
        return r == null ? Db.row("code", 0) : Db.row("code", 1, "goodsid", r.get("goodsId"), "goodsname", r.get("name"), "imgs", r.get("imgs"),
                "price", r.get("price"), "info", r.get("info"));
    }

    /** The user's union coupons of kind {@code k}; "每月一张": this month's is handed out when the user first asks for them. */
    private List<Map<String, Object>> unionCoupons(Api.Q q, Map<String, Object> k) {
        String me = Db.str(q.me().get("id")), month = Db.now().substring(0, 7);
        if (db.where("unionCoupons", c -> me.equals(c.get("userId")) && k.get("id").equals(c.get("drawId")) && Db.str(c.get("time")).startsWith(month)).isEmpty()) {
            Map<String, Object> c = db.add("unionCoupons", Db.row("userId", me, "drawId", k.get("id"), "name", k.get("name"), "price", k.get("price"), "time", Db.now(), "state", 0));
            c.put("code", "UC" + c.get("id"));
        }
        return db.where("unionCoupons", c -> me.equals(c.get("userId")) && k.get("id").equals(c.get("drawId")));
    }

    private List<Map<String, Object>> unionGoods(Api.Q q) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : db.where("goods", g -> !q.has("storeid") || q.s("storeid").equals(g.get("storeId")))) {
            Map<String, Object> s = db.get("stores", g.get("storeId"));
            l.add(Db.row("id", g.get("id"), "name", g.get("title"), "price", g.get("price"), "imgs", g.get("img"), "storename", s.get("title"),
                    "storeid", s.get("id"), "num", g.get("total"), "info", g.get("info"), "cotnent", g.get("info")));
        }
        return l;
    }

    private static String year(Api.Q q) {
        return q.s("year").replace("年", "");
    }

    private Map<String, Object> mine(Api.Q q, String table, String id) {
        Map<String, Object> r = need(table, id);
        if (!r.get("userId").equals(q.me().get("id"))) throw new Api.Fail(1, "不是你的");
        return r;
    }

    /** The user's coupons (state 0 unused, 1 used, 2 a paid goods coupon waiting to be taken, 3 expired; -1 all) as coupon rows. */
    private List<Map<String, Object>> myCoupons(Api.Q q, int state) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> uc : db.where("userCoupons", "userId", q.me().get("id"))) {
            if (state >= 0 && Proto.dbl(uc.get("state")) != state) continue;
            Map<String, Object> c = db.get("coupons", uc.get("couponId"));
            if (c != null) out.add(with(c, "userCouponId", uc.get("id"), "state", Db.str(uc.get("state")), "source", uc.get("source"),
                    "useTime", uc.get("useTime"), "full", c.get("full")));
        }
        return out;
    }

    /** The user's unused coupons that 我的优惠券's tabs list (types 1-3; the activity gift coupons, type 4, are counted apart). */
    List<Map<String, Object>> tabCoupons(Api.Q q) {
        return Shop.filter(myCoupons(q, 0), c -> Proto.dbl(c.get("type")) != 4);
    }

    private int count(Api.Q q, int type) {
        return Shop.filter(myCoupons(q, 0), c -> Proto.dbl(c.get("type")) == type).size();
    }

    private Map<String, Object> claim(Api.Q q, Map<String, Object> c, String source) {
        Map<String, Object> u = q.me();
        if (!db.where("userCoupons", r -> r.get("userId").equals(u.get("id")) && r.get("couponId").equals(c.get("id"))).isEmpty()) throw new Api.Fail(1, "您已领取过该券");
        if (Proto.dbl(c.get("total")) <= 0) throw new Api.Fail(1, "券已领完");
        c.put("total", (int) Proto.dbl(c.get("total")) - 1);
        db.add("userCoupons", Db.row("userId", u.get("id"), "couponId", c.get("id"), "state", 0, "source", source.equals("store") ? 1 : 2, "time", Db.now()));
        return ok("领取成功");
    }

    private List<Map<String, Object>> packets(Api.Q q, String state) {
        String area = q.s("address");
        List<Map<String, Object>> out = new ArrayList<>();
        String me = q.uid();
        for (Map<String, Object> r : db.where("redPackets", r -> state.equals(r.get("state")) && (area.isEmpty() || Db.str(r.get("address")).contains(area)))) {
            Map<String, Object> u = db.get("users", r.get("userId"));
            boolean grabbed = !db.where("userRedPackets", g -> g.get("userId").equals(me) && g.get("redPacketId").equals(r.get("id"))).isEmpty();
            out.add(with(r, "isGrab", grabbed ? 1 : 0, "nickName", u == null ? r.get("storeName") : u.get("nickName"),
                    "headImg", u == null ? r.get("storeImg") : u.get("headImg"), "seconds", 0));
        }
        if (q.has("lat")) out.sort(java.util.Comparator.comparingDouble(r -> Shop.km(r, q.d("lat"), q.d("lng"))));
        return out;
    }

    /** MAddRedPacket: a packet that shows on the map once its order is paid (MStoreToPay). */
    private Object addPacket(Api.Q q) {
        Map<String, Object> u = q.me();
        int num = q.i("num");
        // FrgHongbaoSend: type 1 (拼手气) sends the total, type 2 (普通) the amount of one packet; the sender pays the total and the service fee
        double amount = q.i("type") == 2 ? q.d("amount") * num : q.d("amount");
        if (amount <= 0 || num <= 0 || amount / num < 0.01) throw new Api.Fail(1, "红包金额或个数不正确");
        Map<String, Object> r = db.add("redPackets", Db.row("userId", u.get("id"), "amount", money(amount), "num", num, "left", num, "type", q.i("type"),
                "remark", q.s("remark"), "img", q.s("img"), "address", q.s("addres", "address"), "lat", q.s("lat"), "lng", q.s("lng"),
                "state", "unpaid", "startTime", Db.now(), "storeName", u.get("nickName"), "storeImg", u.get("headImg")));
        Map<String, Object> o = payOrder(q, Math.floor(amount * (100 + USER_RATE) + 1e-6) / 100, r);
        return Db.row("ids", o.get("id"), "price", o.get("price"), "offline", "1", "platform", 1);
    }

    private Map<String, Object> payOrder(Api.Q q, double amount, Map<String, Object> r) {
        Map<String, Object> o = db.add("orders", Db.row("userId", q.me().get("id"), "kind", "redpacket", "state", 1, "price", money(amount), "total", money(amount),
                "redPacketId", r.get("id"), "time", Db.now(), "code", "R" + r.get("id")));
        r.put("orderId", o.get("id"));
        return o;
    }

    private Object grab(Api.Q q) {
        Map<String, Object> u = q.me(), r = need("redPackets", q.s("id", "redPacketId"));
        if (!"start".equals(r.get("state"))) return ret(0, "红包还未开始或已结束");
        if (!db.where("userRedPackets", g -> g.get("userId").equals(u.get("id")) && g.get("redPacketId").equals(r.get("id"))).isEmpty()) return ret(2, "");
        int left = (int) Proto.dbl(r.get("left"));
        if (left <= 0) {
            r.put("state", "past");
            return ret(0, "");
        }
        double each = Math.floor(Proto.dbl(r.get("amount")) / Proto.dbl(r.get("num")) * 100) / 100;
        r.put("left", left - 1);
        if (left == 1) r.put("state", "past");
        u.put("redBonus", money(Proto.dbl(u.get("redBonus")) + each));
        db.add("userRedPackets", Db.row("userId", u.get("id"), "redPacketId", r.get("id"), "amount", money(each), "createTime", Db.now(),
                "storeName", r.get("storeName"), "storeImg", r.get("storeImg"), "storeId", r.get("storeId"), "remark", r.get("remark"), "type", r.get("type"),
                "nickName", u.get("nickName"), "headImg", u.get("headImg"), "isMax", 0, "used", 0));
        return ok(money(each));
    }

    /** MAddSingleOrder with isCredit 1 (ConfirmOrderAct from the credit mall, creditGoodsId): credits buy the item. */
    Object exchange(Api.Q q) {
        Map<String, Object> u = q.me(), g = need("creditGoods", q.s("creditGoodsId", "id", "goodsId"));
        if (Proto.dbl(g.get("total")) <= 0) throw new Api.Fail(1, "已兑完");
        spendCredit(u, (int) Proto.dbl(g.get("credit")), "兑换" + g.get("title"));
        g.put("total", (int) Proto.dbl(g.get("total")) - 1);
        db.add("exchanges", with(g, "id", null, "goodsId", g.get("id"), "userId", u.get("id"), "username", q.s("name"), "phone", q.s("phone"),
                "address", q.s("address"), "state", 0, "endTime", Db.now()));
        return ok("兑换成功");
    }

    private void spendCredit(Map<String, Object> u, int credit, String title) {
        if (Proto.dbl(u.get("credit")) < credit) throw new Api.Fail(1, "积分不足");
        addCredit(u, -credit, title);
    }

    /** The share red packet user {@code u} holds unused (not spent, its days not up), or null. */
    Map<String, Object> sharePacket(Map<String, Object> u) {
        return u == null ? null : Account.first(db.where("shareRedpackets", r -> r.get("userId").equals(u.get("id")) && Proto.dbl(r.get("used")) == 0
                && daysLeft(r) > 0));
    }

    /** The days until share red packet {@code r} expires, PACKET_DAYS from the day it was handed out (a seed packet's: first read). */
    private static long daysLeft(Map<String, Object> r) {
        String since = Db.str(r.computeIfAbsent("day", k -> Db.now().substring(0, 10)));
        return PACKET_DAYS - java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(since), java.time.LocalDate.now());
    }

    /** MShareRedpacket of share red packet {@code r}; msg: the days left (FrgMycardbag: "将于msg天后到期"). */
    private Map<String, Object> sharePacketRow(Map<String, Object> r) {
        Map<String, Object> s = need("stores", r.get("storeId"));
        return Db.row("id", r.get("id"), "storeName", s.get("title"), "storeImg", s.get("logo"), "storeId", s.get("id"), "money", r.get("money"),
                "msg", daysLeft(r));
    }
}
