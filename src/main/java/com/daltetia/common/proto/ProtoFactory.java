/*
 * Supplies one static no-argument method per request or API object type, drawn from the common
 * api, fx request and lcwh api packages, so callers obtain each object by calling ProtoFactory
 * instead of a constructor. Every method returns a fresh `new` expression, so each call yields a
 * separate instance and the class keeps no fields, shared state or call order. All but three
 * methods call the no-argument constructor; the three MySocialActivityListApi methods pass a fixed
 * double. Several method names do not match the type they build, so read the declared return type,
 * not the name, before choosing a method.
 */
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
import com.daltetia.common.proto.api.MarketInformRequest;
import com.daltetia.common.proto.api.MarketLunBoListRequest;
import com.daltetia.common.proto.api.MarketTypeListRequest;
import com.daltetia.common.proto.api.MyAddressListRequest;
import com.daltetia.common.proto.api.MyCashListRequest;
import com.daltetia.common.proto.api.MyCircleNotifyList;
import com.daltetia.common.proto.api.ReplyNotifyList;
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
import com.daltetia.common.proto.api.AddCommentRequest;
import com.daltetia.common.proto.api.AddMarketCommentRequest;
import com.daltetia.common.proto.api.AddOrderRequest;
import com.daltetia.common.proto.api.ApiSShareList;
import com.daltetia.common.proto.api.ApiSShareReplyList;
import com.daltetia.common.proto.api.ApplyOilApi;
import com.daltetia.common.proto.api.ChatGroupListApi;
import com.daltetia.common.proto.api.CouponGoodsQrApi;
import com.daltetia.common.proto.api.CreditExchangeApi;
import com.daltetia.common.proto.api.EditTopicPraise;
import com.daltetia.common.proto.api.Feedback;
import com.daltetia.common.proto.api.FinishPay;
import com.daltetia.common.proto.api.ForgetPassword;
import com.daltetia.common.proto.api.ForumDetail;
import com.daltetia.common.proto.api.ForumTopicListApi;
import com.daltetia.common.proto.api.FriendCircles;
import com.daltetia.common.proto.api.FriendsApi;
import com.daltetia.common.proto.api.GetGoodsCodeList;
import com.daltetia.common.proto.api.GetNewsList;
import com.daltetia.common.proto.api.GetRedPacketCoupon;
import com.daltetia.common.proto.api.GetRedPacketCouponInfo;
import com.daltetia.common.proto.api.GetStoreParameter;
import com.daltetia.common.proto.api.GoodsCouponIsOkApi;
import com.daltetia.common.proto.api.GroupAddApi;
import com.daltetia.common.proto.api.GroupQuitApi;
import com.daltetia.common.proto.api.LoveFocusListApi;
import com.daltetia.common.proto.api.MyDateListApi;
import com.daltetia.common.proto.api.MyGroupListApi;
import com.daltetia.common.proto.api.MyJoinedDateListApi;
import com.daltetia.common.proto.api.MyPinGroupListApi;
import com.daltetia.common.proto.api.MyReplyTopicListApi;
import com.daltetia.common.proto.api.MyTopicListApi;
import com.daltetia.common.proto.api.QrPayCheckApi;
import com.daltetia.common.proto.api.ShareAddApi;
import com.daltetia.common.proto.api.ShareChatApplyApi;
import com.daltetia.common.proto.api.ShareChatApplyListApi;
import com.daltetia.common.proto.api.ShareChatGroupAddLcwhApi;
import com.daltetia.common.proto.api.ShareDelApi;
import com.daltetia.common.proto.api.ShareItemDetailApi;
import com.daltetia.common.proto.api.ShareMeetImgAdd;
import com.daltetia.common.proto.api.ShareMeetImgDel;
import com.daltetia.common.proto.api.ShareMeetInfoApi;
import com.daltetia.common.proto.api.ShareMeetInfoEdit;
import com.daltetia.common.proto.api.ShareMeetLikeUserApi;
import com.daltetia.common.proto.api.SharePraiseApi;
import com.daltetia.common.proto.api.ShareReplyAddApi;
import com.daltetia.common.proto.api.ShoppingListApi;
import com.daltetia.common.proto.api.SocialDateAddApi;
import com.daltetia.common.proto.api.SocialDateApplyApi;
import com.daltetia.common.proto.api.SocialDateApplyListApi;
import com.daltetia.common.proto.api.SocialDateChatApi;
import com.daltetia.common.proto.api.SocialDateDelApi;
import com.daltetia.common.proto.api.SocialDateDetailApi;
import com.daltetia.common.proto.api.SocialDateReplyAddApi;
import com.daltetia.common.proto.api.SocialDateSearchApi;
import com.daltetia.common.proto.api.SocialDateVisitListApi;
import com.daltetia.common.proto.api.SocialFocusListApi;
import com.daltetia.common.proto.api.SocialGroupCategoryApi;
import com.daltetia.common.proto.api.SocialGroupListApi;
import com.daltetia.common.proto.api.SocialNearApi;
import com.daltetia.common.proto.api.SocialStarFriendApi;
import com.daltetia.common.proto.api.SocialStarFriendListApi;
import com.daltetia.common.proto.api.TopicDetailApi;
import com.daltetia.common.proto.api.TopicReplyListApi;
import com.daltetia.common.proto.api.UpdateCircleBgApi;
import com.daltetia.common.proto.api.UserApplyApi;
import com.daltetia.common.proto.api.UserInfo;
import com.daltetia.common.proto.api.UsersApi;
import com.daltetia.common.proto.api.ZuTuListApi;
import com.daltetia.fx.proto.request.AddCommentZanApi;
import com.daltetia.fx.proto.request.AddStoreCommentApi;
import com.daltetia.fx.proto.request.AddUnionUser;
import com.daltetia.fx.proto.request.BindInviteIdApi;
import com.daltetia.fx.proto.request.CateGoodsList;
import com.daltetia.fx.proto.request.CityMatch;
import com.daltetia.fx.proto.request.CreateDirectOrder;
import com.daltetia.fx.proto.request.CreditExchangeList;
import com.daltetia.fx.proto.request.CreditGoodsCate;
import com.daltetia.fx.proto.request.CreditGoodsList;
import com.daltetia.fx.proto.request.ExportMoney;
import com.daltetia.fx.proto.request.InviteIncomeLogList;
import com.daltetia.fx.proto.request.InviteUserList;
import com.daltetia.fx.proto.request.MakeAppointmentApi;
import com.daltetia.fx.proto.request.MyTryCenterCommentApi;
import com.daltetia.fx.proto.request.MyTryCenterListApi;
import com.daltetia.fx.proto.request.NewGetFocusListApi;
import com.daltetia.fx.proto.request.NewQuickGoodsListApi;
import com.daltetia.fx.proto.request.RebateGoodsListApi;
import com.daltetia.fx.proto.request.ReturnCouponRuleApi;
import com.daltetia.fx.proto.request.StoreCommentRequest;
import com.daltetia.fx.proto.request.StoreListApi;
import com.daltetia.fx.proto.request.StorePhoneLogApi;
import com.daltetia.fx.proto.request.StoreTrendsApi;
import com.daltetia.fx.proto.request.SysTicketListApi;
import com.daltetia.fx.proto.request.UnionClassifyListApi;
import com.daltetia.fx.proto.request.UnionInfoListRequest;
import com.daltetia.fx.proto.request.UnionStoreListRequest;
import com.daltetia.fx.proto.request.UpdateUserAddressApi;
import com.daltetia.fx.proto.request.UserLookupRequest;
import com.daltetia.fx.proto.request.WeitaoAdd;
import com.daltetia.fx.proto.request.WeitaoCommentAdd;
import com.daltetia.fx.proto.request.WeitaoCommentPraise;
import com.daltetia.fx.proto.request.WeitaoDetail;
import com.daltetia.fx.proto.request.WeitaoList;
import com.daltetia.fx.proto.request.WeitaoPraise;
import com.daltetia.lcwh.proto.api.GoodGoodsCollectApi;
import com.daltetia.lcwh.proto.api.GoodGoodsDetailApi;
import com.daltetia.lcwh.proto.api.GoodGoodsPraiseApi;
import com.daltetia.lcwh.proto.api.JobAddApi;
import com.daltetia.lcwh.proto.api.JobListApi;
import com.daltetia.lcwh.proto.api.MyJobListApi;
import com.daltetia.lcwh.proto.api.MyMarketInfoListApi;
import com.daltetia.lcwh.proto.api.MySocialActivityListApi;
import com.daltetia.lcwh.proto.api.NearbySocialActivityListApi;
import com.daltetia.lcwh.proto.api.RelatedSocialActivityListApi;
import com.daltetia.lcwh.proto.api.SecondMallAddApi;
import com.daltetia.lcwh.proto.api.SecondMallCategoryApi;
import com.daltetia.lcwh.proto.api.SecondMallDetailApi;
import com.daltetia.lcwh.proto.api.SocialActCategoryListApi;
import com.daltetia.lcwh.proto.api.SocialActivityAddApi;
import com.daltetia.lcwh.proto.api.SocialActivityApplyApi;
import com.daltetia.lcwh.proto.api.SocialActivityDetailApi;
import com.daltetia.lcwh.proto.api.SocialActivityFocusApi;
import com.daltetia.lcwh.proto.api.SocialActivityListApi;
import com.daltetia.lcwh.proto.api.SocialActivityReportApi;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one; callers use ProtoFactory.createX() without an instance. Methods are not grouped by package
 * or feature, so look up a type by its return type rather than by its position in the class.
 */
public class ProtoFactory {
    /**
     * Applies to each method below: the factory sets nothing on the new object beyond what its
     * constructor does, so whatever parameters the request needs must be set by the caller on the
     * returned instance before it is used.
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
     * The name and type carry the word Son; it is kept as it stands. The type is not
     * StoreCommentRequest, which getApiMGetStoreComment near the end builds, so the two methods
     * are not interchangeable.
     */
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

    /**
     * This type comes from the common api package while most neighbours here come from the fx
     * request package. The import list, not the method's position, decides which class is built,
     * so moving the method leaves its behaviour unchanged.
     */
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

    /**
     * WeitaoComment, WeitaoCommentAdd and WeitaoCommentPraise are three separate classes built by
     * three separate methods further down. A caller that needs one of the other two must use its
     * own method, because the returned types are unrelated as far as this class shows.
     */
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

    /**
     * AddMarketInfo and DelMarketInfo are built here and a few methods below, while
     * myMarketInfoList near the end returns MyMarketInfoListApi from the lcwh package. All three
     * are distinct classes despite the shared MarketInfo stem.
     */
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

    public static DelMarketInfo createDelMarketInfo() {
        return new DelMarketInfo();
    }

    /**
     * Address handling is spread over four types: DelMyAddress here, MyAddressListRequest and
     * EditAddress from the common package, and UpdateUserAddressApi from the fx package returned
     * by apiUpdateUserAddress. Each method builds only its own type.
     */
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

    /**
     * EditShopCartSn and EditShopCart, built by the next method, are distinct classes; the names
     * differ only by the Sn suffix, so pick by return type when wiring a cart call.
     */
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

    public static MarketCommentListRequest createMarketCommentListRequest() {
        return new MarketCommentListRequest();
    }

    public static ModuleListApi createModuleListApi() {
        return new ModuleListApi();
    }

    public static UserCouponSumApi createUserCouponSumApi() {
        return new UserCouponSumApi();
    }

    /**
     * Returns GetUserInfoRequest. createGetUserInfoApi further down returns UserInfo instead, so
     * the two similarly named methods give objects of different classes.
     */
    public static GetUserInfoRequest createGetUserInfoRequest() {
        return new GetUserInfoRequest();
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

    /**
     * Returns StoreListRequest; createStoreSearchApi further down returns StoreListApi, a
     * different fx class, so store listing and the method named for search build different
     * objects.
     */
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

    public static AddTopic createAddTopic() {
        return new AddTopic();
    }

    public static DelTopic createDelTopic() {
        return new DelTopic();
    }

    public static AddTopicComment createAddTopicComment() {
        return new AddTopicComment();
    }

    public static DelTopicComment createDelTopicComment() {
        return new DelTopicComment();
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

    public static EditCommentPraise createEditCommentPraise() {
        return new EditCommentPraise();
    }

    public static AddFriendCircle createAddFriendCircle() {
        return new AddFriendCircle();
    }

    public static DelCircle createDelCircle() {
        return new DelCircle();
    }

    public static EditCirclePraise createEditCirclePraise() {
        return new EditCirclePraise();
    }

    public static MyCircleNotifyList createMyCircleNotifyList() {
        return new MyCircleNotifyList();
    }

    public static ReplyNotifyList createReplyNotifyList() {
        return new ReplyNotifyList();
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
     * DefaultRequest is built exactly like the others: a new instance per call with nothing set
     * here, so two callers never share one DefaultRequest object through this method.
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

    public static ForumCategoryList createForumCategoryList() {
        return new ForumCategoryList();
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

    public static ShareChatInfoApi createShareChatInfoApi() {
        return new ShareChatInfoApi();
    }

    public static ShareRankApi createShareRankApi() {
        return new ShareRankApi();
    }

    public static UserCircle createUserCircle() {
        return new UserCircle();
    }

    public static SocialDateReplyListApi createSocialDateReplyListApi() {
        return new SocialDateReplyListApi();
    }

    /**
     * Returns FocusListRequest. createFocusList further down returns NewGetFocusListApi, and
     * getSocialFocusApi returns SocialFocusListApi; the three focus-list methods build three
     * different classes.
     */
    public static FocusListRequest createFocusListRequest() {
        return new FocusListRequest();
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

    public static MembershipPointRequest createMembershipPointRequest() {
        return new MembershipPointRequest();
    }

    public static ExpressOrderRequest createExpressOrderRequest() {
        return new ExpressOrderRequest();
    }

    public static ScoreRequest createScoreRequest() {
        return new ScoreRequest();
    }

    public static ReturnCouponRequest createReturnCouponRequest() {
        return new ReturnCouponRequest();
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

    public static UserCouponApi createUserCouponApi() {
        return new UserCouponApi();
    }

    public static SysParamsRequest createSysParamsRequest() {
        return new SysParamsRequest();
    }

    public static NotifyListRequest createNotifyListRequest() {
        return new NotifyListRequest();
    }

    /**
     * From here on, method names no longer follow a strict create-plus-type pattern: some start
     * with api, get, credit or no verb at all, and some name a different concept than the returned
     * class. This one returns UpdateUserAddressApi.
     */
    public static UpdateUserAddressApi apiUpdateUserAddress() {
        return new UpdateUserAddressApi();
    }

    /**
     * Named after the type but without the create prefix; it still returns a new ApplyOilApi on
     * every call, like all other methods here.
     */
    public static ApplyOilApi applyOilApi() {
        return new ApplyOilApi();
    }

    /**
     * The name drops the Api suffix of the returned ChatGroupListApi; the behaviour is the same
     * single constructor call as everywhere else.
     */
    public static ChatGroupListApi chatGroupList() {
        return new ChatGroupListApi();
    }

    public static AddCommentRequest createAddCommentRequest() {
        return new AddCommentRequest();
    }

    /**
     * Returns AddCommentZanApi from the fx package; the name omits the Api suffix. It is a
     * separate class from AddCommentRequest built just above.
     */
    public static AddCommentZanApi createAddCommentZan() {
        return new AddCommentZanApi();
    }

    public static AddMarketCommentRequest createAddMarketComment() {
        return new AddMarketCommentRequest();
    }

    public static AddOrderRequest createAddOrder() {
        return new AddOrderRequest();
    }

    /**
     * Returns ShareReplyAddApi. The next method, createAddReplyApi, differs in name only by the
     * Api suffix but returns SocialDateReplyAddApi, an unrelated class, so the suffix alone
     * decides which object a caller gets.
     */
    public static ShareReplyAddApi createAddReply() {
        return new ShareReplyAddApi();
    }

    public static SocialDateReplyAddApi createAddReplyApi() {
        return new SocialDateReplyAddApi();
    }

    public static AddStoreCommentApi createAddStoreComment() {
        return new AddStoreCommentApi();
    }

    /**
     * Returns ShareAddApi, not AddTopic; createAddTopic earlier in the class is the method that
     * builds AddTopic.
     */
    public static ShareAddApi createAddTopicApi() {
        return new ShareAddApi();
    }

    /**
     * Returns SocialDateApplyApi. Other apply types are built by createShareChatApplyApi
     * (ShareChatApplyApi), createSocialActivityApplyApi and createGroupApplyApi, each a different
     * class.
     */
    public static SocialDateApplyApi createApplyApi() {
        return new SocialDateApplyApi();
    }

    public static BindInviteIdApi createBindInviteIdApi() {
        return new BindInviteIdApi();
    }

    public static SocialDateChatApi createChatApi() {
        return new SocialDateChatApi();
    }

    /**
     * Returns ShareChatApplyListApi, a list type, while createShareChatApplyApi further down
     * returns ShareChatApplyApi; the shorter method name here builds the list variant.
     */
    public static ShareChatApplyListApi createChatApplyApi() {
        return new ShareChatApplyListApi();
    }

    public static ShareChatGroupAddLcwhApi createChatGroupAdd() {
        return new ShareChatGroupAddLcwhApi();
    }

    /**
     * Returns CityMatch from the fx package; the Api suffix appears only in the method name, not
     * in the class.
     */
    public static CityMatch createCityMatchApi() {
        return new CityMatch();
    }

    public static ShareItemDetailApi createShareItemDetailApi() {
        return new ShareItemDetailApi();
    }

    public static SharePraiseApi createPraise() {
        return new SharePraiseApi();
    }

    public static SocialDateDelApi createSocialDateDelApi() {
        return new SocialDateDelApi();
    }

    public static UpdateCircleBgApi createUpdateCircleBgApi() {
        return new UpdateCircleBgApi();
    }

    public static ForgetPassword createForgetPassword() {
        return new ForgetPassword();
    }

    public static GetGoodsCodeList createGetGoodsCodeList() {
        return new GetGoodsCodeList();
    }

    public static CouponGoodsQrApi createCouponGoodsQr() {
        return new CouponGoodsQrApi();
    }

    /**
     * Returns SysTicketListApi even though the name speaks of coupons; callers get whatever
     * SysTicketListApi provides.
     */
    public static SysTicketListApi createCouponListApi() {
        return new SysTicketListApi();
    }

    public static CreditGoodsList createCreditGoodsList() {
        return new CreditGoodsList();
    }

    /**
     * The method name uses the word Darenxiu, kept as it stands; the object built is a WeitaoList,
     * the same family as createWeitaoAdd and createWeitaoDetail further down.
     */
    public static WeitaoList createDarenxiuListRequest() {
        return new WeitaoList();
    }

    /**
     * The generic name gives no domain, but the return type is SocialDateDetailApi; other detail
     * types such as ShareItemDetailApi and TopicDetailApi have their own methods.
     */
    public static SocialDateDetailApi createDetailApi() {
        return new SocialDateDetailApi();
    }

    /**
     * Returns CreateDirectOrder from the fx package, distinct from CreatePayOrder and
     * AddOrderRequest, which have their own methods.
     */
    public static CreateDirectOrder createDirectOrderApi() {
        return new CreateDirectOrder();
    }

    public static FinishPay createFinishPay() {
        return new FinishPay();
    }

    public static NewGetFocusListApi createFocusList() {
        return new NewGetFocusListApi();
    }

    public static ForumDetail createForumDetailApi() {
        return new ForumDetail();
    }

    public static UserLookupRequest createUserLookupRequest() {
        return new UserLookupRequest();
    }

    public static AddUnionUser createAddUnionUser() {
        return new AddUnionUser();
    }

    /**
     * The name mentions a sort list, but the object built is RebateGoodsListApi; no sorting
     * happens here, only construction.
     */
    public static RebateGoodsListApi createFxSortList() {
        return new RebateGoodsListApi();
    }

    public static ExportMoney createExportMoney() {
        return new ExportMoney();
    }

    public static GetRedPacketCoupon createGetRedPacketCoupon() {
        return new GetRedPacketCoupon();
    }

    public static GetRedPacketCouponInfo createGetRedPacketCouponInfo() {
        return new GetRedPacketCouponInfo();
    }

    public static GetStoreParameter createGetStoreParameterApi() {
        return new GetStoreParameter();
    }

    /**
     * Returns UserInfo, not GetUserInfoRequest; see createGetUserInfoRequest earlier for that
     * type.
     */
    public static UserInfo createGetUserInfoApi() {
        return new UserInfo();
    }

    public static GoodGoodsCollectApi createGoodGoodsCollect() {
        return new GoodGoodsCollectApi();
    }

    public static GoodGoodsDetailApi createGoodGoodsDetail() {
        return new GoodGoodsDetailApi();
    }

    public static GoodGoodsPraiseApi createGoodGoodsPraise() {
        return new GoodGoodsPraiseApi();
    }

    public static GoodsCouponIsOkApi createGoodsCouponIsOk() {
        return new GoodsCouponIsOkApi();
    }

    public static GroupAddApi createGroupAddApi() {
        return new GroupAddApi();
    }

    public static GroupQuitApi createGroupQuitApi() {
        return new GroupQuitApi();
    }

    /**
     * Returns InviteIncomeLogList although the name says detail; the next method likewise returns
     * InviteUserList under a name that says record list.
     */
    public static InviteIncomeLogList createInviteIncomeDetail() {
        return new InviteIncomeLogList();
    }

    public static InviteUserList createInviteRecordList() {
        return new InviteUserList();
    }

    public static JobListApi createJobList() {
        return new JobListApi();
    }

    public static SocialActivityApplyApi createSocialActivityApplyApi() {
        return new SocialActivityApplyApi();
    }

    public static SocialActivityDetailApi createSocialActivityDetailApi() {
        return new SocialActivityDetailApi();
    }

    public static SocialActivityFocusApi createSocialActivityFocusApi() {
        return new SocialActivityFocusApi();
    }

    public static LoveFocusListApi createLoveFocusList() {
        return new LoveFocusListApi();
    }

    public static MakeAppointmentApi createMakeAnAppointmentApi() {
        return new MakeAppointmentApi();
    }

    public static ShareMeetLikeUserApi createMeetLikeUserApi() {
        return new ShareMeetLikeUserApi();
    }

    /**
     * Of all the methods, only this one and the next two pass a constructor argument: 1d here, 2d
     * and 3d below. The value is the only difference among them; for example
     * createMyActivitySecondTabApi() evaluates to new MySocialActivityListApi(2d), that is the
     * double 2.0. The constructor's use of the value is not visible in this class.
     */
    public static MySocialActivityListApi createMyActivityFirstTabApi() {
        return new MySocialActivityListApi(1d);
    }

    /**
     * Same class as the method above, built with 2d instead of 1d; a new object per call, so
     * changing one returned instance does not affect later ones.
     */
    public static MySocialActivityListApi createMyActivitySecondTabApi() {
        return new MySocialActivityListApi(2d);
    }

    /**
     * Same class again, built with 3d; there is no method that passes any other value, so a
     * different value needs the constructor called directly or a new method here.
     */
    public static MySocialActivityListApi createMyActivityThirdTabApi() {
        return new MySocialActivityListApi(3d);
    }

    public static MyDateListApi createMyDateList() {
        return new MyDateListApi();
    }

    public static FriendsApi createMyFriends() {
        return new FriendsApi();
    }

    public static MyGroupListApi createMyGroupListApi() {
        return new MyGroupListApi();
    }

    public static MyJoinedDateListApi createMyJoinedDateList() {
        return new MyJoinedDateListApi();
    }

    public static MyReplyTopicListApi createMyReplyTopicList() {
        return new MyReplyTopicListApi();
    }

    public static MyTopicListApi createMyTopicList() {
        return new MyTopicListApi();
    }

    public static NearbySocialActivityListApi createNearbyActivity() {
        return new NearbySocialActivityListApi();
    }

    /**
     * Returns ZuTuListApi; the name is kept as it stands and the method's own name speaks of a
     * photo list.
     */
    public static ZuTuListApi createPhotoListApi() {
        return new ZuTuListApi();
    }

    public static QrPayCheckApi createQrPayCheck() {
        return new QrPayCheckApi();
    }

    /**
     * Returns NewQuickGoodsListApi. createShoppingListRequest further down returns
     * ShoppingListApi, so the two shopping-list methods build different classes.
     */
    public static NewQuickGoodsListApi createQuickShoppingListRequest() {
        return new NewQuickGoodsListApi();
    }

    public static RelatedSocialActivityListApi createRelatedActivityList() {
        return new RelatedSocialActivityListApi();
    }

    /**
     * The name says search, but the object built is ForumTopicListApi; no search parameter is set
     * by the factory.
     */
    public static ForumTopicListApi createSearchTopicApi() {
        return new ForumTopicListApi();
    }

    public static SecondMallAddApi createSecondMallAdd() {
        return new SecondMallAddApi();
    }

    public static SecondMallCategoryApi createSecondMallCategory() {
        return new SecondMallCategoryApi();
    }

    public static ShareChatApplyApi createShareChatApplyApi() {
        return new ShareChatApplyApi();
    }

    public static ShareDelApi createShareDelete() {
        return new ShareDelApi();
    }

    public static ApiSShareList createShareList() {
        return new ApiSShareList();
    }

    /**
     * Returns UserApplyApi, not a ShareMeet type, although neighbouring methods build
     * ShareMeetImgAdd, ShareMeetInfoApi and ShareMeetInfoEdit.
     */
    public static UserApplyApi createShareMeetAddApi() {
        return new UserApplyApi();
    }

    public static ShareMeetImgAdd createShareMeetImgAdd() {
        return new ShareMeetImgAdd();
    }

    public static ShareMeetImgDel createShareMeetImgDel() {
        return new ShareMeetImgDel();
    }

    public static ShareMeetInfoApi createShareMeetInfoApi() {
        return new ShareMeetInfoApi();
    }

    public static ShareMeetInfoEdit createShareMeetInfoEdit() {
        return new ShareMeetInfoEdit();
    }

    public static ApiSShareReplyList createShareReplyList() {
        return new ApiSShareReplyList();
    }

    public static ShoppingListApi createShoppingListRequest() {
        return new ShoppingListApi();
    }

    public static SocialActivityReportApi createSocialActivityReport() {
        return new SocialActivityReportApi();
    }

    public static SocialDateAddApi createSocialDateAdd() {
        return new SocialDateAddApi();
    }

    public static SocialDateApplyListApi createSocialDateApplyList() {
        return new SocialDateApplyListApi();
    }

    public static SocialDateSearchApi createSocialDateSearchApi() {
        return new SocialDateSearchApi();
    }

    public static SocialGroupCategoryApi createSocialGroupCategory() {
        return new SocialGroupCategoryApi();
    }

    public static SocialGroupListApi createSocialGroupList() {
        return new SocialGroupListApi();
    }

    public static SocialNearApi createSocialNear() {
        return new SocialNearApi();
    }

    public static SocialStarFriendListApi createSocialStarFriendList() {
        return new SocialStarFriendListApi();
    }

    public static SocialStarFriendApi createStarFriendApi() {
        return new SocialStarFriendApi();
    }

    public static StoreListApi createStoreSearchApi() {
        return new StoreListApi();
    }

    public static TopicDetailApi createTopicDetailApi() {
        return new TopicDetailApi();
    }

    /**
     * Returns CateGoodsList, not TopicDetailApi, which the preceding method builds; the ForType6
     * part of the name sets no value on the object, which is created by its no-argument
     * constructor.
     */
    public static CateGoodsList createTopicDetailApiForType6() {
        return new CateGoodsList();
    }

    /**
     * Returns FriendCircles rather than a topic type; TopicReplyListApi and TopicDetailApi are
     * built by separate methods.
     */
    public static FriendCircles createTopicListApi() {
        return new FriendCircles();
    }

    public static TopicReplyListApi createTopicReplyListApi() {
        return new TopicReplyListApi();
    }

    public static MyTryCenterCommentApi createTryCenterComment() {
        return new MyTryCenterCommentApi();
    }

    public static UnionInfoListRequest createUnionInfoListApi() {
        return new UnionInfoListRequest();
    }

    public static UsersApi createUsersApi() {
        return new UsersApi();
    }

    public static SocialDateVisitListApi createVisitListApi() {
        return new SocialDateVisitListApi();
    }

    public static WeitaoAdd createWeitaoAdd() {
        return new WeitaoAdd();
    }

    public static WeitaoCommentAdd createWeitaoCommentAdd() {
        return new WeitaoCommentAdd();
    }

    public static WeitaoDetail createWeitaoDetail() {
        return new WeitaoDetail();
    }

    public static WeitaoPraise createWeitaoPraise() {
        return new WeitaoPraise();
    }

    /**
     * CreditExchangeApi comes from the common api package, while creditExchangeList and
     * creditGoodsCates below return CreditExchangeList and CreditGoodsCate from the fx package.
     */
    public static CreditExchangeApi creditExchange() {
        return new CreditExchangeApi();
    }

    public static CreditExchangeList creditExchangeList() {
        return new CreditExchangeList();
    }

    public static CreditGoodsCate creditGoodsCates() {
        return new CreditGoodsCate();
    }

    /**
     * Despite the get prefix, this and the following get methods store nothing and return nothing
     * cached: each call constructs a new SocialActivityListApi.
     */
    public static SocialActivityListApi getActivityListApi() {
        return new SocialActivityListApi();
    }

    /**
     * Returns StoreCommentRequest; the reply list type StoreCommentSonListRequest and the add type
     * AddStoreCommentApi have their own methods.
     */
    public static StoreCommentRequest getApiMGetStoreComment() {
        return new StoreCommentRequest();
    }

    public static EditTopicPraise getEditTopicPraise() {
        return new EditTopicPraise();
    }

    public static Feedback getFeedbackApi() {
        return new Feedback();
    }

    public static JobAddApi getJobAddApi() {
        return new JobAddApi();
    }

    public static SocialFocusListApi getSocialFocusApi() {
        return new SocialFocusListApi();
    }

    public static StorePhoneLogApi getStorePhoneLogApi() {
        return new StorePhoneLogApi();
    }

    public static WeitaoCommentPraise getWeitaoCommentPraiseApi() {
        return new WeitaoCommentPraise();
    }

    /**
     * No verb prefix, yet it behaves like every create method: a new MyJobListApi per call.
     * JobListApi and JobAddApi are built by other methods.
     */
    public static MyJobListApi myJobList() {
        return new MyJobListApi();
    }

    public static MyMarketInfoListApi myMarketInfoList() {
        return new MyMarketInfoListApi();
    }

    public static MyPinGroupListApi myPinListApi() {
        return new MyPinGroupListApi();
    }

    public static MyTryCenterListApi myTryListApi() {
        return new MyTryCenterListApi();
    }

    public static GetNewsList newsListApi() {
        return new GetNewsList();
    }

    /**
     * The name uses the word puhui, kept as it stands; the object built is UnionStoreListRequest
     * from the fx package.
     */
    public static UnionStoreListRequest puhuiStoreList() {
        return new UnionStoreListRequest();
    }

    public static ReturnCouponRuleApi returnCouponRuleApi() {
        return new ReturnCouponRuleApi();
    }

    public static SecondMallDetailApi secondMallDetailApi() {
        return new SecondMallDetailApi();
    }

    public static SocialActCategoryListApi socialActCategoryListApi() {
        return new SocialActCategoryListApi();
    }

    public static StoreTrendsApi storeTrendApi() {
        return new StoreTrendsApi();
    }

    public static UnionClassifyListApi unionClassifyList() {
        return new UnionClassifyListApi();
    }

    public static MarketInformRequest createMarketInformRequest() {
        return new MarketInformRequest();
    }

    public static SocialActivityAddApi createSocialActivityAddApi() {
        return new SocialActivityAddApi();
    }

    /**
     * UpdateTopic and the four types below are not in the import list and are written with fully
     * qualified names; construction is the same plain new-instance call as for the imported types.
     */
    public static com.daltetia.common.proto.api.UpdateTopic createUpdateTopic() {
        return new com.daltetia.common.proto.api.UpdateTopic();
    }

    /**
     * ShareDetailApi is a different class from ShareItemDetailApi, built by
     * createShareItemDetailApi earlier, even though both live in the common api package.
     */
    public static com.daltetia.common.proto.api.ShareDetailApi createShareDetailApi() {
        return new com.daltetia.common.proto.api.ShareDetailApi();
    }

    /**
     * Returns a new ShareHotApi each call; the factory passes nothing to its constructor.
     */
    public static com.daltetia.common.proto.api.ShareHotApi createShareHotApi() {
        return new com.daltetia.common.proto.api.ShareHotApi();
    }

    /**
     * Returns a new ShareNewApi each call; whatever it needs must be set by the caller.
     */
    public static com.daltetia.common.proto.api.ShareNewApi createShareNewApi() {
        return new com.daltetia.common.proto.api.ShareNewApi();
    }

    /**
     * Last method; like all the others it takes no arguments, returns a new instance and leaves
     * the class without state.
     */
    public static com.daltetia.common.proto.api.ShareMessageListApi createShareMessageListApi() {
        return new com.daltetia.common.proto.api.ShareMessageListApi();
    }
}
