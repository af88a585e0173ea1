/*
 * Shows one store's detail page, keyed by the "mid" and "state" intent extras. loaddata requests
 * the store record, which is answered in StoreDetail, and fills the paged list from the
 * module-list API for the same mid. The bottom buttons toggle the collect state, log and dial the
 * store phone, open a chat through KefuClickListener, or open a booking page after login.
 * isCollect is the shared state that StoreDetail, isCollect(), MEditCollect and disposeMsg all
 * read or write. setIsShouChang mirrors it into the icon. The action bar button shares a link to
 * the store once the store record has loaded.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.app.taoxin.login.LoginCallback;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.ModuleListSource;
import com.app.taoxin.wxapi.WXEntryActivity;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.taobao.openimui.F;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.ToastUtil;

public class FrgFangchanDetail extends BaseFrg {
    private ImageView iv_guanzhu;
    private LinearLayout ll_dadianhua;
    private LinearLayout ll_guanzhu;
    private LinearLayout ll_yykf;
    private LinearLayout ll_zxzx;
    public com.mdx.framework.widget.MPageListView mMPageListView;
    /**
     * This holds the "state" intent extra. When it is "collect" and the loaded store is not yet
     * collected, StoreDetail sends a collect request on its own.
     */
    private String state;
    /**
     * This stays null until StoreDetail runs. The share button returns early while it is null, and
     * disposeMsg 126 reads its isOpenShare.
     */
    private MStore store;
    public TextView tv_yykf;
    public String mid = "";
    /**
     * The toast text shown by MEditCollect, assigned just before each collect request.
     */
    private String result_tip_msg = "";
    private String kefuId = "";
    private String kefuName = "";
    /**
     * A value of 1 means collected and any other value means not collected. MEditCollect flips it
     * after a successful reply.
     */
    private int isCollect = 0;
    /**
     * Stored in WXEntryActivity.redirectType just before sharing.
     */
    public static final int FROM_FRGFANGCHANDETAIL_JUMP = 999;
    /**
     * The icon passed to ToastUtil in MEditCollect, reassigned alongside result_tip_msg before
     * each collect request.
     */
    int scIcon = 2130839503;

    private void findVMethod() {
        this.mMPageListView = (MPageListView) this.findViewById(R.id.mMPageListView);
        this.ll_guanzhu = (LinearLayout) this.findViewById(R.id.ll_guanzhu);
        this.iv_guanzhu = (ImageView) this.findViewById(R.id.iv_guanzhu);
        this.ll_dadianhua = (LinearLayout) this.findViewById(R.id.ll_dadianhua);
        this.ll_zxzx = (LinearLayout) this.findViewById(R.id.ll_zxzx);
        this.ll_yykf = (LinearLayout) this.findViewById(R.id.ll_yykf);
        this.tv_yykf = (TextView) this.findViewById(R.id.tv_yykf);
        View.OnClickListener guanzhuListener = new View.OnClickListener() {
            public void onClick(android.view.View view) {
                FrgFangchanDetail.this.isCollect();
            }
        };
        this.ll_guanzhu.setOnClickListener(guanzhuListener);
        this.ll_dadianhua.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                // Logs the call first. The phone number to dial arrives in the MStorePhoneLog
                // reply.
                ProtoFactory.getStorePhoneLogApi().load(FrgFangchanDetail.this.getContext(), FrgFangchanDetail.this, "MStorePhoneLog", FrgFangchanDetail.this.mid);
            }
        });
        // The chat button goes through login and then requests the store's chat contact;
        // MGetStoreKefu handles the reply.
        this.ll_zxzx.setOnClickListener(new KefuClickListener(this));
        this.tv_yykf.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View view) {
                // The booking page opens only once LoginHelper reports a login, and it receives
                // this store's mid.
                LoginHelper.requireLogin(FrgFangchanDetail.this.getContext(), new LoginCallback() {
                    @Override
                    public void onLoggedIn(Context context, Object extra) {
                        ActivityLauncher.startActivity(
                                FrgFangchanDetail.this.getContext(),
                                FrgYuyueKanfang.class,
                                com.mdx.framework.activity.TitleAct.class,
                                "title", "",
                                "mid", FrgFangchanDetail.this.mid
                        );
                    }
                });
            }
        });
    }


    /**
     * On success (code 0 with data), this flips isCollect locally, 1 to 0 or any other value to 1,
     * rather than reading a value from the reply. It then shows the prepared toast and redraws the
     * icon. A failed reply leaves the state and icon unchanged.
     */
    public void MEditCollect(ApiResult result) {
        if ((result.getCode() == 0) && (result.getData() != null)) {
            MRet ret = (MRet) result.getData();
            ToastUtil.showToast(this.getContext(), this.result_tip_msg, this.scIcon);
            if (this.isCollect == 1) {
                this.isCollect = 0;
            } else {
                this.isCollect = 1;
            }
            this.iv_guanzhu.setImageResource(this.isCollect == 1 ? 2130838144 : 2130838147);
        }
    }

    /**
     * With ret.code 1, msg is read as "id,name", split on the comma. For example, "a1,Shop" gives
     * kefuId "a1" and kefuName "Shop". The static fields on F are set before the chat activity for
     * kefuId starts. Any other code shows msg as a toast.
     */
    public void MGetStoreKefu(ApiResult result) {
        if ((result.getCode() == 0) && (result.getData() != null)) {
            MRet ret = (MRet) result.getData();
            if (ret.code.intValue() == 1) {
                String[] parts = ret.msg.split(",");
                this.kefuId = parts[0];
                this.kefuName = parts[1];
                F.showDefStoreName = true;
                F.defStoreName = this.kefuName;
                Intent chattingIntent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(this.kefuId);
                this.getContext().startActivity(chattingIntent);
            } else {
                Toast.makeText(this.getContext(), ret.msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Dials only when ret.code is 1 and msg is non-empty; msg is the number and becomes "tel:" +
     * msg. ACTION_CALL places the call directly, which Android allows only with the CALL_PHONE
     * permission.
     */
    public void MStorePhoneLog(ApiResult result) {
        if ((result.getCode() == 0) && (result.getData() != null)) {
            MRet ret = (MRet) result.getData();
            if ((ret.code.intValue() != 1) || (TextUtils.isEmpty(ret.msg))) {
                Toast.makeText(this.getContext(), "", Toast.LENGTH_SHORT).show();
            } else {
                String phone = ret.msg;
                Intent callIntent = new Intent("android.intent.action.CALL");
                StringBuilder builder = new StringBuilder("tel:");
                this.startActivity(callIntent.setData(Uri.parse(builder.append(phone).toString())));
            }
        }
    }

    /**
     * A null store.isCollect counts as 0 for the icon but skips the automatic collect. That
     * automatic request runs only when isCollect is non-null, not 1, and state equals "collect".
     */
    public void StoreDetail(MStore store, ApiResult result) {
        this.store = store;
        this.isCollect = store.isCollect != null ? store.isCollect.intValue() : 0;
        this.mHeadlayout.setTitle(store.title);
        this.setIsShouChang();
        if (store.isCollect != null && store.isCollect.intValue() != 1) {
            if (this.state != null) {

                if (this.state.equals("collect")) {
                    this.setCollect(this.mid, Double.parseDouble("1.0"));
                    this.scIcon = 2130839502;
                    this.result_tip_msg = "";
                }
            }
        }
    }

    /**
     * mid and state must be read before loaddata, which builds every request from mid.
     */
    protected void create(Bundle bundle) {
        this.setContentView(2130968911);
        this.mid = this.getActivity().getIntent().getStringExtra("mid");
        this.state = this.getActivity().getIntent().getStringExtra("state");
        this.initView();
        this.loaddata();
    }

    /**
     * what 126 opens FrgGetRedPacket with storeId mid and from 1, but only when the loaded store
     * has isOpenShare 1. what 1000 collects unless already collected. what 1001 takes an Integer
     * collect value from obj and redraws the icon.
     */
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);

        if (what != 126) {
            switch (what) {
                case 1000: {
                    if (this.isCollect == 1) {
                        Toast.makeText(this.getContext(), "您已收藏过该商家！", Toast.LENGTH_SHORT).show();
                    } else {
                        this.isCollect();
                    }

                    break;
                }
                case 1001: {
                    this.isCollect = (Integer) obj;
                    this.setIsShouChang();
                }
            }
        } else if((this.store.isOpenShare != null)&& (this.store.isOpenShare.intValue() == 1)) {
            ActivityLauncher.startActivity(this.getContext(), FrgGetRedPacket.class, com.mdx.framework.activity
                    .TitleAct.class, "storeId", this.mid, "from", Integer.valueOf(1));
        }

    }

    private void initView() {
        this.findVMethod();
    }

    /**
     * Sends 2.0 to remove the collect when isCollect is 1, and 1.0 otherwise. isCollect itself
     * changes only in MEditCollect, so the setIsShouChang call here redraws the old state. The
     * icon changes when the reply arrives.
     */
    public void isCollect() {
        if (this.isCollect == 1) {
            this.setCollect(this.mid, Double.parseDouble("2.0"));
            this.result_tip_msg = "";
            this.scIcon = 2130839503;
        } else {
            this.setCollect(this.mid, Double.parseDouble("1.0"));
            this.scIcon = 2130839502;
            this.result_tip_msg = "";
        }

        this.setIsShouChang();
    }

    /**
     * The store detail reply goes to StoreDetail. The list is given its item format and its update
     * API for the same mid before reload starts the first fetch.
     */
    public void loaddata() {
        com.daltetia.fx.proto.ProtoFactory.createStoreDetailApi().load(this.getActivity(), this, "StoreDetail", this.mid);
        this.mMPageListView.setDataFormat(new ModuleListSource(this.mid));
        this.mMPageListView.setApiUpdate(ProtoFactory.createNewModuleListApi().buildUpdate(this.mid));
        this.mMPageListView.reload();
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // This is the share button; it does nothing until StoreDetail has set store. The shared
        // link is AppConfig.storeShareUrl followed by mid.
        this.mHeadlayout.setRightBacgroud(2130838111);
        this.mHeadlayout.setRightOnclicker(view -> {
            if (this.store == null) {
                return;
            }
            WXEntryActivity.redirectType = FROM_FRGFANGCHANDETAIL_JUMP;
            AppConfig.share(this.getContext(), AppConfig.storeShareUrl + this.mid, "" + this.store.title);
        });
    }

    /**
     * The first argument is always 2.0. collectType is 1.0 to collect and 2.0 to remove, as the
     * callers pass it, and the reply goes to MEditCollect.
     */
    public void setCollect(String mid, Double collectType) {
        com.daltetia.fx.proto.ProtoFactory.createEditCollect().load(this.getContext(), this, "MEditCollect", Double.valueOf(2.0), mid, 
                collectType);
    }

    /**
     * This only reads isCollect. Callers change the field first, then call this to keep the icon
     * in step.
     */
    public void setIsShouChang() {
        this.iv_guanzhu.setImageResource(this.isCollect == 1 ? 2130838144 : 2130838147);
    }
}
