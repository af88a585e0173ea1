package com.app.taoxin.stub.server;

import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer): cart, orders, payment and wallet. Every order starts unpaid
 * (state 1); only what this server can settle itself (balance, one-card, store card) marks it paid — the
 * payment SDK stand-ins never do, so MFinishPay on an unsettled order answers "not paid".
 */
final class Pay extends Api.Domain {
    Pay(Api api) {
        super(api);
        on("MShoppingCartList", q -> cartList(q, myCart(q)), "MShopCartList");
        on("MRet", q -> ok(cartCount(q)), "MShopCartNum");
        on("MRet", this::editCart, "MEditShopCart");
        on("MCart", q -> {
            Map<String, Object> c = myCartItem(q);
            c.put("sn", q.s("sn"));
            return cartItem(c);
        }, "MEditShopCartSn");
        on("MRet", q -> {
            for (String id : q.s("ids", "id").split(",")) db.t("cart").removeIf(c -> c.get("id").equals(id) && c.get("userId").equals(q.me().get("id")));
            return ok(cartCount(q));
        }, "MDelShopCart");
        on("MShoppingCart", q -> {
            // CatchGoodsCoupon (ConfirmOrderAct, one goods): firstExtra = goods id, secondExtra = spec ids
            Map<String, Object> g = need("goods", q.s("firstExtra"));
            Map<String, Object> c = Db.row("id", "new", "goodsId", g.get("id"), "num", Math.max(1, q.i("num")), "sn", q.s("secondExtra"));
            return stores(Arrays.asList(c), pin(q.i("pintype"))).get(0);
        }, "V2MCatchGoodsCoupon");
        on("MShoppingCartList", q -> {
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            return cartList(q, db.where("cart", c -> c.get("userId").equals(q.me().get("id")) && ids.contains(Db.str(c.get("id")))));
        }, "V2MCatchStoreCoupon");
        on("MV2ExpressList", q -> Db.row("list", express(q.s("storeid", "storeId"))), "V2MExpressList");
        on("MPayMixOrder", this::addOrder, "MAddOrder", "MAddSingleOrder");
        on("MPayMixOrder", this::toPay, "MToPay");
        // StoreToPayRequest's (orderId, type 3) form: ItemCouponShiwuLayout takes a free goods coupon (its user coupon id)
        on("MPayMixOrder", q -> q.i("type") == 3 ? goodsCoupon(q, q.s("orderId"), null) : toPay(q), "MStoreToPay");
        on("MRet", q -> {
            int unpaid = 0;
            for (String id : q.s("payId", "orderId", "id").split(",")) {
                Map<String, Object> o = order(q, id);
                // cash on delivery (payType 2) needs no payment: the order goes on to "to be shipped"
                if (Proto.dbl(o.get("state")) == 1 && Proto.dbl(o.get("payType")) == 2) o.put("state", 2);
                if (Proto.dbl(o.get("state")) == 1) unpaid++;
            }
            return unpaid > 0 ? ret(0, "订单未支付") : ok("支付成功");
        }, "MFinishPay");
        on("MOrderList", q -> {
            int state = q.i("state");
            return list(q, "order", db.where("orders", o -> o.get("userId").equals(q.me().get("id")) && "goods".equals(o.get("kind"))
                    && (state == 0 || Proto.dbl(o.get("state")) == state)));
        }, "MMyOrderList");
        on("MOrder", q -> order(q, q.s("orderId", "id")), "MOrderInfo");
        on("MRet", this::updateOrder, "MUpdateOrder");
        on("MExpressOrder", q -> {
            Map<String, Object> o = order(q, q.s("id", "orderId"));
            Map<String, Object> s = need("stores", o.get("storeId")); // the store delivers (商家配送): its name and phone are the contact
            return Db.row("id", "e" + o.get("id"), "orderId", o.get("id"), "sfOrderNo", "SF" + o.get("code"), "orderState", o.get("state"),
                    "deliveryEmpName", s.get("title"), "deliveryPhone", s.get("phone"),
                    "receiveAddress", o.get("address") instanceof Map ? ((Map<?, ?>) o.get("address")).get("address") : "",
                    "operateDate", o.get("time"), "MExpressOrderStates", Db.row("list", db.where("orderStates", "orderId", o.get("id"))));
        }, "MGetExpressOrder");
        // wallet
        on("MUserMoney", q -> with(q.me(), "balance", q.me().get("money")), "MMyMoney");
        on("MMoneyList", q -> list(q, "list", db.where("moneyLog", "userId", q.me().get("id")), "money", q.me().get("money"), "backrate", "5",
                "isOilOpen", (int) Proto.dbl(q.me().get("oilOpen"))), "MMyMoneyLog", "MMyIncomeLog", "MMoneyList");
        on("MRet", q -> ok(addOrder(q, "recharge", q.d("total"), null, Db.row("platform", q.i("type"))).get("id")), "MRechargeMoney");
        on("MBankList", q -> Db.row("list", db.t("banks")), "MGetBankList");
        on("MRet", q -> ok(db.t("sysParams").get(0).get("minExport")), "MBalanceQuota");
        on("MRet", q -> {
            Map<String, Object> u = q.me();
            spend(u, "money", q.d("total"), "提现");
            db.add("exports", Db.row("userId", u.get("id"), "time", Db.now(), "platform", q.s("platform"), "account", q.s("account"),
                    "username", q.s("username"), "state", 0, "num", money(q.d("total"))));
            return ok(u.get("money"));
        }, "MExportMoney");
        on("MRet", q -> {
            Map<String, Object> u = q.me();
            spend(u, "money", q.d("total"), "转入一卡通");
            u.put("card", money(Proto.dbl(u.get("card")) + q.d("total")));
            log(u, "cardLog", q.d("total"), "余额转入");
            return ok(u.get("card"));
        }, "MBalanceToCard");
        // type 1 = money in, 2 = money out (the screens' two tabs; the rows carry the amount unsigned, the screens add the sign)
        on("MCardLogList", q -> list(q, "list", db.where("cardLog", r -> r.get("userId").equals(q.me().get("id")) && (q.i("type") == 0 || Proto.dbl(r.get("type")) == q.i("type")))),
                "MGetCardLogList");
        on("MRet", q -> ok(Math.round(q.d("total"))), "MGetMembershipPoint");
        // store cards
        on("MStoreCardList", q -> list(q, "list", cards(q)), "MGetStoreCardList");
        on("MStoreCard", q -> card(q, q.s("storeId", "field", "id")), "MGetStoreCard");
        on("MRet", q -> ret(cards(q).size(), cards(q).size()), "MGetStoreCardNum");
        on("MStoreCardLogList", q -> list(q, "list", db.where("storeCardLog", r -> r.get("cardId").equals(card(q, q.s("field", "storeId", "id")).get("id"))
                        && (q.i("type") == 0 || Proto.dbl(r.get("type")) == q.i("type")))),
                "MGetVipCardLogList");
        on("MRet", this::rechargeCard, "MRechargeStoreCard");
        // paying a store directly
        on("MRet", q -> ok("{\"total\":" + money(directTotal(q)) + "}"), "MCalcDirectOrder");
        on("MDirectOrderExt", this::directOrder, "MCreateDirectOrder");
        on("MDirectOrderList", q -> list(q, "list", directOrders(q, "")), "MGetDirectOrderList");
        on("MStoreDirectOrderList", q -> list(q, "list", directOrders(q, q.s("mid"))), "MStoreDirectOrderList");
        on("MRet", q -> {
            order(q, q.s("id"));
            db.remove("orders", q.s("id"));
            return ok("删除成功");
        }, "MDeleteDirectOrder");
        on("MRet", q -> {
            Map<String, Object> o = order(q, q.s("orderid", "id"));
            o.put("backstate", 2); // OrderItemHolder: 2 = refund under way (1 = refunded, -1 = refused)
            o.put("backmoney", money(q.d("money")));
            return ok("已申请退款");
        }, "MV2DirectOrderBack");
        on("MVipDiscount", q -> vip(q), "V2MOrderDiscount", "V2MUserStoreVipInfo");
        // pay code (FrgPayCode): a store charges the code (StubQrCharge, the merchant side, with the welfare coupon the bill
        // may take, unionCoupon; or a seeded charge waiting for the user's next code), the app polls V2UserQrIsOk, then pays
        // with V2QrPayCheck
        on("MRet", q -> {
            String code = "TXPAY" + db.newId() + q.uid();
            Map<String, Object> c = Account.first(db.where("qrCharges", r -> r.get("userId").equals(q.me().get("id")) && r.get("code") == null));
            if (c == null) c = db.add("qrCharges", Db.row("userId", q.me().get("id")));
            c.put("code", code);
            return ok(code);
        }, "V2UserCostQr");
        on("MRet", q -> {
            Map<String, Object> c = charge(q.s("msg", "code")), s = need("stores", q.s("storeId"));
            if (c.get("orderId") != null || q.d("total") <= 0) throw new Api.Fail(1, "付款码已使用或金额不正确");
            c.putAll(Db.row("storeId", s.get("id"), "total", money(q.d("total")), "unionCoupon", q.s("unionCoupon")));
            return ok(c.get("code"));
        }, "StubQrCharge");
        on("MV2CheckResult", q -> checkResult(q, charge(q.s("msg"))), "V2UserQrIsOk");
        on("MV2CheckResult", q -> {
            Map<String, Object> c = charge(q.s("qrmsg")), r = checkResult(q, c);
            if (Proto.dbl(r.get("code")) == 1 && q.i("payType") == 3) {
                // from the balance a VIP pays the bill less the welfare coupon it keeps ticked (isuseVip 1) and less what the VIP
                // reply took off the rest on FrgClPayinfo
                Map<String, Object> o = order(q, Db.str(c.get("orderId")));
                double rest = Proto.dbl(o.get("price")) - (q.i("isuseVip") == 1 ? Proto.dbl(c.get("unionCoupon")) : 0);
                double off = vipOff(q.me(), rest), pay = rest - off;
                take(q.me(), "money", o.get("storeId"), pay, "付款码支付");
                o.putAll(Db.row("pay", money(pay), "offVip", off));
                settle(o, "money");
            }
            return r;
        }, "V2QrPayCheck");
        on("MV2QrUserPayInfo", q -> payInfo(order(q, Db.str(charge(q.s("strQr")).get("orderId")))), "V2UserQrPayInfo");
        on("MV2QrUserPayInfo", q -> payInfo(order(q, q.s("orderid"))), "V2DirectPayInfo");
        // goods coupons bought with V2MGoodsCouponToPay (msg = the user coupon V2MCheckRealCouponisok named; paytype 1 Alipay,
        // 2 WeChat: left unpaid; 3 balance, 4 the store's member card)
        on("MV2CheckResult", q -> goodsCoupon(q, q.s("msg"), q.i("paytype") == 3 ? "money" : q.i("paytype") == 4 ? "vip" : null), "V2MGoodsCouponToPay");
        on("MVipMenuList", q -> Db.row("list", db.t("vipCards")), "V2MVipMenuList");
        // FrgClBuyvip shows title as the count in "仅限前N名": the card's quota
        on("MV2VipCardInfo", q -> with(db.t("vipCards").get(0), "title", db.t("vipCards").get(0).get("quota")), "MV2VipCardInfo");
        on("MRet", q -> ok(addOrder(q, "vip", Proto.dbl(need("vipCards", q.s("id", "rentId")).get("price")), null, Db.row("platform", q.i("payType", "type"))).get("id")),
                "V2BuyVipNow");
        on("MRet", q -> {
            q.me().put("oilOpen", q.i("isopen"));
            return ok("");
        }, "MV2ApplyOil");
    }

    static List<?> seq(Object o) {
        return o instanceof List ? (List<?>) o : new ArrayList<>();
    }

    private List<Map<String, Object>> myCart(Api.Q q) {
        return db.where("cart", "userId", q.me().get("id"));
    }

    private int cartCount(Api.Q q) {
        int n = 0;
        for (Map<String, Object> c : myCart(q)) n += (int) Proto.dbl(c.get("num"));
        return n;
    }

    private Map<String, Object> myCartItem(Api.Q q) {
        Map<String, Object> c = db.get("cart", q.s("shopCartId", "id"));
        if (c == null || !c.get("userId").equals(q.me().get("id"))) throw new Api.Fail(1, "购物车里没有这件商品");
        return c;
    }

    /** MEditShopCart: a cart item id sets that item's count (0 removes it); a goods id adds that many of it. */
    private Object editCart(Api.Q q) {
        Map<String, Object> u = q.me();
        int num = q.i("num");
        Map<String, Object> c = db.get("cart", q.s("shopCartId"));
        if (c == null || !c.get("userId").equals(u.get("id"))) {
            Map<String, Object> g = need("goods", q.s("goodsId", "shopCartId"));
            String sn = q.s("sn");
            c = Account.first(db.where("cart", r -> r.get("userId").equals(u.get("id")) && r.get("goodsId").equals(g.get("id")) && sn.equals(r.get("sn"))));
            if (c == null) c = db.add("cart", Db.row("userId", u.get("id"), "goodsId", g.get("id"), "sn", sn, "num", 0));
            num += (int) Proto.dbl(c.get("num"));
        }
        int stock = stock(need("goods", c.get("goodsId")));
        if (stock >= 0 && num > stock) throw new Api.Fail(1, "库存不足");
        if (num <= 0) db.remove("cart", c.get("id"));
        else c.put("num", num);
        return ok(cartCount(q));
    }

    /** Stock of a goods, -1 = no limit (MCart.total). */
    private static int stock(Map<String, Object> g) {
        return g.get("total") == null ? -1 : (int) Proto.dbl(g.get("total"));
    }

    /** Group-buy price for ConfirmOrderAct's "ispdan" 2 (open a group) and 3 (join one); 1 is a single buy. */
    private static boolean pin(int pintype) {
        return pintype >= 2;
    }

    private Map<String, Object> cartItem(Map<String, Object> c) {
        Map<String, Object> g = need("goods", c.get("goodsId"));
        // isExist 0 = can be bought (the cart takes non-zero rows out as off the shelf); max 0 = no limit per order
        return with(g, "id", c.get("id"), "goodsId", g.get("id"), "num", c.get("num"), "nowPrice", g.get("price"), "isExist", stock(g) == 0 ? 1 : 0,
                "max", (int) Proto.dbl(g.get("max")), "total", stock(g), "hasSn", g.get("sn") == null ? 0 : 1, "sns", c.get("sn"), "info", specNames(g, c.get("sn")));
    }

    /** The titles of the goods' spec values that a cart row's sn names (value ids joined by "-"), joined as the goods page joins them. */
    private static String specNames(Map<String, Object> g, Object sn) {
        List<String> names = new ArrayList<>();
        for (String id : Db.str(sn).split("-")) {
            for (Object spec : seq(g.get("sn"))) {
                for (Object v : seq(((Map<?, ?>) spec).get("sons"))) if (id.equals(((Map<?, ?>) v).get("id"))) names.add(Db.str(((Map<?, ?>) v).get("title")));
            }
        }
        return String.join("，", names);
    }

    /** Cart items grouped by store as MShoppingCart rows. */
    private List<Map<String, Object>> stores(List<Map<String, Object>> items, boolean pin) {
        Map<Object, Map<String, Object>> by = new LinkedHashMap<>();
        for (Map<String, Object> c : items) {
            Map<String, Object> item = cartItem(c);
            if (pin && item.get("pinPrice") != null) item.put("nowPrice", item.get("pinPrice"));
            Map<String, Object> s = need("stores", item.get("storeId"));
            Map<String, Object> cart = by.computeIfAbsent(s.get("id"), k -> Db.row("storeId", s.get("id"), "storeName", s.get("title"),
                    "storeImg", s.get("logo"), "goods", new ArrayList<>(), "payType", Arrays.asList(1, 2), "isExist", 0, "express", express(Db.str(s.get("id"))),
                    "deliverValue", s.get("sendValue"), "lat", s.get("lat"), "lng", s.get("lng"), "isWuliu", s.get("logistics"), "goodsNum", 0, "total", "0",
                    "isVip", (int) Proto.dbl(s.get("isVip")), "isTime", 0, "isSeat", 0, "coupon", Db.row())); // the order screens read coupon's fields unchecked
            @SuppressWarnings("unchecked")
            List<Object> goods = (List<Object>) cart.get("goods");
            goods.add(item);
            cart.put("goodsNum", (int) Proto.dbl(cart.get("goodsNum")) + (int) Proto.dbl(item.get("num")));
            cart.put("total", money(Proto.dbl(cart.get("total")) + Proto.dbl(item.get("nowPrice")) * Proto.dbl(item.get("num"))));
        }
        return new ArrayList<>(by.values());
    }

    private Map<String, Object> cartList(Api.Q q, List<Map<String, Object>> items) {
        List<Map<String, Object>> carts = stores(items, pin(q.i("pintype")));
        double total = 0;
        for (Map<String, Object> c : carts) total += Proto.dbl(c.get("total"));
        return Db.row("cart", carts, "total", money(total));
    }

    /** A store's delivery choices; wuliuType is ConfirmOrderAct's mode: 0 pick up at the store, 1 delivery. */
    private List<Map<String, Object>> express(String storeId) {
        Map<String, Object> s = db.get("stores", storeId);
        return Arrays.asList(Db.row("id", "1", "name", "商家配送", "code", "store", "price", s == null ? "0" : Db.str(s.get("wuliuPrice")), "isDefault", 1, "wuliuType", 1),
                Db.row("id", "2", "name", "到店自提", "code", "self", "price", "0", "isDefault", 0, "wuliuType", 0));
    }

    /** The caller's order {@code id} (of a comma list, the first). */
    Map<String, Object> order(Api.Q q, String id) {
        Map<String, Object> o = need("orders", id.split(",")[0]);
        if (!o.get("userId").equals(q.me().get("id"))) throw new Api.Fail(1, "不是你的订单");
        return o;
    }

    /** A new unpaid order of {@code kind} for {@code total} yuan. */
    Map<String, Object> addOrder(Api.Q q, String kind, double total, Map<String, Object> store, Map<String, Object> extra) {
        Map<String, Object> o = Db.row("userId", q.me().get("id"), "kind", kind, "state", 1, "price", money(total), "total", money(total),
                "code", "T" + System.currentTimeMillis() % 100000000 + db.newId(), "time", Db.now(), "createTime", Db.now(),
                "discountInfo", String.valueOf(level(q.me()))); // the buyer's level (1-2 ordinary, 3-5 VIP), read unchecked by FrgPaySuccess
        if (store != null) o.putAll(Db.row("storeId", store.get("id"), "storeName", store.get("title"), "storeImg", store.get("logo")));
        o.putAll(extra);
        return db.add("orders", o);
    }

    /**
     * MAddOrder (body MV2CartToOrderList, one order per store) and MAddSingleOrder (one goods; CreatePayOrder sends the buyer's
     * note as info, the express id/price/mode as first/second/thirdExtra and the spec ids as sixthExtra): unpaid orders whose
     * price holds the chosen delivery price.
     */
    private Object addOrder(Api.Q q) {
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        List<Map<?, ?>> picks = new ArrayList<>();
        String addressId, groupId;
        int pintype;
        if (q.api.equals("MAddOrder")) {
            Map<String, Object> body = q.body("MV2CartToOrderList");
            addressId = Db.str(body.get("addressId"));
            groupId = Db.str(body.get("groupid"));
            pintype = (int) Proto.dbl(body.get("pintype"));
            for (Object st : seq(body.get("store"))) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object c : seq(((Map<?, ?>) st).get("cart"))) items.add(myCartItem(q.with("shopCartId", Db.str(((Map<?, ?>) c).get("id")))));
                groups.add(items);
                picks.add((Map<?, ?>) st);
            }
        } else {
            if (q.i("isCredit") == 1) api.coupons.exchange(q); // a credit-mall exchange: credits pay the goods, the order only its delivery
            addressId = q.s("addressId");
            groupId = q.s("groupid");
            pintype = q.i("pintype");
            Map<String, Object> goods = need("goods", q.s("goodsId"));
            groups.add(Arrays.asList(Db.row("id", "", "goodsId", goods.get("id"), "num", Math.max(1, q.i("num")), "sn", q.s("sixthExtra"))));
            String mode = ""; // this call sends the delivery type, not its name: the store's mode of that type
            for (Map<String, Object> e : express(Db.str(goods.get("storeId")))) if (Proto.dbl(e.get("wuliuType")) == q.i("thirdExtra")) mode = Db.str(e.get("name"));
            picks.add(Db.row("info", q.s("info"), "expressid", q.s("firstExtra"), "wuliuPrice", q.s("secondExtra"), "wuliuType", q.i("thirdExtra"),
                    "expressName", mode, "payType", q.i("payType")));
        }
        if (groups.isEmpty() || groups.get(0).isEmpty()) throw new Api.Fail(1, "没有要下单的商品");
        Map<String, Object> address = db.get("addresses", addressId);
        List<Object> ids = new ArrayList<>();
        double price = 0;
        for (int i = 0; i < groups.size(); i++) {
            Map<?, ?> pick = picks.get(i);
            double fee = Proto.dbl(pick.get("wuliuPrice"));
            for (Map<String, Object> cart : stores(groups.get(i), pin(pintype))) {
                List<Object> detail = new ArrayList<>();
                for (Object g : (List<?>) cart.get("goods")) detail.add(with(Db.row(), "id", db.newId(), "goodsId", ((Map<?, ?>) g).get("goodsId"),
                        "title", ((Map<?, ?>) g).get("title"), "img", ((Map<?, ?>) g).get("img"), "oldPrice", ((Map<?, ?>) g).get("nowPrice"),
                        "num", ((Map<?, ?>) g).get("num"), "info", ((Map<?, ?>) g).get("info"), "hasComment", 0, "type", (int) Proto.dbl(((Map<?, ?>) g).get("type"))));
                // MOrder/MOrderMini: total = number of goods, type 2 = group buy (no refund), payType 1 online / 2 on delivery;
                // a goods row's type is the goods' (1: no coupon code in the order detail, ItemOrderListLayout/MyOrderInfoAct)
                Map<String, Object> o = addOrder(q, "goods", (q.i("isCredit") == 1 ? 0 : Proto.dbl(cart.get("total"))) + fee, need("stores", cart.get("storeId")),
                        Db.row("detail", detail, "address", address, "info", Db.str(pick.get("info")), "expressPrice", money(fee), "total", cart.get("goodsNum"),
                                "press", Db.row("id", pick.get("expressid"), "name", pick.get("expressName"), "price", money(fee), "wuliuType", pick.get("wuliuType")),
                                "payType", (int) Proto.dbl(pick.get("payType")), "type", pin(pintype) ? 2 : 1, "isVip", cart.get("isVip")));
                if (pin(pintype)) joinGroup(q.me(), o, Db.str(((Map<?, ?>) detail.get(0)).get("goodsId")), pintype, groupId);
                ids.add(o.get("id"));
                price += Proto.dbl(o.get("price"));
            }
            for (Map<String, Object> c : groups.get(i)) db.remove("cart", c.get("id"));
        }
        return Db.row("ids", Proto.join(ids), "price", money(price), "offline", "1", "platform", (int) Proto.dbl(picks.get(0).get("payType")));
    }

    /** A group-buy order opens a group of its goods (pintype 2) or joins group {@code groupId} (3). */
    @SuppressWarnings("unchecked")
    private void joinGroup(Map<String, Object> u, Map<String, Object> o, String goodsId, int pintype, String groupId) {
        Map<String, Object> g = pintype == 3 ? need("pinGroups", groupId) : db.add("pinGroups", Db.row("goodsid", goodsId, "name", u.get("nickName") + "的团",
                "remain", (int) Proto.dbl(need("goods", goodsId).get("pinCount")), "users", new ArrayList<>(),
                "endtime", java.time.LocalDateTime.now().plusDays(1).withNano(0).toString().replace('T', ' ')));
        ((List<Object>) g.get("users")).add(Db.row("imgs", u.get("headImg"), "isowner", pintype == 2 ? 1 : 0, "userId", u.get("id")));
        g.put("remain", Math.max(0, (int) Proto.dbl(g.get("remain")) - 1));
        o.put("groupId", g.get("id"));
    }

    /**
     * MStoreToPay/MToPay (OrdersPayRequest: orderIds, useBalance, useCard = one-card, useVip = the store's member card,
     * couponId = a user coupon, platform, redpacketIds): settles the orders from the wallet asked for; without one, answers
     * the platform and leaves them unpaid.
     */
    private Object toPay(Api.Q q) {
        Map<String, Object> u = q.me();
        String ids = q.s("orderIds", "orderId", "ids", "id");
        List<Map<String, Object>> orders = new ArrayList<>();
        double price = 0, fixed = 0;
        for (String id : ids.split(",")) {
            Map<String, Object> o = order(q, id);
            if (Proto.dbl(o.get("state")) == 1) {
                orders.add(o);
                price += Proto.dbl(o.get("price"));
                fixed += Proto.dbl(o.get("fixed"));
            }
        }
        String how = q.i("useBalance", "useMoney") == 1 ? "money" : q.i("useCard", "userCard") == 1 ? "card" : q.i("useVip") == 1 ? "vip" : null;
        price = Math.max(0, price - discounts(q, u, null));
        // from the balance a VIP pays a store bill (less its fixed part, as FrgToStorePayAct asks) or a goods order (not a group buy)
        // less what the VIP reply takes off it; a store bill records what was charged
        Map<String, Object> first = orders.isEmpty() ? Db.row() : orders.get(0);
        if ("money".equals(how) && ("direct".equals(first.get("kind")) || "goods".equals(first.get("kind")) && Proto.dbl(first.get("type")) != 2)) {
            double off = vipOff(u, Math.max(0, price - fixed));
            price -= off;
            first.computeIfPresent("pay", (k, v) -> money(Proto.dbl(v) - off));
            first.put("offVip", off);
        }
        if (price > 0 && how == null) return Db.row("ids", ids, "price", money(price), "offline", "1", "platform", Math.max(1, q.i("platform", "payType")));
        discounts(q, u, first);
        if (price > 0) take(u, how, orders.isEmpty() ? null : orders.get(0).get("storeId"), price, "订单支付");
        for (Map<String, Object> o : orders) settle(o, how == null ? "free" : how);
        return Db.row("ids", ids, "price", "0.00", "offline", "0", "platform", 0);
    }

    /**
     * What the red packets (redpacketIds) and the user's coupon (couponId/userCouponId) take off; given the order {@code paid},
     * spends them and records on it what each took off (to the share red packet directOrder recorded).
     */
    private double discounts(Api.Q q, Map<String, Object> u, Map<String, Object> paid) {
        double sum = 0;
        for (String id : q.s("redpacketIds").split(",")) {
            Map<String, Object> r = db.get("userRedPackets", id);
            if (r != null && r.get("userId").equals(u.get("id")) && Proto.dbl(r.get("used")) == 0) {
                if (paid != null) r.put("used", 1);
                sum += Proto.dbl(r.get("amount"));
            }
        }
        // PayTypeAct sends the coupon's id (MMyCashList row id), ConfirmOrderAct the user coupon's id
        String id = q.s("couponId", "userCouponId");
        Map<String, Object> uc = Account.first(db.where("userCoupons", r -> r.get("userId").equals(u.get("id")) && Proto.dbl(r.get("state")) == 0
                && (id.equals(r.get("id")) || id.equals(r.get("couponId")))));
        Map<String, Object> c = uc == null ? null : db.get("coupons", uc.get("couponId"));
        if (c != null && paid != null) uc.putAll(Db.row("state", 1, "useTime", Db.now()));
        double coupon = c == null ? 0 : Proto.dbl(c.get("value"));
        if (paid != null) paid.putAll(Db.row("offRedpack", Proto.dbl(paid.get("offRedpack")) + sum, "offCoupon", coupon));
        return sum + coupon;
    }

    /** Marks a settled order paid ({@code how}: money, card, vip or free) and does what paying it means for its kind. */
    void settle(Map<String, Object> o, String how) {
        o.put("state", 2);
        o.put("paidBy", how); // payType stays as ordered (1 online, 2 on delivery)
        o.putIfAbsent("pay", o.get("price")); // a paid-at-the-store order keeps the pay it was charged
        Map<String, Object> u = db.get("users", o.get("userId"));
        if (o.get("shareRedpacketId") != null) db.get("shareRedpackets", o.get("shareRedpacketId")).put("used", 1);
        if ("redpacket".equals(o.get("kind"))) {
            Map<String, Object> r = db.get("redPackets", o.get("redPacketId"));
            if (r != null) r.put("state", "start");
        } else if ("card".equals(o.get("kind"))) {
            Map<String, Object> c = db.get("storeCards", o.get("cardId"));
            c.put("amount", money(Proto.dbl(c.get("amount")) + Proto.dbl(o.get("total"))));
            db.add("storeCardLog", Db.row("cardId", c.get("id"), "item", "充值", "createTime", Db.now(), "amount", o.get("total"), "type", 1));
        } else if ("vip".equals(o.get("kind"))) {
            u.put("vip", Math.max(level(u), 3)); // a VIP card makes the buyer a VIP (level 3) if not one already
        } else if ("goodsCoupon".equals(o.get("kind"))) {
            need("userCoupons", o.get("userCouponId")).put("state", 2); // paid: waiting to be taken at the store (待领取), used once the store scans its QR (StubScanQr)
        } else if ("goods".equals(o.get("kind"))) {
            for (Object d : (List<?>) o.get("detail")) {
                Map<String, Object> g = db.get("goods", ((Map<?, ?>) d).get("goodsId"));
                if (g != null) {
                    g.put("sellCnt", (int) Proto.dbl(g.get("sellCnt")) + (int) Proto.dbl(((Map<?, ?>) d).get("num")));
                    if (stock(g) > 0) g.put("total", stock(g) - (int) Proto.dbl(((Map<?, ?>) d).get("num")));
                }
            }
            db.add("orderStates", Db.row("orderId", o.get("id"), "orderState", 2, "orderStateDesc", "订单已支付", "operateDate", Db.now()));
        }
        int credit = (int) Proto.dbl(o.get("price")); // a yuan paid, a credit earned, with its row in the points log
        if (credit > 0) addCredit(u, credit, "消费积分");
    }

    /** Takes {@code amount} from the user's balance field ("money" or "card") and logs it. */
    void spend(Map<String, Object> u, String field, double amount, String remark) {
        if (amount <= 0) throw new Api.Fail(1, "金额不正确");
        if (Proto.dbl(u.get(field)) < amount) throw new Api.Fail(1, "余额不足");
        u.put(field, money(Proto.dbl(u.get(field)) - amount));
        log(u, field.equals("money") ? "moneyLog" : "cardLog", -amount, remark);
    }

    /** Takes {@code amount} from the balance ("money"), the one-card ("card") or the user's member card of {@code storeId} ("vip"). */
    private void take(Map<String, Object> u, String how, Object storeId, double amount, String remark) {
        if (!how.equals("vip")) {
            spend(u, how, amount, remark);
            return;
        }
        Map<String, Object> c = Account.first(db.where("storeCards", r -> r.get("userId").equals(u.get("id")) && Db.str(storeId).equals(r.get("storeId"))));
        if (c == null || Proto.dbl(c.get("amount")) < amount) throw new Api.Fail(1, "会员卡余额不足");
        c.put("amount", money(Proto.dbl(c.get("amount")) - amount));
        db.add("storeCardLog", Db.row("cardId", c.get("id"), "item", remark, "createTime", Db.now(), "amount", money(amount), "type", 2));
    }

    private void log(Map<String, Object> u, String table, double amount, String remark) {
        db.add(table, Db.row("userId", u.get("id"), "time", Db.now(), "createTime", Db.now(), "remark", remark, "item", remark,
                "price", money(Math.abs(amount)), "amount", money(Math.abs(amount)), "totalPrice", u.get("money"), "type", amount < 0 ? 2 : 1));
    }

    private Object updateOrder(Api.Q q) {
        Map<String, Object> o = order(q, q.s("orderId", "id"));
        int state = (int) Proto.dbl(o.get("state")), type = q.i("type");
        if (type == 3) {
            db.remove("orders", o.get("id"));
            return ok("订单已删除");
        }
        // -1 已取消 (8 is a refused refund); a cash-on-delivery order can be cancelled until it is shipped (待发货, state 2)
        if (type == 1 && (state == 1 || state == 2 && Proto.dbl(o.get("payType")) == 2)) o.put("state", -1);
        else if (type == 2 && state >= 2 && state <= 4) {
            o.put("state", 6);
            o.put("backReason", q.s("info"));
            o.put("backTime", Db.now());
        } else if (type == 4 && state >= 2 && state <= 3) o.put("state", 4);
        else throw new Api.Fail(1, "订单当前状态不能这样操作");
        return ok("操作成功");
    }

    private List<Map<String, Object>> cards(Api.Q q) {
        String me = Db.str(q.me().get("id")), name = q.s("name");
        return db.where("storeCards", c -> c.get("userId").equals(me) && (name.isEmpty() || Db.str(c.get("storeName")).contains(name)));
    }

    private Map<String, Object> card(Api.Q q, String storeOrCard) {
        for (Map<String, Object> c : cards(q)) if (storeOrCard.equals(c.get("storeId")) || storeOrCard.equals(c.get("id"))) return c;
        Map<String, Object> s = need("stores", storeOrCard);
        return db.add("storeCards", Db.row("userId", q.me().get("id"), "storeId", s.get("id"), "storeName", s.get("title"),
                "storeImg", s.get("logo"), "amount", "0.00", "remark", "本店会员卡", "isOpen", 1));
    }

    /** An order for the user's goods coupon {@code userCouponId}, paid from {@code how} (or free at price 0), as MV2CheckResult. */
    private Message goodsCoupon(Api.Q q, String userCouponId, String how) {
        Map<String, Object> uc = need("userCoupons", userCouponId), c = need("coupons", uc.get("couponId")), s = need("stores", c.get("storeId"));
        if (!uc.get("userId").equals(q.me().get("id")) || Proto.dbl(uc.get("state")) != 0) throw new Api.Fail(1, "该券不可用");
        Map<String, Object> o = addOrder(q, "goodsCoupon", Proto.dbl(c.get("price")), s, Db.row("userCouponId", uc.get("id")));
        double price = Proto.dbl(o.get("price"));
        if (how != null && price > 0) take(q.me(), how, s.get("id"), price, "购买" + c.get("info"));
        if (how != null || price == 0) settle(o, how == null ? "free" : how);
        return Proto.build(Proto.find("MV2CheckResult"), Db.row("code", 1, "totalid", o.get("id"), "price", o.get("price"), "total", o.get("price"),
                "storeid", s.get("id"), "storename", s.get("title")));
    }

    /** MRechargeStoreCard (FrgVipCardCharge): userMoney 1 pays from the balance, 2 from the one-card; else a platform order left unpaid. */
    private Object rechargeCard(Api.Q q) {
        Map<String, Object> c = card(q, q.s("cardId", "id"));
        double amount = q.d("amount");
        Map<String, Object> o = addOrder(q, "card", amount, db.get("stores", c.get("storeId")), Db.row("cardId", c.get("id"), "platform", q.i("type")));
        String how = q.i("userMoney") == 1 ? "money" : q.i("userMoney") == 2 ? "card" : null;
        if (how != null) {
            spend(q.me(), how, amount, "会员卡充值");
            settle(o, how);
        }
        return ok(o.get("id"));
    }

    private double directTotal(Api.Q q) {
        Map<String, Object> s = need("stores", q.s("id", "storeId"));
        double total = q.d("total"), fixed = q.d("fixed"), rate = s.get("discount") == null ? 1 : Proto.dbl(s.get("discount"));
        return Math.round(((total - fixed) * rate + fixed) * 100) / 100.0;
    }

    /** MCreateDirectOrder (CreateDirectOrder: useBalance, userCard = one-card, useVip = store card, type = platform); msg and extInfo carry the order id. */
    private Object directOrder(Api.Q q) {
        Map<String, Object> s = need("stores", q.s("id", "storeId"));
        double full = directTotal(q), pay = full;
        // the share red packet FrgToStorePay took off (MMyShareRedpacket) comes off what is charged too, if it is the one the user holds unused
        Map<String, Object> red = api.coupons.sharePacket(q.me());
        if (red != null && red.get("id").equals(q.s("shareRedpacketId"))) pay = Math.max(0, pay - Proto.dbl(red.get("money")));
        else red = null;
        // pay: what is charged, so without the user coupon toPay takes off the price
        Map<String, Object> o = addOrder(q, "direct", pay, s, Db.row("fixed", q.s("fixed"), "total", money(q.d("total")), "offRedpack", full - pay,
                "shareRedpacketId", red == null ? null : red.get("id"), "pay", money(Math.max(0, pay - discounts(q, q.me(), null))), "fullCut", money(q.d("total") - pay)));
        Map<?, ?> r;
        try {
            r = (Map<?, ?>) toPay(q.with("orderIds", Db.str(o.get("id"))).with("platform", q.s("type")));
        } catch (Api.Fail f) {
            db.remove("orders", o.get("id"));
            throw f;
        }
        return Db.row("code", Proto.dbl(r.get("platform")) == 0 ? 1 : 0, "msg", o.get("id"), "extInfo", o.get("id"));
    }

    private static final Map<String, String> PAID_BY = new java.util.HashMap<>();
    static {
        PAID_BY.put("money", "余额支付");
        PAID_BY.put("card", "一卡通支付");
        PAID_BY.put("vip", "会员卡支付");
        PAID_BY.put("free", "优惠抵扣");
    }

    /** The caller's paid-at-the-store orders (of store {@code storeId}, "" = all) as MDirectOrder / MStoreDirectOrder rows. */
    private List<Map<String, Object>> directOrders(Api.Q q, String storeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> u = q.me();
        for (Map<String, Object> o : db.where("orders", o -> o.get("userId").equals(u.get("id")) && "direct".equals(o.get("kind"))
                && (storeId.isEmpty() || storeId.equals(o.get("storeId"))))) {
            out.add(with(o, "paytype", PAID_BY.getOrDefault(Db.str(o.get("paidBy")), "未支付"), "nickName", u.get("nickName"), "img", u.get("headImg"),
                    "userPay", o.get("pay")));
        }
        return out;
    }

    /** The pay-code charge of {@code code}. */
    private Map<String, Object> charge(String code) {
        Map<String, Object> c = Account.first(db.where("qrCharges", "code", code));
        if (code.isEmpty() || c == null) throw new Api.Fail(1, "付款码无效");
        return c;
    }

    /** MV2CheckResult of a pay code: 0 = not charged yet, 1 = charged (its order, made on first sight), 2 = paid. */
    private Map<String, Object> checkResult(Api.Q q, Map<String, Object> c) {
        if (c.get("storeId") == null) return Db.row("code", 0);
        Map<String, Object> s = need("stores", c.get("storeId"));
        if (c.get("orderId") == null) c.put("orderId", addOrder(q, "direct", Proto.dbl(c.get("total")), s, Db.row("fixed", "0", "pay", c.get("total"),
                "fullCut", "0.00", "qrCode", c.get("code"))).get("id"));
        Map<String, Object> o = order(q, Db.str(c.get("orderId")));
        return Db.row("code", Proto.dbl(o.get("state")) == 1 ? 1 : 2, "totalid", o.get("id"), "price", o.get("price"), "total", o.get("total"),
                "storeid", s.get("id"), "storename", s.get("title"), "coupon", "", "redpack", "", "unionCoupon", Db.str(c.get("unionCoupon")).isEmpty() ? "0" : c.get("unionCoupon"),
                "unionCouponName", Db.str(c.get("unionCoupon")).isEmpty() ? "" : "福利券");
    }

    /** MV2QrUserPayInfo of a paid-at-the-store order. */
    private Map<String, Object> payInfo(Map<String, Object> o) {
        return Db.row("id", o.get("id"), "storename", o.get("storeName"), "price", o.get("pay"), "total", o.get("total"),
                "paytype", PAID_BY.getOrDefault(Db.str(o.get("paidBy")), "未支付"), "discountmoney", off(o, "offVip"), "coupon", off(o, "offCoupon"),
                "redpack", off(o, "offRedpack"), "unionCoupon", "");
    }

    /** What the VIP rate, the coupon or the red packets took off a paid order ({@code field}, recorded when paid), "" for nothing. */
    private static String off(Map<String, Object> o, String field) {
        return Proto.dbl(o.get(field)) > 0 ? money(Proto.dbl(o.get(field))) : "";
    }

    private Map<String, Object> vip(Api.Q q) {
        Map<String, Object> u = q.user();
        boolean vip = isVip(u);
        double total = q.has("orderid") ? Proto.dbl(order(q, q.s("orderid")).get("price")) : q.d("total");
        // price: what the VIP rate takes off (the pay screens show it as 抵扣/补贴 and subtract it); level: the user's
        return Db.row("id", vip ? "vip1" : "", "name", vip ? "会员" : "普通用户", "price", money(vipOff(u, total)), "discount", vip ? "9.5" : "10",
                "level", level(u), "oilPrice", "0", "oilFull", 0);
    }

    /** A user's level (MUser.vip) as the app reads it: 1-2 ordinary, 3-5 VIP; 1 for no user. */
    static int level(Map<String, Object> u) {
        return u == null ? 1 : (int) Proto.dbl(u.get("vip"));
    }

    private static boolean isVip(Map<String, Object> u) {
        return level(u) >= 3;
    }

    /** What a VIP's rate (9.5折) takes off {@code total}, to the cent; nothing for an ordinary user. */
    private static double vipOff(Map<String, Object> u, double total) {
        return isVip(u) ? Proto.dbl(money(total * (1 - 0.95))) : 0;
    }
}
