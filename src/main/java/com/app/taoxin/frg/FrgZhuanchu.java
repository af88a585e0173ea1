/*
 * Lets the user move part of the red bonus balance (UserConfig.redBonus) out. The user types an
 * amount, which is checked against that balance. The server is then asked for the expected gain,
 * and only after that reply can the transfer be submitted. create finds the views and installs the
 * text watcher, then loaddata shows the maximum, asks for the gain on the whole balance and
 * attaches the submit handler. The string passed to each execute call matches the name of the
 * result method below that handles its reply.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import static com.app.taoxin.AppConfig.UserConfig;
import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.RedBonusGainAmountRequest;
import com.daltetia.fx.proto.request.TransferRedBonusApi;

/**
 * 红利金转出
 */
public class FrgZhuanchu extends BaseFrg {
    private RedBonusGainAmountRequest apiMGetRedBonusGainAmount;
    private TransferRedBonusApi apiMTransferRedBonus;
    public EditText et_fanlijin;
    public EditText et_zhengyi;
    public Button btn_submit;
    /**
     * Last parsed amount, checked against the balance on submit and sent as text to both requests.
     */
    private Double total = 0d;
    /**
     * Percentage of the balance that the gain reply for the typed amount represents. rate1 is the
     * same figure for the whole balance and is shown when the field is cleared.
     */
    private String rate = "0";
    private String rate1 = "0";

    /**
     * 定义所有控件
     */
    private void findVMethod() {
        apiMGetRedBonusGainAmount = ProtoFactory.createRedBonusGainAmountRequest();
        et_fanlijin = (EditText) this.findViewById(2131757239);
        et_zhengyi = (EditText) this.findViewById(2131757240);
        btn_submit = (Button) this.findViewById(2131756347);


        et_fanlijin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Disabling on every keystroke means submit comes back only after a gain reply for the
            // current text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //修改 进行中
                btn_submit.setEnabled(false);
                btn_submit.setBackgroundResource(2130839364);
            }

            @Override
            public void afterTextChanged(Editable s) {
                btn_submit.setEnabled(false);
                btn_submit.setBackgroundResource(2130839364);
                // Clearing the field resets total and restores the default hint built from rate1.
                if (s.length() <= 0) {
                    total = 0d;
                    et_zhengyi.setText("");
                    et_zhengyi.setHint(" 预计收益" + rate1 + "%");
                    return;
                }
                String cou = "";
                // A leading "." is removed. That edit fires the watcher again with the shorter
                // text, so this pass stops here.
                if (s.toString().startsWith(".")){
                    s.delete(0, 1);
                    return;
                }
                cou = s.toString();
                total = Double.valueOf(cou);
                // Example with balance "50": typing "50.5" parses to 50.5, which exceeds 50, so
                // the last "5" is dropped, leaving "50.", and then the trailing "." is dropped,
                // leaving "50". An empty balance string rejects any amount the same way.
                if (TextUtils.isEmpty(UserConfig.redBonus) || Double.valueOf(UserConfig.redBonus) < total) {
                    s.delete(s.length() - 1, s.length());
                    if (s.length() > 0) {
                        if (String.valueOf(s.charAt(s.length() - 1)).equals(".")){
                            s.delete(s.length()- 1, s.length());
                        }
                    }
                    ActivityLauncher.showToast("您的红利金余额不足", getContext());
                } else {
                    if (s.length() > 0) {
                        total = Double.valueOf(s.toString());
                    } else {
                        total = 0d;
                    }
                    // Only a positive amount asks for the gain, so an entry such as "0" keeps
                    // submit disabled.
                    if (total > 0) {
                        apiMGetRedBonusGainAmount.execute(getContext(), FrgZhuanchu.this, "MGetRedBonusGainAmount", total.toString());
                    }

                }
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    private void onSubmitClick(final View view) {
        // An empty field shows a prompt and stops here.
        if (TextViewUtil.checkEmptyWithToast(et_fanlijin, "请输入金额", false)) {
            return;
        }
        // The balance is checked again at submit, since it is read at this moment rather than when
        // the amount was typed.
        if(Double.valueOf(UserConfig.redBonus) >= total) {
            apiMTransferRedBonus.execute(getContext(), FrgZhuanchu.this, "MTransferRedBonus", total.toString());
        }else{
            ActivityLauncher.showToast("您的红利金余额不足", getContext());
        }

    }

    /**
     * Reply for the typed amount. Example: a gain message "12.5" with balance "500" gives 12.5 /
     * 500 * 100, formatted as "2.50". Submit is re-enabled only on this successful reply.
     */
    public void MGetRedBonusGainAmount(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            et_zhengyi.setText(ret.msg);
            rate = String.format("%.2f",Double.valueOf(ret.msg)/Double.valueOf(UserConfig.redBonus)*100);
            et_zhengyi.setHint(" 预计收益" + rate  + "%" );
            btn_submit.setBackgroundResource(2130839363);
            btn_submit.setEnabled(true);
        }
    }

    /**
     * Reply to the whole-balance request made at load. It updates only rate1 and the hint, and
     * leaves submit as it was.
     */
    public void MGetRedBonusGainAmount1(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            rate1 = String.format("%.2f",Double.valueOf(ret.msg)/Double.valueOf(UserConfig.redBonus)*100);
            et_zhengyi.setHint(" 预计收益" + rate1  + "%" );
        }
    }

    /**
     * On success, message code 103 is sent to FrgHonglijin and FrgWode through the framework
     * executor before the screen closes.
     */
    public void MTransferRedBonus(ApiResult api) {
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            ActivityLauncher.showToast("转出成功", getContext());
            FrameworkInit.executor.send("FrgHonglijin,FrgWode", 103, null);
            finish();
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView, and initView must run before loaddata, because
        // loaddata uses the views and the gain request created in findVMethod.
        this.setContentView(2130969115);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    public void loaddata() {
        // The transfer request is created before the click listener is attached, so onSubmitClick
        // always finds it set.
        apiMTransferRedBonus = ProtoFactory.createTransferRedBonusApi();
        et_fanlijin.setHint("本次最多转出" + UserConfig.redBonus + "元");
        //初始化预计收益率
        if (!TextUtils.isEmpty(UserConfig.redBonus)) {
            if (Double.valueOf(UserConfig.redBonus) > 0) {
                apiMGetRedBonusGainAmount.execute(getContext(), FrgZhuanchu.this, "MGetRedBonusGainAmount1", UserConfig.redBonus);
            }
        }
        btn_submit.setOnClickListener(this::onSubmitClick);

    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        super.setActionBar(ab, context);
    }


}
