/*
 * Gathers static factory methods that each hand back a fresh request object for one server call,
 * drawn from three packages: the shared common.proto.api types, this module's fx.proto.request
 * builders and the two lcwh.proto.api goods types. No method takes an argument and the class
 * declares no fields, so it keeps no state and its methods may be called in any order. Configuring
 * and sending the returned object is left to the caller; for RequestBuilder subclasses in this
 * package such as BankListRequest, that means calling buildRequest, execute or one of their
 * chaining setters on the instance.
 */
package com.daltetia.fx.proto;

import com.daltetia.common.proto.api.GetBangFuCategory;
import com.daltetia.common.proto.api.GetBangFuList;
import com.daltetia.common.proto.api.GetUserInfoRequest;
import com.daltetia.common.proto.api.GetMobileMsg;
import com.daltetia.common.proto.api.GetUserCostQr;
import com.daltetia.common.proto.api.GetUserStoreVipInfo;
import com.daltetia.common.proto.api.GetUserUnionCouponInfo;
import com.daltetia.common.proto.api.GetUserUnionDrawCouponList;
import com.daltetia.common.proto.api.GoodsCouponToPay;
import com.daltetia.common.proto.api.GoodsDetailRequest;
import com.daltetia.common.proto.api.GoodsIdRequest;
import com.daltetia.common.proto.api.InviteLunBoListRequest;
import com.daltetia.common.proto.api.CateStoresList;
import com.daltetia.common.proto.api.CheckRealCouponIsOk;
import com.daltetia.common.proto.api.CommentList;
import com.daltetia.common.proto.api.CreditLogList;
import com.daltetia.common.proto.api.DiscountStoreList;
import com.daltetia.common.proto.api.MessageDetailRequest;
import com.daltetia.common.proto.api.MessageRequest;
import com.daltetia.common.proto.api.MyMoneyRequest;
import com.daltetia.common.proto.api.SendMessage;
import com.daltetia.common.proto.api.ShopCartListRequest;
import com.daltetia.common.proto.api.ShopCartNumRequest;
import com.daltetia.common.proto.api.StoreCateListRequest;
import com.daltetia.common.proto.api.SysParamByCodeRequest;
import com.daltetia.common.proto.api.SysParamsRequest;
import com.daltetia.common.proto.api.UploadFile;
import com.daltetia.common.proto.api.UserInviteCouponList;
import com.daltetia.common.proto.api.VipCardInfo;
import com.daltetia.fx.proto.request.AddRedPacketRequest;
import com.daltetia.fx.proto.request.AddStoreInfoApi;
import com.daltetia.fx.proto.request.AddUserRedPacket;
import com.daltetia.fx.proto.request.AddVipCardApply;
import com.daltetia.fx.proto.request.ApplyStoreSeller;
import com.daltetia.fx.proto.request.BalanceQuota;
import com.daltetia.fx.proto.request.BalanceToCard;
import com.daltetia.fx.proto.request.BankListRequest;
import com.daltetia.fx.proto.request.CalcDirectOrder;
import com.daltetia.fx.proto.request.CardLogListRequest;
import com.daltetia.fx.proto.request.CategoryList;
import com.daltetia.fx.proto.request.CityList;
import com.daltetia.fx.proto.request.CommentListRequest;
import com.daltetia.fx.proto.request.CommentNumRequest;
import com.daltetia.fx.proto.request.DelMyCoupon;
import com.daltetia.fx.proto.request.DeleteDirectOrder;
import com.daltetia.fx.proto.request.DirectOrderBack;
import com.daltetia.fx.proto.request.DirectOrderListRequest;
import com.daltetia.fx.proto.request.EditCollect;
import com.daltetia.fx.proto.request.FocusList;
import com.daltetia.fx.proto.request.GoodCategoryListRequest;
import com.daltetia.fx.proto.request.GoodsCollectListRequest;
import com.daltetia.fx.proto.request.GoodsListApi;
import com.daltetia.fx.proto.request.GuessGoodsListApi;
import com.daltetia.fx.proto.request.HomeQuickGoodsListApi;
import com.daltetia.fx.proto.request.JiHuoRedPacket;
import com.daltetia.fx.proto.request.LabelListRequest;
import com.daltetia.fx.proto.request.LotteryApi;
import com.daltetia.fx.proto.request.MapRedPacketListRequest;
import com.daltetia.fx.proto.request.MyIncomeLogApi;
import com.daltetia.fx.proto.request.MyMoneyLogApi;
import com.daltetia.fx.proto.request.MyShareRedpacketApi;
import com.daltetia.fx.proto.request.MyTasksApi;
import com.daltetia.fx.proto.request.PastRedPacketListRequest;
import com.daltetia.fx.proto.request.QuickGoodsListApi;
import com.daltetia.fx.proto.request.QuickShoppingApi;
import com.daltetia.fx.proto.request.RechargeMoneyApi;
import com.daltetia.fx.proto.request.RechargeStoreCardApi;
import com.daltetia.fx.proto.request.RecommendStoreListApi;
import com.daltetia.fx.proto.request.RedBonusGainAmountRequest;
import com.daltetia.fx.proto.request.RedBonusLogListRequest;
import com.daltetia.fx.proto.request.RedPacketAheadListRequest;
import com.daltetia.fx.proto.request.RedPacketDetailRequest;
import com.daltetia.fx.proto.request.RedPacketLogListRequest;
import com.daltetia.fx.proto.request.RedPacketRateAndRangeRequest;
import com.daltetia.fx.proto.request.RedPacketStartTimeRequest;
import com.daltetia.fx.proto.request.SalesActListRequest;
import com.daltetia.fx.proto.request.SalesGoodsListRequest;
import com.daltetia.fx.proto.request.SalesStoreListRequest;
import com.daltetia.fx.proto.request.ScoreRequest;
import com.daltetia.fx.proto.request.SearchStoreApi;
import com.daltetia.fx.proto.request.ShareGoodsApi;
import com.daltetia.fx.proto.request.ShareRedPacketTimes;
import com.daltetia.fx.proto.request.ShareStoreApi;
import com.daltetia.fx.proto.request.SimilarStoreListRequest;
import com.daltetia.fx.proto.request.StartRedPacketListRequest;
import com.daltetia.fx.proto.request.StoreActApi;
import com.daltetia.fx.proto.request.StoreCardListRequest;
import com.daltetia.fx.proto.request.StoreCardRequest;
import com.daltetia.fx.proto.request.StoreCateCodeRequest;
import com.daltetia.fx.proto.request.StoreCodeRequest;
import com.daltetia.fx.proto.request.StoreCollectListApi;
import com.daltetia.fx.proto.request.StoreCommentListRequest;
import com.daltetia.fx.proto.request.StoreCategoryListApi;
import com.daltetia.fx.proto.request.StoreDetailApi;
import com.daltetia.fx.proto.request.StoreGoodsListApi;
import com.daltetia.fx.proto.request.StoreIsNewApi;
import com.daltetia.fx.proto.request.StoreRecommendGoodsApi;
import com.daltetia.fx.proto.request.StoreTicketListApi;
import com.daltetia.fx.proto.request.SupportListRequest;
import com.daltetia.fx.proto.request.TicketRequest;
import com.daltetia.fx.proto.request.TransferRedBonusApi;
import com.daltetia.fx.proto.request.TryCenterApplyApi;
import com.daltetia.fx.proto.request.TryCenterDetailApi;
import com.daltetia.fx.proto.request.TryCenterListApi;
import com.daltetia.fx.proto.request.UserCouponApi;
import com.daltetia.fx.proto.request.UserGiveRedPacketListRequest;
import com.daltetia.fx.proto.request.UserLevelListApi;
import com.daltetia.fx.proto.request.UserLotteryListApi;
import com.daltetia.fx.proto.request.UserRedPacketListRequest;
import com.daltetia.fx.proto.request.UserRedPacketReportRequest;
import com.daltetia.fx.proto.request.UserSignApi;
import com.daltetia.fx.proto.request.UserStaleGoodsCouponApi;
import com.daltetia.fx.proto.request.UserStoreListApi;
import com.daltetia.fx.proto.request.ValidateUnionUser;
import com.daltetia.fx.proto.request.VipCardLogListRequest;
import com.daltetia.fx.proto.request.BuyVipNowApi;
import com.daltetia.fx.proto.request.DirectPayInfoApi;
import com.daltetia.fx.proto.request.EmptyRequestApi;
import com.daltetia.fx.proto.request.StoreCheckQrApi;
import com.daltetia.fx.proto.request.StoreDirectOrderListApi;
import com.daltetia.fx.proto.request.UserQrIsOkApi;
import com.daltetia.fx.proto.request.UserQrPayInfoApi;
import com.daltetia.lcwh.proto.api.GoodGoodsListApi;
import com.daltetia.lcwh.proto.api.GoodGoodsRecApi;

/**
 * Every method is public static and returns the result of a no-argument constructor, so two calls
 * never share an instance; a builder that has its context and target set through its setters can
 * be dropped after one use without affecting any other caller. Most names are create followed by
 * the type name, but several are not, and some return a type whose name differs from the method's,
 * so go by the return type rather than the method name.
 */
public class ProtoFactory {

    /**
     * The three try-center methods return three separate types from fx.proto.request; because each
     * call yields its own instance, a list request and a detail request can be configured
     * independently.
     */
    public static TryCenterListApi createTryCenterListApi() {
        return new TryCenterListApi();
    }

    public static TryCenterDetailApi createTryCenterDetailApi() {
        return new TryCenterDetailApi();
    }

    public static TryCenterApplyApi createTryCenterApplyApi() {
        return new TryCenterApplyApi();
    }

    /**
     * HomeQuickGoodsListApi, QuickShoppingApi and QuickGoodsListApi are distinct fx.proto.request
     * types with overlapping names, so pick the factory by return type.
     */
    public static HomeQuickGoodsListApi createHomeQuickGoodsListApi() {
        return new HomeQuickGoodsListApi();
    }

    public static QuickShoppingApi createQuickShoppingApi() {
        return new QuickShoppingApi();
    }

    public static QuickGoodsListApi createQuickGoodsListApi() {
        return new QuickGoodsListApi();
    }

    /**
     * GoodsListApi here is the fx.proto.request type; the lcwh.proto.api goods list type comes
     * from createGoodsByCate further down.
     */
    public static GoodsListApi createGoodsListApi() {
        return new GoodsListApi();
    }

    public static GuessGoodsListApi createGuessGoodsListApi() {
        return new GuessGoodsListApi();
    }

    /**
     * Returns FocusList, a separate type from FocusListRequest in the same package; this class has
     * no factory for FocusListRequest.
     */
    public static FocusList createFocusList() {
        return new FocusList();
    }

    /**
     * The three sales methods return separate fx.proto.request builders for activities, goods and
     * stores.
     */
    public static SalesActListRequest createSalesActListRequest() {
        return new SalesActListRequest();
    }

    public static SalesGoodsListRequest createSalesGoodsListRequest() {
        return new SalesGoodsListRequest();
    }

    public static SalesStoreListRequest createSalesStoreListRequest() {
        return new SalesStoreListRequest();
    }

    /**
     * The returned BankListRequest sends MGetBankList with an empty parameter table when its
     * execute is called with a context, target and method name.
     */
    public static BankListRequest createBankListRequest() {
        return new BankListRequest();
    }

    /**
     * The returned CardLogListRequest declares only buildRequest and setType; both put the Double
     * type, formatted by ImageUtils.formatDouble, into an MGetCardLogList request, and neither of
     * them submits it.
     */
    public static CardLogListRequest createCardLogListRequest() {
        return new CardLogListRequest();
    }

    /**
     * GoodCategoryListRequest, CategoryList and StoreCategoryListApi are three distinct
     * fx.proto.request category types; the call each makes is decided by its own class.
     */
    public static GoodCategoryListRequest createGoodCategoryListRequest() {
        return new GoodCategoryListRequest();
    }

    public static CategoryList createCategoryList() {
        return new CategoryList();
    }

    public static StoreCategoryListApi createStoreCategoryListApi() {
        return new StoreCategoryListApi();
    }

    public static CityList createCityList() {
        return new CityList();
    }

    /**
     * CreditLogList and UploadFile come from the shared common.proto.api package rather than this
     * module's request package.
     */
    public static CreditLogList createCreditLogList() {
        return new CreditLogList();
    }

    public static UploadFile createUploadFile() {
        return new UploadFile();
    }

    /**
     * SysParamsRequest and SysParamByCodeRequest both come from common.proto.api.
     */
    public static SysParamsRequest createSysParamsRequest() {
        return new SysParamsRequest();
    }

    public static SysParamByCodeRequest createSysParamByCodeRequest() {
        return new SysParamByCodeRequest();
    }

    /**
     * UserCouponApi, UserStaleGoodsCouponApi and DelMyCoupon are fx.proto.request types, while
     * UserInviteCouponList and InviteLunBoListRequest below come from common.proto.api.
     */
    public static UserCouponApi createUserCouponApi() {
        return new UserCouponApi();
    }

    public static UserStaleGoodsCouponApi createUserStaleGoodsCouponApi() {
        return new UserStaleGoodsCouponApi();
    }

    public static DelMyCoupon createDelMyCoupon() {
        return new DelMyCoupon();
    }

    public static UserInviteCouponList createUserInviteCouponList() {
        return new UserInviteCouponList();
    }

    public static InviteLunBoListRequest createInviteLunBoListRequest() {
        return new InviteLunBoListRequest();
    }

    /**
     * LotteryApi and UserLotteryListApi below are both fx.proto.request types.
     */
    public static LotteryApi createLotteryApi() {
        return new LotteryApi();
    }

    public static UserLotteryListApi createUserLotteryListApi() {
        return new UserLotteryListApi();
    }

    /**
     * StoreCateListRequest is the common.proto.api type, distinct from the fx StoreCategoryListApi
     * returned by createStoreCategoryListApi.
     */
    public static StoreCateListRequest createStoreCateListRequest() {
        return new StoreCateListRequest();
    }

    /**
     * The returned RedPacketLogListRequest sends MGetRedPacketLogList with no parameters through
     * its execute.
     */
    public static RedPacketLogListRequest createRedPacketLogListRequest() {
        return new RedPacketLogListRequest();
    }

    /**
     * The returned RedPacketAheadListRequest builds MGetAheadRedPacketList with one address,
     * either through execute, which also submits it, or through the chaining setAddress, which
     * does not.
     */
    public static RedPacketAheadListRequest createRedPacketAheadListRequest() {
        return new RedPacketAheadListRequest();
    }

    public static StartRedPacketListRequest createStartRedPacketListRequest() {
        return new StartRedPacketListRequest();
    }

    /**
     * The returned PastRedPacketListRequest declares only buildRequest and setAddress; both put
     * the address into an MGetPastRedPacketList request without submitting it.
     */
    public static PastRedPacketListRequest createPastRedPacketListRequest() {
        return new PastRedPacketListRequest();
    }

    /**
     * ShareRedPacketTimes and AddUserRedPacket are fx.proto.request types with no relation to the
     * red packet builders in this package beyond the shared theme.
     */
    public static ShareRedPacketTimes createShareRedPacketTimes() {
        return new ShareRedPacketTimes();
    }

    public static AddUserRedPacket createAddUserRedPacket() {
        return new AddUserRedPacket();
    }

    /**
     * The returned RedPacketDetailRequest takes an Id and an isHongBao Double, the latter sent
     * under the type key of MGetRedPacketDetail.
     */
    public static RedPacketDetailRequest createRedPacketDetailRequest() {
        return new RedPacketDetailRequest();
    }

    /**
     * UserRedPacketReportRequest, UserRedPacketListRequest and UserGiveRedPacketListRequest are
     * three separate fx.proto.request types; a new instance is made on each call.
     */
    public static UserRedPacketReportRequest createUserRedPacketReportRequest() {
        return new UserRedPacketReportRequest();
    }

    public static UserRedPacketListRequest createUserRedPacketListRequest() {
        return new UserRedPacketListRequest();
    }

    public static UserGiveRedPacketListRequest createUserGiveRedPacketListRequest() {
        return new UserGiveRedPacketListRequest();
    }

    /**
     * The returned MapRedPacketListRequest takes lat and lng as strings, in that order, for
     * MGetMapRedPacketList.
     */
    public static MapRedPacketListRequest createMapRedPacketListRequest() {
        return new MapRedPacketListRequest();
    }

    public static RedPacketStartTimeRequest createRedPacketStartTimeRequest() {
        return new RedPacketStartTimeRequest();
    }

    /**
     * The returned RedPacketRateAndRangeRequest sends MGetRedPacketRateAndRange with an empty
     * parameter table.
     */
    public static RedPacketRateAndRangeRequest createRedPacketRateAndRangeRequest() {
        return new RedPacketRateAndRangeRequest();
    }

    public static AddRedPacketRequest createAddRedPacketRequest() {
        return new AddRedPacketRequest();
    }

    public static JiHuoRedPacket createJiHuoRedPacket() {
        return new JiHuoRedPacket();
    }

    /**
     * GetUserInfoRequest and GetMobileMsg both come from common.proto.api.
     */
    public static GetUserInfoRequest createGetUserInfoRequest() {
        return new GetUserInfoRequest();
    }

    public static GetMobileMsg createGetMobileMsg() {
        return new GetMobileMsg();
    }

    public static MyShareRedpacketApi createMyShareRedpacketApi() {
        return new MyShareRedpacketApi();
    }

    /**
     * From createGoodsDetailRequest through createGoodsIdRequest, every returned type comes from
     * common.proto.api.
     */
    public static GoodsDetailRequest createGoodsDetailRequest() {
        return new GoodsDetailRequest();
    }

    public static ShopCartNumRequest createShopCartNumRequest() {
        return new ShopCartNumRequest();
    }

    public static ShopCartListRequest createShopCartListRequest() {
        return new ShopCartListRequest();
    }

    public static MyMoneyRequest createMyMoneyRequest() {
        return new MyMoneyRequest();
    }

    /**
     * CommentList is the common.proto.api type; the fx CommentListRequest, with its Id, type and
     * hasContent filter, comes from createCommentListRequest.
     */
    public static CommentList createCommentList() {
        return new CommentList();
    }

    public static GoodsIdRequest createGoodsIdRequest() {
        return new GoodsIdRequest();
    }

    /**
     * GoodsBrowseApi is written with its full package name instead of an import, so this method
     * always resolves to the fx.proto.request type.
     */
    public static com.daltetia.fx.proto.request.GoodsBrowseApi createGoodsBrowseApi() {
        return new com.daltetia.fx.proto.request.GoodsBrowseApi();
    }

    /**
     * CheckRealCouponIsOk, GoodsCouponToPay and the two GetBangFu types below all come from
     * common.proto.api.
     */
    public static CheckRealCouponIsOk createCheckRealCouponIsOk() {
        return new CheckRealCouponIsOk();
    }

    public static GoodsCouponToPay createGoodsCouponToPay() {
        return new GoodsCouponToPay();
    }

    public static GetBangFuCategory createGetBangFuCategory() {
        return new GetBangFuCategory();
    }

    public static GetBangFuList createGetBangFuList() {
        return new GetBangFuList();
    }

    /**
     * From createRecommendStoreListApi through createAddStoreInfoApi, every returned store-related
     * type comes from fx.proto.request.
     */
    public static RecommendStoreListApi createRecommendStoreListApi() {
        return new RecommendStoreListApi();
    }

    public static StoreTicketListApi createStoreTicketListApi() {
        return new StoreTicketListApi();
    }

    public static TicketRequest createTicketRequest() {
        return new TicketRequest();
    }

    public static StoreRecommendGoodsApi createStoreRecommendGoodsApi() {
        return new StoreRecommendGoodsApi();
    }

    public static StoreGoodsListApi createStoreGoodsListApi() {
        return new StoreGoodsListApi();
    }

    public static ApplyStoreSeller createApplyStoreSeller() {
        return new ApplyStoreSeller();
    }

    public static StoreActApi createStoreActApi() {
        return new StoreActApi();
    }

    public static SearchStoreApi createSearchStoreApi() {
        return new SearchStoreApi();
    }

    public static StoreDetailApi createStoreDetailApi() {
        return new StoreDetailApi();
    }

    public static AddStoreInfoApi createAddStoreInfoApi() {
        return new AddStoreInfoApi();
    }

    /**
     * StoreCodeRequest, SupportListRequest and ScoreRequest are fx.proto.request types whose
     * parameters are set on the returned object.
     */
    public static StoreCodeRequest createStoreCodeRequest() {
        return new StoreCodeRequest();
    }

    public static SupportListRequest createSupportListRequest() {
        return new SupportListRequest();
    }

    /**
     * The returned LabelListRequest sends MGetLabelList with a single Id parameter through
     * execute.
     */
    public static LabelListRequest createLabelListRequest() {
        return new LabelListRequest();
    }

    public static ScoreRequest createScoreRequest() {
        return new ScoreRequest();
    }

    /**
     * The returned CommentNumRequest sends MGetCommentNum with one Id parameter through execute.
     */
    public static CommentNumRequest createCommentNumRequest() {
        return new CommentNumRequest();
    }

    /**
     * The returned CommentListRequest declares no execute of its own; setFilter or buildRequest
     * fill MGetCommentList with Id, type and hasContent in that order.
     */
    public static CommentListRequest createCommentListRequest() {
        return new CommentListRequest();
    }

    public static SimilarStoreListRequest createSimilarStoreListRequest() {
        return new SimilarStoreListRequest();
    }

    public static StoreCateCodeRequest createStoreCateCodeRequest() {
        return new StoreCateCodeRequest();
    }

    public static StoreCommentListRequest createStoreCommentListRequest() {
        return new StoreCommentListRequest();
    }

    public static StoreIsNewApi createStoreIsNewApi() {
        return new StoreIsNewApi();
    }

    /**
     * MessageRequest is from common.proto.api, while ValidateUnionUser below is an
     * fx.proto.request type.
     */
    public static MessageRequest createMessageRequest() {
        return new MessageRequest();
    }

    public static ValidateUnionUser createValidateUnionUser() {
        return new ValidateUnionUser();
    }

    /**
     * The returned DirectOrderListRequest builds MGetDirectOrderList with no parameters; its
     * useDefaults does so with null context, target and method name.
     */
    public static DirectOrderListRequest createDirectOrderListRequest() {
        return new DirectOrderListRequest();
    }

    public static DeleteDirectOrder createDeleteDirectOrder() {
        return new DeleteDirectOrder();
    }

    /**
     * The returned RedBonusLogListRequest takes a Double type, set through setType, for
     * MGetRedBonusLogList.
     */
    public static RedBonusLogListRequest createRedBonusLogListRequest() {
        return new RedBonusLogListRequest();
    }

    /**
     * The returned RedBonusGainAmountRequest submits a total string to MGetRedBonusGainAmount
     * through execute.
     */
    public static RedBonusGainAmountRequest createRedBonusGainAmountRequest() {
        return new RedBonusGainAmountRequest();
    }

    public static TransferRedBonusApi createTransferRedBonusApi() {
        return new TransferRedBonusApi();
    }

    public static CalcDirectOrder createCalcDirectOrder() {
        return new CalcDirectOrder();
    }

    /**
     * VipCardLogListRequest, StoreCardRequest, StoreCardListRequest and RechargeStoreCardApi are
     * four separate fx.proto.request types for card calls.
     */
    public static VipCardLogListRequest createVipCardLogListRequest() {
        return new VipCardLogListRequest();
    }

    public static StoreCardRequest createStoreCardRequest() {
        return new StoreCardRequest();
    }

    public static StoreCardListRequest createStoreCardListRequest() {
        return new StoreCardListRequest();
    }

    public static RechargeStoreCardApi createRechargeStoreCardApi() {
        return new RechargeStoreCardApi();
    }

    /**
     * UserSignApi and the collect types below are fx.proto.request types; EditCollect is returned
     * bare, so its parameters are the caller's to set.
     */
    public static UserSignApi createUserSignApi() {
        return new UserSignApi();
    }

    public static GoodsCollectListRequest createGoodsCollectListRequest() {
        return new GoodsCollectListRequest();
    }

    public static StoreCollectListApi createStoreCollectListApi() {
        return new StoreCollectListApi();
    }

    public static EditCollect createEditCollect() {
        return new EditCollect();
    }

    /**
     * MyTasksApi, MyIncomeLogApi and MyMoneyLogApi are separate fx.proto.request types, not to be
     * confused with the common.proto.api MyMoneyRequest from createMyMoneyRequest.
     */
    public static MyTasksApi createMyTasksApi() {
        return new MyTasksApi();
    }

    public static MyIncomeLogApi createMyIncomeLogApi() {
        return new MyIncomeLogApi();
    }

    public static MyMoneyLogApi createMyMoneyLogApi() {
        return new MyMoneyLogApi();
    }

    public static UserStoreListApi createUserStoreListApi() {
        return new UserStoreListApi();
    }

    public static UserLevelListApi createUserLevelListApi() {
        return new UserLevelListApi();
    }

    /**
     * ShareGoodsApi and ShareStoreApi are separate types; each call builds a new one.
     */
    public static ShareGoodsApi createShareGoodsApi() {
        return new ShareGoodsApi();
    }

    public static ShareStoreApi createShareStoreApi() {
        return new ShareStoreApi();
    }

    public static RechargeMoneyApi createRechargeMoneyApi() {
        return new RechargeMoneyApi();
    }

    /**
     * AddVipCardApply, BalanceToCard, BalanceQuota and DirectOrderBack all come from
     * fx.proto.request.
     */
    public static AddVipCardApply createAddVipCardApply() {
        return new AddVipCardApply();
    }

    public static BalanceToCard createBalanceToCard() {
        return new BalanceToCard();
    }

    public static BalanceQuota createBalanceQuota() {
        return new BalanceQuota();
    }

    public static DirectOrderBack createDirectOrderBack() {
        return new DirectOrderBack();
    }

    /**
     * Every type from createGetUserUnionDrawCouponList through createVipCardInfo comes from
     * common.proto.api.
     */
    public static GetUserUnionDrawCouponList createGetUserUnionDrawCouponList() {
        return new GetUserUnionDrawCouponList();
    }

    public static GetUserCostQr createGetUserCostQr() {
        return new GetUserCostQr();
    }

    /**
     * MessageDetailRequest is a separate common.proto.api type from MessageRequest returned by
     * createMessageRequest.
     */
    public static MessageDetailRequest createMessageDetailRequest() {
        return new MessageDetailRequest();
    }

    public static SendMessage createSendMessage() {
        return new SendMessage();
    }

    public static GetUserStoreVipInfo createGetUserStoreVipInfo() {
        return new GetUserStoreVipInfo();
    }

    public static GetUserUnionCouponInfo createGetUserUnionCouponInfo() {
        return new GetUserUnionCouponInfo();
    }

    public static CateStoresList createCateStoresList() {
        return new CateStoresList();
    }

    public static DiscountStoreList createDiscountStoreList() {
        return new DiscountStoreList();
    }

    /**
     * VipCardInfo is the common.proto.api type, separate from the fx AddVipCardApply returned by
     * createAddVipCardApply.
     */
    public static VipCardInfo createVipCardInfo() {
        return new VipCardInfo();
    }

    /**
     * Returns EmptyRequestApi under the name apiMToCMBPay, which does not follow the
     * create-plus-type pattern; callers that need EmptyRequestApi must use this name, and each
     * call still gets a new instance.
     */
    public static EmptyRequestApi apiMToCMBPay() {
        return new EmptyRequestApi();
    }

    /**
     * The method name drops the Api suffix of DirectPayInfoApi, the type it returns.
     */
    public static DirectPayInfoApi createDirectPayInfo() {
        return new DirectPayInfoApi();
    }

    /**
     * GoodGoodsRecApi and GoodGoodsListApi below are the only types here from lcwh.proto.api.
     */
    public static GoodGoodsRecApi createGoodGoodsRec() {
        return new GoodGoodsRecApi();
    }

    /**
     * Returns GoodGoodsListApi under the name createGoodsByCate; it lives in a different package
     * from the GoodsListApi returned by createGoodsListApi.
     */
    public static GoodGoodsListApi createGoodsByCate() {
        return new GoodGoodsListApi();
    }

    /**
     * Returns StoreCheckQrApi under a shortened name; the same holds for createUserQrPayInfo
     * below.
     */
    public static StoreCheckQrApi createStoreCheck() {
        return new StoreCheckQrApi();
    }

    public static UserQrPayInfoApi createUserQrPayInfo() {
        return new UserQrPayInfoApi();
    }

    /**
     * Despite the get prefix, this method and getV2UserQrIsOk build a new instance on every call
     * like the rest; nothing is kept between calls.
     */
    public static BuyVipNowApi getV2BuyVipNow() {
        return new BuyVipNowApi();
    }

    public static UserQrIsOkApi getV2UserQrIsOk() {
        return new UserQrIsOkApi();
    }

    /**
     * Named after its return type with no create prefix; returns a new StoreDirectOrderListApi, a
     * different type from the DirectOrderListRequest of createDirectOrderListRequest.
     */
    public static StoreDirectOrderListApi storeDirectOrderListApi() {
        return new StoreDirectOrderListApi();
    }
}
