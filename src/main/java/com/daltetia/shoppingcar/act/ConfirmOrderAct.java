/*
 * Builds and submits an order on a confirm screen. On create it reads the intent extras and
 * requests either a single-goods quote or a multi-store cart quote. Each quote reply turns a
 * shopping cart into a ConfirmOrderItem card and sets a new ItemListAdapter over listcard. The
 * address reply keeps one address row at index 0 and asks for the store's express list. Numbered
 * messages in disposeMsg change pay type, delivery mode, coupon, seat, total or address on cards,
 * and calculateTotalSpend sums card totals and express fees into the footer. doSubmit reads the
 * adapter items back into an order request, and go2Pay routes the reply to payment.
 */
package com.daltetia.shoppingcar.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MCartToOrder;
import com.daltetia.common.proto.MExpress;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MShopGoodsSeat;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.common.proto.MShoppingCartList;
import com.daltetia.common.proto.MStoreCart;
import com.daltetia.common.proto.MStoreKm;
import com.daltetia.common.proto.MStoreKmList;
import com.daltetia.common.proto.MStoreWuliuPrice;
import com.daltetia.common.proto.MStoreWuliuPriceList;
import com.daltetia.common.proto.MUnionCouponDiscountList;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.common.proto.MV2CartToOrder;
import com.daltetia.common.proto.MV2CartToOrderList;
import com.daltetia.common.proto.MV2ExpressList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.AddOrderRequest;
import com.daltetia.common.proto.api.CatchGoodsCoupon;
import com.daltetia.common.proto.api.CatchStoreCoupon;
import com.daltetia.common.proto.api.FinishPay;
import com.daltetia.common.proto.api.MyAddressListRequest;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter2.ConfirmOrderItem;
import com.daltetia.shoppingcar.adapter2.DeliveryAddressItem;
import com.daltetia.shoppingcar.adapter2.OrderAddressItem;
import com.daltetia.shoppingcar.widget.ItemCartHeadLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirm-order screen for a single goods item (empty "ids" extra) or for cart items (non-empty
 * "ids"). Most per-store updates arrive through disposeMsg and apply only to list items whose cart
 * storeId equals CartHelper.pickerStoreId, which MStoreWuliuPrice sets to this screen's storeId.
 */
public class ConfirmOrderAct extends MActivity implements View.OnClickListener {

    /**
     * Almost every method casts getAdapter() to ItemListAdapter and reads its items. A quote reply
     * must therefore have set the adapter before those methods run.
     */
    private ListView mlistv;
    /**
     * Footer amount written by calculateTotalSpend as a formatted price followed by " 元". go2Pay
     * strips that suffix back off to build the "alltotal" extra.
     */
    private TextView tv_jine;
    private Button btn_confirm;

    private ItemCartHeadLayout head;
    /**
     * Backing list for the adapter. Once MMyAddressList has run, index 0 holds the address row,
     * followed by the store card added by the quote reply. Messages 1000 and 3000 clear it before
     * they request a fresh quote, so the reply adds exactly one new card.
     */
    private List<AdapterItem<?>> listcard;
    /**
     * Card built from the latest quote reply. MStoreWuliuPrice, V2MExpressList,
     * V2MUserUnionCouponInfo and the distance update in MMyAddressList write to this card only.
     * The message handlers instead search the adapter by store id.
     */
    private ConfirmOrderItem orderCard;
    /**
     * Card recorded by message 1010 so that a later message 1009 can attach the chosen seat to it.
     * Message 1009 therefore needs a 1010 before it.
     */
    private ConfirmOrderItem mItemConfirmOrderCard_zuowei;

    private List<MCartToOrder> listCartBuilders;
    /**
     * Last cart-quote reply, stored whole by MCatchStoreCoupon.
     */
    private MShoppingCartList builders;

    private MyAddressListRequest apiaddress;
    private CatchGoodsCoupon apigoods;
    private CatchStoreCoupon apistore;

    private FinishPay apifinish;

    /**
     * When strIds is null or empty, initView, addressCauseUpdate and doSubmit all take the
     * single-goods path; otherwise they take the cart path. strAddressId, strCouponId and strMsg
     * are filled by doSubmit from the address row and the last card it visits.
     */
    private String strAddressId, strGoodsId, strCouponId = "", strMsg = "",
            strIds;
    private String fid = "";
    private String storeId;
    private String guige = "";
    private String guigeId = "";
    private String seatId = "";
    private String shareRedPakcetId = "";
    private String goodsTotal;
    private String userCouponIds = "";
    /**
     * Parsed with Double.valueOf for every goods quote and for the single-order request, so it
     * must hold numeric text. Message 3000 replaces it with the new quantity.
     */
    private String goodNum = "1";
    /**
     * Delivery time sent with the single order. doSubmit overwrites it only for cards whose cart
     * allows choosing a time, so otherwise the default "1" is sent.
     */
    private String peiSong_time = "1";
    private String pintuanid;
    private int isVirtual;
    /**
     * Set by doSubmit for each card: 1 when the card shows the pay type 1 label set by the quote
     * replies, otherwise 2. With several cards the last one decides the value sent with the single
     * order.
     */
    private int payType;

    private AddOrderRequest apiaddorder;
    /**
     * Read from the intent and passed through unchanged to the goods quote and the single-order
     * request.
     */
    private Double isCredit = 0.00;
    private Double totalHasCouponAndHuodong = 0.00;
    /**
     * True when the last card doSubmit visits shows the pay type 1 label. go2Pay opens PayTypeAct
     * only when this is true and the order price is positive.
     */
    private boolean isOffline;
    private double expresstotal = 0;
    /**
     * Both coordinates stay at 0.0 until MMyAddressList parses a default address. A distance
     * computed before that is measured from 0,0; MMyAddressList recomputes it once the address is
     * known.
     */
    private Double userAddressLat = 0.0;
    private Double userAddressLng = 0.0;
    private boolean onlyOne = true;
    /**
     * Stays -1 until doSubmit copies in the selected delivery index (0, 1 or 2). go2Pay forwards
     * it to PayTypeAct.
     */
    private int deliverExpressType = -1;

    /**
     * Read from the "ispdan" extra, defaulting to 1. It is sent as the last argument of the first
     * goods quote, as pintype in cart orders and with the single order. Messages 1000 and 3000
     * re-quote with a fixed 1. instead.
     */
    private int isptuan = 1;
    private int goodtype;
    /**
     * When 0, each quote reply also asks for the union coupon discount through getFulidkou.
     */
    private int from;

    @Override
    public void create(Bundle savedInstanceState) {
        setId("ConfirmOrderAct");
        setContentView(R.layout.act_confirmorder);
        // Null or empty selects the single-goods flow everywhere in this class; any other text is
        // sent as the cart ids.
        strIds = getIntent().getStringExtra("ids");
        fid = getIntent().getStringExtra("fid");
        strGoodsId = getIntent().getStringExtra("goods");
        guige = getIntent().getStringExtra("guige");
        guigeId = getIntent().getStringExtra("guigeId");
        goodNum = getIntent().getStringExtra("goodNum");
        // Defaults to 1. With 1, the address list is requested after each quote and doSubmit
        // refuses to submit without a real address row.
        isVirtual = getIntent().getIntExtra("isvirtual", 1);
        isCredit = getIntent().getDoubleExtra("isCredit", 0);
        pintuanid = getIntent().getStringExtra("ptid");
        isptuan = getIntent().getIntExtra("ispdan", 1);
        goodtype = getIntent().getIntExtra("goodtype", 1);
        from = getIntent().getIntExtra("from", 0);
        initView();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Each case rescans the current adapter items. Most cases change only ConfirmOrderItem
        // rows whose data storeId equals CartHelper.pickerStoreId, so they do nothing until
        // MStoreWuliuPrice has set that id.
        switch (what) {
            // obj's text becomes the pay label. doSubmit later compares this label with the pay
            // type 1 label to decide payType and isOffline.
            case 100:
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId))
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setPayTypeLabel(obj.toString());
                }
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                break;
            // Only the visible express label changes. The fee stays the same, so the footer is not
            // recomputed.
            case 200:
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId))
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressLabel(obj.toString());
                }
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                break;
            case 201:// 切换配送方式
                // obj must be an Integer. Values other than 0, 1 and 2 only change the selected
                // index and leave the name, fee, time and km as they were.
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId)) {
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setSelectedIndex((int) obj);
                        // Mode 0 zeroes the express fee, which calculateTotalSpend adds to the total,
                        // so pickup drops the delivery price from the footer. Mode 1 restores
                        // price, time and km from the values cached by MStoreWuliuPrice. Mode 2
                        // keeps time and km but also zeroes the price.
                        switch ((int) obj) {
                            case 0:
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressLabel("到店自提");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressName("到店自提");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressFee(0);
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressTime("0");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressKm("0");
                                break;
                            case 1:
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressLabel("淘信物流");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressName("淘信物流");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressFee(((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getStoreExpressFee());
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressTime(((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getStoreExpressTime());
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressKm(((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getStoreExpressKm());
                                break;
                            case 2:
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressLabel("满包邮");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressName("满包邮");
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressFee(0);
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressTime(((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getStoreExpressTime());
                                ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressKm(((ConfirmOrderItem) ((ItemListAdapter) mlistv
                                        .getAdapter()).getItems().get(i)).getStoreExpressKm());
                                break;
                        }
                    }
                }
                // 配送方式发生变化时，刷新列表
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                // Recomputes the footer after a fee change. For example, a card total of 85 moving
                // from mode 1 with fee 8 to mode 0 drops the footer from 93 to 85.
                calculateTotalSpend();
                break;
            // obj is the DeliveryAddressItem that was picked. Its address is written into any
            // address row, then listcard is cleared and both the address list and a new quote are
            // requested.
            case 1000: {
                // 选择了地址
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof OrderAddressItem)
                        ((OrderAddressItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setSelectedAddress(((DeliveryAddressItem) obj).getData());
                }
                LoadingShow = true;
                listcard.clear();
                // The address reply and the quote reply may arrive in either order. If the quote
                // arrives first, MMyAddressList refreshes the adapter itself. If the address
                // arrives first, only listcard changes, and the quote reply's new adapter then
                // shows the address row first.
                apiaddress.send(getActivity(), this, "MMyAddressList");
                addressCauseUpdate();
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                break;
            }
            // obj is an MExpress from the express chooser. Its id, wuliuType, name, price and km
            // replace the matching card's values. The price text is parsed as a double, so "6"
            // adds 6.0 to the footer.
            case 2001: {
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId)) {
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressId(((MExpress) obj).id);
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setSelectedIndex(((MExpress) obj).wuliuType);
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressLabel(((MExpress) obj).name);
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressName(((MExpress) obj).name);
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressFee(Double.valueOf(((MExpress) obj).price));
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setExpressKm(((MExpress) obj).wuliuKm);
                    }
                }
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                calculateTotalSpend();
                break;
            }
            case 1001:
                finish();
                break;
            // obj is the new quantity text. The goods quote is always requested here, even when
            // strIds is set, and the address list is reloaded only when isVirtual is 1.
            case 3000: {
                goodNum = obj.toString();
                listcard.clear();
                LoadingShow = true;
                if (isVirtual == 1) {
                    apiaddress.send(getActivity(), this, "MMyAddressList");
                }
                apigoods.send(getActivity(), this, "MCatchGoodsCoupon", strGoodsId, Double.valueOf(goodNum), isCredit, guigeId,
                        guige, 1.);
                break;
            }
            // Hides the soft keyboard, using the head view to identify the window.
            case 1008:
                CartHelper.hideKeyboard(getActivity(), head);
                break;
            case 1010:
                mItemConfirmOrderCard_zuowei = (ConfirmOrderItem) obj;
                break;
            case 1009:
                // Needs an earlier message 1010 to have set mItemConfirmOrderCard_zuowei.
                MShopGoodsSeat zuowei = (MShopGoodsSeat) obj;
                mItemConfirmOrderCard_zuowei.setGoodsSeat(zuowei);
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                break;
            // obj is a String array in which index 2 is the coupon id and index 3 is the user
            // coupon id. doSubmit later submits these as couponId and userCouponIds, so the array
            // must have at least four entries.
            case 1011:
                String couponInfo[] = (String[]) obj;
                if (obj != null) {
                    for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                        if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem
                                && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId)) {
                            ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().coupon.id = couponInfo[2];
                            ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().coupon.userCouponId = couponInfo[3];
                        }
                    }
                    ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                }
                break;
            // obj is comma text "full,value,type", passed in the same order the quote replies use
            // with formatCouponText. For example, "100,10,1" shows a type 1 coupon; the third part
            // must parse as an integer.
            case 203: {
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId))
                        ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).formatCouponText(((String) obj).split(",")[0], ((String) obj).split(",")[1],
                                Integer.valueOf(((String) obj).split(",")[2]));
                }
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                break;
            }


            // obj is "add,subtract". The new card total is the cart's original total plus add
            // minus subtract, floored at 0. For example, a total of 50 with "5,20" gives 35, and
            // with "0,60" gives 0. Because it always starts from the cart total, repeated messages
            // do not stack.
            case 204: {
                for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                    if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem
                            && ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().storeId.equals(CartHelper.pickerStoreId)) {
                        double totalSpend = Double.valueOf(((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getCart().total);
                        double total = totalSpend + Double.valueOf(((String) obj).split(",")[0]) - Double.valueOf(((String) obj).split(",")[1]);
                        if (total > 0)
                            ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setTotal(total);
                        else
                            ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setTotal(0.00);
                    }
                }
                calculateTotalSpend();
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                break;
            }

            // Accepted without any change.
            case 3001: {
                break;
            }

        }
    }

    /**
     * Re-requests the quote after an address change, using the same choice between goods and cart
     * that initView makes. The goods quote here sends 1. as its last argument, not isptuan.
     */
    public void addressCauseUpdate() {
        if (strIds == null || strIds.equals("")) {
            apigoods = ProtoFactory.createCatchGoodsCoupon();
            apigoods.send(getActivity(), this, "MCatchGoodsCoupon", strGoodsId, Double.valueOf(goodNum), isCredit, guigeId,
                    guige, 1.);
        } else {
            apistore = ProtoFactory.createCatchStoreCoupon();
            apistore.send(getActivity(), this, "MCatchStoreCoupon", strIds, 1.);
        }
    }

    public void MCatchGoodsCoupon(ApiResult api) {
        // Handles the single-goods quote reply. A nonzero code or null data leaves the screen
        // unchanged.
        if (api.getCode() == 0) {
            if (api.getData() == null)
                return;
            MShoppingCart card = (MShoppingCart) api.getData();
            // storeId and goodsTotal are kept for the express-list request in MMyAddressList and
            // for getFulidkou.
            totalHasCouponAndHuodong = Double.valueOf(card.total);
            storeId = card.storeId;
            goodsTotal = card.total;
            LoadingShow = false;
            if (card != null) {
                orderCard = new ConfirmOrderItem(card);
                if (card.time != null && card.time.time != null) {
                    orderCard.setExpressTime(card.time.time.toString());
                }
                // The card is appended after any address row already in listcard, so the address
                // row stays first.
                listcard.add(orderCard);
                // Uses the stored user coordinates. MMyAddressList recomputes this distance once
                // it has parsed the shown address.
                float distance = calculateStoreAndUserDistance(orderCard);
                MStoreKm storeKm = new MStoreKm(card.storeId, String.valueOf(distance));
                orderCard.setStoreKm(storeKm);
                if (!TextUtils.isEmpty(card.shareRedpacketId)) {
                    orderCard.setRedPacketId(card.shareRedpacketId);
                }
                // Coupon types 1 and 2 pass their type on to formatCouponText; any other type gets
                // blank text and 0. Copying id and userCouponId onto the card data is what lets
                // doSubmit and message 1011 read them later.
                if (card.coupon != null && card.coupon.type != null) {
                    if (card.coupon.type.intValue() == 1) {
                        orderCard.formatCouponText(card.coupon.full, card.coupon.value,
                                1);
                    } else if (card.coupon.type.intValue() == 2) {
                        orderCard.formatCouponText(card.coupon.full, card.coupon.value, 2);
                    } else {
                        orderCard.formatCouponText("", "", 0);
                    }
                    orderCard.getData().coupon.id = card.coupon.id;
                    orderCard.getData().coupon.userCouponId = card.coupon.userCouponId;
                }

                // Only the first payType entry is checked, so the reply must include at least one
                // entry. A value of 1 gets the pay type 1 label and anything else gets the other
                // label.
                if (card.payType.get(0).intValue() == 1) {
                    orderCard.setPayTypeLabel("在线支付");
                } else {
                    orderCard.setPayTypeLabel("货到付款");
                }
                // Only the single-goods flow marks the card as checked; MCatchStoreCoupon does
                // not.
                orderCard.setChecked(true);
                // The discount reply sets this card's total to card.total minus the discount, and
                // only when "from" is 0.
                if (from == 0) {
                    getFulidkou(storeId, card.total);
                }
                // 添加商家提供的所有物流
                if (card.express.size() > 0) {
                    orderCard.setExpressList(card.express);
                }
                orderCard.setExpressLabel(card.express.get(0).name);
                orderCard.setExpressName(card.express.get(0).name);
                orderCard.setExpressFee(Double.valueOf(card.express.get(0).price));
                // 默认显示店铺第一个邮递方式
                orderCard.setSelectedIndex(card.express.get(0).wuliuType);
                // 默认距离
                List<MStoreKm> list = new ArrayList<MStoreKm>();
                list.add(orderCard.getStoreKm());
                MStoreKmList builder = new MStoreKmList(list);
                // A new adapter is built over listcard on each reply, so both the card and any
                // address row are shown. calculateTotalSpend below depends on this adapter.
                mlistv.setAdapter(new ItemListAdapter(getActivity(), listcard));
            }
            // 获取用户收货地址,获取商家物流
            if (isVirtual == 1)
                apiaddress.send(getActivity(), this, "MMyAddressList");
            // Runs whether or not the card was built, and relies on an adapter already being set.
            calculateTotalSpend();
        }
    }

    public void MCatchStoreCoupon(ApiResult api) {
        // Handles the cart quote reply. Only the first cart in the reply becomes a card, and
        // storeId and goodsTotal also come from that cart. The footer is left to later replies,
        // because this method does not call calculateTotalSpend.
        if (api.getCode() == 0) {
            if (api.getData() == null)
                return;
            MShoppingCartList builder = (MShoppingCartList) api.getData();
            // Taken from the list total, which covers every cart in the reply, not only the first.
            totalHasCouponAndHuodong = Double.valueOf(builder.total);
            if (builder.cart.size() > 0) {
                storeId = builder.cart.get(0).storeId;
                goodsTotal = builder.cart.get(0).total;
            }
            LoadingShow = false;
            this.builders = builder;

            if (builder.cart.size() > 0) {
                MShoppingCart card = builder.cart.get(0);
                orderCard = new ConfirmOrderItem(card);
                if (card.time != null && card.time.time != null) {
                    orderCard.setExpressTime(card.time.time.toString());
                }
                listcard.add(orderCard);
                float distance = calculateStoreAndUserDistance(orderCard);
                MStoreKm storeKm = new MStoreKm(card.storeId, String.valueOf(distance));
                orderCard.setStoreKm(storeKm);
                if (!TextUtils.isEmpty(card.shareRedpacketId)) {
                    orderCard.setRedPacketId(card.shareRedpacketId);
                }
                if (card.coupon != null && card.coupon.type != null) {
                    if (card.coupon.type.intValue() == 1) {
                        orderCard.formatCouponText(card.coupon.full, card.coupon.value, 1);
                    } else if (card.coupon.type.intValue() == 2) {
                        orderCard.formatCouponText(card.coupon.full, card.coupon.value, 2);
                    } else {
                        orderCard.formatCouponText("", "", 0);
                    }
                    orderCard.getData().coupon.id = card.coupon.id;
                    orderCard.getData().coupon.userCouponId = card.coupon.userCouponId;
                }

                if (card.payType.get(0).intValue() == 1) {
                    orderCard.setPayTypeLabel("在线支付");
                } else {
                    orderCard.setPayTypeLabel("货到付款");
                }
                // Same discount request as in the single-goods flow, using the first cart's total
                // as finalmoney.
                if (from == 0) {
                    getFulidkou(storeId, card.total);
                }
                // 添加商家提供的所有物流
                if (card.express.size() > 0) {
                    orderCard.setExpressList(card.express);
                }
                orderCard.setExpressLabel(card.express.get(0).name);
                orderCard.setExpressName(card.express.get(0).name);
                orderCard.setExpressFee(Double.valueOf(card.express.get(0).price));
                // 默认显示店铺第一个邮递方式
                orderCard.setSelectedIndex(card.express.get(0).wuliuType);
                // 默认距离
                List<MStoreKm> list = new ArrayList<MStoreKm>();
                list.add(orderCard.getStoreKm());
                MStoreKmList builder2 = new MStoreKmList(list);
                // Also replaces the adapter, so any earlier card that was not cleared from
                // listcard stays visible next to the new one.
                mlistv.setAdapter(new ItemListAdapter(getActivity(), listcard));
            }
            // 获取用户收货地址,获取商家物流
            if (isVirtual == 1)
                apiaddress.send(getActivity(), this, "MMyAddressList");
        }
    }

    /**
     * 获取商家提供的物流价格
     */

    public void MStoreWuliuPrice(ApiResult api) {
        // Applies the store's delivery price from the first entry of the reply. It sets
        // pickerStoreId so later messages target this store's cards, caches the store fee, full
        // price, time and km that message 201 restores for modes 1 and 2, and then reapplies the
        // currently selected mode.
        if (api.getCode() == 0) {
            if (api.getData() == null) {
                return;
            }
            MStoreWuliuPriceList builder = (MStoreWuliuPriceList) api.getData();
            MStoreWuliuPrice price = builder.StoreWuliuPrice.get(0);
            // From here on, the message handlers change only cards whose storeId equals this
            // value.
            CartHelper.pickerStoreId = storeId;
            if (orderCard != null) {
                // state 2 forces pickup and marks pickupOnly. doSubmit then refuses any delivery
                // mode other than index 0 and shows the tip dialog.
                if (price.state != 2) {
                    orderCard.setStoreExpressFee(Double
                            .valueOf(price.price));
                    orderCard.setStoreFullPrice(Double
                            .valueOf(price.fullPrice));
                    orderCard.setStoreExpressTime(price.time);
                    // Caches the km computed from the user's address, which message 201 restores
                    // for modes 1 and 2.
                    orderCard.setStoreExpressKm(orderCard.getStoreKm().km);
                    // Reapplies the current mode with the fresh price. For example, with price
                    // "8", mode 1 sets the fee to 8 and the footer rises by 8, while modes 0 and 2
                    // keep the fee at 0.
                    switch (orderCard.getSelectedIndex()) {
                        case 0:
                            orderCard.setPickupOnly(false);
                            orderCard.setSelectedIndex(0);
                            orderCard.setExpressName("到店自提");
                            orderCard.setExpressFee(0.00);
                            orderCard.setExpressKm("0");
                            orderCard.setExpressTime("0");
                            break;
                        case 1:
                            orderCard.setPickupOnly(false);
                            orderCard.setSelectedIndex(1);
                            orderCard.setExpressName("淘信物流");
                            orderCard.setExpressFee(Double.valueOf(price.price));
                            orderCard.setExpressKm(orderCard.getStoreKm().km);
                            orderCard.setExpressTime(price.time);
                            orderCard.setStoreExpressFee(Double
                                    .valueOf(price.price));
                            orderCard.setStoreExpressTime(price.time);
                            orderCard.setStoreExpressKm(orderCard
                                    .getStoreKm().km);
                            break;
                        case 2:
                            orderCard.setPickupOnly(false);
                            orderCard.setSelectedIndex(2);
                            orderCard.setExpressName("满包邮");
                            orderCard.setExpressFee(0.00);
                            orderCard.setExpressKm(orderCard.getStoreKm().km);
                            orderCard.setExpressTime(price.time);
                            orderCard
                                    .setStoreFullPrice(Double
                                            .valueOf(price.fullPrice));
                            orderCard.setStoreExpressTime(price.time);
                            orderCard.setStoreExpressKm(orderCard
                                    .getStoreKm().km);
                            break;
                    }
                } else {
                    // The selected index is left unchanged here, so doSubmit will block until the
                    // user switches to mode 0.
                    orderCard.setPickupOnly(true);
                    orderCard.setExpressName("到店自提");
                    orderCard.setExpressFee(0.00);
                    orderCard.setExpressKm("0");
                    orderCard.setExpressTime("0");
                }
                // Footer and list are refreshed only when orderCard exists.
                calculateTotalSpend();
                ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
            }
        }
    }

    /**
     * 获取商家物流信息
     */
    public void V2MExpressList(ApiResult api) {
        // Stores the full list in the shared CartHelper.expressList. It then names the card and
        // sets its express id from entry 0, without changing the fee or the selected mode.
        if (api.getCode() == 0) {
            MV2ExpressList builder = (MV2ExpressList) api.getData();
            CartHelper.expressList = builder.list;
            if (builder.list != null && builder.list.size() > 0) {
                orderCard.setExpressName(builder.list.get(0).name);
                orderCard.setExpressId(builder.list.get(0).id);
            }
        }
    }

    /**
     * 得到用户地址，并显示在控件上
     *
     * @param api 得到用户地址，并显示在控件上
     */
    public void MMyAddressList(ApiResult api) {
        // Handles the address list reply. It rebuilds the single address row at the top of
        // listcard, updates the user coordinates and card distance, and then requests the express
        // list for the chosen address.
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                LoadingShow = false;

                MUserAddressList builder = (MUserAddressList) api.getData();
                // 使用默认收货地址
                String addressId = "";
                OrderAddressItem item = null;
                if (builder.address.size() > 0) {
                    for (MUserAddress address : builder.address) {
                        // Only addresses with isDefault == 1 are shown (the chooser saves the picked
                        // address as default before it reports it). Each one replaces index 0, so
                        // with several defaults the last wins. If none is default, the placeholder
                        // row is added and the express list is requested with an empty address id.
                        if (address.isDefault.intValue() == 1) {
                            addressId = address.id;
                            item = new OrderAddressItem(address, 1);
                            // The address coordinates are text; after parsing they feed
                            // calculateStoreAndUserDistance.
                            userAddressLat = Double.parseDouble(address.lat);
                            userAddressLng = Double.parseDouble(address.lng);
                            if (orderCard != null) {
                                // Only the card's current MStoreKm changes here. The cached store
                                // km is updated only in MStoreWuliuPrice.
                                orderCard.setStoreKm(new MStoreKm(orderCard.getCart().storeId, String.valueOf(calculateStoreAndUserDistance(orderCard))));
                            }

                            // Removes the previous address row so listcard never holds two of them
                            // at index 0.
                            try {
                                if (listcard.size() > 0 && listcard.get(0) instanceof OrderAddressItem) {
                                    listcard.remove(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            listcard.add(0, item);
                            // Position 1 marks a real address. doSubmit treats position 0 as
                            // missing and stops with a toast.
                            item.setPosition(1);
                            // If the address reply arrives before any quote, there is no adapter
                            // yet and only listcard changes. The quote reply's setAdapter then
                            // shows the row.
                            if (mlistv.getAdapter() != null) {
                                ((ItemListAdapter) mlistv.getAdapter()).clear2();

                                ((ItemListAdapter) mlistv.getAdapter()).addAll(listcard);
                                ((ArrayItemAdapter) mlistv.getAdapter()).notifyDataChanged();
                            }
                        }
                    }
                }
                // No default address was found, so a placeholder row with position 0 is added,
                // which makes doSubmit ask the user to add an address.
                if (item == null) {
                    item = new OrderAddressItem(null, 0);
                    if (listcard.size() > 0 && listcard.get(0) instanceof OrderAddressItem) {
                        listcard.remove(0);
                    }
                    listcard.add(0, item);
                    item.setPosition(0);
                    if (mlistv.getAdapter() != null) {
                        ((ItemListAdapter) mlistv.getAdapter()).clear2();
                        ((ItemListAdapter) mlistv.getAdapter()).addAll(listcard);
                        ((ArrayItemAdapter) mlistv.getAdapter()).notifyDataChanged();
                    }
                }
                // Sent on every successful reply. addressId stays empty when there is no default
                // address.
                ProtoFactory.createGetExpressList().send(getActivity(), this,
                        "V2MExpressList", addressId, storeId, goodsTotal);
            }
        }
    }

    public void V2MUserUnionCouponInfo(ApiResult api) {
        // Uses the finalmoney saved by the most recent getFulidkou call. With discount entries,
        // the card total is finalmoney minus the discount total, floored at 0. For example, "100"
        // minus "15" gives 85, which with a fee of 8 shows 93. Without entries, the total is
        // finalmoney. Only orderCard is updated.
        if (api.getCode() == 0) {
            MUnionCouponDiscountList builder = (MUnionCouponDiscountList) api
                    .getData();
            if (builder.list.size() > 0) {
                double payorderTotal = Double.valueOf(finalmoney)
                        - Double.valueOf(builder.total);
                if (payorderTotal <= 0) {
                    payorderTotal = 0;
                }
                orderCard.setTotal(Double.valueOf(payorderTotal));
                orderCard.setUnionCouponTotal(builder.total);
            } else {
                orderCard.setTotal(Double.valueOf(finalmoney));
            }
            calculateTotalSpend();
            if (mlistv.getAdapter() != null) {

                ((ArrayItemAdapter) mlistv.getAdapter()).notifyDataChanged();

            }
        }
    }

    /**
     * 计算商家与用户位置的直线距离
     *
     * @param item 计算商家与用户位置的直线距离
     * @return 距离（km）
     */
    public float calculateStoreAndUserDistance(ConfirmOrderItem item) {
        // The cart's lat and lng are text and must parse as doubles.
        double storeLat = Double.valueOf(item.getCart().lat);
        double storeLng = Double.valueOf(item.getCart().lng);
        LatLng latLng = new LatLng(storeLat, storeLng);
        LatLng latLng2 = new LatLng(userAddressLat, userAddressLng);
        // AMapUtils returns the straight-line distance in metres, and dividing by 1000 gives km.
        // For example, 2500 m returns 2.5.
        float distance = AMapUtils.calculateLineDistance(latLng, latLng2);
        return distance / 1000;
    }

    /**
     * 计算总价格
     */
    public void calculateTotalSpend() {
        // Requires the adapter to be set already. Each ConfirmOrderItem contributes getTotal() +
        // getExpressFee(). Example: total 85 with express fee 8 adds 93.
        if (((ItemListAdapter) mlistv.getAdapter()).getItems() != null) {
            double total = 0;
            for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {

                if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem) {
                    total = total
                            + ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getTotal()
                            + ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getExpressFee();
                }

            }
            DecimalFormat df = new DecimalFormat("#.00");
            // CartHelper.formatPrice formats the sum. go2Pay relies on the " 元" suffix when it
            // removes it again.
            tv_jine.setText(CartHelper.formatPrice(total) + " 元");
        }
    }

    public void initView() {

        // Views are looked up before any request is sent, because the replies write to mlistv and
        // tv_jine.
        head = (ItemCartHeadLayout) findViewById(R.id.head);
        head.setTitle("订单信息");
        head.getmTextView_right().setVisibility(View.GONE);
        // 点击左上角事件
        head.setLeftClickListener(v -> finish());


        mlistv = (ListView) findViewById(R.id.confirmorder_listv);
        tv_jine = (TextView) findViewById(R.id.confirmorder_tvheji);
        btn_confirm = (Button) findViewById(R.id.confirmorder_btntijiao);
        btn_confirm.setOnClickListener(this);

        // listcard must exist before the first request goes out, since each reply adds to it.
        listcard = new ArrayList<AdapterItem<?>>();
        LoadingShow = true;
        // These two request objects are created once and reused by later messages and by go2Pay.
        apiaddress = ProtoFactory.createMyAddressListRequest();
        apifinish = ProtoFactory.createFinishPay();
        // 商品 优惠卷判断
        if (strIds == null || strIds.equals("")) {
            apigoods = ProtoFactory.createCatchGoodsCoupon();
            apigoods.send(getActivity(), this, "MCatchGoodsCoupon", strGoodsId, Double.valueOf(goodNum), isCredit, guigeId,
                    guige, Double.valueOf(isptuan));
        } else {
            apistore = ProtoFactory.createCatchStoreCoupon();
            apistore.send(getActivity(), this, "MCatchStoreCoupon", strIds, 1.);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 has any effect. The "data" extra, held in addressId,
        // is stored as the note on cards whose cart storeId equals the "id" extra, and doSubmit
        // sends that note as the order info.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 1) {
                    String addressId = data.getStringExtra("data");
                    String storeIds = data.getStringExtra("id");
                    for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
                        if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem
                                && storeIds.equals(((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getCart().storeId)) {
                            ((ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).setNote(addressId);
                        }
                    }
                    ((ItemListAdapter) mlistv.getAdapter()).notifyDataChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shown by doSubmit when a card forced to pickup has a delivery mode other than 0. The single
     * button dismisses it, and so does a touch outside.
     */
    public void showTipDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setContentView(R.layout.dialog_chaochu_peisong_fanwei);
        dialog.setCanceledOnTouchOutside(true);

        Button btn_queding = (Button) dialog.findViewById(R.id.btn_queding);
        btn_queding.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Amount text from the last getFulidkou call. V2MUserUnionCouponInfo subtracts the discount
     * from it, so a second request sent before the first reply changes what that reply uses.
     */
    private String finalmoney;

    /**
     * Saves the amount first so the reply callback can compute the discounted total.
     */
    public void getFulidkou(String shopId, String finalmoney) {
        this.finalmoney = finalmoney;
        ProtoFactory.createGetUserUnionCouponInfo().send(getActivity(), this,
                "V2MUserUnionCouponInfo", shopId, finalmoney);
    }

    /**
     * Reply to the zero-price payment sent by go2Pay. The screen closes with a toast only when
     * platform is 0.
     */
    public void MToPay(ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() == null)
                return;
            MPayMixOrder o = (MPayMixOrder) api.getData();
            if (o.platform.intValue() == 0) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Reply to the finish-pay call from go2Pay; the screen closes once data is present.
     */
    public void MFinishPay(ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                finish();
            }
        }
    }

    /**
     * Cart order reply; it clears the loading flag and continues in go2Pay.
     */
    public void MAddOrder(ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                MPayMixOrder o = (MPayMixOrder) api.getData();

                LoadingShow = false;
                go2Pay(o);
            }
        }
    }

    /**
     * Single-goods order reply; it is handled the same way as the cart order reply.
     */
    public void MAddSingleOrder(ApiResult api) {
        if (api.getCode() == 0) {
            if (api.getData() != null) {
                MPayMixOrder orderID = (MPayMixOrder) api.getData();
                LoadingShow = false;
                go2Pay(orderID);
            }
        }
    }

    /**
     * Picks one of three routes. When isOffline is true and the price is positive, it opens
     * PayTypeAct and closes this screen. When the price is zero, it pays directly through
     * "MToPay". Otherwise it calls finish-pay. For example, the pay type 1 label with price "20"
     * opens PayTypeAct, while price "0" always goes to MToPay.
     */
    private void go2Pay(MPayMixOrder o) {
        if (isOffline && Double.valueOf(o.price) > 0) {
            Intent intent = new Intent();
            intent.setClass(this, PayTypeAct.class);
            intent.putExtra("ids", o.ids);
            intent.putExtra("price", o.price);
            intent.putExtra("offline", o.offline);
            intent.putExtra("storeId", storeId);
            intent.putExtra("userCouponId", userCouponIds);
            // The footer text minus its suffix, so "93.00 元" is sent as "93.00".
            intent.putExtra("alltotal", tv_jine.getText().toString().trim().replace(" 元", ""));
            intent.putExtra("expresstotal", expresstotal);
            // The selected index recorded by doSubmit for the last card.
            intent.putExtra("deliverExpressType", deliverExpressType);//选择的是哪种配送方式
            intent.putExtra("from", "order");
            intent.putExtra("type", 1.0);
            intent.putExtra("isptuan", isptuan);
            intent.putExtra("goodtype", goodtype);
            startActivity(intent);
            finish();
        } else if (Double.valueOf(o.price) == 0) {
            ProtoFactory.createOrdersPayRequest().send(getActivity(), this, "MToPay",
                    o.ids, 1.0, 0., 0., userCouponIds, -1., 1., "", "");
        } else {
            apifinish.execute(getActivity(), this, "MFinishPay", o.ids);

        }
        // Runs after every route, sending message 2 to the screen registered as "ShoppingCarAct".
        FrameworkInit.executor.send("ShoppingCarAct", 2, null);
    }

    public void doSubmit() {
        // Walks the adapter items in order. A failed check shows a toast and returns without
        // sending anything. Each card adds one store entry to builderOrder, while the scalar
        // fields are overwritten per card, so the last card's values go into the single-goods
        // request.
        MV2CartToOrderList builderOrder = new MV2CartToOrderList();
        MExpress builderExpressNew = new MExpress();
        isOffline = false;
        builderOrder.pintype = isptuan;

        for (int i = 0; i < ((ItemListAdapter) mlistv.getAdapter()).getItems().size(); i++) {
            // The address row is validated only when isVirtual is 1; otherwise strAddressId keeps
            // its earlier value.
            if (isVirtual == 1
                    && ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof OrderAddressItem) {


                if (((OrderAddressItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getPosition() == 0) {
                    Toast.makeText(this, "请添加地址", Toast.LENGTH_LONG).show();
                    return;
                }
                builderOrder.showName = 0;
                // strAddressId feeds the single-order request and builderOrder.addressId feeds the
                // cart request, so both paths carry the address.
                strAddressId = ((OrderAddressItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().id;
                builderOrder.addressId = ((OrderAddressItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i)).getData().id;
            }
            if (((ItemListAdapter) mlistv.getAdapter()).getItems().get(i) instanceof ConfirmOrderItem) {
                ConfirmOrderItem orderCard = (ConfirmOrderItem) ((ItemListAdapter) mlistv.getAdapter()).getItems().get(i);
                // The seat id and red packet id are taken for every card, and the last card's
                // values go into the single order.
                seatId = orderCard.getGoodsSeat().id;
                shareRedPakcetId = orderCard.getRedPacketId();
                MV2CartToOrder builderCartToOrder = new MV2CartToOrder();
                builderCartToOrder.storeId = orderCard.getData().storeId;
                storeId = builderCartToOrder.storeId;
                if (orderCard.getNote() != null) {
                    builderCartToOrder.info = orderCard.getNote();
                    strMsg = orderCard.getNote();
                }

                // pickupOnly is set only by MStoreWuliuPrice for state 2. With it set, only pickup
                // (index 0) may be submitted.
                if (orderCard.isPickupOnly() && (orderCard.getSelectedIndex() != 0)) {
                    showTipDialog();
                    return;
                }

                // getExpressFee holds the chosen delivery mode's price (the one summed into the
                // footer); wuliuPrice and builderExpressNew.price carry it.
                orderCard.setExpressTime(orderCard.getExpressTime());
                orderCard.setExpressKm(orderCard.getExpressKm());
                orderCard.setExpressId(orderCard.getExpressId());
                builderCartToOrder.wuliuPrice = "" + orderCard.getExpressFee();
                builderCartToOrder.wuliuType = orderCard.getSelectedIndex();
                builderCartToOrder.expressName = orderCard.getExpressName();
                builderCartToOrder.wuliuKm = orderCard.getExpressKm();
                builderCartToOrder.expressid = orderCard.getExpressId();
                builderExpressNew.price = "" + orderCard.getExpressFee();
                builderExpressNew.wuliuType = orderCard.getSelectedIndex();
                builderExpressNew.id = orderCard.getExpressId();
                builderExpressNew.name = orderCard.getExpressName();
                builderExpressNew.wuliuKm = orderCard.getExpressKm();
                // Recorded for go2Pay, which forwards it to PayTypeAct.
                deliverExpressType = orderCard.getSelectedIndex();
                // For pickup this placeholder time satisfies the time check below. For example, a
                // cart with isTime 1 in mode 0 submits the placeholder, while mode 1 with an empty
                // time stops with a toast.
                if (orderCard.getSelectedIndex() == 0) {
                    orderCard.setDeliveryTime("0000-00-00 00:00-00:00");
                }

                // With isTime 0 no time is sent, and peiSong_time keeps its earlier value.
                if (orderCard.getCart().isTime == 0) {// 店铺不允许选择配送时间
                } else {
                    if (orderCard.getDeliveryTime().equals("")) {
                        Toast.makeText(this, "请添加配送时间", Toast.LENGTH_LONG).show();
                        return;
                    }
                    builderCartToOrder.time = orderCard.getDeliveryTime();
                    peiSong_time = builderCartToOrder.time;
                }

                // Stores with isSeat set to 1 require a chosen seat id before the order can be
                // submitted.
                if (orderCard.getCart().isSeat != null && orderCard.getCart().isSeat == 1) {// 有座位
                    if (TextUtils.isEmpty(orderCard.getGoodsSeat().id)) {
                        Toast.makeText(this, "请选择座位", Toast.LENGTH_LONG).show();
                        return;
                    }
                }


                // The pay label decides both the payType that is sent and whether go2Pay later
                // opens the pay-type screen.
                if (orderCard.getPayTypeLabel().equals("在线支付")) {
                    builderCartToOrder.payType = 1;
                    payType = 1;
                    isOffline = true;
                } else {
                    builderCartToOrder.payType = 2;
                    payType = 2;
                    isOffline = false;
                }

                // Without a coupon, strCouponId and userCouponIds keep their earlier values, which
                // start as empty strings.
                if (orderCard.getData().coupon != null) {
                    strCouponId = orderCard.getData().coupon.id;
                    builderCartToOrder.couponId = orderCard
                            .getData().coupon.id;
                    userCouponIds = orderCard.getData().coupon.userCouponId;
                }
                // Each goods item in the cart becomes one MStoreCart entry that carries only its
                // id.
                for (MCart item : orderCard.getData().goods) {
                    MStoreCart builderStoreCart = new MStoreCart();
                    builderStoreCart.id = item.id;
                    builderCartToOrder.cart.add(builderStoreCart);
                }
                builderCartToOrder.seat = orderCard.getGoodsSeat().id;
                // An empty red packet id is sent as null rather than as an empty string.
                builderCartToOrder.shareRedpacketId = TextUtils.isEmpty(orderCard.getRedPacketId()) ? null : orderCard.getRedPacketId();
                builderOrder.store.add(builderCartToOrder);
            }

        }

        // The same strIds test as in initView decides between the positional single-order call and
        // the cart order call.
        if (strIds == null || strIds.equals("")) {
            LoadingShow = true;
            // The arguments are positional, so their order must match the request's parameter
            // list. The reply goes to MAddSingleOrder.
            ProtoFactory.createCreatePayOrder().send(
                    getActivity(),
                    this,
                    "MAddSingleOrder",
                    (double) payType,
                    strGoodsId,
                    Double.valueOf(goodNum),
                    isCredit,
                    strCouponId,
                    0.00,
                    strAddressId,
                    guige,
                    strMsg,
                    builderExpressNew.id,
                    builderExpressNew.price,
                    (double) builderExpressNew.wuliuType,
                    builderExpressNew.wuliuKm, 0.00,
                    guigeId,
                    fid,
                    peiSong_time,
                    seatId,
                    TextUtils.isEmpty(shareRedPakcetId) ? null
                            : shareRedPakcetId, pintuanid,
                    (double) isptuan);
        } else {
            LoadingShow = true;
            // Sends the address, pintype and one store entry per card; the reply goes to
            // MAddOrder.
            ProtoFactory.createAddOrder().send(getActivity(), this,
                    "MAddOrder", builderOrder);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener.
        if (v.getId() == R.id.confirmorder_btntijiao) {//点击提交
            try {
                // Exceptions from doSubmit, such as a failed number parse, are printed and shown
                // as a short message, and the screen stays open.
                doSubmit();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "提交失败", Toast.LENGTH_LONG).show();
            }
        }
    }
}
