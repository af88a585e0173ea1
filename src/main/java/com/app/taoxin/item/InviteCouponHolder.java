/*
 * Lets the user pick how many of one invite coupon to redeem and then sends the request. The minus
 * and plus buttons and typing all edit countEdit, and its TextWatcher calls checkCount after every
 * change, clearing any value above maxCount. bind stores the coupon total as maxCount and the
 * coupon id as couponId, and the confirm button sends both the id and the count. The reply comes
 * back to MUseInviteCoupon, which on success notifies another receiver and opens a dialog that
 * leads to the exchange records. Because maxCount starts at 0, the buttons only behave usefully
 * after bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.taoxin.frg.FrgDuihuanjilu;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUserInviteCouponInfo;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class InviteCouponHolder extends BaseHolder {
    public MImageView image,minusButton,plusButton,confirm_button;
    public LinearLayout container;
    public EditText countEdit;
    public TextView totalText;
    /**
     * Stays empty until bind sees a non-empty id. It is sent with the redeem request and compared
     * in bind to decide whether to reset the count.
     */
    public String couponId="";
    /**
     * Upper bound for the count. At 0, the plus button can only put 1 into an empty field, and
     * checkCount then clears it again.
     */
    public int maxCount=0;
    public InviteCouponHolder(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_invite_coupon_info, null);
        InviteCouponHolder holder = new InviteCouponHolder(view);
        view.setTag(holder);
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }
    private void findViews(){
        image= (MImageView) rootView.findViewById(R.id.miv_img);
        container= (LinearLayout) rootView.findViewById(R.id.container);
        minusButton= (MImageView) rootView.findViewById(R.id.iv_minus);
        plusButton= (MImageView) rootView.findViewById(R.id.iv_plus);
        confirm_button= (MImageView) rootView.findViewById(R.id.iv_confirm);
        countEdit= (EditText) rootView.findViewById(R.id.et_count);
        totalText=(TextView) rootView.findViewById(R.id.tv_total);
        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change passes through here, including the setText calls made by the
                // buttons and bind's clear, so the maxCount limit applies to typed values and
                // button values alike.
                checkCount();
            }
        });
        minusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field is left alone. Otherwise the count drops by one, and a result of
                // 0 is cleared so the field shows empty rather than 0. For example, 3 becomes 2,
                // and 1 becomes empty.
                String cd=countEdit.getText().toString();
                if (!TextUtils.isEmpty(cd)&&!cd.equals("")){
                    int count=Integer.valueOf(cd);
                    if (count>0){
                        countEdit.setText(""+(count-1));
                        if ((count-1)==0){
                            countEdit.getText().clear();
                        }
                    }
                }
            }
        });
        plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cd=countEdit.getText().toString();
                // cd still holds the old text, so for an empty field only this branch runs and the
                // count is set to 1 without being raised a second time.
                if (TextUtils.isEmpty(cd)||cd.equals("")){
                    countEdit.setText("1");
                }
                if (!TextUtils.isEmpty(cd)&&!cd.equals("")){
                    int count=Integer.valueOf(cd);
                    // Stops at maxCount: with maxCount 5, a count of 4 becomes 5 and a count of 5
                    // stays 5.
                    if (count<maxCount){
                        countEdit.setText(""+(count+1));
                    }
                }
            }
        });
        confirm_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cd=countEdit.getText().toString();
                if (TextUtils.isEmpty(cd)||cd.equals("")){
                    Toast.makeText(context,"对不起，您还没有选择使用张数！",Toast.LENGTH_SHORT).show();
                }
                // The count is sent as a Double (for example, 2 becomes 2.0) together with
                // couponId. The reply is delivered to MUseInviteCoupon on this holder.
                if (!TextUtils.isEmpty(cd)&&!cd.equals("")){
                    int count=Integer.valueOf(cd);
                    ProtoFactory.createUseInviteCoupon().send(context,InviteCouponHolder.this,"MUseInviteCoupon",couponId,Double.valueOf(""+count));
                }
            }
        });
    }

    // Called back by name with the result of the coupon request
    public void MUseInviteCoupon(ApiResult result) {
        // Only a call with code 0 and a body is examined. Inside it, MRet code 1 marks success,
        // and any other outcome shows nothing.
        if (result.getCode()==0&&result.getData()!=null){
            MRet mRet= (MRet) result.getData();
            if (mRet.code==1){
                // Posts code 103 to the receiver named FrgYaoqinglefantian before the dialog
                // appears.
                FrameworkInit.executor.send("FrgYaoqinglefantian",103,"");
                showExchangeDialog();
            }
        }
    }

    /**
     * The left text only closes the dialog. The right text opens FrgDuihuanjilu inside a TitleAct
     * with a title and then closes it, and tapping outside also closes it.
     */
    public void showExchangeDialog(){
        final Dialog dialog = new Dialog(context,R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_layout_use_coupon_success);
        dialog.setCanceledOnTouchOutside(true);
        TextView leftText= (TextView) dialog.findViewById(R.id.tv_left);
        TextView rightText= (TextView) dialog.findViewById(R.id.tv_queding);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(context, FrgDuihuanjilu.class, TitleAct.class, "title", "淘信卡兑换记录");
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void bind(MUserInviteCouponInfo data){
        image.setObj(data.img);
        // The total is both shown and used as the cap for the count.
        totalText.setText(""+data.total);
        maxCount=data.total;
        // A row rebound to another coupon starts with an empty count.
        if (!TextUtils.equals(couponId,data.id)){
            countEdit.getText().clear();
        }
        // An empty id leaves the previous couponId in place. If the id differed, the count has
        // already been cleared above.
        if (!TextUtils.isEmpty(data.id)){
            couponId=data.id;
        }
    }

    public void checkCount(){
        String cd=countEdit.getText().toString();
        if (!TextUtils.isEmpty(cd)&&!cd.equals("")){
            int count=Integer.valueOf(cd);
            // An over-cap value shows a toast and clears the field. The clear fires the watcher
            // again, which then finds an empty field and stops.
            if (count>maxCount){
                Toast.makeText(context,"亲,兑换卡片数量太多啦!",Toast.LENGTH_SHORT).show();
                countEdit.getText().clear();
            }
        }
    }
}
