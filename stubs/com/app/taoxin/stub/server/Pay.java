package com.app.taoxin.stub.server;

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
            Map<String, Object> g = need("goods", q.s("goodsId", "id", "value"));
            Map<String, Object> c = Db.row("id", "new", "goodsId", g.get("id"), "num", Math.max(1, q.i("num")), "sn", q.s("sn", "snId", "guigeId"));
            List<Map<String, Object>> carts = stores(Arrays.asList(c), q.i("pintype") == 1);
            return carts.get(0);
        }, "V2MCatchGoodsCoupon");
        on("MShoppingCartList", q -> {
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            return cartList(q, db.where("cart", c -> c.get("userId").equals(q.me().get("id")) && ids.contains(Db.str(c.get("id")))));
        }, "V2MCatchStoreCoupon");
        on("MV2ExpressList", q -> Db.row("list", express(q.s("storeid", "storeId"))), "V2MExpressList");
        on("MPayMixOrder", this::addOrder, "MAddOrder", "MAddSingleOrder");
        on("MPayMixOrder", this::toPay, "MStoreToPay", "MToPay");
        on("MRet", q -> {
            Map<String, Object> o = order(q, q.s("payId", "orderId", "id"));
            return Proto.dbl(o.get("state")) == 1 ? ret(0, "订单未支付") : ok("支付成功");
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
            return Db.row("id", "e" + o.get("id"), "orderId", o.get("id"), "sfOrderNo", "SF" + o.get("code"), "orderState", o.get("state"),
                    "receiveAddress", o.get("address") instanceof Map ? ((Map<?, ?>) o.get("address")).get("address") : "",
                    "operateDate", o.get("time"), "MExpressOrderStates", Db.row("list", db.where("orderStates", "orderId", o.get("id"))));
        }, "MGetExpressOrder");
        // wallet
        on("MUserMoney", q -> with(q.me(), "balance", q.me().get("money")), "MMyMoney");
        on("MMoneyList", q -> list(q, "list", db.where("moneyLog", "userId", q.me().get("id")), "money", q.me().get("money"), "backrate", "0.05",
                "isOilOpen", q.me().get("oilOpen")), "MMyMoneyLog", "MMyIncomeLog", "MMoneyList");
        on("MRet", q -> ok(addOrder(q, "recharge", q.d("total"), null, Db.row("platform", q.i("type"))).get("id")), "MRechargeMoney");
        on("MBankList", q -> Db.row("list", db.t("banks")), "MGetBankList");
        on("MRet", q -> ok(db.t("sysParams").get(0).get("minExport")), "MBalanceQuota");
        on("MExportMoney", q -> {
            Map<String, Object> u = q.me();
            spend(u, "money", q.d("total"), "提现");
            return db.add("exports", Db.row("userId", u.get("id"), "time", Db.now(), "platform", q.s("platform"), "account", q.s("account"),
                    "username", q.s("username"), "state", 0, "num", money(q.d("total"))));
        }, "MExportMoney");
        on("MRet", q -> {
            Map<String, Object> u = q.me();
            spend(u, "money", q.d("total"), "转入一卡通");
            u.put("card", money(Proto.dbl(u.get("card")) + q.d("total")));
            log(u, "cardLog", q.d("total"), "余额转入");
            return ok(u.get("card"));
        }, "MBalanceToCard");
        on("MCardLogList", q -> list(q, "list", db.where("cardLog", "userId", q.me().get("id"))), "MGetCardLogList");
        on("MRet", q -> ok(Math.round(q.d("total"))), "MGetMembershipPoint");
        // store cards
        on("MStoreCardList", q -> list(q, "list", cards(q)), "MGetStoreCardList");
        on("MStoreCard", q -> card(q, q.s("storeId", "field", "id")), "MGetStoreCard");
        on("MRet", q -> ret(cards(q).size(), cards(q).size()), "MGetStoreCardNum");
        on("MStoreCardLogList", q -> list(q, "list", db.where("storeCardLog", r -> r.get("cardId").equals(card(q, q.s("field", "storeId", "id")).get("id")))),
                "MGetVipCardLogList");
        on("MRet", this::rechargeCard, "MRechargeStoreCard");
        // paying a store directly
        on("MRet", q -> ok("{\"total\":" + money(directTotal(q)) + "}"), "MCalcDirectOrder");
        on("MDirectOrderExt", this::directOrder, "MCreateDirectOrder");
        on("MDirectOrderList", q -> list(q, "list", db.where("orders", o -> o.get("userId").equals(q.me().get("id")) && "direct".equals(o.get("kind")))),
                "MGetDirectOrderList");
        on("MRet", q -> {
            order(q, q.s("id"));
            db.remove("orders", q.s("id"));
            return ok("删除成功");
        }, "MDeleteDirectOrder");
        on("MRet", q -> {
            Map<String, Object> o = order(q, q.s("orderid", "id"));
            o.put("backstate", 1);
            o.put("backmoney", money(q.d("money")));
            return ok("已申请退款");
        }, "MV2DirectOrderBack");
        on("MVipDiscount", q -> vip(q), "V2MOrderDiscount", "V2MUserStoreVipInfo");
        on("MRet", q -> ok("taoxin-pay:" + q.me().get("id") + ":" + q.s("paytype")), "V2UserCostQr");
        on("MV2QrUserPayInfo", q -> {
            Map<String, Object> o = order(q, q.s("orderid", "qr", "strQr", "id"));
            return with(o, "storename", o.get("storeName"), "total", o.get("price"), "paytype", o.get("payType"));
        }, "V2UserQrPayInfo", "V2DirectPayInfo");
        on("MV2VipCardInfo", q -> db.t("vipCards").get(0), "MV2VipCardInfo");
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
        Map<String, Object> g = need("goods", c.get("goodsId"));
        if (num > Proto.dbl(g.get("total"))) throw new Api.Fail(1, "库存不足");
        if (num <= 0) db.remove("cart", c.get("id"));
        else c.put("num", num);
        return ok(cartCount(q));
    }

    private Map<String, Object> cartItem(Map<String, Object> c) {
        Map<String, Object> g = need("goods", c.get("goodsId"));
        return with(g, "id", c.get("id"), "goodsId", g.get("id"), "num", c.get("num"), "nowPrice", g.get("price"), "isExist", 1,
                "hasSn", g.get("sn") == null ? 0 : 1, "sns", c.get("sn"), "info", c.get("sn"));
    }

    /** Cart items grouped by store as MShoppingCart rows. */
    private List<Map<String, Object>> stores(List<Map<String, Object>> items, boolean pin) {
        Map<Object, Map<String, Object>> by = new LinkedHashMap<>();
        for (Map<String, Object> c : items) {
            Map<String, Object> item = cartItem(c);
            if (pin && item.get("pinPrice") != null) item.put("nowPrice", item.get("pinPrice"));
            Map<String, Object> s = need("stores", item.get("storeId"));
            Map<String, Object> cart = by.computeIfAbsent(s.get("id"), k -> Db.row("storeId", s.get("id"), "storeName", s.get("title"),
                    "storeImg", s.get("logo"), "goods", new ArrayList<>(), "payType", Arrays.asList(1, 2), "isExist", 1, "express", express(Db.str(s.get("id"))),
                    "deliverValue", s.get("sendValue"), "lat", s.get("lat"), "lng", s.get("lng"), "isWuliu", s.get("logistics"), "goodsNum", 0, "total", "0"));
            @SuppressWarnings("unchecked")
            List<Object> goods = (List<Object>) cart.get("goods");
            goods.add(item);
            cart.put("goodsNum", (int) Proto.dbl(cart.get("goodsNum")) + (int) Proto.dbl(item.get("num")));
            cart.put("total", money(Proto.dbl(cart.get("total")) + Proto.dbl(item.get("nowPrice")) * Proto.dbl(item.get("num"))));
        }
        return new ArrayList<>(by.values());
    }

    private Map<String, Object> cartList(Api.Q q, List<Map<String, Object>> items) {
        List<Map<String, Object>> carts = stores(items, q.i("pintype") == 1);
        double total = 0;
        for (Map<String, Object> c : carts) total += Proto.dbl(c.get("total"));
        return Db.row("cart", carts, "total", money(total));
    }

    private List<Map<String, Object>> express(String storeId) {
        Map<String, Object> s = db.get("stores", storeId);
        return Arrays.asList(Db.row("id", "1", "name", "商家配送", "code", "store", "price", s == null ? "0" : Db.str(s.get("wuliuPrice")), "isDefault", 1, "wuliuType", 1),
                Db.row("id", "2", "name", "到店自取", "code", "self", "price", "0", "isDefault", 0, "wuliuType", 2));
    }

    Map<String, Object> order(Api.Q q, String id) {
        Map<String, Object> o = need("orders", id);
        if (!o.get("userId").equals(q.me().get("id"))) throw new Api.Fail(1, "不是你的订单");
        return o;
    }

    /** A new unpaid order of {@code kind} for {@code total} yuan. */
    Map<String, Object> addOrder(Api.Q q, String kind, double total, Map<String, Object> store, Map<String, Object> extra) {
        Map<String, Object> o = Db.row("userId", q.me().get("id"), "kind", kind, "state", 1, "price", money(total), "total", money(total),
                "code", "T" + System.currentTimeMillis() % 100000000 + db.newId(), "time", Db.now(), "createTime", Db.now());
        if (store != null) o.putAll(Db.row("storeId", store.get("id"), "storeName", store.get("title"), "storeImg", store.get("logo")));
        o.putAll(extra);
        return db.add("orders", o);
    }

    /** MAddOrder (body MV2CartToOrderList, one order per store) and MAddSingleOrder (one goods): unpaid orders. */
    private Object addOrder(Api.Q q) {
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        List<Object> infos = new ArrayList<>();
        String addressId;
        if (q.api.equals("MAddOrder")) {
            Map<String, Object> body = q.body("MV2CartToOrderList");
            addressId = Db.str(body.get("addressId"));
            for (Object st : seq(body.get("store"))) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Object c : seq(((Map<?, ?>) st).get("cart"))) items.add(myCartItem(q.with("shopCartId", Db.str(((Map<?, ?>) c).get("id")))));
                groups.add(items);
                infos.add(((Map<?, ?>) st).get("info"));
            }
        } else {
            addressId = q.s("addressId", "strAddressId");
            groups.add(Arrays.asList(Db.row("id", "", "goodsId", need("goods", q.s("goodsId", "strGoodsId", "id")).get("id"), "num", Math.max(1, q.i("num", "goodNum")),
                    "sn", q.s("sn", "guige"))));
            infos.add(q.s("info", "msg"));
        }
        if (groups.isEmpty() || groups.get(0).isEmpty()) throw new Api.Fail(1, "没有要下单的商品");
        Map<String, Object> address = db.get("addresses", addressId);
        List<Object> ids = new ArrayList<>();
        double price = 0;
        for (int i = 0; i < groups.size(); i++) {
            for (Map<String, Object> cart : stores(groups.get(i), false)) {
                List<Object> detail = new ArrayList<>();
                for (Object g : (List<?>) cart.get("goods")) detail.add(with(Db.row(), "id", db.newId(), "goodsId", ((Map<?, ?>) g).get("goodsId"),
                        "title", ((Map<?, ?>) g).get("title"), "img", ((Map<?, ?>) g).get("img"), "oldPrice", ((Map<?, ?>) g).get("nowPrice"),
                        "num", ((Map<?, ?>) g).get("num"), "info", ((Map<?, ?>) g).get("sns"), "hasComment", 0));
                Map<String, Object> o = addOrder(q, "goods", Proto.dbl(cart.get("total")), need("stores", cart.get("storeId")),
                        Db.row("detail", detail, "address", address, "info", infos.get(i), "expressPrice", "0.00", "payType", q.i("payType", "type")));
                ids.add(o.get("id"));
                price += Proto.dbl(o.get("price"));
            }
            for (Map<String, Object> c : groups.get(i)) db.remove("cart", c.get("id"));
        }
        return Db.row("ids", Proto.join(ids), "price", money(price), "offline", "1", "platform", q.i("platform", "payType", "type"));
    }

    /** MStoreToPay/MToPay: settles the orders from the balance or one-card when asked and enough; else leaves them to the platform, unpaid. */
    private Object toPay(Api.Q q) {
        Map<String, Object> u = q.me();
        List<Map<String, Object>> orders = new ArrayList<>();
        double price = 0;
        for (String id : q.s("orderId", "ids", "id").split(",")) {
            Map<String, Object> o = order(q, id);
            if (Proto.dbl(o.get("state")) == 1) {
                orders.add(o);
                price += Proto.dbl(o.get("price"));
            }
        }
        price = Math.max(0, price - redPackets(q, u));
        String field = q.i("useBalance") == 1 ? "money" : q.i("useCard") == 1 ? "card" : null;
        if (price == 0 || field != null && Proto.dbl(u.get(field)) >= price) {
            if (price > 0) spend(u, field, price, "订单支付");
            for (Map<String, Object> o : orders) settle(o, field == null ? 0 : field.equals("money") ? 3 : 4);
            return Db.row("ids", q.s("orderId", "ids", "id"), "price", "0.00", "offline", "0", "platform", 0);
        }
        return Db.row("ids", q.s("orderId", "ids", "id"), "price", money(price), "offline", "1", "platform", Math.max(1, q.i("platform")));
    }

    private double redPackets(Api.Q q, Map<String, Object> u) {
        double sum = 0;
        for (String id : q.s("redpacketIds").split(",")) {
            Map<String, Object> r = db.get("userRedPackets", id);
            if (r != null && r.get("userId").equals(u.get("id")) && Proto.dbl(r.get("used")) == 0) {
                r.put("used", 1);
                sum += Proto.dbl(r.get("amount"));
            }
        }
        return sum;
    }

    /** Marks a settled order paid and does what paying it means for its kind. */
    void settle(Map<String, Object> o, int payType) {
        o.put("state", 2);
        o.put("payType", payType);
        o.put("pay", o.get("price"));
        Map<String, Object> u = db.get("users", o.get("userId"));
        if ("redpacket".equals(o.get("kind"))) {
            Map<String, Object> r = db.get("redPackets", o.get("redPacketId"));
            if (r != null) r.put("state", "start");
        } else if ("card".equals(o.get("kind"))) {
            Map<String, Object> c = db.get("storeCards", o.get("cardId"));
            c.put("amount", money(Proto.dbl(c.get("amount")) + Proto.dbl(o.get("total"))));
            db.add("storeCardLog", Db.row("cardId", c.get("id"), "item", "充值", "createTime", Db.now(), "amount", o.get("total")));
        } else if ("vip".equals(o.get("kind"))) {
            u.put("vip", 1);
        } else if ("goods".equals(o.get("kind"))) {
            for (Object d : (List<?>) o.get("detail")) {
                Map<String, Object> g = db.get("goods", ((Map<?, ?>) d).get("goodsId"));
                if (g != null) {
                    g.put("sellCnt", (int) Proto.dbl(g.get("sellCnt")) + (int) Proto.dbl(((Map<?, ?>) d).get("num")));
                    g.put("total", (int) Proto.dbl(g.get("total")) - (int) Proto.dbl(((Map<?, ?>) d).get("num")));
                }
            }
            db.add("orderStates", Db.row("orderId", o.get("id"), "orderState", 2, "orderStateDesc", "订单已支付", "operateDate", Db.now()));
        }
        u.put("credit", (int) Proto.dbl(u.get("credit")) + (int) Proto.dbl(o.get("price")));
    }

    /** Takes {@code amount} from the user's balance field ("money" or "card") and logs it. */
    void spend(Map<String, Object> u, String field, double amount, String remark) {
        if (amount <= 0) throw new Api.Fail(1, "金额不正确");
        if (Proto.dbl(u.get(field)) < amount) throw new Api.Fail(1, "余额不足");
        u.put(field, money(Proto.dbl(u.get(field)) - amount));
        log(u, field.equals("money") ? "moneyLog" : "cardLog", -amount, remark);
    }

    private void log(Map<String, Object> u, String table, double amount, String remark) {
        db.add(table, Db.row("userId", u.get("id"), "time", Db.now(), "createTime", Db.now(), "remark", remark, "item", remark,
                "price", money(amount), "amount", money(amount), "totalPrice", u.get("money"), "type", amount < 0 ? 2 : 1));
    }

    private Object updateOrder(Api.Q q) {
        Map<String, Object> o = order(q, q.s("orderId", "id"));
        int state = (int) Proto.dbl(o.get("state")), type = q.i("type");
        if (type == 3) {
            db.remove("orders", o.get("id"));
            return ok("订单已删除");
        }
        if (type == 1 && state == 1) o.put("state", 8);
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

    private Object rechargeCard(Api.Q q) {
        Map<String, Object> c = card(q, q.s("cardId", "id")), u = q.me();
        double amount = q.d("amount");
        Map<String, Object> o = addOrder(q, "card", amount, db.get("stores", c.get("storeId")), Db.row("cardId", c.get("id"), "platform", q.i("type")));
        if (q.i("userMoney") == 1) {
            spend(u, "money", amount, "会员卡充值");
            settle(o, 3);
        }
        return ok(o.get("id"));
    }

    private double directTotal(Api.Q q) {
        Map<String, Object> s = need("stores", q.s("id", "storeId"));
        double total = q.d("total"), fixed = q.d("fixed"), rate = s.get("discount") == null ? 1 : Proto.dbl(s.get("discount"));
        return Math.round(((total - fixed) * rate + fixed) * 100) / 100.0;
    }

    private Object directOrder(Api.Q q) {
        Map<String, Object> s = need("stores", q.s("id", "storeId"));
        double pay = directTotal(q);
        Map<String, Object> o = addOrder(q, "direct", pay, s, Db.row("fixed", q.s("fixed"), "total", money(q.d("total")), "pay", money(pay),
                "fullCut", money(q.d("total") - pay), "paytype", q.s("platform")));
        Map<?, ?> r = (Map<?, ?>) toPay(q.with("orderId", Db.str(o.get("id"))));
        boolean paid = Proto.dbl(r.get("platform")) == 0;
        return Db.row("code", paid ? 1 : 0, "msg", o.get("id"), "extInfo", paid ? "支付成功" : Db.str(r.get("price")));
    }

    private Map<String, Object> vip(Api.Q q) {
        Map<String, Object> u = q.user();
        boolean vip = u != null && Proto.dbl(u.get("vip")) == 1;
        double total = q.has("orderid") ? Proto.dbl(order(q, q.s("orderid")).get("price")) : q.d("total");
        double rate = vip ? 0.95 : 1;
        return Db.row("id", vip ? "vip1" : "", "name", vip ? "会员" : "普通用户", "price", money(total * rate), "discount", vip ? "9.5" : "10",
                "level", vip ? 1 : 0, "oilPrice", "0", "oilFull", 0);
    }
}
