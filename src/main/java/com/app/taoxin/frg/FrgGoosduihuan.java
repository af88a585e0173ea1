/*
 * Shows the redemption code and QR code for one goods item, then waits for the store to confirm
 * it. create reads mid, gid, title and info from the intent and requests the QR data for gid and
 * mid. V2CouponGoodsQr lists the comma-separated codes, draws msg as a QR bitmap and starts a
 * Timer. The Timer polls the store check with that msg every 1.5 s. When V2StoreCheckQrIsOk sees
 * result code 1, it cancels the Timer, opens the success screen and closes this one; onDestroy
 * also cancels the Timer.
 */
package com.app.taoxin.frg;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.EncodeHintType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.common.BitMatrix;
import com.app.taoxin.adapter.StringAdapter;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MUnoinCouponQr;
import com.daltetia.common.proto.MV2CheckResultGoods;
import com.daltetia.common.proto.ProtoFactory;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyulib.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FrgGoosduihuan extends BaseFrg {

    public LinearLayout goodsduihuan_llayout_dhbma;
    public ImageView goodsduihuan_imgv_qcode;
    public TextView goodsduihuan_tv_info;
    public TextView goodsduihuan_tv_goodsname;
    public TextView goodsduihuan_tv_dhsjia;
    public Headlayout head;
    private String mid;
    private String gid;
    private String title;
    private String info;
    /**
     * The QR message from the server, kept so it can be passed on to the success screen.
     */
    private String qrmsg;
    /**
     * Created by isPay; cancelled either by a code-1 check result or in onDestroy.
     */
    private Timer mtimer;
    private TimerTask timerTask;
    public TextView goodsduihuan_tv_title;

    private void findVMethod() {
        head = (Headlayout) findViewById(R.id.head);
        goodsduihuan_tv_dhsjia = (TextView) findViewById(R.id.goodsduihuan_tv_dhsjia);
        goodsduihuan_tv_goodsname = (TextView) findViewById(R.id.goodsduihuan_tv_goodsname);
        goodsduihuan_tv_title = (TextView) findViewById(R.id.goodsduihuan_tv_title);
        goodsduihuan_llayout_dhbma = (LinearLayout) findViewById(R.id.goodsduihuan_llayout_dhbma);
        goodsduihuan_imgv_qcode = (ImageView) findViewById(R.id.goodsduihuan_imgv_qcode);
        goodsduihuan_tv_info = (TextView) findViewById(R.id.goodsduihuan_tv_info);


        head.setTitle("商品兑换");
        head.bindBackListener(getActivity());
        if (title != null) {
            goodsduihuan_tv_title.setText(title);
        }
        if (info != null) {
            goodsduihuan_tv_goodsname.setText(info);
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Named callback for the request sent in loaddata. A non-zero result code leaves the screen
     * empty and starts no polling.
     */
    public void V2CouponGoodsQr(ApiResult api) {
        if (api.getCode() == 0) {
            MUnoinCouponQr rent = (MUnoinCouponQr) api.getData();
            if (rent.code != null) {
                List<String> strings = new ArrayList<>();
                // For example, a code of "111,222" gives two rows; each row is built by
                // StringAdapter.createItemView and added directly to the layout.
                for (int i = 0; i < rent.code.split(",").length; i++) {
                    strings.add(rent.code.split(",")[i]);
                }
                StringAdapter adapter = new StringAdapter(getActivity(), strings);
                if (goodsduihuan_llayout_dhbma != null) {
                    // Clears the rows left from any earlier reply, so codes are not shown twice.
                    goodsduihuan_llayout_dhbma.removeAllViews();
                }
                for (int i = 0; i < strings.size(); i++) {
                    goodsduihuan_llayout_dhbma.addView(adapter.createItemView(i, null, null));
                }
            }
            // A null or empty msg leaves the QR image blank, but polling still starts with that
            // value.
            setQcodeImgv(rent.msg);
            qrmsg = rent.msg;
            goodsduihuan_tv_info.setText(rent.info);
            isPay(rent.msg);
        }
    }

    //判断付款是否成功
    public void V2StoreCheckQrIsOk(ApiResult api) {
        if (api.getCode() == 0) {
            MV2CheckResultGoods rent = (MV2CheckResultGoods) api.getData();
            // Only code 1 ends polling; any other code leaves the Timer running for the next 1.5 s
            // check.
            if (rent.code == 1) {
                if (mtimer != null) {
                    mtimer.cancel();
                }
                ActivityLauncher.startActivity(getActivity(), FrgClPaysuccessFuli.class, TitleAct.class,
                        "info", rent,"store",info,"qrmsg",qrmsg);
                finish();
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_goodsduihuan);
        mid = getActivity().getIntent().getStringExtra("mid");
        gid = getActivity().getIntent().getStringExtra("gid");
        title = getActivity().getIntent().getStringExtra("title");
        info = getActivity().getIntent().getStringExtra("info");
        initView();
        loaddata();
    }

    //查看二维码是否支付过
    public void isPay(final String qrCode) {
        // Each call creates a new Timer. The earlier one, if any, is no longer referenced by
        // mtimer, so the cancel calls reach only the latest.
        mtimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread. The reply comes back through the method named
                // here, with the QR message as the argument.
                com.daltetia.fx.proto.ProtoFactory.createStoreCheck().send(getActivity(),FrgGoosduihuan.this,"V2StoreCheckQrIsOk",qrCode);
            }
        };
        // The first check runs 1.5 s after the QR is shown, then repeats every 1.5 s until
        // cancelled.
        mtimer.schedule(timerTask, 1500, 1500);
    }

    public void loaddata() {
        ProtoFactory.createCouponGoodsQr().send(getActivity(), this, "V2CouponGoodsQr", gid, mid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mtimer != null) {
            mtimer.cancel();
        }
    }

    /**
     * Size in pixels both of the encoded matrix and of the bitmap it is copied into.
     */
    private static final int QR_WIDTH = 200, QR_HEIGHT = 200;

    //根据一串字符生成二维码
    public void setQcodeImgv(String str) {
        if (str == null || "".equals(str)) {
            return;
        }

        if (str.length(   ) < 1) {
            return;
        }
        try {
            QRCodeWriter qrwriter = new QRCodeWriter();

            // 需要引入zxing包
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();

            // Encodes the text as UTF-8, so non-ASCII content such as Chinese characters is kept
            // intact in the QR code.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码

            BitMatrix bitArray = qrwriter.encode(str, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT,
                    hst);

            System.out.println("w:" + bitArray.getWidth() + "h:" + bitArray.getHeight());
            // Row-major buffer; the module at x = 3, y = 2 lands at index 2 * 200 + 3 = 403. Set
            // modules become opaque black and the rest opaque white.
            int pixels[] = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitArray.get(x, y)) {
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }

            Bitmap mBitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            mBitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            goodsduihuan_imgv_qcode.setImageBitmap(mBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
