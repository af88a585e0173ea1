/*
 * Shows a coupon for a physical item as a QR code and waits for it to be redeemed. create reads
 * the coupon id from the host activity's intent and requests its details. The reply handler fills
 * two text views, draws the QR code from qrInfo and starts a timer that asks the server every 1.5
 * seconds whether that code has been redeemed. The timer is cancelled on pause and started again
 * on resume once details have loaded. A confirmed redemption shows a toast, sends message 121 to
 * FrgWodeYouhuiquan and closes this screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetia.psocial.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2RealGoodsCoupon;
import com.daltetia.common.proto.ProtoFactory;

import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 实物兑换券
 */
public class FrgClSwquan extends BaseFrg {

    private String mid;
    /**
     * Polling timer. It is null before the first detail reply and after onPause, and that null is
     * how onResume tells that polling must be started again.
     */
    private Timer mtimer;
    private TimerTask timerTask;
    public TextView swquan_tv_dhsjia;
    public TextView swquan_tv_goodsname;
    public TextView swquan_tv_title;
    public LinearLayout swquan_llayout_dhbma;
    public TextView swquan_tv_dhbma;
    public ImageView swquan_imgv_qcode;
    /**
     * Coupon from the detail reply. It stays null until a reply with code 0 arrives, so onResume
     * does not poll before qrInfo is known.
     */
    private MV2RealGoodsCoupon rent;

    /**
     * 二维码图片大小 px
     */
    private static final int QR_WIDTH = 200;
    private static final int QR_HEIGHT = 200;

    private void findVMethod() {
        swquan_tv_dhsjia = (TextView) findViewById(R.id.swquan_tv_dhsjia);
        swquan_tv_goodsname = (TextView) findViewById(R.id.swquan_tv_goodsname);
        swquan_tv_title = (TextView) findViewById(R.id.swquan_tv_title);
        swquan_llayout_dhbma = (LinearLayout) findViewById(R.id.swquan_llayout_dhbma);
        swquan_tv_dhbma = (TextView) findViewById(R.id.swquan_tv_dhbma);
        swquan_imgv_qcode = (ImageView) findViewById(R.id.swquan_imgv_qcode);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_swquan);
        // Read from the host activity's intent, not from fragment arguments, and null if the extra
        // is absent.
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }


    public void loaddata() {
        // The string matches the name of the reply handler V2MRealGoodsCouponDetail below.
        ProtoFactory.createGetRealGoodsCouponDetail().load(getActivity(), this, "V2MRealGoodsCouponDetail", mid);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mtimer != null) {
            mtimer.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mtimer != null) {
            mtimer.cancel();
            // Nulling the field lets onResume start polling again; cancel alone would leave the
            // field non-null.
            mtimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null timer means polling is already running, and a null rent means there is no
        // qrInfo yet; in that case the detail handler starts polling itself.
        if (mtimer == null && rent != null) {
            isPay(rent.qrInfo);
        }
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("实物券兑换");
    }

    public void V2MRealGoodsCouponDetail(ApiResult api) {
        // Only code 0 is handled; any other result leaves the QR image empty and starts no
        // polling.
        if (api.getCode() == 0) {
            rent = (MV2RealGoodsCoupon) api.getData();
            swquan_tv_goodsname.setText(rent.storeName);
            swquan_tv_title.setText(rent.name);
            setQcodeImgv(rent.qrInfo);
            isPay(rent.qrInfo);
        }
    }

    /**
     * 定时查询该券是否已核销
     */
    public void isPay(final String qrInfo) {
        // The first check runs 1500 ms after this call and then every 1500 ms until cancel. The
        // task runs on the Timer's own thread, not the UI thread.
        mtimer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ProtoFactory.createGoodsCouponIsOk().load(getActivity(), FrgClSwquan.this, "getApiV2GoodsCouponIsOk", qrInfo);
            }
        };
        mtimer.schedule(timerTask, 1500, 1500);
    }

    public void getApiV2GoodsCouponIsOk(ApiResult api) {
        if (api.getCode() == 0) {
            MRet rent = (MRet) api.getData();
            // A top-level code 0 only means the request went through. Redemption is confirmed by
            // code 0 in the returned MRet; any other value keeps the timer polling.
            if (rent.code == 0) {
                if (mtimer != null) {
                    mtimer.cancel();
                }
                Toast.makeText(getActivity(), "核销成功", Toast.LENGTH_LONG).show();
                FrameworkInit.executor.send("FrgWodeYouhuiquan", 121, "");
                finish();
            }
        }
    }


    /**
     * 生成二维码图片到ImageView
     *
     * @param content
     */
    public void setQcodeImgv(String content) {
        try {
            // Null or empty content produces no bitmap and leaves the ImageView as it was.
            if (content == null || "".equals(content)) {
                return;
            }
            if (content.length() < 1) {
                return;
            }

            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint makes non-ASCII content encode as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            System.out.println("w:" + matrix.getWidth() + "h:" + matrix.getHeight());
            // Row-major buffer: pixel (x, y) sits at y * 200 + x, so (3, 2) is index 403, out of
            // 40000 entries.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black (alpha 0xff) and unset ones opaque
                        // white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            swquan_imgv_qcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // An encoding failure is only logged; the view keeps its previous image.
            e.printStackTrace();
        }
    }
}
