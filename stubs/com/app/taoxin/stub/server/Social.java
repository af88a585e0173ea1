/*
 * Answers the social calls of an in-memory server: each on() call in the constructor passes a
 * response type name, a handler that reads the request through q, and the API names it serves. The
 * handlers read and change rows of the shared db tables in place: topics, comments, replies,
 * notices, users, groups, dates, shares and more. Lists of user ids such as praise, applies, fans,
 * members and likes live inside rows, and list() turns their entries into strings. Helpers such as
 * topic, share, group, date and meetUser copy a row with counts, poster details and the caller's
 * own flags added.
 */
package com.app.taoxin.stub.server;



import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (see StubServer): forum topics and friend circle, talent show (weitao), market
 * (second-hand notices), meeting people, friends, chat groups, dates, activities, jobs and photo albums.
 */
final class Social extends Api.Domain {
    Social(Api api) {
        super(api);
        // forum and friend circle: one "topics" table, circle posts have cateCode "circle"
        on("SForumCategoryList", q -> Db.row("list", forums(q)), "SForumCategoryList");
        on("SForumDetail", q -> {
            Map<String, Object> f = need("forums", q.s("cateCode", "code"));
            List<Map<String, Object>> t = topics(q, r -> f.get("code").equals(r.get("cateCode")));
            return with(f, "cnt", t.size(), "newsCnt", unread(q.user(), "forum"), "hotCnt", Shop.filter(t, r -> praises(r).size() > 0).size(),
                    "top", Shop.filter(t, r -> Proto.dbl(r.get("isTop")) == 1), "recommend", Shop.filter(t, r -> Proto.dbl(r.get("isHot")) == 1));
        }, "SForumDetail");
        on("STopicList", q -> {
            List<Map<String, Object>> found = topics(q, r -> {
            String cate = q.s("cateCode", "code"), label = q.s("labelId"), user = q.s("userId"), kw = q.s("keyword", "title");
            return !"circle".equals(r.get("cateCode")) && (cate.isEmpty() || cate.equals(r.get("cateCode"))) && (label.isEmpty() || label.equals(r.get("labelId")))
                    && (user.isEmpty() || user.equals(r.get("userId"))) && (kw.isEmpty() || Db.str(r.get("title")).contains(kw) || Db.str(r.get("content")).contains(kw));
            });
            return list(q, "list", found, "total", found.size());
        }, "STopicList", "SForumTopicList", "SSearchTopic", "SUserTopicList");
        on("STopicList", q -> list(q, "list", topics(q, r -> r.get("userId").equals(q.me().get("id")) && !"circle".equals(r.get("cateCode")))), "SMyTopicList");
        on("STopicList", q -> {
            Map<String, Object> me = q.user();
            List<String> friends = me == null ? new ArrayList<>() : Account.friends(me);
            String who = q.s("userId"), post = q.s("circleId");
            return list(q, "list", topics(q, r -> "circle".equals(r.get("cateCode")) && (!post.isEmpty() ? post.equals(r.get("id")) : who.isEmpty() ? me == null || friends.contains(Db.str(r.get("userId")))
                    || r.get("userId").equals(me.get("id")) || Proto.dbl(r.get("right")) == 0 : who.equals(r.get("userId")))),
                    // total: my unread circle notices, the feed header's "N条新消息" bar
                    "total", unread(me, "circle"));
        }, "SFriendCircles", "SGetUserCircle");
        on("STopic", q -> topic(q, need("topics", q.s("id", "topicId")), true), "STopicDetail_only");
        on("STopic", q -> {
            Map<String, Object> t = topic(q, need("topics", q.s("id", "topicId")), true);
            return q.has("type") ? Proto.build(Proto.find("STopicList"), floors(q, t)) : t;
        }, "STopicDetail");
        on("STopicList", q -> floors(q, topic(q, need("topics", q.s("id", "topicId")), true)), "STopicReplyList");
        on("MRet", q -> {
            Map<String, Object> t = need("topics", q.s("id"));
            if (!q.me().get("id").equals(t.get("userId"))) throw new Api.Fail(1, "只能修改自己发布的内容");
            for (String k : new String[] {"title", "content", "imgs", "address"}) t.put(k, q.s(k));
            return ok(t.get("id"));
        }, "SUpdateTopic");
        on("MRet", q -> {
            Map<String, Object> u = q.me();
            boolean circle = q.api.equals("SAddFriendCircle");
            if (!circle) need("forums", q.s("cateCode"));
            if (q.s("content").isEmpty() && q.s("imgs").isEmpty()) throw new Api.Fail(1, "请输入内容");
            Map<String, Object> t = db.add("topics", Db.row("userId", u.get("id"), "cateCode", circle ? "circle" : q.s("cateCode"), "title", q.s("title"),
                    "content", q.s("content"), "imgs", q.s("imgs"), "address", q.s("address"), "labelId", q.s("labelId"), "right", q.i("right"),
                    "createTime", Db.now(), "praise", new ArrayList<>()));
            return ok(t.get("id"));
        }, "SAddTopic", "SAddFriendCircle");
        on("MRet", q -> {
            Map<String, Object> t = need("topics", q.s("topicId", "id"));
            Map<String, Object> c = db.add("topicComments", Db.row("topicId", t.get("id"), "userId", q.me().get("id"), "content", q.s("content"),
                    "imgs", q.s("imgs"), "address", q.s("address"), "createTime", Db.now(), "praise", new ArrayList<>()));
            notice(q, t.get("userId"), t);
            return ok(c.get("id"));
        }, "SAddTopicComment");
        on("MRet", q -> {
            Map<String, Object> c = db.get("topicComments", q.s("commentId", "id"));
            Map<String, Object> t = c != null ? null : need("topics", q.s("commentId", "id"));
            Map<String, Object> target = db.get("users", q.s("targetId"));
            Map<String, Object> r = db.add("replies", Db.row("parentId", c != null ? c.get("id") : t.get("id"), "userId", q.me().get("id"),
                    "nickName", q.me().get("nickName"), "headImg", q.me().get("headImg"), "content", q.s("content"), "targetId", q.s("targetId"),
                    "targetName", target == null ? "" : target.get("nickName"), "time", Db.now()));
            // the user replied to, else the post's (or comment's) author, is told as SAddTopicComment tells (the feed's unread bar)
            Object to = target != null ? target.get("id") : (t != null ? t : c).get("userId");
            if (!q.me().get("id").equals(to)) notice(q, to, t != null ? t : need("topics", c.get("topicId")));
            return ok(r.get("id"));
        }, "SAddCommentReply");
        on("SForumNotifyList", q -> {
            // the circle's notices (SMyCircleNotifyList) or the forum's (SReplyNotifyList); type 2: the unread ones only,
            // each marked read once listed (so a later page starts at the first still unread), else all
            String kind = q.api.equals("SMyCircleNotifyList") ? "circle" : "forum";
            boolean news = q.i("type") == 2;
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> n : (news ? q.with("page", "1") : q).page(db.where("notify", n -> q.uid().equals(n.get("userId")) && Proto.dbl(n.get("type")) == 2
                    && kind.equals(n.get("kind")) && (!news || Proto.dbl(n.get("isRead")) == 0)))) {
                if (news) n.put("isRead", 1);
                // the row names the replier (userId, nickName, headImg): the rows' link text is built from them; beside it the post's photo or title
                Map<String, Object> from = poster(n.get("fromId")), t = db.get("topics", n.get("topicId"));
                l.add(with(n, "time", n.get("createTime"), "topicTitle", t == null ? "" : Db.str(t.get("title")).isEmpty() ? t.get("content") : t.get("title"),
                        "topicImgs", t == null ? "" : t.get("imgs"), "redirectId", n.get("topicId"), "redirectType", 1,
                        "userId", from.get("id"), "nickName", from.get("nickName"), "headImg", from.get("headImg")));
            }
            return Db.row("list", l);
        }, "SMyCircleNotifyList", "SReplyNotifyList");
        on("SForumNotifyList", q -> {
            Map<String, Object> me = q.me();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : db.where("topicComments", "userId", me.get("id"))) {
                Map<String, Object> t = db.get("topics", c.get("topicId"));
                if (t != null) l.add(Db.row("type", 1, "userId", me.get("id"), "nickName", me.get("nickName"), "headImg", me.get("headImg"), "content", c.get("content"),
                        "time", c.get("createTime"), "topicId", t.get("id"), "topicTitle", t.get("title"), "topicImgs", t.get("imgs"), "redirectId", t.get("id"), "redirectType", 1));
            }
            return list(q, "list", l);
        }, "SMyReplyTopicList");
        on("SReplyList", q -> Db.row("replys", replies(q.s("id", "commentId"))), "SCommentReplys", "SReplyList");
        on("MRet", q -> delete(q, "topics"), "SDelTopic", "SDelCircle");
        on("MRet", q -> delete(q, "topicComments"), "SDelTopicComment");
        on("MRet", q -> delete(q, "replies"), "SDelCommentReply");
        on("MRet", q -> praise(q, "topics", q.s("topicId", "circleId", "id")), "SEditTopicPraise", "SEditCirclePraise");
        on("MRet", q -> praise(q, "topicComments", q.s("commentId", "id")), "SEditCommentPraise");
        on("MRet", q -> {
            q.me().put("circleBg", q.s("circleBg", "img", "bg", "msg"));
            return ok(q.me().get("circleBg"));
        }, "SUpdateCircleBg");
        on("SLabelList", q -> {
            List<Map<String, Object>> l = labels(q);
            return list(q, "list", l, "total", l.size());
        }, "SLabelMiniList", "SHotLabelList");
        on("SLabel", q -> {
            Map<String, Object> l = need("labels", q.s("labelId", "id"));
            List<Map<String, Object>> t = topics(q, r -> l.get("id").equals(r.get("labelId")));
            return with(l, "cnt", t.size(), "list", q.page(t));
        }, "SLabelTopicList");
        on("MRet", q -> {
            if (q.s("title").isEmpty()) throw new Api.Fail(1, "请输入话题");
            return ok(db.add("labels", Db.row("title", q.s("title"), "remark", q.s("remark"), "cateCode", q.s("cateCode"), "userId", q.me().get("id"))).get("id"));
        }, "SAddLabel");
        on("MLabelList", q -> Db.row("list", db.where("labels", l -> !q.has("Id") || q.s("Id").equals(l.get("storeId")))), "MGetLabelList");
        // talent show
        on("MWeitaoList", q -> list(q, "mini", weitaos(q)), "MWeitaoList");
        on("MWeitao", q -> {
            Map<String, Object> w = need("weitao", q.s("id"));
            w.put("visits", (int) Proto.dbl(w.get("visits")) + 1);
            return weitao(q, w);
        }, "MWeitaoDetail");
        // a talent-show (达人秀, type 3) post, as FrgLcFabuDarenxiu publishes it; its storeId is the poster (WeitaoHolder opens the poster's page with it)
        on("MRet", q -> ok(db.add("weitao", Db.row("userId", q.me().get("id"), "storeId", q.me().get("id"), "type", 3, "title", q.s("title"), "info", q.s("content"), "img", q.s("img"),
                "time", Db.now(), "praise", new ArrayList<>(), "visits", 0, "collectCnt", 0)).get("id")), "MWeitaoAdd");
        on("MRet", q -> praise(q, "weitao", q.s("id")), "MWeitaoPraise");
        on("MGoodsCommentList", q -> {
            List<Map<String, Object>> l = new ArrayList<>(); // with isPraise: whether the caller praised the comment (CommentHolder3)
            for (Map<String, Object> c : db.where("weitaoComments", "weitaoId", q.s("id"))) l.add(with(c, "isPraise", list(c, "praise").contains(q.uid()) ? 1 : 0));
            return list(q, "list", l);
        }, "MWeitaoComment");
        on("MRet", q -> ok(db.add("weitaoComments", Db.row("weitaoId", need("weitao", q.s("id")).get("id"), "userId", q.me().get("id"),
                "nickName", q.me().get("nickName"), "headImg", q.me().get("headImg"), "content", q.s("content"), "time", Db.now(), "praise", new ArrayList<>())).get("id")),
                "MWeitaoCommentAdd");
        on("MRet", q -> praise(q, "weitaoComments", q.s("id")), "MWeitaoCommentPraise");
        // market
        on("MMarketTypeList", q -> Db.row("marketType", db.t("marketTypes")), "MMarketTypeList");
        on("MMarketLunBoList", q -> Db.row("marketLunBo", db.where("focus", "place", "market")), "MMarketLunBoList");
        on("MMarketInfoList", q -> {
            String type = q.s("marketTypeId"), kw = q.s("title"), me = q.uid(), id = q.s("age"); // "age": the post id (MarketListHolder, FrgJubao)
            boolean mine = q.i("isMyMarket") == 1;
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> m : db.where("marketInfo", m -> (type.isEmpty() || type.equals(m.get("marketTypeId"))) && (kw.isEmpty() || Db.str(m.get("title")).contains(kw))
                    && (!mine || me.equals(m.get("userId"))) && (id.isEmpty() || id.equals(m.get("id"))))) {
                l.add(with(m, "commentNum", db.where("marketComments", "marketInfoId", m.get("id")).size(), "isToday", today(m.get("creatTime"))));
            }
            return list(q, "marketInfo", l);
        }, "MMarketInfoList");
        on("MRet", q -> {
            Map<String, Object> u = q.me(), m = q.body("MMarketInfo");
            if (Db.str(m.get("title")).isEmpty()) throw new Api.Fail(1, "请输入标题");
            m.putAll(Db.row("id", null, "userId", u.get("id"), "nickName", u.get("nickName"), "userLog", u.get("headImg"), "creatTime", Db.now(), "state", 1));
            Map<String, Object> t = db.get("marketTypes", m.get("marketTypeId"));
            if (t != null) m.putAll(Db.row("tag", t.get("img"), "tagName", t.get("name")));
            return ok(db.add("marketInfo", m).get("id"));
        }, "MAddMarketInfo");
        on("MRet", q -> delete(q, "marketInfo", q.s("marketInfoId", "id")), "MDelMarketInfo");
        on("MWeitaoList", q -> list(q, "mini", Shop.filter(weitaos(q), w -> q.me().get("id").equals(w.get("userId")))), "MMyMarketInfoList");
        on("MMarketCommentList", q -> list(q, "MMarketComment", db.where("marketComments", "marketInfoId", q.s("marketInfoId"))), "MMarketCommentList");
        on("MRet", q -> {
            Map<String, Object> u = q.me(), c = q.body("MMarketComment");
            need("marketInfo", c.get("marketInfoId"));
            c.putAll(Db.row("id", null, "userId", u.get("id"), "nickName", u.get("nickName"), "userLog", u.get("headImg"), "careat_time", Db.now(), "isToday", 1));
            return ok(db.add("marketComments", c).get("id"));
        }, "MAddMarketComment");
        on("MRet", q -> {
            need("marketInfo", q.s("marketInfoId"));
            db.add("reports", Db.row("target", q.s("marketInfoId"), "type", q.s("type"), "remark", q.s("remark"), "userId", q.me().get("id")));
            return ok("举报成功");
        }, "MMarketInform");
        on("MSocalActCategoryList", q -> Db.row("cate", db.where("categories", "parent", q.api.equals("MSecondMallCategory") ? "second" : "activity")),
                "MSecondMallCategory", "MSocialActCategoryList");
        on("MRet", q -> ok(db.add("secondMall", Db.row("userId", q.me().get("id"), "title", q.s("title", "name"), "info", q.s("info", "remark"),
                "imgs", q.s("imgs", "img"), "price", q.s("price"), "phone", q.s("phone", "mobile"), "time", Db.now())).get("id")), "MSecondMallAdd");
        on("MSecondMall", q -> need("secondMall", q.s("id")), "MSecondMallDetail");
        on("MJob", q -> q.has("id") && !q.has("title") ? need("jobs", q.s("id")) : db.add("jobs", Db.row("userId", q.me().get("id"), "type", q.i("type"),
                "title", q.s("title"), "content", q.s("content", "remark"), "phone", q.s("phone"), "time", Db.now())), "MJobAdd");
        on("MJobList", q -> list(q, "job", db.where("jobs", j -> (!q.has("type") || q.s("type").equals(Db.str(j.get("type"))))
                && (q.i("isMine") != 1 || q.uid().equals(j.get("userId"))))), "MJobList");
        on("MJobList", q -> list(q, "job", db.where("jobs", "userId", q.me().get("id"))), "MMyJobList");
        // activities
        on("MSocialActivityList", q -> list(q, "act", activities(q)), "MSocialActivityList", "MNearbySocialActivityList");
        on("MSocialActivityList", q -> list(q, "act", activities(q.with("tab", q.s("type")))), "MMySocialActivityList"); // 1 mine, 2 applied, 3 followed
        on("MSocialActivityList", q -> list(q, "act", activities(q.with("groupId", q.s("id")))), "MRelatedSocialActivityList"); // a group's (FrgGuanLianHuodong)
        on("MSocialActivity", q -> activity(q, need("activities", q.s("id", "activityId"))), "MSocialActivityDetail");
        on("MRet", q -> ok(db.add("activities", Db.row("userId", q.me().get("id"), "title", q.s("title", "name"), "poster", q.s("poster", "img"),
                "time", q.s("time", "startTime"), "cateCode", q.s("cateCode", "code"), "info", q.s("info", "content"), "address", q.s("address"),
                "endTime", q.s("endTime"), "groupId", q.s("groupId"), "imgs", q.s("imgs"), "applies", new ArrayList<>(), "fans", new ArrayList<>())).get("id")), "MSocialActivityAdd");
        on("MRet", q -> toggle(q, need("activities", q.s("id", "activityId")), "applies", true), "MSocialActivityApply");
        on("MRet", q -> toggle(q, need("activities", q.s("id", "activityId")), "fans", true), "MSocialActivityFocus1");
        on("MRet", q -> toggle(q, need("activities", q.s("id", "activityId")), "fans", false), "MSocialActivityFocus2");
        on("MRet", q -> toggle(q, need("activities", q.s("id", "activityId")), "fans", q.i("type") == 1), "MSocialActivityFocus"); // type 1 follow, 2 unfollow
        on("MRet", q -> {
            db.add("reports", Db.row("target", q.s("id", "activityId"), "remark", q.s("reason", "remark"), "userId", q.me().get("id")));
            return ok("举报成功");
        }, "MSocialActivityReport");
        // meeting people, friends
        on("SShareMeetUsers", q -> Db.row("user", meetUsers(q)), "SShareMeetUser");
        on("SShareMeetUser", q -> meetUser(q, need("users", q.has("id") || q.has("userId") ? q.s("id", "userId") : q.me().get("id"))),
                "SShareMeetInfo", "SShareMeetInfoM");
        on("MRet", q -> {
            String field = q.s("field", "key", "type");
            if (!field.matches("job|area|myLabel|sign|often|scope|book|film|foods|music|sport|trace|nickName|age")) throw new Api.Fail(1, "不能修改 " + field);
            q.me().put(field, q.s("value", "content"));
            return ok("修改成功");
        }, "SShareMeetInfoEdit");
        on("MRet", q -> {
            List<Object> imgs = imgs(q.me());
            String img = q.s("img", "imgs", "msg", "id");
            if (q.api.equals("SShareMeetImgAdd")) imgs.add(img);
            else if (!imgs.remove(img)) return ret(0, "没有这张图片");
            return ok(Proto.join(imgs));
        }, "SShareMeetImgAdd", "SShareMeetImgDel");
        on("MRet", q -> {
            Map<String, Object> u = need("users", q.s("userId", "id"));
            List<String> likes = list(q.me(), "likes");
            likes.remove(Db.str(u.get("id")));
            if (q.i("type") == 1) likes.add(Db.str(u.get("id")));
            return ok(list(u, "likes").contains(Db.str(q.me().get("id"))) && q.i("type") == 1 ? "互相喜欢" : "");
        }, "SShareMeetLikeUser");
        on("MRet", q -> {
            Map<String, Object> u = need("users", q.s("userId", "id"));
            // the applicant is named under targetName (FrgFriendapply) and name (the new-friends row)
            imNotice(q.me().get("id"), u.get("id"), db.add("chatApplies", Db.row("userId", q.me().get("id"), "targetId", u.get("id"), "targetName", q.me().get("nickName"), "type", 1, "state", 1,
                    "name", q.me().get("nickName"), "img", q.me().get("headImg"), "info", "请求加为好友", "time", Db.now())), 2);
            return ok("已发送好友申请");
        }, "SShareMeetAddApply", "SShareMeetAdd");
        on("SUserList", q -> {
            String kw = q.s("keyword", "key", "name");
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : Account.friends(q.me())) {
                Map<String, Object> u = db.get("users", id);
                if (u != null && (kw.isEmpty() || Db.str(u.get("nickName")).contains(kw))) l.add(with(u, "isFocus", 1, "password", null));
            }
            return Db.row("users", l);
        }, "SMyFriends");
        on("SUserList", q -> {
            List<String> stars = new ArrayList<>(Account.stars(q.me()));
            stars.retainAll(Account.friends(q.me())); // a star who is no friend any more (deleted me) is not listed
            return Db.row("users", rows("users", stars));
        }, "SSocialStarFriendList");
        on("SUserList", q -> Db.row("users", q.page(meetUsers(q))), "SSocialNear", "SUserSearch", "SShareMeetUserSearch");
        on("MRet", q -> {
            Map<String, Object> me = q.me(), u = need("users", q.s("id", "userId"));
            List<String> mine = Account.friends(me), theirs = Account.friends(u);
            mine.remove(Db.str(u.get("id")));
            theirs.remove(Db.str(me.get("id")));
            if (q.i("type") == 1) {
                mine.add(Db.str(u.get("id")));
                theirs.add(Db.str(me.get("id")));
            } else Account.stars(me).remove(Db.str(u.get("id")));
            return ok(q.i("type") == 1 ? "已添加" : "已删除");
        }, "SEditFriend");
        on("MRet", q -> {
            List<String> stars = Account.stars(q.me());
            String id = Db.str(need("users", q.s("id", "userId")).get("id"));
            stars.remove(id);
            if (q.i("type") == 1) stars.add(id);
            return ok("");
        }, "SSocialStarFriend");
        // chat groups
        on("SShareChatGroup", q -> group(q, need("groups", q.s("id", "tribeId", "groupId"))), "SShareChatGroupInfo");
        on("SShareChatGroupList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            List<String> codes = new ArrayList<>(java.util.Arrays.asList(q.s("cateCode"))); // a top category (美食) holds its sub-categories' groups
            Map<String, Object> c = db.get("categories", q.s("cateCode"));
            if (c != null && c.get("sons") instanceof List) for (Object son : (List<?>) c.get("sons")) codes.add(Db.str(((Map<?, ?>) son).get("id")));
            for (Map<String, Object> g : db.where("groups", g -> !q.has("cateCode") || codes.contains(Db.str(g.get("cateCode"))))) l.add(group(q, g));
            return list(q, "group", nearest(q, l));
        }, "SShareChatGroupList", "SSocialGroupList", "SMyGroupList");
        on("SShareChatGroupList", q -> { // my groups (FrgFxWodequn): the ones I am in
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : db.where("groups", g -> list(g, "members").contains(Db.str(q.me().get("id"))))) l.add(group(q, g));
            return list(q, "group", l);
        }, "SMyShareChatGroupList", "SRelShareChatGroupList");
        on("MRet", q -> {
            // an id the server doesn't know yet is a new group's IM tribe (FrgFxCreateQunFirst): registered under it
            Map<String, Object> g = q.has("id") && db.get("groups", q.s("id")) != null ? db.get("groups", q.s("id")) : db.add("groups", Db.row("id", q.has("id") ? q.s("id") : null, "userId", q.me().get("id"), "members", new ArrayList<>(
                    java.util.Arrays.asList(Db.str(q.me().get("id"))))));
            for (String k : new String[] {"name", "img", "notice", "background", "cateCode", "lng", "lat"}) if (q.has(k)) g.put(k, q.s(k));
            // the create form (SShareChatGroupAddLcwh) sends the notice as remark and the uploaded photos as imgs
            if (!q.has("notice") && q.has("remark")) g.put("notice", q.s("remark"));
            if (!q.has("img") && q.has("imgs")) g.put("img", q.s("imgs").split(",")[0]);
            return ok(g.get("id"));
        }, "SShareChatGroupAdd", "SShareChatGroupAddLcwh");
        on("MRet", q -> {
            Map<String, Object> g = need("groups", q.s("id", "groupId", "tribeId"));
            imNotice(q.me().get("id"), g.get("userId"), db.add("chatApplies", Db.row("userId", q.me().get("id"), "targetId", g.get("id"), "targetName", q.me().get("nickName"), "type", 2, "state", 1,
                    "name", q.me().get("nickName"), "img", q.me().get("headImg"), "info", "申请加入群", "time", Db.now())), 5);
            return ok("已申请");
        }, "SShareChatGroupApply");
        on("MRet", q -> {
            list(need("groups", q.s("id", "tribeId")), "members").remove(Db.str(q.me().get("id")));
            return ok("已退出");
        }, "SShareChatGroupQuit");
        on("SShareChatApply", q -> need("chatApplies", q.s("id", "applyId")), "SShareChatApplyInfo");
        on("SShareChatApplyList", q -> Db.row("apply", db.where("chatApplies", a -> q.me().get("id").equals(a.get("targetId"))
                || (db.get("groups", a.get("targetId")) != null && q.me().get("id").equals(db.get("groups", a.get("targetId")).get("userId"))))), "SShareChatApplyList");
        on("MRet", q -> {
            Map<String, Object> a = need("chatApplies", q.s("id", "applyId"));
            a.put("state", q.i("state", "applystate"));
            if (q.i("state", "applystate") == 2) { // 1 pending, 2 agreed, 3 refused
                Map<String, Object> g = db.get("groups", a.get("targetId"));
                if (g != null) list(g, "members").add(Db.str(a.get("userId")));
                else {
                    Account.friends(need("users", a.get("userId"))).add(Db.str(a.get("targetId")));
                    Account.friends(need("users", a.get("targetId"))).add(Db.str(a.get("userId")));
                }
            }
            return ok("");
        }, "SShareChatApplyUpdate");
        // dates
        on("SSocialDateList", q -> list(q, "date", dates(q, d -> (!q.has("type") || q.s("type").equals(Db.str(d.get("type"))))
                && (q.i("isMine") != 1 || q.uid().equals(d.get("userId")))
                && (q.s("content").isEmpty() || q.s("content").equals(Db.str(d.get("item"))))
                && (!q.has("sex") || q.d("sex") < 0 || q.d("sex") == Proto.dbl(poster(d.get("userId")).get("sex"))) && inRange(q.s("time"), d.get("time")))), "SSocialDateSearch", "SSocialDateList");
        on("SSocialDateList", q -> list(q, "date", dates(q, d -> q.me().get("id").equals(d.get("userId")))), "SMySocialDateList");
        on("SSocialDateList", q -> list(q, "date", dates(q, d -> list(d, "applies").contains(Db.str(q.me().get("id"))))), "SMyJoinSocialDateList");
        on("SSocialDate", q -> {
            Map<String, Object> d = need("dates", q.s("id", "dateId"));
            Map<String, Object> me = q.user();
            if (me != null && !me.get("id").equals(d.get("userId")) && !list(d, "visits").contains(Db.str(me.get("id")))) list(d, "visits").add(Db.str(me.get("id")));
            return date(q, d);
        }, "SSocialDateDetail");
        on("MRet", q -> ok(db.add("dates", Db.row("userId", q.me().get("id"), "type", q.s("type"), "item", q.s("item", "code"), "info", q.s("info", "content"),
                "address", q.s("address"), "storeId", q.s("storeId"), "time", q.s("time", "startTime"), "sex", q.i("sex"), "takeFriend", q.i("takeFriend"),
                "img", q.s("img", "imgs"), "lat", q.s("lat"), "lng", q.s("lng"))).get("id")), "SSocialDateAdd");
        on("MRet", q -> { // the same call signs up and withdraws: code 1 signed up, 0 withdrawn (FrgAppointmentDetail.Apply)
            List<String> l = list(need("dates", q.s("id", "dateId")), "applies");
            boolean in = !l.remove(Db.str(q.me().get("id")));
            if (in) l.add(Db.str(q.me().get("id")));
            return ret(in ? 1 : 0, l.size());
        }, "SSocialDateApply");
        on("MRet", q -> delete(q, "dates"), "SSocialDateDel");
        on("SSocialDateReplyList", q -> list(q, "reply", db.where("dateReplies", "dateId", q.s("id", "dateId"))), "SSocialDateReplyList");
        on("MRet", q -> {
            Map<String, Object> d = need("dates", q.s("id", "dateId")), target = db.get("users", q.s("targetId"));
            return ok(db.add("dateReplies", Db.row("dateId", d.get("id"), "user", dateUser(poster(q.me().get("id"))), "content", q.s("content"), "targetId", q.s("targetId"),
                    "targetName", target == null ? "" : target.get("nickName"), "time", Db.now())).get("id"));
        }, "SSocialDateReplyAdd");
        on("SSocialDateVisitList", q -> Db.row("visit", people(list(need("dates", q.s("id", "dateId")), "visits"))), "SSocialDateVisitList");
        on("SSocialDateApplyList", q -> Db.row("apply", people(list(need("dates", q.s("id", "dateId")), "applies"))), "SSocialDateApplyList");
        on("MRet", q -> {
            Map<String, Object> d = need("dates", q.s("id", "dateId"));
            return ok(d.get("userId"));
        }, "SSocialDateChat");
        on("SSocialDateItemList", q -> Db.row("item", db.t("dateItems")), "SSocialDateItemList");
        // photo sharing (晒一晒): themes "shareItems", photos "shares" (praise/hate: user ids), their replies in "replies"
        on("SShareItemList", q -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> i : db.t("shareItems")) l.add(shareItem(i));
            return Db.row("item", l);
        }, "SShareList");
        on("SShareItem", q -> shareItem(need("shareItems", q.s("id"))), "SShareItemDetail");
        on("SShareUserList", q -> {
            List<Map<String, Object>> l = shares(q, r -> q.s("id").equals(r.get("itemId")));
            if (!q.api.equals("SShareNew")) l.sort(java.util.Comparator.comparingDouble(r -> -Proto.dbl(r.get("praiseCnt"))));
            return Db.row("id", q.s("id"), "userList", q.api.equals("SShareRank") ? l : q.page(l));
        }, "SShareHot", "SShareNew", "SShareRank");
        on("SShareUserList", q -> Db.row("id", q.s("id"), "userList", q.page(shares(q, r -> (q.has("id") ? q.s("id") : q.uid()).equals(r.get("userId"))))), "SShareMine");
        on("SShareUser", q -> share(q, need("shares", q.s("id"))), "SShareDetail");
        on("MRet", q -> {
            Map<String, Object> i = need("shareItems", q.s("id"));
            if (q.s("imgs").isEmpty()) throw new Api.Fail(1, "请选择照片");
            return ok(db.add("shares", Db.row("itemId", i.get("id"), "userId", q.me().get("id"), "img", q.s("imgs"), "info", q.s("content"), "time", Db.now())).get("id"));
        }, "SShareAdd");
        on("MRet", q -> delete(q, "shares", q.s("id")), "SShareDel");
        on("MRet", q -> {
            Map<String, Object> r = need("shares", q.s("id"));
            String me = Db.str(q.me().get("id"));
            List<String> l = list(r, q.i("type") == 2 ? "hate" : "praise");
            boolean now = !l.remove(me);
            if (now) l.add(me);
            if (now && q.i("type") != 2) shareEvent(r, q.me(), 2);
            return ret(now ? 1 : 0, list(r, "praise").size());
        }, "SSharePraise");
        on("SReplyList", q -> Db.row("replys", replies(q.s("id"))), "SShareReplyList");
        on("MRet", q -> {
            Map<String, Object> r = need("shares", q.s("id")), me = q.me(), target = db.get("users", q.s("userId"));
            db.add("replies", Db.row("parentId", r.get("id"), "userId", me.get("id"), "nickName", me.get("nickName"), "headImg", me.get("headImg"),
                    "content", q.s("content"), "targetId", q.s("userId"), "targetName", target == null ? "" : target.get("nickName"), "time", Db.now()));
            shareEvent(r, me, 1);
            return ok("评论成功");
        }, "SShareReplyAdd");
        on("SShareMessageList", q -> Db.row("message", q.page(db.where("shareEvents", "ownerId", q.me().get("id")))), "SShareMessageList");
        // photo albums and sharing
        on("MZuTuList", q -> list(q, "list", db.where("albums", a -> !q.has("id") || q.s("id", "mid").equals(a.get("storeId")))), "MZuTuList");
        on("MRet", q -> ret(0, "分享成功"), "MShareStore", "MShareTalentShow");
        // goods to promote (FrgShareGoods shares msg as the link): the share page of the goods "ids" names ("g1,g2,")
        on("MRet", q -> {
            List<Object> ids = new ArrayList<>();
            for (String id : q.s("ids").split(",")) if (!id.isEmpty()) ids.add(need("goods", id).get("id"));
            return ret(0, StubServer.url() + "/m/share/goods?id=" + Proto.join(ids));
        }, "MShareGoods");
    }

    @SuppressWarnings("unchecked")
    static List<String> list(Map<String, Object> row, String key) {
        Object v = row.get(key);
        if (!(v instanceof List)) row.put(key, v = new ArrayList<String>());
        List<Object> l = (List<Object>) v;
        for (int i = 0; i < l.size(); i++) l.set(i, Db.str(l.get(i)));
        return (List<String>) v;
    }

    @SuppressWarnings("unchecked")
    private List<Object> imgs(Map<String, Object> u) {
        if (!(u.get("photos") instanceof List)) u.put("photos", new ArrayList<>(java.util.Arrays.asList(Db.str(u.get("headImg")))));
        return (List<Object>) u.get("photos");
    }

    private List<Map<String, Object>> rows(String table, List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) if (db.get(table, id) != null) out.add(with(db.get(table, id), "password", null));
        return out;
    }

    private static int today(Object time) {
        return Db.str(time).startsWith(Db.now().substring(0, 10)) ? 1 : 0;
    }

    private List<Map<String, Object>> forums(Api.Q q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : db.t("forums")) out.add(with(f, "topicCnt", db.where("topics", "cateCode", f.get("code")).size()));
        return out;
    }

    /** Tells {@code to} of the caller's reply on topic {@code t}: an unread notice of the circle's kind or the forum's, by the topic. */
    private void notice(Api.Q q, Object to, Map<String, Object> t) {
        db.add("notify", Db.row("userId", to, "type", 2, "kind", "circle".equals(t.get("cateCode")) ? "circle" : "forum", "title", q.me().get("nickName") + " 回复了你",
                "content", q.s("content"), "createTime", Db.now(), "isRead", 0, "topicId", t.get("id"), "fromId", q.me().get("id")));
    }

    /** How many unread reply notices of {@code kind} ("circle" or "forum") {@code u} has (0 for no user). */
    private int unread(Map<String, Object> u, String kind) {
        return u == null ? 0 : db.where("notify", n -> u.get("id").equals(n.get("userId")) && Proto.dbl(n.get("type")) == 2 && kind.equals(n.get("kind"))
                && Proto.dbl(n.get("isRead")) == 0).size();
    }

    private List<Map<String, Object>> praises(Map<String, Object> r) {
        return rows("users", list(r, "praise"));
    }

    private Map<String, Object> poster(Object userId) {
        Map<String, Object> u = db.get("users", userId);
        return u == null ? Db.row("id", userId, "nickName", "") : with(u, "password", null, "verify", null, "sex", sex(u.get("sex")));
    }

    /** A user's sex as the social screens and filters say it (0 female, 1 male, -1 unknown) from the account's (1 male, 2 female). */
    static int sex(Object stored) {
        int s = (int) Proto.dbl(stored);
        return s == 2 ? 0 : s == 1 ? 1 : -1;
    }

    private List<Map<String, Object>> topics(Api.Q q, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : db.where("topics", p)) out.add(topic(q, t, false));
        return out;
    }

    private Map<String, Object> topic(Api.Q q, Map<String, Object> t, boolean full) {
        List<Map<String, Object>> comments = db.where("topicComments", "topicId", t.get("id"));
        List<Map<String, Object>> replys = new ArrayList<>();
        for (Map<String, Object> c : comments) replys.add(Db.row("id", c.get("id"), "content", c.get("content"), "userId", c.get("userId"),
                "nickName", poster(c.get("userId")).get("nickName"), "headImg", poster(c.get("userId")).get("headImg"), "time", c.get("createTime")));
        replys.addAll(replies(Db.str(t.get("id"))));
        return with(t, "lz", poster(t.get("userId")), "praiseCnt", list(t, "praise").size(), "isPraised", list(t, "praise").contains(q.uid()) ? 1 : 0,
                "praiseList", praises(t), "commentCnt", comments.size(), "replyCnt", comments.size(), "replys", replys, "time", t.get("createTime"),
                "label", db.get("labels", t.get("labelId")) == null ? "" : db.get("labels", t.get("labelId")).get("title"), "floor", 1,
                "isTop", (int) Proto.dbl(t.get("isTop")), "isHot", (int) Proto.dbl(t.get("isHot")));
    }

    /** A topic and its comments as floors (STopicList). */
    private Map<String, Object> floors(Api.Q q, Map<String, Object> t) {
        List<Map<String, Object>> floors = new ArrayList<>();
        floors.add(t);
        for (Map<String, Object> c : db.where("topicComments", "topicId", t.get("id"))) floors.add(comment(q, c, floors.size()));
        return list(q, "list", floors, "total", floors.size());
    }

    /** A photo theme: running (isEnd 0) until its endTime, with the days left and the photos so far. */
    private Map<String, Object> shareItem(Map<String, Object> i) {
        long left = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.now(), java.time.LocalDate.parse(Db.str(i.get("endTime"))));
        return with(i, "isEnd", left >= 0 ? 0 : 1, "leftDay", Math.max(0, left), "join", db.where("shares", "itemId", i.get("id")).size());
    }

    private List<Map<String, Object>> shares(Api.Q q, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : db.where("shares", p)) out.add(share(q, r));
        return out;
    }

    private Map<String, Object> share(Api.Q q, Map<String, Object> r) {
        Map<String, Object> u = poster(r.get("userId")), i = db.get("shareItems", r.get("itemId"));
        return with(r, "nickName", u.get("nickName"), "headImg", u.get("headImg"), "sex", u.get("sex"), "itemName", i == null ? "" : i.get("name"),
                "praiseCnt", list(r, "praise").size(), "replyCnt", replies(Db.str(r.get("id"))).size(), "isPraise", list(r, "praise").contains(q.uid()) ? 1 : 0,
                "isHate", list(r, "hate").contains(q.uid()) ? 1 : 0);
    }

    /** Tells a photo's owner of a comment (type 1) or a like (2) by {@code u} (SShareMessageList). */
    private void shareEvent(Map<String, Object> r, Map<String, Object> u, int type) {
        if (!u.get("id").equals(r.get("userId"))) db.add("shareEvents", Db.row("ownerId", r.get("userId"), "type", type, "userId", u.get("id"),
                "nickName", u.get("nickName"), "headImg", u.get("headImg"), "img", r.get("img"), "time", Db.now()));
    }

    private Map<String, Object> comment(Api.Q q, Map<String, Object> c, int floor) {
        return with(c, "lz", poster(c.get("userId")), "praiseCnt", list(c, "praise").size(), "isPraised", list(c, "praise").contains(q.uid()) ? 1 : 0,
                "replys", replies(Db.str(c.get("id"))), "replyCnt", replies(Db.str(c.get("id"))).size(), "floor", floor, "time", c.get("createTime"));
    }

    private List<Map<String, Object>> replies(String parentId) {
        return db.where("replies", "parentId", parentId);
    }

    private Object delete(Api.Q q, String table) {
        return delete(q, table, q.s("id", "topicId", "commentId"));
    }

    private Object delete(Api.Q q, String table, String id) {
        Map<String, Object> r = need(table, id);
        if (!q.me().get("id").equals(r.get("userId"))) throw new Api.Fail(1, "只能删除自己发布的内容");
        db.remove(table, id);
        return ok("删除成功");
    }

    /** Praise on (type 1 or none) / off (type 2) by the session user; answers the new count. */
    private Object praise(Api.Q q, String table, String id) {
        List<String> p = list(need(table, id), "praise");
        String me = Db.str(q.me().get("id"));
        boolean had = p.remove(me);
        if (q.i("type") == 2 ? false : q.has("type") || !had) p.add(me);
        return ok(p.size());
    }

    private Object toggle(Api.Q q, Map<String, Object> row, String key, boolean on) {
        List<String> l = list(row, key);
        String me = Db.str(q.me().get("id"));
        l.remove(me);
        if (on) l.add(me);
        return ok(l.size());
    }

    private List<Map<String, Object>> labels(Api.Q q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : db.where("labels", l -> (!q.has("cateCode") || q.s("cateCode").equals(l.get("cateCode"))) && Db.str(l.get("title")).contains(q.s("keyword")))) {
            out.add(with(l, "cnt", db.where("topics", "labelId", l.get("id")).size()));
        }
        return out;
    }

    private List<Map<String, Object>> weitaos(Api.Q q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> w : db.where("weitao", w -> !q.has("type") || q.i("type") == 0 || q.s("type").equals(Db.str(w.get("type"))))) out.add(weitao(q, w));
        return out;
    }

    private Map<String, Object> weitao(Api.Q q, Map<String, Object> w) {
        Map<String, Object> u = poster(w.get("userId"));
        return with(w, "name", u.get("nickName"), "logo", u.get("headImg"), "sign", u.get("sign"), "praiseCnt", list(w, "praise").size(),
                "isPraise", list(w, "praise").contains(q.uid()) ? 1 : 0, "replyCnt", db.where("weitaoComments", "weitaoId", w.get("id")).size());
    }

    private List<Map<String, Object>> activities(Api.Q q) {
        List<Map<String, Object>> out = new ArrayList<>();
        String me = q.uid();
        for (Map<String, Object> a : db.where("activities", a -> (!q.has("cateCode") || q.s("cateCode").equals(a.get("cateCode"))) && (!q.has("groupId") || q.s("groupId").equals(a.get("groupId")))
                && (q.i("tab") != 1 || me.equals(a.get("userId"))) && (q.i("tab") != 2 || list(a, "applies").contains(me)) && (q.i("tab") != 3 || list(a, "fans").contains(me)))) {
            out.add(activity(q, a));
        }
        return out;
    }

    private Map<String, Object> activity(Api.Q q, Map<String, Object> a) {
        return with(a, "applyCnt", list(a, "applies").size(), "isApply", list(a, "applies").contains(q.uid()) ? 1 : 0,
                "isFocus", list(a, "fans").contains(q.uid()) ? 1 : 0, "cateName", cateName(a.get("cateCode")), "imgs", a.getOrDefault("imgs", a.get("poster")));
    }

    private List<Map<String, Object>> meetUsers(Api.Q q) {
        String kw = q.s("keyword", "key", "strKey"), me = q.uid();
        List<Map<String, Object>> out = new ArrayList<>();
        // the nearby filter: sex in the social codes (-1 any, 0 female, 1 male), age from beginAge to endAge (-1 open), active in the last "time" hours (-1 any; activeTime: kept by Api.call)
        double sex = q.has("sex") ? Proto.dbl(q.s("sex")) : -1, from = q.has("beginAge") ? Proto.dbl(q.s("beginAge")) : -1, to = q.has("endAge") ? Proto.dbl(q.s("endAge")) : -1;
        double hours = q.has("time") ? q.d("time") : -1;
        String since = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - (long) (hours * 3600_000)));
        for (Map<String, Object> u : db.where("users", u -> !me.equals(u.get("id")) && (kw.isEmpty() || Db.str(u.get("nickName")).contains(kw))
                && (sex < 0 || sex == sex(u.get("sex"))) && (from < 0 || Proto.dbl(u.get("age")) >= from) && (to < 0 || Proto.dbl(u.get("age")) <= to)
                && (hours < 0 || Db.str(u.get("activeTime")).compareTo(since) >= 0))) out.add(meetUser(q, u));
        return nearest(q, out);
    }

    private Map<String, Object> meetUser(Api.Q q, Map<String, Object> u) {
        Map<String, Object> me = q.user();
        return with(u, "password", null, "verify", null, "sex", sex(u.get("sex")), "imgs", Proto.join(imgs(u)), "distance", Shop.distance(here(q), u),
                "isFriend", me != null && Account.friends(me).contains(Db.str(u.get("id"))) ? 1 : 0,
                "like", me != null && list(me, "likes").contains(Db.str(u.get("id"))) ? 1 : 0);
    }

    /** Where the caller is: the position the request sends, else the user's own. */
    private static Map<String, Object> here(Api.Q q) {
        return q.has("lat") ? Db.row("lat", q.s("lat"), "lng", q.s("lng")) : q.user();
    }

    /** The rows nearest first from the position the request sends (without one, as they are). */
    private static List<Map<String, Object>> nearest(Api.Q q, List<Map<String, Object>> rows) {
        if (q.has("lat")) rows.sort(java.util.Comparator.comparingDouble(r -> Shop.km(r, q.d("lat"), q.d("lng"))));
        return rows;
    }

    private Map<String, Object> group(Api.Q q, Map<String, Object> g) {
        List<Map<String, Object>> users = new ArrayList<>();
        for (String id : list(g, "members")) {
            Map<String, Object> u = db.get("users", id);
            if (u != null) users.add(Db.row("id", id, "nickName", u.get("nickName"), "headImg", u.get("headImg"), "role", id.equals(g.get("userId")) ? 1 : 0));
        }
        Map<String, Object> owner = poster(g.get("userId"));
        return with(g, "user", users, "userCnt", users.size(), "isJoin", list(g, "members").contains(q.uid()) ? 1 : 0,
                "nickName", owner.get("nickName"), "headImg", owner.get("headImg"), "distance", Shop.distance(here(q), g), "cateName", cateName(g.get("cateCode")));
    }

    /** The title of the category (of an activity or a group) under {@code code}, or "". */
    private Object cateName(Object code) {
        Map<String, Object> c = db.get("categories", code);
        return c == null ? "" : c.get("title");
    }

    private List<Map<String, Object>> dates(Api.Q q, java.util.function.Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : db.where("dates", p)) out.add(date(q, d));
        return out;
    }

    /** Whether a date's day is in the search's range, as FrgYueHui sends it: 今天, 明天, 一周内, 一个月内 ("" any). */
    private static boolean inRange(String range, Object time) {
        if (range.isEmpty()) return true;
        java.time.LocalDate today = java.time.LocalDate.now(), day = java.time.LocalDate.parse(Db.str(time).substring(0, 10));
        java.time.LocalDate from = range.equals("明天") ? today.plusDays(1) : today;
        java.time.LocalDate to = range.equals("一周内") ? today.plusWeeks(1) : range.equals("一个月内") ? today.plusMonths(1) : from;
        return !day.isBefore(from) && !day.isAfter(to);
    }

    private Map<String, Object> date(Api.Q q, Map<String, Object> d) {
        Map<String, Object> u = poster(d.get("userId"));
        return with(d, "user", dateUser(u), "applyCnt", list(d, "applies").size(), "isApply", list(d, "applies").contains(q.uid()) ? "1" : "0",
                "visit", list(d, "visits").size(), "replyCnt", db.where("dateReplies", "dateId", d.get("id")).size(), "distance", Shop.distance(q.user(), d));
    }

    /**
     * As the IM service tells the applied-to user (a group's owner) of a new application: a chat message from the
     * applicant that the chat screen shows and opens as an application (type 2 friend, 5 group).
     */
    private static void imNotice(Object from, Object to, Map<String, Object> apply, int type) {
        if (android.os.Looper.getMainLooper() == null) return; // run alone, there is no app to tell
        String body = "{\"applyId\":" + org.json.JSONObject.quote(Db.str(apply.get("id"))) + ",\"userId\":" + org.json.JSONObject.quote(Db.str(from))
                + ",\"type\":" + type + ",\"msg\":" + org.json.JSONObject.quote(apply.get("name") + " " + apply.get("info")) + "}";
        com.alibaba.mobileim.conversation.ConversationService.of(Db.str(from)).getConversationByUserId(Db.str(to)).getMessageSender()
                .sendMessage(com.alibaba.mobileim.conversation.YWMessageChannel.createCustomMessage(new com.alibaba.mobileim.conversation.YWMessageBody(body)), 0, null);
    }

    private static Map<String, Object> dateUser(Map<String, Object> u) {
        return Db.row("userId", u.get("id"), "nickName", u.get("nickName"), "headImg", u.get("headImg"), "sex", u.get("sex"), "age", u.get("age"),
                "job", u.get("job"), "scope", u.get("scope"));
    }

    private List<Map<String, Object>> people(List<String> ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids) if (db.get("users", id) != null) out.add(Db.row("id", id, "user", dateUser(poster(id))));
        return out;
    }

}
