/*
 * Runs the screen for sending a red packet, from entering the amount to handing the order to
 * payment. The fee rate is fetched when the screen starts. Text watchers and the type checkbox
 * then keep a total, fee included, on screen. A send click checks the fields and uploads the
 * advert image, or an empty file when none was picked. On a successful upload the stored
 * coordinates are reverse geocoded, and the address result triggers the add-red-packet request,
 * whose reply opens PayTypeAct. The steps share state through fields: lat/lng, type, rate,
 * hongbao_amount, num, remark and uploadedImg must all be set before onRegeocodeSearched sends the
 * request.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okio.ByteString;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PhotoPicker;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MPayMixOrder;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.api.SysParamByCodeRequest;
import com.daltetia.common.proto.api.UploadFile;
import com.daltetia.fx.proto.MRedPacketInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.AddRedPacketRequest;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.shoppingcar.util.ToastUtil;

import java.io.File;

/**
 * 红包发送页面
 */
public class FrgHongbaoSend extends BaseFrg implements GeocodeSearch.OnGeocodeSearchListener {
    public LinearLayout ll_area;
    public EditText et_money;
    public TextView tv_tip_free;
    public TextView tv_jine;
    public EditText et_count;
    public TextView tv_total_money;
    public Button btn_send;
    public EditText et_content;
    public MImageView miv_adv;
    public ImageView miv_adv_before;
    public ImageView iv_pin;
    public TextView tv_weifa_tip;
    public TextView tv_area;
    public TextView tv_faqi_tuikuan;
    public CheckBox chk_tip_type;
    /**
     * Both requests are built in loaddata; apiMUploadFile is executed from onSendClick, and
     * apiMAddRedPacket is sent only from onRegeocodeSearched.
     */
    AddRedPacketRequest apiMAddRedPacket;
    UploadFile apiMUploadFile;
    /**
     * After a pick or a send click, this list holds exactly one file: each picker clears it before
     * adding, and onSendClick adds a placeholder only while mFile is null.
     */
    MFileList mFileList = new MFileList();
    MFile mFile;
    String lat;
    String lng;
    /**
     * Displayed total, fee included, kept as the raw Double string; only its first two decimals
     * are shown.
     */
    String amount = "0.00";
    /**
     * Entered amount without the fee, as typed; this is the value sent in the add request and
     * passed on to payment.
     */
    String hongbao_amount;
    /**
     * Fee percentage from MGetRedPacketRateAndRange; until that reply arrives it stays 0, so
     * totals show no fee.
     */
    Double rate = 0.00;
    String remark;
    String img;
    /**
     * Packet count parsed in onSendClick and sent with the add request.
     */
    Double num = 0.00;
    /**
     * 1.00 while chk_tip_type is checked, where et_money holds the total; 2.00 while unchecked,
     * where et_money holds the amount per packet.
     */
    Double type = 1.00;
    private SysParamByCodeRequest apiMSysParamByCode;
    /**
     * Used both as the place picker's request code and as the disposeMsg code that closes this
     * screen.
     */
    public static final int KEY_RESQUTE_CODE = 1;
    private GeocodeSearch geocoderSearch;
    /**
     * Address from the reverse lookup with everything up to the first "市" removed; written only in
     * onRegeocodeSearched.
     */
    private String redPacketAddress;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130968967);
        this.getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initView();
        loaddata();
        super.create(savedInstanceState);
        // The geocoder is first used after an upload succeeds, so creating it here, after the
        // views and requests, is early enough.
        geocoderSearch = new GeocodeSearch(getContext());
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case KEY_RESQUTE_CODE:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    public void loaddata() {

        apiMAddRedPacket = ProtoFactory.createAddRedPacketRequest();
        apiMUploadFile = ProtoFactory.createUploadFile();


        // The string matches the handler MGetRedPacketRateAndRange below, which reads the fee rate
        // and refund days from the reply.
        ProtoFactory.createRedPacketRateAndRangeRequest().send(getContext(), this, "MGetRedPacketRateAndRange");

    }

    private void findVMethod() {
        ll_area = (LinearLayout) findViewById(R.id.ll_area);
        et_money = (EditText) findViewById(R.id.et_money);
        tv_tip_free = (TextView) findViewById(R.id.tv_tip_free);
        tv_jine = (TextView) findViewById(R.id.tv_jine);
        et_count = (EditText) findViewById(R.id.et_count);
        tv_total_money = (TextView) findViewById(R.id.tv_total_money);
        btn_send = (Button) findViewById(R.id.btn_send);
        et_content = (EditText) findViewById(R.id.et_content);
        miv_adv = (MImageView) findViewById(R.id.miv_adv);
        miv_adv_before = (ImageView) findViewById(R.id.miv_adv_before);
        tv_weifa_tip = (TextView) findViewById(R.id.tv_weifa_tip);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_faqi_tuikuan = (TextView) findViewById(R.id.tv_faqi_tuikuan);


        // Prefills the area and coordinates from saved preferences; lat/lng are read only when an
        // address was saved, otherwise they stay null until a place is picked.
        if (LoginHelper.getPref("address") != null) {
            tv_area.setText(LoginHelper.getPref("address"));
            lat = LoginHelper.getPref("latitude");
            lng = LoginHelper.getPref("longitude");
        }
        chk_tip_type = (CheckBox) findViewById(R.id.chk_tip_type);
        iv_pin = (ImageView) findViewById(R.id.iv_pin);

        et_money.requestFocus();
        tv_total_money.requestFocus();


        ll_area.setOnClickListener(this::onAreaClick);

        btn_send.setOnClickListener(this::onSendClick);

        // Recomputes the total on each money edit; et_count has an identical watcher, so a change
        // to either field refreshes it.
        et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // With either field empty, or the amount being only ".", which Double.valueOf
                // would reject, the total resets and sending is disabled.
                if (TextUtils.isEmpty(TextViewUtil.getTrimmedText(et_money))
                        || TextUtils.isEmpty(TextViewUtil.getTrimmedText(et_count))
                        || TextViewUtil.getTrimmedText(et_money).equals(".")) {
                    tv_total_money.setText("￥0.00");
                    btn_send.setEnabled(false);
                    btn_send.setBackgroundResource(2130840372);
                    return;
                }

                // Below 0.1 or a zero count, a toast is shown and the total reset, but amount and
                // the button state are left as they were.
                if (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) < 0.1
                        || Double.valueOf(TextViewUtil.getTrimmedText(et_count)) == 0) {
                    ToastUtil.showToast(getContext(), "金额不能低于0.1元，个数不能为0", 1);
                    tv_total_money.setText("￥0.00");
                    return;
                }

                // Example with rate 2: type 2, count 3, money 1 gives 3 × 1 × 1.02 = 3.06; type 1,
                // money 1 gives 1.02, because the count does not change the total.
                if (type == 2)
                    amount = Integer.valueOf(TextViewUtil.getTrimmedText(et_count)) *
                            (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) * (1 + rate / 100)) + "";
                else
                    amount = Double.valueOf(TextViewUtil.getTrimmedText(et_money)) * (1 + rate / 100) + "";

                hongbao_amount = TextViewUtil.getTrimmedText(et_money);


                // Appending zeros before cutting to two decimals pads short values ("1.5" becomes
                // "1.50") and truncates long ones ("3.0600000000000005" becomes "3.06"), with no
                // rounding.
                if (amount.contains(".")) {

                    int indexOf = amount.lastIndexOf(".");
                    amount += "000";
                    tv_total_money.setText("￥" + amount.substring(0, indexOf + 3));
                } else {
                    amount += ".000";
                    int indexOf = amount.lastIndexOf(".");
                    tv_total_money.setText("￥" + amount.substring(0, indexOf + 3));
                }

                btn_send.setEnabled(true);
                btn_send.setBackgroundResource(2130840371);

            }
        });
        et_count.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(TextViewUtil.getTrimmedText(et_money))
                        || TextUtils.isEmpty(TextViewUtil.getTrimmedText(et_count))
                        || TextViewUtil.getTrimmedText(et_money).equals(".")) {
                    tv_total_money.setText("￥0.00");
                    btn_send.setEnabled(false);
                    btn_send.setBackgroundResource(2130840372);
                    return;
                }

                if (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) < 0.1
                        || Double.valueOf(TextViewUtil.getTrimmedText(et_count)) == 0) {
                    ToastUtil.showToast(getContext(), "金额不能低于0.1元，个数不能为0", 1);
                    tv_total_money.setText("￥0.00");
                    return;
                }

                if (type == 2)
                    amount = Integer.valueOf(TextViewUtil.getTrimmedText(et_count)) *
                            (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) * (1 + rate / 100)) + "";
                else
                    amount = Double.valueOf(TextViewUtil.getTrimmedText(et_money)) * (1 + rate / 100) + "";

                hongbao_amount = TextViewUtil.getTrimmedText(et_money);

                if (amount.contains(".")) {
                    int indexOf = amount.lastIndexOf(".");
                    amount += "000";
                    tv_total_money.setText("￥" + amount.substring(0, indexOf + 3));
                } else {
                    amount += ".000";
                    int indexOf = amount.lastIndexOf(".");
                    tv_total_money.setText("￥" + amount.substring(0, indexOf + 3));
                }

                btn_send.setEnabled(true);
                btn_send.setBackgroundResource(2130840371);
            }
        });

        // When the checkbox changes state, setChecked(true) runs onTipTypeChanged, setting type 1
        // and the matching labels.
        chk_tip_type.setOnCheckedChangeListener(this::onTipTypeChanged);
        chk_tip_type.setChecked(true);

        // The first pick reads the file into mFile, previews it, and hides the placeholder image
        // and its tip; if the read throws, nothing changes.
        miv_adv_before.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.getPhoto(getContext(), (path, W, H) -> {
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            mFile = new MFile(ByteString.of(ActivityLauncher
                                    .readFile(new File(path))), "adv.png");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        mFileList.file.clear();
                        mFileList.file.add(mFile);
                        miv_adv.setObj("file:///" + path);


                        miv_adv_before.setVisibility(View.GONE);
                        miv_adv_before.setClickable(false);
                        tv_weifa_tip.setVisibility(View.GONE);
                    }
                }, 618, 335, 618, 335);
            }
        });

        // Picks a replacement after the first; it also hides the placeholder if that is still
        // visible.
        miv_adv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.getPhoto(getContext(), new PhotoPicker.PhotoResultListener() {

                    @Override
                    public void onPhotoResult(String path, int W, int H) {
                        if (!TextUtils.isEmpty(path)) {
                            if (miv_adv_before.getVisibility() == View.VISIBLE) {
                                miv_adv_before.setVisibility(View.GONE);
                                miv_adv_before.setClickable(false);
                                tv_weifa_tip.setVisibility(View.GONE);
                            }
                            try {
                                mFile = new MFile(ByteString.of(ActivityLauncher
                                        .readFile(new File(path))), "adv.png");
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            mFileList.file.clear();
                            mFileList.file.add(mFile);
                            miv_adv.setObj("file:///" + path);
                        }
                    }
                }, 618, 335, 618, 335);
            }
        });
    }

    final void onAreaClick(View v) {
        // The map place picker answers the chosen PoiItem under "data".
        this.getActivity().startActivityForResult(new Intent(getActivity(), com.daltetia.shoppingcar.act.ActSelectAddress.class), KEY_RESQUTE_CODE);
    }

    /**
     * Validates in order: area, amount present, amount above 0, amount at least 0.1, count
     * present, count above 0. The first failure shows a hint and stops.
     */
    final void onSendClick(View v) {
        // Without a picked image, an empty file still goes into the upload so the chain continues
        // to MUploadFile.
        if (mFile == null) {
            mFile = new MFile(ByteString.of(new byte[0]), "adv.png");
            mFileList.file.add(mFile);
        }

        if (TextViewUtil.checkEmptyWithHint(tv_area, true)) {
            return;
        } else if (TextViewUtil.checkEmptyWithHint(et_money, true)) {
            return;
        } else if (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) <= 0) {
            ActivityLauncher.showToast("请输入红包金额", FrgHongbaoSend.this.getContext());
            return;
        } else if (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) < 0.1) {
            ActivityLauncher.showToast("红包金额不能低于0.1元", FrgHongbaoSend.this.getContext());
            return;
        } else if (TextViewUtil.checkEmptyWithHint(et_count, true)) {
            return;
        } else if (Integer.valueOf(TextViewUtil.getTrimmedText(et_count)) <= 0) {
            ActivityLauncher.showToast("红包个数要大于0个", FrgHongbaoSend.this.getContext());
            return;
        }
        num = Double.valueOf(TextViewUtil.getTrimmedText(et_count));

        // For type 1 each packet must average at least 0.1: 0.5 over 6 packets gives about 0.083
        // and is rejected; type 2 already checked the per-packet amount above.
        if (type != 2 && Double.valueOf(TextViewUtil.getTrimmedText(et_money)) / num < 0.1) {
            ActivityLauncher.showToast("红包金额不能低于0.1元", FrgHongbaoSend.this.getContext());
            return;
        }

        remark = TextViewUtil.getTrimmedText(et_content);

        // Starts the chain MUploadFile, then onRegeocodeSearched, then MAddRedPacket.
        apiMUploadFile.execute(getContext(), this, "MUploadFile", mFileList);

        // Sending stays disabled while the chain runs; it is re-enabled by a failed address lookup
        // or by onResume.
        btn_send.setEnabled(false);
        btn_send.setBackgroundResource(2130840372);
    }

    /**
     * Upload result message, stored so onRegeocodeSearched can send it as the image.
     */
    private String uploadedImg;

    /**
     * Only a zero code with data continues; any other reply leaves the button disabled and nothing
     * is sent.
     */
    public void MUploadFile(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet data = (MRet) api.getData();
            // The address lookup is asynchronous. Its result is written to redPacketAddress only
            // in onRegeocodeSearched.
            // data.msg from the upload result goes into the request together with the entered
            // amount, which excludes the fee; onRegeocodeSearched sends it once the address is known.
            uploadedImg = data.msg;
            getAddress(new LatLonPoint(Double.valueOf(lat), Double.valueOf(lng)));
        }
    }

    /**
     * The result arrives in onRegeocodeSearched through the listener set in create.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng(经纬度)，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Checked means type 1 with the label "总金额"; unchecked means type 2 with the label for the
     * amount of one packet. The total is then recomputed for the new type.
     */
    final void onTipTypeChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            type = 1.00;
            tv_jine.setText("总金额");
            chk_tip_type.setText(Html.fromHtml("当前为拼手气红包，<font color=" + getContext().getResources().getColor(2131689495) + ">改为普通红包</font>"));
        } else {
            type = 2.00;
            tv_jine.setText("单个红包金额");
            chk_tip_type.setText(Html.fromHtml("当前为普通红包，<font color=" + getContext().getResources().getColor(2131689495) + ">改为拼手气红包</font>"));
        }

        // When either field is empty, amount keeps its previous value and is shown again.
        if (!TextUtils.isEmpty(TextViewUtil.getTrimmedText(et_money))
                && !TextUtils.isEmpty(TextViewUtil.getTrimmedText(et_count))) {
            // For type 2 a count of 0 forces "0.00" instead of multiplying.
            if (type == 2) {
                if (Integer.valueOf(TextViewUtil.getTrimmedText(et_count)) == 0)
                    amount = "0.00";
                else
                    amount = Integer.valueOf(TextViewUtil.getTrimmedText(et_count)) *
                            (Double.valueOf(TextViewUtil.getTrimmedText(et_money)) * (1 + rate / 100)) + "";
            } else
                amount = Double.valueOf(TextViewUtil.getTrimmedText(et_money)) * (1 + rate / 100) + "";
        }

        // Copied even when empty, so hongbao_amount always mirrors the field after a toggle.
        hongbao_amount = TextViewUtil.getTrimmedText(et_money);

        if (amount.contains(".")) {
            int indexOf = amount.lastIndexOf(".");
            amount += "000";
            tv_total_money.setText("￥" + amount.substring(0, indexOf + 3));//金额
        } else {
            amount += ".000";
            int indexOf = amount.lastIndexOf(".");
            tv_total_money.setText("￥" + amount.substring(0, indexOf + 3));
        }

        // The pin icon is shown only in type 1.
        iv_pin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the order from the reply to PayTypeAct. The price is used for both "price" and
     * "alltotal", and "onlyHongbaoAmount" carries the entered amount without the fee.
     */
    public void MAddRedPacket(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MPayMixOrder data = (MPayMixOrder) api.getData();

            Intent intent = new Intent(getActivity(), PayTypeAct.class);
            intent.putExtra("ids", data.ids);
            intent.putExtra("offline", data.offline);
            intent.putExtra("price", data.price);
            intent.putExtra("alltotal", data.price);
            // A double 2.00, not an int, is put here, so the receiver must read it as a double.
            intent.putExtra("type", 2.00);
            intent.putExtra("area", TextViewUtil.getTrimmedText(tv_area));
            intent.putExtra("from", "person");
            intent.putExtra("onlyHongbaoAmount", hongbao_amount);

            getActivity().startActivity(intent);
        }
    }

    /**
     * userRate is parsed as a percentage: "2" gives a factor of 1.02 in the totals. The refund
     * text uses data.day.
     */
    public void MGetRedPacketRateAndRange(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRedPacketInfo data = (MRedPacketInfo) api.getData();
            rate = Double.valueOf(data.userRate);
            tv_tip_free.setText(Html.fromHtml("收取 <font color="
                    + getContext().getResources().getColor(2131689495) + ">"
                    + data.userRate + " %</font>服务费"));

            Log.i(FrgHongbaoSend.class.getSimpleName().toString(), "服务费rate为：" + rate);
            tv_faqi_tuikuan.setText("未领取的红包，将于" + data.day + "天后发起退款");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case KEY_RESQUTE_CODE:
                // On success the picked PoiItem is read from the "data" extra.
                if (this.getActivity().RESULT_OK == resultCode && data != null) {
                    com.amap.api.services.core.PoiItem poi = (com.amap.api.services.core.PoiItem) data.getExtras().get("data");
                    // Drops the text up to the first "市"; if there is none, indexOf is -1 and
                    // substring(0) keeps the whole title.
                    int indexOf = poi.getTitle().indexOf("市");
                    tv_area.setText(poi.getTitle().substring(indexOf + 1, poi.getTitle().length()));
                    LatLonPoint latLonPoint = poi.getLatLonPoint();
                    lat = latLonPoint.getLatitude() + "";
                    lng = latLonPoint.getLongitude() + "";
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Any nonzero code, or a missing address, counts as failure: sending is re-enabled so the
        // user can retry, and no add request goes out.
        if (rCode != 0 || result == null
                || result.getRegeocodeAddress() == null
                || result.getRegeocodeAddress().getFormatAddress() == null) {
            ActivityLauncher.showToast("获取地址失败，请重试", FrgHongbaoSend.this.getContext());
            btn_send.setEnabled(true);
            btn_send.setBackgroundResource(2130840371);
            return;
        }
        redPacketAddress = result.getRegeocodeAddress().getFormatAddress();
        // Trimmed the same way as the picked title; with no "市" the full address is kept.
        int indexOf = redPacketAddress.indexOf("市");
        redPacketAddress = redPacketAddress.substring(indexOf + 1, redPacketAddress.length());
        // Sends every value collected earlier; the reply goes to MAddRedPacket.
        apiMAddRedPacket.sendRequest(getContext(), this, "MAddRedPacket", lat, lng, hongbao_amount, num,
                type, remark, uploadedImg, redPacketAddress);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the screen comes back, for example from payment, sending is re-enabled if area,
        // amount and count are filled and the amount is not just ".".
        if(!TextViewUtil.checkEmpty(tv_area) && !TextViewUtil.checkEmpty(et_money)
                && !TextViewUtil.checkEmpty(et_count) && !TextViewUtil.getTrimmedText(et_money).equals(".")){
            btn_send.setEnabled(true);
            btn_send.setBackgroundResource(2130840371);
        }
    }
}
