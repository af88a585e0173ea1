/*
 * Builds an appointment booking screen. It reads a title and the id mid from the launching intent,
 * loads the store by mid to show its name, and sends the entered phone number with mid as the
 * booking. The booking reply decides the outcome: code 1 opens the success screen with the same
 * mid, and any other code shows the server message as a toast.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.R;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MStoreInfo;
import com.daltetia.common.proto.ProtoFactory;

public class FrgYuyueKanfang extends BaseFrg {

    public EditText et_phone_num;
    public Button btn_ljyy; //预约
    public TextView tv_name;//商家名称
    public TextView tv_price;//商品金额
    /**
     * create overwrites this "" with getStringExtra, which yields null when the launcher sent no
     * "mid".
     */
    public String mid = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_yuyue_kanfang);
        title = getActivity().getIntent().getStringExtra("title");
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);

    }

    private void findVMethod() {
        tv_name = (TextView) findViewById(com.daltetia.psocial.R.id.tv_name);
        tv_price = (TextView) findViewById(com.daltetia.psocial.R.id.tv_price);
        et_phone_num = (EditText) findViewById(R.id.et_phone_num);
        btn_ljyy = (Button) findViewById(R.id.btn_ljyy);
        // The button's click goes through ActivityLauncher.clickListener wrapping this fragment,
        // which ends in onClick below.
        btn_ljyy.setOnClickListener(ActivityLauncher.clickListener(this));
    }

    private void initView() {
        findVMethod();
    }

    public void loaddata() {
        ProtoFactory.createGetStoreParameterApi().execute(getContext(), this, "MGetStoreParameter", mid);//获取门店商品信息
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ljyy:
                // The phone text is trimmed first, so whitespace-only input such as "  " counts as
                // empty and only shows the toast.
                if (!TextUtils.isEmpty(et_phone_num.getText().toString().trim())) {
                    // The trimmed number and mid are sent; the reply goes to MMakeAnAppointment.
                    ProtoFactory.createMakeAnAppointmentApi().execute(getContext(), this, "MMakeAnAppointment", mid, et_phone_num.getText().toString().trim());//预约
                } else
                    Toast.makeText(getContext(), "请填写手机号码！", Toast.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Shows the store name fetched for mid once the request succeeds.
     */
    public void MGetStoreParameter(ApiResult result) {
        if (result.getCode() == 0 && result.getData() != null) {
            MStoreInfo mStoreInfo = (MStoreInfo) result.getData();
            tv_name.setText(mStoreInfo.name);
        }
    }

    public void MMakeAnAppointment(ApiResult result) {
        // getCode checks the transport result, while mRet.code below carries the booking outcome.
        if (result.getCode() == 0 && result.getData() != null) {
            MRet mRet = (MRet) result.getData();
            switch (mRet.code) {
                case 1:
                    // The success screen receives the title "在线预约" and the same mid.
                    ActivityLauncher.startActivity(getContext(), FrgYuyueKanfangSuccess.class, TitleAct.class, "title", "在线预约", "mid", mid);
                    break;
                default:
                    // Any other code shows msg followed by "!"; a null msg prints as "null!".
                    Toast.makeText(getContext(), mRet.msg + "!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
