/*
 * Shows one group-buy product and lets the user order it alone or in a group, collect it, open its
 * store or chat with the store. The product id mid comes from the launching intent. loaddata
 * requests the detail and a list of related goods for that id, and each request names the method
 * here that takes its result. V2MPinGoodsDetail fills the views and wires the listeners that need
 * the loaded goods, while onClick handles the two price bars. Message 1001 replaces mid with
 * another product and reloads the same screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.app.taoxin.act.ActClPindaning;
import com.app.taoxin.adapter.PinGoodsAdapter;
import com.app.taoxin.adapter.PinGroupRowAdapter;
import com.app.taoxin.adapter.ImageAdapter3;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.MyGridViews;
import com.app.taoxin.view.MyListView;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.taobao.openimui.F;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MV2PinGoods;
import com.daltetia.common.proto.MV2PinGoodsList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FrgClPintuandetail extends BaseFrg {

    public ScrollView pintuandetail_sllview;
    public CirleCurr pintuandetail_cirlecurr;
    public TextView pintuandetail_tv_price, pintuandetail_tv_oldprice;
    public TextView pintuandetail_tv_people, pintuandetail_tv_title;
    public TextView pintuandetail_tv_pdnum, pintuandetail_tv_more;
    public MyListView pintuandetail_listv_ptnum;
    public MImageView pintuandetail_mimg_storehead;
    public TextView pintuandetail_tv_storetitle, pintuandetail_tv_storedisc;
    public TextView pintuandetail_tv_jdian;
    public WebView pintuandetail_webv_info;
    public MyGridViews pintuandetail_mygridv;
    public RelativeLayout pintuandetail_relayout_bottom;
    public CheckBox pintuandetail_cbox_collect;
    public TextView pintuandetail_tv_lxsjia;
    public LinearLayout pintuandetail_llayout_ptprice;
    public TextView pintuandetail_tv_ptprice, pintuandetail_tv_ddprice;
    public LinearLayout pintuandetail_llayout_ddprice;
    /**
     * Current product id. create sets it and disposeMsg replaces it. Both loads, collect and the
     * order intents read it, so every action follows the product shown last.
     */
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.frg_cl_pintuandetail);
        mid = getActivity().getIntent().getStringExtra("mid");
        this.initView();
        this.loaddata();
    }

    @Override
    public void disposeMsg(int id, Object obj) {
        // Message 1001 carries an MV2PinGoods. Scrolling to the top first makes the new product
        // start at its banner, not where the old one was left.
        if (id == 1001) {
            mid = ((MV2PinGoods) obj).id;
            pintuandetail_sllview.scrollTo(0, 0);
            this.loaddata();
        }
    }

    private void initView() {
        this.findVMethod();
    }

    private void findVMethod() {
        pintuandetail_sllview = (ScrollView) this.findViewById(R.id.pintuandetail_sllview);
        pintuandetail_cirlecurr = (CirleCurr) this.findViewById(R.id.pintuandetail_cirlecurr);
        pintuandetail_tv_price = (TextView) this.findViewById(R.id.pintuandetail_tv_price);
        pintuandetail_tv_oldprice = (TextView) this.findViewById(R.id.pintuandetail_tv_oldprice);
        pintuandetail_tv_people = (TextView) this.findViewById(R.id.pintuandetail_tv_people);
        pintuandetail_tv_title = (TextView) this.findViewById(R.id.pintuandetail_tv_title);
        pintuandetail_tv_pdnum = (TextView) this.findViewById(R.id.pintuandetail_tv_pdnum);
        pintuandetail_tv_more = (TextView) this.findViewById(R.id.pintuandetail_tv_more);
        pintuandetail_listv_ptnum = (MyListView) this.findViewById(R.id.pintuandetail_listv_ptnum);
        pintuandetail_mimg_storehead = (MImageView) this.findViewById(R.id.pintuandetail_mimg_storehead);
        pintuandetail_tv_storetitle = (TextView) this.findViewById(R.id.pintuandetail_tv_storetitle);
        pintuandetail_tv_storedisc = (TextView) this.findViewById(R.id.pintuandetail_tv_storedisc);
        pintuandetail_tv_jdian = (TextView) this.findViewById(R.id.pintuandetail_tv_jdian);
        pintuandetail_webv_info = (WebView) this.findViewById(R.id.pintuandetail_webv_info);
        pintuandetail_mygridv = (MyGridViews) this.findViewById(R.id.pintuandetail_mygridv);
        pintuandetail_relayout_bottom = (RelativeLayout) this.findViewById(R.id.pintuandetail_relayout_bottom);
        pintuandetail_cbox_collect = (CheckBox) this.findViewById(R.id.pintuandetail_cbox_collect);
        pintuandetail_tv_lxsjia = (TextView) this.findViewById(R.id.pintuandetail_tv_lxsjia);
        pintuandetail_llayout_ptprice = (LinearLayout) this.findViewById(R.id.pintuandetail_llayout_ptprice);
        pintuandetail_tv_ptprice = (TextView) this.findViewById(R.id.pintuandetail_tv_ptprice);
        pintuandetail_llayout_ddprice = (LinearLayout) this.findViewById(R.id.pintuandetail_llayout_ddprice);
        pintuandetail_tv_ddprice = (TextView) this.findViewById(R.id.pintuandetail_tv_ddprice);
        // The fragment itself handles these two clicks, and onClick tells them apart by view id.
        pintuandetail_llayout_ddprice.setOnClickListener(this);
        pintuandetail_llayout_ptprice.setOnClickListener(this);
    }

    public void loaddata() {
        ProtoFactory.createGetPinGoodsDetail().load(getActivity(), this, "V2MPinGoodsDetail", mid);
        ProtoFactory.createGuessPinGoodsList().load(getActivity(), this, "V2MGuessPinGoodsList", mid);
    }

    /**
     * Sends the collect change for mid with a fixed first argument of 1.0 and the given type. The
     * checkbox passes 1 or 2 as the type, and the answer arrives in MEditCollect.
     */
    public void collect(double type) {
        com.daltetia.fx.proto.ProtoFactory.createEditCollect().load(getActivity(), this, "MEditCollect", Double.valueOf(1.0), mid, Double.valueOf(type));
    }

    public void V2MPinGoodsDetail(final ApiResult result) {
        if (result.getCode() == 0) {
            // goods is final, so the listeners created below keep using this result's store and
            // groups even after disposeMsg changes mid.
            final MV2PinGoods goods = (MV2PinGoods) result.getData();
            List<String> imgs = new ArrayList<String>();
            // goods.imgs holds comma-separated image addresses. For example, "a.jpg,b.jpg" splits
            // into two entries, one per banner page.
            for (int i = 0; i < goods.imgs.split(",").length; i++) {
                imgs.add(goods.imgs.split(",")[i]);
            }
            // The indicator colours are set only when there is at least one image.
            if(imgs.size()>0) {
                pintuandetail_cirlecurr.setFillColor(getActivity().getResources().getColor(com.daltetia.psocial.R.color.E1));
                pintuandetail_cirlecurr.setPageColor(getActivity().getResources().getColor(com.daltetia.psocial.R.color.E4));
            }
            ImageAdapter3 adapter = new ImageAdapter3(getActivity(), imgs);
            pintuandetail_cirlecurr.setAdapter(adapter);
            pintuandetail_tv_price.setText("¥" + goods.price);
            pintuandetail_tv_oldprice.setText("¥" + goods.oldPrice);
            // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and draws the old
            // price struck through.
            pintuandetail_tv_oldprice.getPaint().setFlags(pintuandetail_tv_oldprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            pintuandetail_tv_title.setText(goods.name);
            // For example, sellcnt 12 and count 3 give "已拼12件  3人团".
            pintuandetail_tv_people.setText("已拼" + goods.sellcnt + "件  " + goods.count + "人团");
            pintuandetail_tv_pdnum.setText(goods.nowPing + "人正在拼单，可直接参与");
            pintuandetail_mimg_storehead.setObj(goods.storeimg);
            // With a WebViewClient set, links tapped in the description open inside this WebView
            // instead of a browser.
            pintuandetail_webv_info.setWebViewClient(new WebViewClient());
            // Content that starts with "http" is loaded as a full address. Anything else is
            // treated as a path on the server: "/goods/7" becomes the base URL followed by
            // "/goods/7".
            if (goods.content.startsWith("http"))
                pintuandetail_webv_info.loadUrl(goods.content);
            else
                pintuandetail_webv_info.loadUrl(ServerConfig.getBaseUrl() + goods.content);
            pintuandetail_tv_storetitle.setText(goods.storename);
            pintuandetail_tv_storedisc.setText("商品数量" + goods.goodscnt);
            // The single-order bar shows the old price and the group bar shows the group price,
            // the same values as in the header.
            pintuandetail_tv_ddprice.setText("¥"+goods.oldPrice);
            pintuandetail_tv_ptprice.setText("¥"+goods.price);
            pintuandetail_tv_jdian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the server about the store. MStroeIsNew then picks which detail screen
                    // to open.
                    com.daltetia.fx.proto.ProtoFactory.createStoreIsNewApi().load(getContext(), FrgClPintuandetail.this, "MStroeIsNew", goods.storeId);
                }
            });
            pintuandetail_tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // The whole groups list goes to ActClPindaning as a Serializable extra, while
                    // the list below shows only part of it.
                    intent.putExtra("groups", (Serializable) goods.groups);
                    intent.setClass(getActivity(), ActClPindaning.class);
                    FrgClPintuandetail.this.startActivity(intent);
                }
            });
            // At most the first two groups are shown: five groups give two rows, one group gives
            // one row, and none gives an empty list.
            List list = new ArrayList<>();
            if (goods.groups.size() > 1) {
                list.add(goods.groups.get(0));
                list.add(goods.groups.get(1));
            } else if (goods.groups.size() == 1) {
                list.add(goods.groups.get(0));
            }
            PinGroupRowAdapter adapter1 = new PinGroupRowAdapter(getActivity(), list);
            pintuandetail_listv_ptnum.setAdapter(adapter1);
            pintuandetail_tv_lxsjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // openStoreChat is handed to LoginHelper.requireLogin as the callback, with
                    // the goods from this result captured.
                    LoginHelper.requireLogin(getContext(), (context, callbackTag) -> openStoreChat(goods, context, callbackTag));
                }

                // Does nothing without a storeId. The static F fields are set before
                // the chat intent is built so the chat screen shows this store's name. The
                // conversation id is storeId followed by "@store".
                final void openStoreChat(MV2PinGoods goods, Context context, Object callbackTag) {
                    if (goods.storeId == null) {
                        return;
                    }
                    // 设置聊天界面里的店铺的属性
                    F.showDefStoreName = true;
                    F.defStoreName = goods.storename;
                    YWIMKit imKit = YWAPI.getIMKitInstance();
                    Intent chatIntent = imKit.getChattingActivityIntent(goods.storeId + "@store");
                    startActivity(chatIntent);
                }
            });
            // The listener is removed before the box is set from goods.iscollect and added back
            // afterwards. This way, showing the saved state does not send a collect request.
            pintuandetail_cbox_collect.setOnCheckedChangeListener(null);
            if (goods.iscollect == 1) {
                pintuandetail_cbox_collect.setChecked(true);
            } else {
                pintuandetail_cbox_collect.setChecked(false);
            }
            pintuandetail_cbox_collect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Checked sends type 1 and unchecked sends type 2.
                    collect(isChecked ? 1 : 2);
                }
            });
        }
    }

    public void MEditCollect(ApiResult result) {
        // Only a success code shows the toast. Any other code shows nothing.
        if (result.getCode() == 0) {
            MRet ret = (MRet) result.getData();
            Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_LONG).show();
        }
    }

    public void V2MGuessPinGoodsList(ApiResult result) {
        if (result.getCode() == 0) {
            MV2PinGoodsList list = (MV2PinGoodsList) result.getData();
            // The related goods fill the grid at the bottom of the page.
            PinGoodsAdapter adapter = new PinGoodsAdapter(getActivity(), list.list);
            pintuandetail_mygridv.setAdapter(adapter);
        }
    }

    public void MStroeIsNew(ApiResult result) {
        // This needs a success code and data. ret.code then picks the screen: 0 opens
        // FrgStoreDetail and 1 opens FrgFangchanDetail, each with ret.msg as mid. Any other code
        // opens nothing.
        if (result.getCode() == 0&&result.getData()!=null) {
            MRet ret = (MRet) result.getData();
            if (ret.code == 0) {
                ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, new Object[]{"mid", ret.msg});
            } else if (ret.code == 1) {
                ActivityLauncher.startActivity(getContext(), FrgFangchanDetail.class, TitleAct.class, new Object[]{"mid", ret.msg});
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both bars start ConfirmOrderAct for mid with the same extras except ispdan, which is 2
        // for the group bar and 1 for the single bar. The spec name, spec id and quantity come
        // from AppConfig's static fields.
        Intent intent;
        if (v.getId() == R.id.pintuandetail_llayout_ptprice) {//拼团
            // Without a user id the login screen opens instead, and no order is started.
            if (AppConfig.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(getContext());
                return;
            }
            intent = new Intent(getContext(), ConfirmOrderAct.class);
            intent.putExtra("goods", mid);
            intent.putExtra("ispdan", 2);
            intent.putExtra("guige", AppConfig.specName);
            intent.putExtra("guigeId", AppConfig.specId);
            intent.putExtra("goodNum", AppConfig.goodsNum);
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.pintuandetail_llayout_ddprice) {//点单
            if (AppConfig.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(getContext());
                return;
            }
            intent = new Intent(getContext(), ConfirmOrderAct.class);
            intent.putExtra("goods", mid);
            intent.putExtra("ispdan", 1);
            intent.putExtra("guige", AppConfig.specName);
            intent.putExtra("guigeId", AppConfig.specId);
            intent.putExtra("goodNum", AppConfig.goodsNum);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context mContext) {
        super.setActionBar(actionBar, mContext);
        mHeadlayout.setTitle("拼团");
    }
}
