package com.daltetia.common.proto;

import com.daltetia.common.proto.api.AddCommentReply;
import com.daltetia.common.proto.api.AddFriendCircle;
import com.daltetia.common.proto.api.AddLabel;
import com.daltetia.common.proto.api.AddMarketInfo;
import com.daltetia.common.proto.api.AddTopic;
import com.daltetia.common.proto.api.AddTopicComment;
import com.daltetia.common.proto.api.AlterIsRead;
import com.daltetia.common.proto.api.ByType;
import com.daltetia.common.proto.api.CatchGoodsCoupon;
import com.daltetia.common.proto.api.CatchStoreCoupon;
import com.daltetia.common.proto.api.CommentReplys;
import com.daltetia.common.proto.api.CommonApi1;
import com.daltetia.common.proto.api.CommonApi2;
import com.daltetia.common.proto.api.CommonApi3;
import com.daltetia.common.proto.api.CommonApi4;
import com.daltetia.common.proto.api.CommonApi5;
import com.daltetia.common.proto.api.CommonApi6;
import com.daltetia.common.proto.api.CommonApi7;
import com.daltetia.common.proto.api.CommonApi8;
import com.daltetia.common.proto.api.CommonApi9;
import com.daltetia.common.proto.api.CommonApi10;
import com.daltetia.common.proto.api.CommonApi11;
import com.daltetia.common.proto.api.CommonApi12;
import com.daltetia.common.proto.api.CommonApi13;
import com.daltetia.common.proto.api.CommonApi14;
import com.daltetia.common.proto.api.CommonApi15;
import com.daltetia.common.proto.api.CommonApi16;
import com.daltetia.common.proto.api.CommonApi17;
import com.daltetia.common.proto.api.CommonApi18;
import com.daltetia.common.proto.api.CommonApi19;
import com.daltetia.common.proto.api.CommonApi20;
import com.daltetia.common.proto.api.CommonApi21;
import com.daltetia.common.proto.api.CommonApi22;
import com.daltetia.common.proto.api.CommonApi23;
import com.daltetia.common.proto.api.CommonApi24;
import com.daltetia.common.proto.api.CommonApi25;
import com.daltetia.common.proto.api.CommonApi26;
import com.daltetia.common.proto.api.CommonApi27;
import com.daltetia.common.proto.api.CommonApi28;
import com.daltetia.common.proto.api.CommonApi29;
import com.daltetia.common.proto.api.CommonApi30;
import com.daltetia.common.proto.api.CommonApi31;
import com.daltetia.common.proto.api.CommonApi32;
import com.daltetia.common.proto.api.CommonApi33;
import com.daltetia.common.proto.api.CommonApi34;
import com.daltetia.common.proto.api.CommonApi35;
import com.daltetia.common.proto.api.CommonApi36;
import com.daltetia.common.proto.api.CommonApi37;
import com.daltetia.common.proto.api.CommonApi38;
import com.daltetia.common.proto.api.CommonApi39;
import com.daltetia.common.proto.api.CommonApi40;
import com.daltetia.common.proto.api.CommonApi41;
import com.daltetia.common.proto.api.CommonApi42;
import com.daltetia.common.proto.api.CommonApi43;
import com.daltetia.common.proto.api.CommonApi44;
import com.daltetia.common.proto.api.CommonApi45;
import com.daltetia.common.proto.api.CommonApi46;
import com.daltetia.common.proto.api.CommonApi47;
import com.daltetia.common.proto.api.CommonApi48;
import com.daltetia.common.proto.api.CommonApi49;
import com.daltetia.common.proto.api.CommonApi50;
import com.daltetia.common.proto.api.CommonApi51;
import com.daltetia.common.proto.api.CommonApi52;
import com.daltetia.common.proto.api.CommonApi53;
import com.daltetia.common.proto.api.CommonApi54;
import com.daltetia.common.proto.api.CommonApi55;
import com.daltetia.common.proto.api.CommonApi56;
import com.daltetia.common.proto.api.CommonApi57;
import com.daltetia.common.proto.api.CommonApi58;
import com.daltetia.common.proto.api.CommonApi59;
import com.daltetia.common.proto.api.CommonApi60;
import com.daltetia.common.proto.api.CommonApi61;
import com.daltetia.common.proto.api.CommonApi62;
import com.daltetia.common.proto.api.CommonApi63;
import com.daltetia.common.proto.api.CommonApi64;
import com.daltetia.common.proto.api.CommonApi65;
import com.daltetia.common.proto.api.CommonApi66;
import com.daltetia.common.proto.api.CommonApi67;
import com.daltetia.common.proto.api.CommonApi68;
import com.daltetia.common.proto.api.CommonApi69;
import com.daltetia.common.proto.api.CommonApi70;
import com.daltetia.common.proto.api.CommonApi71;
import com.daltetia.common.proto.api.CommonApi72;
import com.daltetia.common.proto.api.CommonApi73;
import com.daltetia.common.proto.api.CommonApi74;
import com.daltetia.common.proto.api.CommonApi75;
import com.daltetia.common.proto.api.CommonApi76;
import com.daltetia.common.proto.api.CountTypeNotify;
import com.daltetia.common.proto.api.CreatePayOrder;
import com.daltetia.common.proto.api.DefaultRequest;
import com.daltetia.common.proto.api.DelCircle;
import com.daltetia.common.proto.api.DelCommentReply;
import com.daltetia.common.proto.api.DelMarketInfo;
import com.daltetia.common.proto.api.DelMyAddress;
import com.daltetia.common.proto.api.DelShopCart;
import com.daltetia.common.proto.api.DelTopic;
import com.daltetia.common.proto.api.DelTopicComment;
import com.daltetia.common.proto.api.EditAddress;
import com.daltetia.common.proto.api.EditCirclePraise;
import com.daltetia.common.proto.api.EditCommentPraise;
import com.daltetia.common.proto.api.EditFriend;
import com.daltetia.common.proto.api.EditShopCart;
import com.daltetia.common.proto.api.EditShopCartSn;
import com.daltetia.common.proto.api.ForumCategoryList;
import com.daltetia.common.proto.api.GetExpressList;
import com.daltetia.common.proto.api.GetOrderDiscount;
import com.daltetia.common.proto.api.GetPinGoodsDetail;
import com.daltetia.common.proto.api.GetPinGoodsList;
import com.daltetia.common.proto.api.GetRealGoodsCouponDetail;
import com.daltetia.common.proto.api.GetShareRedPacketCoupon;
import com.daltetia.common.proto.api.GetShareRedPacketCouponInfo;
import com.daltetia.common.proto.api.GetStoreUnionCouponGoodsDetail;
import com.daltetia.common.proto.api.GetStoreUnionCouponStoreList;
import com.daltetia.common.proto.api.GetStoreUnionGoodsList;
import com.daltetia.common.proto.api.GetUserInfoRequest;
import com.daltetia.common.proto.api.GetUserStoreVipInfo;
import com.daltetia.common.proto.api.GetUserUnionCouponDetailList;
import com.daltetia.common.proto.api.GetUserUnionCouponInfo;
import com.daltetia.common.proto.api.GetUserUnionDrawCouponList;
import com.daltetia.common.proto.api.GoodsCouponToPay;
import com.daltetia.common.proto.api.GoodsDetailRequest;
import com.daltetia.common.proto.api.GroupApplyApi;
import com.daltetia.common.proto.api.GroupInfoApi;
import com.daltetia.common.proto.api.GuessPinGoodsList;
import com.daltetia.common.proto.api.HotLabelList;
import com.daltetia.common.proto.api.IndexPinGoodsList;
import com.daltetia.common.proto.api.InviteSwopImgRequest;
import com.daltetia.common.proto.api.LabelMiniList;
import com.daltetia.common.proto.api.LabelTopicList;
import com.daltetia.common.proto.api.LoginRequest;
import com.daltetia.common.proto.api.MarketCommentListRequest;
import com.daltetia.common.proto.api.MarketInfoListRequest;
import com.daltetia.common.proto.api.MarketLunBoListRequest;
import com.daltetia.common.proto.api.MarketTypeListRequest;
import com.daltetia.common.proto.api.MyAddressListRequest;
import com.daltetia.common.proto.api.MyCashListRequest;
import com.daltetia.common.proto.api.MyCircleNotifyList;
import com.daltetia.common.proto.api.MyMoneyRequest;
import com.daltetia.common.proto.api.MyOrderListRequest;
import com.daltetia.common.proto.api.NewsPinGoodsList;
import com.daltetia.common.proto.api.NotifyListRequest;
import com.daltetia.common.proto.api.OrderInfoRequest;
import com.daltetia.common.proto.api.OrdersPayRequest;
import com.daltetia.common.proto.api.PayConfirm;
import com.daltetia.common.proto.api.RegistRequest;
import com.daltetia.common.proto.api.ShareChatInfoApi;
import com.daltetia.common.proto.api.ShareMineApi;
import com.daltetia.common.proto.api.ShareRankApi;
import com.daltetia.common.proto.api.ShareRedpacket;
import com.daltetia.common.proto.api.ShopCartListRequest;
import com.daltetia.common.proto.api.SocialDateReplyListApi;
import com.daltetia.common.proto.api.StoreCateListRequest;
import com.daltetia.common.proto.api.StoreToPayRequest;
import com.daltetia.common.proto.api.SysParamsRequest;
import com.daltetia.common.proto.api.UpdateOrderRequest;
import com.daltetia.common.proto.api.UpdateUser;
import com.daltetia.common.proto.api.UseInviteCoupon;
import com.daltetia.common.proto.api.UserCircle;
import com.daltetia.common.proto.api.UserInviteCouponLogList;
import com.daltetia.common.proto.api.UserSearchApi;
import com.daltetia.fx.proto.request.ActGoodsListRequest;
import com.daltetia.fx.proto.request.CateImgListRequest;
import com.daltetia.fx.proto.request.ExpressOrderRequest;
import com.daltetia.fx.proto.request.FocusListRequest;
import com.daltetia.fx.proto.request.FxRequest1;
import com.daltetia.fx.proto.request.FxRequest2;
import com.daltetia.fx.proto.request.FxRequest3;
import com.daltetia.fx.proto.request.FxRequest4;
import com.daltetia.fx.proto.request.FxRequest5;
import com.daltetia.fx.proto.request.FxRequest6;
import com.daltetia.fx.proto.request.FxRequest7;
import com.daltetia.fx.proto.request.FxRequest8;
import com.daltetia.fx.proto.request.FxRequest9;
import com.daltetia.fx.proto.request.FxRequest10;
import com.daltetia.fx.proto.request.FxRequest11;
import com.daltetia.fx.proto.request.FxRequest12;
import com.daltetia.fx.proto.request.FxRequest13;
import com.daltetia.fx.proto.request.FxRequest14;
import com.daltetia.fx.proto.request.FxRequest15;
import com.daltetia.fx.proto.request.FxRequest16;
import com.daltetia.fx.proto.request.FxRequest17;
import com.daltetia.fx.proto.request.FxRequest18;
import com.daltetia.fx.proto.request.FxRequest19;
import com.daltetia.fx.proto.request.FxRequest20;
import com.daltetia.fx.proto.request.FxRequest21;
import com.daltetia.fx.proto.request.FxRequest22;
import com.daltetia.fx.proto.request.FxRequest23;
import com.daltetia.fx.proto.request.FxRequest24;
import com.daltetia.fx.proto.request.FxRequest25;
import com.daltetia.fx.proto.request.FxRequest26;
import com.daltetia.fx.proto.request.FxRequest27;
import com.daltetia.fx.proto.request.FxRequest28;
import com.daltetia.fx.proto.request.FxRequest29;
import com.daltetia.fx.proto.request.FxRequest30;
import com.daltetia.fx.proto.request.FxRequest31;
import com.daltetia.fx.proto.request.FxRequest32;
import com.daltetia.fx.proto.request.FxRequest33;
import com.daltetia.fx.proto.request.FxRequest34;
import com.daltetia.fx.proto.request.FxRequest35;
import com.daltetia.fx.proto.request.FxRequest36;
import com.daltetia.fx.proto.request.FxRequest37;
import com.daltetia.fx.proto.request.FxRequest38;
import com.daltetia.fx.proto.request.FxRequest39;
import com.daltetia.fx.proto.request.FxRequest40;
import com.daltetia.fx.proto.request.FxRequest41;
import com.daltetia.fx.proto.request.FxRequest42;
import com.daltetia.fx.proto.request.FxRequest43;
import com.daltetia.fx.proto.request.FxRequest44;
import com.daltetia.fx.proto.request.FxRequest45;
import com.daltetia.fx.proto.request.FxRequest46;
import com.daltetia.fx.proto.request.FxRequest47;
import com.daltetia.fx.proto.request.FxRequest48;
import com.daltetia.fx.proto.request.FxRequest49;
import com.daltetia.fx.proto.request.FxRequest50;
import com.daltetia.fx.proto.request.HasNewsApi;
import com.daltetia.fx.proto.request.LotteryGoodsListApi;
import com.daltetia.fx.proto.request.LotteryUserInfoApi;
import com.daltetia.fx.proto.request.MembershipPointRequest;
import com.daltetia.fx.proto.request.ModuleListApi;
import com.daltetia.fx.proto.request.MyReturnCouponApi;
import com.daltetia.fx.proto.request.MyShareRedpacketApi;
import com.daltetia.fx.proto.request.MyViewGoodsListApi;
import com.daltetia.fx.proto.request.NewModuleListApi;
import com.daltetia.fx.proto.request.ReturnCouponListApi;
import com.daltetia.fx.proto.request.ReturnCouponRequest;
import com.daltetia.fx.proto.request.ReturnRedPacketApi;
import com.daltetia.fx.proto.request.RouterStoreApi;
import com.daltetia.fx.proto.request.SalesActListRequest;
import com.daltetia.fx.proto.request.ScoreRequest;
import com.daltetia.fx.proto.request.SelectMyCouponListApi;
import com.daltetia.fx.proto.request.ShareRedpacketListApi;
import com.daltetia.fx.proto.request.ShareTalentShowApi;
import com.daltetia.fx.proto.request.StoreCardNumRequest;
import com.daltetia.fx.proto.request.StoreCardRequest;
import com.daltetia.fx.proto.request.StoreCodeRequest;
import com.daltetia.fx.proto.request.StoreCommentSonListRequest;
import com.daltetia.fx.proto.request.StoreKefuRequest;
import com.daltetia.fx.proto.request.StoreListRequest;
import com.daltetia.fx.proto.request.UseReturnCouponApi;
import com.daltetia.fx.proto.request.UserCouponApi;
import com.daltetia.fx.proto.request.UserCouponSumApi;
import com.daltetia.fx.proto.request.VipActList;
import com.daltetia.fx.proto.request.VipGoodsList;
import com.daltetia.fx.proto.request.WeitaoComment;
import com.daltetia.lcwh.proto.api.LcwhApi1;
import com.daltetia.lcwh.proto.api.LcwhApi2;
import com.daltetia.lcwh.proto.api.LcwhApi3;
import com.daltetia.lcwh.proto.api.LcwhApi4;
import com.daltetia.lcwh.proto.api.LcwhApi5;
import com.daltetia.lcwh.proto.api.LcwhApi6;
import com.daltetia.lcwh.proto.api.LcwhApi7;
import com.daltetia.lcwh.proto.api.LcwhApi8;
import com.daltetia.lcwh.proto.api.LcwhApi9;
import com.daltetia.lcwh.proto.api.LcwhApi10;
import com.daltetia.lcwh.proto.api.LcwhApi11;
import com.daltetia.lcwh.proto.api.LcwhApi12;
import com.daltetia.lcwh.proto.api.LcwhApi13;
import com.daltetia.lcwh.proto.api.LcwhApi14;
import com.daltetia.lcwh.proto.api.LcwhApi15;
import com.daltetia.lcwh.proto.api.LcwhApi16;
import com.daltetia.lcwh.proto.api.LcwhApi17;
import com.daltetia.lcwh.proto.api.LcwhApi18;
import com.daltetia.lcwh.proto.api.LcwhApi19;
import com.daltetia.lcwh.proto.api.LcwhApi20;
import com.daltetia.lcwh.proto.api.LcwhApi21;
import com.daltetia.lcwh.proto.api.LcwhApi22;
import com.daltetia.lcwh.proto.api.LcwhApi23;
import com.daltetia.lcwh.proto.api.LcwhApi24;
import com.daltetia.lcwh.proto.api.LcwhApi25;
import com.daltetia.lcwh.proto.api.LcwhApi26;

/**
 * Static factory with one method per request type, each calling that type's no-argument
 * constructor. The class has no fields, so its methods hold no state and never see one another's
 * results; the only way to get an instance here is a new call.
 */
public class ProtoFactory {
    /**
     * Each call returns a distinct object, never a cached or shared one. A caller may fill in and
     * send it without affecting any other caller's instance. Reusing one instance for two requests
     * is a caller-side choice this factory does not make.
     */
    public static RouterStoreApi createRouterStoreApi() {
        return new RouterStoreApi();
    }

    public static ReturnRedPacketApi createReturnRedPacketApi() {
        return new ReturnRedPacketApi();
    }

    public static MyShareRedpacketApi createMyShareRedpacketApi() {
        return new MyShareRedpacketApi();
    }

    public static ActGoodsListRequest createActGoodsListRequest() {
        return new ActGoodsListRequest();
    }

    /**
     * Types from the lcwh package are added in numbered runs interleaved with the other packages.
     * Method order in a Java class carries no meaning, so grouping or sorting these methods
     * changes no behaviour.
     */
    public static LcwhApi1 createLcwhApi1() {
        return new LcwhApi1();
    }

    public static LcwhApi2 createLcwhApi2() {
        return new LcwhApi2();
    }

    public static LcwhApi3 createLcwhApi3() {
        return new LcwhApi3();
    }

    public static LcwhApi4 createLcwhApi4() {
        return new LcwhApi4();
    }

    public static LcwhApi5 createLcwhApi5() {
        return new LcwhApi5();
    }

    public static StoreCommentSonListRequest createStoreCommentSonListRequest() {
        return new StoreCommentSonListRequest();
    }

    public static LotteryGoodsListApi createLotteryGoodsListApi() {
        return new LotteryGoodsListApi();
    }

    public static StoreCardRequest createStoreCardRequest() {
        return new StoreCardRequest();
    }

    public static MyReturnCouponApi createMyReturnCouponApi() {
        return new MyReturnCouponApi();
    }

    public static UserInviteCouponLogList createUserInviteCouponLogList() {
        return new UserInviteCouponLogList();
    }

    public static InviteSwopImgRequest createInviteSwopImgRequest() {
        return new InviteSwopImgRequest();
    }

    public static UseInviteCoupon createUseInviteCoupon() {
        return new UseInviteCoupon();
    }

    public static StoreCardNumRequest createStoreCardNumRequest() {
        return new StoreCardNumRequest();
    }

    public static StoreCodeRequest createStoreCodeRequest() {
        return new StoreCodeRequest();
    }

    public static WeitaoComment createWeitaoComment() {
        return new WeitaoComment();
    }

    public static VipGoodsList createVipGoodsList() {
        return new VipGoodsList();
    }

    public static VipActList createVipActList() {
        return new VipActList();
    }

    public static StoreCateListRequest createStoreCateListRequest() {
        return new StoreCateListRequest();
    }

    public static AddMarketInfo createAddMarketInfo() {
        return new AddMarketInfo();
    }

    public static MarketInfoListRequest createMarketInfoListRequest() {
        return new MarketInfoListRequest();
    }

    public static MarketTypeListRequest createMarketTypeListRequest() {
        return new MarketTypeListRequest();
    }

    public static MarketLunBoListRequest createMarketLunBoListRequest() {
        return new MarketLunBoListRequest();
    }

    public static HasNewsApi createHasNewsApi() {
        return new HasNewsApi();
    }

    public static GoodsDetailRequest createGoodsDetailRequest() {
        return new GoodsDetailRequest();
    }

    /**
     * Numbered types from the common api package appear throughout the class rather than in one
     * block. Search by name before adding one, since a second factory method with the same name
     * will not compile.
     */
    public static CommonApi1 createCommonApi1() {
        return new CommonApi1();
    }

    public static DelMarketInfo createDelMarketInfo() {
        return new DelMarketInfo();
    }

    public static DelMyAddress createDelMyAddress() {
        return new DelMyAddress();
    }

    public static PayConfirm createPayConfirm() {
        return new PayConfirm();
    }

    public static ShopCartListRequest createShopCartListRequest() {
        return new ShopCartListRequest();
    }

    public static MyCashListRequest createMyCashListRequest() {
        return new MyCashListRequest();
    }

    public static MyMoneyRequest createMyMoneyRequest() {
        return new MyMoneyRequest();
    }

    public static MyAddressListRequest createMyAddressListRequest() {
        return new MyAddressListRequest();
    }

    public static CommonApi2 createCommonApi2() {
        return new CommonApi2();
    }

    public static CountTypeNotify createCountTypeNotify() {
        return new CountTypeNotify();
    }

    public static MyOrderListRequest createMyOrderListRequest() {
        return new MyOrderListRequest();
    }

    public static OrdersPayRequest createOrdersPayRequest() {
        return new OrdersPayRequest();
    }

    public static StoreToPayRequest createStoreToPayRequest() {
        return new StoreToPayRequest();
    }

    public static CommonApi3 createCommonApi3() {
        return new CommonApi3();
    }

    public static EditShopCartSn createEditShopCartSn() {
        return new EditShopCartSn();
    }

    public static EditShopCart createEditShopCart() {
        return new EditShopCart();
    }

    public static UpdateOrderRequest createUpdateOrderRequest() {
        return new UpdateOrderRequest();
    }

    public static OrderInfoRequest createOrderInfoRequest() {
        return new OrderInfoRequest();
    }

    public static CommonApi4 createCommonApi4() {
        return new CommonApi4();
    }

    public static DelShopCart createDelShopCart() {
        return new DelShopCart();
    }

    public static NewsPinGoodsList createNewsPinGoodsList() {
        return new NewsPinGoodsList();
    }

    public static CatchStoreCoupon createCatchStoreCoupon() {
        return new CatchStoreCoupon();
    }

    public static CatchGoodsCoupon createCatchGoodsCoupon() {
        return new CatchGoodsCoupon();
    }

    public static CreatePayOrder createCreatePayOrder() {
        return new CreatePayOrder();
    }

    public static CommonApi5 createCommonApi5() {
        return new CommonApi5();
    }

    public static MarketCommentListRequest createMarketCommentListRequest() {
        return new MarketCommentListRequest();
    }

    public static CommonApi6 createCommonApi6() {
        return new CommonApi6();
    }

    public static CommonApi7 createCommonApi7() {
        return new CommonApi7();
    }

    public static CommonApi8 createCommonApi8() {
        return new CommonApi8();
    }

    public static ModuleListApi createModuleListApi() {
        return new ModuleListApi();
    }

    public static UserCouponSumApi createUserCouponSumApi() {
        return new UserCouponSumApi();
    }

    public static GetUserInfoRequest createGetUserInfoRequest() {
        return new GetUserInfoRequest();
    }

    public static CommonApi9 createCommonApi9() {
        return new CommonApi9();
    }

    public static RegistRequest createRegistRequest() {
        return new RegistRequest();
    }

    public static LoginRequest createLoginRequest() {
        return new LoginRequest();
    }

    public static UpdateUser createUpdateUser() {
        return new UpdateUser();
    }

    public static EditAddress createEditAddress() {
        return new EditAddress();
    }

    public static LotteryUserInfoApi createLotteryUserInfoApi() {
        return new LotteryUserInfoApi();
    }

    public static CateImgListRequest createCateImgListRequest() {
        return new CateImgListRequest();
    }

    public static StoreKefuRequest createStoreKefuRequest() {
        return new StoreKefuRequest();
    }

    public static ReturnCouponListApi createReturnCouponListApi() {
        return new ReturnCouponListApi();
    }

    public static LcwhApi6 createLcwhApi6() {
        return new LcwhApi6();
    }

    public static LcwhApi7 createLcwhApi7() {
        return new LcwhApi7();
    }

    public static LcwhApi8 createLcwhApi8() {
        return new LcwhApi8();
    }

    public static LcwhApi9 createLcwhApi9() {
        return new LcwhApi9();
    }

    public static LcwhApi10 createLcwhApi10() {
        return new LcwhApi10();
    }

    public static LcwhApi11 createLcwhApi11() {
        return new LcwhApi11();
    }

    public static LcwhApi12 createLcwhApi12() {
        return new LcwhApi12();
    }

    public static StoreListRequest createStoreListRequest() {
        return new StoreListRequest();
    }

    public static NewModuleListApi createNewModuleListApi() {
        return new NewModuleListApi();
    }

    public static MyViewGoodsListApi createMyViewGoodsListApi() {
        return new MyViewGoodsListApi();
    }

    public static SelectMyCouponListApi createSelectMyCouponListApi() {
        return new SelectMyCouponListApi();
    }

    public static LabelMiniList createLabelMiniList() {
        return new LabelMiniList();
    }

    public static HotLabelList createHotLabelList() {
        return new HotLabelList();
    }

    public static LabelTopicList createLabelTopicList() {
        return new LabelTopicList();
    }

    public static AddLabel createAddLabel() {
        return new AddLabel();
    }

    public static EditFriend createEditFriend() {
        return new EditFriend();
    }

    public static CommonApi10 createCommonApi10() {
        return new CommonApi10();
    }

    public static AddTopic createAddTopic() {
        return new AddTopic();
    }

    public static DelTopic createDelTopic() {
        return new DelTopic();
    }

    public static CommonApi11 createCommonApi11() {
        return new CommonApi11();
    }

    public static CommonApi12 createCommonApi12() {
        return new CommonApi12();
    }

    public static CommonApi13 createCommonApi13() {
        return new CommonApi13();
    }

    public static CommonApi14 createCommonApi14() {
        return new CommonApi14();
    }

    public static CommonApi15 createCommonApi15() {
        return new CommonApi15();
    }

    public static AddTopicComment createAddTopicComment() {
        return new AddTopicComment();
    }

    public static DelTopicComment createDelTopicComment() {
        return new DelTopicComment();
    }

    public static CommonApi16 createCommonApi16() {
        return new CommonApi16();
    }

    public static CommentReplys createCommentReplys() {
        return new CommentReplys();
    }

    public static AddCommentReply createAddCommentReply() {
        return new AddCommentReply();
    }

    public static DelCommentReply createDelCommentReply() {
        return new DelCommentReply();
    }

    public static CommonApi17 createCommonApi17() {
        return new CommonApi17();
    }

    public static EditCommentPraise createEditCommentPraise() {
        return new EditCommentPraise();
    }

    public static AddFriendCircle createAddFriendCircle() {
        return new AddFriendCircle();
    }

    public static DelCircle createDelCircle() {
        return new DelCircle();
    }

    public static CommonApi18 createCommonApi18() {
        return new CommonApi18();
    }

    public static EditCirclePraise createEditCirclePraise() {
        return new EditCirclePraise();
    }

    public static MyCircleNotifyList createMyCircleNotifyList() {
        return new MyCircleNotifyList();
    }

    public static GetExpressList createGetExpressList() {
        return new GetExpressList();
    }

    public static GuessPinGoodsList createGuessPinGoodsList() {
        return new GuessPinGoodsList();
    }

    public static GetPinGoodsDetail createGetPinGoodsDetail() {
        return new GetPinGoodsDetail();
    }

    public static GoodsCouponToPay createGoodsCouponToPay() {
        return new GoodsCouponToPay();
    }

    public static IndexPinGoodsList createIndexPinGoodsList() {
        return new IndexPinGoodsList();
    }

    public static GetOrderDiscount createGetOrderDiscount() {
        return new GetOrderDiscount();
    }

    /**
     * This method takes no arguments, like every other one here. Any setup the returned object
     * needs happens in its own constructor or in the caller, not in this factory.
     */
    public static DefaultRequest createDefaultRequest() {
        return new DefaultRequest();
    }

    public static GetPinGoodsList createGetPinGoodsList() {
        return new GetPinGoodsList();
    }

    public static GetShareRedPacketCouponInfo createGetShareRedPacketCouponInfo() {
        return new GetShareRedPacketCouponInfo();
    }

    public static CommonApi19 createCommonApi19() {
        return new CommonApi19();
    }

    public static LcwhApi13 createLcwhApi13() {
        return new LcwhApi13();
    }

    public static LcwhApi14 createLcwhApi14() {
        return new LcwhApi14();
    }

    public static LcwhApi15 createLcwhApi15() {
        return new LcwhApi15();
    }

    public static LcwhApi16 createLcwhApi16() {
        return new LcwhApi16();
    }

    public static LcwhApi17 createLcwhApi17() {
        return new LcwhApi17();
    }

    public static LcwhApi18 createLcwhApi18() {
        return new LcwhApi18();
    }

    public static LcwhApi19 createLcwhApi19() {
        return new LcwhApi19();
    }

    public static LcwhApi20 createLcwhApi20() {
        return new LcwhApi20();
    }

    public static LcwhApi21 createLcwhApi21() {
        return new LcwhApi21();
    }

    public static LcwhApi22 createLcwhApi22() {
        return new LcwhApi22();
    }

    public static LcwhApi23 createLcwhApi23() {
        return new LcwhApi23();
    }

    public static LcwhApi24 createLcwhApi24() {
        return new LcwhApi24();
    }

    public static LcwhApi25 createLcwhApi25() {
        return new LcwhApi25();
    }

    public static LcwhApi26 createLcwhApi26() {
        return new LcwhApi26();
    }

    public static ForumCategoryList createForumCategoryList() {
        return new ForumCategoryList();
    }

    public static CommonApi20 createCommonApi20() {
        return new CommonApi20();
    }

    public static ShareRedpacketListApi createShareRedpacketListApi() {
        return new ShareRedpacketListApi();
    }

    public static GroupInfoApi createGroupInfoApi() {
        return new GroupInfoApi();
    }

    public static UserSearchApi createUserSearchApi() {
        return new UserSearchApi();
    }

    public static GroupApplyApi createGroupApplyApi() {
        return new GroupApplyApi();
    }

    public static CommonApi21 createCommonApi21() {
        return new CommonApi21();
    }

    public static CommonApi22 createCommonApi22() {
        return new CommonApi22();
    }

    public static ShareChatInfoApi createShareChatInfoApi() {
        return new ShareChatInfoApi();
    }

    public static CommonApi23 createCommonApi23() {
        return new CommonApi23();
    }

    public static CommonApi24 createCommonApi24() {
        return new CommonApi24();
    }

    public static CommonApi25 createCommonApi25() {
        return new CommonApi25();
    }

    public static CommonApi26 createCommonApi26() {
        return new CommonApi26();
    }

    public static CommonApi27 createCommonApi27() {
        return new CommonApi27();
    }

    public static CommonApi28 createCommonApi28() {
        return new CommonApi28();
    }

    public static CommonApi29 createCommonApi29() {
        return new CommonApi29();
    }

    public static CommonApi30 createCommonApi30() {
        return new CommonApi30();
    }

    public static CommonApi31 createCommonApi31() {
        return new CommonApi31();
    }

    public static CommonApi32 createCommonApi32() {
        return new CommonApi32();
    }

    public static CommonApi33 createCommonApi33() {
        return new CommonApi33();
    }

    public static CommonApi34 createCommonApi34() {
        return new CommonApi34();
    }

    public static ShareRankApi createShareRankApi() {
        return new ShareRankApi();
    }

    public static CommonApi35 createCommonApi35() {
        return new CommonApi35();
    }

    public static CommonApi36 createCommonApi36() {
        return new CommonApi36();
    }

    public static CommonApi37 createCommonApi37() {
        return new CommonApi37();
    }

    public static CommonApi38 createCommonApi38() {
        return new CommonApi38();
    }

    public static CommonApi39 createCommonApi39() {
        return new CommonApi39();
    }

    public static CommonApi40 createCommonApi40() {
        return new CommonApi40();
    }

    public static CommonApi41 createCommonApi41() {
        return new CommonApi41();
    }

    public static CommonApi42 createCommonApi42() {
        return new CommonApi42();
    }

    public static CommonApi43 createCommonApi43() {
        return new CommonApi43();
    }

    public static UserCircle createUserCircle() {
        return new UserCircle();
    }

    public static CommonApi44 createCommonApi44() {
        return new CommonApi44();
    }

    public static CommonApi45 createCommonApi45() {
        return new CommonApi45();
    }

    public static CommonApi46 createCommonApi46() {
        return new CommonApi46();
    }

    public static CommonApi47 createCommonApi47() {
        return new CommonApi47();
    }

    public static CommonApi48 createCommonApi48() {
        return new CommonApi48();
    }

    public static CommonApi49 createCommonApi49() {
        return new CommonApi49();
    }

    public static SocialDateReplyListApi createSocialDateReplyListApi() {
        return new SocialDateReplyListApi();
    }

    public static CommonApi50 createCommonApi50() {
        return new CommonApi50();
    }

    public static CommonApi51 createCommonApi51() {
        return new CommonApi51();
    }

    public static CommonApi52 createCommonApi52() {
        return new CommonApi52();
    }

    public static CommonApi53 createCommonApi53() {
        return new CommonApi53();
    }

    public static CommonApi54 createCommonApi54() {
        return new CommonApi54();
    }

    public static CommonApi55 createCommonApi55() {
        return new CommonApi55();
    }

    public static CommonApi56 createCommonApi56() {
        return new CommonApi56();
    }

    public static CommonApi57 createCommonApi57() {
        return new CommonApi57();
    }

    public static CommonApi58 createCommonApi58() {
        return new CommonApi58();
    }

    public static CommonApi59 createCommonApi59() {
        return new CommonApi59();
    }

    public static CommonApi60 createCommonApi60() {
        return new CommonApi60();
    }

    public static CommonApi61 createCommonApi61() {
        return new CommonApi61();
    }

    public static CommonApi62 createCommonApi62() {
        return new CommonApi62();
    }

    public static CommonApi63 createCommonApi63() {
        return new CommonApi63();
    }

    public static CommonApi64 createCommonApi64() {
        return new CommonApi64();
    }

    public static CommonApi65 createCommonApi65() {
        return new CommonApi65();
    }

    /**
     * Numbered types from the fx request package start here. Later ones are spread among other
     * types further down, so the numbers are not contiguous in file order.
     */
    public static FxRequest1 createFxRequest1() {
        return new FxRequest1();
    }

    public static FxRequest2 createFxRequest2() {
        return new FxRequest2();
    }

    public static FxRequest3 createFxRequest3() {
        return new FxRequest3();
    }

    public static FxRequest4 createFxRequest4() {
        return new FxRequest4();
    }

    public static FxRequest5 createFxRequest5() {
        return new FxRequest5();
    }

    public static FxRequest6 createFxRequest6() {
        return new FxRequest6();
    }

    public static FocusListRequest createFocusListRequest() {
        return new FocusListRequest();
    }

    public static FxRequest7 createFxRequest7() {
        return new FxRequest7();
    }

    public static FxRequest8 createFxRequest8() {
        return new FxRequest8();
    }

    public static FxRequest9 createFxRequest9() {
        return new FxRequest9();
    }

    public static FxRequest10 createFxRequest10() {
        return new FxRequest10();
    }

    public static FxRequest11 createFxRequest11() {
        return new FxRequest11();
    }

    public static FxRequest12 createFxRequest12() {
        return new FxRequest12();
    }

    public static FxRequest13 createFxRequest13() {
        return new FxRequest13();
    }

    public static FxRequest14 createFxRequest14() {
        return new FxRequest14();
    }

    public static FxRequest15 createFxRequest15() {
        return new FxRequest15();
    }

    public static FxRequest16 createFxRequest16() {
        return new FxRequest16();
    }

    public static FxRequest17 createFxRequest17() {
        return new FxRequest17();
    }

    public static FxRequest18 createFxRequest18() {
        return new FxRequest18();
    }

    public static GetUserUnionCouponInfo createGetUserUnionCouponInfo() {
        return new GetUserUnionCouponInfo();
    }

    public static GetUserStoreVipInfo createGetUserStoreVipInfo() {
        return new GetUserStoreVipInfo();
    }

    public static ShareRedpacket createShareRedpacket() {
        return new ShareRedpacket();
    }

    public static CommonApi66 createCommonApi66() {
        return new CommonApi66();
    }

    public static GetUserUnionDrawCouponList createGetUserUnionDrawCouponList() {
        return new GetUserUnionDrawCouponList();
    }

    public static GetStoreUnionGoodsList createGetStoreUnionGoodsList() {
        return new GetStoreUnionGoodsList();
    }

    public static GetUserUnionCouponDetailList createGetUserUnionCouponDetailList() {
        return new GetUserUnionCouponDetailList();
    }

    public static GetStoreUnionCouponGoodsDetail createGetStoreUnionCouponGoodsDetail() {
        return new GetStoreUnionCouponGoodsDetail();
    }

    public static ShareMineApi createShareMineApi() {
        return new ShareMineApi();
    }

    public static CommonApi67 createCommonApi67() {
        return new CommonApi67();
    }

    public static FxRequest19 createFxRequest19() {
        return new FxRequest19();
    }

    public static FxRequest20 createFxRequest20() {
        return new FxRequest20();
    }

    public static FxRequest21 createFxRequest21() {
        return new FxRequest21();
    }

    public static FxRequest22 createFxRequest22() {
        return new FxRequest22();
    }

    public static FxRequest23 createFxRequest23() {
        return new FxRequest23();
    }

    public static MembershipPointRequest createMembershipPointRequest() {
        return new MembershipPointRequest();
    }

    public static FxRequest24 createFxRequest24() {
        return new FxRequest24();
    }

    public static ExpressOrderRequest createExpressOrderRequest() {
        return new ExpressOrderRequest();
    }

    public static ScoreRequest createScoreRequest() {
        return new ScoreRequest();
    }

    public static FxRequest25 createFxRequest25() {
        return new FxRequest25();
    }

    public static FxRequest26 createFxRequest26() {
        return new FxRequest26();
    }

    public static FxRequest27 createFxRequest27() {
        return new FxRequest27();
    }

    public static ReturnCouponRequest createReturnCouponRequest() {
        return new ReturnCouponRequest();
    }

    public static FxRequest28 createFxRequest28() {
        return new FxRequest28();
    }

    public static FxRequest29 createFxRequest29() {
        return new FxRequest29();
    }

    public static FxRequest30 createFxRequest30() {
        return new FxRequest30();
    }

    public static FxRequest31 createFxRequest31() {
        return new FxRequest31();
    }

    public static FxRequest32 createFxRequest32() {
        return new FxRequest32();
    }

    public static FxRequest33 createFxRequest33() {
        return new FxRequest33();
    }

    public static SalesActListRequest createSalesActListRequest() {
        return new SalesActListRequest();
    }

    public static GetShareRedPacketCoupon createGetShareRedPacketCoupon() {
        return new GetShareRedPacketCoupon();
    }

    public static GetRealGoodsCouponDetail createGetRealGoodsCouponDetail() {
        return new GetRealGoodsCouponDetail();
    }

    public static AlterIsRead createAlterIsRead() {
        return new AlterIsRead();
    }

    public static CommonApi68 createCommonApi68() {
        return new CommonApi68();
    }

    public static FxRequest34 createFxRequest34() {
        return new FxRequest34();
    }

    public static GetStoreUnionCouponStoreList createGetStoreUnionCouponStoreList() {
        return new GetStoreUnionCouponStoreList();
    }

    public static ByType createByType() {
        return new ByType();
    }

    public static UseReturnCouponApi createUseReturnCouponApi() {
        return new UseReturnCouponApi();
    }

    public static ShareTalentShowApi createShareTalentShowApi() {
        return new ShareTalentShowApi();
    }

    public static FxRequest35 createFxRequest35() {
        return new FxRequest35();
    }

    public static FxRequest36 createFxRequest36() {
        return new FxRequest36();
    }

    public static UserCouponApi createUserCouponApi() {
        return new UserCouponApi();
    }

    public static FxRequest37 createFxRequest37() {
        return new FxRequest37();
    }

    public static FxRequest38 createFxRequest38() {
        return new FxRequest38();
    }

    public static FxRequest39 createFxRequest39() {
        return new FxRequest39();
    }

    public static FxRequest40 createFxRequest40() {
        return new FxRequest40();
    }

    public static FxRequest41 createFxRequest41() {
        return new FxRequest41();
    }

    public static FxRequest42 createFxRequest42() {
        return new FxRequest42();
    }

    public static FxRequest43 createFxRequest43() {
        return new FxRequest43();
    }

    public static FxRequest44 createFxRequest44() {
        return new FxRequest44();
    }

    public static FxRequest45 createFxRequest45() {
        return new FxRequest45();
    }

    public static FxRequest46 createFxRequest46() {
        return new FxRequest46();
    }

    public static FxRequest47 createFxRequest47() {
        return new FxRequest47();
    }

    public static FxRequest48 createFxRequest48() {
        return new FxRequest48();
    }

    public static FxRequest49 createFxRequest49() {
        return new FxRequest49();
    }

    public static FxRequest50 createFxRequest50() {
        return new FxRequest50();
    }

    public static CommonApi69 createCommonApi69() {
        return new CommonApi69();
    }

    public static CommonApi70 createCommonApi70() {
        return new CommonApi70();
    }

    public static SysParamsRequest createSysParamsRequest() {
        return new SysParamsRequest();
    }

    public static CommonApi71 createCommonApi71() {
        return new CommonApi71();
    }

    public static NotifyListRequest createNotifyListRequest() {
        return new NotifyListRequest();
    }

    public static CommonApi72 createCommonApi72() {
        return new CommonApi72();
    }

    public static CommonApi73 createCommonApi73() {
        return new CommonApi73();
    }

    public static CommonApi74 createCommonApi74() {
        return new CommonApi74();
    }

    public static CommonApi75 createCommonApi75() {
        return new CommonApi75();
    }

    /**
     * A factory method must be added for each new request type to be reachable through this class.
     * Nothing here discovers types by reflection, so a type with no method is simply absent from
     * the factory.
     */
    public static CommonApi76 createCommonApi76() {
        return new CommonApi76();
    }
}
