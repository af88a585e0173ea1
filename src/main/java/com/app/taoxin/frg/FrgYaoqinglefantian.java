/*
 * Builds an invite screen with a banner carousel, the user's invite code and count, a
 * server-supplied description, a QR code carrying the user id, and a list of invite earnings.
 * loaddata starts four asynchronous requests. Each request names a handler by string, matching a
 * method below that takes the ApiResult. Every handler ignores replies with a non-zero code or
 * null data. The coupon request only decides whether the earnings list or the empty image is
 * shown; the list then loads its own pages. Message 103 repeats that check.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.adapter.InviteLunBoAdapter;
import com.app.taoxin.provider.UserInviteCouponSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MInviteLunBoList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserInviteCouponList;
import com.daltetia.common.proto.api.UserInviteCouponList;
import com.daltetia.fx.proto.ProtoFactory;

import java.util.Hashtable;

/**
 * 邀请乐翻天
 */
public class FrgYaoqinglefantian extends BaseFrg {
    public TextView tv_wodeyaoqingma;
    public ImageView iv_xiazai;
    public TextView tv_yaoqingma;
    public TextView tv_yaoqing_num;
    public TextView yaoqing_tv_dic;
    public MImageView miv_jiange;//间隔view
    public MImageView miv_jilu;//收益详情记录
    public MImageView miv_kong;//无数据时显示
    public MImageView miv_qingdan;//收益详情条目清单
    public LinearLayout ll_erweima;
    public CirleCurr mCirleCurr;
    public MPageListView mMPageListView;
    /**
     * 1600×1600 gives 2,560,000 pixels. The int buffer in create2Code and the ARGB_8888 bitmap
     * each take 2,560,000 × 4 = 10,240,000 bytes.
     */
    private static final int QR_WIDTH = 1600;
    private static final int QR_HEIGHT = 1600;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yaoqinglefantian);
        // initView must come first, since the reply handlers write into the views it binds.
        initView();
        loaddata();
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("邀请赚翻天");
    }

    /**
     * 获取轮播图、用户信息以及描述
     */
    public void loaddata() {
        // The reply arrives in MInviteLunBoList, which builds the carousel adapter.
        ProtoFactory.createInviteLunBoListRequest().execute(getContext(), this, "MInviteLunBoList");
        ProtoFactory.createGetUserInfoRequest().execute(getContext(), this, "UserInfo");
        // The code string selects which system parameter is fetched. Its msg becomes the
        // description text in MSysParamByCode.
        ProtoFactory.createSysParamByCodeRequest().execute(getActivity(), this, "MSysParamByCode", "sg@askinfo");//获取描述
        checkHasCoupon();

    }

    /**
     * 邀请赚翻天轮播图 描述
     */
    public void MInviteLunBoList(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MInviteLunBoList mInviteLunBoList = (MInviteLunBoList) result.getData();
            // A fresh adapter is set on each successful reply, replacing the previous banner data.
            mCirleCurr.setAdapter(new InviteLunBoAdapter(getContext(), mInviteLunBoList.InviteLunBo));
        }
    }



    /**
     * 我的邀请码 我的邀请人数
     */
    public void UserInfo(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MUser mUser = (MUser) result.getData();
            tv_yaoqingma.setText(mUser.id);
            // invite is turned into text with + "" so setText does not take it as a resource id.
            tv_yaoqing_num.setText(mUser.invite + "");
        }

    }

    public void MSysParamByCode(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MRet mRet = (MRet) result.getData();
            // A null msg leaves the layout's default description in place.
            if (mRet.msg != null)
                yaoqing_tv_dic.setText(mRet.msg);
        }
    }

    /**
     * 签单明细中是否有数据
     */
    public void checkHasCoupon() {
        // This is a probe request for page 1 with limit 10, showing the loading indicator. Its
        // reply only tells MUserInviteCouponList whether any rows exist.
        UserInviteCouponList userInviteCouponList = ProtoFactory.createUserInviteCouponList();
        userInviteCouponList.setShowLoading(true);
        userInviteCouponList.setPage(1l);
        userInviteCouponList.setLimit(10l);
        userInviteCouponList.execute(getContext(), this, "MUserInviteCouponList");
    }

    public void MUserInviteCouponList(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MUserInviteCouponList mUserInviteCoupon = (MUserInviteCouponList) result.getData();
            int size = mUserInviteCoupon.UserInviteCouponInfo.size();
            // With at least one row, the list takes over. Pull is disabled, rows are formatted by
            // UserInviteCouponSource, and a separately prepared request lets the list fetch its
            // own pages on reload.
            if (size > 0) {
                miv_kong.setVisibility(View.GONE);
                mMPageListView.setVisibility(View.VISIBLE);
                mMPageListView.setCanPull(false);
                mMPageListView.setDataFormat(new UserInviteCouponSource());
                mMPageListView.setApiUpdate(ProtoFactory.createUserInviteCouponList().prepare());
                mMPageListView.reload();
            } else {
                // Only the empty image is shown here; the list's visibility is left as it was.
                miv_kong.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Runs once from initView. It binds every view, draws the QR code and wires the two image
     * buttons to their screens.
     */
    private void findVMethod() {
        // This id comes from the com.daltetia.psocial resource class, not this app's R.
        mCirleCurr = (CirleCurr) findViewById(com.daltetia.psocial.R.id.mCirleCurr);
        tv_wodeyaoqingma = (TextView) findViewById(R.id.tv_wodeyaoqingma);
        tv_yaoqingma = (TextView) findViewById(R.id.tv_yaoqingma);
        miv_jiange = (MImageView) findViewById(R.id.miv_jiange);
        tv_yaoqing_num = (TextView) findViewById(R.id.tv_yaoqing_num);
        ll_erweima = (LinearLayout) findViewById(R.id.ll_erweima);
        iv_xiazai = (ImageView) findViewById(R.id.iv_xiazai);
        miv_jilu = (MImageView) findViewById(R.id.miv_jilu);
        miv_qingdan = (MImageView) findViewById(R.id.miv_qingdan);
        miv_kong = (MImageView) findViewById(R.id.miv_kong);
        mMPageListView = (MPageListView) findViewById(R.id.mylistview);//收益列表
        yaoqing_tv_dic = (TextView) findViewById(R.id.yaoqing_tv_dic);//描述

        // The QR text is "share=" plus the user id; a null id becomes "share=null" through string
        // concatenation. create2Code returns null on failure, which leaves the image empty.
        iv_xiazai.setImageBitmap(create2Code("share="+AppConfig.userId));
        //收益详情记录
        miv_jilu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the earnings record screen hosted in TitleAct.
                ActivityLauncher.startActivity(getContext(), FrgClYaoqinglist.class, TitleAct.class);
            }
        });
        //收益详情清单
        miv_qingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the earnings detail screen hosted in TitleAct.
                ActivityLauncher.startActivity(getContext(), FrgClYaoqingdetails.class, TitleAct.class);
            }
        });

    }

    private void initView() {
        findVMethod();

    }

    /**
     * 创建自定义二维码
     */
    private Bitmap create2Code(String url) {
        try {
            QRCodeWriter writer = new QRCodeWriter();

            // CHARACTER_SET utf-8 makes ZXing encode any non-ASCII content as UTF-8 bytes.
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // ZXing scales the QR modules to fill the requested 1600×1600, so each matrix cell
            // maps to one output pixel.
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // Pixels are stored row-major at y * QR_WIDTH + x; for example x=5, y=2 lands at
            // 2*1600+5 = 3205.
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];
            for (int y = 0; y < QR_HEIGHT; y++) {
                for (int x = 0; x < QR_WIDTH; x++) {
                    if (bitMatrix.get(x, y)) {
                        // A set module becomes opaque black, and every other cell becomes opaque
                        // white.
                        pixels[y * QR_WIDTH + x] = 0xff000000;
                    } else {
                        pixels[y * QR_WIDTH + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            // The stride equals QR_WIDTH because each buffer row holds exactly one bitmap row.
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            // The coupon check runs in loaddata and again when message 103 arrives.
            case 103:
                // Re-running the probe lets a reply with rows switch from the empty image to a
                // reloaded list.
                checkHasCoupon();
                break;
        }
    }
}
