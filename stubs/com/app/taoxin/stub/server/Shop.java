package com.app.taoxin.stub.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in server (see StubServer): cities, home page, categories, stores, goods, collects,
 * comments, group buys and site content (news, notices, system parameters, uploads).
 */
final class Shop extends Api.Domain {
    Shop(Api api) {
        super(api);
        on("MCityList", q -> Db.row("list", db.t("cities")), "MCityList");
        on("MRet", q -> {
            String name = q.s("name").replace("市", "");
            for (Map<String, Object> c : db.t("cities")) {
                if (!name.isEmpty() && Db.str(c.get("name")).replace("市", "").equals(name)) return ret(0, c.get("code") + "," + c.get("name"));
            }
            return ret(1, "0," + q.s("name"));
        }, "MCityMatch");
        on("MModuleList", q -> Db.row("list", modules(q.has("code") ? q.s("code") : "home")), "MModuleList", "MNewModuleList");
        on("MFocusList", q -> Db.row("focus", db.where("focus", "place", q.s("restraint", "type", "location"))),
                "MGetFocusList", "MNewGetFocusList", "MFocusList", "MLoveFocusList", "SSocialFocusList");
        on("MCateImgList", q -> Db.row("cate", db.where("focus", "place", q.s("code"))), "MGetCateImgList");
        on("MCategoryList", q -> Db.row("list", db.where("categories", "parent", q.s("parent", "id"))),
                "MCategoryList", "MGoodCategoryList", "SSocialGroupCategory");
        on("MStoreCateList", q -> Db.row("cate", db.where("storeCates", "parent", q.s("parent", "id"))), "MStoreCateList");
        // a store's own goods categories (FrgStoreFenlei: "id" the store, "parent" "0" for the first level)
        on("MCategoryList", q -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : db.where("goods", "storeId", store(q).get("id"))) {
                Map<String, Object> c = db.get("categories", g.get("cateCode"));
                if (c != null && !out.contains(c) && (q.s("parent").equals("0") || q.s("parent").equals(c.get("parent")))) out.add(c);
            }
            return Db.row("list", out);
        }, "MStoreCategoryList");
        on("MCateList", q -> Db.row("cate", db.where("categories", "parent", "bangfu")), "V2MBangFuCategory");
        // a store's own services (FrgStoreDetail names it as "field"), or every service (the sort screens' filter lists)
        on("MSupportList", q -> Db.row("list", q.has("field") ? rowsOf("supports", store(q).get("supports")) : db.t("supports")), "MGetSupportList");
        on("MMiniGoodsList", q -> list(q, "list", goods(q, g -> true)), "MGoodsList", "MRebateGoodsList",
                "MQuickGoodsList", "MGuessGoodsList", "MCateGoodsList");
        // the goods of a topic or VIP activity ("acts" row, its "goods" ids), with the activity itself
        on("MMiniGoodsList", q -> {
            Map<String, Object> act = need("acts", q.s("Id", "id"));
            return with(list(q, "list", rowsOf("goods", act.get("goods"))), "act", act);
        }, "MActGoodsList", "MVipGoodsList");
        on("MMiniGoodsList", q -> {
            List<Map<String, Object>> l = new ArrayList<>(); // with hasSn, which the store's goods feed (GoodsHolder6) reads
            for (Map<String, Object> g : goods(q, g -> g.get("storeId").equals(store(q).get("id")))) l.add(with(g, "hasSn", g.get("sn") == null ? 0 : 1));
            return list(q, "list", l);
        }, "MStoreGoodsList", "MStoreRecommendGoods");
        on("MMiniGoodsList", q -> list(q, "list", collected(q, 1, "goods")), "MGoodsCollectList");
        on("MMiniGoodsList", q -> list(q, "list", rowsOf("goods", q.me().get("viewed"))), "MMyViewGoodsList");
        // flash sale sessions: one an hour, the current one running (titles are the sessions' hours; seconds < 0 is the
        // time the running session has been on, minutes its length)
        on("MQuickShopping", q -> {
            java.util.Calendar c = java.util.Calendar.getInstance();
            List<Object> hours = new ArrayList<>();
            for (int i = 0; i < 3; i++) hours.add(String.valueOf((c.get(java.util.Calendar.HOUR_OF_DAY) + i) % 24));
            return Db.row("title", hours, "imgs", new ArrayList<>(), "seconds", -(c.get(java.util.Calendar.MINUTE) * 60 + c.get(java.util.Calendar.SECOND)), "minutes", 60);
        }, "MQuickShopping");
        on("MNewQuickShoppingList", q -> {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:00:00");
            List<Object> sessions = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                long start = System.currentTimeMillis() + i * 3600_000L;
                String begin = f.format(new java.util.Date(start));
                sessions.add(Db.row("qid", "q" + begin.substring(11, 13), "title", begin.substring(11, 16), "beginTime", begin,
                        "endTime", f.format(new java.util.Date(start + 3600_000L))));
            }
            return Db.row("MQShopping", sessions);
        }, "MNewQuickShopping");
        // goods of a flash sale session ("time" = its qid "qHH"), with the seconds the countdown shows: to the running session's
        // end (type 2) or to the session's start (type 3)
        on("MMiniGoodsList", this::quickGoods, "MNewQuickGoodsList");
        // the home's flash sale block (RushBuyHolder): the running session's goods, with the seconds to its end as "time"
        on("MMiniGoodsList", q -> quickGoods(q.with("time", "q" + java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)).with("type", "2")),
                "MShouYeQuickGoodsList");
        on("MScGoods", this::goodsDetail, "MGoodsDetail");
        on("MRet", q -> ok(need("goods", q.s("goodsId")).get("id")), "MGoodsBrowse");
        // recommended goods (有好货): the top goods categories with goods, their goods (a recommendation's id is the goods id),
        // detail with "you may like" of the same category, collect (as MEditCollect kind 1) and praise toggles (code 1 = now on)
        on("MGoodGoodsCateList", q -> {
            List<Map<String, Object>> cates = new ArrayList<>();
            for (Map<String, Object> c : db.where("categories", "parent", "")) {
                List<Map<String, Object>> g = goods(q.with("cateCode", Db.str(c.get("id"))), x -> true);
                if (!g.isEmpty()) cates.add(Db.row("code", c.get("id"), "name", c.get("title"), "goodsId", g.get(0).get("id"), "storeId", g.get(0).get("storeId")));
            }
            return Db.row("mini", cates);
        }, "MGoodGoodsRec");
        on("MGoodGoodsList", q -> list(q, "mini", goodGoods(q, goods(q.with("cateCode", q.s("code")), g -> true))), "MGoodGoodsList");
        on("MGoodGoodsDetail", q -> {
            Map<String, Object> g = need("goods", q.s("mid"));
            List<Map<String, Object>> like = goods(q.with("cateCode", Db.str(g.get("cateCode"))), x -> x != g);
            return with(goodGoods(q, java.util.Collections.singletonList(g)).get(0), "imgs", g.get("img"), "price", g.get("price"),
                    "isCollect", isCollected(q, 1, g.get("id")) ? 1 : 0, "mini", goodGoods(q, like));
        }, "MGoodGoodsDetail");
        on("MRet", q -> {
            String me = Db.str(q.me().get("id")), id = Db.str(need("goods", q.s("mid")).get("id"));
            boolean on = db.t("collects").removeIf(c -> c.get("userId").equals(me) && Proto.dbl(c.get("kind")) == 1 && id.equals(c.get("targetId")));
            if (!on) db.add("collects", Db.row("userId", me, "kind", 1, "targetId", id));
            return ret(on ? 0 : 1, on ? "取消收藏成功" : "收藏成功");
        }, "MGoodGoodsCollect");
        on("MRet", q -> {
            String me = Db.str(q.me().get("id")), id = Db.str(need("goods", q.s("mid")).get("id"));
            boolean on = db.t("praises").removeIf(r -> me.equals(r.get("userId")) && id.equals(r.get("goodsId")));
            if (!on) db.add("praises", Db.row("userId", me, "goodsId", id));
            return ret(on ? 0 : 1, db.where("praises", "goodsId", id).size());
        }, "MGoodGoodsPraise");
        on("MStoreList", q -> list(q, "list", stores(q, s -> true)), "MGetStoreList", "MStoreList", "MGetUnionStoreList",
                "MSearchStore", "MRecommendStoreList", "MGetSimilarStoreList", "MGetSalesStoreList", "MV2CateStoresList");
        on("MStoreList", q -> {
            // StoreCardHolder2 shows the counts: 下级 = my juniors (the members FrgTgcy lists, MUserLevelList), goods, activities, new goods
            List<Map<String, Object>> out = new ArrayList<>();
            int sons = db.where("users", "inviterId", q.uid()).size();
            // my stores: those I own, and those I became a promoter of (FrgStoreDetail's 我是推广专员)
            for (Map<String, Object> s : stores(q, s -> s.get("ownerId") != null && s.get("ownerId").equals(q.uid()) || promoter(q.uid(), s))) {
                out.add(with(s, "sonCnt", sons, "actCnt", db.where("salesActs", "storeId", s.get("id")).size(),
                        "newCnt", db.where("goods", g -> s.get("id").equals(g.get("storeId")) && Proto.dbl(g.get("isNew")) == 1).size()));
            }
            return list(q, "list", out);
        }, "MUserStoreList");
        on("MStoreList", q -> list(q, "list", collected(q, 2, "stores")), "MStoreCollectList");
        on("MV2DiscountStoreList", q -> Db.row("stores", q.page(stores(q, s -> true))), "MV2DiscountStoreList");
        on("MStore", this::storeDetail, "MStoreDetail");
        on("MStore", q -> {
            Map<String, Object> s = Account.first(db.where("stores", "mac", q.s("mac")));
            return s == null ? Db.row() : s;
        }, "MRouterStore");
        on("MRet", q -> {
            Map<String, Object> s = store(q);
            return ret("house".equals(s.get("kind")) ? 1 : 0, s.get("id"));
        }, "MStroeIsNew");
        on("MRet", q -> ok(store(q).get("cateCode")), "MGetStoreCateCode");
        on("MRet", q -> ok(store(q).get("phone")), "MStorePhoneLog");
        // the store's service account as "chat id,name" (FrgFangchanDetail); a store's chat id is its id followed by "@store"
        on("MRet", q -> {
            Map<String, Object> s = store(q);
            return ok(s.get("id") + "@store," + s.get("title"));
        }, "MGetStoreKefu");
        // the store's score as the comment pages read it: JSON with the average grade and the number of reviews
        on("MRet", q -> {
            List<Map<String, Object>> all = storeComments(q.with("field", Db.str(store(q).get("id"))));
            double avg = all.stream().mapToDouble(c -> Proto.dbl(c.get("grade"))).average().orElse(Proto.dbl(store(q).get("score")));
            return ok("{\"totalAvg\":" + avg + ",\"thisWeekAvg\":" + avg + ",\"oneWeekAvg\":" + avg + ",\"twoWeekAvg\":" + avg
                    + ",\"totalSum\":" + all.size() + "}");
        }, "MGetScore");
        on("MRet", q -> ok(store(q).get("qrMsg")), "MGetStoreCode");
        on("MStoreInfo", q -> store(q.with("code", q.s("parameter"))), "MGetStoreParameter"); // GetStoreParameter sends the store id as "parameter"
        on("MSalesActList", q -> Db.row("list", q.has("storeId") ? db.where("salesActs", "storeId", q.s("storeId")) : db.t("salesActs")),
                "MGetSalesActList", "MStoreAct");
        on("MGoodsMiniList", q -> list(q, "list", db.where("goods", "salesId", q.s("salesId"))), "MGetSalesGoodsList");
        on("MRet", this::collect, "MEditCollect");
        on("MRet", q -> {
            Map<String, Object> s = store(q.with("code", q.s("goodsId", "id")));
            if (!q.s("phone").matches("1\\d{10}")) return ret(0, "请输入正确的手机号");
            db.add("appointments", Db.row("userId", q.uid(), "storeId", s.get("id"), "phone", q.s("phone"), "time", Db.now()));
            return ok("预约成功");
        }, "MMakeAnAppointment");
        on("MStoreTrendsList", q -> list(q, "list", db.where("storeTrends", "storeId", store(q).get("id"))), "MStoreTrends");
        on("MActList", q -> list(q, "list", db.where("acts", a -> Proto.dbl(a.get("vip")) > 0)), "MVipActList");
        on("MActList", q -> list(q, "list", db.where("acts", a -> Proto.dbl(a.get("vip")) == 0)), "MCateActList"); // topics (专题)
        on("MV2CheckResultGoods", q -> {
            if (q.s("qrCode").startsWith("union:")) return api.coupons.unionScanned(q); // FrgGoosduihuan's union-coupon QR
            Map<String, Object> g = db.get("goods", q.s("qrCode", "code", "msg").replace("goods=", ""));
            return g == null ? Db.row("code", 0) : Db.row("code", 1, "goodsid", g.get("id"), "goodsname", g.get("title"), "imgs", g.get("img"),
                    "price", g.get("price"), "info", g.get("info"));
        }, "V2StoreCheckQrIsOk");
        on("MRet", q -> {
            db.add("storeApply", Db.row("userId", q.me().get("id"), "city", q.s("areaCode", "code", "city"), "name", q.s("name"), "address", q.s("address"),
                    "type", q.i("type"), "cateCode", q.s("cateCode"), "contacts", q.s("contacts"), "contactTel", q.s("contactTel"), "aptitude", q.i("aptitude"),
                    "images", q.s("images"), "time", Db.now()));
            return ok("提交成功，请等待审核");
        }, "MAddStoreInfo");
        on("MRet", q -> {
            Map<String, Object> s = store(q);
            String me = Db.str(q.me().get("id"));
            // FrgStoreDetail's codes: 0 now a promoter, 1 under review, 2 not yet ("0,amount" to spend here, "1,n" more trades)
            if (promoter(me, s)) return ret(0, "已成为推广员");
            return ret(2, "1," + (3 - paidOrders(me, s)));
        }, "MApplyStoreSeller");
        on("MRet", q -> {
            db.add("storeApply", Db.row("userId", q.me().get("id"), "storeId", q.s("storeId"), "type", "vip", "time", Db.now()));
            return ok("申请已提交");
        }, "MAddVipCardApply");
        // comments on stores and goods
        on("MGetStoreCommentList", q -> {
            List<Map<String, Object>> all = storeComments(q), l = new ArrayList<>(all); // type: FrgUserComment's tab, 0 全部, 1 晒图, 2 低分, 3 最新
            List<Map<String, Object>> photos = filter(all, c -> !Db.str(c.get("imgs")).isEmpty()), low = filter(all, c -> Proto.dbl(c.get("grade")) < 3);
            if (q.i("type") == 1) l = photos;
            if (q.i("type") == 2) l = low;
            if (q.i("type") == 3) l.sort(Comparator.comparing(c -> Db.str(c.get("createTime")), Comparator.reverseOrder()));
            return list(q, "list", l, "all", all.size(), "shaiTu", photos.size(), "diFen", low.size());
        }, "MGetStoreCommentList");
        on("MGetStoreComment", q -> { // a look at a review (its page, FrgCommentDetail) counts as a browse
            Map<String, Object> c = need("storeComments", q.s("field", "id"));
            c.put("browse", (int) Proto.dbl(c.get("browse")) + 1);
            return storeComment(c);
        }, "MGetStoreComment");
        on("MGetStoreCommentSonList", q -> list(q, "list", db.where("storeComments", "parentId", q.s("field", "id"))), "MGetStoreCommentSonList");
        on("MRet", this::addStoreComment, "MAddStoreComment");
        on("MRet", q -> {
            Map<String, Object> c = need("storeComments", q.s("goodsCommentId", "id"));
            c.put("zan", (int) Proto.dbl(c.get("zan")) + (q.i("type") == 2 ? -1 : 1));
            return ok(c.get("zan"));
        }, "MAddSCommentZan");
        on("MGoodsCommentList", q -> list(q, "list", goodsComments(q.s("goodsId", "id"))), "MCommentList");
        // a store's reviews as its comments tab (FrgStoreComment, "Id" the store) reads them: type 0 all, 1 好评 (4-5), 2 中评 (3), 3 差评 (1-2);
        // hasContent 1 those with text
        on("MCommentList", q -> list(q, "list", reviews(q, q.i("type"), q.i("hasContent") == 1)), "MGetCommentList");
        on("MRet", q -> ok("{\"totalNum\":" + reviews(q, 0, false).size() + ",\"goodNum\":" + reviews(q, 1, false).size()
                + ",\"middleNum\":" + reviews(q, 2, false).size() + ",\"badNum\":" + reviews(q, 3, false).size() + "}"), "MGetCommentNum");
        on("MRet", this::addComment, "MAddComment");
        on("MGoodsCodeList", q -> Db.row("list", db.where("goodsCodes", r -> r.get("goodsId").equals(q.s("goodsId", "id"))
                && r.get("userId").equals(q.me().get("id")))), "MGetGoodsCodeList");
        // group buys
        on("MV2PinGoods", q -> pinGoods(need("goods", q.s("id", "value", "goodsId")), q), "V2MPinGoodsDetail");
        on("MV2PinGoodsList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : goods(q, g -> g.get("pinPrice") != null)) l.add(pinGoods(g, q));
            return list(q, "list", l);
        }, "V2MGuessPinGoodsList", "V2MIndexPinGoodsList", "V2MPinGoodsList");
        on("MV2PinGroupList", q -> list(q, "list", db.where("pinGroups", g -> q.s("id", "value").isEmpty() || g.get("goodsid").equals(q.s("id", "value")))),
                "V2MNewsPinGoodsList");
        // my groups (FrgClMypindan): the groups the caller opened or joined (a member row names its user)
        on("MV2PinGroupList", q -> {
            String me = Db.str(q.me().get("id"));
            return list(q, "list", db.where("pinGroups", g -> ((List<?>) g.get("users")).stream().anyMatch(u -> me.equals(((Map<?, ?>) u).get("userId")))));
        }, "V2MMyPinGroupList");
        // site content
        on("MSysParams", q -> db.t("sysParams").get(0), "MSysParams");
        on("MRet", q -> {
            Map<String, Object> p = db.get("sysParamCodes", q.s("code"));
            return p == null ? ret(0, "") : ok(p.get("value"));
        }, "MSysParamByCode");
        on("MRet", q -> ret(unreadNews(q) > 0 ? 1 : 0, unreadNews(q)), "MHasNews");
        on("MNotifyList", q -> list(q, "notify", notices(q)), "MNotifyList", "MGetNotifyList", "MGetNewNotifyList");
        on("MRet", q -> {
            for (Map<String, Object> n : notices(q)) n.put("isRead", 1);
            return ok("");
        }, "MAlterIsRead");
        on("MNewsList", q -> list(q, "list", pages(db.t("news"))), "MGetNewsList", "MNewsList");
        // staff aid news of one category (ActClZhigongbangfu tabs, NewsListSource)
        on("MNewsList", q -> list(q, "list", pages(db.where("news", "cateCode", q.s("catecode", "cateCode")))), "V2MBangFuList");
        on("MRet", q -> {
            List<Object> ids = new ArrayList<>();
            Object files = q.body("MFileList").get("file");
            for (Object f : files instanceof List ? (List<?>) files : new ArrayList<>()) {
                Object bytes = ((Map<?, ?>) f).get("file");
                ids.add(db.putFile(bytes instanceof byte[] ? (byte[]) bytes : new byte[0]));
            }
            return ok(Proto.join(ids));
        }, "MUploadFile");
    }

    /**
     * Module rows of a page. A row naming a table ("from") gets that table's rows as its data, plus the keys its parser reads
     * ("keys": key -> column; e.g. type 122 达人秀 tiles from the talent-show posts, type 120 from the try-outs).
     */
    private List<Map<String, Object>> modules(String page) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Object> store = db.get("stores", page);
        if (store != null) return storeModules(store);
        for (Map<String, Object> m : db.where("modules", "page", page)) {
            if (m.get("from") == null) {
                out.add(m.get("data") instanceof List ? with(m, "data", pages((List<?>) m.get("data"))) : m);
                continue;
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> r : db.t(Db.str(m.get("from")))) {
                Map<String, Object> d = with(r);
                for (Map.Entry<?, ?> k : ((Map<?, ?>) m.get("keys")).entrySet()) d.put(Db.str(k.getKey()), r.get(k.getValue()));
                data.add(d);
            }
            out.add(with(m, "data", data));
        }
        return out;
    }

    /**
     * The blocks of a new-style store page (FrgFangchanDetail, ModuleListSource), made from the store's own rows: 101 album
     * photos, 102 + 109 store card and tags, 103 return coupons, 104 reviews, 106 hot-sale goods, 107 news, 108 goods.
     */
    private List<Map<String, Object>> storeModules(Map<String, Object> s) {
        Object id = s.get("id");
        List<Object> photos = new ArrayList<>(), tags = new ArrayList<>(), coupons = new ArrayList<>(), comments = new ArrayList<>(),
                hot = new ArrayList<>(), goods = new ArrayList<>();
        for (Map<String, Object> a : db.where("albums", "storeId", id)) photos.addAll((List<?>) a.get("imgs"));
        if (photos.isEmpty()) photos.addAll(java.util.Arrays.asList(Db.str(s.get("imgs") != null ? s.get("imgs") : s.get("logo")).split(",")));
        Object promos = s.get("promotions");
        for (Object p : promos instanceof List ? (List<?>) promos : new ArrayList<>()) tags.add(Db.row("text", ((Map<?, ?>) p).get("name"), "color", "#ff5500"));
        for (Map<String, Object> c : db.where("returnCoupons", "storeId", id)) coupons.add(Db.row("info", c.get("listInfo"), "price", c.get("price")));
        for (Map<String, Object> c : db.where("storeComments", c -> c.get("parentId") == null && id.equals(c.get("storeId")))) {
            List<Map<String, Object>> re = db.where("storeComments", "parentId", c.get("id"));
            comments.add(Db.row("avatar", c.get("headImg"), "nickname", c.get("nickName"), "time", c.get("createTime"), "star", Proto.dbl(c.get("grade")),
                    "content", c.get("comment"), "images", Db.str(c.get("imgs")), "zanCount", (int) Proto.dbl(c.get("zan")), "replyCount", re.size(),
                    "replyName", re.isEmpty() ? "" : re.get(0).get("nickName"), "replyContent", re.isEmpty() ? "" : re.get(0).get("comment")));
        }
        List<Map<String, Object>> sold = db.where("goods", "storeId", id);
        for (Map<String, Object> g : sold.subList(0, Math.min(4, sold.size()))) {
            goods.add(Db.row("id", g.get("id"), "name", g.get("title"), "image", g.get("img"), "viewCount", (int) Proto.dbl(g.get("viewCnt")), "price", g.get("price")));
        }
        // hot sale (the holder reads PoiInfo's fields as goods: title = goods id, address = name, longitude = price, latitude = old price,
        // rank = views, category = image)
        sold.sort(Comparator.comparingDouble(g -> -Proto.dbl(g.get("sellCnt"))));
        for (Map<String, Object> g : sold.subList(0, Math.min(3, sold.size()))) {
            hot.add(Db.row("title", g.get("id"), "address", g.get("title"), "longitude", Proto.dbl(g.get("price")), "latitude", Proto.dbl(g.get("oldPrice")),
                    "rank", (int) Proto.dbl(g.get("viewCnt")), "category", g.get("img")));
        }
        List<Map<String, Object>> trends = db.where("storeTrends", "storeId", id);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Db.row("type", 101, "data", photos));
        out.add(Db.row("type", 102, "data", Db.row("name", s.get("title"), "reviewCount", comments.size(), "viewCount", (int) Proto.dbl(s.get("visitCnt")),
                "image", s.get("logo"), "description", s.get("remark"))));
        out.add(Db.row("type", 109, "data", tags));
        out.add(Db.row("type", 103, "data", coupons));
        out.add(Db.row("type", 104, "data", Db.row("count", comments.size(), "comments", comments)));
        out.add(Db.row("type", 106, "data", hot));
        if (!trends.isEmpty()) out.add(Db.row("type", 107, "data", Db.row("quantity", trends.size(),
                "option", Db.row("name", trends.get(trends.size() - 1).get("content"), "value", s.get("address")))));
        out.add(Db.row("type", 108, "data", goods));
        for (Map<String, Object> m : out) m.put("data", com.alibaba.fastjson.JSON.toJSONString(m.get("data"))); // data is JSON text
        return out;
    }

    /** Rows whose server-relative "url" ("/singlePage?…") is made absolute, as the app's web views load it as given. */
    static List<Map<String, Object>> pages(List<?> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : rows) {
            @SuppressWarnings("unchecked")
            Map<String, Object> r = (Map<String, Object>) o;
            out.add(Db.str(r.get("url")).startsWith("/") ? with(r, "url", StubServer.url() + r.get("url")) : r);
        }
        return out;
    }

    /** The store a request names (code/id/storeId/storeCode/field), or an error. */
    Map<String, Object> store(Api.Q q) {
        return need("stores", q.s("code", "storeId", "storeCode", "id", "field", "storeid"));
    }

    List<Map<String, Object>> goods(Api.Q q, Predicate<Map<String, Object>> p) {
        String cate = q.s("cateCode", "catecode"), kw = q.s("keyword", "title");
        List<Map<String, Object>> l = db.where("goods", g -> p.test(g) && (cate.isEmpty() || cate.equals(g.get("cateCode")) || cate.equals(parentOf("categories", g)))
                && (kw.isEmpty() || Db.str(g.get("title")).contains(kw)));
        int sort = q.i("sortType", "sortOrder");
        if (sort == 1 || sort == 2) l.sort(Comparator.comparingDouble(g -> -Proto.dbl(g.get("sellCnt")))); // 2: the goods lists' 销量 tab
        if (sort == 3) l.sort(Comparator.comparingDouble(g -> Proto.dbl(g.get("price")))); // 3 and 4: the price tab's rising and falling arrows
        if (sort == 4) l.sort(Comparator.comparingDouble(g -> -Proto.dbl(g.get("price"))));
        return l;
    }

    /** The parent of a goods' (table "categories") or a store's ("storeCates") category, or "". */
    private String parentOf(String table, Map<String, Object> g) {
        Map<String, Object> c = db.get(table, g.get("cateCode"));
        return c == null ? "" : Db.str(c.get("parent"));
    }

    List<Map<String, Object>> stores(Api.Q q, Predicate<Map<String, Object>> p) {
        String code = q.s("code", "catecode", "unionClassifyId"), kw = q.s("keyword", "title", "name");
        List<String> sup = q.has("supports") ? java.util.Arrays.asList(q.s("supports").split(",")) : new ArrayList<>(); // the services asked for (ids)
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : db.where("stores", s -> p.test(s) && (code.isEmpty() || code.equals("0") || code.equals(s.get("cateCode"))
                || code.equals(s.get("unionClassifyId")) || code.equals(parentOf("storeCates", s)))
                && (kw.isEmpty() || Db.str(s.get("title")).contains(kw) || Db.str(s.get("mainBusiness")).contains(kw)) && Pay.seq(s.get("supports")).containsAll(sup)
                // the sort screens' 配送 (expressType 1 速达专送: stores that deliver, logistics 1 or 2 as the row shows) and 优惠 filters
                // (promotionType 1 特价商品: stores with goods on special price; 2 0元起送; 0, sent by default, narrows nothing)
                && (q.i("expressType") != 1 || Proto.dbl(s.get("logistics")) != 0)
                && (q.i("promotionType") != 1 || !db.where("goods", g -> s.get("id").equals(g.get("storeId")) && Proto.dbl(g.get("isDiscount")) == 1).isEmpty())
                && (q.i("promotionType") != 2 || Proto.dbl(s.get("sendValue")) == 0))) {
            out.add(storeRow(s, q));
        }
        int sort = q.i("sortType"); // the sort screens' 1 销量最高, 2 距离最近, 3 评分最高, 4 起送价最低
        if (sort == 1) out.sort(Comparator.comparingDouble(s -> -Proto.dbl(s.get("sellCnt"))));
        if (sort == 2 && q.has("lat")) out.sort(Comparator.comparingDouble(s -> km(s, q.d("lat"), q.d("lng"))));
        if (sort == 3) out.sort(Comparator.comparingDouble(s -> -Proto.dbl(s.get("score"))));
        if (sort == 4) out.sort(Comparator.comparingDouble(s -> Proto.dbl(s.get("sendValue"))));
        return out;
    }

    Map<String, Object> storeRow(Map<String, Object> s, Api.Q q) {
        Map<String, Object> here = Db.row("lat", q.s("lat"), "lng", q.s("lng"));
        return with(s, "distance", distance(q.has("lat") ? here : q.user(), s), "goodsCnt", db.where("goods", "storeId", s.get("id")).size(),
                "isCollect", isCollected(q, 2, s.get("id")) ? 1 : 0, "name", s.get("title"), "img", s.get("logo"), "isPreorder", preorder(s),
                "logistics", (int) Proto.dbl(s.get("logistics")), "isNew", "house".equals(s.get("kind")) ? 1 : 0); // isNew as MStroeIsNew tells it
    }

    private Object storeDetail(Api.Q q) {
        Map<String, Object> s = store(q);
        s.put("visitCnt", Db.str((int) Proto.dbl(s.get("visitCnt")) + 1));
        List<Map<String, Object>> goodses = db.where("goods", "storeId", s.get("id"));
        String me = q.uid(); // directOrderSum: the caller's pay-at-the-store orders here (the badge of FrgStoreDetail's pay button)
        return with(storeRow(s, q), "goodses", goodses, "actCnt", db.where("salesActs", "storeId", s.get("id")).size(),
                "directOrderSum", db.where("orders", o -> "direct".equals(o.get("kind")) && s.get("id").equals(o.get("storeId")) && me.equals(o.get("userId"))).size(),
                // sellerState: 2 a promoter, else 0 (may apply)
                "sellerState", promoter(me, s) ? 2 : 0,
                "newCnt", db.where("goods", g -> s.get("id").equals(g.get("storeId")) && Proto.dbl(g.get("isNew")) == 1).size(),
                "imgs", s.get("imgs") != null ? s.get("imgs") : s.get("logo"));
    }

    /** The paid orders user {@code me} has at store {@code s}. */
    private int paidOrders(String me, Map<String, Object> s) {
        return db.where("orders", o -> me.equals(o.get("userId")) && s.get("id").equals(o.get("storeId")) && Proto.dbl(o.get("state")) >= 2).size();
    }

    /** Whether user {@code me} is a promoter of store {@code s}: three paid orders there make one. */
    private boolean promoter(String me, Map<String, Object> s) {
        return paidOrders(me, s) >= 3;
    }

    private Object goodsDetail(Api.Q q) {
        Map<String, Object> g = need("goods", q.s("goodsId", "id"));
        g.put("viewCnt", (int) Proto.dbl(g.get("viewCnt")) + 1);
        Map<String, Object> me = q.user();
        if (me != null) {
            @SuppressWarnings("unchecked")
            List<Object> viewed = (List<Object>) me.computeIfAbsent("viewed", k -> new ArrayList<>());
            viewed.remove(g.get("id"));
            viewed.add(0, g.get("id"));
        }
        Map<String, Object> s = db.get("stores", g.get("storeId"));
        return with(g, "store", s == null ? null : with(s, "isPreorder", preorder(s), "deliverValue", s.get("sendValue")), "isCollect", isCollected(q, 1, g.get("id")) ? 1 : 0, "focusImgs", g.get("img"),
                "hasSn", g.get("sn") == null ? 0 : 1, "pl", priceList(g), "qrMsg", "goods=" + g.get("id"), "url", StubServer.url() + "/singlePage?code=goods&id=" + g.get("id"),
                "isNew", Proto.dbl(g.get("isNew")) == 1 ? 1 : 0, "mode", g.get("mode") == null ? 1 : g.get("mode"), "source", g.get("source") == null ? 1 : g.get("source"));
    }

    /**
     * The price list of a goods with specs (MScPriceList, which GoodsSpecHolder matches the chosen values against): one entry per
     * combination of one value of each spec, sns = the values' ids joined by "-", at the goods' price and stock.
     */
    static List<Map<String, Object>> priceList(Map<String, Object> g) {
        List<String> combos = new ArrayList<>();
        if (g.get("sn") instanceof List) combos.add("");
        for (Object sn : Pay.seq(g.get("sn"))) {
            List<String> next = new ArrayList<>();
            for (String c : combos) for (Object son : (List<?>) ((Map<?, ?>) sn).get("sons")) next.add((c.isEmpty() ? "" : c + "-") + ((Map<?, ?>) son).get("id"));
            combos = next;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String c : combos) out.add(Db.row("id", g.get("id") + "-" + c, "sns", c, "price", g.get("price"), "oldPrice", g.get("oldPrice"), "total", (int) Proto.dbl(g.get("total"))));
        return out;
    }

    /** The goods of flash sale session "time" (its qid "qHH"), with the seconds to its end (type 2) or to its start (type 3) as "time". */
    private Map<String, Object> quickGoods(Api.Q q) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        int now = c.get(java.util.Calendar.HOUR_OF_DAY) * 3600 + c.get(java.util.Calendar.MINUTE) * 60 + c.get(java.util.Calendar.SECOND);
        int start = (int) Proto.dbl(q.s("time").replace("q", "")) * 3600;
        int secs = q.i("type") == 2 ? start + 3600 - now : start - now;
        return with(list(q, "list", goods(q, g -> Proto.dbl(g.get("isDiscount")) == 1)), "time", String.valueOf((secs + 86400) % 86400));
    }

    /** Whether a store takes orders while closed (0 or 1; the pages test it as a number). */
    private static int preorder(Map<String, Object> s) {
        return Proto.dbl(s.get("isPreorder")) == 1 ? 1 : 0;
    }

    private Map<String, Object> pinGoods(Map<String, Object> g, Api.Q q) {
        Map<String, Object> s = db.get("stores", g.get("storeId"));
        List<Map<String, Object>> groups = db.where("pinGroups", "goodsid", g.get("id"));
        return with(g, "name", g.get("title"), "imgs", g.get("img"), "price", g.get("pinPrice"), "oldPrice", g.get("price"),
                "storename", s == null ? "" : s.get("title"), "storeimg", s == null ? "" : s.get("logo"), "sellcnt", g.get("sellCnt"),
                "count", g.get("pinCount"), "groups", groups, "nowPing", groups.size(), "iscollect", isCollected(q, 1, g.get("id")) ? 1 : 0,
                "content", g.get("info"), "pincnt", filter(groups, r -> Proto.dbl(r.get("remain")) <= 0).size(), // the groups made up
                "goodscnt", s == null ? 0 : db.where("goods", "storeId", s.get("id")).size());
    }

    /** Goods rows as recommendation rows (MGoodGoodsMini / MGoodGoodsDetail). */
    private List<Map<String, Object>> goodGoods(Api.Q q, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : rows) {
            String id = Db.str(g.get("id")), me = q.uid();
            out.add(Db.row("id", id, "goodsId", id, "img", g.get("img"), "info", g.get("info"), "title", g.get("title"),
                    "praiseCnt", db.where("praises", "goodsId", id).size(),
                    "isPraise", db.where("praises", r -> me.equals(r.get("userId")) && id.equals(r.get("goodsId"))).isEmpty() ? 0 : 1));
        }
        return out;
    }

    private List<Map<String, Object>> collected(Api.Q q, int kind, String table) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("collects", c -> c.get("userId").equals(q.me().get("id")) && Proto.dbl(c.get("kind")) == kind)) {
            Map<String, Object> r = db.get(table, c.get("targetId"));
            if (r != null) out.add(kind == 2 ? storeRow(r, q) : r);
        }
        return out;
    }

    private boolean isCollected(Api.Q q, int kind, Object id) {
        String me = q.uid();
        return !db.where("collects", c -> c.get("userId").equals(me) && Proto.dbl(c.get("kind")) == kind && Db.str(id).equals(c.get("targetId"))).isEmpty();
    }

    private Object collect(Api.Q q) {
        String me = Db.str(q.me().get("id")), target = q.s("content", "goodsId", "storeId");
        int kind = q.i("id", "kind");
        need(kind == 2 ? "stores" : "goods", target);
        db.t("collects").removeIf(c -> c.get("userId").equals(me) && Proto.dbl(c.get("kind")) == kind && target.equals(c.get("targetId")));
        if (q.i("type") == 2) return ok("取消收藏成功");
        db.add("collects", Db.row("userId", me, "kind", kind, "targetId", target));
        return ok("收藏成功");
    }

    private List<Map<String, Object>> rowsOf(String table, Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids instanceof List) for (Object id : (List<?>) ids) if (db.get(table, id) != null) out.add(db.get(table, id));
        return out;
    }

    private List<Map<String, Object>> storeComments(Api.Q q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("storeComments", c -> c.get("parentId") == null && c.get("storeId").equals(q.s("field", "storeId", "id")))) {
            out.add(storeComment(c));
        }
        return out;
    }

    private Map<String, Object> storeComment(Map<String, Object> c) {
        List<Map<String, Object>> sons = db.where("storeComments", "parentId", c.get("id"));
        return with(c, "list", sons, "commentNum", sons.size(), "browse", (int) Proto.dbl(c.get("browse")));
    }

    private Object addStoreComment(Api.Q q) {
        Map<String, Object> u = q.me();
        String parent = q.s("storeCommentId");
        Map<String, Object> c = db.add("storeComments", Db.row("storeId", q.s("storeId"), "grade", q.s("grade"), "comment", q.s("comment"),
                "imgs", q.s("imgs"), "createTime", Db.now(), "account", u.get("phone"), "nickName", u.get("nickName"), "headImg", u.get("headImg"), "zan", 0));
        if (!parent.isEmpty()) c.put("parentId", need("storeComments", parent).get("id"));
        else need("stores", q.s("storeId"));
        return ok("评论成功");
    }

    /** The store's reviews ("Id") of rank {@code type} (0 all, 1 grade 4-5, 2 grade 3, 3 below), as MComment rows. */
    private List<Map<String, Object>> reviews(Api.Q q, int type, boolean withText) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : storeComments(q.with("field", q.s("Id")))) {
            double g = Proto.dbl(c.get("grade"));
            if ((type == 0 || type == (g >= 4 ? 1 : g >= 3 ? 2 : 3)) && (!withText || !Db.str(c.get("comment")).isEmpty())) {
                out.add(with(c, "content", c.get("comment"), "score", (int) g));
            }
        }
        return out;
    }

    private List<Map<String, Object>> goodsComments(String goodsId) {
        return db.where("goodsComments", "goodsId", goodsId);
    }

    /** MAddComment: the order's goods get the comments of the MCartCommentList body; the order is then done. */
    private Object addComment(Api.Q q) {
        Map<String, Object> u = q.me(), body = q.body("MCartCommentList");
        Map<String, Object> order = db.get("orders", body.get("id"));
        Object list = body.get("comment");
        for (Object o : list instanceof List ? (List<?>) list : new ArrayList<>()) {
            Map<?, ?> c = (Map<?, ?>) o;
            String goodsId = Db.str(c.get("detailId"));
            if (order != null) {
                for (Object d : (List<?>) order.get("detail")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> dm = (Map<String, Object>) d;
                    if (goodsId.equals(dm.get("id")) || goodsId.equals(dm.get("goodsId"))) {
                        dm.put("hasComment", 1);
                        goodsId = Db.str(dm.get("goodsId"));
                    }
                }
            }
            db.add("goodsComments", Db.row("goodsId", goodsId, "content", c.get("content"), "imgs", c.get("imgs"), "score", Db.str(c.get("stars")),
                    "userId", u.get("id"), "nickName", Proto.dbl(body.get("isHide")) == 1 ? "匿名用户" : u.get("nickName"),
                    "headImg", u.get("headImg"), "time", Db.now(), "createTime", Db.now(), "account", u.get("nickName")));
        }
        if (order != null) order.put("state", 5);
        return ok("评价成功");
    }

    private List<Map<String, Object>> notices(Api.Q q) {
        String me = q.uid(), type = q.s("type");
        return db.where("notify", n -> (n.get("userId") == null || me.equals(n.get("userId"))) && (type.isEmpty() || type.equals(Db.str(n.get("type")))));
    }

    private int unreadNews(Api.Q q) {
        String me = q.uid();
        return db.where("notify", n -> (n.get("userId") == null || me.equals(n.get("userId"))) && Proto.dbl(n.get("isRead")) != 1).size();
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> l, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : l) if (p.test(r)) out.add(r);
        return out;
    }

    static double km(Map<String, Object> s, double lat, double lng) {
        double la = Proto.dbl(s.get("lat")), ln = Proto.dbl(s.get("lng"));
        double dx = (ln - lng) * 111.32 * Math.cos(Math.toRadians((la + lat) / 2)), dy = (la - lat) * 110.57;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** Distance text between two rows with lat/lng ("" when either lacks a position). */
    static String distance(Map<String, Object> a, Map<String, Object> b) {
        if (a == null || b == null || Db.str(a.get("lat")).isEmpty() || Db.str(b.get("lat")).isEmpty()) return "";
        double km = km(b, Proto.dbl(a.get("lat")), Proto.dbl(a.get("lng")));
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km);
    }
}
